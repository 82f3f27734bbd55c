/*
 * Builds Axis type metadata for SearchCustomerByCriteriaInput and a map of per-property
 * descriptors, once, when the class loads, then hands both to every serializer and deserializer it
 * creates. The static block adds nine element descriptions in order, each tying a Java field name
 * to an XML element name and schema type, and marks seven of them optional with minOccurs 0. The
 * descriptor map is keyed by Java field name and flags the same seven as nullable and
 * min-occurs-zero, while customerDataJoin and maxRows get plain descriptors. Each factory call
 * builds a new CVG bean serializer or deserializer over the same static metadata.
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

public class SearchCustomerByCriteriaInput_Helper {

	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(
			SearchCustomerByCriteriaInput.class);

	// IML Property Descriptor map
	private static java.util.HashMap imlPDMap = new HashMap(9);

	static {
		// The type's XML name sits in the service namespace, while the element types below come
		// from the common, customer and XML Schema namespaces.
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"SearchCustomerByCriteriaInput"));
		// Each property needs its own ElementDesc; typeDesc keeps the instance it was given, so
		// the variable is pointed at a new object before the next property is filled in.
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("integratorContext");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"integratorContext"));
		elemField
				.setXmlType(new QName("urn:Ralratra-Interface-CommonIML",
						"IntegratorContext_1"));
		// minOccurs 0 makes the element optional on the wire, and this matches the nullable and
		// min-occurs-zero flags set for the same property further down.
		elemField.setMinOccurs(0);
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		elemField.setFieldName("customerDataJoin");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"customerDataJoin"));
		elemField.setXmlType(new QName("urn:Ralratra-Interface-ECA-Customer",
				"CustomerDataJoin_5_3"));
		// customerDataJoin and maxRows never call setMinOccurs, so they keep ElementDesc's default
		// and are expected in every message.
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		elemField.setFieldName("exactMatchRequired");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"exactMatchRequired"));
		// XML Schema types are named in the 2001 schema namespace through the Axis constant, here
		// xsd:boolean.
		elemField.setXmlType(new QName(
				org.apache.axis.Constants.URI_2001_SCHEMA_XSD, "boolean"));
		elemField.setMinOccurs(0);
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		elemField.setFieldName("maxRows");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "maxRows"));
		elemField.setXmlType(new QName(
				org.apache.axis.Constants.URI_2001_SCHEMA_XSD, "int"));
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		// The Java field name is SSNNbl but the XML element is ssnNbl; the descriptor map below
		// must be keyed by the Java spelling.
		elemField.setFieldName("SSNNbl");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "ssnNbl"));
		elemField.setXmlType(new QName(
				org.apache.axis.Constants.URI_2001_SCHEMA_XSD, "string"));
		elemField.setMinOccurs(0);
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		elemField.setFieldName("emailNbl");
		elemField
				.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "emailNbl"));
		elemField.setXmlType(new QName(
				org.apache.axis.Constants.URI_2001_SCHEMA_XSD, "string"));
		elemField.setMinOccurs(0);
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		elemField.setFieldName("customerNameNbl");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"customerNameNbl"));
		elemField.setXmlType(new QName(
				org.apache.axis.Constants.URI_2001_SCHEMA_XSD, "string"));
		elemField.setMinOccurs(0);
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		elemField.setFieldName("addressLineNbl");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"addressLineNbl"));
		elemField.setXmlType(new QName(
				org.apache.axis.Constants.URI_2001_SCHEMA_XSD, "string"));
		elemField.setMinOccurs(0);
		typeDesc.addFieldDesc(elemField);
		elemField = new ElementDesc();
		elemField.setFieldName("lastCustomerPKNbl");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService",
				"lastCustomerPKNbl"));
		elemField.setXmlType(new QName("urn:Ralratra-Interface-ECA-Customer",
				"CustomerPK"));
		elemField.setMinOccurs(0);
		typeDesc.addFieldDesc(elemField);
		// IML descriptors for each property
		IMLBeanPropertyDescriptor imlPD;
		// IML property descriptor for property 'integratorContext'
		imlPD = new IMLBeanPropertyDescriptor();
		// Both flags go with the minOccurs 0 set on this element, so an absent element and a null
		// value are each accepted.
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("integratorContext", imlPD);
		// IML property descriptor for property 'customerDataJoin'
		imlPD = new IMLBeanPropertyDescriptor();
		// A descriptor with no flags set marks customerDataJoin as neither nullable nor optional,
		// in line with its element description.
		imlPDMap.put("customerDataJoin", imlPD);
		// IML property descriptor for property 'exactMatchRequired'
		imlPD = new IMLBeanPropertyDescriptor();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("exactMatchRequired", imlPD);
		// IML property descriptor for property 'maxRows'
		imlPD = new IMLBeanPropertyDescriptor();
		// maxRows is an xsd:int element with no optional flags, so it gets a plain descriptor.
		imlPDMap.put("maxRows", imlPD);
		// IML property descriptor for property 'SSNNbl'
		imlPD = new IMLBeanPropertyDescriptor();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		// The key is the Java field spelling, not the XML element name ssnNbl.
		imlPDMap.put("SSNNbl", imlPD);
		// IML property descriptor for property 'emailNbl'
		imlPD = new IMLBeanPropertyDescriptor();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("emailNbl", imlPD);
		// IML property descriptor for property 'customerNameNbl'
		imlPD = new IMLBeanPropertyDescriptor();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("customerNameNbl", imlPD);
		// IML property descriptor for property 'addressLineNbl'
		imlPD = new IMLBeanPropertyDescriptor();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("addressLineNbl", imlPD);
		// IML property descriptor for property 'lastCustomerPKNbl'
		imlPD = new IMLBeanPropertyDescriptor();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("lastCustomerPKNbl", imlPD);
	}

	/**
	 * Return type metadata object
	 */
	public static TypeDesc getTypeDesc() {
		// Returns the shared static instance, so any change made through it is seen by every
		// serializer built afterwards.
		return typeDesc;
	}

	/**
	 * Get the Serializer instance
	 */
	public static Serializer getSerializer(String mechType, Class _javaType,
			QName _xmlType) {
		// mechType is not read; a new serializer is built for each call, but all of them share the
		// static typeDesc and imlPDMap.
		return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

	/**
	 * Get the Deserializer instance
	 */
	public static Deserializer getDeserializer(String mechType,
			Class _javaType, QName _xmlType) {
		// Mirrors getSerializer: a new deserializer per call, built over the same shared metadata,
		// with mechType unused.
		return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}
}
