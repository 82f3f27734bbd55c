/*
 * Holds the customer criteria search response as a single required result structure, which JAXB
 * binds directly by field. It fills BaseStructure's hooks for equality, hashing, cloning, locking,
 * client validation and field visiting, and each hook runs the superclass step before handling the
 * one field. The setter calls throwIfLocked before it writes, and lockContents passes the lock on
 * to the nested result.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCustomerByCriteriaOutput", propOrder = { "_searchCustomerByCriteriaResult" })
@IMLInternalAttributes({

})
public class SearchCustomerByCriteriaOutput
	extends
		BaseStructure {

	private static final long serialVersionUID = 247523712023762654L;
	
	// Fixed identifiers that tie this structure to the CUSTOMECA component and CustomerService
	// service.
	public String componentId() {
		return "CUSTOMECA";
	}
	
	public String serviceId() {
		return "CustomerService";
	}
	
	// Marked required, and clientValidateContents also rejects a null value for this field.
	@XmlElement(name = "searchCustomerByCriteriaResult", required = true)
	private SearchCustomerByCriteriaResult _searchCustomerByCriteriaResult;

	public SearchCustomerByCriteriaResult getSearchCustomerByCriteriaResult() {
		return _searchCustomerByCriteriaResult;
	}
	
	public void setSearchCustomerByCriteriaResult(
			com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaResult _searchCustomerByCriteriaResult) {
		throwIfLocked();
		this._searchCustomerByCriteriaResult = _searchCustomerByCriteriaResult;
	}

	// Field metadata for visitors: the structure type of the result, its property name, the owning
	// class, the setter name and the Java type.
	private static final IMLField IML_FIELD_SEARCH_CUSTOMER_BY_CRITERIA_RESULT = new IMLField(
			new IMLStructureType(
					com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaResult.class,
					false), "SearchCustomerByCriteriaResult",
			SearchCustomerByCriteriaOutput.class,
			"setSearchCustomerByCriteriaResult",
			com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaResult.class,
			"", new String[][] {});

	public SearchCustomerByCriteriaOutput() {
		// The no-argument constructor passes Initialize.INIT, so a new object starts with an empty
		// result rather than null.
		this(Initialize.INIT);
	}

	public SearchCustomerByCriteriaOutput(Initialize __initStructs) {
		boolean __init = __initStructs.isInitialize();
		// When the flag says not to initialise, the field is left null and must be set before
		// client validation passes.
		if (__init) {
			_searchCustomerByCriteriaResult = new com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaResult();
		}
	}

	public SearchCustomerByCriteriaOutput(
			com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaResult _searchCustomerByCriteriaResult) {

		// Stores the given reference as it is; a null passed here is only caught later, by
		// clientValidateContents.
		this._searchCustomerByCriteriaResult = _searchCustomerByCriteriaResult;
	}

	@Override
	protected boolean equalContents(Object obj) {
		// A false result from the superclass returns at once, so the cast below is reached only
		// after the superclass check passes.
		if (!super.equalContents(obj))
			return false;
		SearchCustomerByCriteriaOutput that = (SearchCustomerByCriteriaOutput) obj;
		return DataImplUtils.equals(_searchCustomerByCriteriaResult,
				that._searchCustomerByCriteriaResult);
	}

	@Override
	protected int hashCodeContents() {
		int h = super.hashCodeContents();
		// Mixes the superclass hash with the field's: a superclass hash of 3 and a field hash of
		// 10 give 3*251+10 = 763.
		h = (h * 251)
				+ DataImplUtils.hashCode(_searchCustomerByCriteriaResult);
		return h;
	}

	@Override
	protected void cloneContents(Object copy) {
		super.cloneContents(copy);
		SearchCustomerByCriteriaOutput that = (SearchCustomerByCriteriaOutput) copy;
		// The copy receives the value from DataImplUtils.clone of this object's result, not the
		// same field reference.
		that._searchCustomerByCriteriaResult = (com.ralratra.custom.geneva.j2ee.customerService.SearchCustomerByCriteriaResult) DataImplUtils
				.clone(_searchCustomerByCriteriaResult);
	}

	@Override
	protected void lockContents() {
		super.lockContents();
		// Locking also reaches the nested result, not just this wrapper.
		DataImplUtils.lock(_searchCustomerByCriteriaResult);
	}

	@Override
	protected void clientValidateContents() throws RuntimeException {
		super.clientValidateContents();
		// The field name is passed as a string so that a validation failure can name the null
		// field.
		DataImplUtils.clientValidateNotNull(this,
				"_searchCustomerByCriteriaResult",
				_searchCustomerByCriteriaResult);
	}

	@Override
	public void acceptFields(FieldsVisitor fieldsVisitor) {
		super.acceptFields(fieldsVisitor);
		// The visitor gets the structure field together with its metadata, after the superclass
		// has visited its own fields.
		fieldsVisitor.visitFieldStructure(
				IML_FIELD_SEARCH_CUSTOMER_BY_CRITERIA_RESULT,
				_searchCustomerByCriteriaResult);
	}
}
