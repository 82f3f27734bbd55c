/*
 * Builds the Axis metadata for GetAllProductPricePlansOutput once, at class load. It holds one
 * optional element for the price plan array and a property descriptor that tells the CVG
 * serializers how to wrap that array. getSerializer and getDeserializer hand the same static
 * typeDesc and imlPDMap to each new instance.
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

public class GetAllProductPricePlansOutput_Helper {
    private static TypeDesc typeDesc = new TypeDesc(GetAllProductPricePlansOutput.class);
    private static HashMap imlPDMap = new HashMap(1);
    // static initializer
    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "GetAllProductPricePlansOutput"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("getAllProductPricePlansResult");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "getAllProductPricePlansResult"));
        elemField.setMinOccurs(0);
        // The element's XML type is the wrapper ArrayOfProductPricePlanData, not the element type.
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductPricePlan", "ArrayOfProductPricePlanData"));
        typeDesc.addFieldDesc(elemField);
        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        try {
            // The constructor is found reflectively by name, so ArrayOfProductPricePlanData must
            // keep a public constructor that takes Object. If the lookup throws, the exception is
            // swallowed and no array constructor is set.
            imlPD.setArrayConstructor(Class.forName("com.ralratra.custom.geneva.j2ee.productPricePlan.ArrayOfProductPricePlanData").getConstructor(new Class[] {Object.class}));
        } catch(Exception e){ }
        // Only nullable is set here; optionality comes from minOccurs 0 on the element.
        imlPD.setNullable(true);
        imlPDMap.put("getAllProductPricePlansResult", imlPD);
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
        // Every serializer created here reads the same static typeDesc and imlPDMap.
        return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType,  javax.xml.namespace.QName _xmlType) {
        return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }
}
