package com.ralratra.pla.iml.type;

/** Stand-in for the billing platform's structure field type. */
public class IMLStructureType extends IMLType {

    public IMLStructureType(Class structureClass, boolean nillable) {
        super(nillable);
    }
}
