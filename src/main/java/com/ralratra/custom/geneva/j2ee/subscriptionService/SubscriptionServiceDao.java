package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.custom.geneva.j2ee.util.ServiceLocator;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.DBErrorDetails;
import com.ralratra.geneva.j2ee.ExceptionMapper;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.QueryTimeframe_1;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_14;
import com.ralratra.geneva.j2ee.account.AccountDataJoin_20;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.account.AccountService;
import com.ralratra.geneva.j2ee.account.AccountSummaryJoin_6;
import com.ralratra.geneva.j2ee.account.HistoriedAccountDataJoin_13;
import com.ralratra.geneva.j2ee.account.QueryAccountResult_19;
import com.ralratra.geneva.j2ee.account.r5_1.AccountSummaryJoin;
import com.ralratra.geneva.j2ee.account.r5_1.CreditClassDataJoin;
import com.ralratra.geneva.j2ee.account.r5_1.HistoriedAccountStatusJoin;
import com.ralratra.geneva.j2ee.account.r5_1.QueryAllAccountsForCustomerResult;
import com.ralratra.geneva.j2ee.address.AddressPK;
import com.ralratra.geneva.j2ee.address.AddressService;
import com.ralratra.geneva.j2ee.address.r5_1.AddressData;
import com.ralratra.geneva.j2ee.address.r5_1.AddressDataJoin;
import com.ralratra.geneva.j2ee.address.r5_1.NewAddressData;
import com.ralratra.geneva.j2ee.bill.BillPK;
import com.ralratra.geneva.j2ee.bill.BillService;
import com.ralratra.geneva.j2ee.billingOffer.BillingOfferService;
import com.ralratra.geneva.j2ee.billingOffer.OfferPK;
import com.ralratra.geneva.j2ee.billingOffer.QuoteBillingOfferCreationResult_2;
import com.ralratra.geneva.j2ee.billingTariff.BillingTariffPK;
import com.ralratra.geneva.j2ee.billingTariff.BillingTariffService;
import com.ralratra.geneva.j2ee.billingTariff.r5_1.BillingTariffDataJoin;
import com.ralratra.geneva.j2ee.budgetCentre.BudgetCentrePK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.contact.ContactService;
import com.ralratra.geneva.j2ee.contact.CreateContactResult_1;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactData;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactDataJoin;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactSummaryJoin;
import com.ralratra.geneva.j2ee.contact.r5_1.HistoriedContactDataJoin;
import com.ralratra.geneva.j2ee.contact.r5_1.NewContactData;
import com.ralratra.geneva.j2ee.contact.r5_1.NewHistoriedContactData;
import com.ralratra.geneva.j2ee.contract.ContractPK;
import com.ralratra.geneva.j2ee.contract.ContractService;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractData;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractDataJoin;
import com.ralratra.geneva.j2ee.contract.r5_1.ContractsResult;
import com.ralratra.geneva.j2ee.contract.r5_1.NewContractData;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.CustomerService;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.geneva.j2ee.eventSource.EventSourceService;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceDataPair_6;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.eventSource.QueryHistoriedEventSourceElement_6;
import com.ralratra.geneva.j2ee.eventSource.r5_2.HistoriedEventSourceDataJoin;
import com.ralratra.geneva.j2ee.eventSource.r5_2.HistoriedEventSourceSummaryJoin;
import com.ralratra.geneva.j2ee.oneTimeCharge.NewOTCInstanceData_3;
import com.ralratra.geneva.j2ee.oneTimeCharge.OTCInstanceAttributeData_1;
import com.ralratra.geneva.j2ee.oneTimeCharge.OneTimeChargeService;
import com.ralratra.geneva.j2ee.onlineQuery.OnlineQueryService;
import com.ralratra.geneva.j2ee.overridePrice.OverridePriceDataNoPK_1;
import com.ralratra.geneva.j2ee.overridePrice.OverridePriceData_2;
import com.ralratra.geneva.j2ee.overridePrice.OverridePriceService;
import com.ralratra.geneva.j2ee.overrideRate.OverrideRateDataNoPK_1;
import com.ralratra.geneva.j2ee.overrideRate.OverrideRateData_1;
import com.ralratra.geneva.j2ee.overrideRate.OverrideRateService;
import com.ralratra.geneva.j2ee.product.ProductAttrPK;
import com.ralratra.geneva.j2ee.product.ProductDataJoin_6;
import com.ralratra.geneva.j2ee.product.ProductPK;
import com.ralratra.geneva.j2ee.product.ProductService;
import com.ralratra.geneva.j2ee.product.ProductSummaryJoin_6;
import com.ralratra.geneva.j2ee.productInstance.FindProductInstancesResult_6;
import com.ralratra.geneva.j2ee.productInstance.FindProductInstancesResult_8;
import com.ralratra.geneva.j2ee.productInstance.HistoriedProductInstanceDataJoin_6;
import com.ralratra.geneva.j2ee.productInstance.HistoriedProductInstanceDataJoin_9;
import com.ralratra.geneva.j2ee.productInstance.HistoriedProductInstanceSummaryJoin_6;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceData_3;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatusPair_6;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatus_6;
import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceData_8;
import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceEventTypeData_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceDataJoin_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceDataJoin_9;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceSummaryJoin_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceSummaryJoin_8;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancesDataElement_6;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatus;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatusJoin;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceTariffDataJoin;
import com.ralratra.geneva.j2ee.productInstance.r5_1.ModifyHistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.ReadProductServiceAddressResult;
import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;
import com.ralratra.geneva.j2ee.subscription.FindSubscriptionsResult_7;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.NewSubscriptionData_6;
import com.ralratra.geneva.j2ee.subscription.QuerySubscriptionResult_9;
import com.ralratra.geneva.j2ee.subscription.SubscriptionDataJoin_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.geneva.j2ee.subscription.SubscriptionService;
import com.ralratra.geneva.j2ee.subscription.SubscriptionSummaryJoin_6;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionServiceAddressData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionServiceAddressDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatusJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionTariffDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionServiceAddressData;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionServiceAddressDataPair;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatusPair;
import com.ralratra.geneva.j2ee.subscription.r5_3.QuerySubscriptionAttributeResult;
import com.ralratra.geneva.j2ee.subscription.r5_3.SubscriptionSummaryJoin;
import com.ralratra.geneva.j2ee.subscriptionType.r5_2.SubscriptionTypeSummaryJoin;
import com.ralratra.geneva.j2ee.subscriptionType.r5_3.SubscriptionTypeAttributeDataJoin;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;
import com.ralratra.platform.ThreadLocalSecurityContext;

import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class SubscriptionServiceDao extends JdbcDaoSupport {
    private static TraceLog traceLog = new TraceLog(
            SubscriptionServiceDao.class
    );


    /**
     * The binds are the SUB_ID value and the date twice. The subquery takes one attribute subid
     * per product through rownum = 1. Dates are compared after trunc, so a row starting on the
     * given day matches whatever its time of day. A null end_dat is open-ended.
     */
    private static String GET_SUBSCRIPTION_PK = "select cpatd.customer_ref, "
            + " cpatd.product_seq "
            + "    from custhasproduct         chp,"
            + " custproductattrdetails cpatd"
            + "   where chp.customer_ref = cpatd.customer_ref"
            + " and chp.product_seq = cpatd.product_seq"
            + "     and chp.subscription_boo = 'T'"
            + " and chp.product_id = cpatd.product_id"
            + "    and cpatd.product_attribute_subid = ("
            + "select distinct product_attribute_subid "
            + "         from productattribute "
            + " where attribute_bill_name = 'SUB_ID' "
            + " and product_id = chp.product_id "
            + "          and rownum = 1)"
            + " and cpatd.attribute_value = ?"
            +

            " and cpatd.start_dat <= trunc(?) " +

            "   and (cpatd.end_dat is null or cpatd.end_dat >= trunc(?))";
    /**
     * Has no date limit and returns the match with the latest start_dat. rownum is applied outside
     * the ordered subquery because Oracle numbers rows before order by. end_dat is returned so the
     * caller can see whether it has ended.
     */
    private String GET_LATEST_SUBSCRIPTION_PK = "select * from ("
            + "select cpatd.customer_ref, "
            + " cpatd.product_seq, cpatd.end_dat "
            + "    from custhasproduct         chp,"
            + " custproductattrdetails cpatd"
            + "   where chp.customer_ref = cpatd.customer_ref"
            + " and chp.product_seq = cpatd.product_seq"
            + "     and chp.subscription_boo = 'T'"
            + " and chp.product_id = cpatd.product_id"
            + "    and cpatd.product_attribute_subid = ("
            + "select distinct product_attribute_subid "
            + "         from productattribute "
            + " where attribute_bill_name = 'SUB_ID' "
            + " and product_id = chp.product_id "
            + "          and rownum = 1)"
            + " and cpatd.attribute_value = ? "
            + " order by cpatd.start_dat desc) where rownum=1";
    /**
     * The binds are the value and the date three times. It also matches future-dated rows starting
     * on or after the day, not only rows active on it.
     */
    private static String GET_SUBSCRIPTION_PK_FOR_SET_EXPIRATION =
            "select cpatd.customer_ref, "
                    + "cpatd.product_seq "
                    + "\tfrom PVCustHasProductAndSubs3"
                    + " chp, PVCustProductAttrDetails2 cpatd "
                    + " \twhere chp.customer_ref = cpatd.customer_ref"
                    + " and chp.product_seq = cpatd.product_seq "
                    + " \tand chp.subscription_boo = 'T' "
                    + "and chp.product_id = cpatd.product_id "
                    + " \tand cpatd.product_attribute_subid = "
                    + "(select distinct product_attribute_subid "
                    + "   from PVProductAttribute3 "
                    + "where attribute_bill_name = 'SUB_ID' "
                    + "     and product_id = chp.product_id "
                    + "and rownum = 1) "

                    + " \tand cpatd.attribute_value = ? "
                    + "and ((cpatd.start_dat <= trunc(?) and "
                    + " \t(cpatd.end_dat is null or cpatd.end_dat >= trunc(?)" + ")) "
                    + " \tor (cpatd.start_dat >= trunc(?)))";

    /**
     * Nine binds: catalogue_change_id, tariff_name, date twice for the tariff sales window, twice
     * for the product one, once for the element start, once for its end, and catalogue_change_id
     * for the attribute join. Products must also be on sale strictly around gnvgen.systemDate, so
     * one whose sale starts on that day is left out. The max(start_dat) subquery picks the latest
     * tariff element version that starts on or before the date.
     */
    private String GET_PRODUCT_DATA = "select tb.*, "
            + "  pp.parent_product_id from ("
            + "select teb.*, "
            + "          tead.recurring_attr_value "
            + " from (select teb.product_id, "
            + " t.tariff_id, "
            + "                t.contract_term, "
            + " t.contract_term_units "
            + "            from tariff            t, "
            + "  tariffelementband teb, "
            + "                 product           p, "
            + " tariffelement     te "
            + "            where t.catalogue_change_id = ? "
            + " and t.tariff_name = ? "
            + "              and t.sales_start_dat <=  trunc(?)"
            + " and (t.sales_end_dat is null or "
            + "                 t.sales_end_dat >= trunc(?))"
            + " and p.sales_start_dat <= trunc(?) "
            + "            and (p.sales_end_dat is null or "
            + "p.sales_end_dat >= trunc(?)) "
            + "            and p.sales_start_dat < trunc(gnvgen.systemDate) "
            + "            and (p.sales_end_dat is null or "
            + "                p.sales_end_dat > trunc(gnvgen.systemDate)) "
            + "            and p.product_id = teb.product_id "
            + "            and t.catalogue_change_id = teb.catalogue_change_id "
            + "            and t.tariff_id = teb.tariff_id"
            + " and te.product_id = teb.product_id "
            + "            and te.catalogue_change_id = teb.catalogue_change_id "
            + "            and te.tariff_id = teb.tariff_id"
            +

            " and te.START_DAT = " +
            "                (select max(start_dat)  " +
            " from tariffelement tee" +
            "                   where tee.START_DAT <= trunc(?)" +
            "                     and tee.PRODUCT_ID = te.product_id" +
            "                     and tee.TARIFF_ID = te.TARIFF_ID" +
            "                     and tee.CATALOGUE_CHANGE_ID = te.CATALOGUE_CHANGE_ID)" +
            "             and (te.end_dat is null or te.end_dat >= trunc(?))) teb "
            + " left outer join tariffelementattrdetails tead"
            + "      on teb.tariff_id = tead.tariff_id "
            + " and teb.product_id = tead.product_id and tead.PRODUCT_PRICE_ATTR_ID = 2 "
            + "    and tead.catalogue_change_id = ?) tb "
            + "left outer join producthasparentproduct pp on pp.product_id = tb.product_id "
            + "order by tb.product_id, pp.parent_product_id nulls first,  "
            + "  tb.tariff_id";


    /**
     * The left join leaves itemisation_order_id null for event types with no order.
     */
    private String GET_PRODUCT_EVENT_TYPE = "select event_type_id, itemisation_order_id "
            + "from producthaseventtype "
            + "left outer join itemisationorder using (event_type_id) "
            + "where product_id = ?";


    /**
     * The third bind goes to LIKE, so any wildcards come from the caller. Rating tariffs must
     * belong to the rating catalogue of the same catalogue change.
     */
    private String GET_RATING_TARIFF =
            " select rating_tariff_id from PVtariffhasratingtariff thrt "
                    + " where tariff_id = ? "
                    + " and catalogue_change_id = ?   "
                    + "and rating_tariff_id in (select distinct rating_tariff_id from PVRatingTariff7 rt,pvcataloguechange5 cc where rt.tariff_name like ? and rt.rating_catalogue_id = cc.rating_catalogue_id and cc.catalogue_change_id= thrt.catalogue_change_id)";

    /**
     * The first placeholder is the function result and must be registered as an out parameter. The
     * three inputs follow it.
     */
    private static final String CONTRACT_NATURAL_END =
            "{? = call geneva_admin.gnvprdcontract.contractNaturalEndDate(?,?,?)}";

    /**
     * Returns at most one row for the customer_ref and product_seq binds.
     */
    private static final String GET_ACCOUNT_NUM_FOR_SUBS = "select account_num from custproductdetails "
            + "where customer_ref = ? and product_seq = ? and rownum = 1 order by account_num desc";

    private String GET_PRODUCT_FAMILY_NAME = "select product_family_name from productfamily "
            + " where product_family_id = ?";

    /**
     * Returns one row per 'TX' status of the product.
     */
    private String GET_SUBSCRIPTION_TERM_DATE = "select effective_dtm from custproductstatus "
            + "where customer_ref = ? and product_seq = ? and product_status = 'TX' ";

    /**
     * Binds customer_ref, product_seq, then the date three times. A null date turns the window
     * tests into comparisons of start_dat with itself, so the date limit falls away.
     */
    private static final String SQL_SERVICE_ADDRESS =
            "select cpa.address_seq, " + "cpa.start_dat, "
                    + "cpa.end_dat, "
                    + "cpa.ust_usedfortaxpurposes_boo "
                    + "from PVADDRESS5 addr, PVCUSTPRODUCTADDRESS2 cpa "
                    + "where cpa.customer_ref = ?   "
                    + "and addr.customer_ref = cpa.customer_ref   "
                    + "and cpa.product_seq = ?   "
                    + "and addr.address_seq = cpa.address_seq  "
                    + "and cpa.start_dat <= nvl(?, cpa.start_dat)   "
                    + "and nvl(cpa.end_dat, nvl(?, cpa.start_dat)) >= nvl(?, cpa.start_dat)" ;

    /**
     * Binds customer_ref, a comma-separated product_seq list twice (once to split, once for the
     * stop test), and a date. The connect by splits "3,7,12" into the rows 3, 7 and 12.
     */
    private String CONTACT_SEQ_SQL =
            "select cust_product_contact_seq from custproductdetails cpd " +
                    "where cpd.customer_ref = ? and cpd.product_seq IN (select regexp_substr(?,'[^,]+', 1, level) from dual connect by regexp_substr(?, '[^,]+', 1, level) is not null) " +
                    "and cust_product_contact_seq is not null and (end_dat is null or end_dat >= ?) order by 1 nulls last";
    /**
     * Eight binds: customer_ref, product list twice, date, then customer_ref, contact list twice,
     * date. The union drops duplicate address_seq values across both sources.
     */
    private String ADDRESS_SEQ_SQL1 =
            "select distinct address_seq  from custproductaddress cpa " +
                    "where cpa.customer_ref = ?   " +
                    "and cpa.product_seq IN (select regexp_substr(?,'[^,]+', 1, level) from dual connect by regexp_substr(?, '[^,]+', 1, level) is not null) " +
                    "and (end_dat is null or cpa.end_dat >= ?)" +
                    "union select distinct address_seq  from contactdetails where customer_ref = ?   " +
                    "and contact_seq IN (select regexp_substr(?,'[^,]+', 1, level) from dual connect by regexp_substr(?, '[^,]+', 1, level) is not null) " +
                    "and (end_dat is null or end_dat >= ?)";

    /**
     * Binds customer_ref and the contact list twice. There is no date limit.
     */
    private String ADDRESS_CONTACT_SEQ_SQL =
            "select contact_seq,address_seq from contactdetails where customer_ref=? and contact_seq IN "+
                    "(select regexp_substr(?,'[^,]+', 1, level) from dual connect by regexp_substr(?, '[^,]+', 1, level) is not null)";

    private String CUSTPRODADDRESS_SQL =
            "select customer_ref, product_seq, address_seq, start_dat, end_dat, UST_USEDFORTAXPURPOSES_BOO from custproductaddress where customer_ref=? and product_seq=? " +
            "and (end_dat is null or end_dat >= ?)";

    /**
     * Matches only sources whose end_dtm equals the bound value exactly.
     */
    private static final String GET_EVENT_SOURCE_FOR_PRODUCT_RESTORE = "select EVENT_SOURCE,EVENT_TYPE_ID,START_DTM,"
            + "END_DTM,EVENT_SOURCE_LABEL,EVENT_SOURCE_TXT,"
            + "CREDIT_LIMIT_MNY,RATING_TARIFF_ID,COMPETITOR_RATING_TARIFF_ID,"
            + "EVENT_DELETION_MODE,MASK_BILL_RULE_ID,MASK_STORE_RULE_ID from "
            + "custeventsource where customer_ref = ? and product_seq =? and end_dtm = ? order by end_dtm desc";

    /**
     * Keeps sources that are open or end on or after the bound time.
     */
    private static final String GET_EVENT_SOURCE_FOR_PRODUCT_TRANSFER = "select EVENT_SOURCE,EVENT_TYPE_ID,START_DTM,"
            + "END_DTM,EVENT_SOURCE_LABEL,EVENT_SOURCE_TXT,"
            + "CREDIT_LIMIT_MNY,RATING_TARIFF_ID,COMPETITOR_RATING_TARIFF_ID,"
            + "EVENT_DELETION_MODE,MASK_BILL_RULE_ID,MASK_STORE_RULE_ID from "
            + "custeventsource where customer_ref = ? and product_seq =? and (end_dtm is null or end_dtm >= ?) order by end_dtm desc";
    /**
     * Seven binds in order: date, date, date, customer_ref for the inner TX check,
     * subs_product_seq, customer_ref, tariff_name. A product qualifies if it is terminated after
     * the date, or is OK/SU on or before it with no TX on or before it. Only top level
     * non-subscription children of the subscription count. The tuple IN keeps each product's
     * latest qualifying status row, and tied timestamps return more than one row. The tariff name
     * matches ignoring case.
     */
    private String GET_ALL_SERVICES_UNDER_SUBSCRIPTION =
            "select cps.customer_ref, cps.product_seq, "
                    + "cps.effective_dtm,cps.product_status,"
                    + "cps.status_reason_txt "
                    + "    from pvcustproductstatus2 cps "
                    + "   where (cps.effective_dtm, cps.customer_ref,"
                    + " cps.product_seq) in "
                    + "        (select max(cps2.effective_dtm), cps2.customer_ref,"
                    + " cps2.product_seq "
                    + "            from pvcustproductstatus2        cps2, pvcustproducttariffdetails2 cptd, "
                    + "                PVCustHasProductAndSubs3    chp, pvtariff6 t "
                    +

                    "          where ((cps2.effective_dtm > ? "
                    + " and cps2.product_status='TX' )" +
                    "                   OR ((cps2.effective_dtm <= ? and cps2.product_status in ('OK','SU'))" +
                    "                      and cps2.product_seq not in (select product_seq from pvcustproductstatus2 cps" +
                    "                                                    where effective_dtm <= ?" +
                    "                                                      and product_status = 'TX' and customer_ref=?)) )" +
                    "             and cptd.product_seq = chp.product_seq "
                    + " and cptd.customer_ref = chp.customer_ref "
                    + "            and cps2.product_seq = chp.product_seq "
                    + " and cps2.customer_ref = chp.customer_ref "
                    + "            and chp.subs_product_seq = ? "
                    + "            and chp.subscription_boo = 'F' "
                    + "and chp.customer_ref = ? "
                    + "            and chp.parent_product_seq is null "
                    + "and cptd.tariff_id = t.tariff_id "
                    + "            and upper(t.tariff_name) = upper(?)"
                    + "           group by cps2.customer_ref,"
                    + " cps2.product_seq) "
                    + "   order by cps.customer_ref, cps.product_seq,"
                    + " cps.effective_dtm";

    /**
     * Matches event types ending on exactly the truncated day.
     */
    private static final String GET_EVENT_TYPES_FOR_PRODUCT_RESTORE = "select EVENT_TYPE_ID,START_DAT,"
            + "END_DAT,DEFAULT_RATING_TARIFF_ID,DEFAULT_CMP_RATING_TARIFF_ID,"
            + "ITEMISATION_MNY,ITEMISATION_ORDER_ID,MASK_BILL_RULE_ID,"
            + "MASK_STORE_RULE_ID,EVENT_DELETION_MODE from "
            + "custproducteventtypes where customer_ref = ? and product_seq =? and end_dat = trunc(?) order by end_dat desc";

    /**
     * Keeps event types that are open or end on or after the truncated day.
     */
    private static final String GET_EVENT_TYPES_FOR_PRODUCT_TRANSFER = "select EVENT_TYPE_ID,START_DAT,"
            + "END_DAT,DEFAULT_RATING_TARIFF_ID,DEFAULT_CMP_RATING_TARIFF_ID,"
            + "ITEMISATION_MNY,ITEMISATION_ORDER_ID,MASK_BILL_RULE_ID,"
            + "MASK_STORE_RULE_ID,EVENT_DELETION_MODE from "
            + "custproducteventtypes where customer_ref = ? and product_seq =? and (end_dat is null or end_dat >= trunc(?)) order by end_dat desc";

    private String GET_PARENT_PRODUCT_SEQ = "select parent_product_seq from custhasproduct "
            + " where customer_ref = ? and product_seq = ? ";

    /**
     * Binds customer_ref, customer_ref, product_seq. Each "=" subquery must yield one row, or the
     * query fails.
     */
    private String GET_PARENT_PRODUCT_PP = "select tariff_name from tariff where tariff_id =  "
            + "(select tariff_id from custproducttariffdetails where customer_ref = ? and product_seq = "
            + "(select parent_product_seq from custhasproduct where customer_ref = ? and product_seq = ? )) "
            + "and catalogue_change_id = (select catalogue_change_id from cataloguechange where catalogue_status = 3) ";

    /**
     * Selects the tariff id, not the name. The parameters are the plan name, then the catalogue
     * id.
     */
    private String GET_TARIFF_NAME = "select t.tariff_id  from pvtariff6 t "
            + " where t.tariff_name = ? and t.catalogue_change_id = ? ";

    /**
     * Binds catalogue_change_id twice, then tariff_name.
     */
    private String GET_RTPC_PRODUCT = "select distinct ted.product_id , ed.otc_id from pvtariffelementdiscount2 TED,"
            + " pveventdiscount25 ED, pvcataloguechange CC , pvtariff6 T where ED.event_discount_id "
            + "= TED.event_discount_id and ED.dynamic_allocation_rule = 5 and ED.catalogue_change_id = ? "
            + "and ted.catalogue_change_id = ? and ted.tariff_id = t.tariff_id and t.tariff_name = ? "
            + "order by ted.product_id, ed.otc_id ";

    /**
     * Prefix only: ends inside "product_id in ( ", so the caller appends the product id list and
     * ")" and then GET_PRODUCT_SEQ_FOR_PRORATE_2. Its binds are tariff_id, customer_ref and
     * subs_product_seq.
     */
    private String GET_PRODUCT_SEQ_FOR_PRORATE_1 = " select cps.product_seq "
            + "\t\t\t\t\t\t\t\t\t\t from custproductstatus \t   cps,"
            + "\t\t\t\t\t\t\t\t\t\t\t  custhasproduct           chp, "
            + "\t\t\t\t\t\t\t\t\t\t\t  custproducttariffdetails cptd "
            + "\t\t\t\t\t\t\t\t\t\twhere cps.product_status = 'OK' "
            + "\t\t\t\t\t\t\t\t\t\t  and chp.customer_ref = cptd.customer_ref "
            + "\t  \t\t\t\t\t\t\t\t\t  and chp.product_seq = cptd.product_seq "
            + "\t\t\t\t\t\t\t\t\t\t  and cps.customer_ref = chp.customer_ref "
            + "\t\t\t\t\t\t\t\t\t\t  and cps.product_seq = chp.product_seq "
            + "\t\t\t\t\t\t\t\t\t\t  and cptd.tariff_id = ? "
            + "\t\t\t\t\t\t\t\t\t\t  and chp.customer_ref = ? "
            + "\t\t\t\t\t\t\t\t\t\t  and chp.SUBS_PRODUCT_SEQ = ? "
            + "\t\t\t\t\t\t\t\t\t\t  and chp.subscription_boo = 'F' "
            + "\t\t\t\t\t\t\t\t\t\t  and chp.product_id in ( ";

    /**
     * Suffix to GET_PRODUCT_SEQ_FOR_PRORATE_1. It takes the same three binds again, then its own
     * id list, then "))" to close the list and the max subquery. The inner aliases hide the outer
     * ones, so the max is taken over all listed products together, not per product.
     */
    private String GET_PRODUCT_SEQ_FOR_PRORATE_2 = " and cps.effective_dtm = (select max(cps.effective_dtm) "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tfrom custproductstatus        cps,"
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t custhasproduct           chp, "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t custproducttariffdetails cptd "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t   where cps.product_status = 'OK' "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and chp.customer_ref = cptd.customer_ref "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and chp.product_seq = cptd.product_seq "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and cps.customer_ref = chp.customer_ref "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and cps.product_seq = chp.product_seq "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and cptd.tariff_id = ? "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and chp.customer_ref = ? "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and chp.SUBS_PRODUCT_SEQ = ? "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and chp.subscription_boo = 'F' "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t and chp.product_id in ( ";

    /**
     * First of four fragments. After each open "IN ( " the caller appends a list and its closing
     * parens. The binds here are account_num and the date twice. Only positive charges with
     * otc_class 9 whose revenue window covers the day are kept.
     */
    private String GET_ALL_REAL_TIME_OTC_1 = "select ahotc.OTC_ID, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.OTC_MNY, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.CPS_ID, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.REVENUE_CODE_ID, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.RECEIVABLE_CLASS_ID, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.REV_RECOGNITION_CLASS_ID, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.OTC_LABEL, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.OTC_TXT, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.SERVICE_ADDRESS_SEQ, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.PRODUCT_QUANTITY, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.OTC_SEQ, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.REVENUE_START_DAT, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.REVENUE_END_DAT, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.DOMAIN_GROUP_ID, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.OTC_CLASS, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.OTC_TAX_MNY, "
            + "\t\t\t\t\t\t\t\t\t\t ahotc.RTPC_OTC_LINES_TAX_MNY "
            + "\t\t\t\t\t\t\t\t    from acchasonetimecharge ahotc "
            + "\t\t\t\t\t\t\t\t   where ahotc.account_num = ? "
            + "\t\t\t\t\t\t\t\t\t and ahotc.revenue_start_dat <= trunc(?) "
            + "\t\t\t\t\t\t\t\t\t and (ahotc.revenue_end_dat is null or ahotc.revenue_end_dat >= trunc(?)) "
            + "\t\t\t\t\t\t\t\t\t and ahotc.otc_mny > 0 "
            + "\t\t\t\t\t\t\t\t\t and ahotc.otc_class = 9 "
            + "\t\t\t\t\t\t\t\t\t and ahotc.otc_id IN ( ";

    /**
     * Binds customer_ref and limits the charges to products with a 'TX' status. The appended
     * product list needs "))" to close both IN clauses.
     */
    private String GET_ALL_REAL_TIME_OTC_2 = "\t and ahotc.product_seq IN (select cps.product_seq                    "
            + "\t\t\t\t\t\t\t\t\t\t\t from custproductstatus cps "
            + "\t\t\t\t\t\t\t\t\t\t\t                    where cps.customer_ref = ? "
            + "\t\t\t\t\t\t\t\t\t\t\t                      and cps.product_status = 'TX' "
            + "\t\t\t\t\t\t\t\t\t\t\t                      and cps.product_seq IN (";

    /**
     * Opens a not exists on the same account. The bind is account_num, then an otc id list closed
     * with ")".
     */
    private String GET_ALL_REAL_TIME_OTC_3 = "   and not exists(select 1 "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t  from acchasonetimecharge ahotc1 "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t where ahotc1.account_num = ? "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t   and ahotc1.otc_id IN ( ";

    /**
     * Binds the date twice and looks for negative class 9 charges. The product list must be closed
     * with "))" to end the IN and the not exists.
     */
    private String GET_ALL_REAL_TIME_OTC_4 = "\t\t\t\t\t   and ahotc1.revenue_start_dat <= trunc(?) "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t   and (ahotc1.revenue_end_dat is null or "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ahotc1.revenue_end_dat >= trunc(?)) "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t   and ahotc1.otc_mny < 0 "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t   and ahotc1.otc_class = 9 "
            + "\t\t\t\t\t\t\t\t\t\t\t\t\t   and ahotc1.product_seq IN ( ";

    /**
     * Chain: this text, "(product ids)", GET_ALL_REAL_TIME_OTC1, "(otc ids)",
     * GET_ALL_REAL_TIME_OTC2, "(otc ids)" and ")". The binds here are account_num, customer_ref
     * and subs_product_seq.
     */
    private String GET_ALL_REAL_TIME_OTC =
            "select ahotc.OTC_ID,  ahotc.OTC_MNY, ahotc.CPS_ID ,ahotc.REVENUE_CODE_ID, "
                    + "ahotc.RECEIVABLE_CLASS_ID,  ahotc.REV_RECOGNITION_CLASS_ID, ahotc.OTC_LABEL,  ahotc.OTC_TXT, "
                    + "ahotc.SERVICE_ADDRESS_SEQ, ahotc.PRODUCT_QUANTITY , ahotc.OTC_SEQ,  ahotc.REVENUE_START_DAT, "
                    + "ahotc.REVENUE_END_DAT , ahotc.DOMAIN_GROUP_ID , ahotc.OTC_CLASS, "
                    + "\tahotc.OTC_TAX_MNY, ahotc.RTPC_OTC_LINES_TAX_MNY "
                    + "from acchasonetimecharge ahotc, custhasproduct chp "
                    + "where ahotc.account_num = ? "
                    + "and ahotc.product_seq = chp.product_seq "
                    + "and ahotc.otc_mny > 0 " + "and chp.customer_ref = ? "
                    + "and chp.subs_product_seq = ? "
                    + "and chp.product_id in ";

    private String GET_ALL_REAL_TIME_OTC1 = " and chp.subscription_boo = 'F' "
            + "and ahotc.otc_class = 9 "
            + "and ahotc.otc_id in ";

    /**
     * Binds date, date, account_num, date, date. A product_seq that has any negative class 9
     * charge in the window drops out. A null product_seq in that subquery would make NOT IN match
     * nothing.
     */
    private String GET_ALL_REAL_TIME_OTC2 = " and ahotc.revenue_start_dat <= trunc(?) "
            + "and (ahotc.revenue_end_dat is null or ahotc.revenue_end_dat >= trunc(?)) "
            + "and ahotc.product_seq not in(select distinct product_seq "
            + "from acchasonetimecharge ahotc where ahotc.account_num = ? "
            + "and ahotc.otc_class = 9 "
            + "and otc_mny < 0  and ahotc.revenue_start_dat <= trunc(?) "
            + "and (ahotc.revenue_end_dat is null or ahotc.revenue_end_dat >= trunc(?))"
            + "and otc_id in ";

    /**
     * Attribute sub-ids 4, 5 and 6 are never copied onto the new charge.
     */
    private String GET_ACC_OTC_ATTR = "select OTC_ATTRIBUTE_SUBID, ATTRIBUTE_VALUE from accotcattrdetails "
            + "where account_num = ? "
            + "and otc_seq = ? "
            + "and otc_attribute_subid not in (4,5,6)";

    /**
     * All placeholders are positional, so set indexes in the procedure's parameter order.
     */
    private static final String CREATE_REAL_TIME_OTC = "{call rb_custom.cspOTChargeForDANO.createOneTimeCharge1NC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

    private String GET_BILLING_OFFER_ID = " select billing_offer_id from PVBillingOffer2 where customer_ref = ?";

	// SQL query and stored-procedure string constants used for subscription, billing offer,
	// tax and event source lookups, plus accessors for the address and contact sequence maps.

	/**
	 * The three maps are null until their setters run.
	 */
	private HashMap<Integer, Integer> oldNewAddressSeq;
	private HashMap<Integer, Integer> oldNewContactSeq;
	private HashMap<Integer, NewProductInstanceAddressData[]> custProductAddress;
	
	/**
	 * Returns positive class-9 OTCs whose revenue period covers the truncated date. An open
	 * revenue end counts as covering. Binds: account_num, product_seq, date, date.
	 */
	private String GET_OTC_DATA_FOR_REFUND = " select ahotc.otc_id, ahotc.otc_mny, ahotc.cps_id "
		+ ",ahotc.revenue_code_id, ahotc.receivable_class_id,  ahotc.rev_recognition_class_id, ahotc.otc_label"
		+ ",ahotc.service_address_seq, ahotc.product_quantity" 
		+ " ,  ahotc.revenue_start_dat, ahotc.revenue_end_dat from PVAccHasOneTimeCharge4 ahotc "
		+ " where account_num = ? and otc_mny > 0 and otc_class = 9 and product_seq = ? and revenue_start_dat <= trunc(?) "
		+ " and (revenue_end_dat is null or revenue_end_dat >= trunc(?)) ";

	/**
	 * An OTC with no sales end date is treated as on sale indefinitely. Binds: sales date twice,
	 * tariff_name, catalogue_change_id. Results are ordered by product, then OTC.
	 */
	private String GET_RTPC_PRODUCTS = "select distinct ted.product_id, ed.otc_id, otct.price_mny "
		+ " from pvtariffelementdiscount2 TED, pveventdiscount25  ED, " + " pvtariff6 T, pvonetimechargetariff otct "
		+ " where otct.catalogue_change_id = t.catalogue_change_id "
		+ " and otct.otc_id = ed.otc_id "
		+ " and otct.sales_start_dtm <= ? and nvl(otct.sales_end_dtm, to_date('12/31/4000','mm/dd/yyyy')) >= ? "
		+ " and ED.event_discount_id = TED.event_discount_id and ED.dynamic_allocation_rule = 5 "
		+ " and ED.catalogue_change_id = ted.catalogue_change_id "
		+ " and ted.catalogue_change_id = t.catalogue_change_id "
		+ " and ted.tariff_id = t.tariff_id and t.tariff_name = ?"
		+ " and t.catalogue_change_id = ? " + " order by ted.product_id, ed.otc_id ";

	/**
	 * Selects the billing-offer OTCs that match the given OTC's type. instr returns 0 when the
	 * substring is absent, so a description without '_TI' maps to the '_TE' pattern, and one
	 * without '30' maps to the 'Daily' pattern. All three binds take the same otc_id.
	 */
	private String GET_BILLING_OFFER_OTC = "select otc.otc_id "
		+ "from pvonetimechargetype otct,pvonetimecharge2 otc "
		+ "where  otc.otc_type_id = otct.otc_type_id "
		+ "and otct.OTC_TYPE_DESC like  decode((select instr((select otct1.otc_type_desc "
		+ "from pvonetimechargetype otct1 "
		+ "where otc_type_id= "
		+ " (select otc_type_id from pvonetimecharge2 where otc_id= ?))"
		+ ",'_TI',1) from dual) " + "  ,0 , 'Billing Offer%_TE%', 'Billing Offer%_TI%') "
		+ "and otct.otc_type_desc like  decode "
		+ "((select instr((select otct2.otc_type_desc from pvonetimechargetype otct2 where otc_type_id= "
		+ " (select otc_type_id from pvonetimecharge where otc_id= ?))"
		+ ",'30',1) from dual) " + " ,0 , 'Billing Offer%Daily%', 'Billing Offer%30%') "
		+ "and (otct.ust_category_id , otct.ust_code_id) in "
		+ "(select ust_category_id, ust_code_id"
		+ " from onetimechargetype "
		+ " where otc_type_id = (select otc_type_id from onetimecharge where otc_id = ?)) ";

	/**
	 * Binds: product_id, subs_product_seq, customer_ref.
	 */
	private String GET_PRODUCT_INSTANCES_FOR_OTC = "select product_seq from OfferCustHasProduct where product_id = ? "
		+ " and subs_product_seq = ? and customer_ref= ? and offer_record_status = 2 ";

	/**
	 * Addresses linked to the product on the truncated date. Binds: customer_ref, product_seq,
	 * date, date.
	 */
	private String GET_SERVICE_ADDRESS_FOR_OFFER = " select  cpa.address_seq from PVADDRESS5 addr, "
		+ " PVOfferCustProductAddress cpa " + " where cpa.customer_ref = ? "
		+ " and addr.customer_ref = cpa.customer_ref "
		+ " and cpa.product_seq = ? "
		+ " and addr.address_seq = cpa.address_seq "
		+ " and cpa.start_dat <= trunc(?) and (cpa.end_dat is null or cpa.end_dat >= trunc(?))";

	private String END_CUST_BILLING_OFFER = "{call rb_custom.cspCustBillingOffer.endCustBillOfferCreation1NC(?)}";

	private String DELETE_CUST_BILLING_OFFER = "{call rb_custom.cspCustBillingOffer.deleteBillingOffer1NC(?)}";

	/**
	 * The five parameters are in/out money values in the order the caller binds them.
	 */
	private String MNY_ROUNDING = "{call rb_custom.cspCustBillingOffer.roundingRule(?,?,?,?,?)}";

	/**
	 * Prorates the fifth bind by the ratio of two inclusive day counts, then rounds to a whole
	 * number. Binds are end and start of the charged span, then end and start of the full period,
	 * then the amount. A 10-day span over a 30-day period on 3000 gives round(10/30*3000) = 1000.
	 * The denominator is zero when the full period's end falls one day before its start, which
	 * makes the query fail.
	 */
	private String CALCULATE_OTC_MNY_FOR_OFFER = "select round((select(trunc(?) - trunc(?) + 1)/(trunc(?) - trunc(?) + 1) * ? from dual)) from dual";

	/**
	 * Can return more than one row if the product has several 'TX' statuses.
	 */
	private String GET_OFFER_CUST_PRODUCT_STATUS = "select effective_dtm from offercustproductstatus where customer_Ref= ? " +
	" and product_seq = ? and product_status='TX' ";


	/**
	 * Returns the latest status row per non-subscription service under the subscription whose
	 * tariff name matches case-insensitively. A service qualifies if it was terminated ('TX')
	 * after the date, or if it was 'OK' or 'SU' at the date and not terminated by then. Binds:
	 * date, date, date, customer_ref, subs_product_seq, customer_ref, tariff name.
	 */
	private String GET_ALL_SERVICES_UNDER_SUBSCRIPTION_FOR_OFFER_OTC = "select cps.customer_ref, cps.product_seq, cps.effective_dtm,cps.product_status,cps.status_reason_txt " +
	"    from pvcustproductstatus2 cps  "+
	"  where (cps.effective_dtm, cps.customer_ref, cps.product_seq) in         "+
	"(select max(cps2.effective_dtm), cps2.customer_ref, cps2.product_seq             "+
	"from pvcustproductstatus2        cps2, pvcustproducttariffdetails2 cptd,                 "+
	"PVCustHasProductAndSubs3    chp, pvtariff6 t           "+
	"where ((cps2.effective_dtm > ?  and cps2.product_status='TX' )                   "+
	"OR ((cps2.effective_dtm <= ? and cps2.product_status in ('OK','SU'))                      "+
	"and cps2.product_seq not in (select product_seq from pvcustproductstatus2 cps                                                    "+
	"where effective_dtm <= ?                                                      " +
	"and product_status = 'TX' and customer_ref=?)) )             "+
	"and cptd.product_seq = chp.product_seq  and cptd.customer_ref = chp.customer_ref             "+
	"and cps2.product_seq = chp.product_seq  and cps2.customer_ref = chp.customer_ref             "+
	"and chp.subs_product_seq = ?             "+
	"and chp.subscription_boo = 'F' and chp.customer_ref = ?             "+
	"and cptd.tariff_id = t.tariff_id             "+
	"and upper(t.tariff_name) = upper(?)           "+
	"group by cps2.customer_ref, cps2.product_seq)    "+
	"order by cps.customer_ref, cps.product_seq, cps.effective_dtm";

	/**
	 * A tariff detail qualifies if it is valid on the date or starts on or after it. Binds:
	 * customer_ref, subs_product_seq, date, date, date, catalogue_change_id, recurring_attr_value.
	 */
	private String GET_PRODUCT_FOR_EVENT_SOURCE = "select chp.product_seq,chp.product_id,cptd.tariff_id " +
										" from custhasproduct chp, custproducttariffdetails cptd "+
										"where chp.customer_ref = cptd.customer_ref " +
										"and chp.product_seq = cptd.product_seq " +
										"and chp.customer_ref = ? " +
										"and chp.subs_product_seq = ? " +
										"and chp.product_id != 8 " +
										"and ((cptd.start_dat <= ? " +
										"and (cptd.end_dat is null or cptd.end_dat >= ?)) " +
										"or (cptd.start_dat >= ? " +
										"and (cptd.end_dat is null or cptd.end_dat <= to_date('01/01/4000','dd/mm/yyyy')))) " +
										"and exists " +
										"(select 'x' " +
										"from tariffelementattrdetails ted " +
										"where ted.catalogue_change_id = ? " +
										"and product_id = chp.product_id " +
										"and product_id = chp.product_id " +
										"and tariff_id = cptd.tariff_id " +
										"and tariff_id = cptd.tariff_id " +
										"and ted.product_price_attr_id = 2 " +
										"and ted.recurring_attr_value = ? " +
										") order by chp.product_seq ";

	/**
	 * Nine columns and nine placeholders, bound in column order. ATTRIBUTE_3 and ATTRIBUTE_4 are
	 * left unset.
	 */
	private String CREATE_OUTBOUND_MSG = "INSERT INTO OUTBOUNDMESSAGE" +
		"(MESSAGE_TYPE_ID, MESSAGE_SUB_TYPE_ID, MESSAGE_DTM, ATTRIBUTE_1, ATTRIBUTE_2," +
		 "ATTRIBUTE_5,ATTRIBUTE_6,ATTRIBUTE_7,DOMAIN_ID) " +
		 "VALUES (?,?,?,?, ?,?,?,?,?)";
	
	private String GET_PRODUCT_ATTRIBUTE = "select PRODUCT_ATTRIBUTE_SUBID " +
										"from productattribute where ATTRIBUTE_BILL_NAME='50_50_VIOLATION_INDICATOR' and product_id = ?";
	
	/**
	 * Event sources active at the timestamp or starting at or after it. Here the end is exclusive
	 * (end_dtm > ?). AND binds tighter than OR, so the second branch groups as written. Binds:
	 * customer_ref, product_seq, then the same timestamp three times.
	 */
	private static final String GET_EVENT_SOURCES = "select * from (select EVENT_SOURCE, EVENT_TYPE_ID, START_DTM, END_DTM, EVENT_SOURCE_LABEL, " +
				"EVENT_SOURCE_TXT, CREDIT_LIMIT_MNY, RATING_TARIFF_ID, COMPETITOR_RATING_TARIFF_ID, EVENT_DELETION_MODE, MASK_BILL_RULE_ID, MASK_STORE_RULE_ID " +
				"from custeventsource where customer_ref = ? and product_seq = ? and ((start_dtm <= ? and (end_dtm is null or end_dtm > ?)) " +
				"or start_dtm >= ? and (end_dtm is null or end_dtm <= to_date('01/01/4000 00:00:00','dd/mm/yyyy hh24:mi:ss')))) ";

	/**
	 * rownum = 1 keeps the SUB_ID attribute subquery to a single row. Only subscription products
	 * ('T') whose SUB_ID value equals the first bind are returned. The three date binds follow.
	 */
	private static final String GET_SUBSCRIPTION_PK_ALL = "select cpatd.customer_ref, cpatd.product_seq, cpatd.start_dat " +
				"from custhasproduct chp, custproductattrdetails cpatd " +
				"where chp.customer_ref = cpatd.customer_ref " +
				"and chp.product_seq = cpatd.product_seq " +
				"and chp.subscription_boo = 'T' " +
				"and chp.product_id = cpatd.product_id " +
				"and cpatd.product_attribute_subid = " +
				"(select distinct product_attribute_subid from productattribute  " +
				"where attribute_bill_name = 'SUB_ID' " +
				"and product_id = chp.product_id " +
				"and rownum = 1) " +
				"and cpatd.attribute_value = ? " +
				"and ((cpatd.start_dat <= trunc(?) and (cpatd.end_dat is null or cpatd.end_dat >= trunc(?))) " +
				"or (cpatd.start_dat >= trunc(?) " +
				"and (cpatd.end_dat is null or cpatd.end_dat >= trunc(to_date('01/01/4000', 'dd/mm/yyyy')))))";

	/**
	 * Only charges whose tax transaction has a non-zero taxable amount on the given bill are
	 * returned. The charge_seq subquery must find exactly one billsummary row for the account and
	 * offer; more than one makes the statement fail. Binds: account_num, bill_seq, bill_version,
	 * customer_ref, account_num, account_num, billing_offer_id, billing_offer_id,
	 * catalogue_change_id.
	 */
	private String GET_ALL_PRODS_BILLED_UNDER_OFFER = 	"select a.*, tead.recurring_attr_value" +
		" from (select obpc.charge_cost_mny,  obpc.product_seq,obpc.charge_number, sum(taxDetails.tax_amount_mny)," +
		" obpc.FULL_PERIOD_COST_MNY, obpc.product_id,  obpc.tariff_id,obpc.bpc_status" +
		" from pvofferBillProductCharge obpc join (select utt.account_num as account_num, " +
		" utt.product_seq as product_seq, nvl(utd.tax_amount_mny, 0) tax_amount_mny, utt.charge_number as charge_number " +
		" from usttaxtransaction utt  left outer join usttaxdetails utd on utt.account_num = utd.account_num " +
		" and utt.tax_transaction_id = utd.tax_transaction_id and utt.bill_seq = utd.bill_seq and utt.bill_version = utd.bill_version " +
		" and utd.exempted_boo='F' where utt.account_num = ? and utt.bill_seq = ? and utt.bill_version = ? and utt.product_seq is not null " +
		" and utt.taxable_amount_mny <> 0) taxDetails on taxDetails.account_num = obpc.account_num and obpc.product_seq = taxDetails.product_seq " +
		" where obpc.customer_ref = ? and taxDetails.charge_number = obpc.charge_number and obpc.account_num = ? " +
		" and obpc.charge_seq = (select charge_seq from billsummary where account_num = ? and billing_offer_id = ?) " +
		" and obpc.billing_offer_id = ? " +
		" and obpc.bpc_status IN (1, 4) group by obpc.charge_cost_mny, obpc.tariff_id, obpc.product_seq, " +
		" obpc.charge_number, obpc.FULL_PERIOD_COST_MNY,obpc.product_id, obpc.bpc_status) a join " +
		" tariffelementattrdetails tead on  a.tariff_id = tead.tariff_id " +
		" and product_price_attr_id= 1 and tead.catalogue_change_id=? and tead.product_id =a.product_id";

	/**
	 * Covers recurring charges (charge_type 2) of products that have never appeared in
	 * offerbillproductcharge. A charge qualifies when it was billed up to the day before the date
	 * or is still open after it. Tax is not restricted to one bill here. Binds: date, date,
	 * account_num, customer_ref, account_num, catalogue_change_id.
	 */
	private String GET_ALL_PRODS_BILLED_BEFORE_OFFER =
		"select a.*, tead.recurring_attr_value from (select obpc.charge_cost_mny, obpc.product_seq, obpc.charge_number, sum(taxDetails.tax_amount_mny),obpc.FULL_PERIOD_COST_MNY,"+
		" obpc.product_id,obpc.tariff_id,obpc.bpc_status  from BillProductCharge obpc "+
		" join CustProductCharge cpc on obpc.customer_ref = cpc.customer_ref "+
		"  and obpc.product_seq = cpc.product_seq and (cpc.billed_to_dat = trunc(?) -1 "+
		"  or nvl(cpc.end_dat,to_date('12/31/4000','mm/dd/yyyy')) > trunc(?)) "+
		"  and obpc.charge_cost_mny <> 0 and cpc.charge_type = 2 and obpc.charge_end_dat = cpc.billed_to_dat"+
		" join (select utt.account_num as account_num,utt.product_seq as product_seq,  nvl(utd.tax_amount_mny, 0) tax_amount_mny, utt.charge_number as charge_number"+
		" from usttaxtransaction utt  left outer join usttaxdetails utd on utt.account_num = utd.account_num"+
		" and utt.tax_transaction_id = utd.tax_transaction_id  and utt.bill_seq = utd.bill_seq and utt.bill_version = utd.bill_version "+
		" and utd.exempted_boo='F' where utt.account_num = ? "+
		" and utt.product_seq is not null and utt.taxable_amount_mny <> 0) taxDetails "+
		" on taxDetails.account_num = obpc.account_num and obpc.product_seq = taxDetails.product_seq  where obpc.customer_ref = ?"+
		" and taxDetails.charge_number = obpc.charge_number and obpc.account_num = ? " +
		" and not exists (select distinct product_seq from offerbillproductcharge "+
		" where customer_ref = obpc.customer_ref "+
		" and product_seq = obpc.product_seq) group by obpc.charge_cost_mny, obpc.tariff_id, obpc.product_seq,obpc.charge_number, obpc.FULL_PERIOD_COST_MNY,obpc.product_id, "+
		" obpc.bpc_status) a  join "+
		" tariffelementattrdetails tead on a.tariff_id = tead.tariff_id "+
		" and product_price_attr_id= 1 and  tead.catalogue_change_id=? and  tead.product_id =a.product_id ";

	/**
	 * The last column becomes 'TI' when the OTC type description contains '_TI', otherwise 'TE'.
	 * OTCs with no product_seq are matched against -1, so they fall through the outer join with
	 * the subscription flag defaulted to 'F'. Tax is summed per otc_seq before the join, so each
	 * OTC gets one tax total. An OTC with no tax transaction on the bill is dropped by the inner
	 * join. Binds: account_num, bill_seq, bill_version, account_num, billing_offer_id,
	 * customer_ref.
	 */
	private String GET_ALL_OTCS_BILLED_UNDER_OFFER = "select a.*,nvl(chp.subscription_boo,'F'),       " +
		"decode((select instr(otct.OTC_TYPE_DESC,                     " +
		"'_TI',                     " +
		"1)          " +
		"from dual),0,'TE','TI') as OTC_TYPE_DESC from (select sum(taxDetails.tax_amount_mny),                                              " +
		"sum(oahotc.otc_mny),                                              " +
		"oahotc.otc_seq,                                              " +
		"oahotc.otc_id,                                              " +
		"oahotc.realtime_charge_boo,                                              " +
		"oahotc.product_seq                                         " +
		"from PVOfferAccHasOneTimeCharge3 oahotc                                          " +
		"join (select utt.account_num as account_num,                                                     " +
		"utt.otc_seq as otc_seq,                                                     " +
		"sum(nvl(utd.tax_amount_mny,                                                         " +
		"0)) tax_amount_mny                                                " +
		"from usttaxtransaction utt                                                 " +
		"left outer join usttaxdetails utd                                                   " +
		"on utt.account_num =                                                      " +
		"utd.account_num                                                  " +
		"and utt.tax_transaction_id =                                                      " +
		"utd.tax_transaction_id                                                  " +
		"and utt.bill_seq = utd.bill_seq                                                  " +
		"and utt.bill_version =                                                      " +
		"utd.bill_version \t\t\t\t\t\t\t\t\t\t\t\t  " +
		"and utd.exempted_boo = 'F'                                                " +
		"where utt.account_num = ?                                                  " +
		"and utt.bill_seq = ?                                                  " +
		"and utt.bill_version = ?                                                  " +
		"and utt.otc_seq is not null \t\t\t\t\t\t\t\t\t\t\t\t  " +
		"group by utt.account_num,utt.otc_seq) taxDetails                                            " +
		"on taxDetails.account_num =                                              " +
		"oahotc.account_num                                          " +
		"and taxDetails.otc_seq =                                               " +
		"oahotc.otc_seq                                           " +
		"and oahotc.account_num = ?                                           " +
		"and oahotc.billing_offer_id = ?                                           " +
		"and oahotc.otc_mny <> 0                                          " +
		"and oahotc.otc_class IN (1,                                                                   " +
		"2,                                                                   " +
		"6,                                                                   " +
		"7,                                                                   " +
		"8,9)                                        " +
		"group by oahotc.otc_seq,                                                 " +
		"oahotc.otc_id,                                                 " +
		"oahotc.realtime_charge_boo,                                                 " +
		"oahotc.product_seq) a join onetimechargetype otct on otct.otc_type_id = (select otc_type_id                                                                                                                             " +
		"from onetimecharge                                                                                                                            " +
		"where otc_id =                                                                                                                                  " +
		"a.otc_id)\t\t\t\t\t\t\t\t\t\t" +
		"left outer join offercusthasproduct chp \t\t\t\t\t\t\t\t\t\t" +
		"on chp.product_seq = nvl(a.product_seq,-1)\t\t\t\t\t\t\t\t\t\t" +
		"and chp.customer_ref = ? ";
	
	/**
	 * The row-value comparison needs at most one tariff detail row covering the date. Overlapping
	 * date ranges make it fail. An open end date counts as far-future. Binds: catalogue_change_id,
	 * date, customer_ref, product_seq, billing_offer_id.
	 */
	private String GET_TAX_INDICATOR_FOR_OTC_PRODUCTS = "select recurring_attr_value from tariffelementattrdetails tead " +
		" where tead.catalogue_change_id = ? and product_price_attr_id = 1 and (tead.tariff_id, tead.product_id) = " +
		" (select tariff_id, product_id from offercustprodtariffdet cptd,offercusthasproduct chp where cptd.customer_ref =  " +
		" chp.customer_ref and cptd.product_seq = chp.product_seq and cptd.billing_offer_id = chp.billing_offer_id " +
		" and trunc(?) between cptd.start_dat and nvl(cptd.end_dat,to_date('12/31/4000','mm/dd/yyyy')) " +
		" and chp.customer_ref = ? " +
		" and chp.product_seq = ? and chp.billing_offer_id = ?)";
	
	/**
	 * The first three binds restrict to transactions with line tax details; the last three repeat
	 * account_num, bill_seq and bill_version for the outer filter. Exempted detail rows are left
	 * out of the sums.
	 */
	private String GET_LINES_TAX_AMOUNT = "select sum(taxDetails.tax_amount_mny) as linesTaxAmount , sum(taxDetails.number_of_lines_taxed) \t\t\t\t\t\t\t" +
						" from (select utt.tax_transaction_id as tax_transaction_id, \t\t\t\t\t\t\t\t\t\t" +
						"  sum(nvl(utd.tax_amount_mny,        \t\t\t\t\t\t\t\t\t\t\t" +
						"  0)) as tax_amount_mny, \t\t\t\t\t\t\t\t\t\t\t" +
						"  sum(utd.number_of_lines_taxed) as number_of_lines_taxed \t\t\t\t\t\t\t\t\t" +
						" from PVUSTTaxTransaction11 utt \t\t\t\t\t\t\t\t\t" +
						" left outer join PVUSTTaxDetails11 utd   \t\t\t\t\t\t\t\t\t\t\t\t" +
						"  on utt.account_num = utd.account_num  \t\t\t\t\t\t\t\t\t\t\t\t" +
						" and utt.tax_transaction_id = utd.tax_transaction_id  \t\t\t\t\t\t\t\t\t\t\t\t" +
						" and utt.bill_seq = utd.bill_seq  \t\t\t\t\t\t\t\t\t\t\t\t" +
						" and utt.bill_version = utd.bill_version\t\t\t\t\t\t\t\t\t\t\t\t" +
						"  \t and utd.exempted_boo = 'F'  \t\t\t\t\t\t\t\t\t\t\t" +
						"   where (utt.tax_transaction_id) IN  \t\t\t\t\t\t\t\t\t\t\t\t\t" +
						" (select tax_transaction_id     \t\t\t\t\t\t\t\t\t\t\t\t\t" +
						"from PVUSTLINETAXDETAILS2 ustltd    \t\t\t\t\t\t\t\t\t\t\t\t\t" +
						"   where ustltd.account_num = ?        \t\t\t\t\t\t\t\t\t\t\t\t\t" +
						" and ustltd.bill_seq = ?        \t\t\t\t\t\t\t\t\t\t\t\t\t" +
						" and ustltd.bill_version = ?) \t\t\t\t\t\t\t\t\t\t\t\t" +
						"and utt.account_num = ? \t\t\t\t\t\t\t\t\t\t\t\t" +
						"and utt.bill_seq = ?  \t\t\t\t\t\t\t\t\t\t\t\t" +
						"and utt.bill_version = ?  \t\t\t\t\t\t\t\t\t\t\t\t" +
						"group by utt.account_num,        \t\t\t\t\t\t\t\t\t\t\t\t\t" +
						" utt.tax_transaction_id) taxDetails";
	
	/**
	 * The catalogue subquery must yield a single row with catalogue_status 3, or the query fails.
	 * Any row returned means the product's tariff has recurring attribute 'PRODPK'.
	 */
	private String GET_EVENTSOURCE_TYPE = " select 'x' from tariffelementattrdetails where product_price_attr_id=2 and "+
	"\t\t\t\t\t\t\t\ttariff_id = ? and product_id= ? and recurring_attr_value = 'PRODPK' and  "+
	"\t\t\t\t\t\t\tcatalogue_change_id = (select catalogue_change_id from cataloguechange where catalogue_status=3)";

	/**
	 * Can return several rows if more than one tariff name ends in 'E911'.
	 */
	private String GET_TARIFF_ID_FOR_LINE_PRODUCT = "select tariff_id from PVTariff6 where tariff_name like '%E911'";

	/**
	 * rownum = 1 takes one tariff detail row without ordering, so a product with several tariffs
	 * is checked against an arbitrary one.
	 */
	private String CHK_IF_LINES_PRODUCT = "select tariff_id from PVTariff6 where tariff_name like '%E911' and tariff_id = (select tariff_id from "+
	 "\t\t\t\t\t\t\t   custproducttariffdetails where customer_ref = ? and product_seq = ? and rownum =1 )";

	/**
	 * Restricted to discounts with a 30-day period.
	 */
	private String GET_30_DAY_RTPC_OTC_EVENT_DISCOUNT = "select ed.event_discount_id                                            " +
                        "from eventdiscount         ed,                                                 " +
                        "tariffelementdiscount ted                                               " +
                        "where ted.tariff_id = ?                                                 " +
                        "and ted.product_id = ?                                                 " +
                        "and ted.catalogue_change_id = ?                                                 " +
                        "and ed.catalogue_change_id =                                                     " +
                        "ted.catalogue_change_id                                                 " +
                        "and ed.event_discount_id =                                                     " +
                        "ted.event_discount_id                                                 " +
                        "and ed.discount_period = 30                                                 " +
                        "and ed.discount_period_units = 'D'                                                 " +
                        "and ed.dynamic_allocation_rule = 5 ";

	/**
	 * Matches the termination time by exact equality, so the bind must carry the same
	 * effective_dtm as stored. Only products with a contract are returned.
	 */
	private String GET_CONTRACTED_PRODUCTS_FOR_SUBS="\tselect chp.product_seq  \t\t\t\t\t\t\t\t\t\t"+
	"  from custhasproduct     chp,  \t\t\t\t\t\t\t\t\t\t\t"+
	"   custproductdetails cpd,  \t\t\t\t\t\t\t\t\t\t\t"+
	"   custproductstatus  cps  \t\t\t\t\t\t\t\t\t\t"+
	" where chp.customer_ref = ?  \t\t\t\t\t\t\t\t\t\t"+
	"   and chp.subs_product_seq = ?  \t\t\t\t\t\t\t\t\t\t"+
	"   and cps.product_status = 'TX'  \t\t\t\t\t\t\t\t\t\t"+
	"   and cps.effective_dtm = ?  \t\t\t\t\t\t\t\t\t\t"+
	"   and cps.customer_ref = chp.customer_ref  \t\t\t\t\t\t\t\t\t\t"+
	"   and cps.product_seq = chp.product_seq  \t\t\t\t\t\t\t\t\t\t"+
	"   and cpd.customer_ref = chp.customer_ref  \t\t\t\t\t\t\t\t\t\t"+
	"   and cpd.product_seq = chp.product_seq  \t\t\t\t\t\t\t\t\t\t"+
	"   and cpd.contract_seq is not null";

	/**
	 * Returns the stored map, not a copy.
	 */
	public HashMap<Integer, NewProductInstanceAddressData[]> getCustProductAddress() {
		return custProductAddress;
	}

	/**
	 * Stores the caller's map itself, so later changes by the caller are seen here.
	 */
	public void setCustProductAddress(
			HashMap<Integer, NewProductInstanceAddressData[]> custProductAddress) {
		this.custProductAddress = custProductAddress;
	}
	
	
	public HashMap<Integer, Integer> getOldNewContactSeq() {
		return oldNewContactSeq;
	}

	public void setOldNewContactSeq(HashMap<Integer, Integer> oldNewContactSeq) {
		this.oldNewContactSeq = oldNewContactSeq;
	}

	public HashMap<Integer, Integer> getOldNewAddressSeq() {
		return oldNewAddressSeq;
	}

	public void setOldNewAddressSeq(HashMap<Integer, Integer> oldNewAddressSeq) {
		this.oldNewAddressSeq = oldNewAddressSeq;
	}

	/*
	 * JDBC lookups of subscription products and their addresses by subscription id. Each method closes
	 * the result set and statement it opens, but never the connection, which stays with the caller.
	 */

	/**
	 * Returns the addresses linked to the subscription's product whose validity reaches the given
	 * date. It returns an empty array when none match, and any failure is rethrown as
	 * ApplicationException carrying only the message.
	 */
	private NewProductInstanceAddressData[] getSubscriptionServiceAddress(
			SubscriptionPK subscriptionPK, Connection connection,
			long ActivationDate) throws java.sql.SQLException,
			ApplicationException {
		ArrayList addressList = new ArrayList();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = connection
					.prepareStatement("select cpa.address_seq, cpa.start_dat, cpa.end_dat, cpa.ust_usedfortaxpurposes_boo from PVADDRESS5 addr, PVCUSTPRODUCTADDRESS2 cpa where cpa.customer_ref = ? "
							+ "  and addr.customer_ref = cpa.customer_ref  "
							+ " and cpa.product_seq = ?  "
							+ " and addr.address_seq = cpa.address_seq "
							+ " and cpa.start_dat <= nvl(?, cpa.start_dat)  "
							+ " and nvl(cpa.end_dat, nvl(?, cpa.start_dat)) >= nvl(?, cpa.start_dat)");

			PersisterUtils.setVarchar40("CustomerRef", stmt, 1, subscriptionPK
					.getCustomerRef());
			PersisterUtils.setNumber9("productSeq", stmt, 2, subscriptionPK
					.getSubscriptionSeq());
			// Bind 3 is the upper limit for start_dat, so any address that started before this
			// far-future date qualifies.
			PersisterUtils.setDate("ActivationDate", stmt, 3, new Date(4000, 1,
					1).getTime());
			// Binds 4 and 5 get the same date, so a row with a null end_dat compares
			// ActivationDate >= ActivationDate and always passes.
			PersisterUtils.setDate("EndDate", stmt, 4, ActivationDate);
			PersisterUtils.setDate("EndDate", stmt, 5, ActivationDate);
			rs = stmt.executeQuery();

			while (rs.next()) {
				NewProductInstanceAddressData addressdata = new NewProductInstanceAddressData();
				addressdata.setAddressPK(new AddressPK(Integer.MIN_VALUE,
						subscriptionPK.getCustomerRef(), rs.getInt(1)));
				addressdata.setStartDat(rs.getDate(2).getTime());
				// A null end date becomes Long.MIN_VALUE, meaning the address is open-ended.
				addressdata
						.setEndDatNbl(rs.getDate(3) == null ? Long.MIN_VALUE
								: rs.getDate(3).getTime());
				// The flag has three states: a null column stays null, "T" gives true and any
				// other value gives false.
				Boolean USTforTaxPurposeBoo = null;
				if (rs.getString(4) != null) {
					USTforTaxPurposeBoo = new Boolean(rs.getString(4).equals(
							"T"));
				}
				
				addressdata.setUSTUsedForTaxPurposesBoo(USTforTaxPurposeBoo);
				addressList.add(addressdata);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			// The result set is closed before its statement. An exception thrown here replaces any
			// exception already leaving the try block.
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		NewProductInstanceAddressData[] addressDataArray = new NewProductInstanceAddressData[addressList
				.size()];
		return (NewProductInstanceAddressData[]) addressList
				.toArray(addressDataArray);
	}

	/**
	 * A null SubscriptionId returns null without querying. Otherwise exactly one row must match:
	 * none throws NoSuchEntityException and a second throws ApplicationException.
	 */
	public static SubscriptionPK getSubscriptionInstance(
			String SubscriptionId, long ActivationDate, Connection connection, boolean invokedBySetExpiration)
			throws NullParameterException, NoSuchEntityException,
			ApplicationException, ParameterException, SQLException {

		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered getSubscriptionInstance private method");
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		SubscriptionPK subscriptionPK = null;
		try {

			if (SubscriptionId != null) {
				stmt = invokedBySetExpiration ? (connection
						.prepareStatement(GET_SUBSCRIPTION_PK_FOR_SET_EXPIRATION)) : connection
						.prepareStatement(GET_SUBSCRIPTION_PK);
				PersisterUtils.setVarchar40("subscriptionId", stmt, 1,
						SubscriptionId);
				PersisterUtils.setTimestamp("ActivationDate", stmt, 2,
						ActivationDate);
				PersisterUtils.setTimestamp("ActivationDate", stmt, 3,
						ActivationDate);
				// Only the set-expiration statement is given a fourth timestamp.
				if(invokedBySetExpiration){
					PersisterUtils.setTimestamp("ActivationDate", stmt, 4,ActivationDate);
				}
				rs = stmt.executeQuery();
				if (rs.next()) {
					subscriptionPK = new SubscriptionPK(Integer.MIN_VALUE, rs
							.getString(1), rs.getInt(2));
				} else {
					throw new NoSuchEntityException(
							"No Subscription product exists with provided subscription id");
				}
				if (rs.next()) {
					throw new ApplicationException(
							"More than one subscription exists with same subscription id");
				}
			}
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		
		return subscriptionPK;
	}

	/**
	 * Only the first matching row is read. A null end date there means the subscription is still
	 * active, so it is rejected.
	 */
	private SubscriptionPK getEndedSubscriptionInstance(String SubscriptionId, long restoreDate , Connection connection)
			throws NullParameterException, NoSuchEntityException,
			ApplicationException, ParameterException, SQLException {

		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered getSubscriptionInstance private method");
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		SubscriptionPK subscriptionPK = null;
		try {

			if (SubscriptionId != null) {
				stmt = connection.prepareStatement(GET_LATEST_SUBSCRIPTION_PK); 
				PersisterUtils.setVarchar40("subscriptionId", stmt, 1, SubscriptionId);
				rs = stmt.executeQuery();
				if (rs.next()) {
					subscriptionPK = new SubscriptionPK(Integer.MIN_VALUE, rs.getString(1), rs.getInt(2));
					Date endDate = rs.getDate(3);
					if(endDate == null){
						throw new ApplicationException("There is already an active subscription with the given subscription id");
					}
				} else {
					throw new NoSuchEntityException("No Subscription product exists with provided subscription id");
				}
			}
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return subscriptionPK;
	}

	/**
	 * Returns every matching product, or null for a null SubscriptionId. A given id with no rows
	 * throws instead of returning an empty array.
	 */
	private SubscriptionPK[] getSubscriptionInstanceAll(String SubscriptionId,
			long ActivationDate, Connection connection, boolean invokedBySetExpiration)
			throws NullParameterException, NoSuchEntityException,
			ApplicationException, ParameterException, SQLException {

		if (traceLog.isFineEnabled()) {
			traceLog.traceFine("Entered getSubscriptionInstance private method");
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		SubscriptionPK subscriptionPK = null;
		SubscriptionPK[] subscriptionPKArray = null;
		ArrayList subscriptionPKList = new ArrayList();
		try {

			if (SubscriptionId != null) {
				// A row matches when it covers the date, or when it starts on or after the date
				// and is open-ended or ends at or after 01/01/4000. For a date of 10 Mar, an
				// open-ended row from 1 Jan or from 1 Apr matches, and a row from 1 Jan to 1 Feb
				// does not.
				stmt = connection
						.prepareStatement("select cpatd.customer_ref, cpatd.product_seq, cpatd.start_dat "
								+ "from custhasproduct chp, "
								+ "custproductattrdetails cpatd "
								+ "where chp.customer_ref = cpatd.customer_ref "
								+ "and chp.product_seq = cpatd.product_seq "
								+ "and chp.subscription_boo = 'T' "
								+ "and chp.product_id = cpatd.product_id "
								+ "and cpatd.product_attribute_subid = "
								+ "(select distinct product_attribute_subid "
								+ "from productattribute  "
								+ "where attribute_bill_name = 'SUB_ID' "
								+ "and product_id = chp.product_id and rownum = 1) "
								+ "and cpatd.attribute_value = ? "
								+ "and ((cpatd.start_dat <= trunc(?) and (cpatd.end_dat is null or cpatd.end_dat >= trunc(?)))"
								+ " or (cpatd.start_dat >= trunc(?) and (cpatd.end_dat is null or cpatd.end_dat >= trunc(to_date('01/01/4000', 'dd/mm/yyyy'))))"
								+ ")");
				PersisterUtils.setVarchar40("subscriptionId", stmt, 1,
						SubscriptionId);
				// All three placeholders take the same date, and trunc drops its time of day.
				PersisterUtils.setTimestamp("ActivationDate", stmt, 2,
						ActivationDate);
				PersisterUtils.setTimestamp("ActivationDate", stmt, 3,
						ActivationDate);
				PersisterUtils.setTimestamp("ActivationDate", stmt, 4,ActivationDate);
				
				rs = stmt.executeQuery();
				int subidExists = 0;
				while (rs.next()) {
					subidExists++;
					subscriptionPK = new SubscriptionPK(Integer.MIN_VALUE, rs
							.getString(1), rs.getInt(2));
					subscriptionPKList.add(subscriptionPK);
				}
				if (subscriptionPKList.size() != 0) {
					subscriptionPKArray = new SubscriptionPK[subscriptionPKList
							.size()];
					subscriptionPKArray = (SubscriptionPK[]) subscriptionPKList
							.toArray(subscriptionPKArray);
				}
				if (subidExists == 0) {
					throw new NoSuchEntityException(
							"No Subscription product exists with provided subscription id");
				}
			}
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (Exception e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return subscriptionPKArray;
	}

    /*
     * Spring JDBC DAO that assembles product-instance data for a subscription's price plan and
     * computes contract end dates through a database function.
     */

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
                        eventTypeDataArray = EventTypeList
                                .toArray(eventTypeDataArray);
                        eventSrcDataArray = new ModifyEventSourceData_6[EventSrcList.size()];
                        eventSrcDataArray = EventSrcList.toArray(eventSrcDataArray);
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
                    productAttrDataArray = productAttributeList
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
            parentproductDataArray = productParentList.toArray(parentproductDataArray);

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

	/*
	 * DAO that creates a subscription's product instances through the product instance and event
	 * source services, and runs its own SQL against the connection passed in by the caller.
	 */

	/**
	 * Creates the products in productTab order. A child finds its parent only if the parent's
	 * product id came earlier in the array; otherwise the parent PK set on it is null. The
	 * caller's event source, address and context objects are changed in place.
	 */
	private ProductInstancePK[] createProductAndChild(
			IntegratorContext_1 integratorContext,
			ProductParentProductData[] productTab, AccountPK accountPK,
			SubscriptionPK subscriptionPK,
			HistoriedSubscriptionData_7[] historiedSubscriptionDataArray,
			NewProductInstanceAddressData[] serviceAddressDataArray,
			Connection conn, String SubscriptionRef, int domainId)
			throws ParameterException, NullParameterException,
			ParameterException, RemoteException, ApplicationException
		{


		ProductInstancePK[] productInstancePKArray = null;

		HashMap<Integer, ProductInstancePK> productInstancePKByProductId=new HashMap<Integer, ProductInstancePK>();

		boolean billingOfferOn = isCustUnderBillingOffer(subscriptionPK
				.getCustomerRef(), conn);

		int i = 0;
		for (ProductParentProductData product : productTab) {

			// Integer.MIN_VALUE marks a product with no parent.
			if (product.getParentProductId() != Integer.MIN_VALUE) {
				ProductInstancePK parentProductPK = productInstancePKByProductId.get(product
						.getParentProductId());

				product.getProductdata().setParentProductInstancePK(parentProductPK);

				// From the first child on, accountPK is null for this and every later
				// createProductInstance_8 call in the loop.
				accountPK=null;

			}

			// The suffix builds on whatever earlier calls appended. For example, "ID" becomes
			// "ID#0" for the first product, and later calls keep adding to that string.
			if (integratorContext != null
					&& integratorContext.getExternalAPICallId() != null) {

				integratorContext.setExternalAPICallId(integratorContext
						.getExternalAPICallId()
						+ "#" + i);

			}

			// Event sources named "PRODPK" can only be created once the product sequence is known
			ModifyEventSourceData_6[] modifyEventSourceDataArray=null;
			boolean createEventSourceAftrProdCreation=false;

			// If any new event source is the "PRODPK" placeholder, the whole array is held back
			// from product creation and sent afterwards through modifyEventSource_7, including
			// entries that are not placeholders.
			if (product.getProductdata().getNewEventSources()!=null){
				modifyEventSourceDataArray= product.getProductdata().getNewEventSources();

				createEventSourceAftrProdCreation=false;
				for (int ik=0;ik<modifyEventSourceDataArray.length;ik++){
					if (modifyEventSourceDataArray[ik].getEventSource().equals("PRODPK")){
						createEventSourceAftrProdCreation=true;
						break;
					}
				}

				if (createEventSourceAftrProdCreation){
					product.getProductdata().setNewEventSources(null);
				}
			}


			ProductInstancePK productInstancePK = getProductInstanceService().createProductInstance_8(
					integratorContext, accountPK, subscriptionPK,
					product.getProductdata());


			if (createEventSourceAftrProdCreation){
				ModifyEventSourceDataPair_6[] modifyEventSourceDataPairArray=new ModifyEventSourceDataPair_6[modifyEventSourceDataArray.length];

				for (int il=0;il< modifyEventSourceDataArray.length;il++){

					if (modifyEventSourceDataArray[il].getEventSource().equals("PRODPK")){
						// The placeholder becomes customer ref plus product seq. For example, "C1"
						// with seq 5 gives "C15", used as both source and label.
						modifyEventSourceDataArray[il].setEventSource(subscriptionPK
								.getCustomerRef()+Integer.toString(productInstancePK.getProductSeq()));
						modifyEventSourceDataArray[il].setEventSourceLabel(subscriptionPK
								.getCustomerRef()+Integer.toString(productInstancePK.getProductSeq()));
					}

					// A null old value in the pair means each event source is added, not replaced.
					ModifyEventSourceDataPair_6 modifyEventSourceDataPair=new ModifyEventSourceDataPair_6(null,modifyEventSourceDataArray[il]);
					modifyEventSourceDataPairArray[il]=modifyEventSourceDataPair;
				}
				if (integratorContext != null
						&& integratorContext.getExternalAPICallId() != null) {
					integratorContext.setExternalAPICallId(integratorContext
							.getExternalAPICallId()
							+ "#");
				}

				getEventSourceService().modifyEventSource_7(integratorContext, productInstancePK, modifyEventSourceDataPairArray,false);

			}


			// Keyed by product id, so two products with the same id leave only the later PK here
			// and in the returned array.
			productInstancePKByProductId.put(product.getProductdata().getProductPK().getProductId(), productInstancePK);

			i++;


			// Every address is attached to every product. The start date is raised to the product
			// start if it is earlier. The same object is reused for the next product, so the date
			// never moves back. For example, starts 100 then 80 give 100 for both.
			for (NewProductInstanceAddressData serviceAddressData : serviceAddressDataArray ) {

				long activationDate=new Date(product.getProductdata().getStartDtm()).getTime();
				long startDat=(serviceAddressData.getStartDat()<activationDate?activationDate:serviceAddressData.getStartDat());

				serviceAddressData.setStartDat(startDat);

				if (integratorContext != null
						&& integratorContext.getExternalAPICallId() != null) {
					integratorContext.setExternalAPICallId(integratorContext
							.getExternalAPICallId()
							+ "#");
				}

				getProductInstanceService().addProductInstanceAddress_6(integratorContext,
						productInstancePK, serviceAddressData);
			}

			// Without a billing offer, the subscription history is copied onto the product, one
			// change per history entry.
			if(!billingOfferOn){
				// The query must return at least one row at the product start, or the [0] index
				// throws. The contract is taken from that first row.
				ContractPK contractPK= (getProductInstanceService().queryHistoriedProductInstance_3(null, productInstancePK, product.getProductdata().getStartDtm(), product.getProductdata().getStartDtm(), Long.MIN_VALUE, Integer.MIN_VALUE, new HistoriedProductInstanceDataJoin_9())[0]).getContractPK();
				int j = 0;
				ModifyHistoriedProductInstanceData_3 oldData = null;
				ModifyHistoriedProductInstanceData_3 newData = null;

			for (HistoriedSubscriptionData_7 historiedSubscriptionData :  historiedSubscriptionDataArray) {

					// On the first entry the old and new data are built from the same history row.
					// After that, old is the previous entry's new data. The "$" suffixes run $1,
					// $2, ...
					if (j == 0) {
						oldData = new ModifyHistoriedProductInstanceData_3(
								historiedSubscriptionData.getAccountPK(),
								historiedSubscriptionData.getBudgetCentrePK(),
								product.getProductdata().getProductLabel(),
								historiedSubscriptionData.getSubscriptionContactPK(),
								historiedSubscriptionData.getCPSId(),
								historiedSubscriptionData.getTaxExemptRef(),
								historiedSubscriptionData.getTaxExemptTxt(),
								Integer.MIN_VALUE, contractPK);

							j++;
					} else {
						oldData = newData;
					}

					newData = new ModifyHistoriedProductInstanceData_3(
							historiedSubscriptionData.getAccountPK(),
							historiedSubscriptionData.getBudgetCentrePK(),
							product.getProductdata().getProductLabel(),
							historiedSubscriptionData.getSubscriptionContactPK(),
							historiedSubscriptionData.getCPSId(),
							historiedSubscriptionData.getTaxExemptRef(),
							historiedSubscriptionData.getTaxExemptTxt(),
							Integer.MIN_VALUE, contractPK);

						if (integratorContext != null
								&& integratorContext.getExternalAPICallId() != null) {
							integratorContext
									.setExternalAPICallId(integratorContext
											.getExternalAPICallId()
											+ "$" + j);
						}

						j++;

							getProductInstanceService().modifyHistoriedProductInstance_4(
									integratorContext, productInstancePK,
									historiedSubscriptionData.getStartDat(),
									oldData, newData);
					}
			}



			// Back-dated products with id 22 raise an outbound message
			try {
				// Only product id 22 with a start before the database system date writes an
				// outbound message row.
				long systemdate=getSystemDate(conn);
				if (product.getProductdata().getProductPK().getProductId()==22 && product.productdata.getStartDtm()<systemdate)
				{
								PreparedStatement stmt=conn.prepareStatement(CREATE_OUTBOUND_MSG);
								try {
								PersisterUtils.setNumber9("MessageId", stmt, 1,9);
								PersisterUtils.setNumber9("MessageSubId", stmt, 2,6);
								PersisterUtils.setTimestamp("MessageDtm", stmt, 3, getSystemDate(conn));
								PersisterUtils.setVarchar240("attribute1", stmt, 4,accountPK.getAccountNum());
								PersisterUtils.setVarchar240("attribute2", stmt, 5,productInstancePK.getCustomerRef());
								PersisterUtils.setVarchar240("attribute5", stmt, 6,SubscriptionRef);
								PersisterUtils.setVarchar240("attribute6", stmt, 7,new Integer(productInstancePK.getProductSeq()).toString());
								PersisterUtils.setVarchar240("attribute7", stmt, 8,new Date(product.productdata.getStartDtm()).toString());
								PersisterUtils.setNumber9("DomainId", stmt, 9,domainId);
								stmt.executeUpdate();
								} finally {
									stmt.close();
								}

				}

			} catch (SQLException e) {
				e.printStackTrace();
			}

			// With new contract data, a status 3 row with the termination reason starts one day
			// after the contract end date and has no end.
			if (product.getProductdata().getNewContractData()!=null)
			{
				ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus= new ModifyHistoriedProductInstanceStatus_6();
				newModifyHistoriedProductInstanceStatus.setStartDtm(PersisterUtils.addOneDay(product.getProductdata().getNewContractData().getEndDat()));
				newModifyHistoriedProductInstanceStatus.setProductStatus(3);
				newModifyHistoriedProductInstanceStatus.setStatusReasonTxt("Terminate product on contract end date.");
				newModifyHistoriedProductInstanceStatus.setEndDtmNbl(Long.MIN_VALUE);

				// i was already incremented, so the first product gets "#0" above and "#1" here.
				if (integratorContext != null
						&& integratorContext.getExternalAPICallId() != null) {
					integratorContext
							.setExternalAPICallId(integratorContext
									.getExternalAPICallId()
									+  "#"+i);
				}
				ModifyHistoriedProductInstanceStatusPair_6 pairToInsert = new ModifyHistoriedProductInstanceStatusPair_6(null,newModifyHistoriedProductInstanceStatus,Boolean.valueOf(false),Boolean.valueOf(true));

				getProductInstanceService().modifyHistoriedProductInstanceStatus_7(integratorContext,productInstancePK,new ModifyHistoriedProductInstanceStatusPair_6[]{pairToInsert}, false);


			}



		}

		// Values come out in HashMap order, not productTab order.
		productInstancePKArray= new ProductInstancePK[productInstancePKByProductId.values().size()];

		productInstancePKArray= productInstancePKByProductId.values().toArray(productInstancePKArray);




		return productInstancePKArray;
	}


	/**
	 * Returns the status rows for services under the subscription with the given price plan name
	 * at atDtm. An empty result is raised as NoSuchEntityException.
	 */
	private ProductInstanceStatusData[] getAllServiceForSubscriptionWithPricePlanName(
		IntegratorContext_1 integratorContext, SubscriptionPK subscriptionPK, String pricePlanName, long atDtm,
		Connection connection)
		throws ApplicationException, SQLException {

	    if(traceLog.isFineEnabled()) traceLog.traceFine("Entered getAllServiceForSubscriptionWithPricePlanName private method");
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList<ProductInstanceStatusData> productInstanceStatusDataList = new ArrayList<ProductInstanceStatusData>();
		ProductInstanceStatusData[] productInstanceStatusDataArray;

		try {
			stmt = connection
					.prepareStatement(GET_ALL_SERVICES_UNDER_SUBSCRIPTION);
			// atDtm fills the first three placeholders. customerRef is bound twice, at 4 and 6.
			PersisterUtils.setTimestamp("atDtm", stmt, 1, atDtm);
			PersisterUtils.setTimestamp("atDtm", stmt, 2, atDtm);
			PersisterUtils.setTimestamp("atDtm", stmt, 3, atDtm);
			PersisterUtils.setVarchar20("customerRef", stmt, 4, subscriptionPK
					.getCustomerRef());
			PersisterUtils.setNumber9("subscriptionProdSeq", stmt, 5,
					subscriptionPK.getSubscriptionSeq());
			PersisterUtils.setVarchar20("customerRef", stmt, 6, subscriptionPK
					.getCustomerRef());
			PersisterUtils.setVarchar120("pricePlanName", stmt, 7, pricePlanName);
			rs = stmt.executeQuery();
			while (rs.next()) {
				ProductInstanceStatusData prodInstanceStatusData = new ProductInstanceStatusData();
				ProductInstancePK productInstancePK = new ProductInstancePK();
				productInstancePK.setCustomerRef(rs.getString(1));
				productInstancePK.setProductSeq(rs.getInt(2));
				prodInstanceStatusData.setProductInstancePK(productInstancePK);
				prodInstanceStatusData
						.setEffectiveDtm(rs.getTimestamp(3).getTime());
				prodInstanceStatusData.setProductStatus(rs.getString(4));
				prodInstanceStatusData.setStatusReasonTxt(rs.getString(5));
				productInstanceStatusDataList.add(prodInstanceStatusData);
			}
			productInstanceStatusDataArray = new ProductInstanceStatusData[productInstanceStatusDataList
					.size()];
			productInstanceStatusDataArray = productInstanceStatusDataList
					.toArray(productInstanceStatusDataArray);
			if (productInstanceStatusDataArray.length == 0) {
				throw new NoSuchEntityException(
						"No eligible products exist for termination "
								+ "under the subscription specified for the given price plan name on termination date.");
			}
		} catch (Throwable e) {
			// catch exceptions from processing and close connections.
			try {
				if(rs != null)
					rs.close();
				if(stmt != null)
					stmt.close();
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new ApplicationException(e1.getMessage());
			}
			// throw the orginal exception
			throw e;
		}

		try {
			if(rs != null)
				rs.close();
			if(stmt != null)
				stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
		return productInstanceStatusDataArray;
	}

	/**
	 * Reads the database's system date. Returns Long.MIN_VALUE if no row comes back; if several
	 * rows come back, the last one wins.
	 */
	public static long getSystemDate(Connection conn) throws SQLException {
		PreparedStatement ps =conn.prepareStatement("select gnvgen.systemdate from dual");
		ResultSet rs = null;
		long systemDtm = Long.MIN_VALUE;
		try {
			rs = ps.executeQuery();
			while (rs.next())
			{
				systemDtm = PersisterUtils.getTimestamp(rs, 1);
			}
		}
		finally
		{
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
		return systemDtm;
	}


    /**
     * Returns null if the family id has no row. With several rows, the last name read is returned.
     */
    private String getProductFamilyName(int productFamilyId, Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException , SQLException {

          String productFamilyName = null;
          PreparedStatement stmt = null;
          ResultSet rs = null;

          try{
              stmt=conn.prepareStatement(this.GET_PRODUCT_FAMILY_NAME);
                PersisterUtils.setNumber9("productFamilyId", stmt, 1,productFamilyId);
                rs=stmt.executeQuery();
                while(rs.next()){
                    productFamilyName = rs.getString(1);
                }
          }
          catch (Throwable e) {
              //catch exceptions from processing and close connections.
                try {
                    if(rs != null)
                        rs.close();
                    if(stmt != null)
                        stmt.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    throw new ApplicationException(e1.getMessage());
                }
                //throw the orginal exception
                throw e;
          }

          try {
              if(rs != null)
                  rs.close();
              if(stmt != null)
                  stmt.close();
          } catch (Exception e) {
              e.printStackTrace();
              throw new ApplicationException(e.getMessage());
          }

        return productFamilyName;
    }

    /**
     * True only when parent_product_seq reads as 0, which JDBC getInt also returns for SQL NULL.
     * If no row is found, the value stays Integer.MIN_VALUE and the result is false.
     */
    private boolean isParentProduct(String customerRef, int productSeq , Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException, SQLException {


    	int parentProductSeq=Integer.MIN_VALUE;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean isParentproductBoo=true;

        try{
            stmt=conn.prepareStatement(this.GET_PARENT_PRODUCT_SEQ);
              PersisterUtils.setVarchar20("customerRef", stmt, 1, customerRef);
              PersisterUtils.setNumber9("productSeq", stmt, 2,productSeq);
              rs=stmt.executeQuery();
              while(rs.next()){
            	   parentProductSeq = rs.getInt(1);
              }


              if (parentProductSeq==0){
            	  isParentproductBoo=true;
              }
              else {
            	  isParentproductBoo=false;
              }

        }
        catch (Throwable e) {
            //catch exceptions from processing and close connections.
              try {
                  if(rs != null)
                      rs.close();
                  if(stmt != null)
                      stmt.close();
              } catch (Exception e1) {
                  e1.printStackTrace();
                  throw new ApplicationException(e1.getMessage());
              }
              //throw the orginal exception
              throw e;
        }

        try {
            if(rs != null)
                rs.close();
            if(stmt != null)
                stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApplicationException(e.getMessage());
        }

    	return 	isParentproductBoo;
    }

    /**
     * childPricePlanName must be non-null. If no parent tariff is found, the parent name stays
     * null and the result is false.
     */
    private boolean childPPSameAsParentPP(String customerRef, int productSeq, String childPricePlanName , Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException, SQLException {


    	boolean childPPSameAsParentPPBoo=false;
    	String parentPricePlanName=null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try{
            stmt=conn.prepareStatement(this.GET_PARENT_PRODUCT_PP);
              PersisterUtils.setVarchar20("customerRef", stmt, 1, customerRef);
              PersisterUtils.setVarchar20("customerRef", stmt, 2, customerRef);
              PersisterUtils.setNumber9("productSeq", stmt, 3,productSeq);
              rs=stmt.executeQuery();
              while(rs.next()){
            	  parentPricePlanName = rs.getString(1);
              }

              if (childPricePlanName.equals(parentPricePlanName)){
            	  childPPSameAsParentPPBoo=true;
              }

        }
        catch (Throwable e) {
            //catch exceptions from processing and close connections.
              try {
                  if(rs != null)
                      rs.close();
                  if(stmt != null)
                      stmt.close();
              } catch (Exception e1) {
                  e1.printStackTrace();
                  throw new ApplicationException(e1.getMessage());
              }
              //throw the orginal exception
              throw e;
        }

        try {
            if(rs != null)
                rs.close();
            if(stmt != null)
                stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApplicationException(e.getMessage());
        }


    	return 	childPPSameAsParentPPBoo;
    }

      /*
       * Each public method takes its own connection from the data source and closes it in finally. The
       * private helpers use the caller's connection and never close it.
       */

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

	/*
	 * Database access goes through the data source from JdbcDaoSupport; each call opens one connection
	 * and closes it in the finally block.
	 */

	/**
	 * Terminates the subscription and its contracted products at terminationDtm, and the owning account
	 * when no other subscription of the account stays open ended.
	 * If no termination date is given (Long.MIN_VALUE) the subscription is reactivated instead; only
	 * subscriptions with a termination date in the future can be reactivated.
	 * earlyTerminationSurChargeWaiver sets the early termination surcharge flag to its negation;
	 * null behaves as false.
	 *
	 * @param integratorContext
	 * @param theSubscriptionId
	 * @param terminationDtm
	 * @param accountTerminationDtm
	 * @param earlyTerminationSurChargeWaiver
	 */
	private void setExpirationDateOnProductsUnderSubscriptionInternal(IntegratorContext_1 integratorContext,
			String theSubscriptionId, long terminationDtm, long accountTerminationDtm,
			Boolean earlyTerminationSurChargeWaiver) throws ApplicationException, ParameterException {
	   	Connection connection = null;
	   	SubscriptionPK subscriptionPK = null;
	   	boolean reactivateTerminatedSubscProdBoo = false;
	   	boolean subscriptionTerminatedInFuture = false;
	   	long systemDtm = Long.MIN_VALUE;
	   	// Long.MIN_VALUE stands for "no date" throughout. For reactivation this becomes the system
	   	// date, and every query below is made at that date.
	   	long subscriptionDtm = terminationDtm;
	   	int terminatedSubscriptionIndex = -1;
	   	boolean terminateAccBoo = true;
	   	// This defaults to true, so a null waiver leaves the surcharge applied.
	   	boolean earlyTerminationSurchargeBoo = true;
    	if (earlyTerminationSurChargeWaiver != null)
    		earlyTerminationSurchargeBoo = !earlyTerminationSurChargeWaiver;
    	try {
	    	connection = getDataSource().getConnection();
	    	systemDtm = getSystemDate(connection);
	    	if (terminationDtm == Long.MIN_VALUE) {
	    		subscriptionDtm = systemDtm;
	    		reactivateTerminatedSubscProdBoo = true;
	    	}
	    	// A given account date is compared by truncated day with the system date. An earlier
	    	// day is replaced by the system date; otherwise the date is kept with its time part.
	    	// Without one, the subscription date is the starting value. The loop below can raise
	    	// it to other subscriptions' end dates.
	    	long effectiveAccountTerminationDtm = accountTerminationDtm != Long.MIN_VALUE ? 
	    			PersisterUtils.truncate(accountTerminationDtm) < PersisterUtils.truncate(systemDtm) ? systemDtm : accountTerminationDtm : subscriptionDtm;  
	    	subscriptionPK = getSubscriptionInstance(theSubscriptionId, subscriptionDtm, connection, true); 
	    	HistoriedSubscriptionStatus[] historiedSubscriptionStatus = getSubscriptionService().querySubscriptionStatus_5_3(subscriptionPK, subscriptionDtm, Long.MIN_VALUE);
	    	for (int i = 0; i < historiedSubscriptionStatus.length; i++) {
	    		if (historiedSubscriptionStatus[i].getSubscriptionStatus() == 3) {
	    			// When a date is given, any termination status that starts before it rejects
	    			// the call, even one earlier on the same day. For example, with a termination
	    			// at 10:00, a new date of 15:00 that day fails here, while a new date of 09:00
	    			// moves the 10:00 status.
	    			if ((terminationDtm != Long.MIN_VALUE && historiedSubscriptionStatus[i].getStartDtm() < subscriptionDtm) ) 
	    				throw new ApplicationException("Subscription is already terminated.");	    			
	    			// Only the first termination status on or after the truncated date is used.
	    			// During reactivation terminationDtm is Long.MIN_VALUE, so the check above is
	    			// skipped and a termination that started earlier today still qualifies.
	    			if (PersisterUtils.truncate(historiedSubscriptionStatus[i].getStartDtm()) >= PersisterUtils.truncate(subscriptionDtm)) {
	    				subscriptionTerminatedInFuture = true;
	    				terminatedSubscriptionIndex = i;
	    				break;
	    			}
	    		}
	    	}
	    	// Passing this check also guarantees terminatedSubscriptionIndex is set before the
	    	// reactivation branch indexes the status array with it.
	    	if (reactivateTerminatedSubscProdBoo  && !subscriptionTerminatedInFuture) {
	    		throw new ApplicationException("Subscriptions that have a termination date in future can only be reactivated.");
	    	}
	    	//check to see if the Account has other active subscriptions in order to terminate the account
	    	AccountPK accountPK = getSubscriptionService().querySubscription_9( 
	    			integratorContext,
	    			new SubscriptionDataJoin_7(null,
	    					new HistoriedSubscriptionDataJoin_7(null, new AccountDataJoin_14(),null,null,null,null,null),
	    					null),
	    					subscriptionPK,
	    					subscriptionDtm,
	    			Integer.MIN_VALUE).getSubscriptionData().getHistoriedSubscriptionData().getAccountPK();
	    	FindSubscriptionsResult_7 findSubscriptionResultData = getSubscriptionService().queryAccountSubscriptions_7(
					integratorContext,
					null, 
					new SubscriptionSummaryJoin(null, new HistoriedSubscriptionStatusJoin(), null, null),
					1000,
					accountPK,
					subscriptionDtm,
					false,
					null,
					null,
					Integer.MIN_VALUE,
					false
					);
	    	//look though all non terminated subscriptions of this account to find if any subscription has a future
	    	//termination date or open dated status
	    	//if found stop and do not terminate the account
	    	for (int i = 0; i < findSubscriptionResultData.getSubscriptionSummaryArray().length; i++) {
	    		// Subscriptions are matched by sequence only.
	    		if (findSubscriptionResultData.getSubscriptionSummaryArray()[i].getSubscriptionPK().getSubscriptionSeq() != subscriptionPK.getSubscriptionSeq()) { // don't compare with self
	    			// 999999999999999999L marks an open ended status. A terminated sibling
	    			// contributes the start of its termination, any other its upToDtmNbl. A
	    			// missing upToDtmNbl (Long.MIN_VALUE) keeps the marker.
	    			long dtmToCompare = 999999999999999999L;
	    			//take the latest termination date and use it for account termination
	    			//or the last open dated status 
	    			if (findSubscriptionResultData.getSubscriptionSummaryArray()[i].getHistoriedSubscriptionStatus().getSubscriptionStatus() == 3) {
	    				dtmToCompare = findSubscriptionResultData.getSubscriptionSummaryArray()[i].getHistoriedSubscriptionStatus().getStartDtm();
	    			} else { 
	    				long upToDtmNbl = findSubscriptionResultData.getSubscriptionSummaryArray()[i].getHistoriedSubscriptionStatus().getUpToDtmNbl();
	    				dtmToCompare = upToDtmNbl == Long.MIN_VALUE ? dtmToCompare : upToDtmNbl ;
	    			}	    				   			
	    			// The account date only ever moves later, ending at the latest end date among
	    			// the siblings. Breaking on an open ended sibling leaves it only partly
	    			// raised, but then the account is not terminated.
	    			effectiveAccountTerminationDtm = dtmToCompare != 999999999999999999L && dtmToCompare > effectiveAccountTerminationDtm ? 
	    			dtmToCompare : effectiveAccountTerminationDtm;
	    			//there is an open ended last status. do not terminate the Account
	    			if (dtmToCompare == 999999999999999999L) {
	    				terminateAccBoo = false;
	    				break;
	    			}
	    		}	    			
	    	}
	    	//read the account status, termination date and lock version
	    	QueryAccountResult_19 queryAccountResult = getAccountService().queryAccount_19(
	                integratorContext,
	                new AccountDataJoin_20(
	                		new AccountSummaryJoin_6(new HistoriedAccountStatusJoin(),null,null,null,null,null),
	                		null,
	                		null,
	                		null,
	                		new HistoriedAccountDataJoin_13(null, null, null, null, null, null, null, null, null),
	                		null,
	                		null,
	                		null,
	                		null,
	                		null,
	                		null, 
	                		null,
	                		null),                	
	                accountPK,
	                subscriptionDtm,
	            Integer.MIN_VALUE);
	    	long accountLockVersion = queryAccountResult.getAccountData().getAccountLockVersion();
	    	long accountTerminationDate = queryAccountResult.getAccountData().getTerminationDatNbl();
	    	boolean accountTAStatus = queryAccountResult.getAccountData().getAccountSummary().getHistoriedAccountStatus().getAccountStatus() == 3; //3 - terminated;
	    	if (reactivateTerminatedSubscProdBoo) {
	    		//an account pending termination blocks the reactivation, a terminated account is reactivated
	    		if (accountTerminationDate != Long.MIN_VALUE && !accountTAStatus) {
	    			throw new ApplicationException("The owning account has a termination date. To reactivate the subscription, reinstate the account.");
		    	}
	    		if (accountTerminationDate != Long.MIN_VALUE && accountTAStatus) {
	    			if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    				// Each service call appends its own suffix to the current id, so the
	    				// suffixes pile up. An id "X" becomes "X#1", then "X#1#" for the status
	    				// change. Nothing is added when the context or its id is null.
	    				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#1");
	    			}
	    			getAccountService().cancelAccountTermination_6(
	    					integratorContext,
	    					accountPK,
	    					accountLockVersion,
	    					queryAccountResult.getAccountData().getHistoriedAccountData().getCreditClassId(),
	    					systemDtm,
	    					"Reactivation due to subscription reinstate.");
	    		}
	    		//get product instances for reactivation
	    		ProductInstancePK[] productInstancePKArray = getContractedProductInstances(subscriptionPK, 
						historiedSubscriptionStatus[terminatedSubscriptionIndex].getStartDtm(), connection);
	    		//remove the termination status from the subscription status history
	    		ModifyHistoriedSubscriptionStatusPair pairToInsertForDeletion = new ModifyHistoriedSubscriptionStatusPair();
	    		// The pair carries only the old status and no new one, which removes that status.
	    		ModifyHistoriedSubscriptionStatus oldModifyHistoriedSubscriptionStatus = new ModifyHistoriedSubscriptionStatus();
	    		oldModifyHistoriedSubscriptionStatus.setStartDtm(historiedSubscriptionStatus[terminatedSubscriptionIndex].getStartDtm());
	    		oldModifyHistoriedSubscriptionStatus.setStatusReasonTxt(historiedSubscriptionStatus[terminatedSubscriptionIndex].getStatusReasonTxt());
	    		oldModifyHistoriedSubscriptionStatus.setSubscriptionStatus(historiedSubscriptionStatus[terminatedSubscriptionIndex].getSubscriptionStatus());
	    		pairToInsertForDeletion.setApplyToSubscriptionHierarchyBoo(true);
	    		pairToInsertForDeletion.setEarlyTermSurchargeBoo(earlyTerminationSurchargeBoo);
	    		pairToInsertForDeletion.setOldModifyHistoriedSubscriptionStatus(oldModifyHistoriedSubscriptionStatus);
	    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    			integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
	    		}
	    		//set subscription on active
	    		getSubscriptionService().modifyHistoriedSubscriptionStatus_6(integratorContext, subscriptionPK, new ModifyHistoriedSubscriptionStatusPair[] {pairToInsertForDeletion});
	    		//set the subscription status attribute back to active
	    		QuerySubscriptionAttributeResult querySubscriptionAttributeResult = getSubscriptionService().querySubscriptionAttribute_6(
	    				integratorContext,
	    				new HistoriedSubscriptionAttributeDataJoin(new SubscriptionTypeAttributeDataJoin()),
	    				subscriptionPK,
	    				subscriptionDtm,
	    				Integer.MIN_VALUE
	    		);
	    		HistoriedSubscriptionAttributeData[] historiedSubscriptionAttributeDataArray = querySubscriptionAttributeResult.getHistoriedSubscriptionAttributeDataArray();
	    		for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
	    			// Only the first SUBSCRIPTION_STATUS attribute is changed. Its start date is
	    			// kept and its end is left open.
	    			if (historiedSubscriptionAttributeDataArray[i].getSubscriptionTypeAttributeData().getAttributeBillName().equals("SUBSCRIPTION_STATUS")) {
	    				if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	                		integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "$" + i);
	                	}
	    				getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(
	    		    			integratorContext,
	    		    			subscriptionPK,
	    		    			new String[] {historiedSubscriptionAttributeDataArray[i].getAttributeValue()},
	    		    			new ModifyHistoriedSubscriptionAttributeData[] {
	    		    				new ModifyHistoriedSubscriptionAttributeData(
	    		    					historiedSubscriptionAttributeDataArray[i].getStartDat(),
	    		    					Long.MIN_VALUE,
	    		    					historiedSubscriptionAttributeDataArray[i].getSubscriptionTypeAttributeData().getSubscriptionTypeAttrPK(),
	    		    					"ACTIVE")
	    		    			});
	    				break;
	    			}
	    		}
	    		//update InitialApplyEarlyTerm data element on all active products. 
				setContractedProductsData(productInstancePKArray, earlyTerminationSurchargeBoo, subscriptionDtm, connection, integratorContext);
	    	}
	    	//terminate the subscription and termination status on the account	    	
	    	if (terminationDtm != Long.MIN_VALUE) {
	    		//cancel an account termination that lies after the new subscription termination date
	    		if (accountTerminationDate != Long.MIN_VALUE && accountTerminationDate > terminationDtm && accountTAStatus) {
		    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    				integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#2");
	    			}
		    		getAccountService().cancelAccountTermination_6(
	    					integratorContext,
	    					accountPK,
	    					accountLockVersion,
	    					queryAccountResult.getAccountData().getHistoriedAccountData().getCreditClassId(),
	    					systemDtm,
	    					"Cancelling account termination due to subscription termination date change");
	    		}
		    	//set the subscription status attribute to inactive
	    		QuerySubscriptionAttributeResult querySubscriptionAttributeResult = getSubscriptionService().querySubscriptionAttribute_6(
	    				integratorContext,
	    				new HistoriedSubscriptionAttributeDataJoin(new SubscriptionTypeAttributeDataJoin()),
	    				subscriptionPK,
	    				subscriptionDtm,
	    				Integer.MIN_VALUE
	    		);
	    		HistoriedSubscriptionAttributeData[] historiedSubscriptionAttributeDataArray = querySubscriptionAttributeResult.getHistoriedSubscriptionAttributeDataArray();
	    		for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
	    			if (historiedSubscriptionAttributeDataArray[i].getSubscriptionTypeAttributeData().getAttributeBillName().equals("SUBSCRIPTION_STATUS")) {
	    				if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    					integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#" + i);	    					
	                	}
	    				getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(
			    			integratorContext,
			    			subscriptionPK,
			    			new String[] {historiedSubscriptionAttributeDataArray[i].getAttributeValue()},
			    			new ModifyHistoriedSubscriptionAttributeData[] {
			    				new ModifyHistoriedSubscriptionAttributeData(
			    					PersisterUtils.truncate(terminationDtm - 1000L),
			    					Long.MIN_VALUE,
			    					historiedSubscriptionAttributeDataArray[i].getSubscriptionTypeAttributeData().getSubscriptionTypeAttrPK(),
			    					"INACTIVE")
			    			});
	    				break;
	    			}
	    		}
	    		//update Subscription status
	    		if (subscriptionTerminatedInFuture) {
	    			//subscription terminated in the future needs an update on termination status
		    		ModifyHistoriedSubscriptionStatusPair pairToInsertForModification = new ModifyHistoriedSubscriptionStatusPair();
		    		ModifyHistoriedSubscriptionStatus newModifyHistoriedSubscriptionStatus = new ModifyHistoriedSubscriptionStatus();
		    		ModifyHistoriedSubscriptionStatus oldModifyHistoriedSubscriptionStatus = new ModifyHistoriedSubscriptionStatus();
		    		oldModifyHistoriedSubscriptionStatus.setStartDtm(historiedSubscriptionStatus[terminatedSubscriptionIndex].getStartDtm());
		    		oldModifyHistoriedSubscriptionStatus.setStatusReasonTxt(historiedSubscriptionStatus[terminatedSubscriptionIndex].getStatusReasonTxt());
		    		oldModifyHistoriedSubscriptionStatus.setSubscriptionStatus(historiedSubscriptionStatus[terminatedSubscriptionIndex].getSubscriptionStatus());
		    		// The new termination status keeps the exact time given, not a truncated date.
		    		newModifyHistoriedSubscriptionStatus.setStartDtm(terminationDtm);
		    		newModifyHistoriedSubscriptionStatus.setStatusReasonTxt("Subscription Termination" );
		    		newModifyHistoriedSubscriptionStatus.setSubscriptionStatus(3);
		    		pairToInsertForModification.setApplyToSubscriptionHierarchyBoo(true);
		    		pairToInsertForModification.setEarlyTermSurchargeBoo(earlyTerminationSurchargeBoo);
		    		pairToInsertForModification.setOldModifyHistoriedSubscriptionStatus(oldModifyHistoriedSubscriptionStatus);
		    		pairToInsertForModification.setNewModifyHistoriedSubscriptionStatus(newModifyHistoriedSubscriptionStatus);
		    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
		    			integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
		    		}
		    		getSubscriptionService().modifyHistoriedSubscriptionStatus_6(integratorContext, subscriptionPK, new ModifyHistoriedSubscriptionStatusPair[] {pairToInsertForModification});
	    		} else {
	    			//subscription needs a termination inserted in historiedSubscriptionStatus
		    		ModifyHistoriedSubscriptionStatusPair pairToInsertForTermination = new ModifyHistoriedSubscriptionStatusPair();
		    		ModifyHistoriedSubscriptionStatus newModifyHistoriedSubscriptionStatus = new ModifyHistoriedSubscriptionStatus();
		    		newModifyHistoriedSubscriptionStatus.setStartDtm(terminationDtm);
		    		newModifyHistoriedSubscriptionStatus.setStatusReasonTxt("Subscription Termination" );
		    		newModifyHistoriedSubscriptionStatus.setSubscriptionStatus(3);
		    		pairToInsertForTermination.setApplyToSubscriptionHierarchyBoo(true);
		    		pairToInsertForTermination.setEarlyTermSurchargeBoo(earlyTerminationSurchargeBoo);
		    		pairToInsertForTermination.setNewModifyHistoriedSubscriptionStatus(newModifyHistoriedSubscriptionStatus);
		    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
		    			integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
		    		}
		    		getSubscriptionService().modifyHistoriedSubscriptionStatus_6(integratorContext, subscriptionPK, new ModifyHistoriedSubscriptionStatusPair[] {pairToInsertForTermination});
	    		}	    		
				//terminate the account
		    	if (terminateAccBoo) { //there is no open ended status somewhere through the set of subscriptions
		    		if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
					}
		    		QueryAccountResult_19 queryAccountResult2 = getAccountService().queryAccount_19(
		                    integratorContext,
		                    new AccountDataJoin_20(
		                    		null,
		                    		null,
		                    		null,
		                    		null,
		                    		new HistoriedAccountDataJoin_13(null, new CreditClassDataJoin(), null, null, null, null, null, null, null),
		                    		null,
		                    		null,
		                    		null,
		                    		null,
		                    		null,
		                    		null, 
		                    		null,
		                    		null),                	
		                    accountPK,
		                    subscriptionDtm,
		                Integer.MIN_VALUE);
		    		// The lock version is read again because cancelAccountTermination_6 above may
		    		// have changed the account since the first read.
		    		accountLockVersion = queryAccountResult2.getAccountData().getAccountLockVersion();
		    		getAccountService().terminateAccount_6(
		    				integratorContext,
		    				accountPK,
		    				accountLockVersion,
		    				effectiveAccountTerminationDtm,
		    				1,
		    				true);	    		
		    	}     	
		    	//change status of contracted product instances 
		    	ProductInstancePK[] productInstancePKArray = getContractedProductInstances(subscriptionPK, terminationDtm, connection);
		    	if ( PersisterUtils.truncate(terminationDtm) == terminationDtm) { //termination date without a time part: modify each contract
		    		for (int i = 0; i < productInstancePKArray.length; i++) {
		    			modifyCustomerContractWrapper(productInstancePKArray[i], terminationDtm, earlyTerminationSurchargeBoo, connection, false, integratorContext);
		    		}
		    	} else // termination date with a time part: terminate the contracts
		    		terminateContract(productInstancePKArray, earlyTerminationSurchargeBoo, terminationDtm, connection, integratorContext);
	    	}
	    	
	    } catch (NoSuchEntityException e) {
	    	// Each rethrow builds a new exception from the message alone, and only unexpected
	    	// exceptions print their stack trace. These catches also receive the exceptions thrown
	    	// on purpose above, after which the finally block still closes the connection.
	    	throw new NoSuchEntityException(e.getMessage());
		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());
	    } catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                	// An exception thrown from finally replaces any exception already leaving the
                	// try block.
                	throw new ApplicationException(e.getMessage());
                }
            }
        }
  }

	/*
	 * Each public method takes its own connection from the data source and closes it in finally.
	 * Service calls and direct JDBC lookups are mixed within the same method.
	 */

	/**
	 * Stays null until assigned, and getAllPricePlansForSubscription calls it for any non-null
	 * subscriptionId.
	 * This must be set before reCreateProducts runs, which calls this field directly rather than
	 * through getProductInstanceService().
	 */
	ProductInstanceService productInstanceService = null;

	
	/**
	 * Method that queries all price plans for subscription.
	 * 
	 * @throws ParameterException,
	 *             ApplicationException.
	 */
	public QueryPricePlansBySubscriptionResult[] getAllPricePlansForSubscription(IntegratorContext_1 integratorContext, String subscriptionId)

	throws ApplicationException, ParameterException {

		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered getAlPricePlansForSubscription() method of SubscriptionPriceDao.");

		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);

		FindProductInstancesResult_8 findProductInstancesResult_8 = null;

		Connection conn = null;
		SubscriptionPK subscriptionPK = null;
		ProductInstancePK productInstancePK = null;
		// The system date is read through the database connection, and all date checks below
		// compare against it.
		long SYSTEM_DATE = Long.MIN_VALUE;

		boolean createResult = true;

		// ArrayList
		ArrayList<QueryPricePlansBySubscriptionResult> queryPricePlansBySubscriptionResultList = new ArrayList<QueryPricePlansBySubscriptionResult>();

		// Declare the output object
		QueryPricePlansBySubscriptionResult[] queryPricePlansBySubscriptionResult = null;

		try {

			// Gets the connection.
			conn = getDataSource().getConnection();

			// Gets the system date
			SYSTEM_DATE = this.getSystemDate(conn);

			// A null subscriptionId returns an empty array without querying anything.
			if (subscriptionId != null) {

				subscriptionPK = getSubscriptionInstance(subscriptionId, SYSTEM_DATE, conn, false);

				findProductInstancesResult_8 = productInstanceService.querySubscriptionProductInstances_7(integratorContext, null,
						new ProductInstanceSummaryJoin_8(null, new HistoriedProductInstanceStatusJoin(), new HistoriedProductInstanceTariffDataJoin(
								new BillingTariffDataJoin(), null), null, null, new ProductSummaryJoin_6(), null, null), 1000, subscriptionPK, false,
						SYSTEM_DATE, null, null, Integer.MIN_VALUE);

				if (findProductInstancesResult_8.getSummarySet() != null) {

					for (int i = 0; i < findProductInstancesResult_8.getSummarySet().length; i++) {

						long endDate = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getHistoriedProductInstanceTariffData()
								.getEndDatNbl();
						// Long.MIN_VALUE is the open-ended end date. It is swapped for a
						// far-future value only for the comparison, so open-ended tariffs always
						// stay in. The result still carries the raw endDate, including
						// Long.MIN_VALUE.
						long datToCmp = (endDate == Long.MIN_VALUE) ? 999999999999999999L : endDate;

						// Keeps only instances whose status is not 3 and whose tariff ends on or
						// after the system date.
						if (((findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getHistoriedProductInstanceStatus()
								.getProductStatus() != 3 && datToCmp >= SYSTEM_DATE)) {

							productInstancePK = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getProductInstancePK();
							String customerRef = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getProductInstancePK()
									.getCustomerRef();
							int productSeq = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getProductInstancePK().getProductSeq();

							String pricePlanName = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary()
									.getHistoriedProductInstanceTariffData().getBillingTariffData().getTariffName();

							int productFamilyId = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary()
									.getHistoriedProductInstanceTariffData().getBillingTariffData().getProductFamilyId();

							// Get the product family name
							String productFamilyName = getProductFamilyName(productFamilyId, conn);

							// Only the first character of the family name is returned. An empty or
							// null name ends the call with an ApplicationException through the
							// generic catch.
							String familyIndicator = productFamilyName.substring(0, 1);

							// Boxed here and unboxed when the result is built, so a null start
							// date also ends in an ApplicationException.
							Long startDate = (findProductInstancesResult_8.getSummarySet()[i]).getProductInstanceSummary().getHistoriedProductInstanceTariffData()
									.getStartDat();

							// Check whether this product is a parent product
							boolean isParentProductBoo = this.isParentProduct(customerRef, productSeq, conn);
							// Parent products always produce a result. A child product is left out
							// only when its price plan equals its parent's.
							if (!isParentProductBoo) {

								// A child product whose price plan is the
								// same as its parent's is left out
								boolean childPPSameAsParentPPBoo = this.childPPSameAsParentPP(customerRef, productSeq, pricePlanName, conn);
								if (childPPSameAsParentPPBoo) {
									createResult = false;
								} else {
									createResult = true;
								}
							} else {
								createResult = true;
							}

							if (createResult) {

								// Adding a new bean to arraylist.
								queryPricePlansBySubscriptionResultList.add(new QueryPricePlansBySubscriptionResult(productInstancePK, pricePlanName, familyIndicator,
										startDate.longValue(), endDate));
							}
						}
					}
				}
			}

		} catch (NoSuchEntityException e) {
			throw e;

		} catch (ApplicationException e) {
			throw e;

		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());

		} finally {
			// Releases the connection.
			try {
				if (conn != null) {
					conn.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
				// An ApplicationException thrown from this finally block replaces any exception
				// already leaving the try block.
				throw new ApplicationException(e.getMessage());
			}
		}

		// toArray fills the pre-sized array, so an empty list yields a zero-length array, never
		// null.
		queryPricePlansBySubscriptionResult = new QueryPricePlansBySubscriptionResult[queryPricePlansBySubscriptionResultList.size()];

		queryPricePlansBySubscriptionResult = queryPricePlansBySubscriptionResultList.toArray(queryPricePlansBySubscriptionResult);

		return queryPricePlansBySubscriptionResult;

	}
	

	/**
	 * Validates the target customer and account, the source and target differences, and the dates
	 * and status history, all before any change is made. Afterwards it expires the source products
	 * and creates the subscription and products under the target.
	 */
	public void transferSubscription(IntegratorContext_1 integratorContext, String subscriptionId, String targetCustomerRef, String targetAccountNumber,
			long transferDtm)

	throws ApplicationException, ParameterException {

		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered transferSubscription() method of SubscriptionServiceDao.");

		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);

		CreateProductInstanceData[] createProductInstanceDataArray = null;
		CreateSubscriptionData createSubscriptionDataBean = null;
		Connection connection = null;
		SubscriptionPK subscriptionPK = null;
		// Passed to the bean builders and to createSubscriptionAndProduct to select transfer
		// handling. Restore passes "RESTORE".
		String callFrom = "TRANSFER";

		try {

			connection = getDataSource().getConnection();

			// The source subscription is looked up as of the transfer date, not the system date.
			subscriptionPK = getSubscriptionInstance(subscriptionId, transferDtm, connection, false);

			// The below statement checks whether the targetCustomerRef is
			// valid, as otherwise the target customer query 'queryCustomer_6'
			// will throw an exception.
			getCustomerService().queryCustomer_6(null, new CustomerDataJoin(), new CustomerPK(Integer.MIN_VALUE, targetCustomerRef), transferDtm,
					Integer.MIN_VALUE);

			// The below statement checks whether the targetAccountNumber is
			// valid, as otherwise the target account query 'queryAccount_19'
			// will throw an exception.
			// It is also used to fetch the customerPK of the TARGET account.
			CustomerPK targetAccCustomerPK = getAccountService().queryAccount_19(null, new AccountDataJoin_20(), new AccountPK(Integer.MIN_VALUE, targetAccountNumber),
					transferDtm, Integer.MIN_VALUE).getAccountData().getCustomerPK();

			// The target account must belong to the target customer given by the caller.
			if (!targetAccCustomerPK.getCustomerRef().equals(targetCustomerRef))
				throw new ApplicationException("Target account does not belongs to the specified target customer.");

			// Target customer reference and source customer reference must be
			// different to transfer a subscription. Transfer within same
			// customers is not supported.
			if (targetCustomerRef.equals(subscriptionPK.getCustomerRef()))
				throw new ApplicationException("Source and target customer reference must be different.");

			// The target account must not be one of the source customer's
			// accounts:
			QueryAllAccountsForCustomerResult queryAllAccountsForCustomer = getAccountService().queryAllAccountsForCustomer_5_1(null, new AccountSummaryJoin(), 1000,
					new CustomerPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef()), null, false, null, transferDtm, Integer.MIN_VALUE);
			// Rejects a target account that is any of the source customer's accounts at the
			// transfer date.
			for (int i = 0; i < queryAllAccountsForCustomer.getAccountSummaryArray().length; i++) {
				if (targetAccountNumber.equals(queryAllAccountsForCustomer.getAccountSummaryArray()[i].getAccountNum()))
					throw new ApplicationException("Source and target account number must be different.");
			}

			// Transfer date must not be in past.
			if (PersisterUtils.truncate(transferDtm) < PersisterUtils.truncate(this.getSystemDate(connection)))
				throw new ApplicationException("The transferDtm provided must be in future.");

			// A subscription cannot be transferred on the day of its creation.
			HistoriedSubscriptionStatus[] historiedSubscriptionStatus = getSubscriptionService().querySubscriptionStatus_5_3(subscriptionPK, Long.MIN_VALUE,
					Long.MIN_VALUE);
			// Treats the first status record as the creation record and compares at day
			// granularity. An empty history ends the call with an ApplicationException through the
			// generic catch.
			if (PersisterUtils.truncate((historiedSubscriptionStatus[0]).getStartDtm()) == PersisterUtils.truncate(transferDtm))
				throw new ApplicationException("Subscription cannot be transfered on the day it was created.");

			// If the subscription being transferred is terminated at any point
			// in its lifetime, it is not eligible for transfer. Hence the below
			// validation:
			for (int i = 0; i < historiedSubscriptionStatus.length; i++) {
				// Any status of 3 anywhere in the history rejects the transfer, not just the
				// current one.
				if ((historiedSubscriptionStatus[i]).getSubscriptionStatus() == 3) // Terminated
					throw new ApplicationException("Subscription has a termination status in its lifetime, hence is not eligible for transfer.");
			}

			// Creates DataBeans for ProductInstance and Subscription:

			createProductInstanceDataArray = createProductInstanceDataBeanForTransferOrRestore(integratorContext, subscriptionPK, targetCustomerRef,
					targetAccountNumber, transferDtm, Long.MIN_VALUE, Long.MIN_VALUE, callFrom, connection);

			// Both data beans are built before the source products are expired. A failure while
			// building them therefore leaves the source subscription's products unchanged.
			createSubscriptionDataBean = createSubscriptionDataBean(integratorContext, subscriptionPK, transferDtm, targetAccountNumber, targetCustomerRef,
					Long.MIN_VALUE, Long.MIN_VALUE, callFrom, connection);

			// Expires the source products one second before the start of the
			// transfer day.
			this.setExpirationDateOnProductsUnderSubscriptionInternal(integratorContext, subscriptionId, PersisterUtils.truncate(transferDtm) - 1000L,
					transferDtm, true);

			// Creates the Subscription and Product Instance:

			createSubscriptionAndProduct(integratorContext, createSubscriptionDataBean, createProductInstanceDataArray, callFrom, subscriptionPK, connection);

		} catch (NoSuchEntityException e) {
			// Rethrows a new exception of the same type carrying only the message. The original
			// stack trace is not attached.
			throw new NoSuchEntityException(e.getMessage());

		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());

		}

		catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());

		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) {
					// Unlike getAllPricePlansForSubscription, a failure to close is only printed
					// and does not change the outcome.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Recreates a terminated subscription and its products under the same customer and account.
	 * Only a termination already in the past, and a restore day after the termination day, are
	 * allowed.
	 */
	public void restoreSubscription(IntegratorContext_1 integratorContext, String subscriptionId, long restoreDate)

	throws ApplicationException, ParameterException {

		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered restoreSubscription() method of SubscriptionServiceDao.");

		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);

		CreateProductInstanceData[] createProductInstanceDataArray = null;
		CreateSubscriptionData createSubscriptionDataBean = null;
		Connection conn = null;
		SubscriptionPK subscriptionPK = null;
		long SYSTEM_DATE = Long.MIN_VALUE;
		long subscriptionTermDate = Long.MIN_VALUE;
		String callFrom = "RESTORE";

		try {

			// Gets the connection.
			conn = getDataSource().getConnection();

			// Gets the system date
			SYSTEM_DATE = this.getSystemDate(conn);

			// A null subscriptionId returns without error and without changes.
			if (subscriptionId != null) {

				// The subscription is resolved as of the restore date, through
				// getEndedSubscriptionInstance rather than getSubscriptionInstance.
				subscriptionPK = getEndedSubscriptionInstance(subscriptionId, restoreDate, conn);

				String customerRef = subscriptionPK.getCustomerRef();
				int subscriptionSeq = subscriptionPK.getSubscriptionSeq();

				String accountNumber = getAccountNumForSubscription(customerRef, subscriptionSeq, conn);

				// Getting the subscription terminated date.
				subscriptionTermDate = getSubscriptionTermDate(customerRef, subscriptionSeq, conn);

				// Subtracting one second before truncating moves a timestamp at exactly midnight
				// into the previous day. For example, a termination at 00:00:00 on day D truncates
				// to D-1, and a restore at 00:00:00 on D+1 truncates to D. Since D > D-1, the
				// restore in that example passes the check below.
				long truncatedTermDate = PersisterUtils.truncate(subscriptionTermDate - 1000);
				long truncatedRestoreDate = PersisterUtils.truncate(restoreDate - 1000);

				// Null parameter check not required for restore date. Only
				// subscriptionId is validated for null.

				// 1. A subscription terminated in the future cannot be
				// restored yet.
				if (SYSTEM_DATE < subscriptionTermDate)
					throw new ApplicationException("Subscription Terminated in future cannot be restored.");

				// 2. If a restore date is provided then it should be after the
				// termination date.
				if (truncatedRestoreDate <= truncatedTermDate)
					throw new ApplicationException("Restore date must be after termination date.");

				// Creates DataBeans for ProductInstance and Subscription:

				createProductInstanceDataArray = createProductInstanceDataBeanForTransferOrRestore(integratorContext, subscriptionPK, customerRef, accountNumber, restoreDate,
						subscriptionTermDate, truncatedTermDate, callFrom, conn);

				createSubscriptionDataBean = createSubscriptionDataBean(integratorContext, subscriptionPK, restoreDate, accountNumber, customerRef, subscriptionTermDate,
						truncatedTermDate, callFrom, conn);

				// Creates the Subscription and Product Instance:
				createSubscriptionAndProduct(integratorContext, createSubscriptionDataBean, createProductInstanceDataArray, callFrom, subscriptionPK, conn);
			}

		} catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());
		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	// Prorates real-time periodic charges for each given price plan.

	public void prorateRealTimePeriodicCharge(IntegratorContext_1 integratorContext, String subscriptionId, String[] pricePlanNameArray, long prorationStartDate)

	throws ApplicationException, ParameterException, NoSuchEntityException {

		try {
			// A null array reaches the generic catch and is rethrown as an ApplicationException.
			// An empty array is rejected explicitly.
			if (pricePlanNameArray.length < 1)
				throw new ApplicationException("At least one price plan name must be specified.");
			// Price plans are prorated one at a time, each on its own connection. A failure stops
			// the loop, and plans already processed are not undone here.
			for (int i = 0; i < pricePlanNameArray.length; i++) {
				if (pricePlanNameArray[i] == null)
					throw new NullParameterException("Null array element for price plan name array.");
				prorateRealTimePeriodicChargeInternal(integratorContext, subscriptionId, pricePlanNameArray[i], prorationStartDate);
			}
		} catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());
		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
	}

	/**
	 * Prorates one price plan. It opens and closes its own connection and does nothing when the
	 * price plan has no id or no matching products.
	 */
	public void prorateRealTimePeriodicChargeInternal(IntegratorContext_1 integratorContext, String subscriptionId, String pricePlanName, long prorationStartDate)

	throws ApplicationException, ParameterException, NoSuchEntityException {

		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered prorateRealTimePeriodicCharge() method of SubscriptionServiceDao.");

		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);

		Connection conn = null;
		SubscriptionPK subscriptionPK = null;
		int tariffId = -1;
		ArrayList<String> rtpcIdLists = new ArrayList<String>();

		try {
			// Gets the connection.
			conn = getDataSource().getConnection();

			if (subscriptionId != null) {
				subscriptionPK = getSubscriptionInstance(subscriptionId, prorationStartDate, conn, false);
				SubscriptionData_7 subscriptionData = getSubscriptionService()
						.querySubscription_9(integratorContext,
								new SubscriptionDataJoin_7(null,
										new HistoriedSubscriptionDataJoin_7(null, new AccountDataJoin_14(), null, null, null, null, null), null),
								subscriptionPK, prorationStartDate, Integer.MIN_VALUE).getSubscriptionData();

				AccountPK accountPK = subscriptionData.getHistoriedSubscriptionData().getAccountPK();

				String accountNum = accountPK.getAccountNum();

				int invoicingCompanyId = subscriptionData.getHistoriedSubscriptionData().getAccountData().getInvoicingCoId();

				// The live catalogue is looked up for the account's invoicing company with the
				// currency fixed to USD.
				int theliveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(integratorContext, invoicingCompanyId, "USD")
						.getBillingCatalogueId();

				tariffId = getPricePlanId(pricePlanName, theliveCatalogueId, conn);

				// No charges are created when getPricePlanId returns 0 for this price plan in the
				// live catalogue.
				if (tariffId != 0) {

					rtpcIdLists = getRTPCProducts(pricePlanName, theliveCatalogueId, conn);

					// Proceed with the OTC creation.
					if (rtpcIdLists.size() != 0)
						createAllRealTimeOTCForProductsUnderSubs(integratorContext, subscriptionPK, accountNum, prorationStartDate, theliveCatalogueId,
								rtpcIdLists.get(0), rtpcIdLists.get(1), tariffId, conn);
				}
			}

		} catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());

		} catch (ApplicationException e) {
			throw new ApplicationException(e.getMessage());

		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());

		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Changes the MDN, MIN or IMSI subscription attributes, and the event sources built on them,
	 * from the effective date on. At least one value must be given.
	 */
	public void changeEventSourcesOld(
		IntegratorContext_1 integratorContext, String subscriptionId,
		String MDN, String MIN, String IMSI, long effectiveDtm)
		throws ApplicationException, ParameterException, NoSuchEntityException,
		InvalidParameterCombination, SQLException {
		if (traceLog.isFineEnabled())
			traceLog.traceFine(
				"Entered changeEventSources() method of SubscriptionServiceDao.");
		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);
		Connection conn = null;
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		 SubscriptionPK subscriptionPK = null;
		long systemDate = Long.MIN_VALUE;
		HistoriedSubscriptionAttributeData[][] historiedSubscriptionAttributeDataArray = null;
		ModifyHistoriedSubscriptionAttributeData[] modifyHistoriedSubscriptionAttributeDataArray = null;
		// The effective date is truncated so it compares on the same granularity as the other
		// truncated dates below.
		long effectiveDate = PersisterUtils.truncate(effectiveDtm);
		boolean changeMDN = false;
		boolean changeMIN = false;
		boolean changeIMSI = false;
		try {
			conn = getDataSource().getConnection();
			systemDate = getSystemDate(conn);

			// This check runs after the connection is opened, so the finally block still closes
			// it.
			if (MDN == null && MIN == null && IMSI == null) {
				throw new InvalidParameterCombination(
					"All the three values MDN,MobileNumber and IMSI cannot be null.");
			}
			// Only whole days are compared, so an effective time earlier today still passes.
			if (effectiveDate < PersisterUtils.truncate(systemDate)) {
				throw new ApplicationException(
					"Effective date cannot be before system date.");
			}
			// Only the first non-null of MDN, MIN and IMSI, in that order, gets its flag. Given
			// MDN and IMSI, only the MDN "already modified" check runs, yet the second pass still
			// writes every non-null value.
			if (MDN != null)
				changeMDN = true;
			else if (MIN != null)
				changeMIN = true;
			else if (IMSI != null)
				changeIMSI = true;



			getSubscriptionInstanceAll(subscriptionId, effectiveDate, conn, false);
			 historiedSubscriptionAttributeDataArray = getSubscriptionService().queryHistoriedSubscriptionAttributes_5_3(
				new HistoriedSubscriptionAttributeDataJoin(new SubscriptionTypeAttributeDataJoin()),
				subscriptionPK, null, effectiveDate, Long.MIN_VALUE, Integer.MIN_VALUE);
			// A null or empty result changes nothing and raises no error.
			if (historiedSubscriptionAttributeDataArray != null && historiedSubscriptionAttributeDataArray.length != 0) {
				for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
					for (int k = 0; k < historiedSubscriptionAttributeDataArray[i].length; k++) {
						String billName = historiedSubscriptionAttributeDataArray[i][k]
							.getSubscriptionTypeAttributeData().getAttributeBillName();
						String attributeValue = historiedSubscriptionAttributeDataArray[i][k].getAttributeValue();

						// A value already starting on or after the effective date means a later
						// change exists. The request is refused rather than adding another change
						// before it.
						if (billName.equals("MDN") && changeMDN) {
							if (attributeValue != null
								&& (PersisterUtils
									.truncate(historiedSubscriptionAttributeDataArray[i][k]
										.getStartDat())>= effectiveDate))
								throw new ApplicationException(
									"MDN is already modified on or after effective date.");
						}

						if (billName.equals("MIN") && changeMIN) {
							if (attributeValue != null
								&& (PersisterUtils
									.truncate(historiedSubscriptionAttributeDataArray[i][k]
										.getStartDat()) >= effectiveDate))
								throw new ApplicationException(
									"MIN is already modified on or after effective date.");
						}
						// For IMSI, the "already modified" check applies only while the current
						// IMSI is still found as an event source for the customer's product
						// instances.
						if (billName.equals("IMSI") && changeIMSI) {
							if (attributeValue != null) {
								ProductInstancesDataElement_6[] productInstanceArray = 
									getProductInstanceService().findProductInstancesByEventSource_6(
										new ProductInstanceDataJoin_6(), null,
										1000, 
										new CustomerPK (Integer.MIN_VALUE, subscriptionPK.getCustomerRef()), 
										null, false, effectiveDate, false,
										attributeValue,true, Integer.MIN_VALUE).getDataSet();

								if (productInstanceArray.length != 0 && (PersisterUtils
									.truncate(historiedSubscriptionAttributeDataArray[i][k]
										.getStartDat())>= effectiveDate)) 
									throw new ApplicationException(
										"IMSI is already modified on or after effective date.");
							}							
						}

						// The same-value check covers only the row in force on the effective date.
						// The row must start on or before that date and be open-ended
						// (Long.MIN_VALUE) or have upTo minus one day on or after it. With upTo at
						// day 10, an effective day 9 is covered and day 10 is not.
						if ((billName.equals("MDN") || billName.equals("MIN")
							|| billName.equals("IMSI"))
							&& (attributeValue != null)
							&& (PersisterUtils
								.truncate(historiedSubscriptionAttributeDataArray[i][k]
									.getStartDat()) <= effectiveDate)) {
							if (historiedSubscriptionAttributeDataArray[i][k]
								.getUpToDatNbl() == Long.MIN_VALUE
								|| PersisterUtils
									.subtractOneDay(historiedSubscriptionAttributeDataArray[i][k]
										.getUpToDatNbl()) >= effectiveDate) {
								// The IMSI same-value check is not here. It is done in the second
								// pass, and only for an IMSI that has product instances.
								if (billName.equals("MDN") && MDN != null
									&& attributeValue.equals(MDN))
									throw new ApplicationException(
										"Old and New MDN values are same.");
								else if (billName.equals("MIN") && MIN != null
									&& attributeValue.equals(MIN))
									throw new ApplicationException(
										"Old and New MIN values are same.");
							}
						}
					}
				}
				for (int i = 0; i < historiedSubscriptionAttributeDataArray.length; i++) {
					ArrayList<ModifyHistoriedSubscriptionAttributeData> modifyHistoriedSubscriptionAttributeDataList = 
						new ArrayList<ModifyHistoriedSubscriptionAttributeData>();
					ArrayList<String> oldValuesList = new ArrayList<String>();
					for (int j = 0; j < historiedSubscriptionAttributeDataArray[i].length; j++) {
						String billName = historiedSubscriptionAttributeDataArray[i][j]
							.getSubscriptionTypeAttributeData().getAttributeBillName();
						if (billName.equals("MDN") || billName.equals("MIN")
							|| billName.equals("IMSI")) {
							// A null input leaves that attribute as it is.
							String newEventSourceValue = billName.equals("MDN") ? MDN
								: billName.equals("MIN") ? MIN
								: billName.equals("IMSI") ? IMSI
								: null;
							String oldEventSource = historiedSubscriptionAttributeDataArray[i][j]
								.getAttributeValue();
							// An attribute with no current value, or no new value given, is left
							// out of both lists. For IMSI, the missing old value is reported
							// below.
							if (!(oldEventSource == null || newEventSourceValue == null)) {
								// oldValuesList and the modify list grow together, so oldValues[n]
								// belongs to modify entry n. Keep both adds under the same
								// condition.
								oldValuesList.add(oldEventSource);
								
								// The new attribute value starts on the effective date and has no
								// end (Long.MIN_VALUE).
								modifyHistoriedSubscriptionAttributeDataList
									.add(new ModifyHistoriedSubscriptionAttributeData(
										effectiveDate, 
										Long.MIN_VALUE,
										historiedSubscriptionAttributeDataArray[i][j]
											.getSubscriptionTypeAttrPK(),
										newEventSourceValue));
								
								// This finds product instances of the customer that use the old
								// value as an event source on the effective date, at most 1000.
								ProductInstancesDataElement_6[] productInstanceArray = 
									getProductInstanceService().findProductInstancesByEventSource_6(
										new ProductInstanceDataJoin_6(), 
										null,
										1000, 
										new CustomerPK (Integer.MIN_VALUE, subscriptionPK.getCustomerRef()), 
										null, false, effectiveDate, false,
										oldEventSource,
										true, Integer.MIN_VALUE).getDataSet();
								// The old IMSI is not an event source of any product instance, so
								// new IMSI event sources are added rather than replacing existing
								// ones.
								if (productInstanceArray.length == 0 && billName.equals("IMSI")) {
									ArrayList<ModifyEventSourceDataPair_6> AddEventSourceDataPairListIMSI = 
										new ArrayList<ModifyEventSourceDataPair_6>();
									
									SubscriptionData_7 susbcriptionData = getSubscriptionService().querySubscription_9(
											integratorContext, 
											new SubscriptionDataJoin_7(null,
												new HistoriedSubscriptionDataJoin_7(null , new AccountDataJoin_14(), null, null, null, null, null),				
												null), 
												subscriptionPK, effectiveDate, 
												Integer.MIN_VALUE).getSubscriptionData();
									
									int invoicingCompanyId = 
										susbcriptionData.getHistoriedSubscriptionData().getAccountData().getInvoicingCoId();
									
									// The live billing catalogue is chosen by the account's
									// invoicing company and the currency "USD".
									int theliveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(
										integratorContext,
										invoicingCompanyId, 
										"USD").getBillingCatalogueId();
									stmt = conn
										.prepareStatement("select * from (select EVENT_SOURCE, EVENT_TYPE_ID, START_DTM," +
											" END_DTM, EVENT_SOURCE_LABEL, EVENT_SOURCE_TXT, CREDIT_LIMIT_MNY," +
											" RATING_TARIFF_ID, COMPETITOR_RATING_TARIFF_ID, EVENT_DELETION_MODE," +
											" MASK_BILL_RULE_ID, MASK_STORE_RULE_ID from custeventsource where customer_ref = ?" +
											" and product_seq = ? and ((start_dtm <= ?" +
											" and (end_dtm is null or end_dtm > ?)) or start_dtm >= ?" +
										" and (end_dtm is null or end_dtm <= to_date('01/01/4000 00:00:00','dd/mm/yyyy hh24:mi:ss')))) ");
									PersisterUtils.setVarchar20("customerRef", 
											stmt, 1,
											subscriptionPK.getCustomerRef());
									PersisterUtils.setNumber9("productSeq", 
											stmt, 
											2,
											subscriptionPK.getSubscriptionSeq());
									PersisterUtils.setTimestamp("effectiveDate", 
											stmt, 
											3,
											effectiveDate);
									PersisterUtils.setTimestamp("effectiveDate", 
											stmt, 4,
											effectiveDate);
									PersisterUtils.setNumber9("theliveCatalogueId", 
											stmt, 5,
											theliveCatalogueId);						
									PersisterUtils.setTimestamp("effectiveDate", 
											stmt, 6,
											effectiveDate);
									PersisterUtils.setTimestamp("effectiveDate", 
											stmt, 7,
											effectiveDate);
									rs = stmt.executeQuery();
									while (rs.next()) {
										int productSeq = rs.getInt(1);
										int productId = rs.getInt(2);
										int tariffId = rs.getInt(3);

										ProductInstancePK productInstancePK = 
											new ProductInstancePK (
												Integer.MIN_VALUE, 
												subscriptionPK.getCustomerRef(), 
												productSeq);
										stmt1 = conn.prepareStatement(GET_PRODUCT_EVENT_TYPE);
										PersisterUtils.setNumber9("productId", 
												stmt1, 1,
												productId);
										rs1 = stmt1.executeQuery();
										int eventTypeExists = 0;
										while (rs1.next()) {
											eventTypeExists+=1;
											int eventTypeId = rs1.getInt(1);
											stmt2 = conn
												.prepareStatement(GET_RATING_TARIFF);
											PersisterUtils.setNumber9("BillingTariffId", 
													stmt2, 1,
													tariffId);
											PersisterUtils.setNumber9("theliveCatalogueId", 
													stmt2, 2,
													theliveCatalogueId);
											PersisterUtils.setVarchar40("RatingTariffName", 
													stmt2,3,
													Integer.toString(eventTypeId)+"_%");
											rs2 = stmt2.executeQuery();
											
											while (rs2.next()) {
												RatingTariffPK ratingTariffPK = 
													new RatingTariffPK(rs2.getInt(1));
												// The new IMSI event source starts at the
												// untruncated effectiveDtm and ends where the
												// subscription attribute ends.
												ModifyEventSourceData_6 eventSrcDataForIMSI = new ModifyEventSourceData_6(
													IMSI,
													eventTypeId, 
													effectiveDtm,
													historiedSubscriptionAttributeDataArray[i][j]
														.getUpToDatNbl(), 
													IMSI, null,
													Long.MIN_VALUE,
													ratingTariffPK, 
													null, false, 
													Integer.MIN_VALUE,
													Integer.MIN_VALUE,
													Integer.MIN_VALUE);
												// A null old side makes this pair an insert.
												AddEventSourceDataPairListIMSI.add(new ModifyEventSourceDataPair_6(
													null,
													eventSrcDataForIMSI));
											}							
										}
									
										// A product without any event type cannot carry event
										// sources, so the whole change fails.
										if (eventTypeExists == 0)
											throw new NoSuchEntityException(
												"Tariff element is configured for a non event generating product");
										ModifyEventSourceDataPair_6[] ModifyEventSourceDataPairArray 
										= new ModifyEventSourceDataPair_6[AddEventSourceDataPairListIMSI
											.size()];
										ModifyEventSourceDataPairArray = AddEventSourceDataPairListIMSI
											.toArray(ModifyEventSourceDataPairArray);
										// The external call id gets a suffix before every modify
										// call, so each call sees a longer id. For example, "A1"
										// becomes "A1$", then "A1$#".
										if(integratorContext != null && integratorContext.getExternalAPICallId()!=null){
											integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "$");
										}
										getEventSourceService().modifyEventSource_7(
											integratorContext, 
											productInstancePK,
											ModifyEventSourceDataPairArray, 
											false);
									}
								}
								else if ((PersisterUtils
									.truncate(historiedSubscriptionAttributeDataArray[i][j]
										.getStartDat()) <= effectiveDate)) {
									if (historiedSubscriptionAttributeDataArray[i][j]
										.getUpToDatNbl() == Long.MIN_VALUE
										|| PersisterUtils
											.subtractOneDay( historiedSubscriptionAttributeDataArray[i][j]
												.getUpToDatNbl()) >= effectiveDate) {
										if (billName.equals("IMSI") && IMSI != null) {
											if (oldEventSource.equals(IMSI))
												throw new ApplicationException(
													"Old and New IMSI values are same.");
										}
									}
								}
								// Instances are found by event source across the whole customer.
								// Only those belonging to this subscription are changed.
								for (int y = 0; y < productInstanceArray.length; y++) {
									if (productInstanceArray[y].getProductInstanceData()
										.getSubscriptionPK().equals(subscriptionPK)) {
										ProductInstancePK productInstancePK = 
											productInstanceArray[y]
												.getProductInstanceData()
												.getProductInstancePK();
										QueryHistoriedEventSourceElement_6[] queryHistoriedEventSourceElement_6 =
											getEventSourceService().queryHistoriedEventSourceData_6 (
												integratorContext,
												1000,productInstancePK, 
												oldEventSource, 
												null,
												effectiveDate, 
												Long.MIN_VALUE,
												Integer.MIN_VALUE).getDataSet();

										ArrayList<ModifyEventSourceDataPair_6> ModifyEventSourceDataPairList = 
											new ArrayList<ModifyEventSourceDataPair_6>();
										// Each historied event source gives two pairs. The first
										// inserts the new value from effectiveDate, keeping the
										// old end date. The second updates the old row so it ends
										// at effectiveDate - 1000 ms, one second earlier. For
										// example, effective midnight of day 9 closes the old
										// value at 23:59:59 on day 8.
										for (int z = 0; z < queryHistoriedEventSourceElement_6.length; z++) {
											ModifyEventSourceData_6 oldModifyEventSourceData = null;
											ModifyEventSourceData_6 newModifyEventSourceData = null;
											ModifyEventSourceData_6 newModifyEventSourceData1 = null;

											newModifyEventSourceData1 = new
												ModifyEventSourceData_6 (
													newEventSourceValue,
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourcePK()
														.getEventTypeId(),
													effectiveDate,
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEndDtmNbl(),
													newEventSourceValue, 
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourceTxt(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getCreditLimitMnyNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getRatingTariffPK(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getCompetitorRatingTariffPK(),
													false, 
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventDeletionModeNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getMaskBillRuleIdNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getMaskStoreRuleIdNbl());
											ModifyEventSourceDataPair_6 dataPair1 = new ModifyEventSourceDataPair_6(
												null, newModifyEventSourceData1);
											ModifyEventSourceDataPairList.add(dataPair1);

											// The old side repeats the current row unchanged so it
											// can identify the row being updated. The new side
											// below differs only in its end date.
											oldModifyEventSourceData = 
												new ModifyEventSourceData_6 (
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourcePK()
														.getEventSource(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourcePK()
														.getEventTypeId(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getStartDtm(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEndDtmNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourceLabel(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventSourceTxt(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getCreditLimitMnyNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getRatingTariffPK(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getCompetitorRatingTariffPK(),
													null, 
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getEventDeletionModeNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getMaskBillRuleIdNbl(),
													queryHistoriedEventSourceElement_6[z]
														.getHistoriedEventSourceDataArray()[z]
														.getMaskStoreRuleIdNbl());
											newModifyEventSourceData = new ModifyEventSourceData_6(
												oldEventSource,
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getEventSourcePK().getEventTypeId(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getStartDtm(),
												effectiveDate - 1000L,
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getEventSourceLabel(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getEventSourceTxt(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getCreditLimitMnyNbl(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getRatingTariffPK(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getCompetitorRatingTariffPK(),
												null, 
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getEventDeletionModeNbl(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getMaskBillRuleIdNbl(),
												queryHistoriedEventSourceElement_6[z]
													.getHistoriedEventSourceDataArray()[z]
													.getMaskStoreRuleIdNbl());
											
											ModifyEventSourceDataPair_6 dataPair = new 
												ModifyEventSourceDataPair_6(
													oldModifyEventSourceData, 
													newModifyEventSourceData);
											ModifyEventSourceDataPairList.add(dataPair);
										}

										ModifyEventSourceDataPair_6[] ModifyEventSourceDataPairArray = 
											new ModifyEventSourceDataPair_6[ModifyEventSourceDataPairList
												.size()];
										ModifyEventSourceDataPairArray = ModifyEventSourceDataPairList
											.toArray(ModifyEventSourceDataPairArray);
										
										if(integratorContext != null && integratorContext.getExternalAPICallId()!=null){
											integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
										}
										getEventSourceService().modifyEventSource_7(
											integratorContext, 
											productInstancePK,
											ModifyEventSourceDataPairArray, false);
									}
								}
							}
							
							// This error comes after any event source changes already made for
							// earlier attributes in this loop.
							if ((PersisterUtils.truncate(historiedSubscriptionAttributeDataArray[i][j]
									.getStartDat()) <= effectiveDate)) {
								if (historiedSubscriptionAttributeDataArray[i][j]
									.getUpToDatNbl() == Long.MIN_VALUE
									|| PersisterUtils
										.subtractOneDay( historiedSubscriptionAttributeDataArray[i][j]
											.getUpToDatNbl()) >= effectiveDate) {
									if (billName.equals("IMSI") && IMSI != null) {
										// An active IMSI attribute without a value cannot be
										// replaced.
										if (oldEventSource == null)
											throw new ApplicationException(
												"IMSI value is not available at subscription attribute");
									}
								}
							}
						}
					}
					// Subscription attributes are changed once per outer element, after all of its
					// event source changes.
					if (oldValuesList != null && oldValuesList.size() > 0) {
						String[] oldValues = new String[oldValuesList.size()];
						oldValues = oldValuesList.toArray(oldValues);
						modifyHistoriedSubscriptionAttributeDataArray = 
							new ModifyHistoriedSubscriptionAttributeData[modifyHistoriedSubscriptionAttributeDataList
								.size()];
						modifyHistoriedSubscriptionAttributeDataArray = modifyHistoriedSubscriptionAttributeDataList
							.toArray(modifyHistoriedSubscriptionAttributeDataArray);
						if(integratorContext != null && integratorContext.getExternalAPICallId()!=null){
							integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
						}
						getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(
							integratorContext,	
							subscriptionPK,
							oldValues,
							modifyHistoriedSubscriptionAttributeDataArray);
					}
				}
			}
		} catch (NoSuchEntityException e) {
			// Rethrown with the message only; the original stack trace is not carried over.
			throw new NoSuchEntityException(e.getMessage());
		} catch (InvalidParameterCombination e) {
			throw new InvalidParameterCombination(e.getMessage());
		} catch (ApplicationException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			// any other failure is only logged; the method then returns normally
			try {
				throw e;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			if (rs != null)
				rs.close();
			if (rs1 != null)
				rs1.close();
			if (rs2 != null)
				rs2.close();
			if (stmt != null)
				stmt.close();
			if (stmt1 != null)
				stmt1.close();
			if (stmt2 != null)
				stmt2.close();
			// A close failure is only printed, so it does not replace an exception already thrown.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/*
	 * Changes event source values on a subscription's products. It mixes direct SQL on the connection
	 * it opens with calls to the subscription, billing tariff, event source and product instance
	 * services.
	 */

	/**
	 * Replaces MDN, MIN and/or IMSI event sources of a subscription from effectiveDtm onwards. A
	 * null value leaves that attribute untouched.
	 */
	public void changeEventSources(IntegratorContext_1 integratorContext, String subscriptionId, String MDN, String MIN, String IMSI, long effectiveDtm) throws ApplicationException, ParameterException, NoSuchEntityException, InvalidParameterCombination, SQLException {		
		if (traceLog.isFineEnabled())
			traceLog.traceFine("Entered changeEventSources() method of SubscriptionServiceDao.");
		if (traceLog.isFineEnabled())
			traceLog.traceFine("InputSusbcription Id is :  " + subscriptionId);
		Connection conn = null;
		long systemDate = Long.MIN_VALUE;
		try {
			conn = getDataSource().getConnection();
			// The system time is read once and reused for every attribute, so MDN, MIN and IMSI
			// are all split against the same reference time.
			systemDate = getSystemDate(conn);
			long effectiveDate = PersisterUtils.truncate(effectiveDtm);
			if (MDN == null && MIN == null && IMSI == null) {
				throw new InvalidParameterCombination("All the three values MDN,MobileNumber and IMSI cannot be null.");
			} if (effectiveDate < PersisterUtils.truncate(systemDate)) {
				throw new ApplicationException("Effective date cannot be before system date.");
			}
			SubscriptionPK[] subscriptionPKArray = getSubscriptionInstanceAll(subscriptionId, effectiveDate,conn, false);			
			String attribute = null;
			
			
			// The attributes are handled in the fixed order MDN, MIN, IMSI, each with the same
			// subscriptions and dates. Service calls made for an earlier attribute have already
			// been issued when a later one throws.
			if (MDN != null){
				attribute = "MDN";
				createEventSources(integratorContext,MDN,subscriptionPKArray,effectiveDtm,systemDate,attribute,conn);				
			}
			if (MIN != null){
				attribute = "MIN";
				createEventSources(integratorContext,MIN,subscriptionPKArray,effectiveDtm,systemDate,attribute,conn);				
			}
			if (IMSI != null) {
				attribute = "IMSI";
				createEventSources(integratorContext,IMSI,subscriptionPKArray, effectiveDtm,systemDate,attribute,conn);
			}
		} catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());
		} catch (InvalidParameterCombination e) {
			throw new InvalidParameterCombination(e.getMessage());
		} catch (ApplicationException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally{
			if (conn!=null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Applies one attribute value to every subscription instance. For each matching product it
	 * either rewrites and splits the existing event source rows or, for IMSI only, adds new ones.
	 */
	private void createEventSources(IntegratorContext_1 integratorContext,String eventSource,SubscriptionPK[] subscriptionPKArray,long effectiveDtm,long systemdate,String attribute,Connection conn)
	throws InvalidParameterCombination,
	NullParameterException, RemoteException, ApplicationException, SQLException {
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		PreparedStatement stmt3 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		
		ModifyEventSourceData_6 oldModifyEventSourceData= null;
		ModifyEventSourceData_6 newModifyEventSourceData= null;
		ModifyEventSourceData_6 newModifyEventSourceData1 = null;
		ArrayList<ModifyEventSourceDataPair_6> ModifyEventSourceDataPairList = new ArrayList<ModifyEventSourceDataPair_6>();
		ModifyEventSourceDataPair_6[] modifyEventSourceDataPairArray = null;
		
		ProductInstancePK productInstancePK = null;
		ModifyEventSourceDataPair_6 dataPair=null;
		ModifyEventSourceDataPair_6 dataPair1=null;
		// This counter is shared by every product and subscription handled in this call. It is not
		// reset per product, so the IMSI creation and the MDN/MIN existence check below depend on
		// all rows seen so far.
		int eventSourceExists = 0;
		long effectiveDate = PersisterUtils.truncate(effectiveDtm);
		try{
			
			if(subscriptionPKArray != null && subscriptionPKArray.length > 0) {
				for(int z= 0; z <(subscriptionPKArray.length);z++) {
					// The subscription is read only to reach its account's invoicing company.
					SubscriptionData_7 susbcriptionData =  (getSubscriptionService().querySubscription_9(integratorContext,new SubscriptionDataJoin_7(null,new HistoriedSubscriptionDataJoin_7(null, new AccountDataJoin_14(),null,null,null,null,null),null),subscriptionPKArray[z],effectiveDate,Integer.MIN_VALUE).getSubscriptionData());
					int invoicingCompanyId = susbcriptionData.getHistoriedSubscriptionData().getAccountData().getInvoicingCoId();
					//Get the live catalogue for USD
					int theliveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(integratorContext,invoicingCompanyId,"USD").getBillingCatalogueId();
					stmt = conn.prepareStatement(GET_PRODUCT_FOR_EVENT_SOURCE);
					PersisterUtils.setVarchar20("customerRef", stmt, 1, subscriptionPKArray[z].getCustomerRef());
					PersisterUtils.setNumber9("productSeq", stmt, 2, subscriptionPKArray[z].getSubscriptionSeq());
					PersisterUtils.setTimestamp("effectiveDate",stmt, 3, effectiveDate);
					PersisterUtils.setTimestamp("effectiveDate",stmt, 4, effectiveDate);
					PersisterUtils.setTimestamp("effectiveDate",stmt, 5, effectiveDate);
					PersisterUtils.setNumber9("theliveCatalogueId", stmt, 6, theliveCatalogueId);
					PersisterUtils.setVarchar255("attribute", stmt, 7, attribute);
					rs = stmt.executeQuery();
					int eventGenProductExists = 0;
					String cmpEventSource = null;
					while (rs.next()) {
						++eventGenProductExists;
						int productSeq = rs.getInt(1);
						int productId = rs.getInt(2);
						int tariffId = rs.getInt(3);
						productInstancePK = new ProductInstancePK(Integer.MIN_VALUE,subscriptionPKArray[z].getCustomerRef(),productSeq);
						// This picks rows that cover effectiveDtm or start at or after it. It uses
						// the untruncated effectiveDtm, while the product query above uses the
						// truncated date.
						stmt1 = conn.prepareStatement("select * from (select EVENT_SOURCE, EVENT_TYPE_ID, START_DTM, END_DTM, EVENT_SOURCE_LABEL, EVENT_SOURCE_TXT, CREDIT_LIMIT_MNY, RATING_TARIFF_ID, COMPETITOR_RATING_TARIFF_ID, EVENT_DELETION_MODE, MASK_BILL_RULE_ID, MASK_STORE_RULE_ID from custeventsource where customer_ref = ? and product_seq = ? and ((start_dtm <= ? and (end_dtm is null or end_dtm > ?)) or start_dtm >= ? and (end_dtm is null or end_dtm <= to_date('01/01/4000 00:00:00','dd/mm/yyyy hh24:mi:ss')))) ");
						PersisterUtils.setVarchar20("customerRef", stmt1, 1, subscriptionPKArray[z].getCustomerRef());
						PersisterUtils.setNumber9("productSeq", stmt1, 2, productSeq);
						PersisterUtils.setTimestamp("effectiveDate",stmt1, 3,effectiveDtm);
						PersisterUtils.setTimestamp("effectiveDate",stmt1, 4,effectiveDtm);
						PersisterUtils.setTimestamp("effectiveDate",stmt1, 5,effectiveDtm);
						rs1 = stmt1.executeQuery();
						while (rs1.next()) {

							eventSourceExists++;
							String eventSourceOld =  PersisterUtils.getString(rs1,1);
							// The new value must differ from every current and future value on the
							// product.
							if(eventSourceOld.equals(eventSource)) {
								throw new ApplicationException("Old and New event source values are same.");
							}
							RatingTariffPK ratingTariffPk = null;
							RatingTariffPK competitorRatingTariffPK = null;
							// A stored tariff id of 0 is treated as no tariff.
							if(rs1.getInt(8)!= 0)
								ratingTariffPk = new RatingTariffPK(PersisterUtils.getIntNbl(rs1,8));
							if(rs1.getInt(9)!= 0)
								competitorRatingTariffPK = new RatingTariffPK(PersisterUtils.getIntNbl(rs1,9));
							int eventTypeId = PersisterUtils.getInt(rs1,2);
							long startDtmOld =  PersisterUtils.getTimestamp(rs1,3);
							long endDtmNblOld =PersisterUtils.getTimestampNbl(rs1,4);
							String eventSourceLabel = PersisterUtils.getString(rs1,5);
							String eventSourceText = PersisterUtils.getString(rs1,6);
							long creditLimitMny = PersisterUtils.getLongNbl(rs1,7);

							//next 3 values
							int eventDeletionModeNbl = PersisterUtils.getIntNbl(rs1, 10);
							int maskBillRuleIdNbl = PersisterUtils.getIntNbl(rs1, 11);
							int maskStoreRuleIdNbl = PersisterUtils.getIntNbl(rs1, 12);

							long endDtmNblNew = Long.MIN_VALUE;;
							long startDtmNblNew = Long.MIN_VALUE;
							// compareDate is the system time when the effective date is today's
							// truncated date, and the effective date otherwise.
							long compareDate = systemdate;
							if (PersisterUtils.truncate(systemdate) != effectiveDate) {
								compareDate = effectiveDate;
							}
							if (PersisterUtils.truncate(startDtmOld) == PersisterUtils.truncate(systemdate) && PersisterUtils.truncate(systemdate) == PersisterUtils.truncate(effectiveDate)) {
								// When the old row started today and the change is effective
								// today, the split happens at the system time rather than at the
								// truncated date. The old row ends one second earlier so the two
								// periods never overlap: a system time of 10:00:00.000 ends the
								// old row at 09:59:59.000.
								endDtmNblNew = systemdate - 1000;
								startDtmNblNew = systemdate;
							} else if (PersisterUtils.truncate(startDtmOld) < effectiveDate) {
								// The old row ends one second before the truncated effective date,
								// and the new value starts exactly at it. For example, an
								// effective date of 00:00:00.000 ends the old row at 23:59:59.000
								// on the previous day.
								endDtmNblNew = effectiveDate - 1000;
								startDtmNblNew = effectiveDate;
								// This remembers the value of the row being split. Any later row
								// starting after compareDate must still carry this value, or the
								// change is refused below. cmpEventSource is reset for every
								// product.
								cmpEventSource = eventSourceOld;
							} else if (PersisterUtils.truncate(startDtmOld) > compareDate) {
								if (cmpEventSource != null && !eventSourceOld.equals(cmpEventSource)) {
									throw new ApplicationException("Event source already modified after the effective date");
								}
							}
							// Rows starting after the effective date keep their own start and end
							// and only get the new value. Other rows are split into an end-dated
							// copy of the old row plus a new row, sent with a null old side.
							if(PersisterUtils.truncate(startDtmOld)> effectiveDate) {
								oldModifyEventSourceData = new ModifyEventSourceData_6(eventSourceOld,eventTypeId,startDtmOld,endDtmNblOld,eventSourceLabel,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, null,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								newModifyEventSourceData = new ModifyEventSourceData_6(eventSource,eventTypeId,startDtmOld,endDtmNblOld,eventSource,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, null,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								dataPair = new ModifyEventSourceDataPair_6(oldModifyEventSourceData,newModifyEventSourceData);
								ModifyEventSourceDataPairList.add(dataPair);								
							}
							else {
								oldModifyEventSourceData = new ModifyEventSourceData_6(eventSourceOld,eventTypeId,startDtmOld,endDtmNblOld,eventSourceLabel,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, null,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								newModifyEventSourceData = new ModifyEventSourceData_6(eventSourceOld,eventTypeId,startDtmOld,endDtmNblNew,eventSourceLabel,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, null,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								newModifyEventSourceData1 = new ModifyEventSourceData_6(eventSource,eventTypeId,startDtmNblNew,endDtmNblOld,eventSource,eventSourceText,creditLimitMny,ratingTariffPk,competitorRatingTariffPK, false,eventDeletionModeNbl,maskBillRuleIdNbl,maskStoreRuleIdNbl);
								dataPair = new ModifyEventSourceDataPair_6(oldModifyEventSourceData,newModifyEventSourceData);
								dataPair1 = new ModifyEventSourceDataPair_6(null,newModifyEventSourceData1);
								ModifyEventSourceDataPairList.add(dataPair);
								ModifyEventSourceDataPairList.add(dataPair1);
							}								
						}
						if(ModifyEventSourceDataPairList.size() != 0){
							modifyEventSourceDataPairArray = new ModifyEventSourceDataPair_6[ModifyEventSourceDataPairList.size()];
							modifyEventSourceDataPairArray =ModifyEventSourceDataPairList.toArray(modifyEventSourceDataPairArray);
							if(integratorContext != null && integratorContext.getExternalAPICallId() != null){
								// The external call id grows by one "#" for every modify call. The
								// suffixes therefore add up across all products and subscriptions
								// in one request.
								integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
							}
							getEventSourceService().modifyEventSource_7(integratorContext,productInstancePK,modifyEventSourceDataPairArray,false);
						}
						// With no current or future IMSI row, one event source is added for each
						// event type of the product. One is added for each rating tariff returned
						// for that type.
						if (eventSourceExists == 0 && attribute.equals("IMSI")) {
							
							//if eventsource does not exist and it has to be created for IMSI
							//call readHistoriedProductInstanceStatus_5_1(THE MATCHING productInstancePK,the effective date)
							
							HistoriedProductInstanceStatus[] historiedProductInstanceStatusArray = getProductInstanceService().readHistoriedProductInstanceStatus_5_1( productInstancePK, effectiveDate, Long.MIN_VALUE);							
							long startDateForIMSI = Long.MIN_VALUE;
							long endDateForIMSI = Long.MIN_VALUE;
							long prodStartDate= Long.MIN_VALUE;
							long prodEndDate= Long.MIN_VALUE;
							if (historiedProductInstanceStatusArray != null && historiedProductInstanceStatusArray.length > 0) {
								for (int i = 0; i < historiedProductInstanceStatusArray.length; i++) {
									// The start of a status 0 row is used as the product start,
									// and the start of a status 3 row as the product end. If a
									// status repeats, the last one in the array wins.
									if (historiedProductInstanceStatusArray[i].getProductStatus() == 0) {
										prodStartDate = historiedProductInstanceStatusArray[i].getStartDtm();
									} else if (historiedProductInstanceStatusArray[i].getProductStatus() == 3) {
										prodEndDate = historiedProductInstanceStatusArray[i].getStartDtm();
									}
								}
							}							

							stmt2 = conn.prepareStatement(GET_PRODUCT_EVENT_TYPE);
							PersisterUtils.setNumber9("productId", stmt2, 1, productId);
							rs2  = stmt2.executeQuery();							
							int eventTypeExists = 0;							
							while (rs2.next()) {
								++eventTypeExists;
								int eventTypeId = rs2.getInt(1);
								
								stmt3 = conn.prepareStatement(GET_RATING_TARIFF);
								PersisterUtils.setNumber9("BillingTariffId", stmt3, 1, tariffId);
								PersisterUtils.setNumber9("theliveCatalogueId", stmt3, 2, theliveCatalogueId);
								// The name parameter is the event type id followed by "_%". For
								// example, type 17 gives "17_%".
								PersisterUtils.setVarchar40("RatingTariffName", stmt3,3, Integer.toString(eventTypeId) + "_%");
								rs3 = stmt3.executeQuery();
								int ratingTariffExists = 0;
								while(rs3.next()) {
									ratingTariffExists++;
									RatingTariffPK ratingTariffPK = new RatingTariffPK(rs3.getInt(1));
									ModifyEventSourceData_6 eventSrcDataForIMSI = null;									

									// The new IMSI row starts at whichever is later, the product
									// start or the effective date. It ends one second before the
									// product end, or stays open when no end was found
									// (Long.MIN_VALUE).
									if (PersisterUtils.truncate(prodStartDate) > effectiveDate) {
										startDateForIMSI = prodStartDate;
										if (prodEndDate != Long.MIN_VALUE) {
											endDateForIMSI = prodEndDate - 1000;
										} else {
											endDateForIMSI = Long.MIN_VALUE;
										}
									} else {
										startDateForIMSI = effectiveDate;
										if (prodEndDate != Long.MIN_VALUE) {
											endDateForIMSI = prodEndDate - 1000;
										} else {
											endDateForIMSI = Long.MIN_VALUE;
										}									
									}	
									eventSrcDataForIMSI = new ModifyEventSourceData_6(eventSource, eventTypeId, startDateForIMSI, endDateForIMSI ,eventSource,null,Long.MIN_VALUE, ratingTariffPK , null, false,Integer.MIN_VALUE,Integer.MIN_VALUE, Integer.MIN_VALUE); 
									if(integratorContext != null && integratorContext.getExternalAPICallId() != null){
										// One "5" is appended for every event source added, and it
										// builds on any earlier suffixes.
										integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "5");
									}
									getEventSourceService().addEventSource_7(integratorContext, productInstancePK, eventSrcDataForIMSI, false);

								}
								// Every event type of the product needs at least one rating tariff
								// in the live catalogue.
								if (ratingTariffExists == 0) {
									throw new NoSuchEntityException("Rating Tariff should be configured for an event type");
								}
							}
							if (eventTypeExists == 0) {
								throw new NoSuchEntityException("Tariff element is configured for a non event generating product");
							}
						}
						// MDN and MIN can only replace an existing source, never create one.
						if (eventSourceExists == 0 && (attribute.equals("MDN")|| attribute.equals("MIN"))){
							throw new NoSuchEntityException("Old event source does not exist");
						}
						// Clearing here means each modify call only carries the pairs of its own
						// product instance.
						ModifyEventSourceDataPairList.clear();
					}
					// Each subscription must have at least one product matching the attribute at
					// the effective date.
					if (eventGenProductExists == 0) {
						throw new NoSuchEntityException("Event generating product does not exist.");
					}
				}
			}		
		}
		catch (NoSuchEntityException e) {
			throw new NoSuchEntityException(e.getMessage());
		} catch (InvalidParameterCombination e) {
			throw new InvalidParameterCombination(e.getMessage());
		} catch (ApplicationException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally{
			if (rs != null) 
				rs.close();
			if (rs1 != null) 
				rs1.close();
			if (rs2 != null) 
				rs2.close();
			if (rs3 != null) 
				rs3.close();
			if (stmt != null) 
				stmt.close();
			if (stmt1 != null) 
				stmt1.close();
			if (stmt2 != null) 
				stmt2.close();
			if (stmt3 != null) 
				stmt3.close();
			// the connection belongs to the caller, which closes it
		}
	}

    /*
     * Data access for pay plan change quoting, using connections from the DataSource supplied through
     * JdbcDaoSupport.
     */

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
        CallableStatement roundingCall = null ;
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
            roundingCall = conn.prepareCall(MNY_ROUNDING);
            // The five rounding parameters are both inputs and outputs: each is bound here and
            // registered as an out parameter below, and the procedure returns the rounded value in
            // the same position. Positions 1 to 5 are the add charge, remove refund, add RTPC,
            // remove RTPC and amount owed, so the getDouble calls after execute must keep this
            // mapping.
            PersisterUtils.setNumber20("addServiceMny",roundingCall,1,chargesForPayPlanChange.getTotalChargedForAddingService());
            PersisterUtils.setNumber20("removeServiceMny",roundingCall,2,chargesForPayPlanChange.getTotalRefundedForRemovingService());
            PersisterUtils.setNumber20("addServiceRTPCMny",roundingCall,3,chargesForPayPlanChange.getRealTimePeriodicChargeForAddingService());
            PersisterUtils.setNumber20("removeServiceRTPCMny",roundingCall,4,chargesForPayPlanChange.getRealTimePeriodicChargeForRemovingService());
            PersisterUtils.setNumber20("amountOwed",roundingCall,5,amountOwed);

            PersisterUtils.registerOutBigInt(roundingCall, 1);
            PersisterUtils.registerOutBigInt(roundingCall, 2);
            PersisterUtils.registerOutBigInt(roundingCall, 3);
            PersisterUtils.registerOutBigInt(roundingCall, 4);
            PersisterUtils.registerOutBigInt(roundingCall, 5);
            roundingCall.execute();
            advancePayPlanResult.setAmountOwed(roundingCall.getDouble(5));
            advancePayPlanResult.setRealTimePeriodicChargeForAddingService(roundingCall.getDouble(3));
            advancePayPlanResult.setRealTimePeriodicChargeForRemovingService(roundingCall.getDouble(4));
            advancePayPlanResult.setTotalChargedForAddingService(roundingCall.getDouble(1));
            advancePayPlanResult.setTotalRefundedForRemovingService(roundingCall.getDouble(2));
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
                if (roundingCall != null) {
                    roundingCall.close();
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
     * comma-joined one-time charge ids, in row order. For example, rows (101,1) and (102,2) give
     * "101,102" and "1,2". It never returns an empty list, because no rows means
     * NoSuchEntityException. The catalogue id is bound to both of the first two parameters.
     */
    private ArrayList<String> getRTPCProducts(String pricePlanName, int theliveCatalogueId, Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException,ParameterException, SQLException{
        PreparedStatement stmt = null;
        ResultSet rs = null;
        ArrayList<String> rtpcIdLists = null;
        try {
            stmt = conn.prepareStatement(GET_RTPC_PRODUCT);
            PersisterUtils.setNumber9("theliveCatalogueId", stmt, 1, theliveCatalogueId);
            PersisterUtils.setNumber9("theliveCatalogueId", stmt, 2, theliveCatalogueId);
            PersisterUtils.setVarchar40("pricePlanName", stmt, 3, pricePlanName);
            rs = stmt.executeQuery();
            String productIdList = "";
            String otcIdList   = "";
            if (rs.next()) {
                productIdList = String.valueOf(rs.getInt(1));
                otcIdList  = String.valueOf(rs.getInt(2));
                rtpcIdLists      = new ArrayList<String>();
                while (rs.next()){
                    productIdList = productIdList+","+rs.getInt(1);
                    otcIdList  = otcIdList+","+rs.getInt(2);
                }
                rtpcIdLists.add(productIdList);
                rtpcIdLists.add(otcIdList);
            } else {
                throw new NoSuchEntityException("No RTPC product exist for the given price plan");
            }
            return rtpcIdLists;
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

    /**
     * Rebuilds a comma-separated list from parsed longs, so only digits and commas reach the SQL
     * text it is spliced into. Null gives null; an empty or non-numeric item throws
     * NumberFormatException. For example, " 3, 07" becomes "3,7".
     */
    private static String toNumberList(String list) {
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list.split(",")) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(Long.parseLong(item.trim()));
        }
        return sb.toString();
    }

    private void createAllRealTimeOTCForProductsUnderSubs(
        IntegratorContext_1 integratorContext,
        SubscriptionPK subscriptionPK,
        String accountNum,
        long prorationStartDate,
        int theliveCatalogueId,
        String productIdArray,
        String otcIdArray,
        int tariffId,
        Connection conn
    ) throws NullParameterException,
  NoSuchEntityException,
  ApplicationException,
  ParameterException,
  SQLException,
  Exception {

        PreparedStatement stmt = null;
        PreparedStatement stmt1 = null;
        ResultSet rs = null;
        ResultSet rs1 = null;
        CallableStatement dbcall = null;
        // Runs before the try, so a failure here leaves no statement open.
        String productSeqList = getProductInstancesForProrate(tariffId, subscriptionPK.getCustomerRef(), subscriptionPK.getSubscriptionSeq(), productIdArray, conn);
        String userName = new ThreadLocalSecurityContext().getUserPrincipal().getName();
        try {
            int otcExists = 0;
            String customerRef = subscriptionPK.getCustomerRef();
            subscriptionPK.getSubscriptionSeq();
            String otcIdList = toNumberList(otcIdArray);
            // With no product instances, "-1" keeps the IN list non-empty so the statement still
            // parses.
            String productSeqIdList = productSeqList == null ? "-1" : toNumberList(productSeqList);
            // Each id list is spliced in twice. Binds 1 to 7 must follow the order of the
            // placeholders across the four fragments.
            stmt = conn.prepareStatement(GET_ALL_REAL_TIME_OTC_1 + otcIdList + " )" + GET_ALL_REAL_TIME_OTC_2 + productSeqIdList + ") " + GET_ALL_REAL_TIME_OTC_3 + otcIdList + ") " + GET_ALL_REAL_TIME_OTC_4 + productSeqIdList + ")))");
            PersisterUtils.setVarchar20("accountNum", stmt, 1, accountNum);
            PersisterUtils.setTimestamp("prorationStartDate1", stmt, 2, prorationStartDate);
            PersisterUtils.setTimestamp("prorationStartDate2", stmt, 3, prorationStartDate);
            PersisterUtils.setVarchar20("customerRef", stmt, 4, customerRef);
            PersisterUtils.setVarchar20("accountNum", stmt, 5, accountNum);
            PersisterUtils.setTimestamp("prorationStartDate3", stmt, 6, prorationStartDate);
            PersisterUtils.setTimestamp("prorationStartDate4", stmt, 7, prorationStartDate);
            rs = stmt.executeQuery();
            while (rs.next()) {
                otcExists++;
                OTCInstanceAttributeData_1 otcInstanceAttributeData = null;
                // The sequence is read first because the attribute query for this row needs it.
                // The remaining columns are read after that query.
                int otcSeq = PersisterUtils.getInt(rs, 11);
                // fetch OTC attribute
                OTCInstanceAttributeData_1[] otcInstanceAttributeDataArray = null;
                ArrayList<OTCInstanceAttributeData_1> otcInstanceAttributeDataArrayList = new ArrayList<>();
                int otcAttributeSubId;
                String attributeValue;
                // release the attribute query of the previous row before preparing a new one
                if (rs1 != null) {
                    rs1.close();
                }
                if (stmt1 != null) {
                    stmt1.close();
                }
                // Prepared once per charge row; the previous row's statement is closed just above.
                stmt1 = conn.prepareStatement(GET_ACC_OTC_ATTR);
                PersisterUtils.setVarchar20("accountNum", stmt1, 1, accountNum);
                PersisterUtils.setNumber9("otcSeq", stmt1, 2, otcSeq);
                rs1 = stmt1.executeQuery();
                while (rs1.next()) {
                    otcAttributeSubId = PersisterUtils.getInt(rs1, 1);
                    attributeValue = PersisterUtils.getString(rs1, 2);
                    otcInstanceAttributeData = new OTCInstanceAttributeData_1(otcAttributeSubId, attributeValue);
                    otcInstanceAttributeDataArrayList.add(otcInstanceAttributeData);
                }
                // With no attributes the array stays null, so parameters 13 and 14 are passed as
                // null.
                if (otcInstanceAttributeDataArrayList.size() != 0) {
                    otcInstanceAttributeDataArray = new OTCInstanceAttributeData_1[otcInstanceAttributeDataArrayList.size()];
                    otcInstanceAttributeDataArray = otcInstanceAttributeDataArrayList.toArray(otcInstanceAttributeDataArray);
                }
                // END OF FETCH ATTRIBUTE
                long oldOTCMoney = PersisterUtils.getLongNbl(rs, 2);
                int otcId = PersisterUtils.getInt(rs, 1);
                int cpsId = PersisterUtils.getIntNbl(rs, 3);
                int revenueCodeId = PersisterUtils.getIntNbl(rs, 4);
                int receivableClassId = PersisterUtils.getIntNbl(rs, 5);
                int recognitionClassId = PersisterUtils.getIntNbl(rs, 6);
                String otcLabel = PersisterUtils.getString(rs, 7);
                String otcTxt = PersisterUtils.getStringNullable(rs, 8);
                int serviceAddSeq = PersisterUtils.getNumber9Nbl(rs, 9);
                long productQuantity = PersisterUtils.getLongNbl(rs, 10);
                long revenueStartDat = PersisterUtils.getDate(rs, 12);
                long revenueEndDat = PersisterUtils.getDateNbl(rs, 13);
                int domainGroupId = PersisterUtils.getIntNbl(rs, 14);
                int otcClass = PersisterUtils.getNumber9(rs, 15);
                long otcTaxMny = PersisterUtils.getLongNbl(rs, 16);
                long rtpcOTCLinesTaxMny = PersisterUtils.getLongNbl(rs, 17);

                // A new call is prepared for every charge row and closed in the finally below
                // before the next row.
                dbcall = conn.prepareCall("{call rb_custom.cspOTChargeForDANO.createOneTimeCharge1NC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

                try {
                    String attrSubIdArray = null;
                    String attrValueArray = null;

                    PersisterUtils.setNumber9("otcClass", dbcall, 1, otcClass);
                    PersisterUtils.setVarchar20("accountNum", dbcall, 2, accountNum);
                    PersisterUtils.setTimestampNbl("otcDtm", dbcall, 3, prorationStartDate);
                    PersisterUtils.setTimestampNbl("createdDtm", dbcall, 4, prorationStartDate);
                    PersisterUtils.setNumber9("otcId", dbcall, 5, otcId);
                    PersisterUtils.setNumber18Nbl("otcMny", dbcall, 6, oldOTCMoney);
                    PersisterUtils.setNumber9Nbl("cpsId", dbcall, 7, cpsId);
                    PersisterUtils.setVarchar30("genevaUserOra", dbcall, 8, userName);
                    PersisterUtils.setNumber9Nbl("revenueCodeId", dbcall, 9, revenueCodeId);
                    PersisterUtils.setNumber9Nbl("receivableClassId", dbcall, 10, receivableClassId);
                    PersisterUtils.setNumber9Nbl("recognitionClassId", dbcall, 11, recognitionClassId);
                    PersisterUtils.setNumber9Nbl("serviceAddSeq", dbcall, 12, serviceAddSeq);

                    // Both strings start with the attribute count. Each value is preceded by its
                    // length, so a value may itself contain commas. For example, sub-id 1 with
                    // "AB" and sub-id 3 with "XYZ" give "2,1,3" and "2,2,AB,3,XYZ".
                    if (otcInstanceAttributeDataArray != null) {
                        Integer noOfAttribute = otcInstanceAttributeDataArray.length;
                        attrSubIdArray = noOfAttribute.toString();
                        attrValueArray = noOfAttribute.toString();
                        for (int j = 0; j < noOfAttribute.intValue(); j++) {
                            attrSubIdArray = attrSubIdArray + "," + otcInstanceAttributeDataArray[j].getOTCAttributeSubId();
                            attrValueArray = attrValueArray + "," + ((otcInstanceAttributeDataArray[j].getAttributeValue()).length()) + "," + otcInstanceAttributeDataArray[j].getAttributeValue();
                        }
                    }

                    PersisterUtils.setVarchar255Nullable("attrSubIdArray", dbcall, 13, attrSubIdArray);
                    PersisterUtils.setVarcharUnboundedNullable("attrValueArray", dbcall, 14, attrValueArray);
                    PersisterUtils.setNumber18Nbl("productQuantity", dbcall, 15, productQuantity);
                    PersisterUtils.setVarchar255Nullable("otcTxt", dbcall, 16, otcTxt);
                    PersisterUtils.setVarchar40Nullable("otcLabel", dbcall, 17, otcLabel);
                    PersisterUtils.setNumber9Nbl("eventSeq", dbcall, 18, Integer.MIN_VALUE);
                    PersisterUtils.setNumber9Nbl("eventProcessGroup", dbcall, 19, Integer.MIN_VALUE);
                    PersisterUtils.setDateNbl("revenueStartDat", dbcall, 20, revenueStartDat);
                    PersisterUtils.setDateNbl("revenueEndDat", dbcall, 21, revenueEndDat);
                    PersisterUtils.setNumber9Nbl("domainGroupId", dbcall, 22, domainGroupId);
                    PersisterUtils.setNumber18Nbl("otcTaxMny", dbcall, 23, otcTaxMny);
                    PersisterUtils.setNumber18Nbl("rtpcOTCLinesTaxMny", dbcall, 24, rtpcOTCLinesTaxMny);
                    PersisterUtils.setVarchar150Nullable("externameAPICallId", dbcall, 25, (integratorContext == null || integratorContext.getExternalAPICallId() == null) ? null : integratorContext.getExternalAPICallId());
                    PersisterUtils.setVarchar150Nullable("externalBusinessTxId", dbcall, 26, (integratorContext == null || integratorContext.getExternalBusinessTransactionId() == null) ? null : integratorContext.getExternalBusinessTransactionId());
                    PersisterUtils.setVarchar150Nullable("externalTimestamp", dbcall, 27, (integratorContext == null || integratorContext.getExternalTimestamp() == null) ? null : integratorContext.getExternalTimestamp());
                    PersisterUtils.setVarchar150Nullable("externalUserName", dbcall, 28, (integratorContext == null || integratorContext.getExternalUserName() == null) ? null : integratorContext.getExternalUserName());
                    PersisterUtils.setVarchar150Nullable("requestId", dbcall, 29, (integratorContext == null || integratorContext.getRequestId() == null) ? null : integratorContext.getRequestId());
                    // Parameter 32 is an input placed after the two outputs 30 and 31. The indexes
                    // must match the procedure's signature.
                    PersisterUtils.setBooNullable("debtAnalysisReqBoo", dbcall, 32, null);
                    PersisterUtils.registerOutInt(dbcall, 30);
                    PersisterUtils.registerOutString(dbcall, 31);

                    dbcall.execute();

                    // A non-null message in parameter 31 means the procedure rejected the charge,
                    // even though execute returned normally.
                    if (dbcall.getString(31) != null) {
                        throw new ApplicationException("Creation of OTC is failed.");
                    } 

                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure for a row is rethrown as NoSuchEntityException with only the
                    // message, including the ApplicationException raised above. This stops the
                    // loop, so charges created for earlier rows remain on the connection.
                    throw new NoSuchEntityException(e.getMessage());
                } finally {
                    if (dbcall != null) {
                        dbcall.close();
                    }
                }
            }
            // Thrown only after the loop, and only when the main query returned no rows, so no
            // charge was created.
            if (otcExists == 0) {
                throw new NoSuchEntityException("No OneTimeCharge exists for the RTPC product.");
            }
        } finally {
            // Closes in order. A failure while closing skips the remaining closes and is rethrown.
            try {

                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (rs1 != null) {
                    rs1.close();
                }
                if (stmt1 != null) {
                    stmt1.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

	/*
	 * This is a Spring JdbcDaoSupport DAO that builds the data used to recreate a subscription's
	 * product instances on transfer or restore.
	 */

	/*
	 * Builds the product instance data used when a subscription is transferred or restored.
	 */
	private CreateProductInstanceData[] createProductInstanceDataBeanForTransferOrRestore(IntegratorContext_1 integratorContext, SubscriptionPK sublPK,
			String targetCustomerRefParam, String targetAcctNumParam,	long dtm, long strtSublEndDat,				//InputParameters
			long trncatedStrtSublEndDatMnusOne, String callFrom, Connection conn									//Mapping Parameters
			) throws ParameterException, ApplicationException, SQLException, RemoteException{
		
		// callFrom selects TRANSFER or RESTORE handling. With any other value no products are
		// found, and an empty array is returned after the account queries.
		boolean noProductFoundonSubBoo = false;
		ArrayList<CreateProductInstanceData> createProductInstanceDataList = new ArrayList<CreateProductInstanceData>();
		long productStartDtm = dtm;
		try{
			FindProductInstancesResult_6 findResult_ = null;
	        ArrayList<ProductInstancePK> productInstancePKList = new ArrayList<ProductInstancePK>();
	        ProductInstancesDataElement_6[] findResults_ = null;
			if(callFrom == "TRANSFER") {
				
				// Fetches at most 1000 product instances of the subscription as of dtm, with
				// contract and event source data joined in.
				findResult_ = getProductInstanceService().querySubscriptionProductInstances_6(
						new ProductInstanceDataJoin_6(new ProductInstanceSummaryJoin_6(
								new HistoriedProductInstanceSummaryJoin_6(),
								new HistoriedProductInstanceStatusJoin(),
								new HistoriedProductInstanceTariffDataJoin(),null,
								new ProductInstanceSummaryJoin_6(), //parentProdInstance
								null, //sublTariffData..
								null, //prodbudgetplandata..
								new HistoriedEventSourceSummaryJoin() 
									),
									new HistoriedProductInstanceDataJoin_6(null, //acountData..
										null, 		// AddressData..
										null,       //AdjustmentTypeData
										null,       //ServiceAddressData
										new ContractDataJoin(), //ContractData  
										null),      //StatementAddr
										null, //contectdatajoin
										null, //locationdatajoin
										null, //communityDataJoin
										new HistoriedEventSourceDataJoin()
										),	null, 1000, sublPK, false,dtm,
										new int[]{0, 2, 1},
										null,Integer.MIN_VALUE); 
				findResults_ = findResult_.getDataSet();
			}else
				if(callFrom == "RESTORE") {
					
				// Uses the same joins as TRANSFER; the result is filtered below instead of being
				// used as a whole.
				findResult_ = getProductInstanceService().querySubscriptionProductInstances_6(
							new ProductInstanceDataJoin_6(new ProductInstanceSummaryJoin_6(
								new HistoriedProductInstanceSummaryJoin_6(),
								new HistoriedProductInstanceStatusJoin(),
								new HistoriedProductInstanceTariffDataJoin(),null,
								new ProductInstanceSummaryJoin_6(), //parentProdInstance
								null, //sublTariffData..
								null, //prodbudgetplandata..
								new HistoriedEventSourceSummaryJoin() 
									),
									new HistoriedProductInstanceDataJoin_6(null, //acountData..
										null, 		// AddressData..
										null,       //AdjustmentTypeData
										null,       //ServiceAddressData
										new ContractDataJoin(), //ContractData  
										null),      //StatementAddr
										null, //contectdatajoin
										null, //locationdatajoin
										null, //communityDataJoin
										new HistoriedEventSourceDataJoin()
										),null, 1000, sublPK, false,dtm,
											null,
										true, Integer.MIN_VALUE);
				ProductInstancesDataElement_6[] results_ = findResult_.getDataSet();
					ArrayList<ProductInstancesDataElement_6> restoredElementList = new ArrayList();
					for(int i=0; i < results_.length; i++){
						// Only instances whose tariff end date equals
						// trncatedStrtSublEndDatMnusOne exactly are restored. An end date carrying
						// a time of day does not match.
						if(results_[i].getProductInstanceData().getHistoriedProductInstanceTariffData().getEndDatNbl() == trncatedStrtSublEndDatMnusOne){
							// Only the product instance data is carried into the new element; its
							// other fields keep their defaults.
							ProductInstancesDataElement_6  newElement = new ProductInstancesDataElement_6();
							newElement.setProductInstanceData(results_[i].getProductInstanceData());
							restoredElementList.add(newElement);
						}
					}
					// When nothing matches, findResults_ stays null and the subscription is
					// treated as having no products.
					if(restoredElementList.size() != 0){
						findResults_ = new ProductInstancesDataElement_6[restoredElementList.size()];
						findResults_ = restoredElementList.toArray(findResults_);
					}
				}

		// A null or empty result sets the flag, which skips the per-product loop, and the method
		// returns an empty array.
		if (findResults_ == null || findResults_.length == 0) {
			noProductFoundonSubBoo = true;
		}else
			for (int i = 0; i < findResults_.length; i++) {
				ProductInstancePK pi = findResults_[i].getProductInstanceData().getProductInstancePK();
				productInstancePKList.add(pi);
			}
		
		// RESTORE reads the target account, and TRANSFER reads the account that currently holds
		// the subscription. Its prepay flag, bill dates and invoicing company drive the dates and
		// catalogue below.
		QueryAccountResult_19 qr = getAccountService().queryAccount_19(null, new AccountDataJoin_20(),
                (callFrom == "RESTORE") ?  new AccountPK(Integer.MIN_VALUE,targetAcctNumParam): new AccountPK(Integer.MIN_VALUE, getAccountNumForSubscription(sublPK.getCustomerRef(),sublPK.getSubscriptionSeq(), conn)),
				dtm,Integer.MIN_VALUE);
		
		boolean sourcePrepayBoo = qr.getAccountData().getPrePayBoo();
		long sourceAcctNBD = qr.getAccountData().getNextBillDtm();
		// With no last bill date (Long.MIN_VALUE), the next bill date stands in, so the gap used
		// for restoreDtm below is zero.
		long sourceAcctLBD = ((qr.getAccountData().getLastBillDtmNbl() == Long.MIN_VALUE) ? sourceAcctNBD : qr.getAccountData().getLastBillDtmNbl());
		
		long targetAcctNBD = getAccountService().queryAccount_19(null, new AccountDataJoin_20(),
				new AccountPK(Integer.MIN_VALUE, targetAcctNumParam), dtm,Integer.MIN_VALUE).getAccountData().getNextBillDtm();
		
		long transferDtm = dtm;
		// This counts whole days between the truncated next bill dates. For example, a target 45
		// days after the source gives 45 >= 30, which is true. A target earlier than the source
		// gives a negative count, which is false.
		boolean diffInNBDIsGreaterThanEqualTo30Days = (((PersisterUtils.truncate(targetAcctNBD)-PersisterUtils.truncate(sourceAcctNBD))/86400000) >=30) ? true : false;
		// Only prepay source accounts move the transfer date. A prepay account moves it to the
		// target next bill date when dtm is before the source next bill date and the targets are
		// at least 30 days apart. Otherwise it moves it to the source next bill date plus 30 days,
		// if that falls on a later day than dtm. In every other case it stays at dtm.
		if(sourcePrepayBoo) {
			if((dtm < sourceAcctNBD) && diffInNBDIsGreaterThanEqualTo30Days)
				transferDtm = targetAcctNBD;
			else
				transferDtm = (PersisterUtils.truncate(sourceAcctNBD + 30L*24*60*60*1000) > PersisterUtils.truncate(dtm)) ? sourceAcctNBD + 30L*24*60*60*1000 : dtm; // pre advance Next valid BD.
		}
		// If the last and next bill days are more than 30 days apart, the next bill date is used.
		// Otherwise it is the last bill date plus 30 days. For example, last bill on day 0 and
		// next on day 45 gives the next bill date, while next on day 30 gives day 0 + 30 days.
		long restoreDtm = (sourceAcctLBD != Long.MIN_VALUE) ?
				((PersisterUtils.truncate(sourceAcctNBD) - PersisterUtils.truncate(sourceAcctLBD)) > 30L*24*60*60*1000 ? sourceAcctNBD : sourceAcctLBD + 30L*24*60*60*1000)
				:dtm; // post Next valid BD
		//	Default for billing catalogueID
		int theliveCatalogueId = getBillingTariffService().queryLiveBillingCatalogueByIcoCurrency_6(integratorContext, qr.getAccountData().getInvoicingCoId(), "USD").getBillingCatalogueId();
		
		HashMap<Integer,Integer> oldNewContactMap = null;
		
		if(callFrom == "TRANSFER") {
			ProductInstancePK[] PKArray = new ProductInstancePK[productInstancePKList.size()];
			PKArray = productInstancePKList.toArray(PKArray);
			// Addresses, contacts and budget centres are created on the target before any product
			// is built. Element 1 of the result maps old contact seq to new contact seq.
			ArrayList<HashMap<Integer,Integer>> addrConactMap = createAddressContactAndBCForTransfer(integratorContext, targetCustomerRefParam, targetAcctNumParam,sublPK,PKArray,dtm,transferDtm,theliveCatalogueId,conn);
			oldNewContactMap = addrConactMap.get(1);	//here OldContactSeq is Key
		}
		if(noProductFoundonSubBoo != true)
			for (int i = 0; i < findResults_.length; i++) {
				// One pending product aborts the whole transfer, even after the target address and
				// contact data above were created.
				if(callFrom == "TRANSFER" && (findResults_[i].getProductInstanceData().getHistoriedProductInstanceStatus().getProductStatus() == 1))
					throw new ApplicationException("Subscription with pending products cannot be transferred.");
				CreateProductInstanceData createProductInstanceData = new CreateProductInstanceData();
				/*
				 * Replacement start for original start dates mapping
				 *
				 * For line products always thetransfer date or Next BD
				 *
				 * For other products the original start date or the transfer date if original is prior to the transfer date.
				 */
				productStartDtm = dtm;
				
				// Only prepay accounts derive a start date per product. Otherwise every product
				// starts from dtm.
				if (sourcePrepayBoo)
					productStartDtm = getDerivedStartDatForLineProduct(findResults_[i].getProductInstanceData().getHistoriedProductInstanceTariffData().getBillingTariffPK().getBillingTariffId(),
							findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductPK().getProductId(),
							productStartDtm,callFrom,restoreDtm,transferDtm,theliveCatalogueId,conn); 
				
				NewProductInstanceData_8 npi = new NewProductInstanceData_8();
				
				// This is one second before strtSublEndDat, so RESTORE reads event sources still
				// open at the end.
				long dateToCmp = strtSublEndDat - (1*1000); //++: (end Date - 1sec)
				
				ModifyEventSourceData_6[] evtsource = getEventSourcesForProduct(sublPK, findResults_[i].getProductInstanceData().getProductSeq(),
												(callFrom == "TRANSFER" ? productStartDtm : dateToCmp),
												callFrom , conn);
			
			if (evtsource != null
					&& evtsource.length > 0) {
				for (int y = 0; y < evtsource.length; y++) {
					// RESTORE reopens each event source open-ended from the restore date. TRANSFER
					// only clamps the start so it is not before productStartDtm.
					if (callFrom == "RESTORE") {
						evtsource[y].setStartDtm(productStartDtm); //making as active from restore date
						evtsource[y].setEndDtmNbl(Long.MIN_VALUE);
					} else {
						evtsource[y].setStartDtm(((evtsource[y].getStartDtm()> productStartDtm) ? evtsource[y].getStartDtm() : productStartDtm));
					}
				}
			}
			npi.setNewEventSources(evtsource);
			NewProductInstanceEventTypeData_6[] evtType = getEventTypesForProduct(sublPK, findResults_[i].getProductInstanceData().getProductSeq(),(callFrom == "TRANSFER" ? productStartDtm : trncatedStrtSublEndDatMnusOne),callFrom,conn);
			if (evtType != null
					&& evtType.length > 0) {
				for (int iter = 0; iter < evtType.length; iter++) {					
					if (callFrom == "RESTORE") {
						// Event type dates are day-truncated, unlike the event source timestamps
						// above.
						evtType[iter].setStartDat(PersisterUtils.truncate(productStartDtm)); //making as active from restore date
						evtType[iter].setEndDatNbl(Long.MIN_VALUE);
					} else {
						evtType[iter].setStartDat(((evtType[iter].getStartDat() > PersisterUtils.truncate(productStartDtm)) ? evtType[iter].getStartDat() : PersisterUtils.truncate(productStartDtm)));
					}
				}
			}
			npi.setNewEventTypes(evtType);
			
			com.ralratra.geneva.j2ee.productInstance.r5_3.NewProductInstanceAddressData _serviceAddr = new com.ralratra.geneva.j2ee.productInstance.r5_3.NewProductInstanceAddressData();
			if(callFrom == "TRANSFER") {
				/*
				 * Replacement product instance contact for contact seq mapping
				 */
				if(oldNewContactMap != null && oldNewContactMap.size() > 0 && findResult_.getDataSet()[i].getProductInstanceData().getHistoriedProductInstanceData().getProductInstanceContactPK() != null){	// if oldnew contact mapping completed
				Integer contactSeq = oldNewContactMap.get(findResult_.getDataSet()[i].getProductInstanceData().getHistoriedProductInstanceData().getProductInstanceContactPK().getContactSeq());
					if(contactSeq != null)
						
						npi.setProductInstanceContactPK(new ContactPK(Integer.MIN_VALUE,targetCustomerRefParam,contactSeq));
				}
				// The budget centre is not carried over to the target.
				npi.setBudgetCentrePK(null);
			}else if(callFrom == "RESTORE"){
				
				// Service addresses are read as of trncatedStrtSublEndDatMnusOne.
				ReadProductServiceAddressResult[] psa = getProductInstanceService().readProductInstanceServiceAddresses_5_1(findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(),trncatedStrtSublEndDatMnusOne);
				if (psa.length > 0){
					for (int y = 0; y < psa.length; y++) {
						  ReadProductServiceAddressResult arpsa = new ReadProductServiceAddressResult();;
						 arpsa.setAddressData(psa[y].getAddressData());
						 arpsa.setHistoriedProductServiceAddress(psa[y].getHistoriedProductServiceAddress());

					// Each address overwrites the same _serviceAddr, so the last one returned is
					// used.
					_serviceAddr.setProductServiceAddressPK(arpsa.getHistoriedProductServiceAddress().getAddressPK());
					_serviceAddr.setUSTUsedForTaxPurposesBoo(arpsa.getHistoriedProductServiceAddress().getUSTUsedForTaxPurposesBoo());
						npi.setServiceAddressData(_serviceAddr);	// service address set if found

				// The contact and budget centre are copied only inside this loop, so a product
				// without a service address gets neither.
				if(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getProductInstanceContactPK() != null)
				npi.setProductInstanceContactPK(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getProductInstanceContactPK());
					npi.setBudgetCentrePK(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getBudgetCentrePK());
					}
				}
			}

			npi.setProductLabel(findResults_[i].getProductInstanceData().getHistoriedProductInstanceSummary().getProductLabel());
			npi.setTaxExemptRef(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getTaxExemptRef());
			npi.setTaxExemptText(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getTaxExemptTxt());
			npi.setProductQuantity(findResults_[i].getProductInstanceData().getHistoriedProductInstanceTariffData().getProductQuantity());
			npi.setBudgetPlanIdNbl(Integer.MIN_VALUE);
			npi.setCommunityGroupIdNbl(Integer.MIN_VALUE);
			npi.setCommunityGroupOwnerBoo(null);
			npi.setProductPK(findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductPK());
			// The product starts at the later of its original status start and productStartDtm.
			npi.setStartDtm(((findResults_[i].getProductInstanceData().getProductInstanceSummary().getHistoriedProductInstanceStatus().getStartDtm() > productStartDtm) ? findResults_[i].getProductInstanceData().getProductInstanceSummary().getHistoriedProductInstanceStatus().getStartDtm() : productStartDtm));
			npi.setEndDtmNbl(Long.MIN_VALUE);
			npi.setProductStatus(0);
			// For TRANSFER, the reason records the source account and customer separated by "|".
			npi.setStatusReasonTxt(callFrom == "TRANSFER" ? "Account Transfer|"+findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getAccountPK().getAccountNum()+"|"+findResults_[i].getProductInstanceData().getCustomerRef() : "Products created after restore");
			npi.setParentProductInstancePK(findResults_[i].getProductInstanceData().getProductInstanceSummary().getParentProductInstancePK());
			npi.setBillingTariffPK(findResults_[i].getProductInstanceData().getProductInstanceSummary().getHistoriedProductInstanceTariffData().getBillingTariffPK());		
			npi.setCompetitorBillingTariffPK(findResults_[i].getProductInstanceData().getProductInstanceSummary().getHistoriedProductInstanceTariffData().getCompetitorBillingTariffPK());
			
			npi.setCustOrderNum(findResults_[i].getProductInstanceData().getCustOrderNum());
			npi.setSupplierOrderNumber(findResults_[i].getProductInstanceData().getSupplierOrderNum());

			npi.setContractedPointOfSupplyId(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getCPSId());
			
			// Override prices and rates are read from dtm for TRANSFER and from
			// trncatedStrtSublEndDatMnusOne for RESTORE, with no upper bound.
			long earliestEndDtmNbl = Long.MIN_VALUE;
			if(callFrom == "TRANSFER"){
				earliestEndDtmNbl = dtm;
			}else {
				earliestEndDtmNbl = trncatedStrtSublEndDatMnusOne;
			}
			//OverridePrice
			
			if(integratorContext != null && integratorContext.getExternalAPICallId() != null){
			     // The suffix is appended to the shared context once per product and never
			     // removed, so after two products the call id ends in "OPOROPOR".
			     StringBuilder sb_ = new StringBuilder(integratorContext.getExternalAPICallId());
				sb_.append("OP");
				 integratorContext.setExternalAPICallId(sb_.toString());
			}
			OverridePriceData_2[] oveData_ = getOverridePriceService().queryAllOverridePriceForProductInstance_2(integratorContext, findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(), new QueryTimeframe_1(earliestEndDtmNbl, Long.MIN_VALUE),1000,null,false).getOverridePriceDataArray(); //fetch fromEarliest active
			ArrayList<OverridePriceDataNoPK_1> overridePriceList = new ArrayList<OverridePriceDataNoPK_1>();
			OverridePriceDataNoPK_1 nopdata = new OverridePriceDataNoPK_1();			
			if (oveData_ != null && oveData_.length > 0) {
				for (int y = 0; y < oveData_.length; y++) {
				// An override whose modifiers are all unset contributes only the early termination
				// flag: true when no early termination money is set. If several such entries
				// exist, the last one decides.
				if (oveData_[y].getOneOffModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getOneOffNumberNbl() == Long.MIN_VALUE
						&& oveData_[y].getReactModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getReactNumberNbl() == Long.MIN_VALUE
						&& oveData_[y].getRecurringModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getRecurringNumberNbl() == Long.MIN_VALUE 
						&& oveData_[y].getSuspensionModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getSuspensionNumberNbl() == Long.MIN_VALUE
						&& oveData_[y].getSuspRecurModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getSuspRecurNumberNbl() == Long.MIN_VALUE
						&& oveData_[y].getTerminationModTypeIdNbl() == Integer.MIN_VALUE
						&& oveData_[y].getTerminationNumberNbl() == Long.MIN_VALUE) {
					
					createProductInstanceData.setApplyEarlyTerminationSurchargeBoo(((oveData_[y].getEarlyTerminationMnyNbl() == Long.MIN_VALUE) ? true : false));
				} else {
					// Copied price overrides always restart open-ended at productStartDtm, for both
					// TRANSFER and RESTORE.
					nopdata = new OverridePriceDataNoPK_1();
					nopdata.setEndDatNbl(Long.MIN_VALUE);
					nopdata.setStartDat(productStartDtm);
					nopdata.setNotesTxt(oveData_[y].getNotesTxt());
					nopdata.setOneOffModTypeIdNbl(oveData_[y].getOneOffModTypeIdNbl());
					nopdata.setOneOffNumberNbl(oveData_[y].getOneOffNumberNbl());
					nopdata.setReactModTypeIdNbl(oveData_[y].getReactModTypeIdNbl());
					nopdata.setReactNumberNbl(oveData_[y].getReactNumberNbl());
					nopdata.setRecurringModTypeIdNbl(oveData_[y].getRecurringModTypeIdNbl());
					nopdata.setRecurringNumberNbl(oveData_[y].getRecurringNumberNbl());
					nopdata.setSuspensionModTypeIdNbl(oveData_[y].getSuspensionModTypeIdNbl());
					nopdata.setSuspensionNumberNbl(oveData_[y].getSuspensionNumberNbl());
					nopdata.setSuspRecurModTypeIdNbl(oveData_[y].getSuspRecurModTypeIdNbl());
					nopdata.setSuspRecurNumberNbl(oveData_[y].getSuspRecurNumberNbl());
					nopdata.setTerminationModTypeIdNbl(oveData_[y].getTerminationModTypeIdNbl());
					nopdata.setTerminationNumberNbl(oveData_[y].getTerminationNumberNbl());
					overridePriceList.add(nopdata);
				}
				}
			}
			// The array is set only when something was copied; otherwise it stays unset.
			if(overridePriceList.size() != 0){
				OverridePriceDataNoPK_1[] ndop = new OverridePriceDataNoPK_1[overridePriceList.size()];
				ndop = overridePriceList.toArray(ndop);
				createProductInstanceData.setOverridePriceDataArray(ndop);
			}
			
			if(integratorContext != null && integratorContext.getExternalAPICallId() != null){
			     // The suffix accumulates in the same way as "OP" above, so the override rate
			     // query for each product carries every earlier product's suffixes.
			     StringBuilder sb_ = new StringBuilder(integratorContext.getExternalAPICallId());
				sb_.append("OR");
				 integratorContext.setExternalAPICallId(sb_.toString());
			}
			
			OverrideRateData_1[] overrideRateData = getOverrideRateService().queryAllOverrideRatesForProductInstance_2(integratorContext, findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(), new QueryTimeframe_1(earliestEndDtmNbl, Long.MIN_VALUE), 1000, null, false).getOverrideRateDataArray();
			OverrideRateDataNoPK_1 ordata = new OverrideRateDataNoPK_1();
			ArrayList<OverrideRateDataNoPK_1> ordArr = new ArrayList<OverrideRateDataNoPK_1>();
			if (overrideRateData != null
					&& overrideRateData.length > 0) {
				for (int y = 0; y < overrideRateData.length; y++) {
				ordata = new OverrideRateDataNoPK_1();
				ordata.setChargeSegmentIdNbl(overrideRateData[y].getChargeSegmentIdNbl());
				ordata.setChargingRateModTypeIdNbl(overrideRateData[y].getChargingRateModTypeIdNbl());
				ordata.setChargingRateNumberNbl(overrideRateData[y].getChargingRateNumberNbl());
				ordata.setCostBandIdNbl(overrideRateData[y].getCostBandIdNbl());
				// TRANSFER keeps the original end and clamps the start to productStartDtm. RESTORE makes
				// the rate open-ended from productStartDtm.
				if(callFrom == "TRANSFER"){
				ordata.setEndDatNbl(overrideRateData[y].getEndDatNbl());
				ordata.setStartDat(overrideRateData[y].getStartDat() > productStartDtm ? overrideRateData[y].getStartDat() : productStartDtm);
				}else
					if(callFrom == "RESTORE"){
					ordata.setEndDatNbl(Long.MIN_VALUE);
					ordata.setStartDat(productStartDtm);
				}
				ordata.setEventClassIdNbl(overrideRateData[y].getEventClassIdNbl());
				ordata.setFixedChargeModTypeIdNbl(overrideRateData[y].getFixedChargeModTypeIdNbl());
				ordata.setFixedChargeNumberNbl(overrideRateData[y].getFixedChargeNumberNbl());
				ordata.setMaxCostModTypeIdNbl(overrideRateData[y].getMaxCostModTypeIdNbl());
				ordata.setMaxCostNumberNbl(overrideRateData[y].getMaxCostNumberNbl());
				ordata.setMinCostModTypeIdNbl(overrideRateData[y].getMinCostModTypeIdNbl());
				ordata.setMinCostNumberNbl(overrideRateData[y].getMinCostNumberNbl());
				ordata.setNotesTxt(overrideRateData[y].getNotesTxt());
				ordata.setOnNetBoo(overrideRateData[y].getOnNetBoo());
				ordata.setRatingTariffPK(overrideRateData[y].getRatingTariffPK());
				ordata.setTimeRateIdNbl(overrideRateData[y].getTimeRateIdNbl());
				ordArr.add(ordata);
			}
			}
			if(ordArr.size() != 0){
				OverrideRateDataNoPK_1[] ordr = new OverrideRateDataNoPK_1[ordArr.size()];
				ordr = ordArr.toArray(ordr);
				createProductInstanceData.setOverrideRateDataArray(ordr);					
			}
			
			// Long.MIN_VALUE marks an unbounded end. TRANSFER reads attribute history from dtm
			// onward, and RESTORE reads it up to dtm.
			Long beginDtm = Long.MIN_VALUE;
			Long endDtm = Long.MIN_VALUE;
			if(callFrom == "TRANSFER"){
				beginDtm = dtm;
			}else
				if(callFrom == "RESTORE"){
				endDtm = dtm;
			}
			
			HistoriedProductInstanceAttrData histPIAData[][] = getProductInstanceService().queryHistoriedProductInstanceAttr_6(integratorContext, findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(), null,beginDtm,endDtm);
			createProductInstanceData.setHistoriedProductInstanceAttrDataArray(histPIAData);
			
			HistoriedProductInstanceStatus[] hpStatus = getProductInstanceService().readHistoriedProductInstanceStatus_5_1(findResults_[i].getProductInstanceData().getProductInstanceSummary().getProductInstancePK(), dtm, Long.MIN_VALUE);
			if (hpStatus != null
					&& hpStatus.length > 0) {
				if(callFrom == "TRANSFER"){
					/*
					 * A first status of 2 gets an active status at the transfer date put before it,
					 * and the status 2 entry then starts one second later.
					 */
					if(hpStatus[0].getProductStatus() == 2) {
						// The array is one longer to hold the status entry inserted at the front.
						HistoriedProductInstanceStatus hpStatusWithActiveFirst[] = new HistoriedProductInstanceStatus[hpStatus.length+1];
						for(int ik=0; ik < hpStatusWithActiveFirst.length; ik++ ){
							if(ik==0){
								hpStatusWithActiveFirst[ik] = hpStatus[ik];
								hpStatusWithActiveFirst[ik].setStartDtm(productStartDtm);
								hpStatusWithActiveFirst[ik].setProductStatus(0);
								hpStatusWithActiveFirst[ik].setEndDtmNbl(Long.MIN_VALUE);
							} 
							else
								if(ik==1){
								hpStatusWithActiveFirst[ik] = hpStatus[ik-1];
								hpStatusWithActiveFirst[ik].setProductStatus(2);
								hpStatusWithActiveFirst[ik].setStartDtm(productStartDtm+1000);
							}
							else 
								hpStatusWithActiveFirst[ik] = hpStatus[ik-1];
						}
						createProductInstanceData.setHistoriedProductInstanceStatusArray(hpStatusWithActiveFirst);
					}else
						createProductInstanceData.setHistoriedProductInstanceStatusArray(hpStatus);
				}else
					if(callFrom == "RESTORE"){
					// RESTORE does not copy the status history. The product is recreated active
					// from productStartDtm.
					npi.setProductStatus(0);
					npi.setStartDtm(productStartDtm); 
					npi.setEndDtmNbl(Long.MIN_VALUE);
					npi.setStatusReasonTxt("Products created after restore");
				}
			}
			/*
			 * Mapping New Contract Data Mapping
			 */
			NewContractData newContractData = new NewContractData();
			// A contract is copied only when the product has both a contract key and contract
			// data. Its reference is cleared so a new one is assigned.
			if(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getContractPK() != null) {
				ContractData contractData = findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getContractData();
				if(contractData != null){
				newContractData.setContractTypeId(contractData.getContractTypeId());
				newContractData.setContractName(contractData.getContractName());
				newContractData.setContractNotesTxt(contractData.getContractNotesTxt());
				newContractData.setContractRef(null);
				newContractData.setContractTermUnits(contractData.getContractTermUnits());
				newContractData.setCustomerOrderRef(contractData.getCustomerOrderRef());
				// The contract starts at the later of its original start and productStartDtm. The end date
				// is derived from that start plus the recalculated term.
				long startDate = contractData.getStartDat() > productStartDtm ? contractData.getStartDat() : productStartDtm;
				// RESTORE passes Long.MIN_VALUE in place of productStartDtm to the term recalculation.
				newContractData.setContractTerm(reCalculateContractTerm(contractData.getEndDat(), contractData.getStartDat(),(callFrom == "RESTORE" ? Long.MIN_VALUE : productStartDtm),contractData.getContractTerm(),conn));
				long endDate = calculateNaturalEndDate(conn, new Date(startDate),newContractData.getContractTerm(),ConvertContractTermUnits(newContractData.getContractTermUnits()));
				newContractData.setEndDat(endDate);
				newContractData.setSalesPerson(contractData.getSalesPerson());
				newContractData.setStartDat(startDate);
				newContractData.setSupplierOrderRef(contractData.getSupplierOrderRef());
				// A contract whose recalculated term is zero or less is dropped.
				if(newContractData.getContractTerm() > 0)
					npi.setNewContractData(newContractData);
				}
			}
			createProductInstanceData.setNewProductInstanceData(npi);
			createProductInstanceData.setProductInstancePK(findResults_[i].getProductInstanceData().getProductInstancePK());
			createProductInstanceData.setAccountPK(findResults_[i].getProductInstanceData().getHistoriedProductInstanceData().getAccountPK());
			createProductInstanceDataList.add(createProductInstanceData);
		}
		} catch(NoSuchEntityException e1) {
			throw e1;
		} catch (ApplicationException e2) {
			throw e2;
		} catch (Exception e) { e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
		// This returns one entry per product that was processed, or an empty array.
		CreateProductInstanceData[] cpiArray_ = new CreateProductInstanceData[createProductInstanceDataList.size()];
		cpiArray_ = createProductInstanceDataList.toArray(cpiArray_);

		return cpiArray_;
	}

	/**
	 * The regexp_substr ... connect by level subquery splits a comma-separated list into one row
	 * per element. That is why the same list is bound twice. Only rows with no end date, or one
	 * ending on or after the bound date, are kept.
	 */
	private String ADDRESS_SEQ_SQL2 = "select distinct address_seq  from custproductaddress cpa where cpa.customer_ref = ?   and cpa.product_seq IN (select regexp_substr(?,'[^,]+', 1, level) from dual connect by regexp_substr(?, '[^,]+', 1, level) is not null) and (end_dat is null or end_dat >= ?)";

	/**
	 * Copies the addresses and contacts used by a subscription and its product instances from the
	 * source customer to the target customer. Returns two maps: index 0 maps old to new address
	 * seqs, index 1 maps old to new contact seqs. It also stores both maps and the per-product
	 * address data through setters. Statements are closed here, but the connection is left to the
	 * caller.
	 */
	private ArrayList<HashMap<Integer, Integer>> createAddressContactAndBCForTransfer(IntegratorContext_1 integratorContext, String targetCustomer,
			String targetAccount, SubscriptionPK subscriptionPK, ProductInstancePK[] productInstaceArray, long transferDtm,
			long derivedEffectiveDateForTransfer, int catalogueChangeId, Connection conn) throws SQLException,
			ApplicationException, RemoteException, NoSuchEntityException
	{
		Integer productSeq = subscriptionPK.getSubscriptionSeq();
		// Comma list of product seqs that starts with the subscription seq. For example,
		// subscription 5 with instances 12 and 13 gives "5,12,13".
		String productSeqCsv = productSeq.toString();
		String contactSeqCsv = null;
		Integer contactSeq = null;

		// One extra slot holds the subscription itself, which is added as the last product
		// instance.
		int subProdLenthg = productInstaceArray.length + 1;
		ProductInstancePK[] subsProdInst = new ProductInstancePK[subProdLenthg];

		HashMap<Integer, Integer> oldNewAddressSeqMap = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> oldNewContactSeqMap = new HashMap<Integer, Integer>();
		HashMap<Integer, NewProductInstanceAddressData[]> productAddressMap = new HashMap<Integer, NewProductInstanceAddressData[]>();

		int sub = 0;
		for (ProductInstancePK productInstancePK : productInstaceArray)
		{
			productSeq = productInstancePK.getProductSeq();
			productSeqCsv = productSeqCsv + "," + productSeq.toString();
			subsProdInst[sub] = productInstancePK;
			sub++;
		}
		subsProdInst[sub] = new ProductInstancePK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(),
				subscriptionPK.getSubscriptionSeq());

		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		try
		{
			stmt = conn.prepareStatement(CONTACT_SEQ_SQL);
			PersisterUtils.setVarchar20("customerRef", stmt, 1, subscriptionPK.getCustomerRef());
			PersisterUtils.setVarcharUnbounded("productInstances", stmt, 2, productSeqCsv);
			PersisterUtils.setVarcharUnbounded("productInstances", stmt, 3, productSeqCsv);
			PersisterUtils.setDate("endDate", stmt, 4, transferDtm);
			rs = stmt.executeQuery();
			ArrayList<Integer> contactSeqList = new ArrayList<Integer>();
			while (rs.next())
			{
				contactSeq = rs.getInt(1);
				// contactSeqCsv stays null when no contact rows come back, and that null selects the
				// address query that takes no contacts.
				contactSeqCsv = contactSeqCsv == null ? contactSeq.toString() : contactSeqCsv + "," + contactSeq.toString();
				contactSeqList.add(contactSeq);
			}

			ArrayList<Integer> addressSeqList = new ArrayList<Integer>();
			if (contactSeqCsv != null)
			{
				stmt1 = conn.prepareStatement(ADDRESS_SEQ_SQL1);
				PersisterUtils.setVarchar20("customerRef", stmt1, 1, subscriptionPK.getCustomerRef());
				PersisterUtils.setVarcharUnbounded("product_sql", stmt1, 2, productSeqCsv);
				PersisterUtils.setVarcharUnbounded("product_sql", stmt1, 3, productSeqCsv);
				PersisterUtils.setDate("endDate", stmt1, 4, transferDtm);
				PersisterUtils.setVarchar20("customerRef", stmt1, 5, subscriptionPK.getCustomerRef());
				PersisterUtils.setVarcharUnbounded("contact_sql", stmt1, 6, contactSeqCsv);
				PersisterUtils.setVarcharUnbounded("contact_sql", stmt1, 7, contactSeqCsv);
				PersisterUtils.setDate("endDate", stmt1, 8, transferDtm);
				rs1 = stmt1.executeQuery();
				while (rs1.next())
				{
					addressSeqList.add(new Integer(rs1.getInt(1)));
				}
			}
			else
			{
				stmt1 = conn.prepareStatement(ADDRESS_SEQ_SQL2);
				PersisterUtils.setVarchar20("customerRef", stmt1, 1, subscriptionPK.getCustomerRef());
				PersisterUtils.setVarcharUnbounded("product_sql", stmt1, 2, productSeqCsv);
				PersisterUtils.setVarcharUnbounded("product_sql", stmt1, 3, productSeqCsv);
				PersisterUtils.setDate("endDate", stmt1, 4, transferDtm);
				rs1 = stmt1.executeQuery();
				while (rs1.next())
				{
					addressSeqList.add(new Integer(rs1.getInt(1)));
				}
			}

			if (contactSeqCsv != null)
			{
				stmt2 = conn.prepareStatement(ADDRESS_CONTACT_SEQ_SQL);
				PersisterUtils.setVarchar20("customerRef", stmt2, 1, subscriptionPK.getCustomerRef());
				PersisterUtils.setVarcharUnbounded("contact_sql", stmt2, 2, contactSeqCsv);
				PersisterUtils.setVarcharUnbounded("contact_sql", stmt2, 3, contactSeqCsv);
				rs2 = stmt2.executeQuery();

				int i = 0;
				while (rs2.next())
				{
					int contactSequence = rs2.getInt(1);
					int addressSequence = rs2.getInt(2);
					// indexOf autoboxes the int, so this looks up the value, while remove(int)
					// removes by position. An address used by a contact is dropped from the list
					// here, so the loop after this one does not copy it a second time.
					int addressSeqIndex = addressSeqList.indexOf(addressSequence);
					if (addressSeqIndex != -1)
					{
						addressSeqList.remove(addressSeqIndex);
					}

					AddressData addressData = this.getAddressService().queryAddress_5_1(new AddressDataJoin(),
							new AddressPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(), addressSequence));
					// Before each service call the external API call id gets one more suffix, so
					// each call carries a distinct id. The suffixes add up across iterations: "X"
					// becomes "X#", then "X#1", then "X#12", and the next contact starts from
					// "X#12#".
					if (integratorContext != null && integratorContext.getExternalAPICallId() != null)
					{
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
					}
					AddressPK addressPK = this.getAddressService().createAddress_6(integratorContext,
							new CustomerPK(Integer.MIN_VALUE, targetCustomer),
							new NewAddressData(addressData.getCountryId(), addressData.getAddressFormatId(), addressData.getZipcode(),
									addressData.getAddressLines(), addressData.getUSTJcode(), addressData.getUSTIncityBoo()));

					oldNewAddressSeqMap.put(addressSequence, addressPK.getAddressSeq());

					if (integratorContext != null && integratorContext.getExternalAPICallId() != null)
					{
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "1");
					}
					ContactData oldContactData = this.getContactService().queryContact_6(
							integratorContext,// INTEGRATOR CONTEXT
							new ContactDataJoin(new ContactSummaryJoin(), new HistoriedContactDataJoin(), null),
							new ContactPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(), contactSequence), transferDtm);

					if (integratorContext != null && integratorContext.getExternalAPICallId() != null)
					{
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "2");
					}
					// The new contact's historied data starts at the transfer date and points to
					// the address copy just created for it.
					CreateContactResult_1 newContactResult = this.getContactService().createContact_2(integratorContext,
							new CustomerPK(Integer.MIN_VALUE, targetCustomer), new NewContactData(oldContactData.getContactTypeId(),
									oldContactData.getTitle(), oldContactData.getFirstName(), oldContactData.getInitials(),
									oldContactData.getLastName(), oldContactData.getNamePostFix(), oldContactData.getAddressName(),
									oldContactData.getSalutationName(), oldContactData.getLanguageId(), oldContactData.getContactNotesTxt(),
									new NewHistoriedContactData(transferDtm, oldContactData.getHistoriedContactData()
											.getDaytimeContactTel(), oldContactData.getHistoriedContactData().getDaytimeExtension(),
											oldContactData.getHistoriedContactData().getEveningContactTel(), oldContactData
													.getHistoriedContactData().getEveningExtension(), oldContactData.getHistoriedContactData()
													.getFaxContactTel(), oldContactData.getHistoriedContactData().getMobileContactTel(),
											oldContactData.getHistoriedContactData().getEdiAddress(), oldContactData.getHistoriedContactData()
													.getEmailAddress(), oldContactData.getHistoriedContactData().getPosition(), oldContactData
													.getHistoriedContactData().getDepartment(), addressPK)), null);

					oldNewContactSeqMap.put(contactSequence, newContactResult.getContactPK().getContactSeq());
					i++;
				}
			}

			// Addresses left in the list are used by products but not by any selected contact, so
			// they are copied on their own.
			if (addressSeqList != null && addressSeqList.size() > 0)
			{
				Integer[] addressSeq = new Integer[addressSeqList.size()];
				addressSeq = addressSeqList.toArray(addressSeq);

				for (int i = 0; i < addressSeq.length; i++)
				{

					AddressData addressData = this.getAddressService().queryAddress_5_1(new AddressDataJoin(),
							new AddressPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(), addressSeq[i]));
					if (integratorContext != null && integratorContext.getExternalAPICallId() != null)
					{
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
					}
					AddressPK address = this.getAddressService().createAddress_6(integratorContext,
							new CustomerPK(Integer.MIN_VALUE, targetCustomer),
							new NewAddressData(addressData.getCountryId(), addressData.getAddressFormatId(), addressData.getZipcode(),
									addressData.getAddressLines(), addressData.getUSTJcode(), addressData.getUSTIncityBoo()));
					oldNewAddressSeqMap.put(addressSeq[i], address.getAddressSeq());
				}
			}

			ArrayList<HashMap<Integer, Integer>> result = new ArrayList<HashMap<Integer, Integer>>(2);
			result.add(oldNewAddressSeqMap);
			result.add(oldNewContactSeqMap);

			setOldNewAddressSeq(oldNewAddressSeqMap);
			setOldNewContactSeq(oldNewContactSeqMap);

			for (ProductInstancePK productInstancePK : subsProdInst)
			{
				ArrayList<NewProductInstanceAddressData> prodAddressDataList = new ArrayList<NewProductInstanceAddressData>();
				// The start date is reset for each product instance. For lines tax products it is
				// recomputed for each address row.
				long startDate = transferDtm;
				PreparedStatement stmt3 = conn.prepareStatement(CUSTPRODADDRESS_SQL);
				ResultSet rs3 = null;
				try
				{
					PersisterUtils.setVarchar20("customer_ref", stmt3, 1, subscriptionPK.getCustomerRef());
					PersisterUtils.setNumber9("productSeq", stmt3, 2, productInstancePK.getProductSeq());
					PersisterUtils.setDateNbl("end_dat", stmt3, 3, startDate);
					rs3 = stmt3.executeQuery();

					while (rs3.next())
					{
						String ustTaxPurpose = rs3.getString(6);
						Boolean ustTaxPurposeBoo = null;
						// Only "T" and "F" map to a Boolean. Any other value, or null, leaves the
						// flag null.
						if (ustTaxPurpose != null && ustTaxPurpose.equals("T"))
						{
							ustTaxPurposeBoo = true;
						}
						else if (ustTaxPurpose != null && ustTaxPurpose.equals("F"))
						{
							ustTaxPurposeBoo = false;
						}

						// Every address row found here must already be a key in the old-to-new
						// address map. A missing key makes this unboxing throw
						// NullPointerException, which the outer catch turns into an
						// ApplicationException.
						int newAddressSeq = getOldNewAddressSeq().get(rs3.getInt(3));
						AddressPK addressPK = new AddressPK(Integer.MIN_VALUE, targetCustomer, newAddressSeq);
						java.sql.Date endDate = rs3.getDate(5);
						// Long.MIN_VALUE marks an address link with no end date.
						long derivedEndDate = Long.MIN_VALUE;
						if (endDate != null)
						{
							derivedEndDate = endDate.getTime();
						}

						/*
						 * Check whether the product instance is a lines tax product; if so the tariff id
						 * is returned, otherwise Integer.MIN_VALUE.
						 */
						int tariffId = this.checkIfProductInstanceIsLinesTaxProduct(subscriptionPK.getCustomerRef(), 
								productInstancePK.getProductSeq(), conn);
						if(tariffId != Integer.MIN_VALUE)
						{
							
							
							// The product id is only needed to work out the effective start date
							// of a lines tax product.
							int productId = this.getProductInstanceService().queryProductInstance_10(integratorContext,
									new ProductInstanceDataJoin_9(null, null, null, new ProductDataJoin_6(), null, null),productInstancePK,
									transferDtm, Integer.MIN_VALUE).getProductInstanceData().getProductData().getProductId();
							
							startDate = this.getEffectiveStartDatForLineProduct(tariffId,productId,
									transferDtm,"TRANSFER", Long.MIN_VALUE,
									derivedEffectiveDateForTransfer,catalogueChangeId,conn);
							
							/*
							 * Truncate start date if it not truncated already.
							 */
							startDate = PersisterUtils.truncate(startDate);
						}
						// The start date is whichever is later, the computed one or the row's own
						// start_dat. For example, a transfer on day 10 and a row starting on day
						// 15 give day 15.
						long derivedStartDate = (startDate > rs3.getDate(4).getTime()) ? startDate : rs3.getDate(4).getTime();

						prodAddressDataList.add(new NewProductInstanceAddressData(addressPK, ustTaxPurposeBoo, derivedStartDate,
								derivedEndDate));
					}
				}
				finally
				{
					try
					{
						if (rs3 != null)
						{
							rs3.close();
						}
						if (stmt3 != null)
						{
							stmt3.close();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						throw new ApplicationException(e.getMessage());
					}
				}
				if (prodAddressDataList.size() > 0)
				{
					NewProductInstanceAddressData[] prodAddressData = new NewProductInstanceAddressData[prodAddressDataList.size()];
					prodAddressData = prodAddressDataList.toArray(prodAddressData);
					productAddressMap.put(productInstancePK.getProductSeq(), prodAddressData);
				}
				else
				{
					// A null entry is still stored, so every product instance, including the
					// subscription, has a key in the map.
					productAddressMap.put(productInstancePK.getProductSeq(), null);
				}
			}
			this.setCustProductAddress(productAddressMap);
			return result;
		}
		catch (NoSuchEntityException e)
		{
			throw e;
		}
		catch (ApplicationException e)
		{
			throw e;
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
				if (rs != null)
				{
					rs.close();
				}
				if (stmt != null)
				{
					stmt.close();
				}
				if (rs1 != null)
				{
					rs1.close();
				}
				if (stmt1 != null)
				{
					stmt1.close();
				}
				if (rs2 != null)
				{
					rs2.close();
				}
				if (stmt2 != null)
				{
					stmt2.close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
	}

	/*
	 * Data access for copying subscriptions between accounts and restoring them, done through
	 * SubscriptionService calls.
	 */

	// Data Members

	SubscriptionService subscriptionService = null;


	 /**
	  * Builds the data for a copy of an existing subscription. The copy is either transferred to
	  * another account or restored after termination, depending on callFrom. It returns the new
	  * subscription fields together with the source's attribute history and status history.
	  */
	 private CreateSubscriptionData createSubscriptionDataBean(IntegratorContext_1 integratorContext,SubscriptionPK subscriptionPK, long transferOrRestoreDtm, String targetAccountNumber, String targetCustomerRef, long subscriptionTermDate, long truncatedTermDate, String callFrom, Connection conn) throws NoSuchEntityException, NullParameterException, RemoteException, ApplicationException, SQLException
	    {
	        String statusReasonTxt = null;
	        QuerySubscriptionResult_9 querySubscriptionResult = null;
	        if (callFrom == "TRANSFER")
	        {
	            // Transfer reads the subscription as it stood at the transfer time.
	            querySubscriptionResult = getSubscriptionService().querySubscription_9(integratorContext, new SubscriptionDataJoin_7(new SubscriptionSummaryJoin_6(null, null, new HistoriedSubscriptionTariffDataJoin(), null), new HistoriedSubscriptionDataJoin_7(), null), subscriptionPK, transferOrRestoreDtm, Integer.MIN_VALUE);
	        }
	        else if (callFrom == "RESTORE")
	        {
	            statusReasonTxt = "Subscription created as part of restore request.";
	            // Restore reads the subscription as of the truncated term date and also joins the
	            // subscription type summary.
	            querySubscriptionResult = getSubscriptionService().querySubscription_9(integratorContext, new SubscriptionDataJoin_7(new SubscriptionSummaryJoin_6(null, null, new HistoriedSubscriptionTariffDataJoin(), new SubscriptionTypeSummaryJoin()), new HistoriedSubscriptionDataJoin_7(), null), subscriptionPK, truncatedTermDate, Integer.MIN_VALUE);
	        }

	        SubscriptionData_7 subscriptionData = querySubscriptionResult.getSubscriptionData();
	        NewSubscriptionData_6 newSubscriptionData = new NewSubscriptionData_6();
	        newSubscriptionData.setBillingTariffPK(subscriptionData.getSubscriptionSummary().getHistoriedSubscriptionTariffData().getBillingTariffPK());
	        newSubscriptionData.setCompetitorBillingTariffPK(subscriptionData.getSubscriptionSummary().getHistoriedSubscriptionTariffData().getCompetitorBillingTariffPK());
	        newSubscriptionData.setCPSId(subscriptionData.getHistoriedSubscriptionData().getCPSId());
	        newSubscriptionData.setCustOrderNum(subscriptionData.getCustOrderNum());
	        newSubscriptionData.setDefaultEventSource(subscriptionData.getHistoriedSubscriptionData().getDefaultEventSource());
	        newSubscriptionData.setStatusReasonTxt(statusReasonTxt);

	        Boolean subscriptionServiceAddressBoo = querySubscriptionResult.getHasServiceAddress();
	        newSubscriptionData.setServiceAddressUsedForUSTBoo(subscriptionServiceAddressBoo);

	        if (callFrom == "TRANSFER")
	        {
	            // The format is "Account Transfer|<old account>|<old customer ref>".
	            statusReasonTxt = "Account Transfer|" + subscriptionData.getHistoriedSubscriptionData().getAccountPK().getAccountNum() + "|" + subscriptionPK.getCustomerRef();
	            newSubscriptionData.setStatusReasonTxt(statusReasonTxt);
	            // A transferred subscription ends when the source ended. A restored one is left
	            // open with Long.MIN_VALUE.
	            newSubscriptionData.setEndDtmNbl(subscriptionData.getHistoriedSubscriptionData().getUpToDatNbl());
	            
	            // On transfer this replaces the flag taken from getHasServiceAddress above.
	            newSubscriptionData.setServiceAddressUsedForUSTBoo(true);
	            

	            Integer newContactSeq = null;
	            // The contact is mapped from its old sequence number to the target customer's new
	            // one. If the old contact or the mapping is missing, no contact is set on the new
	            // subscription.
	            if (subscriptionData.getHistoriedSubscriptionData().getSubscriptionContactPK() != null && this.getOldNewContactSeq() != null)
	            {
	                newContactSeq = this.getOldNewContactSeq().get(subscriptionData.getHistoriedSubscriptionData().getSubscriptionContactPK().getContactSeq());
	                if (newContactSeq != null)
	                {
	                    newSubscriptionData.setSubscriptionContactPK(new ContactPK(Integer.MIN_VALUE, targetCustomerRef, newContactSeq));
	                }
	            }
	        }
	        else if (callFrom == "RESTORE")
	        {
	            newSubscriptionData.setEndDtmNbl(Long.MIN_VALUE);
	        }

	        newSubscriptionData.setStartDtm(transferOrRestoreDtm);
	        // Sets the reason again so the value chosen by the branch above is the one kept: the
	        // transfer text or the restore text.
	        newSubscriptionData.setStatusReasonTxt(statusReasonTxt);
	        newSubscriptionData.setSubscriptionLabel(subscriptionData.getHistoriedSubscriptionData().getHistoriedSubscriptionSummary().getSubscriptionLabel());
	        newSubscriptionData.setSubscriptionStatus(0);
	        newSubscriptionData.setSubscriptionTypePK(subscriptionData.getSubscriptionSummary().getSubscriptionTypePK());
	        newSubscriptionData.setSupplierOrderNum(subscriptionData.getSupplierOrderNum());

	        // Status history is always read from transferOrRestoreDtm, in both modes.
	        HistoriedSubscriptionStatus[] historiedSubscriptionStatusArray = getSubscriptionService().querySubscriptionStatus_5_3(subscriptionPK, transferOrRestoreDtm, Long.MIN_VALUE);

	        
	        if (callFrom == "RESTORE")
	        {
	            HistoriedSubscriptionServiceAddressData[] readSubscriptionServiceAddressResult = getSubscriptionService().queryHistoriedSubscriptionServiceAddresses_5_3(new HistoriedSubscriptionServiceAddressDataJoin(new AddressDataJoin()), subscriptionPK, truncatedTermDate);
	            if (readSubscriptionServiceAddressResult.length > 0)
	            {
	                // Each pass overwrites the previous one, so the last returned address wins.
	                // With no rows, the flag set from getHasServiceAddress stays in place.
	                for (int y = 0; y < readSubscriptionServiceAddressResult.length; y++)
	                {
	                    newSubscriptionData.setServiceAddressPK(readSubscriptionServiceAddressResult[y].getAddressPK());
	                    newSubscriptionData.setServiceAddressUsedForUSTBoo(readSubscriptionServiceAddressResult[y].getUSTUsedForTaxPurposesBoo());
	                }
	            }
	        }

	        // Transfer reads attributes from the transfer time onward. Restore passes
	        // Long.MIN_VALUE instead, the same value it uses for its open end date.
	        HistoriedSubscriptionAttributeData[][] historiedSubscriptionAttributeDataArray = getSubscriptionService().queryHistoriedSubscriptionAttributes_5_3(new HistoriedSubscriptionAttributeDataJoin(new SubscriptionTypeAttributeDataJoin()), subscriptionPK, null, (callFrom == "TRANSFER") ? transferOrRestoreDtm : Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE);

	        // Bundle the new subscription data with its attributes and statuses
	        return new CreateSubscriptionData(targetAccountNumber, targetCustomerRef, newSubscriptionData, null, null, historiedSubscriptionAttributeDataArray, historiedSubscriptionStatusArray);
	    }

	    /**
	     * Creates the new subscription under the target account, copies its attributes, and on
	     * transfer also copies service addresses and suspension periods. Products are rebuilt
	     * last, so they can use the new subscription key.
	     */
	    private void createSubscriptionAndProduct(IntegratorContext_1 integratorContext, CreateSubscriptionData createSubscriptionDataBean, CreateProductInstanceData[] createProductInstanceDataArray, String callFrom, SubscriptionPK subscriptionPK, Connection conn) throws InvalidParameterCombination, NullParameterException, RemoteException, ApplicationException, SQLException
	    {
	        SubscriptionPK newSubscriptionPK = null;
	        AccountPK accountPK = new AccountPK(Integer.MIN_VALUE, createSubscriptionDataBean.getTargetAccountNumber());

	        if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	        	// Each call appends to the same context's id, so suffixes build up. For example,
	        	// "X" becomes "X$S", then "X$S$SA" after the first copied attribute, then
	        	// "X$S$SA$SA" after the second.
	        	integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$S");
	        }

	        
	        // create subscription record with NewSubscriptionData_6 data bean 
	        newSubscriptionPK = getSubscriptionService().createSubscription_6(integratorContext,
	        		accountPK, 
	                createSubscriptionDataBean.getNewSubscriptionData(), 
	                null, null, null);

	        for (int i = 0; i < createSubscriptionDataBean.getSubscriptionAttrs().length; i++)
	        {
	            // Reads element 0, so every attribute group must have at least one history row.
	            String attributrBillName = createSubscriptionDataBean.getSubscriptionAttrs()[i][0].getSubscriptionTypeAttributeData().getAttributeBillName();
	            // These three attributes are never copied to the new subscription.
	            if (!attributrBillName.equals("CONCATENATED_SUBSCRIPTION_ATTRIBUTE_1_4") && !attributrBillName.equals("CONCATENATED_SUBSCRIPTION_ATTRIBUTE_5_6") && !attributrBillName.equals("BASE_PLAN_PRICE_PLAN_NAME"))
	            {
	                int numOfAttributes = createSubscriptionDataBean.getSubscriptionAttrs()[i].length;
	    	        if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	    	        	// Appended once per copied attribute group, before the transfer or restore
	    	        	// branch, so it happens even if that group writes nothing.
	    	        	integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"$SA");
	    	        }

	    	        
	                if (callFrom == "TRANSFER")
	                {
                		ArrayList<ModifyHistoriedSubscriptionAttributeData> modifyHistoriedSubscriptionAttributeDataList = new ArrayList<ModifyHistoriedSubscriptionAttributeData>();
                		ArrayList<String> oldValuesList = new ArrayList<String>();
                        boolean createSubscrAttrBoo = false;
                        for (int k = 0; k < numOfAttributes; k++)
                		{
                            // Copies every history row with a value, except a SUBSCRIPTION_STATUS
                            // row holding "INACTIVE". The start date is raised to the truncated
                            // new start if it is earlier: a row from day 3 with the subscription
                            // starting on day 10 is written from day 10, and a row from day 12
                            // keeps day 12.
                            if(!(createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getAttributeValue()==null)&&
                                                !((createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getAttributeValue()).equals("INACTIVE") &&
                                                   (createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getSubscriptionTypeAttributeData().getAttributeBillName()).equals("SUBSCRIPTION_STATUS"))){

                                  // One null old value is added per modified row, so the two
                                  // arrays passed below stay the same length and index-aligned.
                                  oldValuesList.add(null);

                                  modifyHistoriedSubscriptionAttributeDataList.add(
                                    new ModifyHistoriedSubscriptionAttributeData(
                                        (createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getStartDat() < PersisterUtils.truncate((createSubscriptionDataBean.getNewSubscriptionData().getStartDtm())) ? PersisterUtils.truncate((createSubscriptionDataBean.getNewSubscriptionData().getStartDtm())) : createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getStartDat()),
                                        createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getUpToDatNbl(),
                                        createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getSubscriptionTypeAttrPK(),
                                        createSubscriptionDataBean.getSubscriptionAttrs()[i][k].getAttributeValue()));
                                  createSubscrAttrBoo = true;
                            }
                      	      	      
                		}

                      if (createSubscrAttrBoo)
                                {
                                    String[] oldValues = new String[oldValuesList.size()];
                                    oldValues = oldValuesList.toArray(oldValues);


                                    ModifyHistoriedSubscriptionAttributeData[] modifyHistoriedSubscriptionAttributeDataArray = new ModifyHistoriedSubscriptionAttributeData[modifyHistoriedSubscriptionAttributeDataList.size()];
                                    modifyHistoriedSubscriptionAttributeDataArray = modifyHistoriedSubscriptionAttributeDataList.toArray(modifyHistoriedSubscriptionAttributeDataArray);


                                    getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(integratorContext,
                                            newSubscriptionPK,
                                            oldValues,
                                            modifyHistoriedSubscriptionAttributeDataArray);
                                }
	                }
	                else 
	                {
                        if(createSubscriptionDataBean.getSubscriptionAttrs()[i][0].getAttributeValue()!=null) {

                            // Restore copies a single row: the next-to-last when there are two or
                            // more, otherwise the only one. With 3 rows it uses index 1, and with
                            // 1 row index 0.
                            int index = (numOfAttributes >= 2 ? numOfAttributes-2 : numOfAttributes-1);
                            ModifyHistoriedSubscriptionAttributeData modifyHistoriedSubscriptionAttributeData =
                                                              new ModifyHistoriedSubscriptionAttributeData(
                                              					PersisterUtils.truncate((createSubscriptionDataBean.getNewSubscriptionData().getStartDtm())),
                                                    			Long.MIN_VALUE,
                                                    			createSubscriptionDataBean.getSubscriptionAttrs()[i][index].getSubscriptionTypeAttrPK(),
                                         		           		createSubscriptionDataBean.getSubscriptionAttrs()[i][index].getAttributeValue());
                            // set the status attribute to ACTIVE for records created from an inactive subscription
                            if(createSubscriptionDataBean.getSubscriptionAttrs()[i][index].getAttributeValue().equals("INACTIVE") &&     
                                 createSubscriptionDataBean.getSubscriptionAttrs()[i][index].getSubscriptionTypeAttributeData().getAttributeBillName().equals("SUBSCRIPTION_STATUS")){
                                             // The copied value may be rewritten here, but the
                                             // type attribute key and the open end date stay as
                                             // taken from the source row.
                                             modifyHistoriedSubscriptionAttributeData.setAttributeValue("ACTIVE");
                            }
                            getSubscriptionService().modifyHistoriedSubscriptionAttributes_6(integratorContext, 
                                			  newSubscriptionPK,
                                			  new String[]{null},
                                			  new ModifyHistoriedSubscriptionAttributeData[]{modifyHistoriedSubscriptionAttributeData});
                        }
                    
	                }
	            }
	        }

	        if (callFrom == "TRANSFER")
	        {
                // The address map is keyed by the old subscription's sequence number. Each pair
                // has a null old side, so every stored address period is added to the new
                // subscription with its own dates and tax flag.
                NewProductInstanceAddressData[] addressData = this.getCustProductAddress().get(subscriptionPK.getSubscriptionSeq());
                if (addressData != null && addressData.length > 0) {
                    ModifyHistoriedSubscriptionServiceAddressDataPair[] address = 
                                                new ModifyHistoriedSubscriptionServiceAddressDataPair[addressData.length];
                    for (int k = 0; k < addressData.length; k++){
                        address[k] = new ModifyHistoriedSubscriptionServiceAddressDataPair(null,
                                            new ModifyHistoriedSubscriptionServiceAddressData(
                                                                                              addressData[k].getAddressPK(),
                                                                                              addressData[k].getStartDat(),
                                                                                              addressData[k].getEndDatNbl(),
                                                                                              addressData[k].getUSTUsedForTaxPurposesBoo()));
                                        
                    }
        	        if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
        	        	// The "#" suffix is also appended before each suspension status call
        	        	// below, so one transfer can add several.
        	        	integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#");
        	        }

        	        
                    subscriptionService.modifyHistoriedSubscriptionServiceAddress_6(integratorContext, 
                                                          newSubscriptionPK, 
                                                          address);
                }
	            // logic to modify the suspended sub status dates

	            if ((createSubscriptionDataBean.getHistoriedSubscriptionStatusArray().length)>1) {
	            	// Starts at index 1, so the first status period is never replayed. The new
	            	// subscription gets its first status from setSubscriptionStatus(0). Only later
	            	// entries with status 2 are re-created, each with its own start time and the
	            	// reason "Subscription Suspension".
	            	for(int i=1;i<createSubscriptionDataBean.getHistoriedSubscriptionStatusArray().length;i++)
	            	{
	            		if((createSubscriptionDataBean.getHistoriedSubscriptionStatusArray()[i].getSubscriptionStatus())==2)
	            		{
	            			ModifyHistoriedSubscriptionStatusPair pairToInsertForModification = 
	            			     new ModifyHistoriedSubscriptionStatusPair();

	            			ModifyHistoriedSubscriptionStatus newModifyHistoriedSubscriptionStatus = 
	            			     new ModifyHistoriedSubscriptionStatus();
	            			newModifyHistoriedSubscriptionStatus.setStartDtm(createSubscriptionDataBean.getHistoriedSubscriptionStatusArray()[i].getStartDtm());
	            			newModifyHistoriedSubscriptionStatus.setStatusReasonTxt("Subscription Suspension");
	            			newModifyHistoriedSubscriptionStatus.setSubscriptionStatus(2);

	            			pairToInsertForModification.setApplyToSubscriptionHierarchyBoo(false);
	            			pairToInsertForModification.setNewModifyHistoriedSubscriptionStatus(newModifyHistoriedSubscriptionStatus);

	            	        if (integratorContext != null && integratorContext.getExternalAPICallId() != null) {
	            	        	integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId()+"#");
	            	        }

	            	        
	            			getSubscriptionService().modifyHistoriedSubscriptionStatus_6(integratorContext, newSubscriptionPK,new ModifyHistoriedSubscriptionStatusPair[] {pairToInsertForModification});
	            		}
	            	}
	            }
	        }
             // Runs in both modes and receives the newly created key, not the source one.
             reCreateProducts(integratorContext, createProductInstanceDataArray, accountPK, newSubscriptionPK, callFrom, conn);
	    }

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

	/*
	 * DAO that creates one-time charges for real-time periodic charge products when services are added
	 * to or removed from a subscription. All queries run on the connection the caller passes in.
	 */

	/**
	 * Refunds the unused part of each charge on the subscription's services. Returns one entry per
	 * product instance, with Integer.MIN_VALUE as the OTC seq where no refund was made.
	 */
	private ArrayList<ProductOTCData> createRefundOTCForRTPCProducts(final IntegratorContext_1 context, final AccountPK accountPK, final long effectiveDtm, final long systemDateTime, final String pricePlanName,
			final int catalogueChangeSeq, final SubscriptionPK subscriptionPK, final Connection conn) throws NoSuchEntityException, RemoteException, ApplicationException {
		double realTimePeriodicChargeForRemovingService = 0.0;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		PreparedStatement ps3 = null;
		// Charges are dated at the earlier of the effective and system times, so an effective time
		// in the future is dated now.
		final long otcDtm = (effectiveDtm > systemDateTime) ? systemDateTime : effectiveDtm;

		final ArrayList<ProductOTCData> productOTCDataList = new ArrayList<ProductOTCData>();
		try {
			// Positions 1 to 3 all take the effective time, and the customer ref is bound at both
			// 4 and 6.
			ps1 = conn.prepareStatement(GET_ALL_SERVICES_UNDER_SUBSCRIPTION_FOR_OFFER_OTC);
			PersisterUtils.setTimestamp("atDtm", ps1, 1, effectiveDtm);
			PersisterUtils.setTimestamp("atDtm", ps1, 2, effectiveDtm);
			PersisterUtils.setTimestamp("atDtm", ps1, 3, effectiveDtm);
			PersisterUtils.setVarchar20("customerRef", ps1, 4, subscriptionPK.getCustomerRef());
			PersisterUtils.setNumber9("subscriptionProdSeq", ps1, 5, subscriptionPK.getSubscriptionSeq());
			PersisterUtils.setVarchar20("customerRef", ps1, 6, subscriptionPK.getCustomerRef());
			PersisterUtils.setVarchar120("pricePlanName", ps1, 7, pricePlanName);

			rs1 = ps1.executeQuery();
			while (rs1.next()) {
				final int productSeq = rs1.getInt(2);
				boolean offerOTCCreated = false;
				ps2 = conn.prepareStatement(GET_OTC_DATA_FOR_REFUND);
				PersisterUtils.setVarchar20("accountNum", ps2, 1, accountPK.getAccountNum());
				PersisterUtils.setNumber9("productSeq", ps2, 2, productSeq);
				PersisterUtils.setTimestamp("revenueStartDat", ps2, 3, effectiveDtm);
				PersisterUtils.setTimestamp("revenueEndDat", ps2, 4, effectiveDtm);
				rs2 = ps2.executeQuery();
				while (rs2.next()) {
					final int originalOTCId = PersisterUtils.getInt(rs2, 1);
					// When no billing-offer mapping row exists, this is Integer.MIN_VALUE and is
					// passed on as the OTC id.
					final int otcId = getOTCIDForBillingOffers(originalOTCId, conn);

					final long revenueStartDat = PersisterUtils.getTimestamp(rs2, 10);
					final long revenueEndDat = PersisterUtils.getTimestamp(rs2, 11);
					ps3 = conn.prepareStatement(CALCULATE_OTC_MNY_FOR_OFFER);
					PersisterUtils.setTimestamp("revenueEndDat", ps3, 1, revenueEndDat);
					PersisterUtils.setTimestamp("effectiveDtm", ps3, 2, effectiveDtm);
					PersisterUtils.setTimestamp("revenueEndDat", ps3, 3, revenueEndDat);
					PersisterUtils.setTimestamp("revenueStartDat", ps3, 4, revenueStartDat);
					// The full charge amount from column 2 is scaled by the remaining-days ratio.
					PersisterUtils.setNumber18("otcMoney", ps3, 5, PersisterUtils.getLong(rs2, 2));

					rs3 = ps3.executeQuery();
					while (rs3.next()) {
						// Negated so the created charge is a credit.
						final long otcMoney = -PersisterUtils.getLong(rs3, 1);
						final NewOTCInstanceData_3 newOTCInstanceData = new NewOTCInstanceData_3(otcDtm, otcDtm, otcId, otcMoney, PersisterUtils.getInt(rs2, 3), PersisterUtils.getInt(rs2, 4),
								PersisterUtils.getInt(rs2, 5), PersisterUtils.getInt(rs2, 6), PersisterUtils.getString(rs2, 7), Integer.MIN_VALUE, Integer.MIN_VALUE, "Create refund OTC for RTPC Products", PersisterUtils.getInt(rs2,
										8), null, null, false, Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE, Long.MIN_VALUE);
						// A "#" is appended before every creation, so each call carries an
						// external call ID different from the one before.
						if (context != null && context.getExternalAPICallId() != null) {
							context.setExternalAPICallId(context.getExternalAPICallId() + "#");
						}
						final int newOTCSeq = getOneTimeChargeService().createOTCInstance_3(context, accountPK, newOTCInstanceData).getOTCInstancePK().getOTCSeq();
						productOTCDataList.add(new ProductOTCData(productSeq, newOTCSeq));
						offerOTCCreated = true;
						realTimePeriodicChargeForRemovingService = realTimePeriodicChargeForRemovingService + otcMoney;
					}
				}

				// Keeps a row for every product found, even one with no charge to refund.
				if (!offerOTCCreated) {
					productOTCDataList.add(new ProductOTCData(productSeq, Integer.MIN_VALUE));
				}
			}

		} catch (final com.ralratra.geneva.j2ee.ParameterException e) {
			e.printStackTrace();
		} catch (final SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs1 != null)
					rs1.close();
				if (rs2 != null)
					rs2.close();
				if (rs3 != null)
					rs3.close();
				if (ps1 != null)
					ps1.close();
				if (ps2 != null)
					ps2.close();
				if (ps3 != null)
					ps3.close();
			} catch (final SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return productOTCDataList;
	}

	/**
	 * Charges real-time periodic charge products, but only for the product instances in the array.
	 * The result holds one entry per array element, in array order, with Integer.MIN_VALUE where
	 * no charge was created.
	 */
	private ArrayList<ProductOTCData> createOneTimeCharge(final IntegratorContext_1 context, final ProductInstancePK[] productInstancePKArray, final AccountPK accountPK, final long effectiveDtm,
			final long systemDateTime, final String pricePlanName, final int catalogueChangeSeq, final SubscriptionPK subscriptionPK, final Connection conn) throws NoSuchEntityException, RemoteException,
			ApplicationException {
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		PreparedStatement ps3 = null;
		final ArrayList<ProductOTCData> productOTCDataList = new ArrayList<ProductOTCData>();
		double realTimePeriodicChargeForAddingService = 0.0;
		final HashMap<Integer, Integer> productSeqMap = new HashMap<Integer, Integer>();
		final long otcDtm = (effectiveDtm > systemDateTime) ? systemDateTime : effectiveDtm;
		
		// The map's values equal its keys, so it works as a set. A duplicate product seq keeps one
		// map entry but two list entries.
		for (int i = 0; i < productInstancePKArray.length; i++) {
			productSeqMap.put(productInstancePKArray[i].getProductSeq(), productInstancePKArray[i].getProductSeq());
			productOTCDataList.add(new ProductOTCData(productInstancePKArray[i].getProductSeq(), Integer.MIN_VALUE));
		}
		 // The array holds the same objects as the list, so setting the seq through the array also
		 // fills the returned entries.
		 ProductOTCData[] productOTCDataArray = new ProductOTCData[productOTCDataList.size()];
		 productOTCDataArray = productOTCDataList.toArray(productOTCDataArray);
		try {
			ps1 = conn.prepareStatement(GET_RTPC_PRODUCTS);
			PersisterUtils.setTimestamp("effectiveDtm", ps1, 1, effectiveDtm);
			PersisterUtils.setTimestamp("effectiveDtm", ps1, 2, effectiveDtm);
			PersisterUtils.setVarchar40("pricePlanName", ps1, 3, pricePlanName);
			PersisterUtils.setNumber9("catalogueChangeId", ps1, 4, catalogueChangeSeq);
			rs1 = ps1.executeQuery();
			while (rs1.next()) {
				final int productId = rs1.getInt(1);
				final int originalOTCId = rs1.getInt(2);
				final int otcId = getOTCIDForBillingOffers(originalOTCId, conn);
				final long otcMoney = rs1.getLong(3);
				ps2 = conn.prepareStatement(GET_PRODUCT_INSTANCES_FOR_OTC);
				PersisterUtils.setNumber9("productId", ps2, 1, productId);
				PersisterUtils.setNumber9("subscriptionSeq", ps2, 2, subscriptionPK.getSubscriptionSeq());
				PersisterUtils.setVarchar20("customerRef", ps2, 3, subscriptionPK.getCustomerRef());
				rs2 = ps2.executeQuery();
				while (rs2.next()) {
					final int productSeq = rs2.getInt(1);
					// only product instances passed in by the caller get a charge
					if (Integer.valueOf(productSeq).equals(productSeqMap.get(productSeq))) {
						ps3 = conn.prepareStatement(GET_SERVICE_ADDRESS_FOR_OFFER);
						PersisterUtils.setVarchar20("customerRef", ps3, 1, subscriptionPK.getCustomerRef());
						PersisterUtils.setNumber9("productSeq", ps3, 2, subscriptionPK.getSubscriptionSeq());
						PersisterUtils.setTimestamp("effectiveDtm", ps3, 3, effectiveDtm);
						PersisterUtils.setTimestamp("effectiveDtm", ps3, 4, effectiveDtm);
						rs3 = ps3.executeQuery();
						int count = 0;
						int serviceAddressSeq =0;
						// If several addresses match, the last row's seq is used.
						while (rs3.next()) {
							count++;
							serviceAddressSeq = rs3.getInt(1);
						}
						if(count < 1){
						throw new ApplicationException("No valid service address found for the product instance.");
						}else {
							final NewOTCInstanceData_3 newOTCInstanceData = new NewOTCInstanceData_3(otcDtm, otcDtm, otcId, otcMoney, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, null,
									Integer.MIN_VALUE, Integer.MIN_VALUE, "CreateOTC for RTPC Products", serviceAddressSeq, null, null, false, Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE, Long.MIN_VALUE);
							if (context != null && context.getExternalAPICallId() != null) {
								context.setExternalAPICallId(context.getExternalAPICallId() + "#");
							}
							final int newOTCSeq = getOneTimeChargeService().createOTCInstance_3(context, accountPK, newOTCInstanceData).getOTCInstancePK().getOTCSeq();
							// Every entry with this product seq is updated. If one product gets
							// several charges, the last seq wins.
							for (int i = 0; i < productOTCDataArray.length; i++) {
								if(productOTCDataArray[i].getProductSeq() == productSeq){
									productOTCDataArray[i].setOtcSeq(newOTCSeq);
								}
							}
							
							realTimePeriodicChargeForAddingService = realTimePeriodicChargeForAddingService + otcMoney;
						}
					}
				}
			}
		} catch (final SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps1 != null)
					ps1.close();
				if (ps2 != null)
					ps2.close();
				if (rs1 != null)
					rs1.close();
				if (rs2 != null)
					rs2.close();
			} catch (final SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return new ArrayList<ProductOTCData>(Arrays.asList(productOTCDataArray));
	}

	/**
	 * True only if the last returned row holds an ID other than Integer.MIN_VALUE. Returns false
	 * when there are no rows.
	 */
	private boolean isCustUnderBillingOffer(final String customerRef, final Connection conn) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean custUnderBillingOffer = false;
		try {
			ps = conn.prepareStatement(GET_BILLING_OFFER_ID);
			PersisterUtils.setVarchar20("customerRef", ps, 1, customerRef);
			rs = ps.executeQuery();
			while (rs.next()) {
				custUnderBillingOffer = (rs.getInt(1) != Integer.MIN_VALUE);
			}
		} catch (final SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (final SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return custUnderBillingOffer;
	}

	/**
	 * Maps a catalogue OTC id to its billing-offer OTC id. The same id is bound to all three
	 * positions. The last row wins, and Integer.MIN_VALUE is returned when there are no rows.
	 */
	private int getOTCIDForBillingOffers(final int otcId, final Connection conn) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		int otcIdForBillingOffers = Integer.MIN_VALUE;
		try {
			ps = conn.prepareStatement(GET_BILLING_OFFER_OTC);
			PersisterUtils.setNumber9("otcId", ps, 1, otcId);
			PersisterUtils.setNumber9("otcId", ps, 2, otcId);
			PersisterUtils.setNumber9("otcId", ps, 3, otcId);

			rs = ps.executeQuery();
			while (rs.next()) {
				otcIdForBillingOffers = rs.getInt(1);

			}
		} catch (final SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (final SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return otcIdForBillingOffers;
	}

	/**
	 * Works out the amount owed on the given bill version and the recurring and real-time charges
	 * attributable to the added and removed services. These are returned as add recurring, add
	 * RTPC, remove recurring, remove RTPC and amount owed. SQL errors surface as
	 * ApplicationException.
	 */
	private ChargesForPayPlanChange calculateCompleteCharges(ArrayList<ProductOTCData> productOTCDataForRemoveService, ArrayList<ProductOTCData> productOTCDataForAddingService, String accountNum,
			String customerRef, int billSeq, int billVersion, int billingOfferId, int catalogueChangeId, long effectiveDtm, long nextBillDtm, long lastBillDtm, boolean taxReEngineerBoo,
			boolean prePayBoo, boolean isLinesProductForRecChrg, boolean isLinesProductForRTPC, Connection conn) throws ApplicationException, RemoteException {
		// These maps serve as sets of seq numbers. Each value equals its key, and only presence is
		// tested.
		HashMap<Integer, Integer> productSeqForAddService = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> OTCSeqForAddService = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> productSeqForRemoveService = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> OTCSeqForRemoveService = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> productInstancesAlreadyProcessed = new HashMap<Integer, Integer>();
		ArrayList<RecurringChargeAndTaxDetails> chargeDetailsListForProdsBilledUnderOffer = new ArrayList<RecurringChargeAndTaxDetails>();
		ArrayList<RecurringChargeAndTaxDetails> chargeDetailsListForProdsBilledBeforeOffer = new ArrayList<RecurringChargeAndTaxDetails>();
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		PreparedStatement ps3 = null;
		PreparedStatement ps4 = null;
		PreparedStatement ps5 = null;
		PreparedStatement ps6 = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		ResultSet rs3 = null;
		ResultSet rs4 = null;
		ResultSet rs5 = null;
		ResultSet rs6 = null;
		CallableStatement dbCall = null;
		double recurringChargesForAddingService = 0.0;
		double recurringChargesForRemovingService = 0.0;
		double RTPCForAddingService = 0.0;
		double RTPCForRemovingService = 0.0;
		double amountOwed = 0l;
		for (ProductOTCData productOTCData : productOTCDataForAddingService) {
			productSeqForAddService.put(productOTCData.getProductSeq(), productOTCData.getProductSeq());

			// Integer.MIN_VALUE means the entry has no OTC, so it is never added to the OTC set.
			if (productOTCData.getOtcSeq() != Integer.MIN_VALUE)
				OTCSeqForAddService.put(productOTCData.getOtcSeq(), productOTCData.getOtcSeq());

		}
		for (ProductOTCData productOTCData : productOTCDataForRemoveService) {
			productSeqForRemoveService.put(productOTCData.getProductSeq(), productOTCData.getProductSeq());

			if (productOTCData.getOtcSeq() != Integer.MIN_VALUE)
				OTCSeqForRemoveService.put(productOTCData.getOtcSeq(), productOTCData.getOtcSeq());
		}
		try {
			// Positions must match the placeholders of GET_ALL_PRODS_BILLED_UNDER_OFFER. The
			// account number is bound three times and the billing offer twice.
			ps1 = conn.prepareStatement(GET_ALL_PRODS_BILLED_UNDER_OFFER);
			PersisterUtils.setVarchar20("accountNumber", ps1, 1, accountNum);
			PersisterUtils.setNumber9("billSeq", ps1, 2, billSeq);
			PersisterUtils.setNumber9("billVersion", ps1, 3, billVersion);
			PersisterUtils.setVarchar20("customerRef", ps1, 4, customerRef);
			PersisterUtils.setVarchar20("accountNumber", ps1, 5, accountNum);
			PersisterUtils.setVarchar20("accountNumber", ps1, 6, accountNum);
			PersisterUtils.setNumber9("billingOfferId", ps1, 7, billingOfferId);
			PersisterUtils.setNumber9("billingOfferId", ps1, 8, billingOfferId);
			PersisterUtils.setNumber9("catalogueChangeId", ps1, 9, catalogueChangeId);
			rs1 = ps1.executeQuery();
			while (rs1.next()) {
				chargeDetailsListForProdsBilledUnderOffer.add(new RecurringChargeAndTaxDetails(PersisterUtils.getBigInt(rs1, 1), PersisterUtils.getBigInt(rs1, 4), PersisterUtils.getBigInt(rs1, 5),
						PersisterUtils.getInt(rs1, 2), PersisterUtils.getInt(rs1, 8), PersisterUtils.getStringNullable(rs1, 9)));

			}
			ps2 = conn.prepareStatement(GET_ALL_PRODS_BILLED_BEFORE_OFFER);
			PersisterUtils.setTimestampNbl("nextBillDtm", ps2, 1, nextBillDtm);
			PersisterUtils.setTimestampNbl("nextBillDtm", ps2, 2, nextBillDtm);
			PersisterUtils.setVarchar20("accountNumber", ps2, 3, accountNum);
			PersisterUtils.setVarchar20("customerRef", ps2, 4, customerRef);
			PersisterUtils.setVarchar20("accountNumber", ps2, 5, accountNum);
			PersisterUtils.setNumber9("catalogueChangeId", ps2, 6, catalogueChangeId);

			rs2 = ps2.executeQuery();
			while (rs2.next()) {
				chargeDetailsListForProdsBilledBeforeOffer.add(new RecurringChargeAndTaxDetails(PersisterUtils.getBigInt(rs2, 1), PersisterUtils.getBigInt(rs2, 4), PersisterUtils.getBigInt(rs2, 5),
						PersisterUtils.getInt(rs2, 2), PersisterUtils.getInt(rs2, 8), PersisterUtils.getStringNullable(rs2, 9)));

			}

			RecurringChargeAndTaxDetails[] chargeDetailsArrayForProdsBilledUnderOffer = new RecurringChargeAndTaxDetails[chargeDetailsListForProdsBilledUnderOffer.size()];

			chargeDetailsArrayForProdsBilledUnderOffer = chargeDetailsListForProdsBilledUnderOffer.toArray(chargeDetailsArrayForProdsBilledUnderOffer);

			RecurringChargeAndTaxDetails[] chargeDetailsArrayForProdsBilledBeforeOffer = new RecurringChargeAndTaxDetails[chargeDetailsListForProdsBilledBeforeOffer.size()];

			chargeDetailsArrayForProdsBilledBeforeOffer = chargeDetailsListForProdsBilledBeforeOffer.toArray(chargeDetailsArrayForProdsBilledBeforeOffer);

			// Compares only the day of the month, using the deprecated Date.getDate in the default
			// time zone. For example, an effective date on the 15th with a next bill date on the
			// 1st adds a next-month charge. An effective date on the 1st of any month does not.
			boolean calculateNextMonthCharge = (new Date(effectiveDtm).getDate() != (new Date(nextBillDtm).getDate()));

			for (int i = 0; i < chargeDetailsArrayForProdsBilledUnderOffer.length; i++) {
				// Only the indicator "N" is tax-exclusive, and any other value is treated as
				// tax-inclusive.
				final boolean taxExclusive = chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxInclusiveIndicator().equals("N");
				if (chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq() != (productSeqForRemoveService.get(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq()) != null ? (productSeqForRemoveService
						.get(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq())) : -1)) {

					double additionalTaxAmountForNxtMnth = 0l;
					double additionalRecAmountForNxtMnth = 0l;
					boolean prodCreatedByAddService = (productSeqForAddService.get(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq()) != null ? (productSeqForAddService.get(chargeDetailsArrayForProdsBilledUnderOffer[i]
							.getProductSeq())) : -1)
							== chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq();
					boolean isProductActive = true;
					boolean productAlreadyProcessedForAdditionalCharges = false;
					// A product seen in an earlier row still adds its current charge again. It is
					// checked for termination and given next-month amounts only once.
					if (productInstancesAlreadyProcessed.get(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq()) != null) {
						productAlreadyProcessedForAdditionalCharges = true;
					} else {
						productInstancesAlreadyProcessed.put(chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq(), chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq());
					}

					// Products added by this service skip the termination check. An inactive
					// product adds its prorated amount, gets no next-month charge, and still adds
					// its current charge below.
					if (!prodCreatedByAddService && !productAlreadyProcessedForAdditionalCharges) {
						ProratedAmountForTerminatedProducts proratedAmountForTerminatedProducts = this.getAmountOwedForProductsTerminatedAfterNBD(customerRef,
								chargeDetailsArrayForProdsBilledUnderOffer[i].getProductSeq(), nextBillDtm, chargeDetailsArrayForProdsBilledUnderOffer[i].getFullPeriodCostMoney(),
								chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney(), chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney(), taxExclusive, conn);
						isProductActive = proratedAmountForTerminatedProducts.isProductActive();
						if (!isProductActive)
							amountOwed = amountOwed + proratedAmountForTerminatedProducts.getProratedAmountForTerminatedProducts();
					}
					if (calculateNextMonthCharge && isProductActive && !productAlreadyProcessedForAdditionalCharges) {
						if (taxExclusive && chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney() != 0.0) {

							// Scales the current tax rate onto a full period. For example, charge
							// 50, tax 5 and full period 100 give 10.
							additionalTaxAmountForNxtMnth = ((chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney()) / (chargeDetailsArrayForProdsBilledUnderOffer[i]
									.getChargeCostMoney()))
									* (chargeDetailsArrayForProdsBilledUnderOffer[i].getFullPeriodCostMoney());
						}

						additionalRecAmountForNxtMnth = (chargeDetailsArrayForProdsBilledUnderOffer[i].getFullPeriodCostMoney());
					}
					if (taxExclusive) {
						amountOwed = amountOwed + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + additionalRecAmountForNxtMnth
								+ chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney() + additionalTaxAmountForNxtMnth;
						if (prodCreatedByAddService) {

							recurringChargesForAddingService = recurringChargesForAddingService + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + additionalRecAmountForNxtMnth
									+ chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney() + additionalTaxAmountForNxtMnth;
						}
					} else {
						amountOwed = amountOwed + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + additionalRecAmountForNxtMnth;
						if (prodCreatedByAddService) {
							recurringChargesForAddingService = recurringChargesForAddingService + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + additionalRecAmountForNxtMnth;
						}
					}
				} else {
					// Products being removed add only their current charge, with no next-month or
					// termination handling. Only rows with bpcStatus 4 count toward the removing
					// total.
					if (taxExclusive) {
						amountOwed = amountOwed + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney() + chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney();
						if (chargeDetailsArrayForProdsBilledUnderOffer[i].getBpcStatus() == 4) {
							recurringChargesForRemovingService = recurringChargesForRemovingService + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney()
									+ chargeDetailsArrayForProdsBilledUnderOffer[i].getTaxAmountMoney();
						}
					} else {
						amountOwed = amountOwed + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney();
						if (chargeDetailsArrayForProdsBilledUnderOffer[i].getBpcStatus() == 4) {
							recurringChargesForRemovingService = recurringChargesForRemovingService + chargeDetailsArrayForProdsBilledUnderOffer[i].getChargeCostMoney();
						}
					}
				}

			}
			// Every product billed before the offer is checked for termination and adds either its
			// prorated amount or its current charge. None of these count toward the add or remove
			// totals.
			for (int i = 0; i < chargeDetailsArrayForProdsBilledBeforeOffer.length; i++) {
				final boolean taxExclusive = chargeDetailsArrayForProdsBilledBeforeOffer[i].getTaxInclusiveIndicator().equals("N");
				ProratedAmountForTerminatedProducts proratedAmountForTerminatedProducts = this.getAmountOwedForProductsTerminatedAfterNBD(customerRef,
						chargeDetailsArrayForProdsBilledBeforeOffer[i].getProductSeq(), nextBillDtm, chargeDetailsArrayForProdsBilledBeforeOffer[i].getFullPeriodCostMoney(),
						chargeDetailsArrayForProdsBilledBeforeOffer[i].getChargeCostMoney(), chargeDetailsArrayForProdsBilledBeforeOffer[i].getTaxAmountMoney(), taxExclusive, conn);
				boolean isProductActive = proratedAmountForTerminatedProducts.isProductActive();
				if (!isProductActive)
					amountOwed = amountOwed + proratedAmountForTerminatedProducts.getProratedAmountForTerminatedProducts();
				else
					amountOwed = amountOwed
							+ (taxExclusive ? (chargeDetailsArrayForProdsBilledBeforeOffer[i].getChargeCostMoney() + chargeDetailsArrayForProdsBilledBeforeOffer[i].getTaxAmountMoney())
									: (chargeDetailsArrayForProdsBilledBeforeOffer[i].getChargeCostMoney()));
			}

			ps4 = conn.prepareStatement(GET_ALL_OTCS_BILLED_UNDER_OFFER);
			PersisterUtils.setVarchar20("accountNum", ps4, 1, accountNum);
			PersisterUtils.setNumber9("billSeq", ps4, 2, billSeq);
			PersisterUtils.setNumber9("billVersion", ps4, 3, billVersion);
			PersisterUtils.setVarchar20("accountNum", ps4, 4, accountNum);
			PersisterUtils.setNumber9("billingOfferId", ps4, 5, billingOfferId);
			PersisterUtils.setVarchar20("customerRef", ps4, 6, customerRef);
			rs4 = ps4.executeQuery();

			// Tax-exclusive at account level unless the account is prepaid and tax re-engineering
			// is on.
			boolean taxExclusiveBooAtAccountLevel = (prePayBoo ? (!taxReEngineerBoo) : true);
			while (rs4.next()) {
				final double taxAmountForOTC = PersisterUtils.getBigInt(rs4, 1);
				final double otcMoney = PersisterUtils.getBigInt(rs4, 2);
				final int otcSeq = PersisterUtils.getInt(rs4, 3);
				final boolean realTimeChargeBoo = ((PersisterUtils.getString(rs4, 5)).equals("T") ? true : false);
				final int productSeq = PersisterUtils.getIntNbl(rs4, 6);
				final boolean isProductSubscription = ((PersisterUtils.getString(rs4, 7)).equals("T")) ? true : false;
				final boolean otcTariffTaxExclusiveBoo = !(PersisterUtils.getString(rs4, 8)).equals("TI");
				final boolean OTCCreatedForAddService = (OTCSeqForAddService.get(otcSeq) != null) ? true : false;
				final boolean OTCCreatedForRemoveService = (OTCSeqForRemoveService.get(otcSeq) != null) ? true : false;
				// Stays tax-exclusive unless a row says "Y". With several rows the last matching
				// one wins, and values other than "N" or "Y" leave it unchanged.
				boolean taxExclusiveBooAtProductLevel = true;

				// A product-level tax indicator is looked up per row only for OTCs tied to a
				// non-subscription product.
				if (productSeq != Integer.MIN_VALUE && !isProductSubscription) {

					// release the statement of the previous row before preparing a new one
					if (rs5 != null)
						rs5.close();
					if (ps5 != null)
						ps5.close();
					ps5 = conn.prepareStatement(GET_TAX_INDICATOR_FOR_OTC_PRODUCTS);
					PersisterUtils.setNumber9("catalogueChangeId", ps5, 1, catalogueChangeId);
					PersisterUtils.setTimestampNbl("effectiveDtm", ps5, 2, effectiveDtm);
					PersisterUtils.setVarchar20("customerRef", ps5, 3, customerRef);
					PersisterUtils.setNumber9("productSeq", ps5, 4, productSeq);
					PersisterUtils.setNumber9("billingOfferId", ps5, 5, billingOfferId);
					rs5 = ps5.executeQuery();
					while (rs5.next()) {
						// Tax Exclusive
						if (PersisterUtils.getString(rs5, 1).equals("N")) {
							taxExclusiveBooAtProductLevel = true;
						} // Tax Inclusive
						else if (PersisterUtils.getString(rs5, 1).equals("Y")) {
							taxExclusiveBooAtProductLevel = false;
						}
					}

				}
				// Integer.MIN_VALUE product seq marks an account-level OTC.
				if (productSeq != Integer.MIN_VALUE) {
					// Real-time OTCs never add their charge money here. If tax-exclusive they add
					// only the tax, and nothing when prepaid. For example, with otc 20 and tax 2
					// that is 2 on a post-paid real-time charge, 0 on a prepaid one and 22 on a
					// non-real-time charge. Subscription products use the tariff indicator, other
					// products use the product-level one.
					amountOwed = amountOwed
							+ (isProductSubscription ? (!otcTariffTaxExclusiveBoo ? (realTimeChargeBoo ? 0l : otcMoney) : (realTimeChargeBoo ? (prePayBoo ? 0l : taxAmountForOTC)
									: (otcMoney + taxAmountForOTC)))
									: (taxExclusiveBooAtProductLevel ? (realTimeChargeBoo ? (prePayBoo ? 0l : taxAmountForOTC) : (otcMoney + taxAmountForOTC)) : (realTimeChargeBoo ? 0l
											: otcMoney)));
				} else {
					// Account-level OTCs created for the add or remove service go into the RTPC
					// totals. They add their full money, plus tax if tax-exclusive, to amountOwed
					// whether real-time or not. The add service takes precedence when a seq is in
					// both sets.
					if (OTCCreatedForAddService) {
						RTPCForAddingService = RTPCForAddingService + (!otcTariffTaxExclusiveBoo ? otcMoney : otcMoney + taxAmountForOTC);
					} else if (OTCCreatedForRemoveService) {
						RTPCForRemovingService = RTPCForRemovingService + (!otcTariffTaxExclusiveBoo ? otcMoney : otcMoney + taxAmountForOTC);
					}
					if (!OTCCreatedForAddService && !OTCCreatedForRemoveService)
						amountOwed = amountOwed
								+ (!otcTariffTaxExclusiveBoo ? (realTimeChargeBoo ? 0l : otcMoney)
										: (taxExclusiveBooAtAccountLevel ? (realTimeChargeBoo ? (prePayBoo ? 0l : taxAmountForOTC) : (otcMoney + taxAmountForOTC)) : (realTimeChargeBoo ? 0l
												: otcMoney)));
					else
						amountOwed = amountOwed + (!otcTariffTaxExclusiveBoo ? otcMoney : otcMoney + taxAmountForOTC);
				}
			}

			// Adds the adjustments from the latest summary of this bill.
			amountOwed = amountOwed + getBillService().queryBillSummaryForLatestBillVersion_10(null, new BillPK(Integer.MIN_VALUE, accountNum, billSeq), billVersion, Integer.MIN_VALUE)
					.getBillData().getAdjustmentsMny();

			double lineTaxAmount = 0l;
			int numberOfLinesTaxed = 0;
			if (prePayBoo) {
				// Prepaid accounts add line tax only when tax-exclusive at account level and
				// either there is no last bill (Long.MIN_VALUE) or at least 30 whole days have
				// passed. Integer division truncates, so 29.9 days counts as 29 and is skipped.
				if (taxExclusiveBooAtAccountLevel && (lastBillDtm == Long.MIN_VALUE || (effectiveDtm - lastBillDtm) / 86400000L >= 30)) {
					ps6 = conn.prepareStatement(GET_LINES_TAX_AMOUNT);
					PersisterUtils.setVarchar20("accountNumber", ps6, 1, accountNum);
					PersisterUtils.setNumber9("billSeq", ps6, 2, billSeq);
					PersisterUtils.setNumber9("billVersion", ps6, 3, billVersion);
					PersisterUtils.setVarchar20("accountNumber", ps6, 4, accountNum);
					PersisterUtils.setNumber9("billSeq", ps6, 5, billSeq);
					PersisterUtils.setNumber9("billVersion", ps6, 6, billVersion);
					rs6 = ps6.executeQuery();
					// Every row adds to amountOwed, but lineTaxAmount and numberOfLinesTaxed keep
					// only the last row's values.
					while (rs6.next()) {
						amountOwed = amountOwed + PersisterUtils.getBigInt(rs6, 1);
						lineTaxAmount = PersisterUtils.getBigInt(rs6, 1);
						numberOfLinesTaxed = PersisterUtils.getInt(rs6, 2);
					}
				}
			} else {
				ps6 = conn.prepareStatement(GET_LINES_TAX_AMOUNT);
				PersisterUtils.setVarchar20("accountNumber", ps6, 1, accountNum);
				PersisterUtils.setNumber9("billSeq", ps6, 2, billSeq);
				PersisterUtils.setNumber9("billVersion", ps6, 3, billVersion);
				PersisterUtils.setVarchar20("accountNumber", ps6, 4, accountNum);
				PersisterUtils.setNumber9("billSeq", ps6, 5, billSeq);
				PersisterUtils.setNumber9("billVersion", ps6, 6, billVersion);
				rs6 = ps6.executeQuery();
				while (rs6.next()) {
					amountOwed = amountOwed + PersisterUtils.getBigInt(rs6, 1);
					lineTaxAmount = PersisterUtils.getBigInt(rs6, 1);
					numberOfLinesTaxed = PersisterUtils.getInt(rs6, 2);
				}
			}
			if (isLinesProductForRecChrg && lineTaxAmount != 0) {
				// Adds one line's share of the tax, for example 12 over 3 lines gives 4.
				recurringChargesForAddingService = recurringChargesForAddingService + (lineTaxAmount / (numberOfLinesTaxed));
			}
			if (isLinesProductForRTPC && lineTaxAmount != 0) {
				RTPCForAddingService = RTPCForAddingService + (lineTaxAmount / (numberOfLinesTaxed));
			}
			return new ChargesForPayPlanChange(recurringChargesForAddingService, RTPCForAddingService, recurringChargesForRemovingService, RTPCForRemovingService, amountOwed);

		}
		catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
		finally {
			try {
				if (ps1 != null)
					ps1.close();
				if (rs1 != null)
					rs1.close();
				if (ps2 != null)
					ps2.close();
				if (rs2 != null)
					rs2.close();
				if (ps3 != null)
					ps3.close();
				if (rs3 != null)
					rs3.close();
				if (ps4 != null)
					ps4.close();
				if (rs4 != null)
					rs4.close();
				if (ps5 != null)
					ps5.close();
				if (rs5 != null)
					rs5.close();
				if (ps6 != null)
					ps6.close();
				if (rs6 != null)
					rs6.close();
				if (dbCall != null) {
					dbCall.close();

				}
			}
			catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

	}

	/**
	 * Any 'TX' status row marks the product as no longer active. The prorated amount is only
	 * computed for rows whose effective date is after the next bill date. When several rows
	 * qualify, the last one's amount is returned.
	 */
	private ProratedAmountForTerminatedProducts getAmountOwedForProductsTerminatedAfterNBD(String customerRef,
			int productSeq, long nextBillDtm, double fullPeriodCostMoney, double chargeCostMoney, double taxAmountMoney,
			boolean taxExclusive, Connection conn) throws ApplicationException {

		PreparedStatement ps = null;
		CallableStatement dbCall = null;
		ResultSet rs = null;
		double amountOwed = 0;
		// Stays true only when the status query returns no rows.
		boolean productActive = true;
		ProratedAmountForTerminatedProducts products = null;

		try {

			ps = conn.prepareStatement(GET_OFFER_CUST_PRODUCT_STATUS);
			PersisterUtils.setVarchar20("customerRef", ps, 1, customerRef);
			PersisterUtils.setNumber9("productSeq", ps, 2, productSeq);
			rs = ps.executeQuery();

			while (rs.next()) {
				productActive = false;
				long prodEffDtm = PersisterUtils.getTimestamp(rs, 1);

				/* Effective date is after Next Bill Date */
				if (prodEffDtm > nextBillDtm) {

					dbCall = conn
							.prepareCall("{ call rb_custom.cspCustBillingOffer.calculateAmnForTerminatedProd(?,?,?,?,?,?,?)}");

					PersisterUtils.setTimestampNbl("effectiveDtm", dbCall, 1, prodEffDtm);

					PersisterUtils.setTimestampNbl("nextBillDtm", dbCall, 2, nextBillDtm);

					PersisterUtils.setNumber20Nbl("fullPeriodCostMny", dbCall, 3, fullPeriodCostMoney);

					PersisterUtils.setNumber20Nbl("chargeCostMny", dbCall, 4, chargeCostMoney);

					PersisterUtils.setNumber20Nbl("taxOnChargeCost", dbCall, 5, taxAmountMoney);

					PersisterUtils.registerOutBigInt(dbCall, 6);

					PersisterUtils.registerOutBigInt(dbCall, 7);

					dbCall.execute();

					// When tax is exclusive, out parameter 7 is added on top of out parameter 6.
					// Otherwise only parameter 6 is returned.
					if (taxExclusive) {
						amountOwed = dbCall.getDouble(6) + dbCall.getDouble(7);
					} else {
						amountOwed = dbCall.getDouble(6);
					}
				}

			}

			// With no qualifying row, amountOwed stays 0.
			products = new ProratedAmountForTerminatedProducts(productActive, amountOwed);

		} catch (SQLException e) {
			// SQL failures are rethrown as ApplicationException carrying only the message text.
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			// A failure while closing also becomes an ApplicationException.
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
				if (dbCall != null)
					dbCall.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return products;

	}

	/*
	 * This method gets the event source type associated with the product
	 */
	private String getEventSrcTypeForProd(int billingTariffId, int productId, Connection conn)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		String eventSrcType = null;

		try {
			ps = conn.prepareStatement(GET_EVENTSOURCE_TYPE);
			PersisterUtils.setNumber9("billingTariffId", ps, 1, billingTariffId);
			PersisterUtils.setNumber9("productId", ps, 2, productId);
			rs = ps.executeQuery();
			while (rs.next()) {
				// If several rows match, the last one wins. With no rows the result is null.
				eventSrcType = PersisterUtils.getString(rs, 1);

			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return eventSrcType;
	}

	/*
	 * This method returns the derived start date for a Line product: if the tariff is a Line (E911) tariff the date
	 * comes from getEffectiveStartDatForLineProduct, otherwise the transfer or restore date is returned.
	 */
	private long getDerivedStartDatForLineProduct(int tariffId, int productId, long transferOrRestoreDtm,
			String callFrom, long derivedEffectiveDateForRestore, long derivedEffectiveDateForTransfer,
			int catalogueChangeId, Connection conn) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		// A tariff that is not an E911 tariff keeps the transfer or restore date unchanged.
		long derivedProductStartDat = transferOrRestoreDtm;
		boolean productIsLinesProduct = false;
		boolean startDateSetFromOTC = false;
		try {
			// This query lists every E911 tariff. The loop stops at the first one equal to
			// tariffId.
			ps = conn.prepareStatement(GET_TARIFF_ID_FOR_LINE_PRODUCT);
			rs = ps.executeQuery();
			while (rs.next()) {
				int billingTariffId = PersisterUtils.getInt(rs, 1);
				productIsLinesProduct = billingTariffId == tariffId ? true : false;
				if (productIsLinesProduct) {
					break;
				}
			}
			if (productIsLinesProduct) {
				derivedProductStartDat = getEffectiveStartDatForLineProduct(tariffId, productId, transferOrRestoreDtm,
						callFrom, derivedEffectiveDateForRestore, derivedEffectiveDateForTransfer, catalogueChangeId,
						conn);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return derivedProductStartDat;
	}

	/** This method checks if the Product Instance is LinesTax Product Instance... 
	 * @param customerRef
	 * @param productSeq
	 * @param connection
	 * @return lineProductTariffId
	 * @throws ApplicationException
	 */
	private int checkIfProductInstanceIsLinesTaxProduct(String customerRef, int productSeq, Connection connection)
			throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rs = null;
		// Integer.MIN_VALUE is returned when no row matches, so callers must test for it rather
		// than for 0.
		int lineProductTariffId = Integer.MIN_VALUE;

		try {
			ps = connection.prepareStatement(CHK_IF_LINES_PRODUCT);
			PersisterUtils.setVarchar20("customerRef", ps, 1, customerRef);
			PersisterUtils.setNumber9("productSeq", ps, 2, productSeq);
			rs = ps.executeQuery();

			while (rs.next()) {
				// If several rows come back, the last one read wins.
				lineProductTariffId = PersisterUtils.getNumber9(rs, 1);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return lineProductTariffId;
	}

	/*
	 * This method looks up the 30 day OTC event discount for the tariff and returns the start date for the line
	 * product: 30 days after the transfer or restore date if the discount exists, otherwise the derived restore or
	 * transfer date
	 */
	private long getEffectiveStartDatForLineProduct(int tariffId, int productId, long transferOrRestoreDtm,
			String callFrom, long derivedEffectiveDateForRestore, long derivedEffectiveDateForTransfer,
			int catalogueChangeId, Connection conn) throws ApplicationException {

		PreparedStatement ps1 = null;
		ResultSet rs1 = null;
		long derivedProductStartDat = transferOrRestoreDtm;
		// Integer.MIN_VALUE means no 30 day discount row was found.
		int eventDiscountId = Integer.MIN_VALUE;

		try {
			ps1 = conn.prepareStatement(GET_30_DAY_RTPC_OTC_EVENT_DISCOUNT);
			PersisterUtils.setNumber9("tariffId", ps1, 1, tariffId);
			PersisterUtils.setNumber9("productId", ps1, 2, productId);
			PersisterUtils.setNumber9("catalogueChangeId", ps1, 3, catalogueChangeId);
			rs1 = ps1.executeQuery();
			while (rs1.next()) {
				eventDiscountId = PersisterUtils.getInt(rs1, 1);
			}
			// if the 30 day discount exists then 30 days are added to the
			// truncated transfer or restore date
			if (eventDiscountId != Integer.MIN_VALUE) {
				// The L suffix keeps this in long arithmetic: 86,400,000 ms per day times 30 is
				// 2,592,000,000, which is above Integer.MAX_VALUE (2,147,483,647) and would
				// overflow as int.
				derivedProductStartDat = PersisterUtils.truncate(transferOrRestoreDtm) + (86400000L * 30L);
			} else { // otherwise the derived restore or transfer date is used
				// Any callFrom other than "RESTORE", including null, takes the transfer date.
				derivedProductStartDat = "RESTORE".equals(callFrom) ? derivedEffectiveDateForRestore
						: derivedEffectiveDateForTransfer;
			}

		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps1 != null)
					ps1.close();
				if (rs1 != null)
					rs1.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}

		return derivedProductStartDat;
	}

	private void modifyCustomerContractWrapper(ProductInstancePK productInstancePK, long terminationDtm,
			boolean earlyTerminationSurchargeBoo, Connection conn,
			boolean callForReactivation, IntegratorContext_1 integratorContext)
			throws ApplicationException, SQLException, RemoteException {

		java.sql.CallableStatement dbCall = null;
		try {
			// Only the first contract returned, read as of the database system date, is modified.
			ContractsResult contractResult = getContractService().readContractsBrokenByProduct_5_1(1,
					productInstancePK, getSystemDate(conn));

			// On reactivation the given date is already the contract end and is used as is.
			// Otherwise the contract ends the day before the termination day, e.g. a termination
			// on the 15th at 10:30 gives an end date of the 14th.
			long newEndDate = callForReactivation ? terminationDtm
					: PersisterUtils.subtractOneDay(PersisterUtils.truncate(terminationDtm));

			// Only a product that has a contract is modified
			if (contractResult.getDataSet() != null && contractResult.getDataSet().length > 0) {
				ContractData contractData = contractResult.getDataSet()[0];
				String earlyTermSurchargeBoo = earlyTerminationSurchargeBoo ? "T" : "F";

				String contractTermUnits = ConvertContractTermUnits(contractData.getContractTermUnits());

				dbCall = conn
						.prepareCall("{ call geneva_admin.gnvContract.modifyForCustomer1NC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

				// Pre-increment makes the first bind index 1. The 27 binds, 15 new values then 12
				// old values, must stay in the procedure's parameter order.
				int index = 0;
				PersisterUtils.setVarchar20("customerRef", dbCall, ++index,
						contractData.getCustomerRef());

				PersisterUtils.setNumber9("contractSeq", dbCall, ++index,
						contractData.getContractSeq());

				PersisterUtils.setVarchar1("earlyTermSurchargeBoo", dbCall, ++index,
						earlyTermSurchargeBoo);
				// The start date is left unchanged: the same value is bound as both new and old
				// start.
				PersisterUtils.setDate("newStartDate", dbCall, ++index,
						contractData.getStartDat());
				PersisterUtils.setDate("newEndDate", dbCall, ++index, newEndDate);
				PersisterUtils.setNumber9("newContractTerm", dbCall, ++index,
						contractData.getContractTerm());

				PersisterUtils.setVarchar1("newContractTermUnit", dbCall, ++index,
						contractTermUnits);

				PersisterUtils.setNumber9("newContractTypeId", dbCall, ++index,
						contractData.getContractTypeId());
				PersisterUtils.setVarchar40("newContractRef", dbCall, ++index,
						contractData.getContractRef());
				PersisterUtils.setVarchar40Nullable("newContractName", dbCall,
						++index, contractData.getContractName());
				PersisterUtils.setVarchar40Nullable("newCustomerOrderRef",
						dbCall, ++index, contractData.getCustomerOrderRef());
				PersisterUtils.setVarchar40Nullable("newSupplierOrderRef",
						dbCall, ++index, contractData.getSupplierOrderRef());
				PersisterUtils.setVarchar40Nullable("newSalesPerson", dbCall,
						++index, contractData.getSalesPerson());
				PersisterUtils.setVarchar255Nullable("newContractNotesTxt",
						dbCall, ++index, contractData.getContractNotesTxt());
				PersisterUtils.setVarchar255Nullable("newEarlyTermReasonTxt",
						dbCall, ++index, "Contracted service terminated.");
				PersisterUtils.setDate("oldStartDate", dbCall, ++index,
						contractData.getStartDat());
				PersisterUtils.setDate("oldEndDate", dbCall, ++index,
						contractData.getEndDat());
				PersisterUtils.setNumber9("oldContractTerm", dbCall, ++index,
						contractData.getContractTerm());

				// Old and new term units are bound from the same converted value.
				PersisterUtils.setVarchar1("oldContractTermUnit", dbCall,
						++index, contractTermUnits);

				PersisterUtils.setNumber9("oldContractTypeId", dbCall, ++index,
						contractData.getContractTypeId());
				PersisterUtils.setVarchar40("oldContractRef", dbCall, ++index,
						contractData.getContractRef());
				PersisterUtils.setVarchar40Nullable("oldContractName", dbCall,
						++index, contractData.getContractName());
				PersisterUtils.setVarchar40Nullable("oldCustomerOrderRef",
						dbCall, ++index, contractData.getCustomerOrderRef());
				PersisterUtils.setVarchar40Nullable("oldSupplierOrderRef",
						dbCall, ++index, contractData.getSupplierOrderRef());
				PersisterUtils.setVarchar40Nullable("oldSalesPerson", dbCall,
						++index, contractData.getSalesPerson());
				PersisterUtils.setVarchar255Nullable("oldContractNotesTxt",
						dbCall, ++index, contractData.getContractNotesTxt());
				PersisterUtils.setVarchar255Nullable("oldEarlyTermReasonTxt",
						dbCall, ++index, contractData.getEarlyTermReasonTxt());

				dbCall.execute();

				createLoggingInformation(integratorContext, "ModifyForCustomer",
						contractResult.getDataSet()[0].getContractPK(), conn);
			}

			/**
			 * On reactivation the product is terminated from the day after
			 * the contract end date
			 */
			if (contractResult.getDataSet() != null && contractResult.getDataSet().length > 0 && callForReactivation) {

				ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus = new ModifyHistoriedProductInstanceStatus_6();

				// The terminated status starts the day after the contract end date computed above.
				newModifyHistoriedProductInstanceStatus.setStartDtm(PersisterUtils.addOneDay(newEndDate));

				newModifyHistoriedProductInstanceStatus.setProductStatus(3); // term
				newModifyHistoriedProductInstanceStatus
						.setStatusReasonTxt("Terminate product on contract end date.");
				newModifyHistoriedProductInstanceStatus.setEndDtmNbl(Long.MIN_VALUE);

				ModifyHistoriedProductInstanceStatusPair_6 pairToInsert = new ModifyHistoriedProductInstanceStatusPair_6(
						null, newModifyHistoriedProductInstanceStatus, false, true);

				getProductInstanceService().modifyHistoriedProductInstanceStatus_7(null,
						productInstancePK, new ModifyHistoriedProductInstanceStatusPair_6[] { pairToInsert },
						false);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (dbCall != null)
					dbCall.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
	}

	private ProductInstancePK[] getContractedProductInstances(SubscriptionPK subscriptionPK, long terminationDtm,
			Connection connection) throws ApplicationException, SQLException {
		// The statement is prepared before the try, so a failure here reaches the caller as
		// SQLException, not ApplicationException.
		PreparedStatement ps = connection.prepareStatement(GET_CONTRACTED_PRODUCTS_FOR_SUBS);
		ResultSet rs = null;
		ArrayList<ProductInstancePK> productInstancePKList = new ArrayList<ProductInstancePK>();
		ProductInstancePK[] pks;
		try {

			PersisterUtils.setVarchar20("customerRef", ps, 1, subscriptionPK.getCustomerRef());
			PersisterUtils.setNumber9("productSeq", ps, 2, subscriptionPK.getSubscriptionSeq());
			PersisterUtils.setTimestamp("effectiveDtm", ps, 3, terminationDtm);

			rs = ps.executeQuery();

			while (rs.next()) {
				// Only the product sequence comes from the row. The customer ref is taken from the
				// subscription.
				ProductInstancePK productInstancePK = new ProductInstancePK(Integer.MIN_VALUE,
						subscriptionPK.getCustomerRef(), PersisterUtils.getInt(rs, 1));

				PersisterUtils.getInt(rs, 1);

				productInstancePKList.add(productInstancePK);

			}
			// With no rows an empty array is returned, never null.
			ProductInstancePK[] productInstancePKArray = new ProductInstancePK[productInstancePKList.size()];
			pks = productInstancePKList.toArray(productInstancePKArray);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (ps != null)
					ps.close();
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
		return pks;
	}

	/**
	 * For each product with a contract as of terminationDtm, ends the contract on its natural end
	 * date and terminates the product the next day, by calling the wrapper with reactivation true.
	 * An empty array does nothing.
	 */
	private void setContractedProductsData(ProductInstancePK[] productInstancePKArray,
			boolean earlyTerminationSurchargeBoo, long terminationDtm,
			Connection connection, IntegratorContext_1 integratorContext)
			throws ApplicationException, SQLException, RemoteException, ParameterException {

		try {
			for (int i = 0; i < productInstancePKArray.length; i++) {

				// Read the product contract details
				ContractsResult contractResult = getContractService().readContractsBrokenByProduct_5_1(1,
						productInstancePKArray[i], terminationDtm);

				/*
				 * Get the natural contract end date for the purpose of ending the product on the natural end date.
				 * Pass this end date to the modifyCustomerContractWrapper
				 */
				if (contractResult.getDataSet() != null && contractResult.getDataSet().length > 0) {

					// The natural end is derived from the contract start date, its term and its
					// converted term unit.
					long contractNaturalEndDat = calculateNaturalEndDate(connection,
							new Date(contractResult.getDataSet()[0].getStartDat()),
							contractResult.getDataSet()[0].getContractTerm(),
							ConvertContractTermUnits(contractResult.getDataSet()[0].getContractTermUnits()));

					// Passing true keeps this natural end date as the contract end instead of
					// moving it back one day.
					modifyCustomerContractWrapper(productInstancePKArray[i], contractNaturalEndDat,
							earlyTerminationSurchargeBoo, connection, true, integratorContext);
				}

			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}

	}

    /*
     * Data access for subscription work. The private helpers run on a Connection supplied by the
     * caller, so their statements share that caller's connection and transaction. Each ECA service
     * reference is looked up lazily from ServiceLocator unless a setter has injected one first.
     */

    /**
     * Terminates the contract that each given product instance breaks as of terminationDtm, and
     * writes one audit row per terminated contract. A product instance with no such contract is
     * skipped without error. Only the first contract returned is terminated.
     */
    private void terminateContract(ProductInstancePK[] productInstancePKArray, boolean earlyTerminationSurchargeBoo, 
    		long terminationDtm, Connection connection, IntegratorContext_1 integratorContext ) 
	throws ApplicationException, java.sql.SQLException, RemoteException, ParameterException {

		CallableStatement dbCall = null;
		// The procedure takes the surcharge flag as a one-character "T" or "F" string.
		String earlyTermSurchargeBoo = earlyTerminationSurchargeBoo == true ? "T" : "F";
		String sql = "{ call geneva_admin.gnvContract.terminateContract2NC(?,?,?,?,?,?)}";
		
		try {
			// One CallableStatement is prepared once and reused for every product instance. All
			// six parameters are set again before each execute, so nothing carries over between
			// iterations.
			dbCall = connection.prepareCall(sql);
			for(int i=0; i < productInstancePKArray.length;i++){
				
				ProductInstancePK productInstancePK = productInstancePKArray[i];
				ContractsResult contractResult = getContractService().readContractsBrokenByProduct_5_1(1, productInstancePK, terminationDtm);
				
				// A null or empty data set means there is nothing to terminate for this product
				// instance.
				if(null!=contractResult.getDataSet() && contractResult.getDataSet().length >= 1 ){
		
					// Binding is positional, so the order of these six calls must match the
					// procedure's parameter order.
					int index =0;
					index++;
					PersisterUtils.setVarchar20("customerRef", dbCall, index, contractResult.getDataSet()[0].getCustomerRef());
					index++;
					PersisterUtils.setNumber9("contractSeq", dbCall, index, contractResult.getDataSet()[0].getContractSeq());
					index++;
					// The same instant is bound twice: once as a date for the contract and once as
					// a timestamp for the product.
					PersisterUtils.setDate("contractTermDat", dbCall, index, terminationDtm);
					index++;
					PersisterUtils.setTimestamp("productTermDtm", dbCall, index, terminationDtm);
					index++;
					PersisterUtils.setVarchar1("earlyTermSurchargeBoo", dbCall, index, earlyTermSurchargeBoo);
					index++;
					PersisterUtils.setVarchar255Nullable("earlyTermReasonTxt", dbCall, index, "Contracted service terminated.");
							

					dbCall.execute();
					// The audit row is written right after each termination, on the same
					// connection.
					createLoggingInformation(integratorContext,"terminateContract",contractResult.getDataSet()[0].getContractPK(),connection);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// Only the message is kept in the ApplicationException; the stack trace goes to
			// standard error.
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (dbCall != null) {
					dbCall.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
	}
    
    /**
     * Appends one audit-trail row for a contract operation. The SQL has 21 placeholders, and the
     * 21 index increments below must stay in step with them and with the procedure's parameter
     * order.
     */
    private void createLoggingInformation(IntegratorContext_1 integratorContext,String methodName, ContractPK contractPK, Connection conn) throws ApplicationException,
	java.sql.SQLException {

		CallableStatement dbCall = null;
		int index = 0;
		
		String sql = "{ call rb_custom.cspotchargeforDANO.appendECAAuditTrailXtra2(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		try {
			
			dbCall = conn.prepareCall(sql);			
			
			index++;
			PersisterUtils.setTimestamp("createdDtm", dbCall, index, getSystemDate(conn));
		
			index++;
			// A null integratorContext, or a null field in it, binds SQL NULL. The same applies to
			// each external-context parameter below.
			PersisterUtils.setVarchar150Nullable("requestId", dbCall, index, integratorContext==null || integratorContext.getRequestId()==null?null:integratorContext.getRequestId());
			
			index++;
			PersisterUtils.setVarchar40("ecaServiceName", dbCall, index, "Contract");
			
			index++;
			PersisterUtils.setVarchar40("ecaMethodName", dbCall, index, methodName);
			
			index++;
			PersisterUtils.setVarchar150Nullable("externameAPICallId", dbCall, index, integratorContext==null || integratorContext.getExternalAPICallId()==null?null:integratorContext.getExternalAPICallId());
			
			index++;
			PersisterUtils.setVarchar150Nullable("externalBusinessTxId", dbCall, index, integratorContext==null || integratorContext.getExternalBusinessTransactionId()==null?null:integratorContext.getExternalBusinessTransactionId());
			
			index++;
			PersisterUtils.setVarchar150Nullable("externalUserName", dbCall, index, integratorContext==null || integratorContext.getExternalUserName()==null?null:integratorContext.getExternalUserName());
			
			index++;
			PersisterUtils.setVarchar150Nullable("externalTimestamp", dbCall, index, integratorContext==null || integratorContext.getExternalTimestamp()==null?null:integratorContext.getExternalTimestamp());
			
			// The J2EE user comes from the thread's security context. The Geneva user is fixed to
			// "rb_custom".
			String userName = new ThreadLocalSecurityContext().getUserPrincipal().getName();	
			index++;
			PersisterUtils.setVarchar30Nullable("genevaUser", dbCall, index, "rb_custom");
			
			index++;
			PersisterUtils.setVarchar30Nullable("j2eeUserName", dbCall, index, userName);
			
			index++;
			PersisterUtils.setVarchar20("customerRef", dbCall, index, contractPK.getCustomerRef());
			
			index++;
			PersisterUtils.setVarchar20Nullable("accountNum", dbCall, index, null);
			
			index++;
			PersisterUtils.setVarchar40("serviceName", dbCall, index, "Contract");
			
			index++;
			PersisterUtils.setVarchar40("methodName", dbCall, index, methodName);
			
			index++;
			PersisterUtils.setVarchar30Nullable("changeType", dbCall, index, null);
			
			index++;
			PersisterUtils.setVarchar30Nullable("pkNames", dbCall, index,null);
			
			index++;
			// The key is rendered as "customerRef,contractSeq". For example, customer "C1" with
			// sequence 3 gives "C1,3". The same string is bound for the old and new data values.
			PersisterUtils.setVarchar100Nullable("pkValues", dbCall, index, contractPK.getCustomerRef()+","+contractPK.getContractSeq());
			
			index++;
			PersisterUtils.setVarchar30Nullable("dataNames", dbCall, index, null);
			
			index++;
			PersisterUtils.setVarchar100Nullable("oldDataValues", dbCall, index, contractPK.getCustomerRef()+","+contractPK.getContractSeq());
			
			index++;
			PersisterUtils.setVarchar100Nullable("newDataValues", dbCall, index, contractPK.getCustomerRef()+","+contractPK.getContractSeq());
			
			index++;
			// Marks this audit row as coming from the contract path.
			PersisterUtils.setVarchar1("callFromContract", dbCall, index, "T");
			
			dbCall.execute();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		} finally {
			try {
				if (dbCall != null) {
					dbCall.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
	}

    /**
     * The lazy getters below all follow one pattern. If the field is null, they fetch the bean by
     * its "ECA_..." name and cache it. Any lookup failure is rethrown as ApplicationException
     * carrying only the message. A non-null value set through a setter is never replaced.
     */
	public ProductInstanceService getProductInstanceService() throws ApplicationException {
		if (productInstanceService != null)
			return productInstanceService;

		try {
			productInstanceService = (ProductInstanceService) ServiceLocator.getInstance().getBean("ECA_ProductInstance");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return productInstanceService;
	}

	public void setProductInstanceService(ProductInstanceService productInstanceService)  {
		this.productInstanceService = productInstanceService;
	}
	
	ContactService contactService = null;
	public ContactService getContactService() throws ApplicationException {
		if (contactService != null)
			return contactService;

		try {
			contactService = (ContactService) ServiceLocator.getInstance().getBean("ECA_Contact");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return contactService;
	}
	
	public void setContactService(ContactService contactService)  {
		this.contactService = contactService;
	}

	AddressService addressService = null;
	public AddressService getAddressService() throws ApplicationException {
		if (addressService != null)
			return addressService;

		try {
			addressService = (AddressService) ServiceLocator.getInstance().getBean("ECA_Address");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return addressService;
	}

	public void setAddressService(AddressService addressService)  {
		this.addressService = addressService;
	}

	BillingTariffService billingTariffService = null;

	public void setBillingTariffService(BillingTariffService billingTariffService) {
		this.billingTariffService = billingTariffService;
	}

	public BillingTariffService getBillingTariffService() throws ApplicationException {
		if (billingTariffService != null)
			return billingTariffService;

		try {
			billingTariffService = (BillingTariffService) ServiceLocator.getInstance().getBean("ECA_BillingTariff");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return billingTariffService;
	}
	
	public SubscriptionService getSubscriptionService() throws ApplicationException {
		if (subscriptionService != null)
			return subscriptionService;

		try {
			subscriptionService = (SubscriptionService) ServiceLocator.getInstance().getBean("ECA_Subscription");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return subscriptionService;
	}

	/**
	 * Returns the termination time in epoch milliseconds, or Long.MIN_VALUE when no 'TX' row
	 * exists. Callers must treat that value as "not terminated".
	 */
	private long getSubscriptionTermDate(String customerRef, int subscriptionSeq,Connection conn ) 
			 throws NullParameterException,NoSuchEntityException, ApplicationException, ParameterException, java.sql.SQLException 
	{

		long subscriptionTermDate = Long.MIN_VALUE;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		
		try {
			stmt = conn.prepareStatement(GET_SUBSCRIPTION_TERM_DATE);
			PersisterUtils.setVarchar20("customerRef", stmt, 1, customerRef);
			PersisterUtils.setNumber9("subscriptionSeq", stmt, 2, subscriptionSeq);

			 rs = stmt.executeQuery();
			 // If several rows match, the last one read wins.
			 for (; rs.next(); ) {
				 subscriptionTermDate = rs.getTimestamp(1).getTime();
			}
		}
		finally {
			// Closes the result set before its statement. A close failure is rethrown as
			// ApplicationException. An SQLException from the query itself propagates unwrapped.
			try {
				if (rs != null) rs.close();
				if( stmt !=null) stmt.close();
			}
			catch (Exception innerEx) {
				throw new ApplicationException(innerEx.getMessage());
			}
		}
		
		return subscriptionTermDate;
	}

	public void setSubscriptionService(SubscriptionService subscriptionService)  {
		this.subscriptionService = subscriptionService;
	}
	
	ContractService contractService = null;
	public ContractService getContractService() throws ApplicationException {
		if (contractService != null)
			return contractService;

		try {
			contractService = (ContractService) ServiceLocator.getInstance().getBean("ECA_Contract");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return contractService;
	}
	
	public void setContractService(ContractService contractService)  {
		this.contractService = contractService;
	}
	
	AccountService accountService = null;
	public AccountService getAccountService() throws ApplicationException {
		if (accountService != null)
			return accountService;

		try {
			accountService = (AccountService) ServiceLocator.getInstance().getBean("ECA_Account");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return accountService;
	}
	
	
	/**
	 * Returns one account number linked to the customer's product sequence, or null when no row
	 * matches.
	 */
	private String getAccountNumForSubscription(String customerRef, int productSeq, Connection conn ) 
	throws NullParameterException,NoSuchEntityException, ApplicationException, ParameterException, java.sql.SQLException 
	{

		String accountNumber = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;

		try 
		{
			stmt = conn.prepareStatement("select account_num from custproductdetails where customer_ref = ? and product_seq = ? and rownum = 1 order by account_num desc");
			PersisterUtils.setVarchar20("customerRef", stmt, 1, customerRef);
			PersisterUtils.setNumber9("productSeq", stmt, 2, productSeq);

			rs = stmt.executeQuery();
			// At most one row can come back because of the rownum = 1 filter, so the loop assigns
			// at most once.
			for (; rs.next(); ) 
			{
				accountNumber = rs.getString(1);
			}

		} 
		finally 
		{
			try {
				if (rs != null) rs.close();
				if( stmt !=null) stmt.close();
			}
			catch (Exception innerEx) {
				throw new ApplicationException(innerEx.getMessage());
			}
		}

		return accountNumber;

	}
	
	
	public void setAccountService(AccountService accountService)  {
		this.accountService = accountService;
	}
	
	CustomerService customerService = null;
	public CustomerService getCustomerService() throws ApplicationException {
		if (customerService != null)
			return customerService;

		try {
			customerService = (CustomerService) ServiceLocator.getInstance().getBean("ECA_Customer");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return customerService;
	}
	
	public void setCustomerService(CustomerService customerService)  {
		this.customerService = customerService;
	}
	
	EventSourceService eventSourceService = null;
	public EventSourceService getEventSourceService() throws ApplicationException {
		if (eventSourceService != null)
			return eventSourceService;

		try {
			eventSourceService = (EventSourceService) ServiceLocator.getInstance().getBean("ECA_EventSource");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return eventSourceService;
	}
	
	public void setEventSourceService(EventSourceService eventSourceService)  {
		this.eventSourceService = eventSourceService;
	}
	
	OverridePriceService overridePriceService = null;
	public OverridePriceService getOverridePriceService() throws ApplicationException {
		if (overridePriceService != null)
			return overridePriceService;

		try {
			overridePriceService = (OverridePriceService) ServiceLocator.getInstance().getBean("ECA_OverridePrice");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return overridePriceService;
	}
	
	public void setOverridePriceService(OverridePriceService overridePriceService)  {
		this.overridePriceService = overridePriceService;
	}
	
	OverrideRateService overrideRateService = null;
	public OverrideRateService getOverrideRateService() throws ApplicationException {
		if (overrideRateService != null)
			return overrideRateService;

		try {
			overrideRateService = (OverrideRateService) ServiceLocator.getInstance().getBean("ECA_OverrideRate");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return overrideRateService;
	}
	
	public void setOverrideRateService(OverrideRateService overrideRateService)  {
		this.overrideRateService = overrideRateService;
	}
	
	ProductService productService = null;
	public ProductService getProductService() throws ApplicationException {
		if (productService != null)
			return productService;

		try {
			productService = (ProductService) ServiceLocator.getInstance().getBean("ECA_Product");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return productService;
	}
	
	public void setProductService(ProductService productService)  {
		this.productService = productService;
	}
	
	BillingOfferService billingOfferService = null;
	public BillingOfferService getBillingOfferService() throws ApplicationException {
		if (billingOfferService != null)
			return billingOfferService;

		try {
			billingOfferService = (BillingOfferService) ServiceLocator.getInstance().getBean("ECA_BillingOffer");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return billingOfferService;
	}
	
	public void setBillingOfferService(BillingOfferService billingOfferService)  {
		this.billingOfferService = billingOfferService;
	}
	
	OnlineQueryService onlineQueryService = null;
	public OnlineQueryService getOnlineQueryService() throws ApplicationException {
		if (onlineQueryService != null)
			return onlineQueryService;

		try {
			onlineQueryService = (OnlineQueryService) ServiceLocator.getInstance().getBean("ECA_OnlineQuery");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return onlineQueryService;
	}
	
	public void setOnlineQueryService(OnlineQueryService onlineQueryService)  {
		this.onlineQueryService = onlineQueryService;
	}
	
	BillService billService = null;
	public BillService getBillService() throws ApplicationException {
		if (billService != null)
			return billService;

		try {
			billService = (BillService) ServiceLocator.getInstance().getBean("ECA_Bill");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return billService;
	}
	
	public void setBillService(BillService billService)  {
		this.billService = billService;
	}
	
	OneTimeChargeService oneTimeChargeService = null;
	public OneTimeChargeService getOneTimeChargeService() throws ApplicationException {
		if (oneTimeChargeService != null)
			return oneTimeChargeService;

		try {
			oneTimeChargeService = (OneTimeChargeService) ServiceLocator.getInstance().getBean("ECA_OneTimeCharge");
		} catch (Exception e) {
			throw new ApplicationException(e.getMessage());
		}
		return oneTimeChargeService;
	}
	
	public void setOneTimeChargeService(OneTimeChargeService oneTimeChargeService)  {
		this.oneTimeChargeService = oneTimeChargeService;
	}
}
