package com.ralratra.geneva.j2ee.eventSource;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's event source service (bean ECA_EventSource) on the stand-in
 * billing tables: a product instance's event sources are its CUSTEVENTSOURCE rows.
 */
public class EventSourceService extends JdbcDaoSupport {

    /** Adds the event source to the product instance, which must exist. */
    public void addEventSource_7(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, ModifyEventSourceData_6 eventSourceData, boolean flagBoo)
            throws ApplicationException {
        if (getJdbcTemplate().queryForObject("select count(*) from custhasproduct where customer_ref = ?"
            + " and product_seq = ?", Integer.class, productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq()) == 0) {
            throw new NoSuchEntityException("Product instance " + productInstancePK.getCustomerRef() + "/"
                + productInstancePK.getProductSeq() + " does not exist");
        }
        insert(getJdbcTemplate(), productInstancePK, eventSourceData);
    }

    /** Per pair, removes the old event source (which must exist) and adds the new one. */
    public void modifyEventSource_7(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, ModifyEventSourceDataPair_6[] eventSourceDataPairs,
            boolean flagBoo) throws ApplicationException {
        for (ModifyEventSourceDataPair_6 pair : eventSourceDataPairs) {
            ModifyEventSourceData_6 old = pair.getOldModifyEventSourceData();
            if (old != null && getJdbcTemplate().update("delete from custeventsource where customer_ref = ?"
                + " and product_seq = ? and event_source = ? and event_type_id = ? and start_dtm = ?",
                productInstancePK.getCustomerRef(), productInstancePK.getProductSeq(), old.getEventSource(),
                old.getEventTypeId(), ProductInstanceService.time(old.getStartDtm())) == 0) {
                throw new NoSuchEntityException("Product instance " + productInstancePK.getCustomerRef() + "/"
                    + productInstancePK.getProductSeq() + " has no event source " + old.getEventSource());
            }
            if (pair.getNewModifyEventSourceData() != null) {
                insert(getJdbcTemplate(), productInstancePK, pair.getNewModifyEventSourceData());
            }
        }
    }

    /** Only SubscriptionServiceDao.changeEventSourcesOld calls this, and nothing calls that method. */
    public QueryHistoriedEventSourceDataResult_6 queryHistoriedEventSourceData_6(
            IntegratorContext_1 integratorContext, int maxRows, ProductInstancePK productInstancePK,
            String eventSource, Object arg5, long fromDtm, long toDtm, int hintNbl)
            throws ApplicationException {
        throw new UnsupportedOperationException("EventSourceService.queryHistoriedEventSourceData_6: no operation of the project calls it");
    }

    /** Adds the event source to the product instance's CUSTEVENTSOURCE rows. */
    public static void insert(JdbcTemplate jdbc, ProductInstancePK productInstancePK, ModifyEventSourceData_6 source) {
        jdbc.update("insert into custeventsource (customer_ref, product_seq, event_source, event_type_id, start_dtm,"
            + " end_dtm, event_source_label, event_source_txt, credit_limit_mny, rating_tariff_id,"
            + " competitor_rating_tariff_id, event_deletion_mode, mask_bill_rule_id, mask_store_rule_id)"
            + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq(), source.getEventSource(), ProductInstanceService.nbl(source.getEventTypeId()),
            ProductInstanceService.time(source.getStartDtm()), ProductInstanceService.time(source.getEndDtmNbl()),
            source.getEventSourceLabel(), source.getEventSourceTxt(), ProductInstanceService.nbl(source.getCreditLimitMnyNbl()),
            source.getRatingTariffPK() == null ? null : source.getRatingTariffPK().getRatingTariffId(),
            source.getCompetitorRatingTariffPK() == null ? null : source.getCompetitorRatingTariffPK().getRatingTariffId(),
            ProductInstanceService.nbl(source.getEventDeletionModeNbl()), ProductInstanceService.nbl(source.getMaskBillRuleIdNbl()),
            ProductInstanceService.nbl(source.getMaskStoreRuleIdNbl()));
    }
}
