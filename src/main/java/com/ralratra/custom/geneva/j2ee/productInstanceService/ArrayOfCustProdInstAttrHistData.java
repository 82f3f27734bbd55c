package com.ralratra.custom.geneva.j2ee.productInstanceService;

public class ArrayOfCustProdInstAttrHistData implements com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType {

	public ArrayOfCustProdInstAttrHistData()
	{	}

	public ArrayOfCustProdInstAttrHistData(Object array)
	{
		// Throws ClassCastException unless the argument is a CustProdInstAttrHistData array or
		// null; the array is stored by reference, not copied.
		items = (com.ralratra.custom.geneva.j2ee.productInstanceService.CustProdInstAttrHistData[]) array;
	}

	/**
	 * Return entire array
	 *
	 * @return array
	 */
	public com.ralratra.custom.geneva.j2ee.productInstanceService.CustProdInstAttrHistData[] getA() {
		// Returns the stored array itself, so changes by the caller show through this wrapper.
		return items;
	}
	/**
	 * Set the underlying array
	 *
	 * @param pArray A javaType array
	 */
	public void setA(com.ralratra.custom.geneva.j2ee.productInstanceService.CustProdInstAttrHistData[] pArray) {
		this.items = pArray;
	}
	/**
	 * Return single array element
	 *
	 * @param pIndex Zero-based array index
	 * @return The pIndex'th element of the underlying array
	 */
	public com.ralratra.custom.geneva.j2ee.productInstanceService.CustProdInstAttrHistData getA(int pIndex) {
		// Throws NullPointerException if no array was set, and ArrayIndexOutOfBoundsException
		// outside 0 to length minus one.
		return this.items[pIndex];
	}
	/**
	 * Set single array element
	 *
	 * @param pIndex Zero-based array index
	 * @param pValue The value of the pIndex'th element of the underlying array
	 */
	public void setA(int pIndex, com.ralratra.custom.geneva.j2ee.productInstanceService.CustProdInstAttrHistData pValue) {
		// Writes into the shared array; the wrapper never grows it, so the index must already be
		// in range.
		this.items[pIndex] = pValue;
	}

	/**
	 * Hands the raw array to the encoding layer; null when nothing was set.
	 */
	public Object ejbArrayValue() {
		return this.items;
	}

	/**
	 * Contents of array
	 */
	private com.ralratra.custom.geneva.j2ee.productInstanceService.CustProdInstAttrHistData[] items;

}
