/*
 * Tests the subscription service's event source changes, its proration of real-time periodic
 * charges and its pay plan change calculation. It builds on a service that the base class adds on
 * day -10, and adds the catalogue, account and billing rows each scenario needs. Tests compare
 * table rows read back with rows(), or the amounts in the calculation result, against values
 * worked out in comments. The expect helpers wrap each refused call in a Call lambda, and expect()
 * requires exactly the given exception class and message; several checks also confirm that a
 * failed call leaves earlier writes rolled back.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import static java.time.temporal.ChronoUnit.DAYS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.iml.commonIML.ParameterException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;

public class SubscriptionChargesTest extends SubscriptionTestSupport
{
    /**
     * Reads a product's event sources in start order as source, event type, start, end and rating
     * tariff.
     */
    private static final String EVENT_SOURCES = "select event_source, event_type_id, start_dtm, end_dtm,"
        + " rating_tariff_id from custeventsource where product_seq = ? order by start_dtm";

    /**
     * Unlike Runnable, this interface lets a lambda throw checked exceptions, so each service call
     * can be passed to expect() unchanged.
     */
    private interface Call
    {
        void run() throws Exception;
    }

    /** The last second of the products added on day -10, whose 12-month contracts end their service. */
    private static Timestamp lastSecond()
    {
        // Adds twelve calendar months to the time of day -10 and subtracts 1000 ms, giving the
        // second before the contract ends.
        return time(Timestamp.valueOf(time(day(-10)).toLocalDateTime().plusMonths(12)).getTime() - 1000);
    }

    @Test
    public void changesTheMdnFromTheEffectiveDate() throws Exception
    {
        addService(-10);
        // The old MDN row is ended one second before day 3, and a new row runs from day 3 to the
        // contract end, keeping event type 1001 and rating tariff 77.
        service.changeEventSources(null, SUB_ID, "5559999", null, null, day(3));
        assertEquals(Arrays.asList("5551234|1001|" + time(day(-10)) + "|" + time(day(3) - 1000) + "|77",
            "5559999|1001|" + time(day(3)) + "|" + lastSecond() + "|77"), rows(EVENT_SOURCES, 2));
    }

    @Test
    public void anImsiIsAddedToAProductThatRatesItAndHasNoEventSourceYet() throws Exception
    {
        addService(-10);
        // Configures an IMSI attribute on product 202, and each refusal below is followed by the
        // row that removes it: first an event type, then a rating tariff.
        sql("insert into tariffelementattrdetails (catalogue_change_id, tariff_id, product_id, product_price_attr_id,"
            + " recurring_attr_value) values (5, 10, 202, 2, 'IMSI')");
        expectEventSources(NoSuchEntityException.class, "Tariff element is configured for a non event generating product",
            null, null, "310150123456789", day(2));
        sql("insert into producthaseventtype values (202, 1002)");
        expectEventSources(NoSuchEntityException.class, "Rating Tariff should be configured for an event type",
            null, null, "310150123456789", day(2));
        sql("insert into pvtariffhasratingtariff values (10, 5, 78)");
        sql("insert into pvratingtariff7 values (78, 9, '1002_DATA')");
        // The IMSI gets its first event source, from day 2 to the contract end, with event type
        // 1002 and rating tariff 78.
        service.changeEventSources(null, SUB_ID, null, null, "310150123456789", day(2));
        assertEquals(Arrays.asList("310150123456789|1002|" + time(day(2)) + "|" + lastSecond() + "|78"),
            rows(EVENT_SOURCES, 3));
        // Product seq 2 still has only its original MDN row.
        assertEquals(1, query("select * from custeventsource where product_seq = 2").size());
    }

    @Test
    public void eventSourceChangesRefuseWhatTheCodeChecks() throws Exception
    {
        addService(-10);
        expectEventSources(InvalidParameterCombination.class,
            "All the three values MDN,MobileNumber and IMSI cannot be null.", null, null, null, day(3));
        expectEventSources(ApplicationException.class, "Effective date cannot be before system date.", "5559999",
            null, null, day(-1));
        expectEventSources(ApplicationException.class, "Old and New event source values are same.", "5551234", null,
            null, day(3));
        // A MIN is given before any product carries a MIN attribute, so no event-generating
        // product is found.
        expectEventSources(NoSuchEntityException.class, "Event generating product does not exist.", null, "7770001",
            null, day(3));
        expectEventSources(ParameterException.class, "Parameter MDN is longer than 40 characters",
            "12345678901234567890123456789012345678901", null, null, day(3));
        expect(NoSuchEntityException.class, "No Subscription product exists with provided subscription id",
            () -> service.changeEventSources(null, "SUB9", "5559999", null, null, day(3)));
        sql("insert into tariffelementattrdetails (catalogue_change_id, tariff_id, product_id, product_price_attr_id,"
            + " recurring_attr_value) values (5, 10, 202, 2, 'MIN')");
        // The MDN change is attempted, but the MIN has no old source and the call fails; the check
        // below shows that the MDN change was undone with it.
        expectEventSources(NoSuchEntityException.class, "Old event source does not exist", "5559999", "7770001", null,
            day(3));
        assertEquals("the MDN changed before the MIN failed is rolled back",
            Arrays.asList("5551234|1001|" + time(day(-10)) + "|" + lastSecond() + "|77"), rows(EVENT_SOURCES, 2));
        service.changeEventSources(null, SUB_ID, "5559999", null, null, day(5));
        // A change on day 5 already exists, so a change effective on day 3 is refused.
        expectEventSources(ApplicationException.class, "Event source already modified after the effective date",
            "5558888", null, null, day(3));
    }

    /** The price plan added on day -10 with a 3000 (tax 300) real-time periodic charge for days -10 to 19 on C1/2. */
    private void serviceWithARealTimeCharge() throws Exception
    {
        addService(-10);
        sql("insert into pvtariffelementdiscount2 (catalogue_change_id, tariff_id, product_id, event_discount_id)"
            + " values (5, 10, 201, 50)");
        sql("insert into pveventdiscount25 values (50, 5, 5, 900)");
        sql("insert into pvcataloguechange values (5)");
        sql("insert into acchasonetimecharge (account_num, otc_seq, otc_id, otc_mny, otc_tax_mny, otc_class, cps_id,"
            + " otc_label, product_seq, product_quantity, revenue_start_dat, revenue_end_dat) values ('ACC1', 1, 900, 3000,"
            + " 300, 9, 9, 'Data pass', 2, 1, ?, ?)", sqlDay(-10), sqlDay(19));
        sql("insert into accotcattrdetails values ('ACC1', 1, 1, 'AB'), ('ACC1', 1, 4, 'X'), ('ACC1', 1, 3, 'Y,Z')");
    }

    private void removedServiceWithARealTimeCharge() throws Exception
    {
        serviceWithARealTimeCharge();
        service.removeServiceFromSubscription(null, SUB_ID, day(0), PRICE_PLAN, null);
    }

    @Test
    public void proratesTheRealTimeChargeOfARemovedServiceFromTheProrationDate() throws Exception
    {
        removedServiceWithARealTimeCharge();
        // The refund covers days 0 to 19, which are 20 of the charge's 30 days (-10 to 19), so
        // 3000 * 20 / 30 = 2000 and the tax is 300 * 20 / 30 = 200, both negated.
        service.prorateRealTimePeriodicCharge(null, SUB_ID, new String[] {PRICE_PLAN}, day(0));
        assertEquals(Arrays.asList("2|900|-2000|-200|9|9|Data pass|null|1|" + time(day(0)) + "|" + time(day(19))),
            rows("select otc_seq, otc_id, otc_mny, otc_tax_mny, otc_class, cps_id, otc_label, product_seq,"
                + " product_quantity, revenue_start_dat, revenue_end_dat from acchasonetimecharge where otc_seq > 1"));
        // Only attribute sub ids 1 and 3 are copied to the new charge; sub id 4 is not.
        assertEquals(Arrays.asList("1|AB", "3|Y,Z"), rows("select otc_attribute_subid, attribute_value"
            + " from accotcattrdetails where otc_seq = 2 order by 1"));
    }

    @Test
    public void prorationRefusesWhatTheCodeChecks() throws Exception
    {
        removedServiceWithARealTimeCharge();
        // Tariff PP2 exists but has no real-time periodic charge product, which leads to the
        // refusal below.
        sql("insert into pvtariff6 (tariff_id, catalogue_change_id, tariff_name) values (11, 5, 'PP2')");
        expectProration(ApplicationException.class, "At least one price plan name must be specified.", day(0));
        expectProration(ParameterException.class, "Parameter PricePlanNameArray[0] is mandatory", day(0), (String) null);
        expectProration(NoSuchEntityException.class, "Price Plan does not exist.", day(0), PRICE_PLAN, "PP9");
        // The count stays at 1, so the credit written for PP1 was undone when PP9 failed.
        assertEquals("the plan prorated before the failing one is rolled back", 1,
            query("select * from acchasonetimecharge").size());
        expectProration(NoSuchEntityException.class, "No RTPC product exist for the given price plan", day(0), "PP2");
        // Day 20 lies past the charge's revenue end of day 19, so no charge is found; after the
        // end date is cleared, the creation itself fails.
        expectProration(NoSuchEntityException.class, "No OneTimeCharge exists for the RTPC product.", day(20), PRICE_PLAN);
        sql("update acchasonetimecharge set revenue_end_dat = null");
        expectProration(NoSuchEntityException.class, "Creation of OTC is failed.", day(0), PRICE_PLAN);
    }

    /**
     * For a pay-plan change from PP1 to PP2 (product 203 at 4500 a month, with a 600 real-time charge): the
     * account's bill period from day -5 to 15, its unpaid spend 1500, a 10% tax, the recurring prices of the
     * products (201 3000, 202 1000), all tax exclusive, and the billing offers' one-time charge 950 standing for
     * the real-time charges 900 and 901 (30-day, tax exclusive).
     */
    private void payPlanChange() throws Exception
    {
        serviceWithARealTimeCharge();
        sql("update account set next_bill_dtm = ?, last_bill_dtm = ?, unpaid_spend_mny = 1500", time(day(15)),
            time(day(-5)));
        sql("insert into usttaxrate values (1, 10)");
        sql("insert into tariff (tariff_id, catalogue_change_id, tariff_name, sales_start_dat, contract_term,"
            + " contract_term_units, product_family_id) values (11, 5, 'PP2', ?, 12, 'M', 3)", sqlDay(-60));
        sql("insert into pvtariff6 (tariff_id, catalogue_change_id, tariff_name) values (11, 5, 'PP2')");
        sql("insert into product (product_id, sales_start_dat) values (203, ?)", sqlDay(-60));
        sql("insert into tariffelement (catalogue_change_id, tariff_id, product_id, start_dat) values (5, 11, 203, ?)",
            sqlDay(-60));
        sql("insert into tariffelementband (catalogue_change_id, tariff_id, product_id) values (5, 11, 203)");
        int[][] prices = {{10, 201, 3000}, {10, 202, 1000}, {11, 203, 4500}};
        for (int[] price : prices)
        {
            sql("insert into pvtariffelementband4 (catalogue_change_id, tariff_id, product_id, recurring_number)"
                + " values (5, ?, ?, ?)", price[0], price[1], price[2]);
            sql("insert into tariffelementattrdetails (catalogue_change_id, tariff_id, product_id, product_price_attr_id,"
                + " recurring_attr_value) values (5, ?, ?, 1, 'N')", price[0], price[1]);
        }
        sql("insert into pvtariffelementdiscount2 (catalogue_change_id, tariff_id, product_id, event_discount_id)"
            + " values (5, 11, 203, 51)");
        sql("insert into pveventdiscount25 values (51, 5, 5, 901)");
        sql("insert into pvonetimechargetariff values (901, 5, 600, ?, null)", time(day(-60)));
        sql("insert into onetimechargetype values (1, 'Data pass 30 day', 1, 1), (2, 'Billing Offer_TE 30 day', 1, 1)");
        // Charge 950 has type 2, the billing offer type, while 900 and 901 have type 1.
        sql("insert into onetimecharge values (900, 1, 9), (901, 1, 9), (950, 2, 9)");
        sql("insert into pvonetimecharge2 (otc_id, otc_type_id) values (900, 1), (901, 1), (950, 2)");
    }

    @Test
    public void calculatesAPayPlanChangeOnABillingOfferThatItDeletesAgain() throws Exception
    {
        payPlanChange();
        AdvancePayPlanResult result = service.advancePayPlanChangeCalculation(null, SUB_ID, new String[] {"PP2"},
            new String[] {PRICE_PLAN}, day(0));
        // Quoted for days 0 to 15 of the 20-day bill period: 203 charged 3375 + tax 338, with the next month's
        // 4500 + tax 4500 * 338 / 3375; 201 and 202 credited 2250 + tax 225 and 750 + tax 75. The real-time
        // charges: 600 + tax 60 for 203, and 201's refund of 20 of its 30 days' 3000, -2000 - tax 200.
        assertEquals(8664, result.getTotalChargedForAddingService(), 0);
        assertEquals(-3300, result.getTotalRefundedForRemovingService(), 0);
        assertEquals(660, result.getRealTimePeriodicChargeForAddingService(), 0);
        assertEquals(-2200, result.getRealTimePeriodicChargeForRemovingService(), 0);
        // 1500 + 8664 - 3300 + 660 - 2200 makes 5324 owed in total.
        assertEquals(1500 + 8664 - 3300 + 660 - 2200, result.getAmountOwed(), 0);
        // No billing offer or bill summary remains, the only one-time charge is the original one,
        // and no product status was written for day 0, so the calculation leaves no rows behind.
        assertEquals("the offer is deleted with all done under it", Arrays.asList("0|0|1|3|0"),
            rows("select (select count(*) from billingoffer), (select count(*) from billsummary),"
                + " (select count(*) from acchasonetimecharge), (select count(*) from custhasproduct),"
                + " (select count(*) from custproductstatus where effective_dtm = ?)", time(day(0))));
    }

    @Test
    public void servicesBilledBeforeTheOfferOweTheirChargeOrWhatIsDueUpToTheirTermination() throws Exception
    {
        payPlanChange();
        // Seq 2 and 3 (products 201 and 202) get billed charges of 3000 and 1000, each with a tax
        // detail of a tenth.
        sql("insert into billsummary values ('ACC1', 1, 1, null, 1, 0)");
        for (int seq = 2; seq <= 3; seq++)
        {
            int cost = seq == 2 ? 3000 : 1000;
            sql("insert into billproductcharge values ('C1', 'ACC1', ?, ?, 10, 1, ?, ?, ?, 1)", seq, 199 + seq, cost, cost,
                sqlDay(14));
            sql("insert into custproductcharge values ('C1', ?, 2, ?, null)", seq, sqlDay(14));
            sql("insert into usttaxtransaction values ('ACC1', 1, 1, ?, ?, 1, null, ?)", seq, seq, cost);
            sql("insert into usttaxdetails values ('ACC1', 1, 1, ?, ?, null, 'F')", seq, cost / 10);
        }
        sql("delete from custproductstatus where product_seq = 3 and product_status = 'TX'");
        AdvancePayPlanResult result = service.advancePayPlanChangeCalculation(null, SUB_ID, new String[] {"PP2"}, null,
            day(0));
        // C1/3 owes its 1000 + tax 100; C1/2, ending after the next bill date with its contract, owes its month's
        // 3000 for the days from that date to its end (and the charge's 10% tax).
        LocalDate nextBill = LocalDate.now().plusDays(15);
        // Prorates 3000 by the days from the next bill date to the contract end, over the days of
        // the month that follows the next bill date, rounded half up. For instance, 340 days over
        // a 30-day month gives 34000, and a tax of 3400.
        long owed = BigDecimal.valueOf(3000.0 * DAYS.between(nextBill, LocalDate.now().minusDays(10).plusMonths(12))
            / DAYS.between(nextBill, nextBill.plusMonths(1))).setScale(0, RoundingMode.HALF_UP).longValue();
        long tax = BigDecimal.valueOf(owed).divide(BigDecimal.TEN, 0, RoundingMode.HALF_UP).longValue();
        assertEquals(8664, result.getTotalChargedForAddingService(), 0);
        assertEquals(0, result.getTotalRefundedForRemovingService(), 0);
        // No plan is removed, so there is no refund; the total adds the unpaid 1500, the 8664, the
        // 660 real-time charge, C1/3's 1000 + 100, and C1/2's owed amount and its tax.
        assertEquals(1500 + 8664 + 660 + 1100 + owed + tax, result.getAmountOwed(), 0);
    }

    @Test
    public void payPlanChangeCalculationRefusesWhatTheCodeChecks() throws Exception
    {
        payPlanChange();
        expectPayPlanChange(InvalidParameterCombination.class, "Both addServicePricePlanNameArray and"
            + " removeServicePricePlanNameArray cannot be null.At least one of the parameter should be supplied as not null.",
            null, null);
        expectPayPlanChange(ParameterException.class, "Parameter AddServicePricePlanNameArray[0] is longer than 40"
            + " characters", new String[] {"12345678901234567890123456789012345678901"}, null);
        // An unknown subscription id fails before any plan is looked up, and "PP9" below matches
        // no product or price plan.
        expect(NoSuchEntityException.class, "No Subscription product exists with provided subscription id",
            () -> service.advancePayPlanChangeCalculation(null, "SUB9", new String[] {"PP2"}, null, day(0)));
        expectPayPlanChange(NoSuchEntityException.class, "No products and price plan available for the given price plan"
            + " name on activation date", new String[] {"PP9"}, null);
    }

    private void expectEventSources(Class<? extends Exception> type, String message, String mdn, String min,
                                    String imsi, long effectiveDate) throws Exception
    {
        // Every refused call in the event source checks uses the shared SUB_ID.
        expect(type, message, () -> service.changeEventSources(null, SUB_ID, mdn, min, imsi, effectiveDate));
    }

    private void expectProration(Class<? extends Exception> type, String message, long prorationStartDate,
                                 String... pricePlans) throws Exception
    {
        expect(type, message, () -> service.prorateRealTimePeriodicCharge(null, SUB_ID, pricePlans, prorationStartDate));
    }

    private void expectPayPlanChange(Class<? extends Exception> type, String message, String[] addPricePlans,
                                     String[] removePricePlans) throws Exception
    {
        expect(type, message, () -> service.advancePayPlanChangeCalculation(null, SUB_ID, addPricePlans,
            removePricePlans, day(0)));
    }

    /**
     * fail throws an AssertionError, which the catch (Exception) does not catch, so a call that
     * does not throw fails the test. The class must match exactly.
     */
    private static void expect(Class<? extends Exception> type, String message, Call call) throws Exception
    {
        try
        {
            call.run();
            fail("no " + type.getSimpleName());
        }
        catch (Exception e)
        {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }
}
