/*
 * Builds, once at class load, the Axis type description and a per-field property map for
 * RemoveServiceFromSubscriptionInput, then hands both to the serializer and deserializer
 * factories. The static block describes five elements in the same order as the structure's
 * propOrder. It marks the context and the waiver as optional, and the termination time as an XML
 * dateTime.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

/**
 * This class is intended to contain the serialization data for the RemoveServiceFromSubscriptionInput class.
 */
public class RemoveServiceFromSubscriptionInput_Helper
{
	private static TypeDesc typeDesc = new TypeDesc(RemoveServiceFromSubscriptionInput.class);
	/**
	 * Sized for the five elements; its keys must be spelled exactly like the ElementDesc field
	 * names so each element finds its extra settings.
	 */
	private static HashMap imlPDMap = new HashMap(5); 
    static
    {
		// All element names share this one namespace, except the context's type, which comes from
		// a separate CommonIML namespace.
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "RemoveServiceFromSubscriptionInput"));
        ElementDesc elemField = null;


        elemField = new ElementDesc();
        elemField.setFieldName("integratorContext");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "integratorContext"));
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
        // minOccurs 0 is set only on the context and the waiver, matching the two fields that lack
        // required = true in the structure.
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("subscriptionId");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "subscriptionId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("terminationDtm");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "terminationDtm"));
        // The dateTime schema type pairs with setDateTime(true) below, because the Java field is a
        // long, not a date object.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("pricePlanName");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "pricePlanName"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("earlyTerminationSurChargeWaiver");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "earlyTerminationSurChargeWaiver"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);

     
    	// One descriptor variable is reused; each new instance is put into the map before the
    	// variable is overwritten.
    	IMLBeanPropertyDescriptor imlPD = null;



      		imlPD = new IMLBeanPropertyDescriptor();
      		// Nullable and minOccursZero together let the context be absent or null; the waiver
      		// below gets the same pair.
      		imlPD.setNullable(true);
       		imlPD.setMinOccursZero(true);
      		imlPDMap.put("integratorContext", imlPD);

      		imlPD = new IMLBeanPropertyDescriptor();
      		// The required strings get a descriptor with no flags set, so they keep whatever
      		// defaults IMLBeanPropertyDescriptor has.
      		imlPDMap.put("subscriptionId", imlPD);

      		imlPD = new IMLBeanPropertyDescriptor();
      		imlPD.setDateTime(true);
      		imlPDMap.put("terminationDtm", imlPD);

      		imlPD = new IMLBeanPropertyDescriptor();
      		imlPDMap.put("pricePlanName", imlPD);

      		imlPD = new IMLBeanPropertyDescriptor();
      		imlPD.setNullable(true);
       		imlPD.setMinOccursZero(true);
      		imlPDMap.put("earlyTerminationSurChargeWaiver", imlPD);

    }

    public static TypeDesc getTypeDesc() {
      return typeDesc;
    }

    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) 
    {
        // mechType is not used; each call builds a new serializer, but every serializer shares the
        // same static typeDesc and map.
        return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) 
    {
        // Mirrors getSerializer, passing the same shared description and map to the deserializer.
        return 
          new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

}
