package com.ralratra.custom.geneva.j2ee.productInstanceService;

public class ArrayOfProdInstAttrHistData implements com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType {

	public ArrayOfProdInstAttrHistData()
	{	}

	public ArrayOfProdInstAttrHistData(Object array)
	{
		// Throws ClassCastException unless the argument is a ProdInstAttrHistData array or null;
		// the array is stored by reference.
		items = (com.ralratra.custom.geneva.j2ee.productInstanceService.ProdInstAttrHistData[]) array;
	}

	/**
	 * Return entire array
	 *
	 * @return array
	 */
	public com.ralratra.custom.geneva.j2ee.productInstanceService.ProdInstAttrHistData[] getA() {
		// Returns the stored array itself, not a copy.
		return items;
	}
	/**
	 * Set the underlying array
	 *
	 * @param pArray A javaType array
	 */
	public void setA(com.ralratra.custom.geneva.j2ee.productInstanceService.ProdInstAttrHistData[] pArray) {
		this.items = pArray;
	}
	/**
	 * Return single array element
	 *
	 * @param pIndex Zero-based array index
	 * @return The pIndex'th element of the underlying array
	 */
	public com.ralratra.custom.geneva.j2ee.productInstanceService.ProdInstAttrHistData getA(int pIndex) {
		// Throws NullPointerException when no array is set, and ArrayIndexOutOfBoundsException for
		// an index out of range.
		return this.items[pIndex];
	}
	/**
	 * Set single array element
	 *
	 * @param pIndex Zero-based array index
	 * @param pValue The value of the pIndex'th element of the underlying array
	 */
	public void setA(int pIndex, com.ralratra.custom.geneva.j2ee.productInstanceService.ProdInstAttrHistData pValue) {
		// Writes into the shared array in place; the index must already lie within its length.
		this.items[pIndex] = pValue;
	}

	public Object ejbArrayValue() {
		return this.items;
	}

	/**
	 * Contents of array
	 */
	private com.ralratra.custom.geneva.j2ee.productInstanceService.ProdInstAttrHistData[] items;

}
