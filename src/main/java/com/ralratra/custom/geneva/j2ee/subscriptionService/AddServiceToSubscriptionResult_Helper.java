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
 * Axis type metadata and (de)serializers for AddServiceToSubscriptionResult.
 */
public class AddServiceToSubscriptionResult_Helper
{
	/** Type metadata */
	private static TypeDesc typeDesc = new TypeDesc(AddServiceToSubscriptionResult.class);
	/** Map of IML bean properties' metadata. */
	private static HashMap imlPDMap = new HashMap(1);
	static
	{
		/** WSDL namespace and type name */
		typeDesc.setXmlType(new QName(
				"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService","AddServiceToSubscriptionResult"));
		/** Element metadata for productInstancePK. */
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("productInstancePK");
		elemField.setXmlName(new QName(
			 "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService","productInstancePK"));
		// The element type is in the product instance namespace, not this service's namespace,
		// because the PK type is defined there.
		elemField.setXmlType(new QName( "urn:Ralratra-Interface-ECA-ProductInstance", "ProductInstancePK"));
		typeDesc.addFieldDesc(elemField);
		/** IML bean property metadata for productInstancePK. */
		IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
		// The descriptor is left at defaults: unlike the output helper it is not marked nullable
		// and has no array constructor.
		imlPDMap.put("productInstancePK", imlPD);
	}

	/**
	 * Return type metadata object.
	 */
	public static TypeDesc getTypeDesc()
	{
		return typeDesc;
	}

	/**
	 * Get the serializer for this type.
	 */
	public static Serializer getSerializer(
			String mechType,
			Class _javaType,
			QName _xmlType)
	{
		return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

	/**
	 * Get the deserializer for this type.
	 */
	public static Deserializer getDeserializer(
			String mechType,
			Class _javaType,
			QName _xmlType)
	{
		return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

}
