/*
 * Exercises the AccountService web service end to end. Calls go through the generated stub to the
 * Axis server of ServerTestSupport, and results are checked both through the service's own query
 * and by reading the history table directly. Before each test the tables are emptied and accounts
 * A1 and A2 are inserted. Tests add history rows with plain SQL and then drive create, modify and
 * delete through one service call, whose mix of absent and present dates and fields selects the
 * operation. Refusals are checked by exact exception class and message.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralratra.custom.geneva.j2ee.ServerTestSupport;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.AttributeField;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.iml.commonIML.ParameterException;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AccountServiceTest extends ServerTestSupport
{
    /**
     * This is the no-value for a date: passing it as the old or new effective date means that side
     * is absent.
     */
    private static final long NONE = Long.MIN_VALUE;

    private AccountServiceServiceWSStub service;

    @Before
    public void accounts() throws Exception
    {
        service = new AccountServiceServiceWSStub(endpoint("AccountService"));
        sql("insert into account (account_num) values ('A1'), ('A2')");
    }

    private void history(String account, int day, String accountType, String standing) throws Exception
    {
        // Effective dates are stored as Timestamps at local midnight of the given day, the same
        // instants day() gives the service calls, so comparisons match exactly.
        sql("insert into rb_custom.accountattributeshistory (account_num, effective_dtm, account_type, account_standing)"
            + " values (?, ?, ?, ?)", account, new Timestamp(day(day)), accountType, standing);
    }

    /** Fields as index, value pairs. */
    private static AttributeField[] fields(Object... indexValue)
    {
        // Integer division drops an odd trailing argument: five arguments give two fields. Each
        // index must be an Integer and each value a String, or the casts fail.
        AttributeField[] fields = new AttributeField[indexValue.length / 2];
        for (int i = 0; i < fields.length; i++)
        {
            fields[i] = new AttributeField();
            fields[i].setFieldIndex((Integer) indexValue[2 * i]);
            fields[i].setFieldValueString((String) indexValue[2 * i + 1]);
            // Length is taken from the value itself and the type is always 1, so only index and
            // value differ between fields; a null value would fail here.
            fields[i].setFieldLength(fields[i].getFieldValueString().length());
            fields[i].setFieldType(1);
        }
        return fields;
    }

    private void change(long oldDtm, AttributeField[] oldFields, long newDtm, AttributeField[] newFields) throws Exception
    {
        // Every change targets account A1; the tests choose the operation only by which of the
        // four arguments are NONE or null.
        service.createModifyOrDeleteAccountAttributesHistory(null, new AccountPK(Integer.MIN_VALUE, "A1"), oldDtm,
            oldFields, newDtm, newFields);
    }

    private AccountAttributeHistoryData[] queried(String account) throws Exception
    {
        AccountAttributeHistoryData[] rows = service.queryAllAccountAttributeHistory(null,
            new AccountPK(Integer.MIN_VALUE, account)).getAccountAttributeHistoryDataArray();
        // An empty history may come back as a null array; returning an empty one lets the tests
        // assert a length of 0 directly.
        return rows == null ? new AccountAttributeHistoryData[0] : rows;
    }

    /** The account's rows in the table as effective day, account type, account standing; newest first. */
    private List<Object[]> table() throws Exception
    {
        // The table is read directly, bypassing the service, so the assertions see what was stored
        // and not only what the query returns.
        return query("select effective_dtm, account_type, account_standing from rb_custom.accountattributeshistory"
            + " where account_num = 'A1' order by effective_dtm desc");
    }

    private static void assertRow(Object[] row, int day, String accountType, String standing)
    {
        assertArrayEquals(new Object[] {new Timestamp(day(day)), accountType, standing}, row);
    }

    @Test
    public void queryGivesTheAccountsRowsNewestFirst() throws Exception
    {
        history("A1", -5, "BUS", "GOOD");
        history("A2", -4, "RES", null);
        // Inserting by column position fills all fourteen columns, so every getter below has a
        // distinct value to check. The A2 row above must not appear in A1's result.
        sql("insert into rb_custom.accountattributeshistory values ('A1', ?, 'T', 'S', 'DBA', 'SUB', 'Y', 'HELD', 'P',"
            + " 'C', 'L', 'M', 'E', 7)", new Timestamp(day(2)));
        AccountAttributeHistoryData[] rows = queried("A1");
        assertEquals(2, rows.length);
        AccountAttributeHistoryData r = rows[0];
        assertEquals("A1", r.getAccountNum());
        assertEquals(day(2), r.getEffectiveDtm());
        assertArrayEquals(new Object[] {"T", "S", "DBA", "SUB", "Y", "HELD", "P", "C", "L", "M", "E", 7},
            new Object[] {r.getAccountType(), r.getAccountStanding(), r.getDoBusinessAs(), r.getPrimarySubscriptionId(),
                r.getRefundDepositByCheckFlag(), r.getHeldBillReason(), r.getSeparatePageFlag(),
                r.getAllCallDetailFlag(), r.getLateFeeExemptIndicator(), r.getBillShockMsgsToSubsLevel(),
                r.getErateType(), r.getDomainId()});
        // Day -5 comes after day 2 because rows are returned newest first.
        assertEquals(day(-5), rows[1].getEffectiveDtm());
        assertEquals("BUS", rows[1].getAccountType());
        assertEquals(1, queried("A2").length);
    }

    @Test
    public void createAddsTheRowTheQueryShows() throws Exception
    {
        // NONE with no old fields, plus a new date with fields, is a create. Indexes 4, 6 and 15
        // land in account type, doing-business-as and domain id, the last parsed from "42".
        change(NONE, null, day(0), fields(4, "BUS", 6, "Acme, Ltd", 15, "42"));
        AccountAttributeHistoryData[] rows = queried("A1");
        assertEquals(1, rows.length);
        assertEquals(day(0), rows[0].getEffectiveDtm());
        assertEquals("BUS", rows[0].getAccountType());
        assertEquals("Acme, Ltd", rows[0].getDoBusinessAs());
        assertEquals(42, rows[0].getDomainId());
        assertEquals(null, rows[0].getAccountStanding());
        assertEquals(1, table().size());
        // The standing was not among the fields, so it stays null in the stored row.
        assertRow(table().get(0), 0, "BUS", null);
    }

    @Test
    public void modifyMovesTheRowAndSetsTheNewFields() throws Exception
    {
        history("A1", -3, "BUS", "GOOD");
        history("A1", 1, "BUS", "GOOD");
        // A modify names the existing row by its date and current values. The day 1 row moves to
        // day 2 with the new values, while the day -3 row is left alone.
        change(day(1), fields(4, "BUS", 5, "GOOD"), day(2), fields(4, "RES", 5, "BAD"));
        AccountAttributeHistoryData[] rows = queried("A1");
        assertEquals(2, rows.length);
        assertEquals(day(2), rows[0].getEffectiveDtm());
        assertEquals("RES", rows[0].getAccountType());
        assertRow(table().get(0), 2, "RES", "BAD");
        assertRow(table().get(1), -3, "BUS", "GOOD");
    }

    @Test
    public void deleteRemovesTheRowOfTheOldDateOrWithoutOneTheWholeHistory() throws Exception
    {
        history("A1", -3, "BUS", null);
        history("A1", 1, "RES", null);
        history("A2", 1, "RES", null);
        // An old date with nothing else deletes just that row; A1's day -3 row and A2's row
        // survive.
        change(day(1), null, NONE, null);
        assertEquals(1, queried("A1").length);
        assertEquals(1, table().size());
        assertRow(table().get(0), -3, "BUS", null);
        // With all four arguments absent, A1's whole history is deleted, and A2's surviving row
        // shows the delete stays within one account.
        change(NONE, null, NONE, null);
        assertEquals(0, queried("A1").length);
        assertEquals(0, table().size());
        assertEquals(1, queried("A2").length);
    }

    @Test
    public void wrongMixesOfDatesAndFieldsAreRefusedWithTheCodesMessage() throws Exception
    {
        history("A1", 1, "BUS", null);
        // Each case in turn: a new date without fields, new fields without a date, old fields
        // without an old date, a new date before today, and a delete that still carries old
        // fields.
        expect(ParameterException.class, "Invalid new attribute combination.", NONE, null, day(1), null);
        expect(ParameterException.class, "Invalid new attribute combination.", NONE, null, NONE, fields(4, "RES"));
        expect(ParameterException.class, "Invalid old attribute combination.", NONE, fields(4, "BUS"), NONE, null);
        expect(ApplicationException.class, "NewEffectiveDtm must be greater than or equal to system date.",
            NONE, null, day(-1), fields(4, "RES"));
        expect(ApplicationException.class, "OldAttributeFields should be null in case of delete operation.",
            day(1), fields(4, "BUS"), NONE, null);
        // None of the refused calls may have changed the table.
        assertEquals(1, table().size());
    }

    @Test
    public void wrongFieldsAreRefusedWithTheCodesMessage() throws Exception
    {
        history("A1", 1, "BUS", null);
        // Index 3 is not accepted among the new fields, even next to a valid one.
        expect(ApplicationException.class, "Invalid Index passed.", NONE, null, day(2), fields(4, "RES", 3, "X"));
        AttributeField[] noType = fields(4, "RES");
        // Integer.MIN_VALUE as the type counts as not provided and gives a NullParameterException;
        // note the trailing space its message must keep.
        noType[0].setFieldType(Integer.MIN_VALUE);
        expect(NullParameterException.class,
            "Mandatory Values Field Index/Length/Type not provided in NewAttributeFields values. ",
            NONE, null, day(2), noType);
        expect(ApplicationException.class, "Both oldAttributeFields and the newAttributeFields must have the same size.",
            day(1), fields(4, "BUS"), day(2), fields(4, "RES", 5, "BAD"));
        // Index 1 in the old fields and index 2 in the new ones are refused with messages naming
        // the side.
        expect(ApplicationException.class, "Invalid Index passed in oldAttributeFields.",
            day(1), fields(1, "A1"), day(2), fields(4, "RES"));
        expect(ApplicationException.class, "Invalid Index passed in newAttributeFields.",
            day(1), fields(4, "BUS"), day(2), fields(2, "X"));
        assertEquals(1, table().size());
        assertRow(table().get(0), 1, "BUS", null);
    }

    @Test
    public void aMissingAccountOrRowIsRefused() throws Exception
    {
        try
        {
            // The query itself refuses an unknown account, with a NoSuchEntityException.
            queried("NOPE");
            fail("no NoSuchEntityException");
        }
        catch (NoSuchEntityException e)
        {
            assertEquals("AccountNumber :NOPE does not Exist", e.getMessage());
        }
        // Deleting the whole history fails when A1 has no rows at all.
        expect(ApplicationException.class, "Deletion of account attribute history is failed.", NONE, null, NONE, null);
        history("A1", 1, "BUS", null);
        // These are refused in turn: a create at day 1, where a row exists; a modify of day 2,
        // which has none; a modify whose old fields do not match the stored row; and a delete of
        // day 2.
        refused(NONE, null, day(1), fields(4, "RES"));
        refused(day(2), fields(4, "BUS"), day(3), fields(4, "RES"));
        refused(day(1), fields(4, "RES"), day(3), fields(4, "RES"));
        refused(day(2), null, NONE, null);
        assertEquals(1, table().size());
        assertRow(table().get(0), 1, "BUS", null);
    }

    /** Refused by the procedure: an ApplicationException carrying its message. */
    private void refused(long oldDtm, AttributeField[] oldFields, long newDtm, AttributeField[] newFields)
        throws Exception
    {
        try
        {
            change(oldDtm, oldFields, newDtm, newFields);
            // fail throws an AssertionError, which the ApplicationException catch does not take,
            // so a call that succeeds fails the test.
            fail("not refused");
        }
        catch (ApplicationException e)
        {
            // The class must match exactly, so a subclass such as NullParameterException fails.
            // The message is lowercased first, so any casing of "account a1" passes.
            assertEquals(ApplicationException.class, e.getClass());
            assertTrue(e.getMessage(), e.getMessage().toLowerCase().contains("account a1"));
        }
    }

    private void expect(Class<? extends Exception> type, String message, long oldDtm, AttributeField[] oldFields,
                        long newDtm, AttributeField[] newFields) throws Exception
    {
        try
        {
            change(oldDtm, oldFields, newDtm, newFields);
            // AssertionError is an Error, not an Exception, so the catch below cannot swallow this
            // failure.
            fail("no " + type.getSimpleName());
        }
        catch (Exception e)
        {
            // The class must match exactly, so a subclass of the expected type also fails the
            // test.
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }
}
