package com.ralratra.custom.geneva.j2ee;

import com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType;

/**
 * Axis array wrapper whose single property "a" holds the strings.
 */
public class ArrayOfString implements AxisBaseArrayType {

	private String[] items;

	public ArrayOfString() {
	}

	/**
	 * The argument must be a String array or null; the _Helper classes look this constructor up
	 * by reflection.
	 */
	public ArrayOfString(Object array) {
		// A non-String array fails here with ClassCastException. A null array leaves the wrapper
		// empty, so getA(int) and setA(int, ...) then throw NullPointerException.
		items = (String[]) array;
	}

	public String[] getA() {
		return items;
	}

	public void setA(String[] items) {
		this.items = items;
	}

	public String getA(int i) {
		return items[i];
	}

	public void setA(int i, String _value) {
		items[i] = _value;
	}

	public Object ejbArrayValue() {
		return items;
	}
}
