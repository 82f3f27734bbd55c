/*
 * Describes CreateModifyOrDeleteAccountAttributesHistoryInput for Apache Axis. A static
 * initializer fills a shared TypeDesc with each property's XML name and XML type, and a map from
 * property name to IMLBeanPropertyDescriptor holding nullability, optional-occurrence, date-time
 * and array-constructor settings. getSerializer and getDeserializer pass both of these static
 * objects into a new CVG bean serializer or deserializer, so every instance they return reads the
 * same metadata.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

/**
 * @hidden
 */
public class CreateModifyOrDeleteAccountAttributesHistoryInput_Helper {
  /**
   * Holds one static TypeDesc for the class; getTypeDesc and every serializer and deserializer
   * share it.
   */
  private static org.apache.axis.description.TypeDesc typeDesc =
    new org.apache.axis.description.TypeDesc(CreateModifyOrDeleteAccountAttributesHistoryInput.class);
  /**
   * Keys are Java property names such as oldEffectiveDtmNbl, not XML names, and must match the
   * field names set on the ElementDesc entries below.
   */
  private static java.util.HashMap imlPDMap;

  // Type metadata
  static {
    // The capacity of 6 matches the six properties entered below.
    imlPDMap = new java.util.HashMap(6);
    typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "CreateModifyOrDeleteAccountAttributesHistoryInput"));
    org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("integratorContext");
    elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "integratorContext"));
    elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
    elemField.setMinOccurs(0);
    typeDesc.addFieldDesc(elemField);
    // This is the only element here left without setMinOccurs(0), so the account key keeps the
    // ElementDesc default, in line with required = true on the data class.
    elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("accountPK");
    elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "accountPK"));
    elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA-Account", "AccountPK"));
    typeDesc.addFieldDesc(elemField);
    elemField = new org.apache.axis.description.ElementDesc();
    // Maps the Java property oldEffectiveDtmNbl to the XML element oldEffectiveDtm, typed as XML
    // Schema dateTime.
    elemField.setFieldName("oldEffectiveDtmNbl");
    elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "oldEffectiveDtm"));
    elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
    elemField.setMinOccurs(0);
    typeDesc.addFieldDesc(elemField);
    elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("oldAttributeFields");
    elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "oldAttributeFields"));
    elemField.setMinOccurs(0);
    // Both attribute arrays use the ArrayOfNullableAttributeField XML type.
    elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "ArrayOfNullableAttributeField"));
    typeDesc.addFieldDesc(elemField);
    elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("newEffectiveDtmNbl");
    elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "newEffectiveDtm"));
    elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
    elemField.setMinOccurs(0);
    typeDesc.addFieldDesc(elemField);
    elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("newAttributeFields");
    elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "newAttributeFields"));
    elemField.setMinOccurs(0);
    elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA", "ArrayOfNullableAttributeField"));
    typeDesc.addFieldDesc(elemField);
    com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor imlPD = null;
    imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
    // The optional context is marked both nullable and allowed to be absent.
    imlPD.setNullable(true);
    imlPD.setMinOccursZero(true);
    imlPDMap.put("integratorContext", imlPD);
    imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
    // The account key descriptor is left with no flags set.
    imlPDMap.put("accountPK", imlPD);
    imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
    imlPD.setNullable(true);
    imlPD.setMinOccursZero(true);
    // Marks this long property as a date-time for the IML serializer; the new date below is set up
    // the same way.
    imlPD.setDateTime(true);
    imlPDMap.put("oldEffectiveDtmNbl", imlPD);
    imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
    try {
      // Finds, by reflection, a constructor of ArrayOfNullableAttributeField that takes an Object.
      // If the class or constructor is not found, the exception is discarded and this descriptor
      // keeps no array constructor.
      imlPD.setArrayConstructor(Class.forName("com.ralratra.geneva.j2ee.ArrayOfNullableAttributeField").getConstructor(new Class[] {Object.class})); 
    } catch (Exception ex) {}
    // Only the nullable flag is set for the array properties.
    imlPD.setNullable(true);
    imlPDMap.put("oldAttributeFields", imlPD);
    imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
    imlPD.setNullable(true);
    imlPD.setMinOccursZero(true);
    imlPD.setDateTime(true);
    imlPDMap.put("newEffectiveDtmNbl", imlPD);
    imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
    try {
      imlPD.setArrayConstructor(Class.forName("com.ralratra.geneva.j2ee.ArrayOfNullableAttributeField").getConstructor(new Class[] {Object.class})); 
    } catch (Exception ex) {}
    imlPD.setNullable(true);
    imlPDMap.put("newAttributeFields", imlPD);
  }

  /**
   * Return type metadata object
   */
  public static org.apache.axis.description.TypeDesc getTypeDesc() {
    return typeDesc;
  }

  /**
   * Get Custom Serializer
   */
  public static org.apache.axis.encoding.Serializer getSerializer(
      String mechType, 
      java.lang.Class _javaType,  
      javax.xml.namespace.QName _xmlType) {
    // Builds a new serializer on each call, passing in the static TypeDesc and descriptor map.
    return 
      new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer(
        _javaType, _xmlType, typeDesc, imlPDMap);
  }

  /**
   * Get Custom Deserializer
   */
  public static org.apache.axis.encoding.Deserializer getDeserializer(
      String mechType, 
      java.lang.Class _javaType,  
      javax.xml.namespace.QName _xmlType) {
    // Builds a new deserializer from the same shared metadata as the serializer, so both sides
    // read identical property settings.
    return 
      new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer(
        _javaType, _xmlType, typeDesc, imlPDMap);
  }

}
