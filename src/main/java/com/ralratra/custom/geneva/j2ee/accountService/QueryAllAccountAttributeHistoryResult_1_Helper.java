/*
 * Builds the Axis type metadata for QueryAllAccountAttributeHistoryResult_1 once, in a static
 * initializer. On each call it passes that metadata and the property descriptor map to a new
 * CVGBeanSerializer or CVGBeanDeserializer. The single element is typed as
 * ArrayOfAccountAttributeHistoryData and may be omitted from the XML, and its descriptor is marked
 * nullable.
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

public class QueryAllAccountAttributeHistoryResult_1_Helper {
    // Type metadata
    private static TypeDesc typeDesc = new TypeDesc(QueryAllAccountAttributeHistoryResult_1.class);

    private static HashMap imlPDMap = new HashMap(1);

    static {
        typeDesc.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "QueryAllAccountAttributeHistoryResult_1"));

        ElementDesc elemField;
        elemField = new ElementDesc();
        elemField.setFieldName("accountAttributeHistoryDataArray");
        elemField.setXmlName(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "accountAttributeHistoryDataArray"));
        // Zero minimum occurrences lets the array element be missing from the XML, matching the
        // optional XmlElement on the field.
        elemField.setMinOccurs(0);
        elemField.setXmlType(new QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "ArrayOfAccountAttributeHistoryData"));
        typeDesc.addFieldDesc(elemField);

        IMLBeanPropertyDescriptor imlPD;
        imlPD = new IMLBeanPropertyDescriptor();
        // Looks up by name a constructor of ArrayOfAccountAttributeHistoryData that takes one
        // Object; if that lookup throws, the descriptor is left without an array constructor.
        try { imlPD.setArrayConstructor(Class.forName("com.ralratra.custom.geneva.j2ee.accountService.ArrayOfAccountAttributeHistoryData").getConstructor(new Class[] { Object.class})); }
        catch (Exception e) {}
        imlPD.setNullable(true);
        // Stored under the element's field name so it pairs with the ElementDesc added above.
        imlPDMap.put("accountAttributeHistoryDataArray", imlPD);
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
