/*
 * Abstract root of these data types: it fixes the component id and routes construction through an
 * Initialize value that subclasses pass up their constructor chain.
 */
package com.ralratra.custom.geneva.j2ee;

import com.ralratra.pla.iml.IMLInternalAttributes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "DataObject",
	propOrder = {})
@IMLInternalAttributes({})
public abstract class DataObject extends com.ralratra.base.BaseStructure

{

	private static final long serialVersionUID = -7226611884028507340L;

	 public String componentId() {
		return "CUSTOMECA";
	}
	
	
	

	public DataObject()
	{
		// Delegates with INIT, so both constructors share one path.
		this(com.ralratra.base.Initialize.INIT);
	}
	
	public DataObject(com.ralratra.base.Initialize __initStructs)
	{
		__initStructs.isInitialize();
		
	}
	

	
}
