package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_14;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.billingTariff.BillingTariffPK;
import com.ralratra.geneva.j2ee.budgetCentre.BudgetCentrePK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.contract.r5_1.NewContractData;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.product.ProductAttrPK;
import com.ralratra.geneva.j2ee.product.ProductPK;
import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceData_8;
import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceEventTypeData_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAttrData;
import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeDataJoin;
import com.ralratra.geneva.j2ee.subscriptionType.r5_3.SubscriptionTypeAttributeDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;

import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Spring JDBC DAO that assembles product-instance data for a subscription's price plan and
 * computes contract end dates through a database function.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {

    private static TraceLog traceLog = new TraceLog(SubscriptionServiceDao.class);

    /**
     * Returns each event type of a product with its itemisation order. The outer join keeps event
     * types that have no itemisation order, with NULL in the second column.
     */
    private String GET_PRODUCT_EVENT_TYPE = "select event_type_id, itemisation_order_id from producthaseventtype "
            + "left outer join itemisationorder using (event_type_id) " + "where product_id = ?";
    /**
     * Looks up the product's sub-id for the 50_50_VIOLATION_INDICATOR attribute.
     */
    private String GET_PRODUCT_ATTRIBUTE = "select PRODUCT_ATTRIBUTE_SUBID from productattribute where ATTRIBUTE_BILL_NAME='50_50_VIOLATION_INDICATOR' "
            + "and product_id = ?";

    /**
     * Builds one product instance per row that the price plan returns at ActivationDate, then
     * creates all of them through createProductAndChild. When PricePlanName is null, no products
     * are built and an empty array is passed on. When the plan gives no rows,
     * NoSuchEntityException is thrown. Integer.MIN_VALUE and Long.MIN_VALUE mark "not set"
     * throughout.
     */
    private ProductInstancePK[] getServicesForPricePlan(IntegratorContext_1 integratorContext,
                                                        SubscriptionPK subscriptionPK, String PricePlanName, long ActivationDate, String salesPersonId, Connection connection)
            throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException,
            SQLException, RemoteException, Exception {
        if (traceLog.isFineEnabled()) {
            traceLog.traceFine("Entered getSubscriptionInstance private method");
        }

        PreparedStatement stmt = null;
        PreparedStatement stmt1 = null;
        PreparedStatement stmt2 = null;
        PreparedStatement stmt3 = null;

        ResultSet rs = null;
        ResultSet rs1 = null;
        ResultSet rs2 = null;
        ResultSet rs3 = null;

        NewProductInstanceData_8 newProductInstanceData = null;
        ProductInstancePK[] productArray = null;
        int invoicingCompanyId = Integer.MIN_VALUE;
        ProductPK productPK = null;

        ProductParentProductData[] parentproductDataArray = null;

        try {
            // querySubscription
            SubscriptionData_7 susbcriptionData = getSubscriptionService().querySubscription_9(integratorContext,
                    new SubscriptionDataJoin_7(null,
                            new HistoriedSubscriptionDataJoin_7(null, new AccountDataJoin_14(), null, null, null,
                                    null, null),
                            null),
                    subscriptionPK, ActivationDate, Integer.MIN_VALUE).getSubscriptionData();

            // queryHistoriedSubscriptionData
            HistoriedSubscriptionData_7[] historiedSubscriptionDataArray =
                    getSubscriptionService().queryHistoriedSubscriptionData_6(integratorContext, subscriptionPK,
                            ActivationDate, ActivationDate, Long.MIN_VALUE, new HistoriedSubscriptionDataJoin_7(),
                            Integer.MIN_VALUE);

            // Account data is populated only because the querySubscription join includes
            // AccountDataJoin_14.
            invoicingCompanyId = susbcriptionData.getHistoriedSubscriptionData().getAccountData().getInvoicingCoId();

            // queryLiveBillingCatalogueByIcoCurrency
            int theliveCatalogueId = getBillingTariffService()
                    .queryLiveBillingCatalogueByIcoCurrency_6(integratorContext, invoicingCompanyId, "USD")
                    .getBillingCatalogueId();

            // queryHistoriedSubscriptionAttributes
            HistoriedSubscriptionAttributeData[][] historiedSubscriptionAttributeDataArray =
                    getSubscriptionService()
                            .queryHistoriedSubscriptionAttributes_5_3(
                                    new HistoriedSubscriptionAttributeDataJoin(
                                            new SubscriptionTypeAttributeDataJoin()),
                                    subscriptionPK, null, ActivationDate, Long.MIN_VALUE, Integer.MIN_VALUE);

            // Only the first historied row is used. An empty result throws
            // ArrayIndexOutOfBoundsException here.
            int cpsId = historiedSubscriptionDataArray[0].getCPSId();
            ContactPK contactPK = historiedSubscriptionDataArray[0].getSubscriptionContactPK();
            BudgetCentrePK budgetCentrePK = historiedSubscriptionDataArray[0].getBudgetCentrePK();
            AccountPK accountPK = historiedSubscriptionDataArray[0].getAccountPK();
            String taxExemptRef = historiedSubscriptionDataArray[0].getTaxExemptRef();
            String taxExemptTxt = historiedSubscriptionDataArray[0].getTaxExemptTxt();
            ArrayList<ProductParentProductData> productParentList = new ArrayList<ProductParentProductData>();

            boolean isCustomerUnderBillingOffer = isCustUnderBillingOffer(subscriptionPK.getCustomerRef(), connection);
            if (PricePlanName != null) {
                stmt = connection.prepareStatement(GET_PRODUCT_DATA);

                // The binding order must match the query's placeholders: catalogue id at 1 and 9,
                // plan name at 2, activation date at 3 through 8.
                PersisterUtils.setNumber9("theliveCatalogueId", stmt, 1, theliveCatalogueId);
                PersisterUtils.setVarchar40("PricePlanName", stmt, 2, PricePlanName);
                PersisterUtils.setTimestamp("ActivationDate", stmt, 3, ActivationDate);
                PersisterUtils.setTimestamp("ActivationDate", stmt, 4, ActivationDate);
                PersisterUtils.setTimestamp("ActivationDate", stmt, 5, ActivationDate);
                PersisterUtils.setTimestamp("ActivationDate", stmt, 6, ActivationDate);
                PersisterUtils.setTimestamp("ActivationDate", stmt, 7, ActivationDate);
                PersisterUtils.setTimestamp("ActivationDate", stmt, 8, ActivationDate);
                PersisterUtils.setNumber9("theliveCatalogueId", stmt, 9, theliveCatalogueId);
                rs = stmt.executeQuery();

                while (rs.next()) {
                    productPK = new ProductPK(rs.getInt(1));
                    BillingTariffPK billingTariffPK = new BillingTariffPK(rs.getInt(2));
                    // getInt returns 0 for SQL NULL, so a zero term is treated as absent.
                    int contractTerm = rs.getInt(3) == 0 ? Integer.MIN_VALUE : rs.getInt(3);
                    String contractTermUnits = rs.getString(4);

                    // A parent product id of 0 (or NULL) becomes Integer.MIN_VALUE, meaning no
                    // parent.
                    int parentProductId = rs.getInt(6) == 0 ? Integer.MIN_VALUE : rs.getInt(6);
                    String EventSourceType = rs.getString(5);

                    NewContractData contractData = null;
                    // A contract is only attached when the customer is not under a billing offer
                    // and both term and units are present.
                    if (!isCustomerUnderBillingOffer && contractTerm != Integer.MIN_VALUE
                            && contractTermUnits != null) {

                        long endDate =
                                calculateNaturalEndDate(connection, new Date(ActivationDate), contractTerm, contractTermUnits);
                        contractData = new NewContractData(
                                2,
                                ActivationDate,
                                endDate,
                                contractTerm,
                                ConvertContractunits(contractTermUnits),
                                null, null, null, null, salesPersonId, null);
                    }

                    stmt1 = connection.prepareStatement(GET_PRODUCT_EVENT_TYPE);
                    PersisterUtils.setNumber9("productId", stmt1, 1, productPK.getProductId());

                    rs1 = stmt1.executeQuery();

                    String EventSourceVal = null;
                    RatingTariffPK ratingTariffPK = null;
                    ModifyEventSourceData_6[] eventSrcDataArray = null;
                    NewProductInstanceEventTypeData_6[] eventTypeDataArray = null;
                    ArrayList<NewProductInstanceEventTypeData_6> EventTypeList =
                            new ArrayList<NewProductInstanceEventTypeData_6>();
                    ArrayList<ModifyEventSourceData_6> EventSrcList = new ArrayList<ModifyEventSourceData_6>();
                    ArrayList<ModifyEventSourceData_6> EventSrcListTemp = new ArrayList<ModifyEventSourceData_6>();

                    // If the product needs an event source, collect it from the subscription attributes
                    if (EventSourceType != null && historiedSubscriptionAttributeDataArray != null
                            && historiedSubscriptionAttributeDataArray.length != 0) {
                        // Scans every subscription attribute. An attribute whose bill name equals
                        // the product's event source type and that has a value becomes an event
                        // source. Its start is clamped to no earlier than ActivationDate. Its end
                        // is one second before the attribute's up-to date, so an up-to date of
                        // 1,700,000,000,000 gives 1,699,999,999,000. Long.MIN_VALUE keeps it
                        // open-ended.
                        for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
                            for (int k = 0; k < historiedSubscriptionAttributeDataArray[i].length; k++) {
                                String billName =
                                        historiedSubscriptionAttributeDataArray[i][k].getSubscriptionTypeAttributeData()
                                                .getAttributeBillName();
                                String attributeValue = historiedSubscriptionAttributeDataArray[i][k]
                                        .getAttributeValue();
                                EventSourceVal = attributeValue;
                                if (billName.equals(EventSourceType) && attributeValue != null) {
                                    long startDat = historiedSubscriptionAttributeDataArray[i][k].getStartDat()
                                            < ActivationDate ? ActivationDate
                                            : historiedSubscriptionAttributeDataArray[i][k].getStartDat();
                                    ModifyEventSourceData_6 eventSrcData1 = new ModifyEventSourceData_6(attributeValue,
                                            Integer.MIN_VALUE, startDat,
                                            historiedSubscriptionAttributeDataArray[i][k]
                                                    .getUpToDatNbl() == Long.MIN_VALUE ? Long.MIN_VALUE
                                                    : historiedSubscriptionAttributeDataArray[i][k].getUpToDatNbl()
                                                    - 1000,
                                            attributeValue, null, Long.MIN_VALUE, null, null, false, Integer.MIN_VALUE,
                                            Integer.MIN_VALUE, Integer.MIN_VALUE);

                                    EventSrcListTemp.add(eventSrcData1);
                                }
                                // A matching bill name with no event source collected so far is
                                // fatal, except for IMSI, which may lack a value.
                                if (billName.equals(EventSourceType) && EventSrcListTemp.size() == 0
                                        && !(EventSourceType.equals("IMSI"))) {
                                    throw new NoSuchEntityException(
                                            EventSourceType + " value is not available under subscription product ");
                                }
                                // For PRODPK the event source value is the literal type name, and
                                // it is taken from the SUB_ID attribute's dates.
                                if (EventSourceType.equals("PRODPK") && billName.equals("SUB_ID")) {
                                    long startDat = historiedSubscriptionAttributeDataArray[i][k].getStartDat()
                                            < ActivationDate ? ActivationDate
                                            : historiedSubscriptionAttributeDataArray[i][k].getStartDat();
                                    ModifyEventSourceData_6 eventSrcData1 = new ModifyEventSourceData_6(EventSourceType,
                                            Integer.MIN_VALUE, startDat,
                                            historiedSubscriptionAttributeDataArray[i][k]
                                                    .getUpToDatNbl() == Long.MIN_VALUE ? Long.MIN_VALUE
                                                    : historiedSubscriptionAttributeDataArray[i][k].getUpToDatNbl()
                                                    - 1000,
                                            EventSourceType, null, Long.MIN_VALUE, null, null, false, Integer.MIN_VALUE,
                                            Integer.MIN_VALUE, Integer.MIN_VALUE);

                                    EventSrcListTemp.add(eventSrcData1);
                                }
                            }
                        }
                    }

                    int eventtypeId = Integer.MIN_VALUE;
                    int itemisationOrderId = Integer.MIN_VALUE;
                    // Loops over each event type of the product. Its rating tariff is found by
                    // name pattern "<eventTypeId>_%", so event type 42 searches "42_%". More than
                    // one matching tariff throws. With none, ratingTariffPK keeps whatever an
                    // earlier event type set, or stays null.
                    while (rs1.next()) {
                        eventtypeId = PersisterUtils.getInt(rs1, 1);
                        itemisationOrderId = PersisterUtils.getIntNbl(rs1, 2);

                        stmt2 = connection.prepareStatement(GET_RATING_TARIFF);
                        PersisterUtils.setNumber9("BillingTariffId", stmt2, 1, billingTariffPK.getBillingTariffId());
                        PersisterUtils.setNumber9("theliveCatalogueId", stmt2, 2, theliveCatalogueId);
                        PersisterUtils.setVarchar40("RatingTariffName", stmt2, 3,
                                Integer.toString(eventtypeId) + "_%");
                        rs2 = stmt2.executeQuery();

                        int checkRowCount = 0;
                        while (rs2.next()) {
                            checkRowCount += 1;
                            ratingTariffPK = new RatingTariffPK(rs2.getInt(1));
                            if (checkRowCount != 1)
                                throw new NoSuchEntityException(
                                        "Only one Rating Tariff should be configured for an event type.");
                        }

                        NewProductInstanceEventTypeData_6 eventTypeData = new NewProductInstanceEventTypeData_6(
                                eventtypeId, ActivationDate, Long.MIN_VALUE, null, null,
                                itemisationOrderId == Integer.MIN_VALUE ? Long.MIN_VALUE : 0, itemisationOrderId,
                                Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);

                        EventTypeList.add(eventTypeData);
                        // Each collected event source is tagged with the current event type and
                        // its rating tariff before being added to the final list.
                        for (int i = 0; i < EventSrcListTemp.size(); i++) {
                            ModifyEventSourceData_6 eventSrcData = EventSrcListTemp.get(i);
                            eventSrcData.setRatingTariffPK(ratingTariffPK);
                            eventSrcData.setEventTypeId(eventtypeId);
                            EventSrcList.add(eventSrcData);
                        }
                    }

                    // Event type and event source arrays are only built when the product has at
                    // least one event type. Otherwise both stay null in the instance data.
                    if (eventtypeId != Integer.MIN_VALUE) {
                        // An event-generating product must have produced an event source, unless
                        // its source type is IMSI.
                        if (EventSourceType != null && !EventSourceType.equals("IMSI") && EventSrcList.size() == 0) {
                            throw new NoSuchEntityException(
                                    "Tariff attribute configuration is missing for the event generating product ");
                        }

                        if (ratingTariffPK == null) {
                            throw new NoSuchEntityException("Rating tariff is not configured for event generating product");
                        }

                        eventTypeDataArray = new NewProductInstanceEventTypeData_6[EventTypeList.size()];
                        eventTypeDataArray = (NewProductInstanceEventTypeData_6[]) EventTypeList
                                .toArray(eventTypeDataArray);
                        eventSrcDataArray = new ModifyEventSourceData_6[EventSrcList.size()];
                        eventSrcDataArray = (ModifyEventSourceData_6[]) EventSrcList.toArray(eventSrcDataArray);
                    }

                    // Find the product's attribute id for the 50_50_VIOLATION_INDICATOR attribute
                    stmt3 = connection.prepareStatement(GET_PRODUCT_ATTRIBUTE);
                    PersisterUtils.setNumber9("productId", stmt3, 1, productPK.getProductId());
                    rs3 = stmt3.executeQuery();
                    int attributeSubID5050 = Integer.MIN_VALUE;
                    // Only the first row is used. If the product has no such attribute, the id
                    // stays Integer.MIN_VALUE.
                    if (rs3.next()) {
                        attributeSubID5050 = rs3.getInt(1);
                    }

                    NewProductInstanceAttrData[] productAttrDataArray = null;
                    ArrayList<NewProductInstanceAttrData> productAttributeList =
                            new ArrayList<NewProductInstanceAttrData>();
                    // Every instance gets attribute sub-id 7 carrying salesPersonId.
                    NewProductInstanceAttrData productAttributeData =
                            new NewProductInstanceAttrData(ActivationDate,
                                    new ProductAttrPK(productPK.getProductId(), 7), salesPersonId);
                    productAttributeList.add(productAttributeData);

                    // The 50_50 violation indicator is defaulted to "N" only for products that
                    // define that attribute.
                    if (attributeSubID5050 != Integer.MIN_VALUE) {
                        NewProductInstanceAttrData productAttributeData1 =
                                new NewProductInstanceAttrData(ActivationDate,
                                        new ProductAttrPK(productPK.getProductId(), attributeSubID5050), "N");

                        productAttributeList.add(productAttributeData1);
                    }

                    productAttrDataArray = new NewProductInstanceAttrData[productAttributeList.size()];
                    productAttrDataArray = (NewProductInstanceAttrData[]) productAttributeList
                            .toArray(productAttrDataArray);

                    newProductInstanceData = new NewProductInstanceData_8(eventSrcDataArray, null, productAttrDataArray,
                            contactPK, budgetCentrePK, null, taxExemptRef, taxExemptTxt, 1, Integer.MIN_VALUE,
                            Integer.MIN_VALUE, null, eventTypeDataArray, contractData, null, productPK, ActivationDate,
                            Long.MIN_VALUE, 0, "ProductCreation", null, cpsId, billingTariffPK, null, null, null, null,
                            null);

                    ProductParentProductData parentProdData =
                            new ProductParentProductData(parentProductId, newProductInstanceData);

                    // add newProductInstanceData to list
                    productParentList.add(parentProdData);
                }

                // productPK stays null only when the price-plan query returned no rows.
                if (productPK == null) {
                    throw new NoSuchEntityException(
                            "No products and price plan available for the given price plan name on activation date");
                }
            }
            // createProductInstance
            // convert productParentList to array
            parentproductDataArray = new ProductParentProductData[productParentList.size()];
            parentproductDataArray = (ProductParentProductData[]) productParentList.toArray(parentproductDataArray);

            NewProductInstanceAddressData[] serviceAddressData =
                    getSubscriptionServiceAddress(subscriptionPK, connection, ActivationDate);
            productArray = createProductAndChild(integratorContext, parentproductDataArray, accountPK, subscriptionPK,
                    historiedSubscriptionDataArray, serviceAddressData, connection,
                    susbcriptionData.getSubscriptionRef(),
                    susbcriptionData.getHistoriedSubscriptionData().getAccountData().getDomainId());

        } finally {
            // A failure while closing replaces any exception already thrown from the try block
            // with an ApplicationException.
            try {
                if (rs != null)
                    rs.close();
                if (stmt != null)
                    stmt.close();
                if (rs1 != null)
                    rs1.close();
                if (stmt1 != null)
                    stmt1.close();
                if (rs2 != null)
                    rs2.close();
                if (stmt2 != null)
                    stmt2.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw new ApplicationException(e.getMessage());
            }
        }
        return productArray;
    }

    /**
     * Returns the contract's natural end date in epoch milliseconds, as computed by the database
     * function contractNaturalEndDate from the start date, term and units.
     */
    public long calculateNaturalEndDate(Connection con, Date contractStartDat, int contractTerm, String contractTermUnits)
            throws ParameterException, ApplicationException, SQLException {
        long endDate = Long.MIN_VALUE;
        CallableStatement cs = null;
        ResultSet rs = null;

        try {
            con = getDataSource().getConnection();
            cs = con.prepareCall("{? = call geneva_admin.gnvprdcontract.contractNaturalEndDate(?,?,?)}");
            // Parameter 1 receives the function's DATE result. Parameters 2 to 4 are the start
            // date, term and units.
            cs.registerOutParameter(1, Types.DATE);
            cs.setDate(2, contractStartDat);
            cs.setInt(3, contractTerm);
            cs.setString(4, contractTermUnits);
            rs = cs.executeQuery();
            // A NULL result makes d null, and the resulting NullPointerException surfaces as an
            // ApplicationException.
            Date d = cs.getDate(1);
            endDate = d.getTime();
        } catch (Exception x) {
            // Every failure, SQLException included, is rethrown as ApplicationException carrying
            // only the message.
            throw new ApplicationException(x.getMessage());
        } finally {
            try {
                if (rs != null)
                    rs.close();
                if (cs != null)
                    cs.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw new ApplicationException(e.getMessage());
            }
        }

        return (endDate);
    }

}
