/*
 * Builds the Axis type metadata for QueryAllAccountAttributeHistoryOutput once, in a static
 * initializer at class load. It hands that metadata to a new CVGBeanSerializer or
 * CVGBeanDeserializer on every call. The TypeDesc maps the single Java field to its XML element
 * and type in the service namespace, and imlPDMap holds a property descriptor under the same
 * element name. Both static objects are shared by every serializer and deserializer created here.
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

public class QueryAllAccountAttributeHistoryOutput_Helper {
    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(QueryAllAccountAttributeHistoryOutput.class);

    private static HashMap imlPDMap = new HashMap(1);

    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "QueryAllAccountAttributeHistoryOutput"));

        ElementDesc elemField;
        elemField = new ElementDesc();
        elemField.setFieldName("queryAllAccountAttributeHistoryResult");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "queryAllAccountAttributeHistoryResult"));
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "QueryAllAccountAttributeHistoryResult_1"));
        typeDesc.addFieldDesc(elemField);

        IMLBeanPropertyDescriptor imlPD;
        imlPD = new IMLBeanPropertyDescriptor();
        // Keyed by the same name given to setFieldName above, so the element description and its
        // property descriptor stay paired.
        imlPDMap.put("queryAllAccountAttributeHistoryResult", imlPD);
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
