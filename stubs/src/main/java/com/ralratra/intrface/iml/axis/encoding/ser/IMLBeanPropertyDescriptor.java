package com.ralratra.intrface.iml.axis.encoding.ser;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.utils.BeanPropertyDescriptor;

/**
 * Stand-in for the billing platform's SOAP form of a structure's property. A helper class sets
 * how the property travels; bound to the Java property, it converts between the two: a long
 * flagged as date-time travels as xsd:dateTime, a nullable number's "no value" (MIN_VALUE) as
 * a left-out element, an array with an array constructor inside its ArrayOf wrapper, and a
 * "special" array as repeated elements.
 */
public class IMLBeanPropertyDescriptor extends BeanPropertyDescriptor {

    private boolean nullable;
    private boolean minOccursZero;
    private boolean dateTime;
    private boolean specialArray;
    private Constructor arrayConstructor;
    private BeanPropertyDescriptor property;

    public IMLBeanPropertyDescriptor() {
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public void setMinOccursZero(boolean minOccursZero) {
        this.minOccursZero = minOccursZero;
    }

    public void setDateTime(boolean dateTime) {
        this.dateTime = dateTime;
    }

    public void setSpecialArray(boolean specialArray) {
        this.specialArray = specialArray;
    }

    public void setArrayConstructor(Constructor arrayConstructor) {
        this.arrayConstructor = arrayConstructor;
    }

    /** The bean's property map with each property that a helper describes bound to its description. */
    static Map bind(Map properties, Map imlProperties) {
        Map bound = new HashMap(properties);
        for (Object name : properties.keySet()) {
            IMLBeanPropertyDescriptor iml = (IMLBeanPropertyDescriptor) imlProperties.get(name);
            if (iml != null) {
                IMLBeanPropertyDescriptor copy = new IMLBeanPropertyDescriptor();
                copy.nullable = iml.nullable;
                copy.minOccursZero = iml.minOccursZero;
                copy.dateTime = iml.dateTime;
                copy.specialArray = iml.specialArray;
                copy.arrayConstructor = iml.arrayConstructor;
                copy.property = (BeanPropertyDescriptor) properties.get(name);
                bound.put(name, copy);
            }
        }
        return bound;
    }

    public String getName() {
        return property.getName();
    }

    public boolean isReadable() {
        return property.isReadable();
    }

    public boolean isWriteable() {
        return property.isWriteable();
    }

    public boolean isIndexed() {
        return specialArray || (arrayConstructor == null && property.isIndexed());
    }

    public Class getType() {
        Class type = property.getType();
        if (arrayConstructor != null) {
            return arrayConstructor.getDeclaringClass();
        } else if (dateTime) {
            return Calendar.class;
        } else if (specialArray) {
            return type.getComponentType();
        } else if (type == int.class && nullable) {
            return Integer.class;
        } else if (type == long.class && nullable) {
            return Long.class;
        }
        return type;
    }

    public Class getActualType() {
        return property.getActualType();
    }

    public Object get(Object bean) throws InvocationTargetException, IllegalAccessException {
        Object value = property.get(bean);
        if (value == null || isNoValue(value)) {
            return null;
        } else if (arrayConstructor != null) {
            try {
                return arrayConstructor.newInstance(new Object[] {value});
            } catch (InstantiationException e) {
                throw new InvocationTargetException(e);
            }
        } else if (dateTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(((Long) value).longValue());
            return calendar;
        }
        return value;
    }

    public void set(Object bean, Object value) throws InvocationTargetException, IllegalAccessException {
        if (value instanceof AxisBaseArrayType) {
            value = ((AxisBaseArrayType) value).ejbArrayValue();
            if (value == null) {
                value = Array.newInstance(property.getType().getComponentType(), 0);
            }
        } else if (value instanceof Calendar) {
            value = ((Calendar) value).getTimeInMillis();
        } else if (value == null && property.getType() == int.class) {
            value = Integer.MIN_VALUE;
        } else if (value == null && property.getType() == long.class) {
            value = Long.MIN_VALUE;
        }
        property.set(bean, value);
    }

    public Object get(Object bean, int i) throws InvocationTargetException, IllegalAccessException {
        return specialArray ? Array.get(property.get(bean), i) : property.get(bean, i);
    }

    public void set(Object bean, int i, Object value) throws InvocationTargetException, IllegalAccessException {
        if (!specialArray) {
            property.set(bean, i, value);
            return;
        }
        Object array = property.get(bean);
        Object grown = Array.newInstance(property.getType().getComponentType(), i + 1);
        if (array != null) {
            System.arraycopy(array, 0, grown, 0, Math.min(i, Array.getLength(array)));
        }
        Array.set(grown, i, value);
        property.set(bean, grown);
    }

    private boolean isNoValue(Object value) {
        return (nullable || dateTime) && (Integer.valueOf(Integer.MIN_VALUE).equals(value)
            || Long.valueOf(Long.MIN_VALUE).equals(value));
    }
}
