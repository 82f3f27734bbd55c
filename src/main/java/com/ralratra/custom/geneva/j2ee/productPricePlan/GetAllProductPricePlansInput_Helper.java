/*
 * Describes GetAllProductPricePlansInput to Axis: its XML type, its three element fields, and a
 * map of per-property nullability and optionality flags. All of these are built once in the static
 * initializer and shared by every serializer and deserializer that the two factory methods create.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

public class GetAllProductPricePlansInput_Helper {
    private static TypeDesc typeDesc = new TypeDesc(GetAllProductPricePlansInput.class);
    /**
     * Sized 3 for the three property entries.
     */
    private static HashMap imlPDMap = new HashMap(3);
    // static initializer
    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "GetAllProductPricePlansInput"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("integratorContext");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "integratorContext"));
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
        // Makes the context element optional in XML, matching its nullable IML descriptor.
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        // Each field needs a fresh ElementDesc; reusing the one already added would change that
        // field's description.
        elemField = new ElementDesc();
        elemField.setFieldName("invoicingCompanyId");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "invoicingCompanyId"));
        // No setMinOccurs call follows, so unlike the other two fields this element is not made
        // optional, which matches required=true on the field.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("productFamily");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "productFamily"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        // The context and the family get nullable and minOccursZero flags; the int id gets a
        // default descriptor because a primitive cannot be null.
        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        imlPD.setNullable(true);
        imlPD.setMinOccursZero(true);
        imlPDMap.put("integratorContext", imlPD);
        imlPD = new IMLBeanPropertyDescriptor();
        imlPDMap.put("invoicingCompanyId", imlPD);
        imlPD = new IMLBeanPropertyDescriptor();
        imlPD.setNullable(true);
        imlPD.setMinOccursZero(true);
        imlPDMap.put("productFamily", imlPD);
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(String mechType, Class _javaType,  javax.xml.namespace.QName _xmlType) {
        // Creates a new instance per call over the shared static metadata.
        return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType,  javax.xml.namespace.QName _xmlType) {
        return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }
}
