/*
 * Supplies Axis type metadata and serializer/deserializer factories for
 * ArrayOfQueryPricePlansBySubscriptionResult. A static block runs once at class load. It sets the
 * XML type QName and registers one element field "a" of XML type
 * QueryPricePlansBySubscriptionResult, and puts an IMLBeanPropertyDescriptor under the same key in
 * imlPDMap. getSerializer and getDeserializer pass the shared typeDesc and map to a new CVG bean
 * serializer or deserializer on each call.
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
 * Helper class for ArrayOfQueryPricePlansBySubscriptionResult
 */
public class ArrayOfQueryPricePlansBySubscriptionResult_Helper {

	// TypeDesc
	private static TypeDesc typeDesc = new TypeDesc(
			ArrayOfQueryPricePlansBySubscriptionResult.class);

	/** map of IMLBeanPropertyDescriptors indexed by property names */
	private static java.util.HashMap imlPDMap = new HashMap(1);

	static {
		// Every QName built in this block uses the same namespace.
		typeDesc
				.setXmlType(new QName(
						"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
						"ArrayOfQueryPricePlansBySubscriptionResult"));

		ElementDesc elemField = new ElementDesc();
		// The descriptor gets no settings here; it only has to exist in imlPDMap under the field's
		// name.
		IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
		elemField.setFieldName("a");
		elemField.setXmlName(new QName(
				"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "a"));
		elemField
				.setXmlType(new QName(
						"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
						"QueryPricePlansBySubscriptionResult"));

		// The map key "a" matches the field name set on elemField above.
		imlPDMap.put("a", imlPD);

		// The field is added only after its name and XML type are set.
		typeDesc.addFieldDesc(elemField);
	}

	public ArrayOfQueryPricePlansBySubscriptionResult_Helper() {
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
	public static Serializer getSerializer(java.lang.String mechType,
			java.lang.Class _javaType, QName _xmlType) {
		// mechType is not used; each call builds a new serializer over the same static typeDesc
		// and imlPDMap.
		return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

	/**
	 * Get Custom Deserializer
	 */
	public static Deserializer getDeserializer(java.lang.String mechType,
			java.lang.Class _javaType, QName _xmlType) {
		// mechType is not used; each call builds a new deserializer over the same static typeDesc
		// and imlPDMap.
		return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}
}
