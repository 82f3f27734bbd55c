/*
 * Exercises the subscription service end to end through its SOAP stub, on the data the support
 * class seeds before each test. The tests cover adding the price plan's products to subscription
 * SUB1, listing its price plans, removing the service on a termination date, expiring the whole
 * subscription, repeated call ids, and the refusals each call makes. Each test calls the stub,
 * then reads the billing tables back with rows(), which joins a row's columns with '|' so that
 * whole result sets compare as lists of strings. Expected dates are built from day(n) offsets and
 * the tariff's 12-month term rather than fixed dates. The two expect helpers wrap the add and
 * remove calls and check both the exact exception class and its message.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.iml.commonIML.ParameterException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SubscriptionServiceTest extends SubscriptionTestSupport
{
    /** The day the 12-month contracts of products added on the given day end. */
    private static Timestamp contractEnd(int activationDay)
    {
        // Adds twelve months and takes one day off, keeping the time of day of day(activationDay):
        // an activation on day 0 ends on the day before the same date a year later.
        return Timestamp.valueOf(time(day(activationDay)).toLocalDateTime().plusMonths(12).minusDays(1));
    }

    @Test
    public void addsThePricePlansProductsWithTheirEventSourceTypesAttributesAddressesAndContracts() throws Exception
    {
        // A day-0 activation creates products 2 (201) and 3 (202). The test does not rely on the
        // order of the result, so the keys are sorted before they are compared.
        AddServiceToSubscriptionResult[] result = addService(0);
        List<String> keys = new ArrayList<String>();
        for (AddServiceToSubscriptionResult added : result)
        {
            keys.add(added.getProductInstancePK().getCustomerRef() + "/" + added.getProductInstancePK().getProductSeq());
        }
        // A null comparator sorts by the strings' natural order.
        keys.sort(null);
        assertEquals(Arrays.asList("C1/2", "C1/3"), keys);
        // Only the price plan's products have subscription_boo 'F'. Child 3 (202) points to parent
        // 2 (201), and both point back to subscription product 1.
        assertEquals(Arrays.asList("2|201|null|1", "3|202|2|1"), rows("select product_seq, product_id, parent_product_seq,"
            + " subs_product_seq from custhasproduct where subscription_boo = 'F' order by product_seq"));
        // Both new products copy account ACC1, contact seq 1 and cps_id 9 from subscription
        // product 1's details, and each gets its own contract, 1 and 2.
        assertEquals(Arrays.asList("2|ACC1|1|1|9|" + time(day(0)), "3|ACC1|2|1|9|" + time(day(0))), rows("select product_seq,"
            + " account_num, contract_seq, cust_product_contact_seq, cps_id, start_dat from custproductdetails"
            + " where product_seq > 1 order by product_seq"));
        // There is one contract per product, with the 12 'M' term taken from tariff 10 and sales
        // person SP1 as passed by addService.
        assertEquals(Arrays.asList("1|" + time(day(0)) + "|" + contractEnd(0) + "|12|M|SP1",
            "2|" + time(day(0)) + "|" + contractEnd(0) + "|12|M|SP1"), rows("select contract_seq, start_dat,"
            + " end_dat, contract_term, contract_term_units, sales_person from customercontract"));
        // The TX status lands the day after the contract's last day, so each product stays live
        // through its whole end date.
        Timestamp afterContract = Timestamp.valueOf(contractEnd(0).toLocalDateTime().plusDays(1));
        assertEquals(Arrays.asList("2|" + time(day(0)) + "|OK", "2|" + afterContract + "|TX",
            "3|" + time(day(0)) + "|OK", "3|" + afterContract + "|TX"), rows("select product_seq, effective_dtm,"
            + " product_status from custproductstatus where product_seq > 1 order by product_seq, effective_dtm"));
        // The tariff rows end on the contract end date, which is the day before the TX status.
        assertEquals("up to the termination", Arrays.asList("2|10|" + contractEnd(0), "3|10|" + contractEnd(0)),
            rows("select product_seq, tariff_id, end_dat from custproducttariffdetails order by product_seq"));
        // Sub id 7 holds SP1 on both products. Only product 2 (201), which has attribute 4 defined
        // in the catalogue, gets 'N' for it.
        assertEquals(Arrays.asList("2|4|N", "2|7|SP1", "3|7|SP1"), rows("select product_seq, product_attribute_subid,"
            + " attribute_value from custproductattrdetails where product_seq > 1 order by 1, 2"));
        // Only parent 201 has event type 1001, so only product 2 gets an event source. It carries
        // the subscription's MDN and rating tariff 77, and ends one second before the TX status
        // time.
        assertEquals(Arrays.asList("2|5551234|1001|" + time(day(0)) + "|" + time(afterContract.getTime() - 1000) + "|77"),
            rows("select product_seq, event_source, event_type_id, start_dtm, end_dtm, rating_tariff_id from custeventsource"));
        // The itemisation order 7 comes from the fixture's itemisationorder row for event type
        // 1001.
        assertEquals(Arrays.asList("2|1001|7"), rows("select product_seq, event_type_id, itemisation_order_id"
            + " from custproducteventtypes"));
        // Both products take the subscription's address 1.
        assertEquals(Arrays.asList("2|1", "3|1"), rows("select product_seq, address_seq from custproductaddress"
            + " where product_seq > 1 order by product_seq"));
    }

    @Test
    public void listsThePricePlansOfTheSubscriptionsLiveServices() throws Exception
    {
        // Only parent product 2 is listed, because child 3 shares its parent's plan;
        // listsChildPlansOtherThanTheParentsAndNoEndedServices gives the child a plan of its own.
        addService(0);
        QueryPricePlansBySubscriptionResult[] plans = service.getAllPricePlansForSubscription(null, SUB_ID);
        assertEquals(1, plans.length);
        assertEquals(2, plans[0].getProductInstancePK().getProductSeq());
        assertEquals(PRICE_PLAN, plans[0].getPricePlanName());
        assertEquals("W", plans[0].getFamilyIndicator());
        assertEquals(day(0), plans[0].getStartDate());
        // The end date is the contract end, given in milliseconds.
        assertEquals(contractEnd(0).getTime(), plans[0].getEndDateNbl());
    }

    @Test
    public void removesTheServiceFromTheTerminationDateWithItsContract() throws Exception
    {
        addService(0);
        // A null waive flag leaves the early-termination surcharge in place.
        service.removeServiceFromSubscription(null, SUB_ID, day(10), PRICE_PLAN, null);
        // The TX status of both products moves from after the contract end to day 10 itself.
        assertEquals(Arrays.asList("2|" + time(day(0)) + "|OK", "2|" + time(day(10)) + "|TX",
            "3|" + time(day(0)) + "|OK", "3|" + time(day(10)) + "|TX"), rows("select product_seq, effective_dtm,"
            + " product_status from custproductstatus where product_seq > 1 order by product_seq, effective_dtm"));
        assertEquals("the price plans end with the moved termination", Arrays.asList("2|" + time(day(9)),
            "3|" + time(day(9))), rows("select product_seq, end_dat from custproducttariffdetails order by 1"));
        // Only contract 1, product 2's, is ended: on day 9, with the surcharge flag 'T' and a
        // reason. Child product 3's contract 2 keeps its 12-month end.
        assertEquals(Arrays.asList("1|" + time(day(9)) + "|T|Contracted service terminated.", "2|" + contractEnd(0) + "|null|null"),
            rows("select contract_seq, end_dat, early_term_surcharge_boo, early_term_reason_txt"
                + " from customercontract order by contract_seq"));
        // One audit row records the contract change, keyed by customer and contract seq, with user
        // guest.
        assertEquals(Arrays.asList("Contract|ModifyForCustomer|C1|C1,1|guest"), rows("select eca_service_name,"
            + " eca_method_name, customer_ref, pk_values, j2ee_user_name from ecaaudittrail"));
    }

    @Test
    public void expiresTheSubscriptionItsProductsContractsAndAccount() throws Exception
    {
        addService(0);
        // Expires the subscription on day 20 without waiving the surcharge.
        service.setExpirationDateOnProductsUnderSubscription(null, SUB_ID, day(20), null);
        // All three products, subscription product 1 included, get TX at day 20. The bound time
        // filters out the TX rows at the old contract end.
        assertEquals(Arrays.asList("1|" + time(day(20)), "2|" + time(day(20)), "3|" + time(day(20))),
            rows("select product_seq, effective_dtm from custproductstatus where product_status = 'TX'"
                + " and effective_dtm = ? order by product_seq", time(day(20))));
        // Both contracts end on day 19, the day before expiry, with the surcharge.
        assertEquals(Arrays.asList("1|" + time(day(19)) + "|T", "2|" + time(day(19)) + "|T"), rows("select contract_seq,"
            + " end_dat, early_term_surcharge_boo from customercontract order by contract_seq"));
        // ACC1 has no other open subscription, so it gets termination date day 20 and its lock
        // version goes from 1 to 2.
        assertEquals(Arrays.asList(time(day(20)) + "|2"), rows("select termination_dat, account_lock_version"
            + " from account"));
        // SUBSCRIPTION_STATUS (sub id 3) ends its ACTIVE value on day 18, and an open-ended
        // INACTIVE value starts on day 19.
        assertEquals(Arrays.asList("ACTIVE|" + time(day(-30)) + "|" + time(day(18)), "INACTIVE|" + time(day(19)) + "|null"),
            rows("select attribute_value, start_dat, end_dat from custproductattrdetails"
                + " where product_seq = 1 and product_attribute_subid = 3 order by start_dat"));
    }

    @Test
    public void aRepeatedCallIdReturnsWithoutRunningAgain() throws Exception
    {
        addService(0);
        // The first call with id R1 runs and is recorded.
        service.removeServiceFromSubscription(callId("R1"), SUB_ID, day(10), PRICE_PLAN, null);
        // The same id with another date and a waived surcharge returns without effect, so TX stays
        // at day 10.
        service.removeServiceFromSubscription(callId("R1"), SUB_ID, day(5), PRICE_PLAN, Boolean.TRUE);
        assertEquals(Arrays.asList("2|" + time(day(10)), "3|" + time(day(10))), rows("select product_seq, effective_dtm"
            + " from custproductstatus where product_status = 'TX' order by product_seq"));
        // Only the successful call is stored, with the user, the call id and the method name. The
        // web user is null.
        assertEquals(Arrays.asList("guest|null|R1|removeServiceFromSubscription"), rows("select geneva_user,"
            + " web_user_name, external_api_call_id, method_name from idempotentdata"));
        // R2 is a new id, but the plan is already removed, so no products are eligible.
        expect(NoSuchEntityException.class, "No eligible products exist for termination under the subscription"
            + " specified for the given price plan name on termination date.", "R2", day(10));
        assertEquals("a failed call is not recorded", 1, query("select * from idempotentdata").size());
        // The same id R1 on a different method still runs: subscription product 1 gains its TX
        // status.
        service.setExpirationDateOnProductsUnderSubscription(callId("R1"), SUB_ID, day(20), null);
        assertEquals(Arrays.asList("1|OK", "1|TX"), rows("select product_seq, product_status from custproductstatus"
            + " where product_seq = 1 order by effective_dtm"));
    }

    @Test
    public void addRefusesWhatTheCodeChecks() throws Exception
    {
        // The message is used again in expect below without a trailing space.
        String noProducts = "No products and price plan available for the given price plan name on activation date";
        // Each message except the length one ends in a space, exactly as the service returns it.
        expect(ParameterException.class, "Invalid price plan name ", SUB_ID, "", "SP1");
        expect(ParameterException.class, "Invalid sales person id ", SUB_ID, PRICE_PLAN, "");
        // The name is 41 characters long, one over the limit.
        expect(ParameterException.class, "Parameter PricePlanName is longer than 40 characters", SUB_ID,
            "12345678901234567890123456789012345678901", "SP1");
        expect(NoSuchEntityException.class, noProducts, SUB_ID, "PP9", "SP1");
        expect(NoSuchEntityException.class, "No Subscription product exists with provided subscription id", "SUB9",
            PRICE_PLAN, "SP1");
        // A second subscription product 9 with the same SUB_ID from day -1 makes the id ambiguous.
        sql("insert into custhasproduct values ('C1', 9, 100, null, null, 'T')");
        sql("insert into custproductattrdetails values ('C1', 9, 100, 1, ?, ?, null)", SUB_ID, sqlDay(-1));
        expect(ApplicationException.class, "More than one subscription exists with same subscription id", SUB_ID,
            PRICE_PLAN, "SP1");
        // None of the refused adds left a product behind.
        assertEquals(0, query("select * from custhasproduct where subscription_boo = 'F'").size());
    }

    @Test
    public void aCustomerUnderABillingOfferGetsNoContracts() throws Exception
    {
        // A billing offer row for C1 makes the add create its products without contracts or
        // contract-end TX statuses.
        sql("insert into billingoffer (customer_ref, billing_offer_id) values ('C1', 4)");
        assertEquals(2, addService(0).length);
        assertEquals(Arrays.asList("null", "null"), rows("select contract_seq from custproductdetails where product_seq > 1"));
        assertEquals(0, query("select * from customercontract").size());
        assertEquals(0, query("select * from custproductstatus where product_status = 'TX'").size());
    }

    @Test
    public void listsChildPlansOtherThanTheParentsAndNoEndedServices() throws Exception
    {
        addService(0);
        // Tariff 11 'PP2' is added in the same catalogue change and family as PP1.
        sql("insert into tariff (tariff_id, catalogue_change_id, tariff_name, product_family_id) values (11, 5, 'PP2', 3)");
        // Moving child product 3 to tariff 11 gives it a plan different from its parent's, so it
        // is listed after the parent's.
        sql("update custproducttariffdetails set tariff_id = 11 where product_seq = 3");
        QueryPricePlansBySubscriptionResult[] plans = service.getAllPricePlansForSubscription(null, SUB_ID);
        assertEquals(Arrays.asList(PRICE_PLAN, "PP2"), Arrays.asList(plans[0].getPricePlanName(),
            plans[1].getPricePlanName()));
        // Removing on the activation day itself leaves no live service to list.
        service.removeServiceFromSubscription(null, SUB_ID, day(0), PRICE_PLAN, null);
        assertEquals(0, service.getAllPricePlansForSubscription(null, SUB_ID).length);
        try
        {
            service.getAllPricePlansForSubscription(null, "SUB9");
            fail("no NoSuchEntityException");
        }
        catch (NoSuchEntityException e)
        {
            assertEquals("No Subscription product exists with provided subscription id", e.getMessage());
        }
    }

    @Test
    public void aWaivedSurchargeAndATerminationTimeOfDayTerminateTheContractInstead() throws Exception
    {
        addService(0);
        // Twelve hours after day(10).
        long termination = day(10) + 12 * 3600000L;
        // The surcharge is waived here.
        service.removeServiceFromSubscription(null, SUB_ID, termination, PRICE_PLAN, Boolean.TRUE);
        // The contract ends on the termination day itself rather than the day before.
        // termination_dtm keeps the time of day, and the surcharge flag is 'F'.
        assertEquals(Arrays.asList("1|" + time(day(10)) + "|" + time(termination) + "|F"), rows("select contract_seq,"
            + " end_dat, termination_dtm, early_term_surcharge_boo from customercontract where contract_seq = 1"));
        // The audit shows the contract was terminated rather than modified.
        assertEquals(Arrays.asList("terminateContract|C1,1"), rows("select eca_method_name, pk_values from ecaaudittrail"));
        // The products end at the exact termination time.
        assertEquals(Arrays.asList("2|" + time(termination), "3|" + time(termination)), rows("select product_seq,"
            + " effective_dtm from custproductstatus where product_status = 'TX' order by product_seq"));
    }

    @Test
    public void anExpiredSubscriptionCannotExpireLaterAndAnotherOpenOneKeepsTheAccount() throws Exception
    {
        // Product 9 is another open subscription on ACC1 under C1, without a SUB_ID attribute, so
        // SUB1 still resolves to product 1 alone.
        sql("insert into custhasproduct values ('C1', 9, 100, null, null, 'T')");
        sql("insert into custproductdetails (customer_ref, product_seq, account_num, start_dat) values ('C1', 9, 'ACC1', ?)",
            sqlDay(-30));
        sql("insert into custproductstatus values ('C1', 9, ?, 'OK', null)", sqlDay(-30));
        long tenAm = day(20) + 10 * 3600000L;
        // Expires the subscription at 10 a.m. on day 20 with the surcharge waived; no price plan
        // was added.
        service.setExpirationDateOnProductsUnderSubscription(null, SUB_ID, tenAm, Boolean.TRUE);
        // Product 9 is still open, so the account keeps a null termination date and lock version
        // 1.
        assertEquals(Arrays.asList("null|1"), rows("select termination_dat, account_lock_version from account"));
        assertEquals(Arrays.asList("1|" + time(tenAm) + "|TX"), rows("select product_seq, effective_dtm, product_status"
            + " from custproductstatus where product_status = 'TX'"));
        try
        {
            // A later expiry of the already-ended subscription is refused.
            service.setExpirationDateOnProductsUnderSubscription(null, SUB_ID, tenAm + 5 * 3600000L, null);
            fail("no ApplicationException");
        }
        catch (ApplicationException e)
        {
            // The catch also takes subclasses, so the class is compared exactly.
            assertEquals(ApplicationException.class, e.getClass());
            assertEquals("Subscription is already terminated.", e.getMessage());
        }
    }

    /**
     * Calls add on day 0 and checks the exact class and message. fail throws an AssertionError,
     * which is an Error rather than an Exception, so the catch cannot swallow it.
     */
    private void expect(Class<? extends Exception> type, String message, String subscriptionId, String pricePlan,
                        String salesPersonId) throws Exception
    {
        try
        {
            service.addServiceToSubscription(null, subscriptionId, day(0), pricePlan, salesPersonId);
            fail("no " + type.getSimpleName());
        }
        catch (Exception e)
        {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Calls remove for PRICE_PLAN without a waiver, under the given call id, and checks the
     * failure the same way.
     */
    private void expect(Class<? extends Exception> type, String message, String callId, long terminationDtm)
        throws Exception
    {
        try
        {
            service.removeServiceFromSubscription(callId(callId), SUB_ID, terminationDtm, PRICE_PLAN, null);
            fail("no " + type.getSimpleName());
        }
        catch (Exception e)
        {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }
}
