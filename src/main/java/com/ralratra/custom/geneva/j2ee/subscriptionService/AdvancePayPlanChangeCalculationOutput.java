/*
 * Holds the single advancePayPlanResult structure for the advance pay plan change calculation
 * output and plugs it into the BaseStructure lifecycle. The default constructor creates an empty
 * result, and the setter refuses changes once the object is locked. The overridden content hooks
 * extend the base class's equality, hashing, cloning, locking, validation and field visiting with
 * this one field. The matching _Helper class supplies the Axis wire mapping.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLStructureType;

@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name="AdvancePayPlanChangeCalculationOutput",
		propOrder={ "_advancePayPlanResult" })
@IMLInternalAttributes({ })
public class AdvancePayPlanChangeCalculationOutput
	extends BaseStructure
{
	@Override
	public String componentId()
	{
		return "CUSTOMECA";
	}
	
	@Override
	public String serviceId()
	{
		return "SubscriptionService";
	}

	private static final long serialVersionUID = 4647705393692529622L;

	@javax.xml.bind.annotation.XmlElement(name="advancePayPlanResult",
			required=true)
	private AdvancePayPlanResult _advancePayPlanResult;	

	public AdvancePayPlanResult getAdvancePayPlanResult()
	{
		return _advancePayPlanResult;
	}
		
	public void setAdvancePayPlanResult(AdvancePayPlanResult in_advancePayPlanResult)
	{
		// Runs before the assignment, so a locked instance is never changed.
		throwIfLocked();

		_advancePayPlanResult = in_advancePayPlanResult;
	}

	/** Static field definitions */
	
	private static final IMLField IML_FIELD_ADVANCE_PAY_PLAN_RESULT = new IMLField(
		new IMLStructureType(AdvancePayPlanResult.class, false),
		"AdvancePayPlanResult",
		AdvancePayPlanChangeCalculationOutput.class,
		"setAdvancePayPlanResult",
		AdvancePayPlanResult.class,
		"",
		new String[][] {			});	

	/** Constructor */
	public AdvancePayPlanChangeCalculationOutput()
	{
		// Delegates with INIT, so a plain new instance already holds a non-null result object.
		this(Initialize.INIT);
	}

	// With a non-initializing argument the field stays null, which clientValidateContents rejects
	// until a result is set.
	public AdvancePayPlanChangeCalculationOutput(Initialize __initStructs)
	{
		final boolean __init = __initStructs.isInitialize();

		if (__init)
		{
			_advancePayPlanResult = new AdvancePayPlanResult();
		}
	}
	
	/** Constructor */
	public AdvancePayPlanChangeCalculationOutput(
		AdvancePayPlanResult in_advancePayPlanResult)
	{
		// Stores the reference passed in, which may be null.
		_advancePayPlanResult = in_advancePayPlanResult;
	}

	/* Data Implementation Methods */
	@Override
	protected boolean equalContents(Object obj)
	{
		// Returns false as soon as the base comparison fails; past that point, the cast below
		// assumes obj is this type.
		if (!super.equalContents(obj))
		{
			return false;
		}
		
		AdvancePayPlanChangeCalculationOutput that = (AdvancePayPlanChangeCalculationOutput) obj;

		return DataImplUtils.equals(this._advancePayPlanResult, that._advancePayPlanResult);
	}

	@Override
	protected int hashCodeContents()
	{
		int h = super.hashCodeContents();

		// Example: if the base hash is 3 and the result hashes to 7, h becomes 3 * 251 + 7 = 760.
		h = h * 251 + DataImplUtils.hashCode(this._advancePayPlanResult);
		
		return h;
	}

	@Override
	protected void cloneContents(Object copy)
	{
		super.cloneContents(copy);

		AdvancePayPlanChangeCalculationOutput that = (AdvancePayPlanChangeCalculationOutput) copy;

		// Replaces the copy's result with a DataImplUtils clone of this object's result.
		that._advancePayPlanResult = (AdvancePayPlanResult) DataImplUtils.clone(this._advancePayPlanResult);
	}

	@Override
	protected void lockContents()
	{
		super.lockContents();

		// Passes the nested result to DataImplUtils.lock after the base lock has run.
		DataImplUtils.lock(this._advancePayPlanResult);
	}

	@Override
	protected void clientValidateContents()
		throws RuntimeException
	{
		super.clientValidateContents();
		
		// The element is declared required=true, and this check fails validation when the result
		// is null.
		DataImplUtils.clientValidateNotNull(this, "_advancePayPlanResult", this._advancePayPlanResult);
	}

	@Override
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
		super.acceptFields(fieldsVisitor);

		fieldsVisitor.visitFieldStructure(IML_FIELD_ADVANCE_PAY_PLAN_RESULT, _advancePayPlanResult);
	}

}
