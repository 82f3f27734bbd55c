package com.ralratra.custom.geneva.j2ee.subscriptionService;
import com.ralratra.logging.TraceLog;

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
    private String GET_SUBSCRIPTION_PK_1 = "select * from ("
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
     * Product-only half of ADDRESS_SEQ_SQL1, with four binds in the same order.
     */
    private String ADDRESS_SEQ_SQL2 =
            "select distinct address_seq  from custproductaddress cpa " +
                    "where cpa.customer_ref = ?   " +
                    "and cpa.product_seq IN (select regexp_substr(?,'[^,]+', 1, level) from dual connect by regexp_substr(?, '[^,]+', 1, level) is not null) " +
                    "and (end_dat is null or cpa.end_dat >= ?)";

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

    private String GET_ACC_OTC_ATTR = "select OTC_ATTRIBUTE_SUBID, ATTRIBUTE_VALUE from accotcattrdetails "
            + "where account_num = ? "
            + "and otc_seq = ? "
            + "and otc_attribute_subid not in (4,5,6)";

    /**
     * All placeholders are positional, so set indexes in the procedure's parameter order.
     */
    private static final String CREATE_REAL_TIME_OTC = "{call rb_custom.cspOTChargeForDANO.createOneTimeCharge1NC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

    private String GET_BILLING_OFFER_ID = " select billing_offer_id from PVBillingOffer2 where customer_ref = ?";

}
