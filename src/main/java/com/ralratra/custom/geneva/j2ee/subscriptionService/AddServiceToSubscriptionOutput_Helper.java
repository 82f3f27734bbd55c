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
 * Axis type metadata and (de)serializers for AddServiceToSubscriptionOutput.
 */
public class AddServiceToSubscriptionOutput_Helper
{
	/** Type metadata */
	private static TypeDesc typeDesc = new TypeDesc(AddServiceToSubscriptionOutput.class);
	/** Map of IML bean properties' metadata. */
	private static HashMap imlPDMap = new HashMap(1);
	/**
	 * Runs once on class load and fills typeDesc and imlPDMap, which every serializer and
	 * deserializer returned below shares.
	 */
	static
	{
		/** WSDL namespace and type name */
		typeDesc.setXmlType(new QName(
				"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService","AddServiceToSubscriptionOutput"));
		/** Element metadata for productInstancePKArray. */
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("productInstancePKArray");
		elemField.setXmlName(new QName(
			 "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService","productInstancePKArray"));
		// minOccurs 0 lets the element be absent on the wire, matching the optional array in the
		// data class.
		elemField.setMinOccurs(0);
		elemField.setXmlType(new QName(
			 "urn:Ralratra-Interface-CUSTOMECA-SubscriptionService","ArrayOfAddServiceToSubscriptionResult"));
		typeDesc.addFieldDesc(elemField);
		/** IML bean property metadata for productInstancePKArray. */
		IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
		// Looks up the array wrapper class by name and takes its one-argument Object constructor;
		// any failure is swallowed, leaving the descriptor with no array constructor.
		try
		{
			imlPD.setArrayConstructor(Class.forName("com.ralratra.custom.geneva.j2ee.subscriptionService.ArrayOfAddServiceToSubscriptionResult")
				.getConstructor(new Class[]{Object.class}));
		}
		catch (Exception ex) {}
		// Nullable, so a null array can be sent and read back as nil.
		imlPD.setNullable(true);
		imlPDMap.put("productInstancePKArray", imlPD);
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
		// mechType is ignored; the same shared metadata is used for every encoding mechanism.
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
