package com.ralratra.geneva.j2ee.product;

/** Stand-in for the billing platform's product attribute data, as readProductAttributeData_5_1 returns it. */
public class ProductAttributeData {

    private String attributeBillName;

    public String getAttributeBillName() {
        return attributeBillName;
    }

    public void setAttributeBillName(String attributeBillName) {
        this.attributeBillName = attributeBillName;
    }
}
