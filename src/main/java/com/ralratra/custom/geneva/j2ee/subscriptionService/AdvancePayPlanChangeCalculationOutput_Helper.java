/*
 * Supplies the Axis type description and IML property map for
 * AdvancePayPlanChangeCalculationOutput, builds them once in the static block and shares them with
 * every serializer and deserializer it returns. The single element, advancePayPlanResult, is typed
 * as the AdvancePayPlanResult XML type, gets no minOccurs override, and has a default descriptor.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

public class AdvancePayPlanChangeCalculationOutput_Helper 
{

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AdvancePayPlanChangeCalculationOutput.class);
	/**
	 * One entry, keyed by the same name that setFieldName uses below.
	 */
	private static java.util.HashMap imlPDMap = new java.util.HashMap(1);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "AdvancePayPlanChangeCalculationOutput"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("advancePayPlanResult");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "advancePayPlanResult"));
        elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "AdvancePayPlanResult"));
        typeDesc.addFieldDesc(elemField);

        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        imlPDMap.put("advancePayPlanResult", imlPD);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Creates a new serializer on each call, over the shared metadata.
        return 
          new  CVGBeanSerializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,  Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Builds the deserializer from the same metadata, so both directions see the one element.
        return 
          new  CVGBeanDeserializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }
    
}
