package com.ralratra.geneva.j2ee.subscription;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.address.AddressPK;
import com.ralratra.geneva.j2ee.billingTariff.BillingTariffPK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionAttributeDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionServiceAddressData;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionServiceAddressDataJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.HistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionAttributeData;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionServiceAddressData;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionServiceAddressDataPair;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatus;
import com.ralratra.geneva.j2ee.subscription.r5_3.ModifyHistoriedSubscriptionStatusPair;
import com.ralratra.geneva.j2ee.subscription.r5_3.QuerySubscriptionAttributeResult;
import com.ralratra.geneva.j2ee.subscription.r5_3.SubscriptionSummaryJoin;
import com.ralratra.geneva.j2ee.subscription.r5_3.SubscriptionTypeAttributeData;
import com.ralratra.geneva.j2ee.subscriptionType.SubscriptionTypeAttrPK;
import com.ralratra.geneva.j2ee.subscriptionType.SubscriptionTypePK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's subscription service (bean ECA_Subscription) on the stand-in
 * billing tables: a subscription is a CUSTHASPRODUCT row with SUBSCRIPTION_BOO 'T', the products under it
 * have its sequence as SUBS_PRODUCT_SEQ; its history (account, contact, CPS, tax exemption) is its
 * CUSTPRODUCTDETAILS, its status history its CUSTPRODUCTSTATUS, its attributes its CUSTPRODUCTATTRDETAILS, its
 * price plan its CUSTPRODUCTTARIFFDETAILS and its service addresses its CUSTPRODUCTADDRESS.
 */
public class SubscriptionService extends JdbcDaoSupport {

    /**
     * Creates the subscription under the account's customer with the next product sequence: a product of the
     * subscription type with its details (account, contact, CPS), status, price plan and service address from
     * its start up to its end, if it has one.
     */
    public SubscriptionPK createSubscription_6(IntegratorContext_1 integratorContext, AccountPK accountPK,
            NewSubscriptionData_6 data, Object arg4, Object arg5, Object arg6)
            throws ApplicationException {
        JdbcTemplate jdbc = getJdbcTemplate();
        List<String> customers = jdbc.queryForList("select customer_ref from account where account_num = ?",
            String.class, accountPK.getAccountNum());
        if (customers.isEmpty()) {
            throw new NoSuchEntityException("Account " + accountPK.getAccountNum() + " does not exist");
        }
        String customerRef = customers.get(0);
        int seq = jdbc.queryForObject("select nvl(max(product_seq), 0) + 1 from custhasproduct where customer_ref = ?",
            Integer.class, customerRef);
        Date start = ProductInstanceService.day(data.getStartDtm());
        Date end = data.getEndDtmNbl() == Long.MIN_VALUE ? null : ProductInstanceService.day(data.getEndDtmNbl() - 1);
        jdbc.update("insert into custhasproduct (customer_ref, product_seq, product_id, subscription_boo)"
            + " values (?, ?, ?, 'T')", customerRef, seq, data.getSubscriptionTypePK().getSubscriptionTypeId());
        jdbc.update("insert into custproductdetails (customer_ref, product_seq, account_num, cust_product_contact_seq,"
            + " cps_id, start_dat, end_dat) values (?, ?, ?, ?, ?, ?, ?)", customerRef, seq, accountPK.getAccountNum(),
            data.getSubscriptionContactPK() == null ? null : data.getSubscriptionContactPK().getContactSeq(),
            ProductInstanceService.nbl(data.getCPSId()), start, end);
        ProductInstanceService.changeStatus(jdbc, customerRef, Arrays.asList(seq), Long.MIN_VALUE, 0,
            data.getStartDtm(), data.getSubscriptionStatus(), data.getStatusReasonTxt());
        if (data.getBillingTariffPK() != null) {
            jdbc.update("insert into custproducttariffdetails (customer_ref, product_seq, tariff_id, start_dat, end_dat)"
                + " values (?, ?, ?, ?, ?)", customerRef, seq, data.getBillingTariffPK().getBillingTariffId(), start, end);
        }
        if (data.getServiceAddressPK() != null) {
            jdbc.update("insert into custproductaddress (customer_ref, product_seq, address_seq, start_dat, end_dat,"
                + " ust_usedfortaxpurposes_boo) values (?, ?, ?, ?, ?, ?)", customerRef, seq,
                data.getServiceAddressPK().getAddressSeq(), start, end,
                ProductInstanceService.boo(data.getServiceAddressUsedForUSTBoo()));
        }
        return new SubscriptionPK(Integer.MIN_VALUE, customerRef, seq);
    }

    /** The subscription at the date: its details, type, price plan and whether it has a service address. */
    public QuerySubscriptionResult_9 querySubscription_9(IntegratorContext_1 integratorContext,
            SubscriptionDataJoin_7 subscriptionDataJoin, SubscriptionPK subscriptionPK, long effectiveDtm,
            int hintNbl) throws ApplicationException {
        List<HistoriedSubscriptionData_7> history = history(subscriptionPK, effectiveDtm, effectiveDtm);
        if (history.isEmpty()) {
            throw new NoSuchEntityException("Subscription " + subscriptionPK.getCustomerRef() + "/"
                + subscriptionPK.getSubscriptionSeq() + " has no details at " + ProductInstanceService.time(effectiveDtm));
        }
        SubscriptionData_7 data = new SubscriptionData_7();
        data.setHistoriedSubscriptionData(history.get(0));
        HistoriedSubscriptionTariffData tariff = new HistoriedSubscriptionTariffData();
        Date day = ProductInstanceService.day(effectiveDtm);
        for (Integer tariffId : getJdbcTemplate().queryForList("select tariff_id from custproducttariffdetails"
            + " where customer_ref = ? and product_seq = ? and start_dat <= ? and (end_dat is null or end_dat >= ?)",
            Integer.class, subscriptionPK.getCustomerRef(), subscriptionPK.getSubscriptionSeq(), day, day)) {
            tariff.setBillingTariffPK(new BillingTariffPK(tariffId));
        }
        data.setSubscriptionSummary(new SubscriptionSummary_6());
        data.getSubscriptionSummary().setSubscriptionTypePK(new SubscriptionTypePK(subscription(subscriptionPK)));
        data.getSubscriptionSummary().setHistoriedSubscriptionTariffData(tariff);
        QuerySubscriptionResult_9 result = new QuerySubscriptionResult_9();
        result.setSubscriptionData(data);
        result.setHasServiceAddress(queryHistoriedSubscriptionServiceAddresses_5_3(null, subscriptionPK,
            effectiveDtm).length > 0);
        return result;
    }

    public HistoriedSubscriptionData_7[] queryHistoriedSubscriptionData_6(
            IntegratorContext_1 integratorContext, SubscriptionPK subscriptionPK, long fromDtm, long toDtm,
            long arg5, HistoriedSubscriptionDataJoin_7 dataJoin, int hintNbl) throws ApplicationException {
        List<HistoriedSubscriptionData_7> history = history(subscriptionPK, fromDtm, toDtm);
        return history.toArray(new HistoriedSubscriptionData_7[history.size()]);
    }

    public HistoriedSubscriptionStatus[] querySubscriptionStatus_5_3(SubscriptionPK subscriptionPK,
            long fromDtm, long toDtm) throws ApplicationException {
        subscription(subscriptionPK);
        List<HistoriedSubscriptionStatus> statuses = new ArrayList<HistoriedSubscriptionStatus>();
        for (HistoriedSubscriptionStatus status : statuses(subscriptionPK.getCustomerRef(),
            subscriptionPK.getSubscriptionSeq())) {
            if ((status.getUpToDtmNbl() == Long.MIN_VALUE || status.getUpToDtmNbl() > fromDtm)
                && (toDtm == Long.MIN_VALUE || status.getStartDtm() <= toDtm)) {
                statuses.add(status);
            }
        }
        return statuses.toArray(new HistoriedSubscriptionStatus[statuses.size()]);
    }

    /** Per pair, moves or adds the subscription's status and, when asked, its products' (see ProductInstanceService). */
    public void modifyHistoriedSubscriptionStatus_6(IntegratorContext_1 integratorContext,
            SubscriptionPK subscriptionPK, ModifyHistoriedSubscriptionStatusPair[] statusPairs)
            throws ApplicationException {
        subscription(subscriptionPK);
        for (ModifyHistoriedSubscriptionStatusPair pair : statusPairs) {
            List<Integer> seqs = new ArrayList<Integer>();
            seqs.add(subscriptionPK.getSubscriptionSeq());
            if (pair.getApplyToSubscriptionHierarchyBoo()) {
                seqs.addAll(getJdbcTemplate().queryForList("select product_seq from custhasproduct where customer_ref = ?"
                    + " and subs_product_seq = ? and subscription_boo = 'F' order by product_seq", Integer.class,
                    subscriptionPK.getCustomerRef(), subscriptionPK.getSubscriptionSeq()));
            }
            ModifyHistoriedSubscriptionStatus oldStatus = pair.getOldModifyHistoriedSubscriptionStatus();
            ModifyHistoriedSubscriptionStatus newStatus = pair.getNewModifyHistoriedSubscriptionStatus();
            ProductInstanceService.changeStatus(getJdbcTemplate(), subscriptionPK.getCustomerRef(), seqs,
                oldStatus == null ? Long.MIN_VALUE : oldStatus.getStartDtm(),
                oldStatus == null ? 0 : oldStatus.getSubscriptionStatus(),
                newStatus == null ? Long.MIN_VALUE : newStatus.getStartDtm(),
                newStatus == null ? 0 : newStatus.getSubscriptionStatus(),
                newStatus == null ? null : newStatus.getStatusReasonTxt());
        }
    }

    public QuerySubscriptionAttributeResult querySubscriptionAttribute_6(
            IntegratorContext_1 integratorContext, HistoriedSubscriptionAttributeDataJoin dataJoin,
            SubscriptionPK subscriptionPK, long effectiveDtm, int hintNbl) throws ApplicationException {
        List<HistoriedSubscriptionAttributeData> attributes = new ArrayList<HistoriedSubscriptionAttributeData>();
        for (List<HistoriedSubscriptionAttributeData> attribute : attributes(subscriptionPK, effectiveDtm, effectiveDtm)) {
            attributes.addAll(attribute);
        }
        QuerySubscriptionAttributeResult result = new QuerySubscriptionAttributeResult();
        result.setHistoriedSubscriptionAttributeDataArray(
            attributes.toArray(new HistoriedSubscriptionAttributeData[attributes.size()]));
        return result;
    }

    public HistoriedSubscriptionAttributeData[][] queryHistoriedSubscriptionAttributes_5_3(
            HistoriedSubscriptionAttributeDataJoin dataJoin, SubscriptionPK subscriptionPK, Object arg3,
            long fromDat, long toDat, int hintNbl) throws ApplicationException {
        List<List<HistoriedSubscriptionAttributeData>> attributes = attributes(subscriptionPK, fromDat, toDat);
        HistoriedSubscriptionAttributeData[][] result = new HistoriedSubscriptionAttributeData[attributes.size()][];
        for (int i = 0; i < result.length; i++) {
            result[i] = attributes.get(i).toArray(new HistoriedSubscriptionAttributeData[attributes.get(i).size()]);
        }
        return result;
    }

    /**
     * Gives each attribute the new value from the new start (see ProductInstanceService.modifyAttribute): the row
     * holding the old value is changed when it starts then or later, else it ends the day before and a new row
     * follows; an attribute with no value (old value null) gets a new row.
     */
    public void modifyHistoriedSubscriptionAttributes_6(IntegratorContext_1 integratorContext,
            SubscriptionPK subscriptionPK, String[] oldValues,
            ModifyHistoriedSubscriptionAttributeData[] newAttrData) throws ApplicationException {
        int productId = subscription(subscriptionPK);
        for (int i = 0; i < newAttrData.length; i++) {
            ModifyHistoriedSubscriptionAttributeData attribute = newAttrData[i];
            ProductInstanceService.modifyAttribute(getJdbcTemplate(), subscriptionPK.getCustomerRef(),
                subscriptionPK.getSubscriptionSeq(), productId,
                attribute.getSubscriptionTypeAttrPK().getSubscriptionTypeAttrSubId(), oldValues[i],
                attribute.getStartDat(), attribute.getUpToDatNbl(), attribute.getAttributeValue());
        }
    }

    /** The subscription's service addresses (its CUSTPRODUCTADDRESS rows) on the day. */
    public HistoriedSubscriptionServiceAddressData[] queryHistoriedSubscriptionServiceAddresses_5_3(
            HistoriedSubscriptionServiceAddressDataJoin dataJoin, SubscriptionPK subscriptionPK,
            long effectiveDat) throws ApplicationException {
        subscription(subscriptionPK);
        Date day = ProductInstanceService.day(effectiveDat);
        List<HistoriedSubscriptionServiceAddressData> addresses = new ArrayList<HistoriedSubscriptionServiceAddressData>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select address_seq, ust_usedfortaxpurposes_boo"
            + " from custproductaddress where customer_ref = ? and product_seq = ? and start_dat <= ? and (end_dat is null"
            + " or end_dat >= ?) order by start_dat", subscriptionPK.getCustomerRef(), subscriptionPK.getSubscriptionSeq(),
            day, day)) {
            HistoriedSubscriptionServiceAddressData address = new HistoriedSubscriptionServiceAddressData();
            address.setAddressPK(new AddressPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(),
                number(row.get("ADDRESS_SEQ"))));
            address.setUSTUsedForTaxPurposesBoo(ProductInstanceService.boo(row.get("UST_USEDFORTAXPURPOSES_BOO")));
            addresses.add(address);
        }
        return addresses.toArray(new HistoriedSubscriptionServiceAddressData[addresses.size()]);
    }

    /** Per pair, adds the new service address period (from its start day to its end day) to the subscription. */
    public void modifyHistoriedSubscriptionServiceAddress_6(IntegratorContext_1 integratorContext,
            SubscriptionPK subscriptionPK, ModifyHistoriedSubscriptionServiceAddressDataPair[] addressPairs)
            throws ApplicationException {
        subscription(subscriptionPK);
        for (ModifyHistoriedSubscriptionServiceAddressDataPair pair : addressPairs) {
            ModifyHistoriedSubscriptionServiceAddressData address = pair.getNewData();
            getJdbcTemplate().update("insert into custproductaddress (customer_ref, product_seq, address_seq, start_dat,"
                + " end_dat, ust_usedfortaxpurposes_boo) values (?, ?, ?, ?, ?, ?)", subscriptionPK.getCustomerRef(),
                subscriptionPK.getSubscriptionSeq(), address.getAddressPK().getAddressSeq(),
                ProductInstanceService.day(address.getStartDat()), ProductInstanceService.day(address.getEndDatNbl()),
                ProductInstanceService.boo(address.getUSTUsedForTaxPurposesBoo()));
        }
    }

    /** The subscriptions whose details at the date are on the account, each with its status then. */
    public FindSubscriptionsResult_7 queryAccountSubscriptions_7(IntegratorContext_1 integratorContext,
            Object arg2, SubscriptionSummaryJoin summaryJoin, int maxRows, AccountPK accountPK,
            long effectiveDtm, boolean flag7Boo, Object arg8, Object arg9, int hintNbl, boolean flag11Boo)
            throws ApplicationException {
        Date day = ProductInstanceService.day(effectiveDtm);
        List<SubscriptionSummary> summaries = new ArrayList<SubscriptionSummary>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select distinct h.customer_ref, h.product_seq"
            + " from custhasproduct h, custproductdetails d where h.subscription_boo = 'T' and d.customer_ref ="
            + " h.customer_ref and d.product_seq = h.product_seq and d.account_num = ? and (d.start_dat is null"
            + " or d.start_dat <= ?) and (d.end_dat is null or d.end_dat >= ?) order by h.customer_ref, h.product_seq",
            accountPK.getAccountNum(), day, day)) {
            if (summaries.size() == maxRows) {
                break;
            }
            SubscriptionSummary summary = new SubscriptionSummary();
            summary.setSubscriptionPK(new SubscriptionPK(Integer.MIN_VALUE, (String) row.get("CUSTOMER_REF"),
                ((Number) row.get("PRODUCT_SEQ")).intValue()));
            List<HistoriedSubscriptionStatus> statuses = statuses(summary.getSubscriptionPK().getCustomerRef(),
                summary.getSubscriptionPK().getSubscriptionSeq());
            int at = statuses.isEmpty() ? -1 : 0;
            for (int i = 0; i < statuses.size(); i++) {
                at = statuses.get(i).getStartDtm() <= effectiveDtm ? i : at;
            }
            if (at >= 0) {
                summary.setHistoriedSubscriptionStatus(statuses.get(at));
            }
            summaries.add(summary);
        }
        FindSubscriptionsResult_7 result = new FindSubscriptionsResult_7();
        result.setSubscriptionSummaryArray(summaries.toArray(new SubscriptionSummary[summaries.size()]));
        return result;
    }

    /** The subscription's product id; refuses a product instance that is not a subscription. */
    private int subscription(SubscriptionPK subscriptionPK) throws ApplicationException {
        List<Integer> ids = getJdbcTemplate().queryForList("select product_id from custhasproduct where customer_ref = ?"
            + " and product_seq = ? and subscription_boo = 'T'", Integer.class, subscriptionPK.getCustomerRef(),
            subscriptionPK.getSubscriptionSeq());
        if (ids.isEmpty()) {
            throw new NoSuchEntityException("Subscription " + subscriptionPK.getCustomerRef() + "/"
                + subscriptionPK.getSubscriptionSeq() + " does not exist");
        }
        return ids.get(0);
    }

    /** The subscription's details (CUSTPRODUCTDETAILS) in effect between the dates, with their accounts. */
    private List<HistoriedSubscriptionData_7> history(SubscriptionPK subscriptionPK, long fromDtm, long toDtm)
            throws ApplicationException {
        subscription(subscriptionPK);
        List<HistoriedSubscriptionData_7> history = new ArrayList<HistoriedSubscriptionData_7>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select d.*, a.invoicing_co_id, a.domain_id"
            + " from custproductdetails d left join account a on a.account_num = d.account_num where d.customer_ref = ?"
            + " and d.product_seq = ? and (d.start_dat is null or d.start_dat <= ?) and (d.end_dat is null"
            + " or d.end_dat >= ?) order by d.start_dat", subscriptionPK.getCustomerRef(),
            subscriptionPK.getSubscriptionSeq(), ProductInstanceService.day(toDtm), ProductInstanceService.day(fromDtm))) {
            HistoriedSubscriptionData_7 data = new HistoriedSubscriptionData_7();
            data.setAccountPK(new AccountPK(Integer.MIN_VALUE, (String) row.get("ACCOUNT_NUM")));
            data.setAccountData(new SubscriptionAccountData());
            data.getAccountData().setInvoicingCoId(number(row.get("INVOICING_CO_ID")));
            data.getAccountData().setDomainId(number(row.get("DOMAIN_ID")));
            if (row.get("CUST_PRODUCT_CONTACT_SEQ") != null) {
                data.setSubscriptionContactPK(new ContactPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(),
                    number(row.get("CUST_PRODUCT_CONTACT_SEQ"))));
            }
            data.setCPSId(number(row.get("CPS_ID")));
            data.setTaxExemptRef((String) row.get("TAX_EXEMPT_REF"));
            data.setTaxExemptTxt((String) row.get("TAX_EXEMPT_TXT"));
            data.setHistoriedSubscriptionSummary(new HistoriedSubscriptionSummary());
            data.setStartDat(ProductInstanceService.millis(row.get("START_DAT")));
            if (row.get("END_DAT") != null) {
                data.setUpToDatNbl(dayAfter(row.get("END_DAT")));
            }
            history.add(data);
        }
        return history;
    }

    /** The subscription's attributes (its product's, named by PRODUCTATTRIBUTE) between the dates, one list each. */
    private List<List<HistoriedSubscriptionAttributeData>> attributes(SubscriptionPK subscriptionPK, long fromDat,
            long toDat) throws ApplicationException {
        subscription(subscriptionPK);
        List<List<HistoriedSubscriptionAttributeData>> attributes = new ArrayList<List<HistoriedSubscriptionAttributeData>>();
        int subId = Integer.MIN_VALUE;
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select d.*, a.attribute_bill_name"
            + " from custproductattrdetails d, productattribute a where d.customer_ref = ? and d.product_seq = ?"
            + " and a.product_id = d.product_id and a.product_attribute_subid = d.product_attribute_subid"
            + " and (? is null or d.start_dat <= ?) and (d.end_dat is null or ? is null or d.end_dat >= ?)"
            + " order by d.product_attribute_subid, d.start_dat", subscriptionPK.getCustomerRef(),
            subscriptionPK.getSubscriptionSeq(), ProductInstanceService.day(toDat), ProductInstanceService.day(toDat),
            ProductInstanceService.day(fromDat), ProductInstanceService.day(fromDat))) {
            SubscriptionTypeAttrPK attrPK = new SubscriptionTypeAttrPK(number(row.get("PRODUCT_ID")),
                number(row.get("PRODUCT_ATTRIBUTE_SUBID")));
            HistoriedSubscriptionAttributeData data = new HistoriedSubscriptionAttributeData();
            data.setSubscriptionTypeAttrPK(attrPK);
            data.setSubscriptionTypeAttributeData(new SubscriptionTypeAttributeData());
            data.getSubscriptionTypeAttributeData().setSubscriptionTypeAttrPK(attrPK);
            data.getSubscriptionTypeAttributeData().setAttributeBillName((String) row.get("ATTRIBUTE_BILL_NAME"));
            data.setAttributeValue((String) row.get("ATTRIBUTE_VALUE"));
            data.setStartDat(ProductInstanceService.millis(row.get("START_DAT")));
            if (row.get("END_DAT") != null) {
                data.setUpToDatNbl(dayAfter(row.get("END_DAT")));
            }
            if (attrPK.getSubscriptionTypeAttrSubId() != subId) {
                attributes.add(new ArrayList<HistoriedSubscriptionAttributeData>());
                subId = attrPK.getSubscriptionTypeAttrSubId();
            }
            attributes.get(attributes.size() - 1).add(data);
        }
        return attributes;
    }

    /** The subscription's status history (CUSTPRODUCTSTATUS), each status up to the next one's start. */
    private List<HistoriedSubscriptionStatus> statuses(String customerRef, int subscriptionSeq) {
        List<HistoriedSubscriptionStatus> statuses = new ArrayList<HistoriedSubscriptionStatus>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select * from custproductstatus"
            + " where customer_ref = ? and product_seq = ? order by effective_dtm", customerRef, subscriptionSeq)) {
            HistoriedSubscriptionStatus status = new HistoriedSubscriptionStatus();
            status.setSubscriptionStatus(ProductInstanceService.statusNumber((String) row.get("PRODUCT_STATUS")));
            status.setStartDtm(ProductInstanceService.millis(row.get("EFFECTIVE_DTM")));
            status.setStatusReasonTxt((String) row.get("STATUS_REASON_TXT"));
            if (!statuses.isEmpty()) {
                statuses.get(statuses.size() - 1).setUpToDtmNbl(status.getStartDtm());
            }
            statuses.add(status);
        }
        return statuses;
    }

    /** The start of the day after the date: the end of a history row that ends on it. */
    private static long dayAfter(Object date) {
        return Timestamp.valueOf(((Timestamp) date).toLocalDateTime().toLocalDate().plusDays(1).atStartOfDay()).getTime();
    }

    private static int number(Object value) {
        return value == null ? Integer.MIN_VALUE : ((Number) value).intValue();
    }
}
