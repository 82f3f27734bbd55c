/*
 * Builds, once when the class loads, the Axis type description for the Output class, with its
 * single result element and a one-entry descriptor map, and passes both to the custom serializer
 * and deserializer. Unlike the Input helper, the element never has minOccurs set, and its
 * descriptor is not marked nullable or minOccursZero. This matches the required result in the
 * Output class.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

public class QueryAllProductInstanceAttributeHistoryOutput_Helper {
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProductInstanceAttributeHistoryOutput.class);

    private static java.util.HashMap imlPDMap = new java.util.HashMap(1);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "QueryAllProductInstanceAttributeHistoryOutput"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("queryAllProdInstAttrHistResult");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "queryAllProdInstAttrHistResult"));
        // The result type lives in the service's own namespace, while the Input class's nested
        // types use other namespaces.
        elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "QueryAllProdInstAttrHistResult_1"));
        typeDesc.addFieldDesc(elemField);
        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        // Uses the same key as the ElementDesc field name above.
        imlPDMap.put("queryAllProdInstAttrHistResult", imlPD);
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
        // mechType is not used; each call builds a new serializer over the shared static metadata,
        // as getDeserializer does below.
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
        return new CVGBeanDeserializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

}
