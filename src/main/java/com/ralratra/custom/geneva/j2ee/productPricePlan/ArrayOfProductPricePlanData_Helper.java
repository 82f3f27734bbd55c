/*
 * Builds the Axis type metadata for ArrayOfProductPricePlanData once, at class load: its XML type,
 * its single element field a, and a per-property descriptor map. The static initializer fills
 * typeDesc and imlPDMap before either factory method runs, and both factories pass these shared
 * objects to the CVG bean serializers.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

public class ArrayOfProductPricePlanData_Helper {
    private static TypeDesc typeDesc = new TypeDesc(ArrayOfProductPricePlanData.class);
    /**
     * Keyed by property name and sized 1 for the one entry "a".
     */
    private static HashMap imlPDMap = new HashMap(1);
    // static initializer
    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "ArrayOfProductPricePlanData"));
        ElementDesc elemField = new ElementDesc();
        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        // Must match the getA/setA bean property of ArrayOfProductPricePlanData.
        elemField.setFieldName("a");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "a"));
        // Names the type of each element in the array, not of the wrapper.
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "ProductPricePlanData"));
        imlPDMap.put("a", imlPD);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(String mechType, Class _javaType,  javax.xml.namespace.QName _xmlType) {
        return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType,  javax.xml.namespace.QName _xmlType) {
        // Each call builds a new deserializer over the same static typeDesc and imlPDMap.
        return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }
}
