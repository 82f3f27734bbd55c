package com.ralratra.pla.iml;

import com.ralratra.pla.iml.type.IMLType;

/** Stand-in for the billing platform's declaration of a data structure's field: its type and name. */
public class IMLField {

    private final IMLType type;
    private final String name;

    public IMLField(IMLType type, String name, Class owner, String setterName, Class javaType,
                    String description, String[][] attributes) {
        this.type = type;
        this.name = name;
    }

    public IMLType getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
