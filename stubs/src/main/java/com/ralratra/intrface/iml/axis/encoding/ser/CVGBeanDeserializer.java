package com.ralratra.intrface.iml.axis.encoding.ser;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;

/**
 * Stand-in for the billing platform's structure deserializer: Axis's bean deserializer, with
 * the properties the structure's helper describes converted back from their SOAP form.
 */
public class CVGBeanDeserializer extends BeanDeserializer {

    public CVGBeanDeserializer(Class javaType, QName xmlType, TypeDesc typeDesc, HashMap imlPDMap) {
        super(javaType, xmlType, typeDesc,
            IMLBeanPropertyDescriptor.bind(BeanDeserializerFactory.getProperties(javaType, typeDesc), imlPDMap));
    }
}
