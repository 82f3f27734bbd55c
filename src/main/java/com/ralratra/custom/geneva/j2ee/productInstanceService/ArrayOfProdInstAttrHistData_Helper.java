/*
 * Describes the ArrayOfProdInstAttrHistData wrapper to Apache Axis. A static block runs once at
 * class load and builds a TypeDesc with one element "a" of XML type ProdInstAttrHistData, plus a
 * one-entry property-descriptor map under the same key. The serializer and deserializer factories
 * hand these shared static objects to every instance they create.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

public class ArrayOfProdInstAttrHistData_Helper {

   // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
            new org.apache.axis.description.TypeDesc(com.ralratra.custom.geneva.j2ee.productInstanceService.ArrayOfProdInstAttrHistData.class);

	/**
	 * Holds one entry, keyed "a". That key is the same string as the ElementDesc field name set in
	 * the static block, which ties both descriptions to the one array property.
	 */
	private static java.util.HashMap imlPDMap = new java.util.HashMap(1);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "ArrayOfProdInstAttrHistData"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc  ();
		com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor  ();

		elemField.setFieldName("a");
		elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "a"));
		elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "ProdInstAttrHistData"));

		// This descriptor stays at its defaults, with no nullable, minOccurs or date-time flags
		// set.
		imlPDMap.put("a", imlPD);

        typeDesc.addFieldDesc    (elemField);
    }

    /** Get the type description (meta data) for this class.
     * @return the type description
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
	public static org.apache.axis.encoding.Serializer getSerializer (
	String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType)
	{
		// mechType is not read. A fresh serializer is built per call over the shared static
		// metadata.
		return new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

	/**
	* Get Custom Deserializer
	 */
	public static org.apache.axis.encoding.Deserializer getDeserializer (
	String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType)
	{
		// Built the same way as the serializer, from the same typeDesc and imlPDMap.
		return new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

}
