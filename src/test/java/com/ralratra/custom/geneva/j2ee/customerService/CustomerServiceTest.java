/*
 * Tests the customer search web service from end to end. Before each test, three customers are
 * written to the database, each with an identifier, a contact name, a first address line and a
 * dated email detail. Each test then calls searchCustomerByCriteria through the service stub and
 * compares the customer refs and the truncation flag it returns. search() supplies the arguments
 * the tests never vary, refs() reduces a result to its refs in returned order, and expect()
 * requires a call to fail with exactly the given exception class and message.
 */
package com.ralratra.custom.geneva.j2ee.customerService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralratra.custom.geneva.j2ee.ServerTestSupport;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.InvalidParameterCombination;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.customer.r5_3.CustomerDataJoin;
import com.ralratra.iml.commonIML.ParameterException;

import org.junit.Before;
import org.junit.Test;

public class CustomerServiceTest extends ServerTestSupport
{
    /**
     * Set up again before each test in customers(), so no test sees another test's stub.
     */
    private CustomerServiceServiceWSStub service;

    @Before
    public void customers() throws Exception
    {
        service = new CustomerServiceServiceWSStub(endpoint("CustomerService"));
        // Each row is ref, first name, last name, email and first address line: C1 and C2 share
        // the address "1 High St", and C1 and C3 share the last name Smith.
        for (String[] c : new String[][] {{"C1", "John", "Smith", "j@x.org", "1 High St"},
            {"C2", "Johnny", "Walker", "w@x.org", "1 High St"}, {"C3", "Jo", "Smith", "old@x.org", "2 Low Rd"}})
        {
            sql("insert into customer values (?)", c[0]);
            sql("insert into customerattributes (customer_ref, customer_identifier) values (?, ?)", c[0], "ID-" + c[0]);
            sql("insert into pvcontact6 (customer_ref, first_name, last_name) values (?, ?, ?)", c[0], c[1], c[2]);
            sql("insert into pvaddress5 (customer_ref, address_1) values (?, ?)", c[0], c[4]);
            sql("insert into pvcontactdetails (customer_ref, email_address, start_dat, end_dat) values (?, ?, ?, ?)",
                c[0], c[3], sqlDay(-10), c[0].equals("C3") ? sqlDay(-1) : null);
        }
    }

    /**
     * A null lastRef asks for the first page; otherwise the ref becomes a CustomerPK with
     * Integer.MIN_VALUE as its numeric part, and the search continues after that customer.
     */
    private SearchCustomerByCriteriaResult search(Boolean exact, int maxRows, String ssn, String email, String name,
                                                  String address, String lastRef) throws Exception
    {
        return service.searchCustomerByCriteria(null, new CustomerDataJoin(), exact, maxRows, ssn, email, name, address,
            lastRef == null ? null : new CustomerPK(Integer.MIN_VALUE, lastRef));
    }

    /**
     * Keeps the order the service returned, so array assertions on the result also check the
     * ordering.
     */
    private static String[] refs(SearchCustomerByCriteriaResult result)
    {
        CustomerResult[] customers = result.getQueryCustomerResultArray();
        String[] refs = new String[customers.length];
        for (int i = 0; i < refs.length; i++)
        {
            refs[i] = customers[i].getQueryCustomerResultArray().getCustomerPK().getCustomerRef();
        }
        return refs;
    }

    @Test
    public void searchesByCustomerIdentifier() throws Exception
    {
        // The ssn argument is matched against customer_identifier, so "ID-C2" finds C2 alone and
        // the result is not truncated.
        SearchCustomerByCriteriaResult result = search(null, 10, "ID-C2", null, null, null, null);
        assertArrayEquals(new String[] {"C2"}, refs(result));
        assertFalse(result.getTruncatedBoo());
    }

    @Test
    public void searchesByCurrentEmailAddressLineAndName() throws Exception
    {
        assertArrayEquals(new String[] {"C1"}, refs(search(null, 10, null, "j@x.org", null, null, null)));
        assertArrayEquals(new String[0], refs(search(null, 10, null, "old@x.org", null, null, null)));
        assertArrayEquals(new String[] {"C1", "C2"}, refs(search(null, 10, null, null, null, "1 High St", null)));
        // With exact left null, "jo" matches John, Johnny and Jo, so the default name match is
        // partial and ignores case.
        assertArrayEquals(new String[] {"C1", "C2", "C3"}, refs(search(null, 10, null, null, "jo", null, null)));
        assertArrayEquals(new String[] {"C1", "C2"}, refs(search(Boolean.FALSE, 10, null, null, "JOHN", null, null)));
        // An exact search for "John Smith" finds only C1, and the lower-case form below finds
        // nothing, so an exact match is case-sensitive.
        assertArrayEquals(new String[] {"C1"}, refs(search(Boolean.TRUE, 10, null, null, "John Smith", null, null)));
        assertArrayEquals(new String[0], refs(search(Boolean.TRUE, 10, null, null, "john smith", null, null)));
    }

    @Test
    public void maxRowsBoundsThePageAndLastKeyGivesTheNext() throws Exception
    {
        // Three customers match "Jo" but maxRows is 2, so the first page holds C1 and C2 and is
        // flagged as truncated.
        SearchCustomerByCriteriaResult first = search(null, 2, null, null, "Jo", null, null);
        assertArrayEquals(new String[] {"C1", "C2"}, refs(first));
        assertTrue(first.getTruncatedBoo());
        // Passing the last ref of the first page (C2) returns the remaining C3, and that page is
        // not truncated.
        SearchCustomerByCriteriaResult next = search(null, 2, null, null, "Jo", null, "C2");
        assertArrayEquals(new String[] {"C3"}, refs(next));
        assertFalse(next.getTruncatedBoo());
    }

    @Test
    public void wrongCriteriaAreRefusedWithTheCodesMessage() throws Exception
    {
        expect(ApplicationException.class, "Max Rows must be provided a value which is greater than or equal to 1.",
            null, 0, "ID-C1", null, null, null);
        // Each expect call here breaks one rule: maxRows of 0, no criterion at all, two criteria
        // (email and name), and exact matching with a non-name criterion.
        expect(InvalidParameterCombination.class, "At least one of the following parameters must be provided a not"
            + " null value: SSNNbl , EmailNbl,customerNameNbl, addressLineNbl", null, 10, null, null, null, null);
        expect(InvalidParameterCombination.class, "Only one of the following parameters must be provided a not null"
            + " value: SSNNbl , EmailNbl,customerNameNbl, addressLineNbl", null, 10, null, "j@x.org", "John", null);
        expect(ApplicationException.class, "ExactMatchRequired parameter can be true only if search criteria is by"
            + " customerNameNbl.", Boolean.TRUE, 10, null, "j@x.org", null, null);
    }

    @Test
    public void anInputBeyondItsDeclaredLengthIsAParameterException() throws Exception
    {
        // The identifier has 41 characters, one more than the 40 the parameter allows.
        expect(ParameterException.class, "Parameter SSNNbl is longer than 40 characters", null, 10,
            "12345678901234567890123456789012345678901", null, null, null);
    }

    private void expect(Class<? extends Exception> type, String message, Boolean exact, int maxRows, String ssn,
                        String email, String name, String address) throws Exception
    {
        try
        {
            search(exact, maxRows, ssn, email, name, address, null);
            // fail throws an AssertionError, which is not an Exception, so it escapes the catch
            // below and fails the test.
            fail("no " + type.getSimpleName());
        }
        catch (Exception e)
        {
            // Compares the classes for equality, so a subclass of the expected exception does not
            // pass.
            assertEquals(type, e.getClass());
            assertEquals(message, e.getMessage());
        }
    }
}
