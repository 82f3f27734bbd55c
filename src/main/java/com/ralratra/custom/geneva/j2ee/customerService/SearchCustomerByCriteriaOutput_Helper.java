/*
 * Registers the Axis metadata for SearchCustomerByCriteriaOutput: one element,
 * searchCustomerByCriteriaResult, typed as SearchCustomerByCriteriaResult in the service
 * namespace. No minOccurs is set, so the element keeps the default. Its property descriptor
 * carries no nullable or optional flags. Both structures are static and are shared by every
 * serializer and deserializer the factory methods build.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

public class SearchCustomerByCriteriaOutput_Helper {

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(
			SearchCustomerByCriteriaOutput.class);

	// IML Property Descriptor map
	private static java.util.HashMap imlPDMap = new HashMap(1);

	static {
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"SearchCustomerByCriteriaOutput"));
		ElementDesc elemField = new ElementDesc();
		// The Java field name and the XML element name are the same here, so the descriptor key
		// below matches both.
		elemField.setFieldName("searchCustomerByCriteriaResult");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"searchCustomerByCriteriaResult"));
		elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"SearchCustomerByCriteriaResult"));
		typeDesc.addFieldDesc(elemField);
		// IML descriptors for each property
		IMLBeanPropertyDescriptor imlPD;
		// IML property descriptor for property
		// 'searchCustomerByCriteriaResult'
		imlPD = new IMLBeanPropertyDescriptor();
		// A plain descriptor: the result is neither nullable nor optional, in line with required =
		// true on the bean field.
		imlPDMap.put("searchCustomerByCriteriaResult", imlPD);
	}

	/**
	 * Return type metadata object
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * Get the Serializer instance
	 */
	public static Serializer getSerializer(String mechType, Class _javaType,
			QName _xmlType) {
		// Builds a new serializer on each call over the shared static metadata; mechType is not
		// used.
		return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

	/**
	 * Get the Deserializer instance
	 */
	public static Deserializer getDeserializer(String mechType,
			Class _javaType, QName _xmlType) {
		// The deserializer counterpart, also built fresh on each call over the same shared
		// metadata.
		return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}
}
