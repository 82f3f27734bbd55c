package com.ralratra.intrface.iml.axis.encoding.ser;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.apache.axis.utils.BeanPropertyDescriptor;
import org.apache.axis.utils.BeanUtils;

/**
 * Stand-in for the billing platform's structure serializer: Axis's bean serializer over the
 * structure's properties, with those its helper describes converted to their SOAP form.
 */
public class CVGBeanSerializer extends BeanSerializer {

    public CVGBeanSerializer(Class javaType, QName xmlType, TypeDesc typeDesc, HashMap imlPDMap) {
        super(javaType, xmlType, typeDesc, bound(javaType, typeDesc, imlPDMap));
    }

    private static BeanPropertyDescriptor[] bound(Class javaType, TypeDesc typeDesc, HashMap imlPDMap) {
        BeanPropertyDescriptor[] properties = BeanUtils.getPd(javaType, typeDesc).clone();
        HashMap byName = new HashMap();
        for (BeanPropertyDescriptor property : properties) {
            byName.put(property.getName(), property);
        }
        java.util.Map bound = IMLBeanPropertyDescriptor.bind(byName, imlPDMap);
        for (int i = 0; i < properties.length; i++) {
            properties[i] = (BeanPropertyDescriptor) bound.get(properties[i].getName());
        }
        return properties;
    }
}
