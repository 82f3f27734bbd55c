/*
 * Supplies Apache Axis type metadata and serializer and deserializer factories for
 * ProrateRealTimePeriodicChargeInput. A static initializer runs once at class load. It fills one
 * TypeDesc with the XML type and four element descriptions under the CUSTOMECA SubscriptionService
 * namespace. It also fills a map of IMLBeanPropertyDescriptor entries keyed by the same field
 * names. Each factory call wraps both of these shared objects in a new CVG serializer or
 * deserializer.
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

public class ProrateRealTimePeriodicChargeInput_Helper {

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ProrateRealTimePeriodicChargeInput.class);
	
	/**
	 * Keys must match the field names given to setFieldName below, and the capacity of 4 fits the
	 * four fields.
	 */
	private static HashMap imlPDMap = new HashMap(4);

	static { // Static initializer
		// QName.
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-" +
						"SubscriptionService",
				"ProrateRealTimePeriodicChargeInput"));

		// Field elements.
		ElementDesc elemField;

		elemField = new ElementDesc();
		elemField.setFieldName("integratorContext");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-" +
				"SubscriptionService", "integratorContext"));
		// The context type lives in the common IML namespace. minOccurs 0 lets the element be
		// absent, which matches the Java field's lack of a required flag.
		elemField.setXmlType(new QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
		elemField.setMinOccurs(0);
		typeDesc.addFieldDesc(elemField);

		elemField = new ElementDesc();
		elemField.setFieldName("subscriptionId");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-" +
				"SubscriptionService", "subscriptionId"));
		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
		typeDesc.addFieldDesc(elemField);

		elemField = new ElementDesc();
		elemField.setFieldName("pricePlanNameArray");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-" +
				"SubscriptionService", "pricePlanNameArray"));
		// The array is described by its element type, string, and may be absent. The special-array
		// flag set in the map below goes with it.
		elemField.setMinOccurs(0);
		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
		
		typeDesc.addFieldDesc(elemField);

		elemField = new ElementDesc();
		elemField.setFieldName("prorationStartDate");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-" +
				"SubscriptionService", "prorationStartDate"));
		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
		typeDesc.addFieldDesc(elemField);

		IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
		// Only integratorContext is marked nullable and may be omitted. subscriptionId keeps a
		// default descriptor, and the date gets the date-time flag that goes with its xsd dateTime
		// type.
		imlPD.setNullable(true);imlPD.setMinOccursZero(true);
		imlPDMap.put("integratorContext", imlPD);
		imlPD = new IMLBeanPropertyDescriptor();
		imlPDMap.put("subscriptionId", imlPD);
		imlPD = new IMLBeanPropertyDescriptor();
		imlPD.setSpecialArray(true);
		imlPDMap.put("pricePlanNameArray", imlPD);
		imlPD = new IMLBeanPropertyDescriptor();
		imlPD.setDateTime(true);
		imlPDMap.put("prorationStartDate", imlPD);
	}

	/**
	 * Return type metadata object.
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * Get Serializer.
	 */
	public static Serializer getSerializer(
			String mechType, 
			Class _javaType, 
			QName _xmlType) {
		// Returns a new serializer on every call, and mechType is not passed on. All of these
		// instances share the static typeDesc and map.
		return new CVGBeanSerializer(
				_javaType, _xmlType, typeDesc, imlPDMap);
	}

	/**
	 * Get Deserializer.
	 */
	public static Deserializer getDeserializer(
			String mechType, 
			Class _javaType,  
			QName _xmlType) {
		return new CVGBeanDeserializer(
				_javaType, _xmlType, typeDesc, imlPDMap);
	}
	

}
