/*
 * Builds the Axis description for PrimaryKey once, when the class loads: one optional element
 * "hint" of XML Schema int, bound to the hintNbl property. Its descriptor is marked nullable and
 * min-occurs-zero. Each getter call wraps these shared static objects in a new serializer or
 * deserializer and ignores mechType.
 */
package com.ralratra.custom.geneva.j2ee;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

public class PrimaryKey_Helper
{
	private static TypeDesc typeDesc;
	private static HashMap imlPDMap;

	static {
		typeDesc = new TypeDesc(PrimaryKey.class);
		imlPDMap = new HashMap(1);
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA", "PrimaryKey"));  
		ElementDesc elemField = null;
		
		elemField = new ElementDesc();
		// "hintNbl" is the bean property name from getHintNbl and setHintNbl, not the Java field
		// _hintNbl, and the imlPDMap key must be the same string.
		elemField.setFieldName("hintNbl");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA", "hint"));
		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "int"));

		// With minOccurs 0, the hint element may be missing from the XML.
		elemField.setMinOccurs(0);  
		typeDesc.addFieldDesc(elemField);
		
		IMLBeanPropertyDescriptor imlPD;
		
		imlPD = new IMLBeanPropertyDescriptor();
		// These flags mirror the element's optional schema form for the CVG serializers.
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("hintNbl", imlPD);
	}

	public static TypeDesc getTypeDesc()
	{
		return typeDesc;
	}

	public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
	{
		return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

	public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
	{
		return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

}
