/*
 * Builds the Axis type metadata and property flags for
 * SetExpirationDateOnProductsUnderSubscriptionInput, so that SOAP messages can be mapped to and
 * from that class. The static block runs once, when the class loads, and fills two shared
 * structures: a TypeDesc with one element descriptor per field, and a map from Java field name to
 * an IMLBeanPropertyDescriptor. Every serializer and deserializer handed out by the factory
 * methods reads these same shared objects.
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

public class SetExpirationDateOnProductsUnderSubscriptionInput_Helper
{
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(
			SetExpirationDateOnProductsUnderSubscriptionInput.class );

	/**
	 * Keys are Java field names, and they must match the field names set on the ElementDesc
	 * entries below, terminationDtmNbl included.
	 */
	private static HashMap imlPDMap = new HashMap( 4 );

	static
	{
		// The field elements are qualified with this same service namespace; only the types come
		// from CommonIML or XML Schema.
		typeDesc.setXmlType( new QName(
				"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
				"SetExpirationDateOnProductsUnderSubscriptionInput" ) );
		ElementDesc elemField;
		IMLBeanPropertyDescriptor imlPD;

		elemField = new ElementDesc();
		elemField.setFieldName( "integratorContext" );
		elemField.setXmlName( new QName(
				"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
				"integratorContext" ) );
		elemField.setXmlType( new QName( "urn:Ralratra-Interface-CommonIML",
				"IntegratorContext_1" ) );
		// minOccurs 0 lets the element be left out; subscriptionId is the only field below without
		// it, which matches its required = true on the input class.
		elemField.setMinOccurs( 0 );
		typeDesc.addFieldDesc( elemField );

		elemField = new ElementDesc();
		elemField.setFieldName( "subscriptionId" );
		elemField.setXmlName( new QName(
				"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
				"subscriptionId" ) );
		elemField.setXmlType( new QName( "http://www.w3.org/2001/XMLSchema",
				"string" ) );
		typeDesc.addFieldDesc( elemField );

		elemField = new ElementDesc();
		// The field name keeps the Nbl suffix, but the XML element is terminationDtm, typed as
		// xsd:dateTime even though the Java value is a long.
		elemField.setFieldName( "terminationDtmNbl" );
		elemField.setXmlName( new QName(
				"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
				"terminationDtm" ) );
		elemField.setXmlType( new QName( "http://www.w3.org/2001/XMLSchema",
				"dateTime" ) );
		elemField.setMinOccurs( 0 );
		typeDesc.addFieldDesc( elemField );

		elemField = new ElementDesc();
		elemField.setFieldName( "earlyTerminationSurChargeWaiver" );
		elemField.setXmlName( new QName(
				"urn:Ralratra-Interface-CUSTOMECA-SubscriptionService",
				"earlyTerminationSurChargeWaiver" ) );
		elemField.setXmlType( new QName( "http://www.w3.org/2001/XMLSchema",
				"boolean" ) );
		elemField.setMinOccurs( 0 );
		typeDesc.addFieldDesc( elemField );

		imlPD = new IMLBeanPropertyDescriptor();

		imlPD.setNullable( true );
		imlPD.setMinOccursZero( true );
		imlPDMap.put( "integratorContext", imlPD );

		imlPD = new IMLBeanPropertyDescriptor();

		// The subscription id descriptor keeps its defaults, with no nullable or minOccurs-zero
		// flag, unlike the other three.
		imlPDMap.put( "subscriptionId", imlPD );

		imlPD = new IMLBeanPropertyDescriptor();

		imlPD.setNullable( true );
		imlPD.setMinOccursZero( true );
		// The date-time flag goes with the xsd:dateTime element type, since the Java field is a
		// long.
		imlPD.setDateTime( true );
		imlPDMap.put( "terminationDtmNbl", imlPD );

		imlPD = new IMLBeanPropertyDescriptor();

		imlPD.setNullable( true );
		imlPD.setMinOccursZero( true );
		imlPDMap.put( "earlyTerminationSurChargeWaiver", imlPD );

	}

	/**
	 * Return type metadata object
	 */
	public static TypeDesc getTypeDesc()
	{
		return typeDesc;
	}

	/**
	 * Get Custom Serializer
	 */
	public static Serializer getSerializer(String mechType, Class _javaType,
			QName _xmlType)
	{
		// Each call returns a new serializer, but all of them share the same static typeDesc and
		// imlPDMap.
		return new CVGBeanSerializer( _javaType, _xmlType, typeDesc, imlPDMap );
	}

	/**
	 * Get Custom Deserializer
	 */
	public static Deserializer getDeserializer(String mechType,
			Class _javaType, QName _xmlType)
	{
		return new CVGBeanDeserializer( _javaType, _xmlType, typeDesc, imlPDMap );
	}
}
