/*
 * Builds the Apache Axis type metadata for CustProdInstAttrHistData once, in a static initializer,
 * and hands it to every serializer and deserializer the factory methods create. The static block
 * names the XML type, adds one element descriptor per bean field (customerPK, then
 * prodInstAttrHistDataArray), and fills imlPDMap with a matching property descriptor keyed by the
 * same field name. The getters only read this shared state, so it is complete before any of them
 * can run.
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
 * This structure contains customer information as well as a list of
 * historied product instance attributes.
 * </p>
 */
@SuppressWarnings("static-method")
public class CustProdInstAttrHistData_Helper
{
	// Type metadata
	private static TypeDesc typeDesc = new TypeDesc(CustProdInstAttrHistData .class);
	
	/**
	 * Keys are the bean field names used in the element descriptors, and there are two entries,
	 * one per field.
	 */
	private static HashMap imlPDMap = new HashMap(2);
	
	static
	{
		typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "CustProdInstAttrHistData"));
		
		ElementDesc elemField = new ElementDesc();
		elemField.setFieldName("customerPK");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "customerPK"));
		elemField.setXmlType(new QName("urn:Ralratra-Interface-ECA-Customer", "CustomerPK"));
		typeDesc.addFieldDesc(elemField);
		
		elemField = new ElementDesc();
		elemField.setFieldName("prodInstAttrHistDataArray");
		elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "prodInstAttrHistDataArray"));
		// The array element may be left out of the XML.
		elemField.setMinOccurs(0);
		elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "ArrayOfProdInstAttrHistData"));
		typeDesc.addFieldDesc(elemField);
		
		IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
		imlPDMap.put("customerPK", imlPD);
		
		imlPD = new IMLBeanPropertyDescriptor(); 
		try
		{
			// Looks up the array wrapper class by name and takes its one-argument Object
			// constructor; if either lookup throws, the exception is dropped and the descriptor
			// keeps no array constructor.
			imlPD.setArrayConstructor(Class.forName("com.ralratra.custom.geneva.j2ee.productInstanceService.ArrayOfProdInstAttrHistData").getConstructor(new Class[] { Object.class }));
		}
		catch (Exception ex)
		{
		}
		// Marks the array property as nullable, so a missing array is accepted.
		imlPD.setNullable(true);
		imlPDMap.put("prodInstAttrHistDataArray", imlPD);
		
	}
	
	public static TypeDesc getTypeDesc ( )
	{
		return typeDesc;
	}
	
	/**
	 * Each call returns a new serializer; the Java and XML types passed in are forwarded, while
	 * typeDesc and imlPDMap are the shared static instances.
	 */
	public static Serializer getSerializer ( String mechType , Class _javaType ,  QName _xmlType )
	{
		return new CVGBeanSerializer ( _javaType , _xmlType , typeDesc , imlPDMap );
	}
	
	/**
	 * Same as getSerializer but for reading XML back into the bean, using the same shared
	 * metadata.
	 */
	public static Deserializer getDeserializer ( String mechType , Class _javaType ,  QName _xmlType )
	{
		return new CVGBeanDeserializer ( _javaType , _xmlType , typeDesc , imlPDMap );
	}
}
