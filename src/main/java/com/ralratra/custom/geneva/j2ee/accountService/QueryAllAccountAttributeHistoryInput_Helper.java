/*
 * Registers Axis metadata for QueryAllAccountAttributeHistoryInput. A static initializer records
 * the XML names and types of its two properties in a shared TypeDesc and fills a descriptor map
 * keyed by property name. The serializer and deserializer factories hand both static objects to
 * new CVG bean instances.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

/**
 * @hidden
 */
public class QueryAllAccountAttributeHistoryInput_Helper {
  /**
   * A single static TypeDesc is shared by getTypeDesc and every serializer and deserializer
   * created here.
   */
  private static org.apache.axis.description.TypeDesc typeDesc =
    new org.apache.axis.description.TypeDesc(QueryAllAccountAttributeHistoryInput.class);
  private static java.util.HashMap imlPDMap;

  // Type metadata
  static {
    // The capacity of 2 matches the two property descriptors entered below.
    imlPDMap = new java.util.HashMap(2);
    typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "QueryAllAccountAttributeHistoryInput"));
    org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("integratorContext");
    elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "integratorContext"));
    elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
    elemField.setMinOccurs(0);
    typeDesc.addFieldDesc(elemField);
    // accountPK gets no setMinOccurs(0), unlike integratorContext, so it keeps the ElementDesc
    // default.
    elemField = new org.apache.axis.description.ElementDesc();
    elemField.setFieldName("accountPK");
    elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-AccountService", "accountPK"));
    elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-ECA-Account", "AccountPK"));
    typeDesc.addFieldDesc(elemField);
    com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor imlPD = null;
    imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
    imlPD.setNullable(true);
    imlPD.setMinOccursZero(true);
    imlPDMap.put("integratorContext", imlPD);
    // The account key descriptor is not marked nullable or optional.
    imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
    imlPDMap.put("accountPK", imlPD);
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
    // Each call builds a new serializer that reads the shared static metadata.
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
    return 
      new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer(
        _javaType, _xmlType, typeDesc, imlPDMap);
  }

}
