/*
 * Carries the five figures of an advance pay plan change calculation as primitive doubles: the
 * amount owed, the total charged for adding services, the total refunded for removing services,
 * and the real-time periodic charges for each side. It follows the same BaseStructure pattern as
 * the output that holds it. Setters check the lock first, and the content hooks add all five
 * fields to equality, hashing and field visiting. The IMLField constants describe each field, with
 * its setter name, for the visitor, and the propOrder list fixes the XML element order using the
 * Java field names.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.base.BaseStructure;
import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLField;
import com.ralratra.pla.iml.IMLInternalAttributes;
import com.ralratra.pla.iml.type.IMLDoubleType;

@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name="AdvancePayPlanResult",
		propOrder={ "_amountOwed", 
"_totalChargedForAddingService", 
"_totalRefundedForRemovingService", 
"_realTimePeriodicChargeForAddingService", 
"_realTimePeriodicChargeForRemovingService" })
@IMLInternalAttributes({ })
public class AdvancePayPlanResult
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

	private static final long serialVersionUID = 6156302666070009963L;

	// Every element is required=true, which a primitive double always satisfies; a value never set
	// is 0.0.
	@javax.xml.bind.annotation.XmlElement(name="amountOwed",
			required=true)
	private double _amountOwed;	

	public double getAmountOwed()
	{
		return _amountOwed;
	}

	public void setAmountOwed(double in_amountOwed)
	{
		// Like every setter here, it checks the lock and then stores the value as given, with no
		// range check, so negative or NaN amounts are kept.
		throwIfLocked();

		_amountOwed = in_amountOwed;
	}
	@javax.xml.bind.annotation.XmlElement(name="totalChargedForAddingService",
			required=true)
	private double _totalChargedForAddingService;	

	public double getTotalChargedForAddingService()
	{
		return _totalChargedForAddingService;
	}

	public void setTotalChargedForAddingService(double in_totalChargedForAddingService)
	{
		throwIfLocked();

		_totalChargedForAddingService = in_totalChargedForAddingService;
	}
	@javax.xml.bind.annotation.XmlElement(name="totalRefundedForRemovingService",
			required=true)
	private double _totalRefundedForRemovingService;	

	public double getTotalRefundedForRemovingService()
	{
		return _totalRefundedForRemovingService;
	}

	public void setTotalRefundedForRemovingService(double in_totalRefundedForRemovingService)
	{
		throwIfLocked();

		_totalRefundedForRemovingService = in_totalRefundedForRemovingService;
	}
	@javax.xml.bind.annotation.XmlElement(name="realTimePeriodicChargeForAddingService",
			required=true)
	private double _realTimePeriodicChargeForAddingService;	

	public double getRealTimePeriodicChargeForAddingService()
	{
		return _realTimePeriodicChargeForAddingService;
	}

	public void setRealTimePeriodicChargeForAddingService(double in_realTimePeriodicChargeForAddingService)
	{
		throwIfLocked();

		_realTimePeriodicChargeForAddingService = in_realTimePeriodicChargeForAddingService;
	}
	@javax.xml.bind.annotation.XmlElement(name="realTimePeriodicChargeForRemovingService",
			required=true)
	private double _realTimePeriodicChargeForRemovingService;	

	public double getRealTimePeriodicChargeForRemovingService()
	{
		return _realTimePeriodicChargeForRemovingService;
	}

	public void setRealTimePeriodicChargeForRemovingService(double in_realTimePeriodicChargeForRemovingService)
	{
		throwIfLocked();

		_realTimePeriodicChargeForRemovingService = in_realTimePeriodicChargeForRemovingService;
	}

	/** Static field definitions */
	
	private static final IMLField IML_FIELD_AMOUNT_OWED = new IMLField(
		IMLDoubleType.TYPE_DOUBLE,
		"AmountOwed",
		AdvancePayPlanResult.class,
		"setAmountOwed",
		double.class,
		"",
		new String[][] {			});	
	// Each constant pairs the double type, a display name, this class and a setter name given only
	// as a string, so that string must match the method declared above.
	private static final IMLField IML_FIELD_TOTAL_CHARGED_FOR_ADDING_SERVICE = new IMLField(
		IMLDoubleType.TYPE_DOUBLE,
		"TotalChargedForAddingService",
		AdvancePayPlanResult.class,
		"setTotalChargedForAddingService",
		double.class,
		"",
		new String[][] {			});	
	private static final IMLField IML_FIELD_TOTAL_REFUNDED_FOR_REMOVING_SERVICE = new IMLField(
		IMLDoubleType.TYPE_DOUBLE,
		"TotalRefundedForRemovingService",
		AdvancePayPlanResult.class,
		"setTotalRefundedForRemovingService",
		double.class,
		"",
		new String[][] {			});	
	private static final IMLField IML_FIELD_REAL_TIME_PERIODIC_CHARGE_FOR_ADDING_SERVICE = new IMLField(
		IMLDoubleType.TYPE_DOUBLE,
		"RealTimePeriodicChargeForAddingService",
		AdvancePayPlanResult.class,
		"setRealTimePeriodicChargeForAddingService",
		double.class,
		"",
		new String[][] {			});	
	private static final IMLField IML_FIELD_REAL_TIME_PERIODIC_CHARGE_FOR_REMOVING_SERVICE = new IMLField(
		IMLDoubleType.TYPE_DOUBLE,
		"RealTimePeriodicChargeForRemovingService",
		AdvancePayPlanResult.class,
		"setRealTimePeriodicChargeForRemovingService",
		double.class,
		"",
		new String[][] {			});	

	/** Constructor */
	public AdvancePayPlanResult()
	{
		// Delegates with INIT; with only primitive fields there is nothing to build, so all five
		// figures start at 0.0.
		this(Initialize.INIT);
	}

	public AdvancePayPlanResult(Initialize __initStructs)
	{
		// The flag is read, but no structure field needs creating, so INIT and non-INIT produce
		// the same zeroed object.
		final boolean __init = __initStructs.isInitialize();

		if (__init)
		{
		}
	}
	
	/** Constructor */
	public AdvancePayPlanResult(
		double in_amountOwed, 
		double in_totalChargedForAddingService, 
		double in_totalRefundedForRemovingService, 
		double in_realTimePeriodicChargeForAddingService, 
		double in_realTimePeriodicChargeForRemovingService)
	{
		// Arguments follow propOrder; because all five share one type, swapping two of them still
		// compiles.
		_amountOwed = in_amountOwed;
		_totalChargedForAddingService = in_totalChargedForAddingService;
		_totalRefundedForRemovingService = in_totalRefundedForRemovingService;
		_realTimePeriodicChargeForAddingService = in_realTimePeriodicChargeForAddingService;
		_realTimePeriodicChargeForRemovingService = in_realTimePeriodicChargeForRemovingService;
	}

	/* Data Implementation Methods */
	@Override
	protected boolean equalContents(Object obj)
	{
		if (!super.equalContents(obj))
		{
			return false;
		}
		
		AdvancePayPlanResult that = (AdvancePayPlanResult) obj;

		// Short-circuits at the first differing field, after the base comparison.
		return DataImplUtils.equals(this._amountOwed, that._amountOwed)
				&& DataImplUtils.equals(this._totalChargedForAddingService, that._totalChargedForAddingService)
				&& DataImplUtils.equals(this._totalRefundedForRemovingService, that._totalRefundedForRemovingService)
				&& DataImplUtils.equals(this._realTimePeriodicChargeForAddingService, that._realTimePeriodicChargeForAddingService)
				&& DataImplUtils.equals(this._realTimePeriodicChargeForRemovingService, that._realTimePeriodicChargeForRemovingService)
				;
	}

	@Override
	protected int hashCodeContents()
	{
		int h = super.hashCodeContents();

		// Each double is truncated toward zero before mixing, so 12.75 and 12.10 both add 12; NaN
		// casts to 0. Example with a base h of 0 and fields 12.75, 5.0, 0, 0, 0: 12, then 12*251+5
		// = 3017, then 757267, then 190074017, and the last step overflows int and wraps.
		h = h * 251 + (int) this._amountOwed;
		h = h * 251 + (int) this._totalChargedForAddingService;
		h = h * 251 + (int) this._totalRefundedForRemovingService;
		h = h * 251 + (int) this._realTimePeriodicChargeForAddingService;
		h = h * 251 + (int) this._realTimePeriodicChargeForRemovingService;
		
		return h;
	}

	@Override
	protected void clientValidateContents()
		throws RuntimeException
	{
		super.clientValidateContents();
		
		// Primitive fields only; nothing to validate
	}

	@Override
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
		super.acceptFields(fieldsVisitor);

		// Visits the fields in the same order as propOrder and the full constructor.
		fieldsVisitor.visitFieldDouble(IML_FIELD_AMOUNT_OWED, _amountOwed);
		fieldsVisitor.visitFieldDouble(IML_FIELD_TOTAL_CHARGED_FOR_ADDING_SERVICE, _totalChargedForAddingService);
		fieldsVisitor.visitFieldDouble(IML_FIELD_TOTAL_REFUNDED_FOR_REMOVING_SERVICE, _totalRefundedForRemovingService);
		fieldsVisitor.visitFieldDouble(IML_FIELD_REAL_TIME_PERIODIC_CHARGE_FOR_ADDING_SERVICE, _realTimePeriodicChargeForAddingService);
		fieldsVisitor.visitFieldDouble(IML_FIELD_REAL_TIME_PERIODIC_CHARGE_FOR_REMOVING_SERVICE, _realTimePeriodicChargeForRemovingService);
	}

}
