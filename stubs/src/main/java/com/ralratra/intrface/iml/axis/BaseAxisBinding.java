package com.ralratra.intrface.iml.axis;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.CalendarDeserializerFactory;
import org.apache.axis.encoding.ser.CalendarSerializerFactory;
import org.apache.axis.encoding.ser.DateDeserializerFactory;
import org.apache.axis.encoding.ser.DateSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;

/**
 * Stand-in for the billing platform's base of the client-side SOAP bindings: an Axis stub that
 * collects the type mappings a binding declares and registers them on its first call.
 * Structures are (de)serialized by Axis's bean factories, which hand on to a class's _Helper.
 */
public class BaseAxisBinding extends Stub {

    protected static final QName XSD_DATE = Constants.XSD_DATE;
    protected static final QName XSD_DATETIME = Constants.XSD_DATETIME;

    protected Class cvgbeansf = BeanSerializerFactory.class;
    protected Class cvgbeandf = BeanDeserializerFactory.class;
    protected Class cvgdatesf = DateSerializerFactory.class;
    protected Class cvgdatedf = DateDeserializerFactory.class;
    protected Class cvgdatetimesf = CalendarSerializerFactory.class;
    protected Class cvgdatetimedf = CalendarDeserializerFactory.class;
    protected Class cvgenumsf = EnumSerializerFactory.class;
    protected Class cvgenumdf = EnumDeserializerFactory.class;

    private final List<Object[]> typeMappings = new ArrayList<Object[]>();

    protected void addStructureToBuckets(String namespaceURI, String localPart, Class javaType,
                                         Class serializerFactory, Class deserializerFactory) {
        typeMappings.add(new Object[] {javaType, new QName(namespaceURI, localPart), serializerFactory,
            deserializerFactory});
    }

    protected Call createCall() throws RemoteException {
        try {
            Call call = _createCall();
            if (cachedEndpoint != null) {
                call.setTargetEndpointAddress(cachedEndpoint);
            }
            if (cachedTimeout != null) {
                call.setTimeout(cachedTimeout);
            }
            // document/literal: no encoding style, no xsi:type attributes, no multi-refs
            call.setEncodingStyle(null);
            call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
            call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
            synchronized (this) {
                if (firstCall()) {
                    for (Object[] mapping : typeMappings) {
                        call.registerTypeMapping((Class) mapping[0], (QName) mapping[1], (Class) mapping[2],
                            (Class) mapping[3], false);
                    }
                }
            }
            return call;
        } catch (Exception e) {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
    }
}
