package com.ralratra.geneva.j2ee.contact;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactData;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactDataJoin;
import com.ralratra.geneva.j2ee.contact.r5_1.HistoriedContactData;
import com.ralratra.geneva.j2ee.contact.r5_1.NewContactData;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.iml.commonIML.IntegratorContext_1;

/**
 * Stand-in for the billing platform's contact service (bean ECA_Contact) on the stand-in billing tables: a
 * customer's contact is its name (a PVCONTACT6 row) and its history of addresses (CONTACTDETAILS rows), both
 * under the contact's sequence.
 */
public class ContactService extends JdbcDaoSupport {

    /** The contact's name; the stand-in keeps no telephone numbers or e-mail addresses. */
    public ContactData queryContact_6(IntegratorContext_1 integratorContext, ContactDataJoin contactDataJoin,
            ContactPK contactPK, long effectiveDtm) throws ApplicationException {
        List<Map<String, Object>> names = getJdbcTemplate().queryForList("select first_name, last_name from pvcontact6"
            + " where customer_ref = ? and contact_seq = ?", contactPK.getCustomerRef(), contactPK.getContactSeq());
        if (names.isEmpty() && getJdbcTemplate().queryForObject("select count(*) from contactdetails"
            + " where customer_ref = ? and contact_seq = ?", Integer.class, contactPK.getCustomerRef(),
            contactPK.getContactSeq()) == 0) {
            throw new NoSuchEntityException("Contact " + contactPK.getCustomerRef() + "/" + contactPK.getContactSeq()
                + " does not exist");
        }
        ContactData data = new ContactData();
        for (Map<String, Object> name : names) {
            data.setFirstName((String) name.get("FIRST_NAME"));
            data.setLastName((String) name.get("LAST_NAME"));
        }
        data.setHistoriedContactData(new HistoriedContactData());
        return data;
    }

    /** Gives the customer a new contact with the next contact sequence, at its address from its start. */
    public CreateContactResult_1 createContact_2(IntegratorContext_1 integratorContext, CustomerPK customerPK,
            NewContactData newContactData, Object arg4) throws ApplicationException {
        String customerRef = customerPK.getCustomerRef();
        int contactSeq = getJdbcTemplate().queryForObject("select nvl(max(contact_seq), 0) + 1 from (select"
            + " contact_seq from pvcontact6 where customer_ref = ? union all select contact_seq from contactdetails"
            + " where customer_ref = ?)", Integer.class, customerRef, customerRef);
        getJdbcTemplate().update("insert into pvcontact6 (customer_ref, contact_seq, first_name, last_name)"
            + " values (?, ?, ?, ?)", customerRef, contactSeq, newContactData.getFirstName(), newContactData.getLastName());
        if (newContactData.getNewHistoriedContactData() != null) {
            getJdbcTemplate().update("insert into contactdetails (customer_ref, contact_seq, address_seq, start_dat)"
                + " values (?, ?, ?, ?)", customerRef, contactSeq,
                newContactData.getNewHistoriedContactData().getAddressPK() == null ? null
                    : newContactData.getNewHistoriedContactData().getAddressPK().getAddressSeq(),
                ProductInstanceService.day(newContactData.getNewHistoriedContactData().getStartDat()));
        }
        CreateContactResult_1 result = new CreateContactResult_1();
        result.setContactPK(new ContactPK(Integer.MIN_VALUE, customerRef, contactSeq));
        return result;
    }
}
