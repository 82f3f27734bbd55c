package com.ralratra.geneva.j2ee.overridePrice;

import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.day;
import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.intNbl;
import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.longNbl;
import static com.ralratra.geneva.j2ee.productInstance.ProductInstanceService.nbl;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.QueryTimeframe_1;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's price override service (bean ECA_OverridePrice) on the
 * stand-in billing tables: a product instance's price overrides are its CUSTOVERRIDEPRICE rows.
 */
public class OverridePriceService extends JdbcDaoSupport {

    /** Adds the override to the product instance, which must exist, from its start day to its end day. */
    public void addOverridePrice_2(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, OverridePriceDataNoPK_1 data)
            throws ApplicationException {
        ProductInstanceService.requireProduct(getJdbcTemplate(), productInstancePK);
        getJdbcTemplate().update("insert into custoverrideprice (customer_ref, product_seq, start_dat, end_dat,"
            + " notes_txt, one_off_mod_type_id, one_off_number, react_mod_type_id, react_number, recurring_mod_type_id,"
            + " recurring_number, suspension_mod_type_id, suspension_number, susp_recur_mod_type_id, susp_recur_number,"
            + " termination_mod_type_id, termination_number) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            productInstancePK.getCustomerRef(), productInstancePK.getProductSeq(), day(data.getStartDat()),
            day(data.getEndDatNbl()), data.getNotesTxt(), nbl(data.getOneOffModTypeIdNbl()),
            nbl(data.getOneOffNumberNbl()), nbl(data.getReactModTypeIdNbl()), nbl(data.getReactNumberNbl()),
            nbl(data.getRecurringModTypeIdNbl()), nbl(data.getRecurringNumberNbl()),
            nbl(data.getSuspensionModTypeIdNbl()), nbl(data.getSuspensionNumberNbl()),
            nbl(data.getSuspRecurModTypeIdNbl()), nbl(data.getSuspRecurNumberNbl()),
            nbl(data.getTerminationModTypeIdNbl()), nbl(data.getTerminationNumberNbl()));
    }

    /** The product instance's overrides in effect at some time of the timeframe (Long.MIN_VALUE: open), at most maxRows. */
    public QueryAllOverridePriceResult_2 queryAllOverridePriceForProductInstance_2(
            IntegratorContext_1 integratorContext, ProductInstancePK productInstancePK,
            QueryTimeframe_1 queryTimeframe, int maxRows, Object arg5, boolean flagBoo)
            throws ApplicationException {
        ProductInstanceService.requireProduct(getJdbcTemplate(), productInstancePK);
        List<OverridePriceData_2> overrides = new ArrayList<OverridePriceData_2>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList("select * from custoverrideprice"
            + " where customer_ref = ? and product_seq = ? and (end_dat is null or ? is null or end_dat >= ?)"
            + " and (? is null or start_dat <= ?) order by start_dat", productInstancePK.getCustomerRef(),
            productInstancePK.getProductSeq(), day(queryTimeframe.getFromDtm()), day(queryTimeframe.getFromDtm()),
            day(queryTimeframe.getToDtm()), day(queryTimeframe.getToDtm()))) {
            if (overrides.size() == maxRows) {
                break;
            }
            OverridePriceData_2 data = new OverridePriceData_2();
            data.setNotesTxt((String) row.get("NOTES_TXT"));
            data.setEarlyTerminationMnyNbl(longNbl(row.get("EARLY_TERMINATION_MNY")));
            data.setOneOffModTypeIdNbl(intNbl(row.get("ONE_OFF_MOD_TYPE_ID")));
            data.setOneOffNumberNbl(longNbl(row.get("ONE_OFF_NUMBER")));
            data.setReactModTypeIdNbl(intNbl(row.get("REACT_MOD_TYPE_ID")));
            data.setReactNumberNbl(longNbl(row.get("REACT_NUMBER")));
            data.setRecurringModTypeIdNbl(intNbl(row.get("RECURRING_MOD_TYPE_ID")));
            data.setRecurringNumberNbl(longNbl(row.get("RECURRING_NUMBER")));
            data.setSuspensionModTypeIdNbl(intNbl(row.get("SUSPENSION_MOD_TYPE_ID")));
            data.setSuspensionNumberNbl(longNbl(row.get("SUSPENSION_NUMBER")));
            data.setSuspRecurModTypeIdNbl(intNbl(row.get("SUSP_RECUR_MOD_TYPE_ID")));
            data.setSuspRecurNumberNbl(longNbl(row.get("SUSP_RECUR_NUMBER")));
            data.setTerminationModTypeIdNbl(intNbl(row.get("TERMINATION_MOD_TYPE_ID")));
            data.setTerminationNumberNbl(longNbl(row.get("TERMINATION_NUMBER")));
            overrides.add(data);
        }
        QueryAllOverridePriceResult_2 result = new QueryAllOverridePriceResult_2();
        result.setOverridePriceDataArray(overrides.toArray(new OverridePriceData_2[overrides.size()]));
        return result;
    }
}
