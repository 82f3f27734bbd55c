/*
 * Builds Axis metadata for the response structure: a TypeDesc describing one array element and a
 * one-entry property descriptor map. The static initializer fills both once. The factory methods
 * pass them to every CVG serializer and deserializer they create. The descriptor can also carry a
 * reflectively found array wrapper constructor.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer;
import com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer;
import com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;

public class GetAllPricePlansForSubscriptionOutput_Helper {

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(GetAllPricePlansForSubscriptionOutput.class);
    /**
     * Capacity 1, matching the single described element.
     */
    private static HashMap imlPDMap = new HashMap(1);

    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "GetAllPricePlansForSubscriptionOutput"));
        ElementDesc elemField = null;
        elemField = new ElementDesc();
        elemField.setFieldName("queryPricePlansBySubscriptionResult");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "queryPricePlansBySubscriptionResult"));
        // The result array may be left out of the XML.
        elemField.setMinOccurs(0);
        // The XML type is the wrapper array type, not the type of a single result element.
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "ArrayOfQueryPricePlansBySubscriptionResult"));
        typeDesc.addFieldDesc(elemField);


        IMLBeanPropertyDescriptor imlPD = null;
        imlPD = new IMLBeanPropertyDescriptor();
        try {
            // Looks up a constructor taking one Object on the wrapper class by name; if the class
            // or constructor is not found, any exception is swallowed and the descriptor keeps no
            // array constructor.
            imlPD.setArrayConstructor(Class.forName("com.ralratra.custom.geneva.j2ee.subscriptionService.ArrayOfQueryPricePlansBySubscriptionResult").getConstructor(new Class[]{Object.class}));
         } catch (Exception ex) {
            // Leave the arrayConstructor null.
        }
         // Set after the try block, so the descriptor allows null whether or not the lookup
         // succeeded.
         imlPD.setNullable(true);
        imlPDMap.put("queryPricePlansBySubscriptionResult", imlPD);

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
    public static Serializer getSerializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        // mechType is ignored; both the metadata and the map are shared, not copied.
        return new CVGBeanSerializer(
                _javaType, _xmlType, typeDesc, imlPDMap);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return new CVGBeanDeserializer(
                _javaType, _xmlType, typeDesc, imlPDMap);
    }
}
