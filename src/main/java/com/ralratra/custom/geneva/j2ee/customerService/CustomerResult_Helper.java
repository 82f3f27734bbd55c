/*
 * Builds, once when the class loads, the Axis type metadata that maps CustomerResult to its XML
 * type and its single element queryCustomerResultArray, plus a map of IML property descriptors
 * keyed by that element name. The serializer and deserializer factories pass that same static
 * metadata and map to every instance they create.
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

public class CustomerResult_Helper
{
    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(CustomerResult.class);

    //IML related data to pass to Axis runtime for its Ser/Der
    private static HashMap imlPDMap = new HashMap(1);

    static
    {

	typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "CustomerResult"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("queryCustomerResultArray");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "queryCustomerResultArray"));
        // The element's XML type is in the ECA-Customer namespace, not the service namespace used
        // for the type and element name.
        elemField.setXmlType(new QName("urn:Ralratra-Interface-ECA-Customer", "QueryCustomerResult_5_3"));
        typeDesc.addFieldDesc(elemField);
     	// Serializer needs ElementDesc and ImlPD to serialize and deserialize     
    	IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        // The key must equal the field name set above, or the descriptor is not matched to its
        // element.
        imlPDMap.put("queryCustomerResultArray", imlPD);}

    public static TypeDesc getTypeDesc()
    {
        return typeDesc;
    }

    /**
     * A new serializer is made on each call, but they all share the static typeDesc and imlPDMap.
     */
    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType)
    {
        return 
            new CVGBeanSerializer(
                _javaType, 
                _xmlType,
                typeDesc,
		imlPDMap);
    }

    
    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType)
    {
        return 
            new CVGBeanDeserializer(
                _javaType, 
                _xmlType,
		typeDesc,
		imlPDMap);
            
    }
}
