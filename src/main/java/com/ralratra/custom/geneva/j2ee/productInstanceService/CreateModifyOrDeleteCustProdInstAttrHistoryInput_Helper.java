/*
 * Builds the Apache Axis metadata for the request structure once, at class load. The static block
 * appends one ElementDesc per field to the TypeDesc, in the same order as the JAXB propOrder. It
 * then fills a parallel map of property descriptors keyed by the same field names. The serializer
 * and deserializer factories pass both shared static objects to each new instance.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

public class CreateModifyOrDeleteCustProdInstAttrHistoryInput_Helper {

   // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
            new org.apache.axis.description.TypeDesc(com.ralratra.custom.geneva.j2ee.productInstanceService.CreateModifyOrDeleteCustProdInstAttrHistoryInput.class);

	/**
	 * Sized for the six field entries added in the static block.
	 */
	private static java.util.HashMap imlPDMap = new java.util.HashMap(6);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "CreateModifyOrDeleteCustProdInstAttrHistoryInput"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc  ();
		// Declared without a value, because a new descriptor is created for each field after all
		// ElementDescs are registered.
		com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor imlPD;

		elemField.setFieldName("integratorContext");
		elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "integratorContext"));
		// The context type comes from the CommonIML namespace, not from this service's namespace.
		elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
		// minOccurs 0 makes the element optional. This matches the nullable and minOccursZero
		// flags on its descriptor further down.
		elemField.setMinOccurs(0);
		
	    typeDesc.addFieldDesc(elemField);
		
		// elemField is reused as a variable, but each field gets a new ElementDesc. Otherwise,
		// changing it would also alter the descriptor already added to typeDesc.
		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("productInstancePK");
		elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "productInstancePK"));
		// This is the only element without setMinOccurs(0), which lines up with its JAXB required
		// flag and its client-side null check.
		elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA-ProductInstance", "ProductInstancePK"));

		typeDesc.addFieldDesc    (elemField);

		elemField = new org.apache.axis.description.ElementDesc();
		// The field name keeps the Nbl suffix and the same text is the imlPDMap key, while the XML
		// name drops it. The long value is declared as xsd:dateTime.
		elemField.setFieldName("oldEffectiveDtmNbl");
		elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "oldEffectiveDtm"));
		elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
		elemField.setMinOccurs  (0);
		typeDesc.addFieldDesc    (elemField);

		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("oldAttributeFields");
		elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "oldAttributeFields"));
		// The attribute data is typed with the HistoriedProductInstanceAttrData_5_1 XML name from
		// the ProductInstance namespace.
		elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA-ProductInstance", "HistoriedProductInstanceAttrData_5_1"));
		elemField.setMinOccurs  (0);
		typeDesc.addFieldDesc    (elemField);

		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("newEffectiveDtmNbl");
		elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "newEffectiveDtm"));
		elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
		elemField.setMinOccurs  (0);
		typeDesc.addFieldDesc    (elemField);

		elemField = new org.apache.axis.description.ElementDesc();
		elemField.setFieldName("newAttributeFields");
		elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-ProductInstanceService", "newAttributeFields"));
		elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA-ProductInstance", "HistoriedProductInstanceAttrData_5_1"));
		elemField.setMinOccurs  (0);
		typeDesc.addFieldDesc    (elemField);
   
		 // This descriptor block runs after all six ElementDescs are added. Each entry uses the
		 // same key as its ElementDesc field name.
		 imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor  ();
		 imlPD.setNullable(true);
		 imlPD.setMinOccursZero(true);
		imlPDMap.put("integratorContext", imlPD);

		imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor  ();
		// The key's descriptor stays at its defaults. It is the only entry without the nullable
		// and minOccursZero flags.
		imlPDMap.put("productInstancePK", imlPD);

		imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor  ();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		// The date-time flag is set only on the two long fields, whose XML type is xsd:dateTime.
		imlPD.setDateTime(true);
		imlPDMap.put("oldEffectiveDtmNbl", imlPD);

		imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor  ();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("oldAttributeFields", imlPD);

		imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor  ();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPD.setDateTime(true);
		imlPDMap.put("newEffectiveDtmNbl", imlPD);

		imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor  ();
		imlPD.setNullable(true);
		imlPD.setMinOccursZero(true);
		imlPDMap.put("newAttributeFields", imlPD);

    }

    /** Get the type description (meta data) for this class.
     * @return the type description
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the shared static instance that the static block filled, not a copy.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
	public static org.apache.axis.encoding.Serializer getSerializer (
	String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType)
	{
		// mechType is not read. Each call creates a serializer over the same typeDesc and
		// imlPDMap.
		return new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer(_javaType, _xmlType, typeDesc, imlPDMap );
	}

	/**
	* Get Custom Deserializer
	 */
	public static org.apache.axis.encoding.Deserializer getDeserializer (
	String mechType, java.lang.Class _javaType, javax.xml.namespace.QName _xmlType)
	{
		// Built from the same shared metadata as the serializer, so both read the same element and
		// descriptor settings.
		return new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer(_javaType, _xmlType, typeDesc, imlPDMap );
	}

}
