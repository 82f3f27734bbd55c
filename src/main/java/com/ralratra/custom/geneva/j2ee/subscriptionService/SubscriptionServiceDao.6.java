package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatusPair_6;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatus_6;
import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceEventTypeData_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Each public method takes its own connection from the data source and closes it in finally. The
 * private helpers use the caller's connection and never close it.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {

  private static TraceLog traceLog = new TraceLog(SubscriptionServiceDao.class);
  
  
	    
      /**
       * Reads the custeventsource rows for one product of the subscription's customer and turns
       * each into ModifyEventSourceData_6, newest end first. The caller owns conn.
       */
      private ModifyEventSourceData_6[] getEventSourcesForProduct(SubscriptionPK subscriptionPK, int productSeq
		 , long dateToCmp, String callFrom, Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException, SQLException
	{
	PreparedStatement  stmt  = null;
    ResultSet          rs    = null;
    ModifyEventSourceData_6[] modifyEventSourceDataNew  = null;

    ArrayList<ModifyEventSourceData_6> modifyEventSourceDataArrayList = new ArrayList<ModifyEventSourceData_6>();
	try{


		// In TRANSFER mode this picks every row still open on or after dateToCmp, including
		// open-ended ones; otherwise it picks only rows whose end equals dateToCmp exactly, to the
		// timestamp.
		String query = "TRANSFER".equals(callFrom)?"select EVENT_SOURCE,EVENT_TYPE_ID,START_DTM,END_DTM,EVENT_SOURCE_LABEL,EVENT_SOURCE_TXT,CREDIT_LIMIT_MNY,RATING_TARIFF_ID,COMPETITOR_RATING_TARIFF_ID,EVENT_DELETION_MODE,MASK_BILL_RULE_ID,MASK_STORE_RULE_ID from custeventsource where customer_ref = ? and product_seq =? and (end_dtm is null or end_dtm >= ?) order by end_dtm desc"
		:"select EVENT_SOURCE,EVENT_TYPE_ID,START_DTM,END_DTM,EVENT_SOURCE_LABEL,EVENT_SOURCE_TXT,CREDIT_LIMIT_MNY,RATING_TARIFF_ID,COMPETITOR_RATING_TARIFF_ID,EVENT_DELETION_MODE,MASK_BILL_RULE_ID,MASK_STORE_RULE_ID from custeventsource where customer_ref = ? and product_seq =? and end_dtm = ? order by end_dtm desc"
					;
		
		stmt= conn.prepareStatement(query);

		
		PersisterUtils.setVarchar20("customerRef", stmt, 1, subscriptionPK.getCustomerRef());
		PersisterUtils.setNumber9("productSeq", stmt, 2, productSeq);
		PersisterUtils.setTimestamp("dateToCmp", stmt, 3, dateToCmp);
		rs = stmt.executeQuery();

		while (rs.next())
		{
			RatingTariffPK ratingTariffPk = null;
			RatingTariffPK competitorRatingTariffPK = null;
			// JDBC getInt returns 0 for SQL NULL, so a null or zero tariff id leaves the key null
			// rather than building a RatingTariffPK of 0.
			if(rs.getInt(8) !=0){
			ratingTariffPk = new RatingTariffPK(PersisterUtils.getIntNbl(rs, 8));
			}
			if(rs.getInt(9) !=0){
			competitorRatingTariffPK = new RatingTariffPK(PersisterUtils.getIntNbl(rs, 9));
			}

			String eventSource = PersisterUtils.getString(rs, 1);
			int eventTypeId = PersisterUtils.getInt(rs, 2);
			long startDtm = PersisterUtils.getTimestamp(rs,3);
			long endDtmNbl = PersisterUtils.getTimestampNbl(rs,4);
			String eventSourceLabel = PersisterUtils.getString(rs, 5);
			String eventSourceText = PersisterUtils.getString(rs, 6);
			long creditLimitMny = PersisterUtils.getLongNbl(rs,7);
			int eventDeletionModeNbl = PersisterUtils.getIntNbl(rs,10);
			int maskBillRuleIdNbl = PersisterUtils.getIntNbl(rs,11);
			int maskStoreRuleIdNbl = PersisterUtils.getIntNbl(rs,12);


		    modifyEventSourceDataArrayList.add(new ModifyEventSourceData_6(eventSource,eventTypeId,startDtm,endDtmNbl,
		    		eventSourceLabel,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK,false,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl));

		}
		// No matching rows yields null, not an empty array, so callers must check for null.
		if (modifyEventSourceDataArrayList.size() != 0 )
		{
		modifyEventSourceDataNew = new ModifyEventSourceData_6[modifyEventSourceDataArrayList.size()];
		modifyEventSourceDataNew = modifyEventSourceDataArrayList.toArray(modifyEventSourceDataNew);
		}
	  }
	finally
	  {
	       // An exception thrown here replaces any exception already leaving the try block, so a
	       // close failure can hide the original query error.
	       try
	       {
	            if(rs != null)
	            {
	                 rs.close();
	            }
	            if(stmt != null)
	            {
	                 stmt.close ();
	            }
	       }
	       catch ( Exception e )
	       {
	    	   	e.printStackTrace();
	            throw new ApplicationException(e.getMessage());
	       }
	  }

	return modifyEventSourceDataNew;
}
      
      
      /**
       * Reads the custproducteventtypes rows for one product of the subscription's customer and
       * turns each into NewProductInstanceEventTypeData_6. The caller owns conn.
       */
      private NewProductInstanceEventTypeData_6[] getEventTypesForProduct(SubscriptionPK subscriptionPK, int productSeq
				 , long subsTermDate, String callFrom, Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException, SQLException
	{
	PreparedStatement  stmt  = null;
	ResultSet          rs    = null;

	NewProductInstanceEventTypeData_6[]  productInstanceEventTypeData = null;
	
	ArrayList<NewProductInstanceEventTypeData_6> productInstanceEventTypeDataArrayList = new ArrayList<NewProductInstanceEventTypeData_6>();
		try{


			// Unlike event sources, this compares whole days: trunc(?) drops the time of day, and
			// the TRANSFER and exact-match modes otherwise mirror getEventSourcesForProduct.
			String query = "TRANSFER".equals(callFrom)?"select EVENT_TYPE_ID,START_DAT,END_DAT,DEFAULT_RATING_TARIFF_ID,DEFAULT_CMP_RATING_TARIFF_ID,ITEMISATION_MNY,ITEMISATION_ORDER_ID,MASK_BILL_RULE_ID,MASK_STORE_RULE_ID,EVENT_DELETION_MODE from custproducteventtypes where customer_ref = ? and product_seq =? and (end_dat is null or end_dat >= trunc(?)) order by end_dat desc"
				:"select EVENT_TYPE_ID,START_DAT,END_DAT,DEFAULT_RATING_TARIFF_ID,DEFAULT_CMP_RATING_TARIFF_ID,ITEMISATION_MNY,ITEMISATION_ORDER_ID,MASK_BILL_RULE_ID,MASK_STORE_RULE_ID,EVENT_DELETION_MODE from custproducteventtypes where customer_ref = ? and product_seq =? and end_dat = trunc(?) order by end_dat desc"
				;
			
			stmt= conn.prepareStatement(query);
			

			PersisterUtils.setVarchar20("customerRef", stmt, 1, subscriptionPK.getCustomerRef());
			PersisterUtils.setNumber9("productSeq", stmt, 2, productSeq);
			PersisterUtils.setDate("subsTermDate", stmt, 3, subsTermDate);
			rs = stmt.executeQuery();

			while (rs.next())
			{
				RatingTariffPK defaultRatingTariffPK = null;
				RatingTariffPK defaultCmpRatingTariffPK = null;
				// As with event sources, a null or zero tariff id maps to a null key.
				if(rs.getInt(4) !=0){
				defaultRatingTariffPK = new RatingTariffPK(PersisterUtils.getIntNbl(rs, 4));
				}
				if(rs.getInt(5) !=0){
				defaultCmpRatingTariffPK = new RatingTariffPK(PersisterUtils.getIntNbl(rs, 5));
				}
				
				int eventTypeId = PersisterUtils.getInt(rs,1);
				long startDat = PersisterUtils.getDate(rs, 2);
				long endDatNbl = PersisterUtils.getDateNbl(rs,3);
				long itemisationMnyNbl = PersisterUtils.getLongNbl(rs,6);
				int itemisationOrderIdNbl = PersisterUtils.getIntNbl(rs,7);
				int maskBillRuleIdNbl = PersisterUtils.getIntNbl(rs,8);
				int maskStoreRuleIdNbl = PersisterUtils.getIntNbl(rs,9);
				int eventDeletionModeNbl = PersisterUtils.getIntNbl(rs,10);
				

			    productInstanceEventTypeDataArrayList.add(new NewProductInstanceEventTypeData_6(eventTypeId,startDat,endDatNbl,defaultRatingTariffPK,
			    		defaultCmpRatingTariffPK,itemisationMnyNbl,itemisationOrderIdNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl,eventDeletionModeNbl));

			}
			// No matching rows yields null, not an empty array.
			if (productInstanceEventTypeDataArrayList.size() != 0 )
			{
			productInstanceEventTypeData = new NewProductInstanceEventTypeData_6[productInstanceEventTypeDataArrayList.size()];
			productInstanceEventTypeData = productInstanceEventTypeDataArrayList.toArray(productInstanceEventTypeData);
			}
		  }
		finally
		  {
		       try
		       {
		            if(rs != null)
		            {
		                 rs.close();
		            }
		            if(stmt != null)
		            {
		                 stmt.close ();
		            }
		       }
		       catch ( Exception e )
		       {
		    	   	  e.printStackTrace();
		              throw new ApplicationException(e.getMessage());
		       }
		  }

		return productInstanceEventTypeData;
	}
	      
      
   /* 
    * This method allows you to add products to an existing subscription
    * @param subscriptionId representing the subscription identifer , ActivationDate, PricePlanName, SalesPersonId.
    * @return ProductInstancePK[] represents the product service details.
    */
      public ProductInstancePK[] addServiceToSubscription(IntegratorContext_1 integratorContext,String SubscriptionId, long ActivationDate,  String  PricePlanName,  String  SalesPersonId  ) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException
      {
		SubscriptionPK   subscriptionPK =  null;
		ProductInstancePK[] productInstancePKarray = null;

		// Empty names are rejected before any connection is opened.
		if(PricePlanName.length()==0){
		throw new ParameterException("Invalid price plan name ");
		}
		if(SalesPersonId.length()==0){
		throw new ParameterException("Invalid sales person id ");
		}
		
		if (traceLog.isFineEnabled())
		      {
		          traceLog.traceFine("Entered addServiceTosubscription method" );
		      }
		     Connection  connection = null;
		     
		      try
		      {
		      // A single connection serves both the subscription lookup and the service creation,
		      // and it is closed in finally on every path.
		      connection  = getDataSource().getConnection();  
		      subscriptionPK  = getSubscriptionInstance(SubscriptionId, ActivationDate,connection,false);
		      
			  productInstancePKarray = getServicesForPricePlan(integratorContext, subscriptionPK, PricePlanName, ActivationDate, SalesPersonId, connection);
		      }
		      catch (NoSuchEntityException e)
		      {
		    	  throw new NoSuchEntityException(e.getMessage());
		      }
	          catch (ParameterException e)
		      {
	        	  throw new ParameterException(e.getMessage());
		      }
		      catch (ApplicationException e)
		      {                     
		    	  throw new ApplicationException(e.getMessage());
		      }
		      catch (Exception e)
		      {
		    	  e.printStackTrace();
		    	  throw new ApplicationException(e.getMessage());
		      }
		      finally
		      {
		    	 try
		    	 {			   
		    		if (connection  != null) 
		    		{	    		
		    			connection.close();
		    		}
		    	 }
		    	 catch (Exception e)
		    	 {
		    		 e.printStackTrace();
		    		 throw new ApplicationException(e.getMessage());
		    	 }
		      }
		      return productInstancePKarray;
      }
       
   
   /*
    * This method enables a Contract/SLA to be removed from a subscription.
    * @param subscriptionId representing the subscription identifer , terminationDtm, pricePlanName, earlyTerminationSurChargeWaiver.
    */
   public void removeServiceFromSubscription(IntegratorContext_1 integratorContext,String subscriptionId,long terminationDtm,String pricePlanName,Boolean earlyTerminationSurChargeWaiver
		   ) throws ApplicationException, ParameterException
   {
	      // Ends every product under the price plan at terminationDtm, then updates or ends its
	      // contract unless the customer is under a billing offer.
	      Connection  connection = null;
	      SubscriptionPK  subscriptionPK  =  null;
	      // A null waiver means the surcharge applies; TRUE waives it and FALSE keeps it.
	      boolean earlyTerminationSurchargeBoo = true;
	      if(earlyTerminationSurChargeWaiver!=null) earlyTerminationSurchargeBoo=!earlyTerminationSurChargeWaiver;
	      try
	      {
	      connection  = getDataSource().getConnection();  
	      subscriptionPK  =  getSubscriptionInstance(subscriptionId, terminationDtm,connection,false);
	     
	      
	      ProductInstanceStatusData[] productInstanceStatusDataArray = getAllServiceForSubscriptionWithPricePlanName(integratorContext, subscriptionPK, pricePlanName,terminationDtm, connection);
	      
	      // Looked up once per call; when the customer is under a billing offer, the contract
	      // steps below are skipped for every product.
	      boolean billingOfferOn = isCustUnderBillingOffer(subscriptionPK.getCustomerRef(), connection);
	      
	      for (int i = 0; i < productInstanceStatusDataArray.length; i++) {
			  //Special Handling for upcoming termination , rather than old terminate date, we switching it to new termination date
			  if(productInstanceStatusDataArray[i].getProductStatus().equals("TX")){
				  ModifyHistoriedProductInstanceStatus_6  oldModifyHistoriedProductInstanceStatusDel = new ModifyHistoriedProductInstanceStatus_6();
				  oldModifyHistoriedProductInstanceStatusDel.setStartDtm(productInstanceStatusDataArray[i].getEffectiveDtm());
				  oldModifyHistoriedProductInstanceStatusDel.setProductStatus(3);
				  oldModifyHistoriedProductInstanceStatusDel.setStatusReasonTxt(productInstanceStatusDataArray[i].getStatusReasonTxt());
		
				  ModifyHistoriedProductInstanceStatus_6  newModifyHistoriedProductInstanceStatusDel = new ModifyHistoriedProductInstanceStatus_6();
				  newModifyHistoriedProductInstanceStatusDel.setStartDtm(terminationDtm);
				  newModifyHistoriedProductInstanceStatusDel.setProductStatus(3);
		      String addInfoReason = "Move Termination Date as part of Remove Service.";;
				  newModifyHistoriedProductInstanceStatusDel.setStatusReasonTxt(addInfoReason);
				  ModifyHistoriedProductInstanceStatusPair_6 modifyHistoriedProductInstanceStatusPairDel = 
				  new ModifyHistoriedProductInstanceStatusPair_6(oldModifyHistoriedProductInstanceStatusDel, newModifyHistoriedProductInstanceStatusDel, earlyTerminationSurchargeBoo, true);
				  
				  // The context is changed in place, so suffixes pile up across iterations: id "A"
				  // becomes "A$0" at i=0, then "A$0#1" at i=1.
				  if(integratorContext != null && integratorContext.getExternalAPICallId() != null) {
						 integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$"+i);
					 } 
				  getProductInstanceService().modifyHistoriedProductInstanceStatus_7(integratorContext,productInstanceStatusDataArray[i].getProductInstancePK(),
				  new ModifyHistoriedProductInstanceStatusPair_6[]{modifyHistoriedProductInstanceStatusPairDel}, false);
			  
			  } else {
				  // Products not in TX get a new status row starting at terminationDtm.
				  ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus = new ModifyHistoriedProductInstanceStatus_6();
				  newModifyHistoriedProductInstanceStatus.setStartDtm(terminationDtm);
				  newModifyHistoriedProductInstanceStatus.setProductStatus(3);
		      String addInfoReason = "Remove Service.";;
			  newModifyHistoriedProductInstanceStatus.setStatusReasonTxt(addInfoReason);	
				  newModifyHistoriedProductInstanceStatus.setEndDtmNbl(Long.MIN_VALUE);

				  // Uses "#" here and "$" in the other branch, so the id shows which branch
				  // handled each product.
				  if(integratorContext != null && integratorContext.getExternalAPICallId() != null) {
						 integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#"+i);
				  }

				  // With no old status given, the pair carries only the new status row.
				  ModifyHistoriedProductInstanceStatusPair_6 pairToInsert = new ModifyHistoriedProductInstanceStatusPair_6(null, newModifyHistoriedProductInstanceStatus, earlyTerminationSurchargeBoo, true);

				  getProductInstanceService().modifyHistoriedProductInstanceStatus_7(integratorContext,productInstanceStatusDataArray[i].getProductInstancePK(), new ModifyHistoriedProductInstanceStatusPair_6[] {pairToInsert}, false);
			}
			
			if(!billingOfferOn) {
				// A trunc'd termination date updates the contract; any other date terminates it
				if (PersisterUtils.truncate(terminationDtm)==terminationDtm) {
					modifyCustomerContractWrapper(productInstanceStatusDataArray[i].getProductInstancePK(), terminationDtm, 
							earlyTerminationSurchargeBoo, connection, false, integratorContext);
				}else{
					terminateContract(new ProductInstancePK[]{productInstanceStatusDataArray[i].getProductInstancePK()}, 
								earlyTerminationSurchargeBoo, terminationDtm, connection, integratorContext);
				}
			}
		}

	      } 
	      catch (NoSuchEntityException e)
	      {
	    	  throw new NoSuchEntityException(e.getMessage());
	      }
	      catch (ApplicationException e)
	      {                     
	    	  throw new ApplicationException(e.getMessage());
	      }
	      catch (Exception e)
	      {
	    	  e.printStackTrace();
	    	  throw new ApplicationException(e.getMessage());
	      }
	      finally
	      {
	    	 try
	    	 {			   
	    		if (connection  != null) 
	    		{	    		
	    			connection.close();
	    		}
	    	 }
	    	 catch (SQLException e)
	    	 {
	    		 e.printStackTrace();
	    		 throw new ApplicationException(e.getMessage());
	    	 }
	      }
	   
   }
   
   
   /*
    * This method sets the products under the subscription to expire at the specified terminationDtm.
    * @param subscriptionId representing the subscription identifer .
    */
   public void setExpirationDateOnProductsUnderSubscription(IntegratorContext_1 integratorContext,String subscriptionId,
		   long terminationDtm,Boolean earlyTerminationSurChargeWaiver
		  ) throws ApplicationException, ParameterException
   {
	   try{
		   // The same terminationDtm is passed for both date arguments of the internal method.
		   setExpirationDateOnProductsUnderSubscriptionInternal(integratorContext, subscriptionId, terminationDtm, terminationDtm, earlyTerminationSurChargeWaiver);
	   } catch (NoSuchEntityException e)
	      {
	    	  throw new NoSuchEntityException(e.getMessage());
	      }
	      catch (ApplicationException e)
	      {                     
	    	  throw new ApplicationException(e.getMessage());
	      }
	      catch (Exception e)
	      {
	    	  e.printStackTrace();
	    	  throw new ApplicationException(e.getMessage());
	      }
   }
}
