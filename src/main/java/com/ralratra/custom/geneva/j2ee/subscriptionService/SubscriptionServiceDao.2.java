package com.ralratra.custom.geneva.j2ee.subscriptionService;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import java.util.HashMap;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

// SQL query and stored-procedure string constants used for subscription, billing offer,
// tax and event source lookups, plus accessors for the address and contact sequence maps.
public class SubscriptionServiceDao extends JdbcDaoSupport {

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
}
