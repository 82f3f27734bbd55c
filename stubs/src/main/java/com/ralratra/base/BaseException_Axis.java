package com.ralratra.base;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.encoding.SerializationContext;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Stand-in for the billing platform's SOAP form of its checked exceptions. The fault string
 * carries the message; the fault's own class, written as the fault detail, tells the client
 * which exception to rebuild: the class of the same name without the "_Axis" suffix.
 */
public class BaseException_Axis extends AxisFault {

    public BaseException_Axis() {
    }

    public BaseException_Axis(String message) {
        super(message);
    }

    /** Rebuilds the exception that this fault carries, with the fault string as its message. */
    public Object getReconstructedEJBException() {
        String name = getClass().getName();
        try {
            return Class.forName(name.substring(0, name.length() - "_Axis".length()))
                .getConstructor(String.class).newInstance(getFaultString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no exception class for " + name, e);
        }
    }

    /** Writes the detail element with this fault's own type, so the client can tell its class. */
    public void writeDetails(QName qname, SerializationContext context) throws IOException {
        AttributesImpl attributes = new AttributesImpl();
        QName type = context.getQNameForClass(getClass());
        if (type != null) {
            attributes.addAttribute(Constants.URI_DEFAULT_SCHEMA_XSI, "type", "xsi:type", "CDATA",
                context.qName2String(type, true));
        }
        context.startElement(qname, attributes);
        context.endElement();
    }
}
