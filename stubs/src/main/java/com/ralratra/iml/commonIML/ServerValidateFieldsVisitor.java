package com.ralratra.iml.commonIML;

import com.ralratra.base.BaseStructure;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.type.IMLArrayType;
import com.ralratra.pla.iml.type.IMLInt32Type;
import com.ralratra.pla.iml.type.IMLStringType;
import com.ralratra.pla.iml.type.IMLType;

import java.lang.reflect.Array;

/**
 * Stand-in for the billing platform's server-side validation: checks each field against its
 * declared type (a value where one is mandatory, string length, nine-digit integers, array
 * bounds) and the fields of nested structures in turn. A failure is thrown as a
 * ValidationException whose cause is the ParameterException to report.
 */
public class ServerValidateFieldsVisitor extends FieldsVisitor {

    private static final ServerValidateFieldsVisitor VALIDATOR = new ServerValidateFieldsVisitor();

    public static ServerValidateFieldsVisitor getValidator() {
        return VALIDATOR;
    }

    public void visitFieldArray(IMLField field, Object value) {
        check(field.getName(), field.getType(), value);
    }

    public void visitFieldBoolean(IMLField field, Boolean value) {
        check(field.getName(), field.getType(), value);
    }

    public void visitFieldDateTime(IMLField field, long value) {
        check(field.getName(), field.getType(), value == Long.MIN_VALUE ? null : value);
    }

    public void visitFieldDouble(IMLField field, double value) {
        check(field.getName(), field.getType(), value);
    }

    public void visitFieldInt32(IMLField field, int value) {
        check(field.getName(), field.getType(), value == Integer.MIN_VALUE ? null : value);
    }

    public void visitFieldString(IMLField field, String value) {
        check(field.getName(), field.getType(), value);
    }

    public void visitFieldStructure(IMLField field, Object value) {
        check(field.getName(), field.getType(), value);
    }

    private void check(String name, IMLType type, Object value) {
        if (value == null) {
            if (!type.isNillable()) {
                fail("Parameter " + name + " is mandatory");
            }
        } else if (type instanceof IMLStringType) {
            int maxLength = ((IMLStringType) type).getMaxLength();
            if (((String) value).length() > maxLength) {
                fail("Parameter " + name + " is longer than " + maxLength + " characters");
            }
        } else if (type instanceof IMLInt32Type) {
            if (Math.abs(((Integer) value).longValue()) > 999999999L) {
                fail("Parameter " + name + " has more than 9 digits");
            }
        } else if (type instanceof IMLArrayType) {
            IMLArrayType arrayType = (IMLArrayType) type;
            int length = Array.getLength(value);
            if (length < arrayType.getMinOccurs() || length > arrayType.getMaxOccurs()) {
                fail("Parameter " + name + " must have " + arrayType.getMinOccurs() + " to "
                    + arrayType.getMaxOccurs() + " elements");
            }
            for (int i = 0; i < length; i++) {
                check(name + "[" + i + "]", arrayType.getElementType(), Array.get(value, i));
            }
        } else if (value instanceof BaseStructure) {
            ((BaseStructure) value).acceptFields(this);
        }
    }

    private static void fail(String message) {
        throw new ValidationException(new ParameterException(message));
    }
}
