/*
 * Tests subscription transfer and restore through the SOAP stub, on top of the shared fixture.
 * Before each test it adds target customer C2 with account ACC2, the sales person attribute 7 on
 * both products, and C1's contact 1 at address 1. The transfer test adds the price plan and
 * overrides, transfers, and then checks each product, status, contract, attribute, tariff, event
 * source, address, contact and override recreated under C2 from the transfer time, while C1's
 * copies end one second earlier. The restore tests end the subscription through the service first.
 * The refusal tests pass each call as a Call lambda to one expect helper, which checks the exact
 * class and message, and then confirm that nothing changed.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.iml.commonIML.ParameterException;

import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Transferring subscription SUB1 to customer C2's account ACC2, and restoring it once ended. The
 * subscription, its products and its contact 1 ("Ann Lee") use customer C1's address 1.
 */
public class SubscriptionTransferTest extends SubscriptionTestSupport
{
    /**
     * A call that may throw checked exceptions, so that a lambda can hold a stub call that
     * Runnable could not.
     */
    private interface Call
    {
        void run() throws Exception;
    }

    @Before
    public void targetAndContact() throws Exception
    {
        sql("insert into customer values ('C2')");
        sql("insert into account (account_num, customer_ref, invoicing_co_id, account_lock_version)"
            + " values ('ACC2', 'C2', 1, 1)");
        // Sub id 7 on both products holds the sales person.
        sql("insert into productattribute values (201, 7, 'SALES_PERSON_ID'), (202, 7, 'SALES_PERSON_ID')");
        sql("insert into pvcontact6 (customer_ref, contact_seq, first_name, last_name) values ('C1', 1, 'Ann', 'Lee')");
        sql("insert into contactdetails (customer_ref, contact_seq, address_seq, start_dat) values ('C1', 1, 1, ?)",
            sqlDay(-30));
    }

    /** The last day of a contract of the given months from the given day. */
    private static Timestamp monthsFrom(Timestamp start, int months)
    {
        // For example, 12 months from day 0 ends on the day before day 0's date a year later. The
        // time of day is kept.
        return Timestamp.valueOf(start.toLocalDateTime().plusMonths(months).minusDays(1));
    }

    @Test
    public void transfersTheSubscriptionWithItsProductsToTheTargetFromTheTransferDate() throws Exception
    {
        addService(0);
        // Price and rate overrides on product 2 from day 0. They are expected to be copied under
        // the target.
        sql("insert into custoverrideprice (customer_ref, product_seq, start_dat, recurring_mod_type_id,"
            + " recurring_number) values ('C1', 2, ?, 1, 500)", sqlDay(0));
        sql("insert into custoverriderate (customer_ref, product_seq, start_dat, rating_tariff_id,"
            + " charging_rate_mod_type_id, charging_rate_number) values ('C1', 2, ?, 77, 2, 40)", sqlDay(0));
        // 10 days short of 11 months before the last day of the products' 12-month contracts from today:
        // 10 whole months of them remain
        Timestamp from = Timestamp.valueOf(monthsFrom(time(day(0)), 12).toLocalDateTime().minusMonths(11).plusDays(10));
        service.transferSubscription(null, SUB_ID, "C2", "ACC2", from.getTime());
        // The target's contracts run only the 10 months left from the transfer date.
        Timestamp contractEnd = monthsFrom(from, 10);
        // The statuses turn TX the day after the contract's last day.
        Timestamp afterContract = Timestamp.valueOf(contractEnd.toLocalDateTime().plusDays(1));
        // Product seqs and parent links keep their numbers under C2, and all the products move to
        // ACC2. Contracts are numbered 1 and 2 within C2.
        assertEquals(Arrays.asList("1|100|null|null|T|ACC2|null|1|" + from, "2|201|null|1|F|ACC2|1|1|" + from,
            "3|202|2|1|F|ACC2|2|1|" + from), rows("select h.product_seq, product_id, parent_product_seq,"
            + " subs_product_seq, subscription_boo, account_num, contract_seq, cust_product_contact_seq, start_dat"
            + " from custhasproduct h, custproductdetails d where h.customer_ref = 'C2' and d.customer_ref = 'C2'"
            + " and d.product_seq = h.product_seq order by 1"));
        // Only the subscription product's status carries a reason, together with the source
        // account and customer.
        assertEquals(Arrays.asList("1|" + from + "|OK|Account Transfer|ACC1|C1", "2|" + from + "|OK",
            "2|" + afterContract + "|TX", "3|" + from + "|OK", "3|" + afterContract + "|TX"), rows("select product_seq,"
            + " effective_dtm, product_status || case when product_seq = 1 then '|' || status_reason_txt else '' end"
            + " from custproductstatus where customer_ref = 'C2' order by 1, 2"));
        assertEquals(Arrays.asList("1|" + from + "|" + contractEnd + "|10|M|SP1", "2|" + from + "|" + contractEnd
            + "|10|M|SP1"), rows("select contract_seq, start_dat, end_dat, contract_term, contract_term_units,"
            + " sales_person from customercontract where customer_ref = 'C2' order by 1"));
        // Only the price plan's attributes end with the new contract. The subscription's
        // attributes stay open.
        assertEquals(Arrays.asList("1|1|SUB1|null", "1|2|5551234|null", "1|3|ACTIVE|null", "2|4|N|" + contractEnd,
            "2|7|SP1|" + contractEnd, "3|7|SP1|" + contractEnd), rows("select product_seq, product_attribute_subid,"
                + " attribute_value, end_dat from custproductattrdetails where customer_ref = 'C2' and start_dat = ?"
                + " order by 1, 2", from));
        // C1's SUB_ID row ends the day before the transfer date, and C2's row stays open.
        assertEquals("the subscription id is the target's from the transfer date", Arrays.asList("C1|"
            + Timestamp.valueOf(from.toLocalDateTime().minusDays(1)), "C2|null"), rows("select customer_ref, end_dat"
                + " from custproductattrdetails where product_attribute_subid = 1 order by 1"));
        assertEquals(Arrays.asList("2|10", "3|10"), rows("select product_seq, tariff_id from custproducttariffdetails"
            + " where customer_ref = 'C2' and start_dat = ? order by 1", from));
        // The event source starts at the transfer and ends one second before the TX status time.
        assertEquals(Arrays.asList("2|5551234|1001|" + from + "|" + time(afterContract.getTime() - 1000) + "|77|1001|7|"
            + from), rows("select s.product_seq,"
            + " event_source, s.event_type_id, start_dtm, end_dtm, rating_tariff_id, t.event_type_id,"
            + " itemisation_order_id, t.start_dat from custeventsource s, custproducteventtypes t"
            + " where s.customer_ref = 'C2' and t.customer_ref = 'C2' and t.product_seq = s.product_seq"));
        // C1's address 1 and contact 1 are copied to C2 under the same seqs, from the transfer
        // date.
        assertEquals(Arrays.asList("1|1 High St|1|Ann|Lee|1|" + from), rows("select a.address_seq, address_1,"
            + " c.contact_seq, first_name, last_name, d.address_seq, d.start_dat from pvaddress5 a, pvcontact6 c,"
            + " contactdetails d where a.customer_ref = 'C2' and c.customer_ref = 'C2' and d.customer_ref = 'C2'"));
        // Every product, the subscription included, takes address 1 for tax purposes.
        assertEquals(Arrays.asList("1|1|" + from + "|T", "2|1|" + from + "|T", "3|1|" + from + "|T"), rows("select"
            + " product_seq, address_seq, start_dat, ust_usedfortaxpurposes_boo from custproductaddress"
            + " where customer_ref = 'C2' order by 1"));
        // Both overrides start again at the transfer date under C2.
        assertEquals(Arrays.asList("2|" + from + "|1|500|" + from + "|77|2|40"), rows("select p.product_seq,"
            + " p.start_dat, recurring_mod_type_id, recurring_number, r.start_dat, rating_tariff_id,"
            + " charging_rate_mod_type_id, charging_rate_number from custoverrideprice p, custoverriderate r"
            + " where p.customer_ref = 'C2' and r.customer_ref = 'C2'"));
        // Under C1 all three products end one second before the transfer time.
        assertEquals("ended under the source", Arrays.asList("1", "2", "3"), rows("select product_seq"
            + " from custproductstatus where customer_ref = 'C1' and product_status = 'TX' and effective_dtm = ?"
            + " order by 1", time(from.getTime() - 1000)));
        // The source account ACC1 takes the transfer time as its termination date.
        assertEquals(Arrays.asList(from.toString()), rows("select termination_dat from account"
            + " where account_num = 'ACC1'"));
    }

    @Test
    public void restoresTheEndedSubscriptionWithItsProductsFromTheRestoreDate() throws Exception
    {
        // The subscription was added on day -30 and expired on day -10.
        endSubscription(-10);
        service.restoreSubscription(null, SUB_ID, day(0));
        Timestamp from = time(day(0));
        // The restored contracts run 11 months, not the tariff's 12.
        Timestamp contractEnd = monthsFrom(from, 11);
        Timestamp afterContract = Timestamp.valueOf(contractEnd.toLocalDateTime().plusDays(1));
        // Restore creates new products 4, 5 and 6 after 1 to 3 on C1's ACC1. The contracts
        // continue at 3 and 4, and child 6 points to the new parent 5.
        assertEquals(Arrays.asList("4|100|null|null|T|ACC1|null|" + from, "5|201|null|4|F|ACC1|3|" + from,
            "6|202|5|4|F|ACC1|4|" + from), rows("select h.product_seq, product_id, parent_product_seq,"
            + " subs_product_seq, subscription_boo, account_num, contract_seq, start_dat from custhasproduct h,"
            + " custproductdetails d where h.product_seq > 3 and d.customer_ref = h.customer_ref"
            + " and d.product_seq = h.product_seq order by 1"));
        // Each status row records its own reason for the restore.
        assertEquals(Arrays.asList("4|" + from + "|OK|Subscription created as part of restore request.",
            "5|" + from + "|OK|Products created after restore",
            "5|" + afterContract + "|TX|Terminate product on contract end date after restore.",
            "6|" + from + "|OK|Products created after restore",
            "6|" + afterContract + "|TX|Terminate product on contract end date after restore."),
            rows("select product_seq, effective_dtm, product_status, status_reason_txt from custproductstatus"
                + " where product_seq > 3 order by 1, 2"));
        // Both restored contracts start on the restore date and share the 11-month end.
        assertEquals(Arrays.asList("3|" + from + "|" + contractEnd + "|11", "4|" + from + "|" + contractEnd + "|11"),
            rows("select contract_seq, start_dat, end_dat, contract_term from customercontract where contract_seq > 2"));
        assertEquals(Arrays.asList("4|1|SUB1|null", "4|2|5551234|null", "4|3|ACTIVE|null", "5|4|N|" + contractEnd,
            "5|7|SP1|" + contractEnd, "6|7|SP1|" + contractEnd), rows("select product_seq, product_attribute_subid,"
            + " attribute_value, end_dat from custproductattrdetails where product_seq > 3 and start_dat = ?"
            + " order by 1, 2", from));
        assertEquals(Arrays.asList("5|10|" + contractEnd, "6|10|" + contractEnd), rows("select product_seq, tariff_id,"
            + " end_dat from custproducttariffdetails where product_seq > 3 and start_dat = ? order by 1", from));
        assertEquals(Arrays.asList("5|5551234|" + from + "|" + time(afterContract.getTime() - 1000) + "|77|1001|" + from
            + "|" + contractEnd), rows("select s.product_seq, event_source, start_dtm, end_dtm, rating_tariff_id,"
            + " t.event_type_id, t.start_dat, t.end_dat from custeventsource s, custproducteventtypes t"
            + " where s.product_seq > 3 and t.product_seq = s.product_seq"));
        // The subscription's address stays open, and the products' addresses end with the
        // contract.
        assertEquals(Arrays.asList("4|1|null", "5|1|" + contractEnd, "6|1|" + contractEnd), rows("select product_seq,"
            + " address_seq, end_dat from custproductaddress where product_seq > 3 and start_dat = ? order by 1", from));
        // Product 2's price override comes back on product 5 and ends with the contract.
        assertEquals(Arrays.asList("5|" + from + "|" + contractEnd + "|500"), rows("select product_seq, start_dat,"
            + " end_dat, recurring_number from custoverrideprice where product_seq > 3"));
    }

    @Test
    public void transferRefusesWhatTheCodeChecksAndChangesNothing() throws Exception
    {
        addService(0);
        // Child product 3's OK status becomes pending 'PE', which blocks the transfer.
        sql("update custproductstatus set product_status = 'PE' where product_seq = 3 and product_status = 'OK'");
        expect(ApplicationException.class, "Subscription with pending products cannot be transferred.",
            transfer("C2", "ACC2", 25));
        // The refused transfer leaves no address or contact under C2.
        assertEquals("the target's new address and contact are rolled back", 0, query("select customer_ref"
            + " from pvaddress5 where customer_ref = 'C2' union all select customer_ref from pvcontact6"
            + " where customer_ref = 'C2'").size());
        // The reference is 21 characters long, one over the limit.
        expect(ParameterException.class, "Parameter TargetCustomerRef is longer than 20 characters",
            transfer("C2345678901234567890X", "ACC2", 25));
        expect(NoSuchEntityException.class, "Customer C3 does not exist", transfer("C3", "ACC2", 25));
        // C3 now exists, but ACC2 belongs to C2.
        sql("insert into customer values ('C3')");
        expect(ApplicationException.class, "Target account does not belongs to the specified target customer.",
            transfer("C3", "ACC2", 25));
        // The source and target customers are the same.
        expect(ApplicationException.class, "Source and target customer reference must be different.",
            transfer("C1", "ACC1", 25));
        expect(NoSuchEntityException.class, "No Subscription product exists with provided subscription id",
            () -> service.transferSubscription(null, "SUB9", "C2", "ACC2", day(25)));
        // An hour after day(-1), which is in the past.
        expect(ApplicationException.class, "The transferDtm provided must be in future.", transfer("C2", "ACC2", -1));
        // Moving the subscription's creation status to day 3 makes a transfer on day 3 fall on its
        // creation day.
        sql("update custproductstatus set effective_dtm = ? where product_seq = 1", sqlDay(3));
        expect(ApplicationException.class, "Subscription cannot be transfered on the day it was created.",
            transfer("C2", "ACC2", 3));
        // A TX status on day 40 puts a termination in the subscription's lifetime.
        sql("insert into custproductstatus values ('C1', 1, ?, 'TX', null)", sqlDay(40));
        expect(ApplicationException.class, "Subscription has a termination status in its lifetime, hence is not"
            + " eligible for transfer.", transfer("C2", "ACC2", 25));
        // None of the refused transfers created anything under C2.
        assertEquals(0, query("select * from custhasproduct where customer_ref = 'C2'").size());
        // Products 2 and 3 keep only their contract-end TX statuses.
        assertEquals(2, query("select * from custproductstatus where product_status = 'TX' and product_seq > 1").size());
    }

    @Test
    public void restoreRefusesWhatTheCodeChecks() throws Exception
    {
        // The id is 41 characters long, one over the limit.
        expect(ParameterException.class, "Parameter SubscriptionId is longer than 40 characters",
            restore("12345678901234567890123456789012345678901", 1));
        expect(NoSuchEntityException.class, "No Subscription product exists with provided subscription id",
            restore("SUB9", 1));
        // SUB1 is still live, so it cannot be restored.
        expect(ApplicationException.class, "There is already an active subscription with the given subscription id",
            restore(SUB_ID, 1));
        endSubscription(-10);
        // A restore on the termination day itself is refused.
        expect(ApplicationException.class, "Restore date must be after termination date.", restore(SUB_ID, -10));
        // Moves the subscription's TX status to day 5.
        sql("update custproductstatus set effective_dtm = ? where product_seq = 1 and product_status = 'TX'", sqlDay(5));
        expect(ApplicationException.class, "Subscription Terminated in future cannot be restored.", restore(SUB_ID, 6));
        // Products 1 to 3 remain, and nothing was restored.
        assertEquals(3, query("select * from custhasproduct").size());
    }

    /**
     * Adds the price plan from day -30, with a price override of product 2 (201), and ends the subscription on
     * the given day as the program does.
     */
    private void endSubscription(int day) throws Exception
    {
        addService(-30);
        sql("insert into custoverrideprice (customer_ref, product_seq, start_dat, recurring_mod_type_id,"
            + " recurring_number) values ('C1', 2, ?, 1, 500)", sqlDay(-30));
        // Expires the subscription through the service without waiving the surcharge, as the
        // restore tests need.
        service.setExpirationDateOnProductsUnderSubscription(null, SUB_ID, day(day), null);
    }

    /** A transfer of SUB1 at 1 a.m. on the given day. */
    private Call transfer(final String customerRef, final String accountNum, final int day)
    {
        // 3600000 ms is one hour after day(day).
        return () -> service.transferSubscription(null, SUB_ID, customerRef, accountNum, day(day) + 3600000L);
    }

    private Call restore(final String subscriptionId, final int day)
    {
        return () -> service.restoreSubscription(null, subscriptionId, day(day));
    }

    /**
     * fail throws an AssertionError, which is an Error and not an Exception, so it escapes the
     * catch, while any exception the call throws must match exactly.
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
