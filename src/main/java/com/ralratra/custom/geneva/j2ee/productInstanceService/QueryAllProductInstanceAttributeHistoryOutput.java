/*
 * Holds the output of the attribute history query: a single required
 * QueryAllProdInstAttrHistResult_1 structure. The Initialize constructor can create an empty
 * result, so a new instance has a non-null value for clientValidateContents, which rejects null.
 * The same rule shows as required=true on the JAXB element and, in the helper, as an element left
 * without minOccurs 0. Equality, hashing, cloning, locking and field visiting each cover this one
 * field through DataImplUtils.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.base.Initialize;
import com.ralratra.pla.iml.DataImplUtils;
import com.ralratra.pla.iml.FieldsVisitor;
import com.ralratra.pla.iml.IMLInternalAttributes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="QueryAllProductInstanceAttributeHistoryOutput", propOrder={"_queryAllProdInstAttrHistResult"})
@IMLInternalAttributes({})
public class QueryAllProductInstanceAttributeHistoryOutput extends com.ralratra.base.BaseStructure
{
	private static final long serialVersionUID = -885687120484103484L;

	public String componentId()
	{
	    return "CUSTOMECA";
	}
	
	public String serviceId()
	{
	    return "ProductInstanceService";
	}

	/**
	 * Result of the attribute history query.
	 */
	public QueryAllProdInstAttrHistResult_1 getQueryAllProdInstAttrHistResult()
	{
	    return _queryAllProdInstAttrHistResult;
	}

	/**
	 * Result of the attribute history query.
	 */
	public void setQueryAllProdInstAttrHistResult(QueryAllProdInstAttrHistResult_1 _queryAllProdInstAttrHistResult)
	{
	    throwIfLocked();
	    this._queryAllProdInstAttrHistResult = _queryAllProdInstAttrHistResult;
	}

	@XmlElement(name="queryAllProdInstAttrHistResult", required=true)
	private QueryAllProdInstAttrHistResult_1 _queryAllProdInstAttrHistResult;

	// Unlike the structure fields in the Input class, this IMLStructureType is built with false;
	// the setter is again named as a string.
	private static final com.ralratra.pla.iml.IMLField IML_FIELD_QUERY_ALL_PROD_INST_ATTR_HIST_RESULT = new com.ralratra.pla.iml.IMLField(new com.ralratra.pla.iml.type.IMLStructureType(com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProdInstAttrHistResult_1.class, false), "QueryAllProdInstAttrHistResult", QueryAllProductInstanceAttributeHistoryOutput.class, "setQueryAllProdInstAttrHistResult", com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProdInstAttrHistResult_1.class, "", new String[][] {
	});

	public QueryAllProductInstanceAttributeHistoryOutput()
	{
	    this(com.ralratra.base.Initialize.INIT);
	}

	// When isInitialize returns true, an empty result is created; when it returns false, the field
	// stays null, and clientValidateContents fails until a result is set.
	public QueryAllProductInstanceAttributeHistoryOutput(Initialize __initStructs)
	{
	    boolean __init = __initStructs.isInitialize();
	    if (__init)

	    {

	        this._queryAllProdInstAttrHistResult = new com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProdInstAttrHistResult_1();
	    }
	}

	// Stores the given result without the lock check; passing null leaves an instance that
	// clientValidateContents rejects.
	public QueryAllProductInstanceAttributeHistoryOutput(com.ralratra.custom.geneva.j2ee.productInstanceService.QueryAllProdInstAttrHistResult_1 _queryAllProdInstAttrHistResult)
	{

	    this._queryAllProdInstAttrHistResult = _queryAllProdInstAttrHistResult;
	}

	@Override
	protected boolean equalContents(Object obj)
	{
	    if (!super.equalContents(obj))
	    {
	        return false;
	    }
	    QueryAllProductInstanceAttributeHistoryOutput that = (QueryAllProductInstanceAttributeHistoryOutput)obj;
	    return DataImplUtils.equals(this._queryAllProdInstAttrHistResult, that._queryAllProdInstAttrHistResult);
	}

	@Override
	protected int hashCodeContents()
	{
	    // Example: with a base value of 0 and a result hash of 7, h = 0 * 251 + 7 = 7.
	    int h = super.hashCodeContents();
	    h = h * 251 + DataImplUtils.hashCode(this._queryAllProdInstAttrHistResult);
	    return h;
	}

	@Override
	protected void cloneContents(Object copy)
	{
	    super.cloneContents(copy);
	    QueryAllProductInstanceAttributeHistoryOutput that = (QueryAllProductInstanceAttributeHistoryOutput)copy;
	    // The result is passed through DataImplUtils.clone before it is stored on the copy.
	    that._queryAllProdInstAttrHistResult = (QueryAllProdInstAttrHistResult_1)DataImplUtils.clone(_queryAllProdInstAttrHistResult);
	}

	@Override
	protected void lockContents()
	{
	    super.lockContents();
	    DataImplUtils.lock(_queryAllProdInstAttrHistResult);
	}

	@Override
	protected void clientValidateContents() throws RuntimeException
	{
	    super.clientValidateContents();
	    // The field name is passed as a string, so it must follow any rename of the field.
	    DataImplUtils.clientValidateNotNull(this, "_queryAllProdInstAttrHistResult", _queryAllProdInstAttrHistResult);
	}

	@Override
	public void acceptFields(FieldsVisitor fieldsVisitor)
	{
	    super.acceptFields(fieldsVisitor);
	    fieldsVisitor.visitFieldStructure(IML_FIELD_QUERY_ALL_PROD_INST_ATTR_HIST_RESULT, _queryAllProdInstAttrHistResult);
	}
}
