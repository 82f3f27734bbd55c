package com.ralratra.pla.iml.type;

/** Stand-in for the billing platform's array field type: its element type and bounds on its length. */
public class IMLArrayType extends IMLType {

    private final IMLType elementType;
    private final int minOccurs;
    private final int maxOccurs;

    private IMLArrayType(boolean nillable, IMLType elementType, int minOccurs, int maxOccurs) {
        super(nillable);
        this.elementType = elementType;
        this.minOccurs = minOccurs;
        this.maxOccurs = maxOccurs;
    }

    public static IMLArrayType construct(boolean nillable, IMLType elementType, int minOccurs, int maxOccurs) {
        return new IMLArrayType(nillable, elementType, minOccurs, maxOccurs);
    }

    public IMLType getElementType() {
        return elementType;
    }

    public int getMinOccurs() {
        return minOccurs;
    }

    public int getMaxOccurs() {
        return maxOccurs;
    }
}
