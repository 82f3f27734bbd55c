package com.ralratra.geneva.j2ee.overrideRate;

import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.boo;
import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.day;
import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.intNbl;
import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.longNbl;
import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.millis;
import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.nbl;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.QueryTimeframe_1;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.geneva.j2ee.ratingTariff.RatingTariffPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's rate override service (bean ECA_OverrideRate) on the stand-in
 * billing tables: a product instance's rate overrides are its CUSTOVERRIDERATE rows.
 */
public class OverrideRateService extends JdbcDaoSupport {

    /** Adds the override to the product instance, which must exist, from its start day to its end day. */
    public void addOverrideRate_2(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, OverrideRateDataNoPK_1 data)
            throws ApplicationException {
        ProductInstanceService.requireProduct(getJdbcTemplate(), productInstancePK);
        getJdbcTemplate().update("insert into custoverriderate (customer_ref, product_seq, start_dat, end_dat, notes_txt,"
            + " rating_tariff_id, event_class_id, charge_segment_id, cost_band_id, time_rate_id, on_net_boo,"
            + " charging_rate_mod_type_id, charging_rate_number, fixed_charge_mod_type_id, fixed_charge_number,"
            + " min_cost_mod_type_id, min_cost_number, max_cost_mod_type_id, max_cost_number)"
            + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq(), day(data.getStartDat()), day(data.getEndDatNbl()), data.getNotesTxt(),
            data.getRatingTariffPK() == null ? null : data.getRatingTariffPK().getRatingTariffId(),
            nbl(data.getEventClassIdNbl()), nbl(data.getChargeSegmentIdNbl()), nbl(data.getCostBandIdNbl()),
            nbl(data.getTimeRateIdNbl()), boo(data.getOnNetBoo()), nbl(data.getChargingRateModTypeIdNbl()),
            nbl(data.getChargingRateNumberNbl()), nbl(data.getFixedChargeModTypeIdNbl()),
            nbl(data.getFixedChargeNumberNbl()), nbl(data.getMinCostModTypeIdNbl()), nbl(data.getMinCostNumberNbl()),
            nbl(data.getMaxCostModTypeIdNbl()), nbl(data.getMaxCostNumberNbl()));
    }

    /** The product instance's overrides in effect at some time of the timeframe (Long.MIN_VALUE: open), at most maxRows. */
    public QueryAllOverrideRatesResult_2 queryAllOverrideRatesForProductInstance_2(
            IntegratorContext_1 integratorContext, ProductInstancePK productInstancePK,
            QueryTimeframe_1 queryTimeframe, int maxRows, Object arg5, boolean flagBoo)
            throws ApplicationException {
        ProductInstanceService.requireProduct(getJdbcTemplate(), productInstancePK);
        List<OverrideRateData_1> overrides = new ArrayList<OverrideRateData_1>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select * from custoverriderate"
            + " where customer_ref = ? and product_seq = ? and (end_dat is null or ? is null or end_dat >= ?)"
            + " and (? is null or start_dat <= ?) order by start_dat", productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq(), day(queryTimeframe.getFromDtm()), day(queryTimeframe.getFromDtm()),
            day(queryTimeframe.getToDtm()), day(queryTimeframe.getToDtm()))) {
            if (overrides.size() == maxRows) {
                break;
            }
            OverrideRateData_1 data = new OverrideRateData_1();
            data.setStartDat(millis(row.get("START_DAT")));
            data.setEndDatNbl(millis(row.get("END_DAT")));
            data.setNotesTxt((String) row.get("NOTES_TXT"));
            if (row.get("RATING_TARIFF_ID") != null) {
                data.setRatingTariffPK(new RatingTariffPK(intNbl(row.get("RATING_TARIFF_ID"))));
            }
            data.setEventClassIdNbl(intNbl(row.get("EVENT_CLASS_ID")));
            data.setChargeSegmentIdNbl(intNbl(row.get("CHARGE_SEGMENT_ID")));
            data.setCostBandIdNbl(intNbl(row.get("COST_BAND_ID")));
            data.setTimeRateIdNbl(intNbl(row.get("TIME_RATE_ID")));
            data.setOnNetBoo(boo(row.get("ON_NET_BOO")));
            data.setChargingRateModTypeIdNbl(intNbl(row.get("CHARGING_RATE_MOD_TYPE_ID")));
            data.setChargingRateNumberNbl(longNbl(row.get("CHARGING_RATE_NUMBER")));
            data.setFixedChargeModTypeIdNbl(intNbl(row.get("FIXED_CHARGE_MOD_TYPE_ID")));
            data.setFixedChargeNumberNbl(longNbl(row.get("FIXED_CHARGE_NUMBER")));
            data.setMinCostModTypeIdNbl(intNbl(row.get("MIN_COST_MOD_TYPE_ID")));
            data.setMinCostNumberNbl(longNbl(row.get("MIN_COST_NUMBER")));
            data.setMaxCostModTypeIdNbl(intNbl(row.get("MAX_COST_MOD_TYPE_ID")));
            data.setMaxCostNumberNbl(longNbl(row.get("MAX_COST_NUMBER")));
            overrides.add(data);
        }
        QueryAllOverrideRatesResult_2 result = new QueryAllOverrideRatesResult_2();
        result.setOverrideRateDataArray(overrides.toArray(new OverrideRateData_1[overrides.size()]));
        return result;
    }
}
