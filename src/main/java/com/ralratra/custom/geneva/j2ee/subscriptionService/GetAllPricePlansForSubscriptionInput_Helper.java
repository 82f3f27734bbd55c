/*
 * Builds Axis metadata for the request structure: a TypeDesc with its XML type and two element
 * descriptions, and a map of property descriptors keyed by field name. Both are filled once in the
 * static initializer. Every serializer and deserializer made by the factory methods is handed
 * these same shared objects.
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

public class GetAllPricePlansForSubscriptionInput_Helper {

    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(GetAllPricePlansForSubscriptionInput.class);
    /**
     * Initial capacity 2, one entry for each element described below.
     */
    private static HashMap imlPDMap = new HashMap(2);

    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "GetAllPricePlansForSubscriptionInput"));
        // A single variable is reused for each element description, and each one is added to
        // typeDesc before the variable is replaced.
        ElementDesc elemField = null;
        elemField = new ElementDesc();
        elemField.setFieldName("integratorContext");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "integratorContext"));
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
        // The context may be left out of the XML; subscriptionId keeps the default minOccurs.
        elemField.setMinOccurs(0);
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("subscriptionId");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "subscriptionId"));
        // The subscription id is typed as a plain XML Schema string.
        elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(elemField);


        IMLBeanPropertyDescriptor imlPD = null;
        imlPD = new IMLBeanPropertyDescriptor();
        // The context descriptor allows null and absence, while the subscription id descriptor
        // keeps its defaults.
        imlPD.setNullable(true);
        imlPD.setMinOccursZero(true);
        imlPDMap.put("integratorContext", imlPD);
        imlPD = new IMLBeanPropertyDescriptor();
        // Map keys must match the field names set on the ElementDesc entries above.
        imlPDMap.put("subscriptionId", imlPD);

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
        // mechType is not used; the shared typeDesc and map are passed by reference.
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
