/*
 * Describes ArrayOfAddServiceToSubscriptionResult to Axis as a bean with one element, a, of the
 * AddServiceToSubscriptionResult XML type, plus a default IML descriptor under the same name. As
 * in the other helpers, this metadata is built once in the static block and shared by every
 * serializer and deserializer returned here.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

public class ArrayOfAddServiceToSubscriptionResult_Helper 
{

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(ArrayOfAddServiceToSubscriptionResult.class);
	private static java.util.HashMap imlPDMap = new java.util.HashMap(1);
	
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "ArrayOfAddServiceToSubscriptionResult"));
        
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        // The descriptor keeps its defaults: nothing sets nullable, minOccurs zero or an array
        // constructor on it.
        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        elemField.setFieldName("a");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "a"));
        elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "AddServiceToSubscriptionResult"));

        imlPDMap.put("a", imlPD);

        // The element is added after the map entry; both are complete before the static block
        // ends, so this order has no effect.
        typeDesc.addFieldDesc(elemField);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,  Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

}
