/*
 * Describes the ArrayOfCustProdInstAttrHistData wrapper to Apache Axis. A static block runs once
 * at class load and builds a TypeDesc with a single element "a" of XML type
 * CustProdInstAttrHistData, plus a one-entry property-descriptor map keyed by that same name.
 * getTypeDesc exposes the TypeDesc. getSerializer and getDeserializer pass both shared static
 * objects to each new instance they create.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

public class ArrayOfCustProdInstAttrHistData_Helper {

   // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
            new org.apache.axis.description.TypeDesc(com.ralratra.custom.geneva.j2ee.productInstanceService.ArrayOfCustProdInstAttrHistData.class);

	/**
	 * Holds one entry, keyed "a". That key is the same string as the ElementDesc field name below,
	 * which pairs the two descriptions of the one property.
	 */
	private static java.util.HashMap imlPDMap = new java.util.HashMap(1);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "ArrayOfCustProdInstAttrHistData"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc  ();
		com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor  ();

		elemField.setFieldName("a");
		elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "a"));
		elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "CustProdInstAttrHistData"));

		// This descriptor keeps its default settings. No nullable, minOccurs or date-time flags
		// are set, unlike most entries in the input type's helper.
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
		// mechType is ignored. Each call builds a new serializer over the same static typeDesc and
		// imlPDMap, so changes to either are seen by every serializer.
		return new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

	/**
	* Get Custom Deserializer
	 */
	public static org.apache.axis.encoding.Deserializer getDeserializer (
	String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType)
	{
		// This is the mirror of getSerializer, with the same shared metadata and mechType also
		// unused.
		return new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap);
	}

}
