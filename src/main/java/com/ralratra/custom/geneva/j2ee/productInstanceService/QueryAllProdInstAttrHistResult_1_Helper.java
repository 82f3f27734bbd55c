/*
 * Axis serialization metadata for QueryAllProdInstAttrHistResult_1. A static initializer describes
 * its single XML element, the optional ArrayOfCustProdInstAttrHistData array, and records an IML
 * property descriptor for it. The serializer and deserializer factories both hand out new
 * instances built on these same static objects, so all of them describe the field the same way.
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

public class QueryAllProdInstAttrHistResult_1_Helper {
    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(QueryAllProdInstAttrHistResult_1.class);

    /**
     * Keyed by the element's field name; the capacity of 1 matches its single entry.
     */
    private static HashMap imlPDMap = new HashMap(1);

    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService",
                    "QueryAllProdInstAttrHistResult_1"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("custProdInstAttrHistDataArray");
        elemField
                    .setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService",
                        "custProdInstAttrHistDataArray"));
        // A minOccurs of 0 lets the array element be absent from the XML.
        elemField.setMinOccurs(0);
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService",
                    "ArrayOfCustProdInstAttrHistData"));
        typeDesc.addFieldDesc(elemField);

        IMLBeanPropertyDescriptor imlPD = new IMLBeanPropertyDescriptor();
        try {
            // Looks up, by reflection, the array wrapper class's constructor that takes a single
            // Object.
            imlPD
                        .setArrayConstructor(Class
                                    .forName(
                                        "com.ralratra.custom.geneva.j2ee.productInstanceService.ArrayOfCustProdInstAttrHistData")
                                    .getConstructor(new Class[] { Object.class }));
        } catch (Exception ex) {
            // the array constructor stays unset if the wrapper class cannot be resolved
        }
        // Marks the array property as nullable; a null array is then accepted alongside the absent
        // element allowed above.
        imlPD.setNullable(true);
        imlPDMap.put("custProdInstAttrHistDataArray", imlPD);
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
    public static Serializer getSerializer(String mechType, Class _javaType,
        QName _xmlType) {
        // Each call creates a new serializer, while typeDesc and imlPDMap are the shared static
        // instances.
        return new CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType,
        QName _xmlType) {
        return new CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
    }

}
