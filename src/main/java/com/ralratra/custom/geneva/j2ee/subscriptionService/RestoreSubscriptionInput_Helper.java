/*
 * Builds, once at class load, the Axis type description and property map for
 * RestoreSubscriptionInput and supplies both to new serializers and deserializers. The three
 * element descriptions follow the structure's propOrder. Only the context is optional, and the
 * restore time is typed as an XML dateTime.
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
 * This class is intended to contain the serialization data for the RestoreSubscriptionInput class.
 */
public class RestoreSubscriptionInput_Helper
{
	private static TypeDesc typeDesc = new TypeDesc(RestoreSubscriptionInput.class);
	/**
	 * Sized for three entries, keyed by the same field names used in the ElementDesc entries.
	 */
	private static HashMap imlPDMap = new HashMap(3); 
    static
    {
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "RestoreSubscriptionInput"));
        ElementDesc elemField = null;


        elemField = new ElementDesc();
        elemField.setFieldName("integratorContext");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "integratorContext"));
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
        // Only the context gets minOccurs 0, matching the one field without required = true.
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("subscriptionId");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "subscriptionId"));
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);

        elemField = new ElementDesc();
        elemField.setFieldName("restoreDate");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "restoreDate"));
        // The dateTime schema type pairs with setDateTime(true) on this element's descriptor,
        // since the Java field is a long.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        typeDesc.addFieldDesc(elemField);

     
    	IMLBeanPropertyDescriptor imlPD = null;



      		imlPD = new IMLBeanPropertyDescriptor();
      		// Nullable plus minOccursZero allow the context to be missing or null.
      		imlPD.setNullable(true);
       		imlPD.setMinOccursZero(true);
      		imlPDMap.put("integratorContext", imlPD);

      		imlPD = new IMLBeanPropertyDescriptor();
      		// The subscription id's descriptor sets no flags, so it keeps the descriptor defaults.
      		imlPDMap.put("subscriptionId", imlPD);

      		imlPD = new IMLBeanPropertyDescriptor();
      		imlPD.setDateTime(true);
      		imlPDMap.put("restoreDate", imlPD);

    }

    public static TypeDesc getTypeDesc() {
      return typeDesc;
    }

    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) 
    {
        // mechType is ignored; each serializer is new but shares the static description and map.
        return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) 
    {
        // Same shared description and map as getSerializer, passed to a new deserializer.
        return 
          new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

}
