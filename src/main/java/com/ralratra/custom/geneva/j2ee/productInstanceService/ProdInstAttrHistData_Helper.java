/*
 * Builds the Apache Axis type metadata for ProdInstAttrHistData once, in a static initializer, and
 * passes it to each serializer and deserializer created on request. The static block names the XML
 * type and adds three element descriptors, for productInstancePK, effectiveDtm and
 * attributeFields. It then stores a matching property descriptor for each one in imlPDMap under
 * the same field name. Both factory methods share this one typeDesc and map.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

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
 * <b>Description:</b>
 * <p>
 * This structure contains the effective date and attribute list of a
 * historied attribute snapshot.
 * </p>
 */
@SuppressWarnings("static-method")
public class ProdInstAttrHistData_Helper
{
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(ProdInstAttrHistData .class);
	
	/**
	 * Holds three entries, one for each bean field.
	 */
	private static HashMap imlPDMap = new HashMap(3);
	
	static
	{
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "ProdInstAttrHistData"));
		
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("productInstancePK");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "productInstancePK"));
		elemField.setXmlType(new QName("urn:Ralratra-Interface-ECA-ProductInstance", "ProductInstancePK"));
		typeDesc.addFieldDesc(elemField);
		
		elemField = new ElementDesc();
		elemField.setFieldName("effectiveDtm");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "effectiveDtm"));
		// The bean stores effectiveDtm as a long, but in XML it is declared as XML Schema
		// dateTime.
		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
		typeDesc.addFieldDesc(elemField);
		
		elemField = new ElementDesc();
		elemField.setFieldName("attributeFields");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "attributeFields"));
		// attributeFields maps to a versioned schema type in the ProductInstance namespace rather
		// than the service namespace.
		elemField.setXmlType(new QName("urn:Ralratra-Interface-ECA-ProductInstance", "HistoriedProductInstanceAttrData_5_1"));
		typeDesc.addFieldDesc(elemField);
		
		IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
		imlPDMap.put("productInstancePK", imlPD);
		
		imlPD = new IMLBeanPropertyDescriptor(); 
		// Flags this property as date-time, matching the dateTime XML type declared above for the
		// long field.
		imlPD.setDateTime(true);
		imlPDMap.put("effectiveDtm", imlPD);
		
		imlPD = new IMLBeanPropertyDescriptor();
		imlPDMap.put("attributeFields", imlPD);
		
	}
	
	public static TypeDesc getTypeDesc ( )
	{
		return typeDesc;
	}
	
	/**
	 * Returns a new serializer each time, bound to the shared typeDesc and imlPDMap.
	 */
	public static Serializer getSerializer ( String mechType , Class _javaType ,  QName _xmlType )
	{
		return new CVGBeanSerializer ( _javaType , _xmlType , typeDesc , imlPDMap );
	}
	
	/**
	 * Returns a new deserializer bound to the same shared metadata.
	 */
	public static Deserializer getDeserializer ( String mechType , Class _javaType ,  QName _xmlType )
	{
		return new CVGBeanDeserializer ( _javaType , _xmlType , typeDesc , imlPDMap );
	}
}
