package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceDataPair_6;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatusPair_6;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatus_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.ModifyHistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class SubscriptionServiceDao extends JdbcDaoSupport {
	/**
	 * This must be set before reCreateProducts runs, which calls this field directly rather than
	 * through getProductInstanceService().
	 */
	ProductInstanceService productInstanceService = null;
	/**
	 * For each attribute list, creates the product attributes on the new product instance,
	 * skipping the derived bill attributes.
	 *
	 * @param productInstancePK - New ProductInstance PK
	 */
	private void createAttributesData(IntegratorContext_1 context, String fromLocation, long transferOrRestoreDtm, ProductInstancePK oldProductInstancePK, ProductInstancePK productInstancePK, HistoriedProductInstanceAttrData[][] historiedProductInstanceAttrDataArray ) 
		throws NoSuchEntityException, NullParameterException, RemoteException, ApplicationException{
		for (int i = 0; i < historiedProductInstanceAttrDataArray.length; i++) {
			// Each attribute list must have at least one entry, because the bill name is read from
			// entry 0.
			String attributrBillName = getProductService().readProductAttributeData_5_1(historiedProductInstanceAttrDataArray[i][0].getProductAttrPK(),Integer.MIN_VALUE).getAttributeBillName();
			// Lists whose bill name is one of these four are not copied.
			if(!(attributrBillName.equals("EARLIEST_ATTRIBUTE_CHANGE_DATE") || attributrBillName.equals("CONCATENATED_SUBSCRIPTION_ATTRIBUTE_1_4") || attributrBillName.equals("CONCATENATED_SUBSCRIPTION_ATTRIBUTE_5_6") ||	attributrBillName.equals("BASE_PLAN_PRICE_PLAN_NAME"))){
				int numOfAttributes =  historiedProductInstanceAttrDataArray[i].length;
				if(context != null && (context.getExternalAPICallId()!=null)) {
					// Each append extends the existing id, so suffixes build up across iterations
					// and calls.
					context.setExternalAPICallId(context.getExternalAPICallId()+"$PA"+i);
				}
				if(fromLocation=="TRANSFER"){
					ArrayList<String> oldValuesList = new ArrayList<String>();
					ArrayList<ModifyHistoriedProductInstanceAttrData> modifyHistoriedProductInstanceAttrDataList = new ArrayList<ModifyHistoriedProductInstanceAttrData>();

				    boolean createProductAttrBoo = false;
					for (int k = 0; k < numOfAttributes; k++) {
						// Only non-null values are sent. Each one is given a null old value so
						// that both arrays stay the same length and in the same order.
						if (historiedProductInstanceAttrDataArray[i][k].getAttributeValue() != null){
							oldValuesList.add(null);
							modifyHistoriedProductInstanceAttrDataList.add(new ModifyHistoriedProductInstanceAttrData(
										   historiedProductInstanceAttrDataArray[i][k].getProductAttrPK(),
										   historiedProductInstanceAttrDataArray[i][k].getStartDat() < PersisterUtils.truncate(transferOrRestoreDtm)? PersisterUtils.truncate(transferOrRestoreDtm) : 
															historiedProductInstanceAttrDataArray[i][k].getStartDat(),
										   historiedProductInstanceAttrDataArray[i][k].getEndDatNbl() == Long.MIN_VALUE ? historiedProductInstanceAttrDataArray[i][k].getEndDatNbl() :
											   PersisterUtils.addOneDay(historiedProductInstanceAttrDataArray[i][k].getEndDatNbl()),
										   historiedProductInstanceAttrDataArray[i][k].getAttributeValue()));
							createProductAttrBoo = true;
						}
					}					
					// Nothing is sent when every value in the list is null.
					if(createProductAttrBoo == true){
						String[] oldValues = new String[oldValuesList.size()];
						oldValues = oldValuesList.toArray(oldValues);
						
						ModifyHistoriedProductInstanceAttrData[] modifyHistoriedProductInstanceAttrDataArray = new ModifyHistoriedProductInstanceAttrData[modifyHistoriedProductInstanceAttrDataList.size()];
						modifyHistoriedProductInstanceAttrDataArray = modifyHistoriedProductInstanceAttrDataList.toArray(modifyHistoriedProductInstanceAttrDataArray);
						if(context != null && (context.getExternalAPICallId()!=null)) {
							context.setExternalAPICallId(context.getExternalAPICallId()+"#");
						}
						getProductInstanceService().modifyProductInstanceAttr_6(context, productInstancePK,oldValues,modifyHistoriedProductInstanceAttrDataArray);
					}
				}else if(historiedProductInstanceAttrDataArray[i][0].getAttributeValue() != null){
				    // Uses the second-to-last entry when there are at least two, otherwise the
				    // only one. For example, 3 entries give index 1 and 1 entry gives index 0.
				    // Entry 0 is still the one checked for a null value above.
				    int index = (numOfAttributes >= 2 ? numOfAttributes - 2 : numOfAttributes - 1);
					if(context != null && (context.getExternalAPICallId()!=null)) {
						context.setExternalAPICallId(context.getExternalAPICallId()+"#");
					}
					// The copied value starts on the truncated date and has an open end.
					getProductInstanceService().modifyProductInstanceAttr_6( context, productInstancePK,
								new String[] {null},
								new ModifyHistoriedProductInstanceAttrData[] {
									new ModifyHistoriedProductInstanceAttrData(
										historiedProductInstanceAttrDataArray[i][index].getProductAttrPK(),
										PersisterUtils.truncate(transferOrRestoreDtm),
										Long.MIN_VALUE,
										historiedProductInstanceAttrDataArray[i][index].getAttributeValue()
									)
								}
					);
						
				 }
			}
		}
	}

    /**
    * Create the product instances under the account that has been just transferred or restored
    *
    * @param accountPK - AccountPK
    */
    private void reCreateProducts( IntegratorContext_1 integratorContext, CreateProductInstanceData[] createProductInstanceDataArray, AccountPK accountPK, SubscriptionPK subscriptionPK,String fromLocation 
	 		, Connection conn) 
    throws InvalidParameterCombination, NullParameterException, com.ralratra.geneva.j2ee.ParameterException,
    RemoteException,ApplicationException, SQLException { 
    	
    				//  Maps each original product instance to the newly created one, so that child
    				//   product instances can be attached to their new parent

    	ProductInstanceMapping[] productInstanceMappingArray = new ProductInstanceMapping [createProductInstanceDataArray.length];

    	// Parents must come before their children in the array, because a child looks up its
    	// parent's new key only among entries 0..i-1 of the mapping array, which are filled at the
    	// end of each earlier iteration.
    	for (int i = 0; i < createProductInstanceDataArray.length; i++) {
    		ProductInstancePK newProductInstancePK = null;
			//Event source
			ModifyEventSourceData_6[] modifyEventSourceDataArray = null;
			boolean createEventSourceAftrProdCreation = false;
			String eventSourceType = null; 

			// Event sources of type "x" are removed from the creation data and added after the
			// product exists, because their name and label need the new product seq.
			if (createProductInstanceDataArray[i].getNewProductInstanceData().getNewEventSources() != null ) {
				modifyEventSourceDataArray = createProductInstanceDataArray[i].getNewProductInstanceData().getNewEventSources();
				eventSourceType = getEventSrcTypeForProd(createProductInstanceDataArray[i].getNewProductInstanceData().getBillingTariffPK().getBillingTariffId(),
                                                               createProductInstanceDataArray[i].getNewProductInstanceData().getProductPK().getProductId(), conn);
				
				createEventSourceAftrProdCreation = false;
                if (eventSourceType != null && eventSourceType.equals("x") ) {
                	createEventSourceAftrProdCreation = true;
                	createProductInstanceDataArray[i].getNewProductInstanceData().setNewEventSources(null);
                }
			}
			int oldProductSeq;
			NewProductInstanceAddressData[] addressData;
			
    	    // Products without a parent are created directly under the given account.
    	    if  (createProductInstanceDataArray[i].getNewProductInstanceData().getParentProductInstancePK() == null ) {// without a parent
    	    	if(integratorContext != null && ((integratorContext.getExternalAPICallId()!=null))) {
    				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$P#");
    			}
				// The old seq is captured before creation because the saved addresses are keyed by
				// it, not by the new key.
				oldProductSeq = createProductInstanceDataArray[i].getProductInstancePK().getProductSeq();

				if (fromLocation=="TRANSFER" ){
					// On transfer, the service address is cleared at creation and the saved
					// addresses for the old seq are added one by one afterwards.
					createProductInstanceDataArray[i].getNewProductInstanceData().setServiceAddressData(null);
				}
    	    	newProductInstancePK = productInstanceService.createProductInstance_8(integratorContext, accountPK, subscriptionPK,
    	    			createProductInstanceDataArray[i].getNewProductInstanceData()
    			);

    	    	if (fromLocation=="TRANSFER" ){	    	    		
    	    		addressData =  getCustProductAddress().get(oldProductSeq);
    				if(addressData != null){
	    	    		for(int k=0 ; k < addressData.length; k++ ){
	    	    			if(integratorContext != null && (integratorContext.getExternalAPICallId()!=null)) {
		    	 				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#");
		    	 			}
		    	    		productInstanceService.addProductInstanceAddress_6 (integratorContext, newProductInstancePK, addressData[k]);
	    	    		}
    				}
    	    	}
    			
    		}else if  (createProductInstanceDataArray[i].getNewProductInstanceData().getParentProductInstancePK() != null ) {// with a parent
    			// Parents are matched on product seq only. The first match wins (see the break
    			// below).
    			for(int j=0; j < i; j++){
    				if (createProductInstanceDataArray[i].getNewProductInstanceData().getParentProductInstancePK().getProductSeq() ==
    					productInstanceMappingArray[j].getOldParentProductInstancePK().getProductSeq()){
    					createProductInstanceDataArray[i].getNewProductInstanceData().setParentProductInstancePK(
    							productInstanceMappingArray[j].getNewParentProductInstancePK());
    	    			if(integratorContext != null && ((integratorContext.getExternalAPICallId()!=null))) {
    	    				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$C#");
    	    			}
						oldProductSeq = createProductInstanceDataArray[i].getProductInstancePK().getProductSeq();
						if (fromLocation=="TRANSFER" ){
							createProductInstanceDataArray[i].getNewProductInstanceData().setServiceAddressData(null);
						}
						// A child is created with a null account and is attached through the
						// remapped parent key instead.
						newProductInstancePK = productInstanceService.createProductInstance_8(integratorContext, null, subscriptionPK,
    	   	    			createProductInstanceDataArray[i].getNewProductInstanceData()
    	   			);
						if (fromLocation=="TRANSFER" ){    	    		
							addressData =  getCustProductAddress().get(oldProductSeq);
							if(addressData != null){
			    	    		for(int k=0 ; k < addressData.length; k++ ){
			    	    			if(integratorContext != null && (integratorContext.getExternalAPICallId()!=null)) {
				    	 				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#");
				    	 			}
			    	    			productInstanceService.addProductInstanceAddress_6 (integratorContext, newProductInstancePK, addressData[k]);
			    	    		}
							}
						}
						break;
					}
    			}
    		}

			if (createEventSourceAftrProdCreation ) {
				
				ModifyEventSourceDataPair_6  modifyEventSourceDataPair;
				ModifyEventSourceDataPair_6[] modifyEventSourceDataPairArray = 
											new ModifyEventSourceDataPair_6[modifyEventSourceDataArray.length];
				
				// Construct ModifyEventSourceDataPair array with the new event source data
				for (int il = 0; il < modifyEventSourceDataArray.length; il++) {
					// The name and label are the customer ref followed by the new product seq. For
					// example, ref "C1" and seq 4 give "C14".
					modifyEventSourceDataArray[il].setEventSource(subscriptionPK.getCustomerRef() + Integer.toString(newProductInstancePK.getProductSeq()));
					modifyEventSourceDataArray[il].setEventSourceLabel(subscriptionPK.getCustomerRef() + Integer.toString(newProductInstancePK.getProductSeq()));
					// A null first element means there is no existing event source to replace.
					modifyEventSourceDataPair = new ModifyEventSourceDataPair_6(null, modifyEventSourceDataArray[il]);
					modifyEventSourceDataPairArray[il] = modifyEventSourceDataPair;
				}
				if(integratorContext != null && (integratorContext.getExternalAPICallId()!=null)) {
	 				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#");
	 			}
				getEventSourceService().modifyEventSource_7 (integratorContext, newProductInstancePK,
						modifyEventSourceDataPairArray,
						false
				);
			}

    		// A mapping is stored for every entry so that later children can find their new
    		// parent.
    		ProductInstanceMapping productInstanceMapping = new ProductInstanceMapping(createProductInstanceDataArray[i].getProductInstancePK(), 
    				newProductInstancePK);

    		productInstanceMappingArray[i] = productInstanceMapping;


    		if(createProductInstanceDataArray[i].getOverridePriceDataArray() != null){
    			for(int il=0 ; il < createProductInstanceDataArray[i].getOverridePriceDataArray().length; il++ ){
					if(integratorContext != null && (integratorContext.getExternalAPICallId()!=null)) {
	 					integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#");
	 				}
    				getOverridePriceService().addOverridePrice_2 (integratorContext, newProductInstancePK, createProductInstanceDataArray[i].getOverridePriceDataArray()[il]);
    			}
    		}
    		if(createProductInstanceDataArray[i].getOverrideRateDataArray() != null){
    			for(int il=0 ; il < createProductInstanceDataArray[i].getOverrideRateDataArray().length; il++ ){
					if(integratorContext != null && (integratorContext.getExternalAPICallId()!=null)) {
	 					integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$");
	 				}
    				getOverrideRateService().addOverrideRate_2 (integratorContext, newProductInstancePK, createProductInstanceDataArray[i].getOverrideRateDataArray()[il]);
    			}
    		}
			
			// The new product's start date serves as the transfer or restore date for the
			// attribute history.
			createAttributesData( integratorContext,  fromLocation,  createProductInstanceDataArray[i].getNewProductInstanceData().getStartDtm(),  createProductInstanceDataArray[i].getProductInstancePK(), newProductInstancePK,
					 createProductInstanceDataArray[i].getHistoriedProductInstanceAttrDataArray());
			
    		if (createProductInstanceDataArray[i].getNewProductInstanceData().getNewContractData() != null) {
    			// Terminate the product on the day after the contract end date
    			ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus = new ModifyHistoriedProductInstanceStatus_6();
    			// The status starts one day after the contract end date and has an open end.
    			newModifyHistoriedProductInstanceStatus.setStartDtm(PersisterUtils.addOneDay(
    					createProductInstanceDataArray[i].getNewProductInstanceData().getNewContractData().getEndDat()
    					));
    			newModifyHistoriedProductInstanceStatus.setProductStatus(3);
				newModifyHistoriedProductInstanceStatus.setStatusReasonTxt(
					fromLocation=="TRANSFER"? createProductInstanceDataArray[i].getNewProductInstanceData().getStatusReasonTxt():
						"Terminate product on contract end date after restore."
				);
    			newModifyHistoriedProductInstanceStatus.setEndDtmNbl(Long.MIN_VALUE);
    			ModifyHistoriedProductInstanceStatusPair_6[] pairToInsert = new ModifyHistoriedProductInstanceStatusPair_6[1];
    			pairToInsert[0] = new ModifyHistoriedProductInstanceStatusPair_6(null, 
    					newModifyHistoriedProductInstanceStatus,false, true);
				if(integratorContext != null && (integratorContext.getExternalAPICallId()!=null)) {
					// The product index is appended to the id.
					integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#"+i);
				}
    			getProductInstanceService().modifyHistoriedProductInstanceStatus_7(integratorContext, newProductInstancePK, 
    					pairToInsert,
    					false
    					);
    		}//end if
    	}// end for

		// After a transfer, reapply the later historied statuses of the product instances without new contract data
		if(fromLocation=="TRANSFER"){    		
			// Walks from the last product down and stops at the first one that has new contract
			// data, or at index 1. Index 0 is never visited.
			for(int i = productInstanceMappingArray.length - 1; i> 0 && 
				createProductInstanceDataArray[i].getNewProductInstanceData().getNewContractData() ==null; i--){
				if(createProductInstanceDataArray[i].getHistoriedProductInstanceStatusArray().length > 0){
					// Starts at 1, so the first historied status of each product is not reapplied.
					// Only the later ones are.
					for(int st =1; st < createProductInstanceDataArray[i].getHistoriedProductInstanceStatusArray().length;st++ ) {
						ModifyHistoriedProductInstanceStatusPair_6 pairToInsertForTermination = new ModifyHistoriedProductInstanceStatusPair_6();
						ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus = new ModifyHistoriedProductInstanceStatus_6();
						newModifyHistoriedProductInstanceStatus.setStartDtm(
							createProductInstanceDataArray[i].getHistoriedProductInstanceStatusArray()[st].getStartDtm());
						newModifyHistoriedProductInstanceStatus.setStatusReasonTxt( 
								"Account Transfer|" + createProductInstanceDataArray[i].getAccountPK().getAccountNum()+ "|" + 
								createProductInstanceDataArray[i].getProductInstancePK().getCustomerRef());						
						newModifyHistoriedProductInstanceStatus.setProductStatus(
							createProductInstanceDataArray[i].getHistoriedProductInstanceStatusArray()[st].getProductStatus());
						pairToInsertForTermination.setApplyToProductHierarchyBoo(false);
						
						// The surcharge flag is passed only for status 3. Every other status gets
						// null.
						pairToInsertForTermination.setEarlyTermSurchargeBoo(
								newModifyHistoriedProductInstanceStatus.getProductStatus() == 3 
									? createProductInstanceDataArray[i].getApplyEarlyTerminationSurchargeBoo() : null);
						pairToInsertForTermination.setNewModifyHistoriedProductInstanceStatus(newModifyHistoriedProductInstanceStatus);
						if(integratorContext != null && (integratorContext.getExternalAPICallId()!=null)) {
		 					integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$MPS");
		 				}
						// The mapping's "new" key is the new instance of this product itself, not
						// of a parent.
						getProductInstanceService().modifyHistoriedProductInstanceStatus_7(
							integratorContext, 
							productInstanceMappingArray[i].getNewParentProductInstancePK(), 
							new ModifyHistoriedProductInstanceStatusPair_6[]{ pairToInsertForTermination },
							false);
					}
				}
			}
		}
    		
    }
    
	/**
	 * Returns the remaining contract months: without a transfer date, the term less the months
	 * elapsed since the start; otherwise the months from the transfer date to the contract end.
	 */
	private int reCalculateContractTerm (long contractEndDat, long contractStartDat, 
			long transferDtm, int contractTerm, Connection conn) throws SQLException, ApplicationException {
		PreparedStatement ps = null; 
		ResultSet rs = null;
		int remainingTerm = 0;
		try {

			// The connection passed in is replaced by a new one from the data source.
			conn = getDataSource().getConnection();
			if(transferDtm == Long.MIN_VALUE){
				// The contract term minus the rounded-up months between end and start. For
				// example, a term of 24 and 11.2 months gives 24 - 12 = 12.
				ps = conn.prepareStatement("select ceil(months_between(?,?)) from dual");
				PersisterUtils.setDate ("contractEndDat", ps, 1, contractEndDat);
				PersisterUtils.setDate ("contractStartDat", ps, 2,contractStartDat);
				rs = ps.executeQuery();
				// Only the last row read counts, and the result stays 0 if no row comes back.
				while (rs.next()) {
					remainingTerm = contractTerm - rs.getInt(1);
				}
			}else {			
				// The months from the truncated transfer date to the contract end. Unlike the
				// other branch, this is not rounded up.
				ps = conn.prepareStatement("select (months_between(?,?)) from dual");
				PersisterUtils.setDate ("contractEndDat", ps, 1, contractEndDat);
				PersisterUtils.setDate ("contractStartDat", ps, 2,PersisterUtils.truncate(transferDtm));
				rs = ps.executeQuery(); 
				while (rs.next()) {
					remainingTerm = rs.getInt(1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as an ApplicationException that carries only the message.
			throw new ApplicationException(e.getMessage());
		} finally{	
			try {
				if (rs != null) 
					rs.close();
				if (ps!=null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return remainingTerm;
	}
	// Maps a contract unit code (D, W, M, Y) to its numeric term unit
	private int ConvertContractunits(String contractUnits){
		// An unknown code yields Integer.MIN_VALUE. A null code throws, and matching is
		// case-sensitive.
		int contractTermUnits = Integer.MIN_VALUE ;
		if(contractUnits.equals(new String("D"))){
			contractTermUnits = 0;			
		}
		if(contractUnits.equals(new String ("W"))){
			contractTermUnits = 1;
		}
		if (contractUnits.equals(new String("M"))){
			contractTermUnits = 2;
		}
		if (contractUnits.equals(new String("Y"))){
			contractTermUnits = 3;
		}
		return contractTermUnits;
	}
	// Maps a numeric term unit back to its contract unit code
	private String ConvertContractTermUnits(int contractUnits){
		// Values outside 0..3 yield null. This is the inverse of ConvertContractunits.
		String contractTermUnits = null;
		if(contractUnits == 0){
			contractTermUnits = "D";
		}
		if(contractUnits == 1){
			contractTermUnits = "W";
		}
		if(contractUnits == 2){
			contractTermUnits = "M";
		}
		if(contractUnits == 3){
			contractTermUnits = "Y";
		}
		return contractTermUnits;

	}
	 
}
