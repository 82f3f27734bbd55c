/*
 * Tests the product instance attribute history web service against rows it writes to the database.
 * Before each test, four product instances are inserted, one of them a subscription with a current
 * and an ended subscription id, together with four history rows. The tests then create, modify and
 * delete history through createModifyOrDeleteCustProdInstAttrHistory and query it by product
 * instance, subscription id or attribute value. Results are compared as strings: rows() formats
 * what the service returns, and table() formats what the history table holds in the same layout,
 * so one expected list can check both. expectQuery() and expectChange() require a call to fail
 * with the given exception class and message.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralratra.custom.geneva.j2ee.ServerTestSupport;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.product.ProductAttrPK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.iml.commonIML.ParameterException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ProductInstanceServiceTest extends ServerTestSupport
{
    /**
     * Passed to the service when there is no effective time or end date, and printed as "-" by
     * row() for an open end date.
     */
    private static final long NONE = Long.MIN_VALUE;
    /**
     * One hour in milliseconds, used to give a history row an effective time that differs from its
     * start day.
     */
    private static final long HOUR = 3600000L;

    private ProductInstanceServiceServiceWSStub service;

    /** C1/1 and C2/5 are plain product instances, C1/2 a subscription with id SUB-1; C3/1 has no history. */
    @Before
    public void productInstances() throws Exception
    {
        service = new ProductInstanceServiceServiceWSStub(endpoint("ProductInstanceService"));
        for (Object[] p : new Object[][] {{"C1", 1, 10, "F"}, {"C1", 2, 20, "T"}, {"C2", 5, 10, "F"}, {"C3", 1, 10, "F"}})
        {
            sql("insert into custhasproduct (customer_ref, product_seq, product_id, subscription_boo) values (?, ?, ?, ?)", p);
        }
        // Attribute 20/7 of product 20 is named SUB_ID; C1/2's value "SUB-1" is current, while
        // "SUB-OLD" ended yesterday and no longer identifies a subscription.
        sql("insert into productattribute values (20, 7, 'SUB_ID')");
        sql("insert into custproductattrdetails values ('C1', 2, 20, 7, 'SUB-1', ?, null)", sqlDay(-10));
        sql("insert into custproductattrdetails values ('C1', 2, 20, 7, 'SUB-OLD', ?, ?)", sqlDay(-10), sqlDay(-1));
        // C1/1's first row takes effect an hour after its start day, so a change that names only
        // day(-5) as the effective time does not find it.
        history("C1", 1, 10, 1, day(-5) + HOUR, -5, "GOLD");
        history("C1", 1, 10, 3, day(-3), -3, "GOLD");
        history("C2", 5, 10, 1, day(-4), -4, "GOLD");
        history("C1", 2, 20, 1, day(-2), -2, "FAST");
    }

    /**
     * Writes a history row in column order: ref, seq, product id, attribute sub id, effective
     * timestamp, start date, a null end date and the value.
     */
    private static void history(String ref, int seq, int product, int subId, long eff, int start, String value)
        throws Exception
    {
        sql("insert into rb_custom.custproductattrdetailshistory values (?, ?, ?, ?, ?, ?, null, ?)", ref, seq, product,
            subId, new java.sql.Timestamp(eff), sqlDay(start), value);
    }

    /**
     * Builds the attribute fields the service takes; an end of NONE stands for no end date.
     */
    private static HistoriedProductInstanceAttrData attr(int product, int subId, long start, long end, String value)
    {
        HistoriedProductInstanceAttrData data = new HistoriedProductInstanceAttrData();
        data.setProductAttrPK(new ProductAttrPK(product, subId));
        data.setStartDat(start);
        data.setEndDatNbl(end);
        data.setAttributeValue(value);
        return data;
    }

    /**
     * Both sides format dates with Date.toString, so the strings match only when the millisecond
     * values agree.
     */
    private static String row(String customer, String ref, int seq, int product, int subId, long eff, long start,
                              long end, String value)
    {
        return customer + " " + ref + "/" + seq + " " + product + "/" + subId + " " + new Date(eff) + " "
            + new Date(start) + " " + (end == NONE ? "-" : new Date(end).toString()) + " " + value;
    }

    /** Each result row as customer, product instance, attribute and history; customers in any order. */
    private static List<String> rows(QueryAllProdInstAttrHistResult_1 result)
    {
        List<String> rows = new ArrayList<String>();
        for (CustProdInstAttrHistData customer : result.getCustProdInstAttrHistDataArray())
        {
            List<String> group = new ArrayList<String>();
            for (ProdInstAttrHistData h : customer.getProdInstAttrHistDataArray())
            {
                HistoriedProductInstanceAttrData a = h.getAttributeFields();
                group.add(row(customer.getCustomerPK().getCustomerRef(), h.getProductInstancePK().getCustomerRef(),
                    h.getProductInstancePK().getProductSeq(), a.getProductAttrPK().getProductId(),
                    a.getProductAttrPK().getProductAttrSubId(), h.getEffectiveDtm(), a.getStartDat(),
                    a.getEndDatNbl(), a.getAttributeValue()));
            }
            rows.add(group.toString());
        }
        Collections.sort(rows);
        return rows;
    }

    /** The history rows of a product instance in the table, as rows() gives them. */
    private static List<String> table(String ref, int seq) throws Exception
    {
        List<String> group = new ArrayList<String>();
        for (Object[] r : query("select product_id, product_attribute_subid, effective_dtm, start_dat, end_dat,"
            + " attribute_value from rb_custom.custproductattrdetailshistory where customer_ref = ? and product_seq = ?"
            + " order by effective_dtm", ref, seq))
        {
            // Numeric columns are cast through Number, so the driver's numeric type does not
            // matter, and a null end_dat becomes NONE.
            group.add(row(ref, ref, seq, ((Number) r[0]).intValue(), ((Number) r[1]).intValue(),
                ((Date) r[2]).getTime(), ((Date) r[3]).getTime(), r[4] == null ? NONE : ((Date) r[4]).getTime(),
                (String) r[5]));
        }
        return group.isEmpty() ? Collections.<String>emptyList() : Collections.singletonList(group.toString());
    }

    private QueryAllProdInstAttrHistResult_1 query(ProductInstancePK pk, String subscriptionId, String value)
        throws Exception
    {
        return service.queryAllProductInstanceAttributeHistory(null, pk, subscriptionId, value);
    }

    private static ProductInstancePK pk(String ref, int seq)
    {
        // Uses Integer.MIN_VALUE as the numeric part of the key, so that only the ref and seq
        // identify the instance.
        return new ProductInstancePK(Integer.MIN_VALUE, ref, seq);
    }

    @Test
    public void createsAnAttributeHistoryRow() throws Exception
    {
        // No old effective time or fields and a new pair, so a row for attribute 10/4 from day 2
        // to day 30 is created, effective two hours into day 2.
        service.createModifyOrDeleteCustProdInstAttrHistory(null, pk("C2", 5), NONE, null, day(2) + 2 * HOUR,
            attr(10, 4, day(2), day(30), "BLUE"));
        // C2/5's existing GOLD row (effective day -4) comes before the new row (effective day 2),
        // following effective-time order.
        List<String> expected = Arrays.asList("[" + row("C2", "C2", 5, 10, 1, day(-4), day(-4), NONE, "GOLD") + ", "
            + row("C2", "C2", 5, 10, 4, day(2) + 2 * HOUR, day(2), day(30), "BLUE") + "]");
        assertEquals(expected, table("C2", 5));
        assertEquals(expected, rows(query(pk("C2", 5), null, null)));
    }

    @Test
    public void queriesByProductInstance() throws Exception
    {
        // The service returns the same C1/1 rows, in the same order, as the table holds.
        assertEquals(table("C1", 1), rows(query(pk("C1", 1), null, null)));
        assertEquals(Collections.emptyList(), rows(query(pk("C3", 1), null, null)));
    }

    @Test
    public void modifyMovesTheOldRowDeleteRemovesItAndNeitherRemovesAll() throws Exception
    {
        // The old pair names C1/1's row effective day(-5)+HOUR, and the new pair adds 10/2 SILVER;
        // afterwards only 10/3 GOLD and SILVER remain, so the old row was replaced.
        service.createModifyOrDeleteCustProdInstAttrHistory(null, pk("C1", 1), day(-5) + HOUR,
            attr(10, 1, day(-5), NONE, "GOLD"), day(1), attr(10, 2, day(1), day(9), "SILVER"));
        assertEquals(Arrays.asList("[" + row("C1", "C1", 1, 10, 3, day(-3), day(-3), NONE, "GOLD") + ", "
            + row("C1", "C1", 1, 10, 2, day(1), day(1), day(9), "SILVER") + "]"), table("C1", 1));

        // With an old pair and no new pair the named row is deleted, and the service now returns
        // only SILVER.
        service.createModifyOrDeleteCustProdInstAttrHistory(null, pk("C1", 1), day(-3),
            attr(10, 3, day(-3), NONE, "GOLD"), NONE, null);
        assertEquals(Arrays.asList("[" + row("C1", "C1", 1, 10, 2, day(1), day(1), day(9), "SILVER") + "]"),
            rows(query(pk("C1", 1), null, null)));

        // With neither pair, all of C1/1's history is removed; the count of 2 below shows that the
        // rows of C2/5 and C1/2 remain.
        service.createModifyOrDeleteCustProdInstAttrHistory(null, pk("C1", 1), NONE, null, NONE, null);
        assertEquals(Collections.emptyList(), table("C1", 1));
        assertEquals(2, query("select * from rb_custom.custproductattrdetailshistory").size());
    }

    @Test
    public void queriesBySubscriptionIdAndByAttributeValueGroupedByCustomer() throws Exception
    {
        // "SUB-1" is the current subscription id of C1/2, so only its FAST row is returned.
        assertEquals(Arrays.asList("[" + row("C1", "C1", 2, 20, 1, day(-2), day(-2), NONE, "FAST") + "]"),
            rows(query(null, "SUB-1", null)));
        // Attribute value GOLD matches rows of C1 and C2, giving one group per customer, with C1's
        // two rows in effective-time order.
        assertEquals(Arrays.asList(
            "[" + row("C1", "C1", 1, 10, 1, day(-5) + HOUR, day(-5), NONE, "GOLD") + ", "
                + row("C1", "C1", 1, 10, 3, day(-3), day(-3), NONE, "GOLD") + "]",
            "[" + row("C2", "C2", 5, 10, 1, day(-4), day(-4), NONE, "GOLD") + "]"), rows(query(null, null, "GOLD")));
        // Here "NONE" is an attribute value that no row holds, not the constant.
        assertEquals(Collections.emptyList(), rows(query(null, null, "NONE")));
    }

    @Test
    public void wrongQueriesReachTheCallerAsDeclaredExceptions() throws Exception
    {
        // Each line below breaks one rule: no input, two inputs in two combinations, a
        // 41-character subscription id, an unknown instance and a subscription id that has ended.
        expectQuery(ParameterException.class, "At least one input must be provided.", null, null, null);
        expectQuery(ParameterException.class, "Only one input should be provided", pk("C1", 1), "SUB-1", null);
        expectQuery(ParameterException.class, "Only one input should be provided", null, "SUB-1", "GOLD");
        expectQuery(ParameterException.class, "Parameter SubscriptionId is longer than 40 characters", null,
            "12345678901234567890123456789012345678901", null);
        expectQuery(NoSuchEntityException.class, "Product Instance with CustomerRef :C9 and Product Seq:1 does not Exist",
            pk("C9", 1), null, null);
        expectQuery(NoSuchEntityException.class, "No Subscription product exists with provided subscription id", null,
            "SUB-OLD", null);
    }

    @Test
    public void wrongChangesReachTheCallerAsDeclaredExceptions() throws Exception
    {
        // Matches C1/1's first row in everything but the effective time, which the service must be
        // given separately.
        HistoriedProductInstanceAttrData gold = attr(10, 1, day(-5), NONE, "GOLD");
        expectChange(ParameterException.class, "Both Old effective dtm and old Attribute fields must be provided. ",
            pk("C1", 1), day(-5), null, NONE, null);
        expectChange(ParameterException.class, "Both new effective dtm and new Attribute fields must be provided. ",
            pk("C1", 1), NONE, null, NONE, gold);
        // The old fields lack a value, and in the next call the new fields' sub id of
        // Integer.MIN_VALUE counts as missing too.
        expectChange(ParameterException.class, "All Mandatory old Attribute fields must be provided. ", pk("C1", 1),
            day(-5) + HOUR, attr(10, 1, day(-5), NONE, null), NONE, null);
        expectChange(ParameterException.class, "All Mandatory new Attribute fields must be provided. ", pk("C1", 1),
            NONE, null, day(1), attr(10, Integer.MIN_VALUE, day(1), NONE, "RED"));
        expectChange(ApplicationException.class, "Product instance C9/1 does not exist", pk("C9", 1), NONE, null,
            day(1), gold);
        // day(-5) misses the stored effective time of day(-5)+HOUR, and the message shows the time
        // the service looked for.
        expectChange(ApplicationException.class, "No attribute history of product instance C1/1 for attribute 10/1"
            + " effective " + new java.sql.Timestamp(day(-5)), pk("C1", 1), day(-5), gold, NONE, null);
        // All four setup rows remain, so none of the refused changes wrote anything.
        assertEquals(4, query("select * from rb_custom.custproductattrdetailshistory").size());
    }

    private void expectQuery(Class<? extends Exception> type, String message, ProductInstancePK pk,
                             String subscriptionId, String value) throws Exception
    {
        try
        {
            query(pk, subscriptionId, value);
            fail("no " + type.getSimpleName());
        }
        catch (Exception e)
        {
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }

    private void expectChange(Class<? extends Exception> type, String message, ProductInstancePK pk, long oldEff,
                              HistoriedProductInstanceAttrData oldFields, long newEff,
                              HistoriedProductInstanceAttrData newFields) throws Exception
    {
        try
        {
            service.createModifyOrDeleteCustProdInstAttrHistory(null, pk, oldEff, oldFields, newEff, newFields);
            fail("no " + type.getSimpleName());
        }
        catch (Exception e)
        {
            assertEquals(type, e.getClass());
            // A procedure's refusal comes with the statement the database adds to its message.
            assertEquals(message, e.getMessage().replaceFirst("; SQL statement:(?s).*", ""));
        }
    }
}
