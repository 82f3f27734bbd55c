/*
 * Axis type metadata for ArrayOfAccountAttributeHistoryData, built once in a static block: its XML
 * type and a single element field a holding AccountAttributeHistoryData items. The serializer and
 * deserializer factories both pass the same static TypeDesc and descriptor map, so every instance
 * they create shares them.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

public class ArrayOfAccountAttributeHistoryData_Helper {

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(ArrayOfAccountAttributeHistoryData.class);
    /**
     * Holds one entry per element field, keyed by field name; this type has only a.
     */
    private static HashMap imlPDMap = new HashMap(1);
    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "ArrayOfAccountAttributeHistoryData"));
        ElementDesc elemField = null;
        IMLBeanPropertyDescriptor imlPD = null;

        elemField = new ElementDesc();
        imlPD = new IMLBeanPropertyDescriptor();
        // Field name a matches the getA and setA bean property on the array holder.
        elemField.setFieldName("a");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "a"));
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "AccountAttributeHistoryData"));
        // The map key must match the field name set above.
        imlPDMap.put("a", imlPD);
        typeDesc.addFieldDesc(elemField);
    }

    public ArrayOfAccountAttributeHistoryData_Helper() {
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new CVGBeanSerializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

    public static Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           QName _xmlType) {
        return 
          new CVGBeanDeserializer(
            _javaType, _xmlType, typeDesc, imlPDMap);
    }

}
