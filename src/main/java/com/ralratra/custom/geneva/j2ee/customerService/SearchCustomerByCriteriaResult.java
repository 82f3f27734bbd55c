/*
 * Carries the rows a customer search returns, plus a flag recording whether the result was
 * truncated. The array is optional and may be null, while the boolean is a required primitive that
 * defaults to false. Like the other structures, it fills BaseStructure's hooks, running the
 * superclass step first and then handling the array and the flag in propOrder order. Cloning
 * builds a new array and clones each element, and locking passes on to the array.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLArrayType;
import com.ralratra.pla.iml.type.IMLBooleanType;
import com.ralratra.pla.iml.type.IMLStructureType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCustomerByCriteriaResult", propOrder = {
		"_queryCustomerResultArray", "_truncatedBoo" })
@IMLInternalAttributes({

})
public class SearchCustomerByCriteriaResult extends BaseStructure {

	private static final long serialVersionUID = 434018186740416462L;
	
	public String componentId() {
		return "CUSTOMECA";
	}

	public String serviceId() {
		return "CustomerService";
	}

	// No required attribute, so the array may be absent or null; client validation still checks it
	// through DataImplUtils.clientValidate.
	@XmlElement(name = "queryCustomerResultArray")
	private CustomerResult[] _queryCustomerResultArray;

	public CustomerResult[] getQueryCustomerResultArray() {
		return _queryCustomerResultArray;
	}

	public void setQueryCustomerResultArray(
			com.ralratra.custom.geneva.j2ee.customerService.CustomerResult[] _queryCustomerResultArray) {
		throwIfLocked();
		this._queryCustomerResultArray = _queryCustomerResultArray;
	}

	// The array type allows any element count from 0 up to Integer.MAX_VALUE, each element a
	// CustomerResult structure.
	private static final IMLField IML_FIELD_QUERY_CUSTOMER_RESULT_ARRAY = new IMLField(
			IMLArrayType
					.construct(
							true,
							new IMLStructureType(
									com.ralratra.custom.geneva.j2ee.customerService.CustomerResult.class,
									false), 0, java.lang.Integer.MAX_VALUE), "QueryCustomerResultArray",
			SearchCustomerByCriteriaResult.class,
			"setQueryCustomerResultArray",
			com.ralratra.custom.geneva.j2ee.customerService.CustomerResult[].class,
			"", new String[][] {});
	// A primitive boolean can't be null, so it is always present; it is false until it is set.
	@XmlElement(name = "truncatedBoo", required = true)
	private boolean _truncatedBoo;

	public boolean getTruncatedBoo() {
		return _truncatedBoo;
	}
	
	// getTruncatedBoo and isTruncatedBoo return the same field, so callers using either accessor
	// style see one value.
	public boolean isTruncatedBoo() {
		return _truncatedBoo;
	}

	public void setTruncatedBoo(boolean _truncatedBoo) {
		throwIfLocked();
		this._truncatedBoo = _truncatedBoo;
	}

	private static final IMLField IML_FIELD_TRUNCATED_BOO = new IMLField(
			IMLBooleanType.TYPE_BOOLEAN, "TruncatedBoo",
			SearchCustomerByCriteriaResult.class, "setTruncatedBoo",
			boolean.class, "", new String[][] {});

	public SearchCustomerByCriteriaResult() {
		this(Initialize.INIT);
	}

	// No field here is a structure to pre-create, so both constructors leave the array null
	// whatever the flag says.
	public SearchCustomerByCriteriaResult(Initialize __initStructs) {
		__initStructs.isInitialize();
	}

	public SearchCustomerByCriteriaResult(
			com.ralratra.custom.geneva.j2ee.customerService.CustomerResult[] _queryCustomerResultArray,
			boolean _truncatedBoo) {

		// Stores the array reference as given; it is not copied.
		this._queryCustomerResultArray = _queryCustomerResultArray;
		this._truncatedBoo = _truncatedBoo;

	}

	@Override
	protected boolean equalContents(Object obj) {
		if (!super.equalContents(obj))
			return false;
		SearchCustomerByCriteriaResult that = (SearchCustomerByCriteriaResult) obj;
		// Equal only when the arrays match under DataImplUtils.equals and the flags are the same.
		return DataImplUtils.equals(_queryCustomerResultArray,
				that._queryCustomerResultArray)
				&& _truncatedBoo == that._truncatedBoo;
	}

	@Override
	protected int hashCodeContents() {
		int h = super.hashCodeContents();
		h = (h * 251) + DataImplUtils.hashCode(_queryCustomerResultArray);
		// For example, superclass hash 2, array hash 5 and truncated true give 2*251+5 = 507, then
		// 507*251+1 = 127258.
		h = (h * 251) + (_truncatedBoo ? 1 : 0);
		return h;
	}

	@Override
	protected void cloneContents(Object copy) {
		super.cloneContents(copy);
		SearchCustomerByCriteriaResult that = (SearchCustomerByCriteriaResult) copy;
		// A null array is skipped; otherwise a new array of the same length is filled with a clone
		// of each element, so an empty array is copied as an empty array.
		if (_queryCustomerResultArray != null) {
			that._queryCustomerResultArray = new com.ralratra.custom.geneva.j2ee.customerService.CustomerResult[_queryCustomerResultArray.length];
			for (int i = 0; (i < _queryCustomerResultArray.length); i++) {
				that._queryCustomerResultArray[i] = (com.ralratra.custom.geneva.j2ee.customerService.CustomerResult) DataImplUtils
						.clone(_queryCustomerResultArray[i]);
			}
		}
	}

	@Override
	protected void lockContents() {
		super.lockContents();
		// Locking is passed on to the array through DataImplUtils.lock; the boolean has nothing to
		// lock.
		DataImplUtils.lock(_queryCustomerResultArray);
	}

	@Override
	protected void clientValidateContents() throws RuntimeException {
		super.clientValidateContents();
		// Only the array is validated, by its field name; the primitive flag has no null state to
		// check.
		DataImplUtils.clientValidate(this, "_queryCustomerResultArray",
				_queryCustomerResultArray, false, true);
	}

	@Override
	public void acceptFields(FieldsVisitor fieldsVisitor) {
		super.acceptFields(fieldsVisitor);
		// Fields are visited in the same order as propOrder: the array first, then the boolean.
		fieldsVisitor.visitFieldArray(IML_FIELD_QUERY_CUSTOMER_RESULT_ARRAY,
				_queryCustomerResultArray);
		fieldsVisitor.visitFieldBoolean(IML_FIELD_TRUNCATED_BOO,
				_truncatedBoo);
	}
}
