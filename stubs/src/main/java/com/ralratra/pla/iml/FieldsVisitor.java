package com.ralratra.pla.iml;

/** Stand-in for the billing platform's visitor of a data structure's fields, each with its declaration. */
public abstract class FieldsVisitor {

    public abstract void visitFieldArray(IMLField field, Object value);

    public abstract void visitFieldBoolean(IMLField field, Boolean value);

    public abstract void visitFieldDateTime(IMLField field, long value);

    public abstract void visitFieldDouble(IMLField field, double value);

    public abstract void visitFieldInt32(IMLField field, int value);

    public abstract void visitFieldString(IMLField field, String value);

    public abstract void visitFieldStructure(IMLField field, Object value);
}
