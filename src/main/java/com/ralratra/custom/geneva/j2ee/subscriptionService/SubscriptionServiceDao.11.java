package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.DBErrorDetails;
import com.ralratra.geneva.j2ee.ExceptionMapper;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_14;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_20;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.account.QueryAccountResult_19;
import com.ralratra.geneva.j2ee.billingOffer.OfferPK;
import com.ralratra.geneva.j2ee.billingOffer.QuoteBillingOfferCreationResult_2;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.QuerySubscriptionResult_9;
import com.ralratra.geneva.j2ee.subscription.SubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Data access for pay plan change quoting, using connections from the DataSource supplied through
 * JdbcDaoSupport.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {

    /**
     * Selects the tariff id, not the name. The parameters are the plan name, then the catalogue
     * id.
     */
    private String GET_TARIFF_NAME = "select t.tariff_id  from pvtariff6 t  where t.tariff_name = ? and t.catalogue_change_id = ? ";

    
    private String END_CUST_BILLING_OFFER =  "{call rb_custom.cspCustBillingOffer.endCustBillOfferCreation1NC(?)}" ;
	private String DELETE_CUST_BILLING_OFFER =  "{call rb_custom.cspCustBillingOffer.deleteBillingOffer1NC(?)}" ;

	/**
	 * The five parameters are in/out money values in the order the caller binds them.
	 */
	private String MNY_ROUNDING =  "{call rb_custom.cspCustBillingOffer.roundingRule(?,?,?,?,?)}" ;

    private static TraceLog traceLog = new TraceLog(SubscriptionServiceDao.class);


    /**
     * Calculate charges for pay plan add and/or remove request 
     */
    public AdvancePayPlanResult advancePayPlanChangeCalculation(IntegratorContext_1 integratorContext , String subscriptionId, String[] addServicePricePlanNameArray, String[] removeServicePricePlanNameArray, long effectiveDtm) throws ParameterException, ApplicationException {
        if (traceLog.isFineEnabled()) traceLog.traceFine("Entered advancePayPlanChangeCalculation() method of SubscriptionServiceDao.");
        if (traceLog.isFineEnabled()) traceLog.traceFine("InputSusbcription Id is :  "+subscriptionId);
        // Only the case where both arrays are null is rejected. Two empty arrays pass and produce
        // a quote with no added or removed services.
        if (addServicePricePlanNameArray == null && removeServicePricePlanNameArray == null ){
            throw new InvalidParameterCombination("Both addServicePricePlanNameArray and removeServicePricePlanNameArray cannot be null.At least one of the parameter should be supplied as not null.");
        } // end of if ()
        Connection	conn = null;
        ResultSet		rs1	= null;
        ResultSet		rs2	= null;
        PreparedStatement ps1 = null;
        PreparedStatement ps2 = null;
        OfferPK billingOfferPK = null;
        CallableStatement dbCall1 = null ;
        CallableStatement dbCall2 = null ;
        CallableStatement dbCall22 = null ;
        boolean billingOfferEnded = false ;
        double  unpaidSpend  = 0.0;

        try {
            conn = getDataSource().getConnection();

            // The database date is passed on to charge creation alongside effectiveDtm, so both
            // clocks are available to it.
            long systemDtm = getSystemDate(conn);
            SubscriptionPK subscriptionPK = getSubscriptionInstance(subscriptionId,effectiveDtm,conn,false);
            QuerySubscriptionResult_9 querySubscriptionResult =  getSubscriptionService().querySubscription_9(integratorContext, new SubscriptionDataJoin_7(null, new HistoriedSubscriptionDataJoin_7(null, new AccountDataJoin_14(),null,null,null,null,null),null), subscriptionPK, effectiveDtm, Integer.MIN_VALUE);

            AccountPK accountPK = querySubscriptionResult.getSubscriptionData().getHistoriedSubscriptionData().getAccountPK();
            QueryAccountResult_19 queryAccountResult = getAccountService().queryAccount_19(null, new AccountDataJoin_20(), accountPK, effectiveDtm, Integer.MIN_VALUE);

            long nextBillDtm = queryAccountResult.getAccountData().getNextBillDtm();
            long lastBillDtm = queryAccountResult.getAccountData().getLastBillDtmNbl();
            boolean taxReEngineerBoo = queryAccountResult.getAccountData().getTaxReEngineerBoo();
            boolean prePayBoo = queryAccountResult.getAccountData().getPrePayBoo();
            int invoicingCompanyId = queryAccountResult.getAccountData().getInvoicingCoId();

            // The live catalogue is looked up for the account's invoicing company in USD only. All
            // price plan names in this request are resolved against it.
            int liveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(integratorContext, invoicingCompanyId, "USD").getBillingCatalogueId();			

            // Each downstream call sees the external API call id extended by one more "#", so
            // successive calls carry distinct ids. This happens only when the context and its id
            // are both non-null.
            if ( integratorContext != null && integratorContext.getExternalAPICallId() != null ){
                integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#" );; 
            } // end of if ()
            billingOfferPK = getBillingOfferService().startBillingOffer_4(null, 3, new CustomerPK(Integer.MIN_VALUE,subscriptionPK.getCustomerRef()), accountPK, null, null, null, null, null, null, null, false).getBillingOfferPK();

            ArrayList<ProductOTCData> productOTCDataForRemoveService = new ArrayList<ProductOTCData>();
            ArrayList<ProductOTCData> productOTCDataForAddingService = new ArrayList<ProductOTCData>();
            boolean isLinesProductForRecChrg = false;
            boolean isLinesProductForRTPC = false;
            if (removeServicePricePlanNameArray != null && removeServicePricePlanNameArray.length > 0){
                for (int i=0;i<removeServicePricePlanNameArray.length;i++){

                    // A null element aborts the whole request, but earlier elements have already
                    // been processed and the billing offer has already been started.
                    if (removeServicePricePlanNameArray[i] == null ){
                        throw new NullParameterException("Null array element for remove service array");
                    }
                    if ( integratorContext != null && integratorContext.getExternalAPICallId() != null ){
                        integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#" );; 
                    } // end of if ()
                    // Refund data is gathered while the service is still on the subscription. The
                    // service is removed only on the next call, so swapping these two calls
                    // changes what the refund is based on.
                    ArrayList<ProductOTCData> productOTCDataForRemove = createRefundOTCForRTPCProducts(null, accountPK, effectiveDtm, systemDtm, removeServicePricePlanNameArray[i], liveCatalogueId, subscriptionPK,conn);
                    if ( integratorContext != null && integratorContext.getExternalAPICallId() != null ){
                        integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#" );; 
                    } // end of if ()
                    removeServiceFromSubscription(null, subscriptionId, effectiveDtm, removeServicePricePlanNameArray[i], true);
                    productOTCDataForRemoveService.addAll(productOTCDataForRemove);
                } // end of for ()
            }// end of if ()
            if (addServicePricePlanNameArray != null && addServicePricePlanNameArray.length > 0){

                for (int i=0;i<addServicePricePlanNameArray.length;i++){

                    if (addServicePricePlanNameArray[i] == null ){
                        throw new NullParameterException("Null array element for add service array");
                    }
                    if ( integratorContext != null && integratorContext.getExternalAPICallId() != null ){
                        integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#" );; 
                    } // end of if ()
                    // The service is added first because the one-time charge below is built from
                    // the product instance keys this call returns.
                    ProductInstancePK[] productInstancePKArray = addServiceToSubscription(null, subscriptionId, effectiveDtm, addServicePricePlanNameArray[i], "PayPlanChange");
                    if ( integratorContext != null && integratorContext.getExternalAPICallId() != null ){
                        integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#" );; 
                    } // end of if ()
                    ArrayList<ProductOTCData> productOTCDataForAdd = createOneTimeCharge(null, productInstancePKArray, accountPK, effectiveDtm, systemDtm, addServicePricePlanNameArray[i], liveCatalogueId, subscriptionPK,conn);
                    // These flags are sticky: once any added plan name equals "E911" (or "AP_E911"
                    // below) exactly, case-sensitive, the flag stays true for the rest of the
                    // loop.
                    isLinesProductForRecChrg = !isLinesProductForRecChrg?addServicePricePlanNameArray[i].equals("E911"):isLinesProductForRecChrg;
                    isLinesProductForRTPC = !isLinesProductForRTPC?addServicePricePlanNameArray[i].equals("AP_E911"):isLinesProductForRTPC;
                    productOTCDataForAddingService.addAll(productOTCDataForAdd);
                } // end of for ()
            }// end of if ()
            // The offer must be ended before it is quoted. billingOfferEnded is set only once the
            // end call has executed without error.
            dbCall1 = conn.prepareCall(END_CUST_BILLING_OFFER);
            PersisterUtils.setNumber9("billingOfferId",dbCall1,1,billingOfferPK.getBillingOfferId());
            dbCall1.execute();
            billingOfferEnded = true ;

            if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
                integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");;
            } // end of if ()
			
            QuoteBillingOfferCreationResult_2 quoteBillingOfferCreationResult_2 = getBillingOfferService().quoteBillingOfferCreation_2(null, billingOfferPK.getBillingOfferId(), true, true, true, true, Long.MIN_VALUE);

            // The timeout is checked before the success flag so that a timed-out bill gets its own
            // message.
            if (quoteBillingOfferCreationResult_2.getRealtimeBillTimedOutBoo()) {
                throw new ApplicationException("Realtime Bill creation request failed due to Time Out.");
            } 
			
            if (!quoteBillingOfferCreationResult_2.getRealtimeBillSuccessBoo()) {
                throw new ApplicationException("Creation of bill in real time failed.");
            }

            // The bill sequence and version come from the quoted real-time bill, so calculation
            // depends on the quote having succeeded.
            ChargesForPayPlanChange chargesForPayPlanChange = calculateCompleteCharges(productOTCDataForRemoveService,productOTCDataForAddingService, accountPK.getAccountNum(), subscriptionPK.getCustomerRef(),quoteBillingOfferCreationResult_2.getBillSummaryData().getBillSeq(),quoteBillingOfferCreationResult_2.getBillSummaryData().getBillVersion(),billingOfferPK.getBillingOfferId(),liveCatalogueId,effectiveDtm, nextBillDtm, lastBillDtm , taxReEngineerBoo, prePayBoo, isLinesProductForRecChrg, isLinesProductForRTPC,conn);

            if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
                integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");;
            } // end of if ()
            unpaidSpend = getOnlineQueryService().queryAccountBalance_3(null, accountPK).getUnpaidSpend();
            // For example, an unpaid spend of 20.00 and an interim amount owed of 5.50 give 25.50
            // before rounding.
            double amountOwed = unpaidSpend + chargesForPayPlanChange.getInterimAmountOwed();

            AdvancePayPlanResult advancePayPlanResult = new AdvancePayPlanResult();

            //Getting Rouded value for the charges
            dbCall22 = conn.prepareCall(MNY_ROUNDING);
            // The five rounding parameters are both inputs and outputs: each is bound here and
            // registered as an out parameter below, and the procedure returns the rounded value in
            // the same position. Positions 1 to 5 are the add charge, remove refund, add RTPC,
            // remove RTPC and amount owed, so the getDouble calls after execute must keep this
            // mapping.
            PersisterUtils.setNumber20("addServiceMny",dbCall22,1,chargesForPayPlanChange.getTotalChargedForAddingService());
            PersisterUtils.setNumber20("removeServiceMny",dbCall22,2,chargesForPayPlanChange.getTotalRefundedForRemovingService());
            PersisterUtils.setNumber20("addServiceRTPCMny",dbCall22,3,chargesForPayPlanChange.getRealTimePeriodicChargeForAddingService());
            PersisterUtils.setNumber20("removeServiceRTPCMny",dbCall22,4,chargesForPayPlanChange.getRealTimePeriodicChargeForRemovingService());
            PersisterUtils.setNumber20("amountOwed",dbCall22,5,amountOwed);

            PersisterUtils.registerOutBigInt(dbCall22, 1);
            PersisterUtils.registerOutBigInt(dbCall22, 2);
            PersisterUtils.registerOutBigInt(dbCall22, 3);
            PersisterUtils.registerOutBigInt(dbCall22, 4);
            PersisterUtils.registerOutBigInt(dbCall22, 5);
            dbCall22.execute();
            advancePayPlanResult.setAmountOwed(dbCall22.getDouble(5));
            advancePayPlanResult.setRealTimePeriodicChargeForAddingService(dbCall22.getDouble(3));
            advancePayPlanResult.setRealTimePeriodicChargeForRemovingService(dbCall22.getDouble(4));
            advancePayPlanResult.setTotalChargedForAddingService(dbCall22.getDouble(1));
            advancePayPlanResult.setTotalRefundedForRemovingService(dbCall22.getDouble(2));
            return advancePayPlanResult;
        } catch (NoSuchEntityException e) {
            throw new NoSuchEntityException(e.getMessage());
        } catch (ApplicationException e) {
            throw new ApplicationException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApplicationException(e.getMessage());
        }
        finally {
            // An exception thrown here replaces the value returned by the try block and any
            // exception it threw, so a failed delete is what the caller sees.
            try {
                // The billing offer only served to quote the charges, so it is removed again
                if (billingOfferPK != null && dbCall2 == null && billingOfferEnded ) {
                    try {
                        dbCall2 = conn.prepareCall(DELETE_CUST_BILLING_OFFER);
                        PersisterUtils.setNumber9("billingOfferId",dbCall2,1,billingOfferPK.getBillingOfferId());
                        dbCall2.execute();
                    } catch (SQLException e) {
                        e.printStackTrace();
                        ApplicationException appException = ExceptionMapper.classifySQLException(e, Integer.MIN_VALUE);
                        DBErrorDetails errorDetails = appException.getDBErrorDetails();
                        // DB error 99835 is reported with a fixed generic message. Any other SQL
                        // error passes its own message through.
                        if ( errorDetails != null && errorDetails.getNumber() == 99835 ) {
                            throw new ApplicationException("An error has occurred in the system. Please contact your System Administrator.");
                        }
                        else {
                            throw new ApplicationException(e.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new ApplicationException(e.getMessage());
                    }
                } // end of if ()
                if (rs1 != null) {
                    rs1.close();
                }
                if (ps1 != null) {
                    ps1.close();
                }
                if (rs2 != null) {
                    rs2.close();
                }
                if (ps2 != null) {
                    ps2.close();
                }
                if (dbCall1 != null) {
                    dbCall1.close();
                }
                if (dbCall2 != null) {
                    dbCall2.close();
                }
                if (dbCall22 != null) {
                    dbCall22.close();
                }
                if (conn != null) {
                    conn.close();
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                throw new ApplicationException(ex.getMessage());
            }
        }// end of finally
    }

    /**
     * Resolves a price plan name to its tariff id within one catalogue. If no row matches,
     * NoSuchEntityException is thrown. If several match, only the first row is used.
     */
    private int getPricePlanId(String pricePlanName,int theliveCatalogueId, Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException,ParameterException, SQLException, Exception{
        PreparedStatement stmt = null;
        ResultSet rs = null;
        int tariffId = 0;
        try {
            stmt = conn.prepareStatement(GET_TARIFF_NAME);
            PersisterUtils.setVarchar40("pricePlanName", stmt, 1, pricePlanName);
            PersisterUtils.setNumber9("theliveCatalogueId", stmt, 2, theliveCatalogueId);
            rs = stmt.executeQuery();
            if (rs.next()) {
                tariffId = rs.getInt(1);
            } else {
                throw new NoSuchEntityException("Price Plan does not exist.");
            }
            return tariffId;
        } //end of try
        finally {
            try {
                if (rs != null) {
                    rs.close();
                } //end of if()
                if (stmt != null) {
                    stmt.close();
                } //end of if(
            } //end of try
            catch (Exception e) {
                throw e;
            }
        } //end of finally
    }

    /**
     * Returns a two-element list: element 0 is the comma-joined product ids and element 1 the
     * comma-joined product sequences, in row order. For example, rows (101,1) and (102,2) give
     * "101,102" and "1,2". It never returns an empty list, because no rows means
     * NoSuchEntityException. The catalogue id is bound to both of the first two parameters.
     */
    private ArrayList<String> getRTPCProducts(String pricePlanName, int theliveCatalogueId, Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException,ParameterException, SQLException{
        PreparedStatement stmt = null;
        ResultSet rs = null;
        ArrayList<String> stringList = null;
        try {
            stmt = conn.prepareStatement(GET_RTPC_PRODUCT);
            PersisterUtils.setNumber9("theliveCatalogueId", stmt, 1, theliveCatalogueId);
            PersisterUtils.setNumber9("theliveCatalogueId", stmt, 2, theliveCatalogueId);
            PersisterUtils.setVarchar40("pricePlanName", stmt, 3, pricePlanName);
            rs = stmt.executeQuery();
            String productIdList = "";
            String productSeqList   = "";
            if (rs.next()) {
                productIdList = String.valueOf(rs.getInt(1));
                productSeqList  = String.valueOf(rs.getInt(2));
                stringList      = new ArrayList<String>();
                while (rs.next()){
                    productIdList = productIdList+","+rs.getInt(1);
                    productSeqList  = productSeqList+","+rs.getInt(2);
                }
                stringList.add(productIdList);
                stringList.add(productSeqList);
            } else {
                throw new NoSuchEntityException("No RTPC product exist for the given price plan");
            }
            return stringList;
        } //end of try
        finally {
            try
            {
                if (rs != null){
                    stmt.close();
                } //end of if()
                if (stmt != null){
                    stmt.close();
                } //end of if(
            } //end of try
            catch (Exception e) {
                throw new NoSuchEntityException(e.getMessage());
            }
        } //end of finally
    }
    /**
     * productIdList becomes part of the SQL text, followed by a closing parenthesis, so it must be
     * a non-empty comma-separated list of numbers, as in element 0 of getRTPCProducts. The tariff,
     * customer and sequence values are bound twice, once for each half of the statement. When no
     * rows match, an empty string is returned.
     */
    private String getProductInstancesForProrate(int tariffId, String customerRef,int subscProductSeq, String productIdList , Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException,ParameterException, SQLException{
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(GET_PRODUCT_SEQ_FOR_PRORATE_1+productIdList+" )"+GET_PRODUCT_SEQ_FOR_PRORATE_2+productIdList+" ))");

            PersisterUtils.setNumber9("tariffId", stmt, 1, tariffId);
            PersisterUtils.setVarchar20("customerRef", stmt, 2, customerRef);
            PersisterUtils.setNumber9("subscProductSeq", stmt, 3, subscProductSeq);
            PersisterUtils.setNumber9("tariffId", stmt, 4, tariffId);
            PersisterUtils.setVarchar20("customerRef", stmt, 5, customerRef);
            PersisterUtils.setNumber9("subscProductSeq", stmt, 6, subscProductSeq);

            rs = stmt.executeQuery();
            String productSeqList = "";
            if (rs.next()) {
                productSeqList = String.valueOf(rs.getInt(1));
                while (rs.next()){
                    productSeqList = productSeqList+","+rs.getInt(1);
                }
            }
            return productSeqList;
        } //end of try
        finally {
            try
            {
                if (rs != null){
                    stmt.close();
                } //end of if()
                if (stmt != null){
                    stmt.close();
                } //end of if(
            } //end of try
            catch (Exception e) {
                throw new NoSuchEntityException(e.getMessage());
            }
        } //end of finally
    }

}
