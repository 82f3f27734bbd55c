/*
 * Axis serialization metadata for AddServiceToSubscriptionInput. Two static blocks run when the
 * class loads. The first builds a TypeDesc that maps each of the five properties to its XML
 * element name and schema type in the service namespace. The second builds a per-property
 * descriptor keyed by the same property names. getSerializer and getDeserializer pass both static
 * tables to a new CVG bean serializer or deserializer on each call, and every instance reads the
 * same tables. A property added to the data class therefore needs a matching entry, under the same
 * name, in both blocks.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

@SuppressWarnings({ "deprecation", "all" })
public class AddServiceToSubscriptionInput_Helper {

   // One descriptor for the whole class, filled by the first static block and shared by every
   // serializer and deserializer.
   private static org.apache.axis.description.TypeDesc typeDesc =
         new org.apache.axis.description.TypeDesc(AddServiceToSubscriptionInput.class);

   // Keyed by the same property names as the TypeDesc entries; five entries, one per property.
   private static java.util.HashMap imlPDMap = new java.util.HashMap(5);

   // Type metadata
   static {
      // Load CVG type meta-data
      typeDesc.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "AddServiceToSubscriptionInput"));

      org.apache.axis.description.ElementDesc elemField = null;

      // Index 0
      elemField = new org.apache.axis.description.ElementDesc();
      elemField.setFieldName("integratorContext");
      elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "integratorContext"));
      elemField.setXmlType(new javax.xml.namespace.QName("urn:Ralratra-Interface-CommonIML", "IntegratorContext_1"));
      // Lets integratorContext be absent from the XML, matching its non-required XmlElement in the
      // data class; the other four elements keep Axis's default minOccurs.
      elemField.setMinOccurs(0);
      typeDesc.addFieldDesc(elemField);

      // Index 1
      elemField = new org.apache.axis.description.ElementDesc();
      elemField.setFieldName("subscriptionId");
      elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "subscriptionId"));
      // Standard XML Schema string type; the sales person id and price plan name entries below use
      // the same type.
      elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
      typeDesc.addFieldDesc(elemField);

      // Index 2
      elemField = new org.apache.axis.description.ElementDesc();
      elemField.setFieldName("activationDate");
      elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "activationDate"));
      // The XML side is an XML Schema dateTime while the Java field is a long; the descriptor for
      // this property in the next block is marked as date-time.
      elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
      typeDesc.addFieldDesc(elemField);

      // Index 3
      elemField = new org.apache.axis.description.ElementDesc();
      elemField.setFieldName("pricePlanName");
      elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "pricePlanName"));
      elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
      typeDesc.addFieldDesc(elemField);

      // Index 4
      elemField = new org.apache.axis.description.ElementDesc();
      elemField.setFieldName("salesPersonId");
      elemField.setXmlName(new javax.xml.namespace.QName("urn:Ralratra-Interface-CUSTOMECA-SubscriptionService", "salesPersonId"));
      elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
      typeDesc.addFieldDesc(elemField);
   } // end of static block

   // IMLBeanPropertyDescriptor metadata
   static {
      com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor imlPD = null;

      // integratorContext
      imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
      // Only integratorContext is marked nullable and allowed to be absent; the other descriptors
      // keep their defaults.
      imlPD.setNullable( true);
      imlPD.setMinOccursZero( true );
      imlPDMap.put("integratorContext", imlPD);

      // subscriptionId
      imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
      // A descriptor with default settings, added so that every property still has an entry in the
      // map.
      imlPDMap.put("subscriptionId", imlPD);

      // activationDate
      imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
      imlPD.setDateTime( true);
      imlPDMap.put("activationDate", imlPD);

      // pricePlanName
      imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
      imlPDMap.put("pricePlanName", imlPD);

      // salesPersonId
      imlPD = new com.ralratra.intrface.iml.axis.encoding.ser.IMLBeanPropertyDescriptor();
      imlPDMap.put("salesPersonId", imlPD);
   } // end of static block

   /**
    * Return the type descriptor for this type
    */
   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      // Returns the shared instance itself, so any change a caller makes to it affects every
      // serializer and deserializer.
      return typeDesc;
   }

   /**
    * Get a serializer for the type of the _javaType field type
    */
   public static org.apache.axis.encoding.Serializer getSerializer(
         java.lang.String mechType,
         java.lang.Class _javaType,
         javax.xml.namespace.QName _xmlType) {
      // Creates a new serializer on each call over the shared static tables; the mechType argument
      // is not used.
      return new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanSerializer(
            _javaType,
            _xmlType,
            typeDesc,
            imlPDMap);
   }

   /**
    * Get a deserializer for the type of the _javaType field type
    */
   public static org.apache.axis.encoding.Deserializer getDeserializer(
         java.lang.String mechType,
         java.lang.Class _javaType,
         javax.xml.namespace.QName _xmlType) {
      // Builds a deserializer from the same two tables as getSerializer, so reading and writing
      // use one mapping; mechType is again unused.
      return new com.ralratra.intrface.iml.axis.encoding.ser.CVGBeanDeserializer(
            _javaType,
            _xmlType,
            typeDesc,
            imlPDMap);
   }
}
