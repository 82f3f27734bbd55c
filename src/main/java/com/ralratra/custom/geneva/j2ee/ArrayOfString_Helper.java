/*
 * Builds the Axis type description for ArrayOfString once, when the class loads: one XML type and
 * a single element "a" of XML Schema string, plus a name-to-descriptor map. Every serializer and
 * deserializer the getters create shares that static pair.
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

public class ArrayOfString_Helper
{
	private static TypeDesc typeDesc;
	private static HashMap imlPDMap;

	static {
		typeDesc = new TypeDesc(ArrayOfString.class);
		imlPDMap = new HashMap(1);
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA", "ArrayOfString"));
		ElementDesc elemField = null;
		IMLBeanPropertyDescriptor imlPD = null;
		elemField = new ElementDesc();
		imlPD = new IMLBeanPropertyDescriptor();
		elemField.setFieldName("a");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA", "a"));
		elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
		// The key "a" matches the setFieldName value, which lets the serializers pair descriptor
		// and element; this descriptor keeps its default settings.
		imlPDMap.put("a", imlPD);  
		typeDesc.addFieldDesc(elemField);
	}

	public static TypeDesc getTypeDesc()
	{
		return typeDesc;
	}

	public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType)
	{
		// mechType is not read, and each call builds a new serializer.
		return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

	public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType)
	{
		return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

}
