/*
 * Tests the price plan listing web service against a small product catalogue written before each
 * test. Invoicing company 1 has a live catalogue holding the product tree Fibre, Router, Static IP
 * and three tariffs, with prices, a one-time charge reached through a discount, and dated
 * attributes. plans() flattens each returned plan, with its attributes, into one sortable string,
 * and the tests compare those strings after adding products and elements that are off sale, ended
 * or in another family. expect() requires a call to fail with the given exception class and
 * message.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralratra.custom.geneva.j2ee.ServerTestSupport;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.platform.ApplicationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ProductPricePlanTest extends ServerTestSupport
{
    private ProductPricePlanServiceWSStub service;

    /**
     * Live catalogue 7 of invoicing company 1 (company 2 has only catalogue 6, not live). Fibre (10)
     * has the child Router (11), which has the child Static IP (12); tariff Home is on all three.
     */
    @Before
    public void catalogue() throws Exception
    {
        service = new ProductPricePlanServiceWSStub(endpoint("ProductPricePlan"));
        // Catalogue 7 has status 3 and catalogue 6 status 2; company 2 has only catalogue 6, which
        // leads to the "No live billing catalogue" refusal further down.
        sql("insert into cataloguechange (catalogue_change_id, catalogue_status) values (7, 3), (6, 2)");
        sql("insert into billingcatalogue (catalogue_change_id, invoicing_co_id, currency_code)"
            + " values (7, 1, 'USD'), (6, 2, 'USD')");
        sql("insert into pvproductfamily2 (product_family_id, product_family_name)"
            + " values (1, 'Broadband'), (2, 'Voice')");
        product(10, "Fibre", 1, null, null);
        product(11, "Router", 1, 10, null);
        product(12, "Static IP", 1, 11, null);
        sql("insert into pvtariff6 (tariff_id, catalogue_change_id, tariff_name)"
            + " values (100, 7, 'Home'), (101, 7, 'Business'), (102, 7, 'Promo')");
        element(10, 100, 30, null);
        element(11, 100, 5, null);
        element(12, 100, 2, null);
        element(10, 101, 50, null);
        // a one-time charge of 7 on the router, through a discount with dynamic allocation rule 5
        sql("insert into pvtariffelementdiscount2 (catalogue_change_id, tariff_id, product_id, event_discount_id,"
            + " product_quantity_threshold, start_dat) values (7, 100, 11, 500, 0, ?)", sqlDay(-20));
        sql("insert into pveventdiscount25 (event_discount_id, catalogue_change_id, dynamic_allocation_rule, otc_id)"
            + " values (500, 7, 5, 900)");
        sql("insert into pvonetimecharge2 (otc_id, sales_start_dtm) values (900, ?)", sqlDay(-30));
        sql("insert into pvonetimechargetariff (otc_id, catalogue_change_id, price_mny, sales_start_dtm)"
            + " values (900, 7, 7, ?)", sqlDay(-20));
        sql("insert into productpriceattribute (product_price_attr_id, attribute_name)"
            + " values (1, 'Speed'), (2, 'Term'), (3, 'Colour')");
        // The Home tariff gives Fibre Term 12, Speed 100M and Colour red, which ended yesterday,
        // and gives Router Colour blue.
        sql("insert into tariffelementattrdetails (catalogue_change_id, tariff_id, product_id, product_price_attr_id,"
            + " recurring_attr_value, start_dat, end_dat) values (7, 100, 10, 2, '12', ?, null),"
            + " (7, 100, 10, 1, '100M', ?, null), (7, 100, 10, 3, 'red', ?, ?), (7, 100, 11, 3, 'blue', ?, null)",
            sqlDay(-20), sqlDay(-20), sqlDay(-20), sqlDay(-1), sqlDay(-20));
    }

    /** A product on sale from 30 days ago (until the given day, if any), under the given parent. */
    private static void product(int id, String name, int family, Integer parent, Integer salesEnd) throws Exception
    {
        // sales_end_dat is left null unless an end day offset is given; a negative offset takes
        // the product off sale before today.
        sql("insert into pvproduct7 (product_id, product_name, product_family_id, sales_start_dat, sales_end_dat)"
            + " values (?, ?, ?, ?, ?)", id, name, family, sqlDay(-30), salesEnd == null ? null : sqlDay(salesEnd));
        if (parent != null)
        {
            sql("insert into pvproducthasparentproduct (product_id, parent_product_id) values (?, ?)", id, parent);
        }
    }

    /** A tariff element of the live catalogue from 20 days ago (until the given day, if any), with its band. */
    private static void element(int product, int tariff, int recurring, Integer end) throws Exception
    {
        // Each element gets a single band at quantity threshold 0, whose recurring number is the
        // charge summed into the plan.
        sql("insert into pvtariffelement12 (catalogue_change_id, tariff_id, product_id, start_dat, end_dat)"
            + " values (7, ?, ?, ?, ?)", tariff, product, sqlDay(-20), end == null ? null : sqlDay(end));
        sql("insert into pvtariffelementband4 (catalogue_change_id, tariff_id, product_id, start_dat,"
            + " product_quantity_threshold, recurring_number) values (7, ?, ?, ?, 0, ?)",
            tariff, product, sqlDay(-20), recurring);
    }

    /** Each plan as "product/id/family letter/plan/plan id/charges[attributes]", sorted. */
    private List<String> plans(int invoicingCompany, String family) throws Exception
    {
        List<String> plans = new ArrayList<String>();
        for (ProductPricePlanData p : service.getAllProductPricePlans(null, invoicingCompany, family))
        {
            StringBuilder s = new StringBuilder(p.getRootProductName() + "/" + p.getRootProductId() + "/"
                + p.getProductTypeIndicator() + "/" + p.getPricePlanName() + "/" + p.getPricePlanId() + "/"
                + p.getRecurringCharges() + "[");
            for (PricePlanAttributeData a : p.getPricePlanAttibues())
            {
                s.append(a.getProductPriceAttributeName() + "=" + a.getRecurringAttributeValue() + ";");
            }
            plans.add(s.append(']').toString());
        }
        Collections.sort(plans);
        return plans;
    }

    @Test
    public void listsTheRootProductsPlansWithTheChildTreesChargesSummed() throws Exception
    {
        // Home totals 44.0, from Fibre 30, Router 5, Static IP 2 and the router's one-time charge
        // of 7, and Business totals 50.0 from Fibre alone. Children are not listed as plans of
        // their own, and only Fibre's current attributes appear, Speed before Term.
        assertEquals(Arrays.asList("Fibre/10/B/Business/101/50.0[]", "Fibre/10/B/Home/100/44.0[Speed=100M;Term=12;]"),
            plans(1, null));
    }

    @Test
    public void aPlanWithSeveralBandsIsListedOnceWithTheBandsSummed() throws Exception
    {
        // A second band on Business/Fibre at threshold 5 adds 20, giving 70.0 and still a single
        // Business plan.
        sql("insert into pvtariffelementband4 (catalogue_change_id, tariff_id, product_id, start_dat,"
            + " product_quantity_threshold, recurring_number) values (7, 101, 10, ?, 5, 20)", sqlDay(-20));
        assertEquals(Arrays.asList("Fibre/10/B/Business/101/70.0[]", "Fibre/10/B/Home/100/44.0[Speed=100M;Term=12;]"),
            plans(1, null));
    }

    @Test
    public void familyFilterAndWhatIsOffSaleLeaveOutPlansAndCharges() throws Exception
    {
        // The additions below are a Voice Phone priced 20 under Home, an Old line that went off
        // sale yesterday, a Fax with no tariff element, an off-sale Modem child under Fibre at
        // 1000, and a Promo element on Fibre that ended yesterday.
        product(20, "Phone", 2, null, null);
        element(20, 100, 20, null);
        product(21, "Old line", 2, null, -1);
        element(21, 100, 9, null);
        product(22, "Fax", 2, null, null);
        product(13, "Modem", 1, 10, -1);
        element(13, 100, 1000, null);
        element(10, 102, 15, -1);
        // Only Phone is listed for the Voice family, and the lower-case "v" still selects it.
        // Fibre's totals do not change, and no Promo plan appears.
        assertEquals(Arrays.asList("Phone/20/V/Home/100/20.0[]"), plans(1, "v"));
        assertEquals(Arrays.asList("Fibre/10/B/Business/101/50.0[]", "Fibre/10/B/Home/100/44.0[Speed=100M;Term=12;]"),
            plans(1, "B"));
    }

    @Test
    public void noLiveCatalogueAndBadInputReachTheCallerWithTheCodesMessage() throws Exception
    {
        expect(ApplicationException.class, "No live billing catalogue for invoicing company 2 and currency USD", 2,
            null);
        expect(ParameterException.class, "Parameter ProductFamily is longer than 1 characters", 1, "Br");
        // 1234567890 has ten digits, one more than the nine allowed.
        expect(ParameterException.class, "Parameter InvoicingCompanyId has more than 9 digits", 1234567890, null);
    }

    private void expect(Class<? extends Exception> type, String message, int invoicingCompany, String family)
        throws Exception
    {
        try
        {
            service.getAllProductPricePlans(null, invoicingCompany, family);
            fail("no " + type.getSimpleName());
        }
        catch (Exception e)
        {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }
}
