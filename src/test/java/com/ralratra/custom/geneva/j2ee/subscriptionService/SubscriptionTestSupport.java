/*
 * Seeds, before every test, the customer, subscription and live catalogue that the subscription
 * service tests run against, and binds a SOAP stub to the SubscriptionService endpoint. JUnit runs
 * this base class's @Before method ahead of any @Before in a subclass, so subclasses can add their
 * own rows on top of this data. The helpers read query results back as '|'-joined strings and
 * build an integrator context carrying an external call id. The tests use that context to check
 * that a repeated call is not run again.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.ServerTestSupport;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

/**
 * A small subscription in the billing database for the subscription service's tests: customer C1 with
 * account ACC1, subscription C1/1 (product 100) with SUB_ID "SUB1", MDN and SUBSCRIPTION_STATUS "ACTIVE"
 * from day -30, and in the live catalogue 5 the price plan "PP1" (tariff 10, 12-month contract, family
 * "Wireless") of parent product 201 (event type 1001 with rating tariff 77, its event source the MDN)
 * and child product 202.
 */
abstract class SubscriptionTestSupport extends ServerTestSupport
{
    static final String SUB_ID = "SUB1";
    static final String PRICE_PLAN = "PP1";

    SubscriptionServiceServiceWSStub service;

    @Before
    public void subscription() throws Exception
    {
        service = new SubscriptionServiceServiceWSStub(endpoint("SubscriptionService"));
        sql("insert into customer values ('C1')");
        sql("insert into account (account_num, customer_ref, invoicing_co_id, domain_id, credit_class_id,"
            + " account_lock_version) values ('ACC1', 'C1', 1, 4, 2, 1)");
        // Name and value pairs. Pair i/2 gets attribute sub id i/2 + 1, so SUB_ID is 1, MDN 2 and
        // SUBSCRIPTION_STATUS 3, which are the sub ids the tests query.
        String[] attributes = {"SUB_ID", SUB_ID, "MDN", "5551234", "SUBSCRIPTION_STATUS", "ACTIVE"};
        for (int i = 0; i < attributes.length; i += 2)
        {
            sql("insert into productattribute values (100, ?, ?)", i / 2 + 1, attributes[i]);
            sql("insert into custproductattrdetails values ('C1', 1, 100, ?, ?, ?, null)", i / 2 + 1,
                attributes[i + 1], sqlDay(-30));
        }
        // Product seq 1 is the subscription product (subscription_boo 'T'). The products the tests
        // add take seqs 2 and 3.
        sql("insert into custhasproduct values ('C1', 1, 100, null, null, 'T')");
        sql("insert into custproductdetails (customer_ref, product_seq, account_num, cust_product_contact_seq, cps_id,"
            + " start_dat) values ('C1', 1, 'ACC1', 1, 9, ?)", sqlDay(-30));
        sql("insert into custproductstatus values ('C1', 1, ?, 'OK', 'Subscription Creation')", sqlDay(-30));
        sql("insert into pvaddress5 (customer_ref, address_seq, address_1) values ('C1', 1, '1 High St')");
        sql("insert into custproductaddress values ('C1', 1, 1, ?, null, 'T')", sqlDay(-30));

        // Catalogue change 5 is the catalogue that all the tariff and product rows below refer to.
        sql("insert into cataloguechange values (5, 3)");
        sql("insert into billingcatalogue values (5, 1, 'USD')");
        sql("insert into pvcataloguechange5 values (5, 9)");
        sql("insert into productfamily values (3, 'Wireless')");
        // Tariff 10 carries the 12-month term and family 3. It starts sales on day -60, before any
        // activation the tests use.
        sql("insert into tariff (tariff_id, catalogue_change_id, tariff_name, sales_start_dat, contract_term,"
            + " contract_term_units, product_family_id) values (10, 5, ?, ?, 12, 'M', 3)", PRICE_PLAN, sqlDay(-60));
        sql("insert into pvtariff6 (tariff_id, catalogue_change_id, tariff_name) values (10, 5, ?)", PRICE_PLAN);
        // Products 201 and 202 each get an element and a band in tariff 10 from day -60.
        for (int product = 201; product <= 202; product++)
        {
            sql("insert into product (product_id, sales_start_dat) values (?, ?)", product, sqlDay(-60));
            sql("insert into tariffelement (catalogue_change_id, tariff_id, product_id, start_dat)"
                + " values (5, 10, ?, ?)", product, sqlDay(-60));
            sql("insert into tariffelementband (catalogue_change_id, tariff_id, product_id) values (5, 10, ?)", product);
        }
        // Makes 202 a child of 201, which is why added product 3 points to parent 2.
        sql("insert into producthasparentproduct values (202, 201)");
        // The 'MDN' recurring attribute on 201's element matches the event source of product 2,
        // which the tests expect to carry the subscription's MDN 5551234.
        sql("insert into tariffelementattrdetails (catalogue_change_id, tariff_id, product_id, product_price_attr_id,"
            + " recurring_attr_value) values (5, 10, 201, 2, 'MDN')");
        sql("insert into productattribute values (201, 4, '50_50_VIOLATION_INDICATOR')");
        sql("insert into producthaseventtype values (201, 1001)");
        sql("insert into itemisationorder values (1001, 7)");
        // Gives tariff 10 rating tariff 77 for event type 1001.
        sql("insert into pvtariffhasratingtariff values (10, 5, 77)");
        sql("insert into pvratingtariff7 values (77, 9, '1001_STD')");
    }

    /** Adds the price plan to the subscription from the given day through SOAP: products C1/2 (201) and C1/3 (202). */
    AddServiceToSubscriptionResult[] addService(int activationDay) throws Exception
    {
        return service.addServiceToSubscription(null, SUB_ID, day(activationDay), PRICE_PLAN, "SP1");
    }

    static Timestamp time(long millis)
    {
        return new Timestamp(millis);
    }

    /** Each row's values as one string, e.g. "C1|2|OK". */
    static List<String> rows(String sql, Object... values) throws Exception
    {
        List<String> rows = new ArrayList<String>();
        for (Object[] row : query(sql, values))
        {
            StringBuilder text = new StringBuilder();
            for (Object value : row)
            {
                // A separator goes before every value but the first. Null columns print as "null",
                // which the expected strings rely on.
                text.append(text.length() == 0 ? "" : "|").append(value);
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * Only the external call id is set on the context.
     */
    static IntegratorContext_1 callId(String externalAPICallId)
    {
        IntegratorContext_1 context = new IntegratorContext_1();
        context.setExternalAPICallId(externalAPICallId);
        return context;
    }
}
