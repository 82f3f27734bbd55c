/*
 * Runs each operation as SQL through the JdbcTemplate inherited from Spring's JdbcDaoSupport, so a
 * data source must be set before any call. Methods that take a product instance key first check
 * its CUSTHASPRODUCT row through requireProduct and throw NoSuchEntityException when it is absent;
 * creation checks the subscription row instead. Every status write goes through changeStatus,
 * which edits the CUSTPRODUCTSTATUS history and calls endAtTermination whenever a TX row is added
 * or removed, so that dated rows end or reopen with it. Readers pick the row in effect with
 * atDate. The static helpers map Long.MIN_VALUE and Integer.MIN_VALUE to SQL null, and convert
 * dates and 'T'/'F' flags.
 */
package com.ralratra.geneva.j2ee.productInstance;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.address.AddressPK;
import com.ralratra.geneva.j2ee.address.AddressService;
import com.ralratra.geneva.j2ee.billingTariff.BillingTariffPK;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.contract.ContractPK;
import com.ralratra.geneva.j2ee.contract.ContractService;
import com.ralratra.geneva.j2ee.contract.r5_1.NewContractData;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.eventSource.EventSourceService;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.product.ProductAttrPK;
import com.ralratra.geneva.j2ee.product.ProductPK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceStatus;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductServiceAddress;
import com.ralratra.geneva.j2ee.productInstance.r5_1.ModifyHistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAttrData;
import com.ralratra.geneva.j2ee.productInstance.r5_1.ReadProductServiceAddressResult;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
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
 * Stand-in for the billing platform's product instance service (bean ECA_ProductInstance) on the
 * stand-in billing tables: a product instance is a CUSTHASPRODUCT row (under the subscription whose
 * sequence is its SUBS_PRODUCT_SEQ) with its CUSTPRODUCTDETAILS (account, contact, CPS, tax exemption,
 * contract), CUSTPRODUCTSTATUS history (status numbers 0 to 3 being the codes OK, PE, SU and TX),
 * CUSTPRODUCTTARIFFDETAILS, CUSTPRODUCTATTRDETAILS, CUSTPRODUCTEVENTTYPES, CUSTEVENTSOURCE and
 * CUSTPRODUCTADDRESS rows; its contract is a CUSTOMERCONTRACT row.
 */
public class ProductInstanceService extends JdbcDaoSupport {

    /**
     * Creates the instance with the next product sequence of the customer from its start date. Without an
     * account it takes its parent's (else its subscription's); a new contract without a reference is
     * referenced by its key, "customerRef/contractSeq"; a service address is its address from its start.
     */
    public ProductInstancePK createProductInstance_8(IntegratorContext_1 integratorContext,
            AccountPK accountPK, SubscriptionPK subscriptionPK,
            NewProductInstanceData_8 data) throws ApplicationException {
        String customerRef = subscriptionPK.getCustomerRef();
        JdbcTemplate jdbc = getJdbcTemplate();
        if (jdbc.queryForObject("select count(*) from custhasproduct where customer_ref = ? and product_seq = ?"
            + " and subscription_boo = 'T'", Integer.class, customerRef, subscriptionPK.getSubscriptionSeq()) == 0) {
            throw new NoSuchEntityException("Subscription " + customerRef + "/" + subscriptionPK.getSubscriptionSeq()
                + " does not exist");
        }
        int productSeq = jdbc.queryForObject("select nvl(max(product_seq), 0) + 1 from custhasproduct"
            + " where customer_ref = ?", Integer.class, customerRef);
        int productId = data.getProductPK().getProductId();
        long start = data.getStartDtm();
        ProductInstancePK parent = data.getParentProductInstancePK();
        jdbc.update("insert into custhasproduct (customer_ref, product_seq, product_id, parent_product_seq,"
            + " subs_product_seq, subscription_boo) values (?, ?, ?, ?, ?, 'F')", customerRef, productSeq, productId,
            parent == null ? null : parent.getProductSeq(), subscriptionPK.getSubscriptionSeq());
        String accountNum = accountPK != null ? accountPK.getAccountNum() : jdbc.queryForObject("select max(account_num)"
            + " from custproductdetails where customer_ref = ? and product_seq = ?", String.class, customerRef,
            parent != null ? parent.getProductSeq() : subscriptionPK.getSubscriptionSeq());
        Integer contractSeq = null;
        NewContractData contract = data.getNewContractData();
        if (contract != null) {
            contractSeq = jdbc.queryForObject("select nvl(max(contract_seq), 0) + 1 from customercontract"
                + " where customer_ref = ?", Integer.class, customerRef);
            jdbc.update("insert into customercontract (customer_ref, contract_seq, contract_type_id, start_dat, end_dat,"
                + " contract_term, contract_term_units, contract_ref, contract_name, customer_order_ref,"
                + " supplier_order_ref, sales_person, contract_notes_txt) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                customerRef, contractSeq, nbl(contract.getContractTypeId()), day(contract.getStartDat()),
                day(contract.getEndDat()), nbl(contract.getContractTerm()), termUnits(contract.getContractTermUnits()),
                contract.getContractRef() != null ? contract.getContractRef() : customerRef + "/" + contractSeq,
                contract.getContractName(), contract.getCustomerOrderRef(), contract.getSupplierOrderRef(),
                contract.getSalesPerson(), contract.getContractNotesTxt());
        }
        jdbc.update("insert into custproductdetails (customer_ref, product_seq, account_num, contract_seq,"
            + " cust_product_contact_seq, cps_id, tax_exempt_ref, tax_exempt_txt, start_dat, end_dat)"
            + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", customerRef, productSeq, accountNum, contractSeq,
            data.getProductInstanceContactPK() == null ? null : data.getProductInstanceContactPK().getContactSeq(),
            nbl(data.getContractedPointOfSupplyId()), data.getTaxExemptRef(), data.getTaxExemptText(), day(start),
            day(data.getEndDtmNbl()));
        changeStatus(jdbc, customerRef, Arrays.asList(productSeq), Long.MIN_VALUE, 0, start, data.getProductStatus(),
            data.getStatusReasonTxt());
        jdbc.update("insert into custproducttariffdetails (customer_ref, product_seq, tariff_id, start_dat, end_dat)"
            + " values (?, ?, ?, ?, ?)", customerRef, productSeq, data.getBillingTariffPK().getBillingTariffId(),
            day(start), day(data.getEndDtmNbl()));
        if (data.getServiceAddressData() != null) {
            jdbc.update("insert into custproductaddress (customer_ref, product_seq, address_seq, start_dat, end_dat,"
                + " ust_usedfortaxpurposes_boo) values (?, ?, ?, ?, ?, ?)", customerRef, productSeq,
                data.getServiceAddressData().getProductServiceAddressPK().getAddressSeq(), day(start),
                day(data.getEndDtmNbl()), boo(data.getServiceAddressData().getUSTUsedForTaxPurposesBoo()));
        }
        for (NewProductInstanceAttrData attr : data.getNewProductInstanceAttrs() == null
            ? new NewProductInstanceAttrData[0] : data.getNewProductInstanceAttrs()) {
            jdbc.update("insert into custproductattrdetails (customer_ref, product_seq, product_id,"
                + " product_attribute_subid, attribute_value, start_dat) values (?, ?, ?, ?, ?, ?)", customerRef,
                productSeq, productId, attr.getProductAttrPK().getProductAttrSubId(), attr.getAttributeValue(),
                day(attr.getStartDat()));
        }
        for (NewProductInstanceEventTypeData_6 type : data.getNewEventTypes() == null
            ? new NewProductInstanceEventTypeData_6[0] : data.getNewEventTypes()) {
            jdbc.update("insert into custproducteventtypes (customer_ref, product_seq, event_type_id, start_dat,"
                + " end_dat, default_rating_tariff_id, itemisation_mny, itemisation_order_id) values (?, ?, ?, ?, ?, ?, ?, ?)",
                customerRef, productSeq, type.getEventTypeId(), day(type.getStartDat()), day(type.getEndDatNbl()),
                type.getDefaultRatingTariffPK() == null ? null : type.getDefaultRatingTariffPK().getRatingTariffId(),
                nbl(type.getItemisationMnyNbl()), nbl(type.getItemisationOrderIdNbl()));
        }
        ProductInstancePK productInstancePK = new ProductInstancePK(Integer.MIN_VALUE, customerRef, productSeq);
        for (ModifyEventSourceData_6 source : data.getNewEventSources() == null
            ? new ModifyEventSourceData_6[0] : data.getNewEventSources()) {
            EventSourceService.insert(jdbc, productInstancePK, source);
        }
        return productInstancePK;
    }

    public void addProductInstanceAddress_6(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, NewProductInstanceAddressData addressData)
            throws ApplicationException {
        product(productInstancePK);
        getJdbcTemplate().update("insert into custproductaddress (customer_ref, product_seq, address_seq, start_dat,"
            + " end_dat, ust_usedfortaxpurposes_boo) values (?, ?, ?, ?, ?, ?)", productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq(), addressData.getAddressPK().getAddressSeq(), day(addressData.getStartDat()),
            day(addressData.getEndDatNbl()), addressData.getUSTUsedForTaxPurposesBoo() == null ? null
                : addressData.getUSTUsedForTaxPurposesBoo().booleanValue() ? "T" : "F");
    }

    /** Gives the instance's details in effect from the date on the new account, contact, CPS, tax data and contract. */
    public void modifyHistoriedProductInstance_4(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, long effectiveDat,
            ModifyHistoriedProductInstanceData_3 oldData, ModifyHistoriedProductInstanceData_3 newData)
            throws ApplicationException {
        ContractPK contract = newData.getContractPK();
        int rows = getJdbcTemplate().update("update custproductdetails set account_num = ?, cust_product_contact_seq = ?,"
            + " cps_id = ?, tax_exempt_ref = ?, tax_exempt_txt = ?, contract_seq = ? where customer_ref = ?"
            + " and product_seq = ? and (end_dat is null or end_dat >= ?)",
            newData.getAccountPK() == null ? null : newData.getAccountPK().getAccountNum(),
            newData.getProductInstanceContactPK() == null ? null : newData.getProductInstanceContactPK().getContactSeq(),
            nbl(newData.getCPSId()), newData.getTaxExemptRef(), newData.getTaxExemptTxt(),
            contract == null ? null : contract.getContractSeq(), productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq(), day(effectiveDat));
        if (rows == 0) {
            throw new NoSuchEntityException("Product instance " + productInstancePK.getCustomerRef() + "/"
                + productInstancePK.getProductSeq() + " has no details from " + day(effectiveDat));
        }
    }

    /** Per pair, moves or adds the status of the instance and, when asked, of the products under it. */
    public void modifyHistoriedProductInstanceStatus_7(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, ModifyHistoriedProductInstanceStatusPair_6[] statusPairs,
            boolean flagBoo) throws ApplicationException {
        product(productInstancePK);
        for (ModifyHistoriedProductInstanceStatusPair_6 pair : statusPairs) {
            List<Integer> seqs = new ArrayList<Integer>();
            seqs.add(productInstancePK.getProductSeq());
            for (int i = 0; pair.getApplyToProductHierarchyBoo() && i < seqs.size(); i++) {
                seqs.addAll(getJdbcTemplate().queryForList("select product_seq from custhasproduct where customer_ref = ?"
                    + " and parent_product_seq = ?", Integer.class, productInstancePK.getCustomerRef(), seqs.get(i)));
            }
            ModifyHistoriedProductInstanceStatus_6 oldStatus = pair.getOldModifyHistoriedProductInstanceStatus();
            ModifyHistoriedProductInstanceStatus_6 newStatus = pair.getNewModifyHistoriedProductInstanceStatus();
            changeStatus(getJdbcTemplate(), productInstancePK.getCustomerRef(), seqs,
                oldStatus == null ? Long.MIN_VALUE : oldStatus.getStartDtm(),
                oldStatus == null ? 0 : oldStatus.getProductStatus(),
                newStatus == null ? Long.MIN_VALUE : newStatus.getStartDtm(),
                newStatus == null ? 0 : newStatus.getProductStatus(),
                newStatus == null ? null : newStatus.getStatusReasonTxt());
        }
    }

    /** Gives each attribute its new value (see modifyAttribute; an end is the day after the value's last day). */
    public void modifyProductInstanceAttr_6(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, String[] oldValues,
            ModifyHistoriedProductInstanceAttrData[] newAttrData) throws ApplicationException {
        product(productInstancePK);
        int productId = getJdbcTemplate().queryForObject("select product_id from custhasproduct where customer_ref = ?"
            + " and product_seq = ?", Integer.class, productInstancePK.getCustomerRef(), productInstancePK.getProductSeq());
        for (int i = 0; i < newAttrData.length; i++) {
            modifyAttribute(getJdbcTemplate(), productInstancePK.getCustomerRef(), productInstancePK.getProductSeq(),
                productId, newAttrData[i].getProductAttrPK().getProductAttrSubId(), oldValues[i],
                newAttrData[i].getStartDat(), newAttrData[i].getEndDatNbl(), newAttrData[i].getAttributeValue());
        }
    }

    /** Only SubscriptionServiceDao.changeEventSourcesOld calls this, and nothing calls that method. */
    public FindProductInstancesResult_6 findProductInstancesByEventSource_6(
            ProductInstanceDataJoin_6 productInstanceDataJoin, Object arg2, int maxRows,
            CustomerPK customerPK, Object arg5, boolean flag6Boo, long effectiveDtm, boolean flag8Boo,
            String eventSource, boolean flag10Boo, int hintNbl) throws ApplicationException {
        throw new UnsupportedOperationException("ProductInstanceService.findProductInstancesByEventSource_6: no operation of the project calls it");
    }

    /**
     * The products under the subscription (see querySubscriptionProductInstances_7) whose status at the date is
     * one of the given ones (any, for none), each with its details (account, contact, CPS, tax data, contract)
     * at the date: the last that started by then, else the first.
     */
    public FindProductInstancesResult_6 querySubscriptionProductInstances_6(
            ProductInstanceDataJoin_6 productInstanceDataJoin, Object arg2, int maxRows,
            SubscriptionPK subscriptionPK, boolean flag5Boo, long effectiveDtm, int[] productStatuses,
            Boolean flag8Boo, int hintNbl) throws ApplicationException {
        JdbcTemplate jdbc = getJdbcTemplate();
        String customerRef = subscriptionPK.getCustomerRef();
        List<ProductInstancesDataElement_6> elements = new ArrayList<ProductInstancesDataElement_6>();
        for (ProductInstanceSummaryElement_8 product : querySubscriptionProductInstances_7(null, null, null,
            Integer.MAX_VALUE, subscriptionPK, false, effectiveDtm, null, null, hintNbl).getSummarySet()) {
            ProductInstanceSummary summary = product.getProductInstanceSummary();
            int status = summary.getHistoriedProductInstanceStatus() == null ? Integer.MIN_VALUE
                : summary.getHistoriedProductInstanceStatus().getProductStatus();
            boolean wanted = productStatuses == null;
            for (int i = 0; !wanted && i < productStatuses.length; i++) {
                wanted = productStatuses[i] == status;
            }
            if (elements.size() == maxRows) {
                break;
            } else if (!wanted) {
                continue;
            }
            ProductInstanceData_6 data = new ProductInstanceData_6();
            data.setProductInstanceSummary(summary);
            data.setHistoriedProductInstanceSummary(new HistoriedProductInstanceSummary_6());
            data.setSubscriptionPK(subscriptionPK);
            List<Map<String, Object>> details = jdbc.queryForList("select * from custproductdetails where customer_ref = ?"
                + " and product_seq = ? order by start_dat", customerRef, summary.getProductInstancePK().getProductSeq());
            int at = atDate(details, "START_DAT", effectiveDtm);
            if (at >= 0) {
                Map<String, Object> row = details.get(at);
                HistoriedProductInstanceData_6 historied = new HistoriedProductInstanceData_6();
                historied.setAccountPK(new AccountPK(Integer.MIN_VALUE, (String) row.get("ACCOUNT_NUM")));
                if (row.get("CUST_PRODUCT_CONTACT_SEQ") != null) {
                    historied.setProductInstanceContactPK(new ContactPK(Integer.MIN_VALUE, customerRef,
                        intNbl(row.get("CUST_PRODUCT_CONTACT_SEQ"))));
                }
                historied.setCPSId(intNbl(row.get("CPS_ID")));
                historied.setTaxExemptRef((String) row.get("TAX_EXEMPT_REF"));
                historied.setTaxExemptTxt((String) row.get("TAX_EXEMPT_TXT"));
                if (row.get("CONTRACT_SEQ") != null) {
                    historied.setContractPK(new ContractPK(customerRef, intNbl(row.get("CONTRACT_SEQ"))));
                    for (Map<String, Object> contract : jdbc.queryForList("select * from customercontract"
                        + " where customer_ref = ? and contract_seq = ?", customerRef, row.get("CONTRACT_SEQ"))) {
                        historied.setContractData(ContractService.contract(contract));
                    }
                }
                data.setHistoriedProductInstanceData(historied);
            }
            ProductInstancesDataElement_6 element = new ProductInstancesDataElement_6();
            element.setProductInstanceData(data);
            elements.add(element);
        }
        FindProductInstancesResult_6 result = new FindProductInstancesResult_6();
        result.setDataSet(elements.toArray(new ProductInstancesDataElement_6[elements.size()]));
        return result;
    }

    /**
     * The products under the subscription, each with its status and tariff at the date: the last that
     * started by then, else the first (a product not started yet).
     */
    public FindProductInstancesResult_8 querySubscriptionProductInstances_7(
            IntegratorContext_1 integratorContext, Object arg2, ProductInstanceSummaryJoin_8 summaryJoin,
            int maxRows, SubscriptionPK subscriptionPK, boolean flag6Boo, long effectiveDtm, Object arg8,
            Object arg9, int hintNbl) throws ApplicationException {
        JdbcTemplate jdbc = getJdbcTemplate();
        String customerRef = subscriptionPK.getCustomerRef();
        List<ProductInstanceSummaryElement_8> elements = new ArrayList<ProductInstanceSummaryElement_8>();
        for (Map<String, Object> product : jdbc.queryForList("select product_seq, product_id, parent_product_seq"
            + " from custhasproduct where customer_ref = ? and subs_product_seq = ? and subscription_boo = 'F'"
            + " order by product_seq", customerRef, subscriptionPK.getSubscriptionSeq())) {
            int productSeq = ((Number) product.get("PRODUCT_SEQ")).intValue();
            ProductInstanceSummary summary = new ProductInstanceSummary();
            summary.setProductInstancePK(new ProductInstancePK(Integer.MIN_VALUE, customerRef, productSeq));
            if (product.get("PARENT_PRODUCT_SEQ") != null) {
                summary.setParentProductInstancePK(new ProductInstancePK(Integer.MIN_VALUE, customerRef,
                    ((Number) product.get("PARENT_PRODUCT_SEQ")).intValue()));
            }
            summary.setProductPK(new ProductPK(((Number) product.get("PRODUCT_ID")).intValue()));
            List<Map<String, Object>> statuses = jdbc.queryForList("select product_status, effective_dtm"
                + " from custproductstatus where customer_ref = ? and product_seq = ? order by effective_dtm",
                customerRef, productSeq);
            int at = atDate(statuses, "EFFECTIVE_DTM", effectiveDtm);
            if (at >= 0) {
                HistoriedProductInstanceStatus status = new HistoriedProductInstanceStatus();
                status.setProductStatus(statusNumber((String) statuses.get(at).get("PRODUCT_STATUS")));
                status.setStartDtm(millis(statuses.get(at).get("EFFECTIVE_DTM")));
                if (at + 1 < statuses.size()) {
                    status.setEndDtmNbl(millis(statuses.get(at + 1).get("EFFECTIVE_DTM")));
                }
                summary.setHistoriedProductInstanceStatus(status);
            }
            List<Map<String, Object>> tariffs = jdbc.queryForList("select tariff_id, start_dat, end_dat"
                + " from custproducttariffdetails where customer_ref = ? and product_seq = ? order by start_dat",
                customerRef, productSeq);
            at = atDate(tariffs, "START_DAT", effectiveDtm);
            if (at >= 0) {
                int tariffId = ((Number) tariffs.get(at).get("TARIFF_ID")).intValue();
                HistoriedProductInstanceTariffData tariff = new HistoriedProductInstanceTariffData();
                tariff.setBillingTariffPK(new BillingTariffPK(tariffId));
                tariff.setStartDat(millis(tariffs.get(at).get("START_DAT")));
                tariff.setEndDatNbl(millis(tariffs.get(at).get("END_DAT")));
                BillingTariffData billingTariff = new BillingTariffData();
                for (Map<String, Object> row : jdbc.queryForList("select tariff_name, product_family_id from tariff"
                    + " where tariff_id = ? order by catalogue_change_id", tariffId)) {
                    billingTariff.setTariffName((String) row.get("TARIFF_NAME"));
                    billingTariff.setProductFamilyId(row.get("PRODUCT_FAMILY_ID") == null ? Integer.MIN_VALUE
                        : ((Number) row.get("PRODUCT_FAMILY_ID")).intValue());
                }
                tariff.setBillingTariffData(billingTariff);
                summary.setHistoriedProductInstanceTariffData(tariff);
            }
            ProductInstanceSummaryElement_8 element = new ProductInstanceSummaryElement_8();
            element.setProductInstanceSummary(summary);
            elements.add(element);
            if (elements.size() == maxRows) {
                break;
            }
        }
        FindProductInstancesResult_8 result = new FindProductInstancesResult_8();
        result.setSummarySet(elements.toArray(new ProductInstanceSummaryElement_8[elements.size()]));
        return result;
    }

    /** The instance's product; the stand-in gives no other data of it. */
    public QueryProductInstanceResult_10 queryProductInstance_10(IntegratorContext_1 integratorContext,
            ProductInstanceDataJoin_9 productInstanceDataJoin, ProductInstancePK productInstancePK,
            long effectiveDtm, int hintNbl) throws ApplicationException {
        product(productInstancePK);
        ProductData_6 product = new ProductData_6();
        product.setProductId(getJdbcTemplate().queryForObject("select product_id from custhasproduct"
            + " where customer_ref = ? and product_seq = ?", Integer.class, productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq()));
        QueryProductInstanceResult_10 result = new QueryProductInstanceResult_10();
        result.setProductInstanceData(new ProductInstanceData_9());
        result.getProductInstanceData().setProductData(product);
        return result;
    }

    public HistoriedProductInstanceData_9[] queryHistoriedProductInstance_3(
            IntegratorContext_1 integratorContext, ProductInstancePK productInstancePK, long fromDtm,
            long toDtm, long arg5, int hintNbl, HistoriedProductInstanceDataJoin_9 dataJoin)
            throws ApplicationException {
        product(productInstancePK);
        List<HistoriedProductInstanceData_9> result = new ArrayList<HistoriedProductInstanceData_9>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select contract_seq from custproductdetails"
            + " where customer_ref = ? and product_seq = ? and (start_dat is null or start_dat <= ?)"
            + " and (end_dat is null or end_dat >= ?) order by start_dat", productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq(), day(toDtm), day(fromDtm))) {
            HistoriedProductInstanceData_9 data = new HistoriedProductInstanceData_9();
            if (row.get("CONTRACT_SEQ") != null) {
                data.setContractPK(new ContractPK(productInstancePK.getCustomerRef(),
                    ((Number) row.get("CONTRACT_SEQ")).intValue()));
            }
            result.add(data);
        }
        return result.toArray(new HistoriedProductInstanceData_9[result.size()]);
    }

    /**
     * The instance's attribute values (CUSTPRODUCTATTRDETAILS) held between the dates (Long.MIN_VALUE: no bound),
     * one array per attribute; a value's end is its last day.
     */
    public HistoriedProductInstanceAttrData[][] queryHistoriedProductInstanceAttr_6(
            IntegratorContext_1 integratorContext, ProductInstancePK productInstancePK, Object arg3,
            long fromDtm, long toDtm) throws ApplicationException {
        product(productInstancePK);
        List<List<HistoriedProductInstanceAttrData>> attributes = new ArrayList<List<HistoriedProductInstanceAttrData>>();
        int subId = Integer.MIN_VALUE;
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select * from custproductattrdetails"
            + " where customer_ref = ? and product_seq = ? and (? is null or start_dat <= ?) and (end_dat is null"
            + " or ? is null or end_dat >= ?) order by product_attribute_subid, start_dat",
            productInstancePK.getCustomerRef(), productInstancePK.getProductSeq(), day(toDtm), day(toDtm),
            day(fromDtm), day(fromDtm))) {
            HistoriedProductInstanceAttrData data = new HistoriedProductInstanceAttrData();
            data.setProductAttrPK(new ProductAttrPK(intNbl(row.get("PRODUCT_ID")),
                intNbl(row.get("PRODUCT_ATTRIBUTE_SUBID"))));
            data.setStartDat(millis(row.get("START_DAT")));
            data.setEndDatNbl(millis(row.get("END_DAT")));
            data.setAttributeValue((String) row.get("ATTRIBUTE_VALUE"));
            if (data.getProductAttrPK().getProductAttrSubId() != subId) {
                attributes.add(new ArrayList<HistoriedProductInstanceAttrData>());
                subId = data.getProductAttrPK().getProductAttrSubId();
            }
            attributes.get(attributes.size() - 1).add(data);
        }
        HistoriedProductInstanceAttrData[][] result = new HistoriedProductInstanceAttrData[attributes.size()][];
        for (int i = 0; i < result.length; i++) {
            result[i] = attributes.get(i).toArray(new HistoriedProductInstanceAttrData[attributes.get(i).size()]);
        }
        return result;
    }

    /** The instance's statuses (CUSTPRODUCTSTATUS), each up to the next one's start, in effect between the dates. */
    public HistoriedProductInstanceStatus[] readHistoriedProductInstanceStatus_5_1(
            ProductInstancePK productInstancePK, long fromDtm, long toDtm) throws ApplicationException {
        product(productInstancePK);
        List<HistoriedProductInstanceStatus> statuses = new ArrayList<HistoriedProductInstanceStatus>();
        List<Map<String, Object>> rows = getJdbcTemplate().queryForList("select effective_dtm, product_status"
            + " from custproductstatus where customer_ref = ? and product_seq = ? order by effective_dtm",
            productInstancePK.getCustomerRef(), productInstancePK.getProductSeq());
        for (int i = 0; i < rows.size(); i++) {
            long start = millis(rows.get(i).get("EFFECTIVE_DTM"));
            long end = i + 1 < rows.size() ? millis(rows.get(i + 1).get("EFFECTIVE_DTM")) : Long.MIN_VALUE;
            if ((end == Long.MIN_VALUE || end > fromDtm) && (toDtm == Long.MIN_VALUE || start <= toDtm)) {
                HistoriedProductInstanceStatus status = new HistoriedProductInstanceStatus();
                status.setProductStatus(statusNumber((String) rows.get(i).get("PRODUCT_STATUS")));
                status.setStartDtm(start);
                status.setEndDtmNbl(end);
                statuses.add(status);
            }
        }
        return statuses.toArray(new HistoriedProductInstanceStatus[statuses.size()]);
    }

    /** The instance's service addresses (CUSTPRODUCTADDRESS) on the day, each with its address. */
    public ReadProductServiceAddressResult[] readProductInstanceServiceAddresses_5_1(
            ProductInstancePK productInstancePK, long effectiveDat) throws ApplicationException {
        product(productInstancePK);
        List<ReadProductServiceAddressResult> addresses = new ArrayList<ReadProductServiceAddressResult>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select address_seq, ust_usedfortaxpurposes_boo"
            + " from custproductaddress where customer_ref = ? and product_seq = ? and start_dat <= ? and (end_dat is null"
            + " or end_dat >= ?) order by start_dat", productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq(), day(effectiveDat), day(effectiveDat))) {
            HistoriedProductServiceAddress historied = new HistoriedProductServiceAddress();
            historied.setAddressPK(new AddressPK(Integer.MIN_VALUE, productInstancePK.getCustomerRef(),
                intNbl(row.get("ADDRESS_SEQ"))));
            historied.setUSTUsedForTaxPurposesBoo(boo(row.get("UST_USEDFORTAXPURPOSES_BOO")));
            ReadProductServiceAddressResult address = new ReadProductServiceAddressResult();
            address.setHistoriedProductServiceAddress(historied);
            address.setAddressData(AddressService.address(getJdbcTemplate(), historied.getAddressPK()));
            addresses.add(address);
        }
        return addresses.toArray(new ReadProductServiceAddressResult[addresses.size()]);
    }

    private static final String[] STATUS_CODES = {"OK", "PE", "SU", "TX"};

    /** The product status code of a status number: 0 OK (live), 1 PE (pending), 2 SU (suspended), 3 TX (terminated). */
    public static String statusCode(int status) throws ApplicationException {
        if (status < 0 || status >= STATUS_CODES.length) {
            throw new ApplicationException("Unknown product status " + status);
        }
        return STATUS_CODES[status];
    }

    public static int statusNumber(String code) {
        return Arrays.asList(STATUS_CODES).indexOf(code);
    }

    /**
     * Moves or adds a status in the CUSTPRODUCTSTATUS history of the first product and of the others (a
     * hierarchy under it): deletes the old status row at oldStart (the first product must have it) and
     * adds the new status at newStart, to the others only where they are not terminated by then.
     * Long.MIN_VALUE stands for no old or no new status. Where a termination (TX) goes or comes, the
     * product's dated rows follow its first termination (see endAtTermination).
     */
    public static void changeStatus(JdbcTemplate jdbc, String customerRef, List<Integer> productSeqs, long oldStart,
        int oldStatus, long newStart, int newStatus, String reasonTxt) throws ApplicationException {
        for (int i = 0; i < productSeqs.size(); i++) {
            boolean removed = oldStart != Long.MIN_VALUE && jdbc.update("delete from custproductstatus"
                + " where customer_ref = ? and product_seq = ? and effective_dtm = ? and product_status = ?",
                customerRef, productSeqs.get(i), time(oldStart), statusCode(oldStatus)) > 0;
            if (oldStart != Long.MIN_VALUE && !removed && i == 0) {
                throw new NoSuchEntityException("Product instance " + customerRef + "/" + productSeqs.get(i)
                    + " has no status " + statusCode(oldStatus) + " at " + time(oldStart));
            }
            boolean added = newStart != Long.MIN_VALUE && (i == 0 || jdbc.queryForObject("select count(*)"
                + " from custproductstatus where customer_ref = ? and product_seq = ? and product_status = 'TX'"
                + " and effective_dtm <= ?", Integer.class, customerRef, productSeqs.get(i), time(newStart)) == 0);
            if (added) {
                jdbc.update("insert into custproductstatus (customer_ref, product_seq, effective_dtm, product_status,"
                    + " status_reason_txt) values (?, ?, ?, ?, ?)", customerRef, productSeqs.get(i), time(newStart),
                    statusCode(newStatus), reasonTxt);
            }
            long withdrawn = removed && oldStatus == 3 ? oldStart : Long.MIN_VALUE;
            if (withdrawn != Long.MIN_VALUE || added && newStatus == 3) {
                endAtTermination(jdbc, customerRef, productSeqs.get(i), withdrawn);
            }
        }
    }

    /** The tables of the product's rows that have a start and an end: days (*_DAT), but event sources' times (*_DTM). */
    private static final String[] DATED_ROWS = {"custproductattrdetails", "custproducttariffdetails",
        "custproductaddress", "custproducteventtypes", "custoverrideprice", "custoverriderate", "custeventsource"};

    /**
     * Ends the product's rows as the platform leaves a terminated product: its rows ended by a withdrawn or
     * moved termination at oldTermination (Long.MIN_VALUE: none) open again, and those still open at its
     * first termination end on its last day (an event source one second before the termination). The
     * SUBSCRIPTION_STATUS attribute stays as its callers set it.
     */
    private static void endAtTermination(JdbcTemplate jdbc, String customerRef, int productSeq, long oldTermination) {
        Timestamp termination = jdbc.queryForObject("select min(effective_dtm) from custproductstatus"
            + " where customer_ref = ? and product_seq = ? and product_status = 'TX'", Timestamp.class, customerRef,
            productSeq);
        for (String table : DATED_ROWS) {
            boolean days = !table.equals("custeventsource");
            String start = days ? "start_dat" : "start_dtm";
            String end = days ? "end_dat" : "end_dtm";
            String update = "update " + table + " set " + end + " = ? where customer_ref = ? and product_seq = ?"
                + (table.equals("custproductattrdetails") ? " and product_attribute_subid not in (select"
                    + " product_attribute_subid from productattribute p where p.product_id = custproductattrdetails.product_id"
                    + " and attribute_bill_name = 'SUBSCRIPTION_STATUS')" : "");
            if (oldTermination != Long.MIN_VALUE) {
                jdbc.update(update + " and " + end + " = ?", null, customerRef, productSeq,
                    days ? day(oldTermination - 1000) : time(oldTermination - 1000));
            }
            if (termination != null) {
                Object last = days ? day(termination.getTime() - 1000) : time(termination.getTime() - 1000);
                jdbc.update(update + " and " + start + " <= ? and (" + end + " is null or " + end + " > ?)",
                    last, customerRef, productSeq, last, last);
            }
        }
    }

    /** The index of the last of the rows (ordered by the date column) that starts by the date, else 0; -1 for none. */
    public static int atDate(List<Map<String, Object>> rows, String dateColumn, long date) {
        int at = rows.isEmpty() ? -1 : 0;
        for (int i = 0; i < rows.size(); i++) {
            if (millis(rows.get(i).get(dateColumn)) <= date) {
                at = i;
            }
        }
        return at;
    }

    public static long millis(Object date) {
        return date == null ? Long.MIN_VALUE : ((java.util.Date) date).getTime();
    }

    public static Timestamp time(long millis) {
        return millis == Long.MIN_VALUE ? null : new Timestamp(millis);
    }

    /** The calendar day of the time, for DATE columns. */
    public static Date day(long millis) {
        return millis == Long.MIN_VALUE ? null : Date.valueOf(new Timestamp(millis).toLocalDateTime().toLocalDate());
    }

    public static Integer nbl(int value) {
        return value == Integer.MIN_VALUE ? null : Integer.valueOf(value);
    }

    public static Long nbl(long value) {
        return value == Long.MIN_VALUE ? null : Long.valueOf(value);
    }

    /** Contract term units 0 to 3 as the letters D, W, M and Y. */
    public static String termUnits(int units) {
        return units >= 0 && units < 4 ? "DWMY".substring(units, units + 1) : null;
    }

    /**
     * Gives the product's attribute the value from the start day up to the day before upTo (Long.MIN_VALUE: no
     * end): the row holding the old value is changed when it starts then or later, else it ends the day before
     * and a new row follows; with no row holding it, an old value null (none) just adds the new row.
     */
    public static void modifyAttribute(JdbcTemplate jdbc, String customerRef, int productSeq, int productId,
        int subId, String oldValue, long startDat, long upToDatNbl, String value) throws ApplicationException {
        String row = " where customer_ref = ? and product_seq = ? and product_attribute_subid = ?";
        Date start = day(startDat);
        Date end = upToDatNbl == Long.MIN_VALUE ? null : Date.valueOf(day(upToDatNbl).toLocalDate().minusDays(1));
        List<Date> starts = jdbc.queryForList("select start_dat from custproductattrdetails" + row
            + " and attribute_value is not distinct from ? and (end_dat is null or end_dat >= ?)"
            + " order by start_dat desc", Date.class, customerRef, productSeq, subId, oldValue, start);
        if (starts.isEmpty() && oldValue != null) {
            throw new NoSuchEntityException("Product instance " + customerRef + "/" + productSeq + " has no attribute "
                + subId + " valued " + oldValue + " on or after " + start);
        }
        if (!starts.isEmpty() && !starts.get(0).before(start)) {
            jdbc.update("update custproductattrdetails set attribute_value = ?, end_dat = ?" + row
                + " and start_dat = ?", value, end, customerRef, productSeq, subId, starts.get(0));
            return;
        }
        if (!starts.isEmpty()) {
            jdbc.update("update custproductattrdetails set end_dat = ?" + row + " and start_dat = ?",
                Date.valueOf(start.toLocalDate().minusDays(1)), customerRef, productSeq, subId, starts.get(0));
        }
        jdbc.update("insert into custproductattrdetails (customer_ref, product_seq, product_id, product_attribute_subid,"
            + " attribute_value, start_dat, end_dat) values (?, ?, ?, ?, ?, ?, ?)", customerRef, productSeq, productId,
            subId, value, start, end);
    }

    /** Refuses a product instance that does not exist. */
    public static void requireProduct(JdbcTemplate jdbc, ProductInstancePK productInstancePK) throws ApplicationException {
        if (jdbc.queryForObject("select count(*) from custhasproduct where customer_ref = ? and product_seq = ?",
            Integer.class, productInstancePK.getCustomerRef(), productInstancePK.getProductSeq()) == 0) {
            throw new NoSuchEntityException("Product instance " + productInstancePK.getCustomerRef() + "/"
                + productInstancePK.getProductSeq() + " does not exist");
        }
    }

    /** A number column's value; Integer.MIN_VALUE for none. */
    public static int intNbl(Object value) {
        return value == null ? Integer.MIN_VALUE : ((Number) value).intValue();
    }

    /** A number column's value; Long.MIN_VALUE for none. */
    public static long longNbl(Object value) {
        return value == null ? Long.MIN_VALUE : ((Number) value).longValue();
    }

    /** A flag column's value ('T' or 'F'); null for none. */
    public static Boolean boo(Object value) {
        return value == null ? null : Boolean.valueOf("T".equals(value));
    }

    /** A flag as its column value ('T' or 'F'); null for none. */
    public static String boo(Boolean value) {
        return value == null ? null : value.booleanValue() ? "T" : "F";
    }

    private void product(ProductInstancePK productInstancePK) throws ApplicationException {
        requireProduct(getJdbcTemplate(), productInstancePK);
    }
}
