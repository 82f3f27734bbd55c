/*
 * Describes SimplePrimaryKey to Axis with only an XML type, no fields and an empty descriptor map,
 * all set up once in the static block. Each getSerializer or getDeserializer call wraps these
 * shared objects in a new instance, and mechType is never read.
 */
package com.ralratra.custom.geneva.j2ee;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

public class SimplePrimaryKey_Helper
{
	private static TypeDesc typeDesc;
	private static HashMap imlPDMap;

	static {
		typeDesc = new TypeDesc(SimplePrimaryKey.class);
		// Capacity 0 fits the empty field list.
		imlPDMap = new HashMap(0);
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA", "SimplePrimaryKey"));  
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
