/*
 * Abstract, comparable layer between DataObject and PrimaryKey that adds no fields. Both of its
 * constructors end in DataObject(Initialize), and componentId returns the same id as the parent
 * class.
 */
package com.ralratra.custom.geneva.j2ee;

import com.ralratra.pla.iml.IMLInternalAttributes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "SimplePrimaryKey",
	propOrder = {})
@IMLInternalAttributes({})
public abstract class SimplePrimaryKey extends DataObject implements java.lang.Comparable

{

	private static final long serialVersionUID = 130856052567351973L;

	 public String componentId() {
		return "CUSTOMECA";
	}
	
	
	public SimplePrimaryKey()
	{
		// Delegates with INIT, so every construction path passes an Initialize value to
		// DataObject.
		this(com.ralratra.base.Initialize.INIT);
	}
	
	public SimplePrimaryKey(com.ralratra.base.Initialize __initStructs)
	{
		super(__initStructs);
		__initStructs.isInitialize();
		
	}
	
	public int compareTo(Object obj) {

		SimplePrimaryKey that = (SimplePrimaryKey) obj;

		return 0;
	}
	
}
