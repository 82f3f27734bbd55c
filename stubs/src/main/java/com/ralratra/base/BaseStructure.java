package com.ralratra.base;

import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.Lockable;

/**
 * Stand-in for the billing platform's base of all data structures. Equality, hashing and cloning
 * go through the subclasses' *Contents hooks; once locked, a structure refuses changes.
 */
public class BaseStructure implements Cloneable, Lockable, java.io.Serializable {

    private boolean locked;

    public BaseStructure() {
    }

    public String componentId() {
        return null;
    }

    public String serviceId() {
        return null;
    }

    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && equalContents(obj);
    }

    public int hashCode() {
        return hashCodeContents();
    }

    public Object clone() {
        try {
            BaseStructure copy = (BaseStructure) super.clone();
            copy.locked = false;
            cloneContents(copy);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void lock() {
        locked = true;
        lockContents();
    }

    protected void throwIfLocked() {
        if (locked) {
            throw new IllegalStateException(getClass().getName() + " is locked");
        }
    }

    public void clientValidate() {
        clientValidateContents();
    }

    public void acceptFields(FieldsVisitor fieldsVisitor) {
    }

    protected boolean equalContents(Object obj) {
        return true;
    }

    protected int hashCodeContents() {
        return getClass().getName().hashCode();
    }

    protected void cloneContents(Object copy) {
    }

    protected void lockContents() {
    }

    protected void clientValidateContents() throws RuntimeException {
    }
}
