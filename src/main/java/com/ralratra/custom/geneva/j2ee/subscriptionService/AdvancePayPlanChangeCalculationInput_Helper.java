/*
 * Builds, once at class load, the Axis type description and the per-property descriptor map for
 * AdvancePayPlanChangeCalculationInput, then hands both to each serializer and deserializer it
 * creates. The static block registers five elements in wire order: integratorContext,
 * subscriptionId, the add and remove price plan name arrays, and effectiveDtm. For each one it
 * also stores an IMLBeanPropertyDescriptor under the same property name, which the CVG serializer
 * and deserializer receive alongside the Axis metadata. Both static fields are shared by every
 * serializer and deserializer returned here, so a change to them reaches all of them.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

public class AdvancePayPlanChangeCalculationInput_Helper 
{

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AdvancePayPlanChangeCalculationInput.class);
	/**
	 * Keyed by bean property name, matching the setFieldName strings below; the capacity of 5
	 * matches the five properties registered.
	 */
	private static java.util.HashMap imlPDMap = new java.util.HashMap(5);
	
    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "AdvancePayPlanChangeCalculationInput"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("integratorContext");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "integratorContext"));
        elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
        // Optional in the schema, and paired below with a descriptor that is both nullable and
        // minOccurs zero, so the Axis metadata and the IML descriptor agree.
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("subscriptionId");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "subscriptionId"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("addServicePricePlanNameArray");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "addServicePricePlanNameArray"));
        elemField.setMinOccurs(0);
        elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA", "ArrayOfString"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("removeServicePricePlanNameArray");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "removeServicePricePlanNameArray"));
        elemField.setMinOccurs(0);
        elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA", "ArrayOfString"));
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("effectiveDtm");
        elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "effectiveDtm"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        typeDesc.addFieldDesc(elemField);

        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        imlPD.setNullable(true);
        imlPD.setMinOccursZero(true);
        imlPDMap.put("integratorContext", imlPD);
        
        imlPD = new IMLBeanPropertyDescriptor();
        // subscriptionId gets a default descriptor: unlike integratorContext, neither nullable nor
        // minOccurs zero is set here.
        imlPDMap.put("subscriptionId", imlPD);
        
        imlPD = new IMLBeanPropertyDescriptor();
        try
        {
			// Looks up the ArrayOfString wrapper by name and stores its single Object-argument
			// constructor on the descriptor; if the class or constructor cannot be found, the
			// exception is dropped and the descriptor is registered without an array constructor.
			Class arrayofClass = Class.forName("com.ralratra.custom.geneva.j2ee.ArrayOfString");
			imlPD.setArrayConstructor(arrayofClass.getConstructor(Object.class));
        }
        catch (Exception e)
        {
        }
        imlPD.setNullable(true);
        imlPDMap.put("addServicePricePlanNameArray", imlPD);

        imlPD = new IMLBeanPropertyDescriptor();
        try
        {
			// Repeats the same lookup for the remove list, so each array property gets its own
			// descriptor instance.
			Class arrayofClass = Class.forName("com.ralratra.custom.geneva.j2ee.ArrayOfString");
			imlPD.setArrayConstructor(arrayofClass.getConstructor(Object.class));
        }
        catch (Exception e)
        {
        }
        imlPD.setNullable(true);
        imlPDMap.put("removeServicePricePlanNameArray", imlPD);

        imlPD = new IMLBeanPropertyDescriptor();
        // Marks effectiveDtm, declared above as xsd:dateTime, for date-time handling by the IML
        // descriptor.
        imlPD.setDateTime(true);
        imlPDMap.put("effectiveDtm", imlPD);
    }

    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Returns a new serializer on every call, built from the shared static type description and
     * descriptor map.
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  CVGBeanSerializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

    /**
     * Mirrors getSerializer: a fresh deserializer over the same shared metadata, so reading and
     * writing work from one field list.
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType,  Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  CVGBeanDeserializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }
    
}
