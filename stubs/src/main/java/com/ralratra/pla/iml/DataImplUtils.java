package com.ralratra.pla.iml;

import com.ralratra.base.BaseStructure;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.iml.commonIML.ValidationException;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for the billing platform's helpers behind the data structures: null-safe and
 * element-wise equality, hashing, cloning and locking, and the client-side checks.
 */
public class DataImplUtils {

    public static boolean equals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    public static int hashCode(Object value) {
        return value instanceof Object[] ? Arrays.deepHashCode((Object[]) value) : Objects.hashCode(value);
    }

    public static Object clone(Object value) {
        return value instanceof BaseStructure ? ((BaseStructure) value).clone() : value;
    }

    public static void lock(Object value) {
        if (value instanceof Lockable) {
            ((Lockable) value).lock();
        } else if (value instanceof Object[]) {
            for (Object item : (Object[]) value) {
                lock(item);
            }
        }
    }

    /** A mandatory field must be set; a structure in it is checked in turn. */
    public static void clientValidateNotNull(BaseStructure owner, String fieldName, Object value) {
        if (value == null) {
            throw missing(owner, fieldName);
        }
        if (value instanceof BaseStructure) {
            ((BaseStructure) value).clientValidate();
        }
    }

    /** An array may be left out only if optional, and hold nulls only if nullOK; its structures are checked in turn. */
    public static void clientValidate(BaseStructure owner, String fieldName, Object array, boolean nullOK,
                                      boolean optional) {
        if (array == null) {
            if (!optional) {
                throw missing(owner, fieldName);
            }
            return;
        }
        for (Object item : (Object[]) array) {
            if (item == null && !nullOK) {
                throw missing(owner, fieldName + "[]");
            }
            if (item instanceof BaseStructure) {
                ((BaseStructure) item).clientValidate();
            }
        }
    }

    private static ValidationException missing(BaseStructure owner, String fieldName) {
        return new ValidationException(new ParameterException(
            owner.getClass().getSimpleName() + "." + fieldName + " must not be null"));
    }
}
