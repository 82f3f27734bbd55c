/*
 * Registers the Axis metadata for SearchCustomerByCriteriaResult: the optional
 * queryCustomerResultArray element, typed ArrayOfCustomerResult, and the required xsd:boolean
 * truncatedBoo. The array's descriptor is marked nullable and is given an array constructor found
 * by reflection. The boolean's descriptor carries no flags. Both structures are static and are
 * shared by every serializer and deserializer built here.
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

public class SearchCustomerByCriteriaResult_Helper {

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(
			SearchCustomerByCriteriaResult.class);

	// IML Property Descriptor map
	private static java.util.HashMap imlPDMap = new HashMap(2);

	static {
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"SearchCustomerByCriteriaResult"));
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("queryCustomerResultArray");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"queryCustomerResultArray"));
		// minOccurs 0 makes the array element optional; setting it before the XML type has the
		// same effect.
		elemField.setMinOccurs(0);
		elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"ArrayOfCustomerResult"));
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		elemField.setFieldName("truncatedBoo");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"truncatedBoo"));
		elemField.setXmlType(new QName(
				org.apache.axis.Constants.URI_2001_SCHEMA_XSD, "boolean"));
		// truncatedBoo has no minOccurs call, so it keeps the default and is expected in every
		// message.
		typeDesc.addFieldDesc(elemField);
		// IML descriptors for each property
		IMLBeanPropertyDescriptor imlPD;
		// IML property descriptor for property 'queryCustomerResultArray'
		imlPD = new IMLBeanPropertyDescriptor();
		// Looks up ArrayOfCustomerResult's constructor that takes one Object. If the class or the
		// constructor can't be found, the exception is dropped and the descriptor is left with no
		// array constructor.
		try {
			imlPD
					.setArrayConstructor(Class
							.forName(
									"com.ralratra.custom.geneva.j2ee.customerService.ArrayOfCustomerResult")
							.getConstructor(Object.class));
		} catch (Exception ex) {
		}
		// The array is marked nullable but not min-occurs-zero, unlike the optional input fields
		// that set both flags.
		imlPD.setNullable(true);
		imlPDMap.put("queryCustomerResultArray", imlPD);
		// IML property descriptor for property 'truncatedBoo'
		imlPD = new IMLBeanPropertyDescriptor();
		// The boolean gets a plain descriptor because a primitive has no null value to allow.
		imlPDMap.put("truncatedBoo", imlPD);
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
