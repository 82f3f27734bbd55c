/*
 * Builds, once when the class loads, the Axis type description for the Input class and a map of
 * per-field IML descriptors, and hands both to the custom bean serializer and deserializer. The
 * static block adds one ElementDesc per field, giving its Java field name, its element name in the
 * service namespace and its XML type, and marks each element with minOccurs 0. imlPDMap uses the
 * same four field names as keys and marks each field nullable and minOccursZero. These names match
 * the Input class's property names, so they change together.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

public class QueryAllProductInstanceAttributeHistoryInput_Helper {
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryInput.class);

    /**
     * Initial capacity 4, one slot per field; the map is filled only in the static block below and
     * is then shared by every serializer and deserializer built here.
     */
    private static java.util.HashMap imlPDMap = new java.util.HashMap(4);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "QueryAllProductInstanceAttributeHistoryInput"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("integratorContext");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "integratorContext"));
        elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("productInstancePK");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "productInstancePK"));
        elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA-ProductInstance", "ProductInstancePK"));
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("subscriptionId");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "subscriptionId"));
        // Both String fields map to the XML Schema string type.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("attributeValue");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "attributeValue"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        // Each field gets a new descriptor object; reusing one object would make every key share
        // the same settings.
        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        imlPD.setNullable(true);
        imlPD.setMinOccursZero(true);
        imlPDMap.put("integratorContext", imlPD);
        imlPD = new IMLBeanPropertyDescriptor();
        imlPD.setNullable(true);
        imlPD.setMinOccursZero(true);
        imlPDMap.put("productInstancePK", imlPD);
        imlPD = new IMLBeanPropertyDescriptor();
        imlPD.setNullable(true);
        imlPD.setMinOccursZero(true);
        imlPDMap.put("subscriptionId", imlPD);
        imlPD = new IMLBeanPropertyDescriptor();
        imlPD.setNullable(true);
        imlPD.setMinOccursZero(true);
        imlPDMap.put("attributeValue", imlPD);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; each call builds a new serializer over the shared static typeDesc
        // and imlPDMap, so a change to either affects every instance.
        return new CVGBeanSerializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Built over the same shared metadata as the serializer, so reading and writing use one
        // field description.
        return new CVGBeanDeserializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

}
