/*
 * Abstract key holding one int hint, which it adds to the JAXB mapping, the guarded setter and
 * field visiting on top of SimplePrimaryKey. The no-argument and Initialize constructors start the
 * hint at Integer.MIN_VALUE, and PrimaryKey(int) stores the value it is given.
 */
package com.ralratra.custom.geneva.j2ee;

import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLInt32Type;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "PrimaryKey",
	propOrder={"_hintNbl"})
@IMLInternalAttributes({})
public abstract class PrimaryKey extends SimplePrimaryKey

{

	private static final long serialVersionUID = -7736917082445435759L;

	@Override
	public String componentId() {
		return "CUSTOMECA";
	}

	
	// The element is written as "hint", the XML name PrimaryKey_Helper maps the field to.
	@XmlElement(name="hint")
	private int _hintNbl;
	
	public int getHintNbl() {
		return _hintNbl;
	}
	
	public void setHintNbl(int _hintNbl) {
		// Runs before the assignment, so if it throws, the stored hint is left unchanged.
		throwIfLocked();
	    this._hintNbl = _hintNbl;
	}
	
        // Visitors see the hint as a nullable 32-bit int of at most nine digits that is set
        // through setHintNbl(int).
        private static final IMLField IML_FIELD_HINT =
		new IMLField(IMLInt32Type.TYPE_INT32_NULLABLE_MAX_DIGITS_9, "Hint", PrimaryKey.class, "setHintNbl", int.class, "", new String[][] {  });

	
	

	public PrimaryKey()
	{
		this(com.ralratra.base.Initialize.INIT);
	}
	
	public PrimaryKey(com.ralratra.base.Initialize __initStructs)
	{
		super(__initStructs);
		__initStructs.isInitialize();
		_hintNbl=Integer.MIN_VALUE;
		
	}
	

	public PrimaryKey(int _hintNbl) {
		// The implicit super() still reaches DataObject with INIT, but the MIN_VALUE default is
		// skipped.
		this._hintNbl = _hintNbl;
	}
	
	
	@Override
	public int compareTo(Object obj) {

		PrimaryKey that = (PrimaryKey) obj;

		return 0;
	}
	
	@Override
	protected void clientValidateContents() throws RuntimeException
	{
		
		super.clientValidateContents();
	}
	
	
	@Override
	public void acceptFields(com.ralratra.pla.iml.FieldsVisitor fieldsVisitor)
	{
		// Inherited fields are visited first, then the hint with its current value.
		super.acceptFields(fieldsVisitor);
			fieldsVisitor.visitFieldInt32(IML_FIELD_HINT, _hintNbl);
		}
}
