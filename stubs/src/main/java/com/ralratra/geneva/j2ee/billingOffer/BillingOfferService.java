package com.ralratra.geneva.j2ee.billingOffer;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.schema.CspCustBillingOffer;

/**
 * Stand-in for the billing platform's billing offer service (bean ECA_BillingOffer) on the stand-in billing
 * tables: an offer is a BILLINGOFFER row of a customer's account (see the OFFER* views), and its quote a
 * real-time bill (BILLSUMMARY) with its charge lines (OFFERBILLPRODUCTCHARGE) and taxes (USTTAXTRANSACTION,
 * USTTAXDETAILS).
 */
public class BillingOfferService extends JdbcDaoSupport {

    /**
     * Starts the creation of an offer of the type for the customer's account, as the next offer id, after a
     * savepoint: deleting the offer (rb_custom.cspCustBillingOffer) discards all done while it was open.
     */
    public StartBillingOfferResult startBillingOffer_4(Object arg1, int offerTypeId, CustomerPK customerPK,
            AccountPK accountPK, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10,
            Object arg11, boolean flagBoo) throws ApplicationException {
        JdbcTemplate jdbc = getJdbcTemplate();
        if (jdbc.queryForObject("select count(*) from account where account_num = ? and customer_ref = ?",
            Integer.class, accountPK.getAccountNum(), customerPK.getCustomerRef()) == 0) {
            throw new NoSuchEntityException("Customer " + customerPK.getCustomerRef() + " has no account "
                + accountPK.getAccountNum());
        }
        int billingOfferId = jdbc.queryForObject("select nvl(max(billing_offer_id), 0) + 1 from billingoffer",
            Integer.class);
        jdbc.execute("savepoint " + CspCustBillingOffer.savepoint(billingOfferId));
        jdbc.update("insert into billingoffer values (?, ?, ?, ?, (select max(product_seq) from custhasproduct"
            + " where customer_ref = ?), 'F')", billingOfferId, customerPK.getCustomerRef(), accountPK.getAccountNum(),
            offerTypeId, customerPK.getCustomerRef());
        StartBillingOfferResult result = new StartBillingOfferResult();
        result.setBillingOfferPK(new OfferPK(billingOfferId));
        return result;
    }

    /**
     * Bills the offer, whose creation must have ended, in real time: the account's next bill (version 1)
     * charges each product of its customer that started (bill product charge status 1) or ended (status 4,
     * a credit) in the current bill period (from the last bill date, else a month before the next, to the
     * next), its tariff's recurring price (PVTARIFFELEMENTBAND4) for the days from then to the next bill date
     * as a share of the period; each charge line and each one-time charge of the offer is taxed at the
     * invoicing company's rate (USTTAXRATE), a product with a tax exemption reference being exempted.
     */
    public QuoteBillingOfferCreationResult_2 quoteBillingOfferCreation_2(Object arg1, int billingOfferId,
            boolean flag1Boo, boolean flag2Boo, boolean flag3Boo, boolean flag4Boo, long dtmNbl)
            throws ApplicationException {
        JdbcTemplate jdbc = getJdbcTemplate();
        List<Map<String, Object>> offers = jdbc.queryForList("select o.*, a.next_bill_dtm, a.last_bill_dtm,"
            + " (select tax_rate from usttaxrate where invoicing_co_id = a.invoicing_co_id) tax_rate"
            + " from billingoffer o join account a on a.account_num = o.account_num where o.billing_offer_id = ?",
            billingOfferId);
        if (offers.isEmpty()) {
            throw new NoSuchEntityException("Billing offer " + billingOfferId + " does not exist");
        }
        Map<String, Object> offer = offers.get(0);
        String accountNum = (String) offer.get("ACCOUNT_NUM");
        if (!"T".equals(offer.get("CREATION_ENDED_BOO"))) {
            throw new ApplicationException("Billing offer " + billingOfferId + " is still being created");
        }
        if (offer.get("NEXT_BILL_DTM") == null) {
            throw new ApplicationException("Account " + accountNum + " has no next bill date");
        }
        LocalDate next = day(offer.get("NEXT_BILL_DTM"));
        LocalDate from = offer.get("LAST_BILL_DTM") == null ? next.minusMonths(1) : day(offer.get("LAST_BILL_DTM"));
        double rate = offer.get("TAX_RATE") == null ? 0 : ((BigDecimal) offer.get("TAX_RATE")).doubleValue() / 100;
        int billSeq = jdbc.queryForObject("select nvl(max(bill_seq), 0) + 1 from billsummary where account_num = ?",
            Integer.class, accountNum);
        int chargeSeq = jdbc.queryForObject("select nvl(max(charge_seq), 0) + 1 from billsummary", Integer.class);
        jdbc.update("insert into billsummary values (?, ?, 1, ?, ?, 0)", accountNum, billSeq, billingOfferId, chargeSeq);
        int line = 0;
        for (Map<String, Object> row : jdbc.queryForList("select s.product_seq, s.effective_dtm, s.product_status,"
            + " h.product_id, t.tariff_id, b.recurring_number, d.tax_exempt_ref from custproductstatus s"
            + " join custhasproduct h on h.customer_ref = s.customer_ref and h.product_seq = s.product_seq"
            + " join custproductdetails d on d.customer_ref = s.customer_ref and d.product_seq = s.product_seq"
            + " join custproducttariffdetails t on t.customer_ref = s.customer_ref and t.product_seq = s.product_seq"
            + " join tariff tf on tf.tariff_id = t.tariff_id join pvtariffelementband4 b on b.tariff_id = t.tariff_id"
            + " and b.catalogue_change_id = tf.catalogue_change_id and b.product_id = h.product_id"
            + " where s.customer_ref = ? and d.account_num = ? and s.product_status in ('OK', 'TX')"
            + " and b.recurring_number is not null"
            + " and s.effective_dtm >= ? and s.effective_dtm < ? and t.start_dat <= s.effective_dtm"
            + " and (t.end_dat is null or t.end_dat >= trunc(case when s.product_status = 'TX'"
            + " then s.effective_dtm - interval '1' second else s.effective_dtm end)) order by s.product_seq, s.effective_dtm",
            offer.get("CUSTOMER_REF"), accountNum, Date.valueOf(from), Date.valueOf(next))) {
            long full = ((Number) row.get("RECURRING_NUMBER")).longValue();
            boolean ended = "TX".equals(row.get("PRODUCT_STATUS"));
            long charge = Math.round(full * ChronoUnit.DAYS.between(day(row.get("EFFECTIVE_DTM")), next)
                / (double) ChronoUnit.DAYS.between(from, next)) * (ended ? -1 : 1);
            jdbc.update("insert into offerbillproductcharge values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                offer.get("CUSTOMER_REF"), accountNum, billingOfferId, chargeSeq, row.get("PRODUCT_SEQ"),
                row.get("PRODUCT_ID"), row.get("TARIFF_ID"), ++line, charge, full, ended ? 4 : 1);
            tax(accountNum, billSeq, line, row.get("PRODUCT_SEQ"), line, null, charge, rate,
                row.get("TAX_EXEMPT_REF") != null);
        }
        for (Map<String, Object> otc : jdbc.queryForList("select otc_seq, otc_mny, product_seq from acchasonetimecharge"
            + " where account_num = ? and billing_offer_id = ? order by otc_seq", accountNum, billingOfferId)) {
            tax(accountNum, billSeq, ++line, otc.get("PRODUCT_SEQ"), null, otc.get("OTC_SEQ"),
                ((Number) otc.get("OTC_MNY")).longValue(), rate, false);
        }
        BillSummaryData bill = new BillSummaryData();
        bill.setBillSeq(billSeq);
        bill.setBillVersion(1);
        QuoteBillingOfferCreationResult_2 result = new QuoteBillingOfferCreationResult_2();
        result.setRealtimeBillSuccessBoo(true);
        result.setBillSummaryData(bill);
        return result;
    }

    /** One tax transaction of the bill for the amount, with its tax at the rate. */
    private void tax(String accountNum, int billSeq, int transactionId, Object productSeq, Integer chargeNumber,
            Object otcSeq, long amount, double rate, boolean exempted) {
        getJdbcTemplate().update("insert into usttaxtransaction values (?, ?, 1, ?, ?, ?, ?, ?)", accountNum, billSeq,
            transactionId, productSeq, chargeNumber, otcSeq, amount);
        getJdbcTemplate().update("insert into usttaxdetails values (?, ?, 1, ?, ?, null, ?)", accountNum, billSeq,
            transactionId, Math.round(amount * rate), exempted ? "T" : "F");
    }

    private static LocalDate day(Object date) {
        return new Timestamp(((java.util.Date) date).getTime()).toLocalDateTime().toLocalDate();
    }
}
