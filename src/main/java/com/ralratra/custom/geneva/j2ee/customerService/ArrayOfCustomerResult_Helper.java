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

/**
 * Axis helper class to support ARRAY types in IML
 */
public class ArrayOfCustomerResult_Helper
{
    // Type metadata
    private static TypeDesc typeDesc =
        new TypeDesc(ArrayOfCustomerResult.class);

    //metadata for IML getter/setters
    private static HashMap imlPDMap = new HashMap(1); 

    static
    {
        // The namespace and local names here must match the service contract used for the XML
        // type.
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "ArrayOfCustomerResult"));

        //just put the default desc of 'a' in the descMap
	ElementDesc elemField = new ElementDesc();

	// Serializer needs ElementDesc and imlPD to serialize and deserialize     
	IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        // Field name "a" must match the property of ArrayOfCustomerResult and the key put into
        // imlPDMap below.
        elemField.setFieldName("a");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "a"));
        // Each array element is typed as CustomerResult in the same namespace.
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-CustomerService", "CustomerResult"));

        // The serializer looks up IML property data by the same name as the ElementDesc field, so
        // both must stay "a".
        imlPDMap.put("a", imlPD);
        typeDesc.addFieldDesc(elemField);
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
    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType)
    {
        // Every serializer shares the one static typeDesc and map; mechType is not used.
        return 
            new CVGBeanSerializer(
                _javaType, 
                _xmlType,
                typeDesc,
		imlPDMap);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType)
    {
        // Every deserializer shares the same static metadata as the serializer, so both sides see
        // one field layout.
        return 
            new CVGBeanDeserializer(
                _javaType, 
                _xmlType, 
                typeDesc,
		imlPDMap);
    }
}
