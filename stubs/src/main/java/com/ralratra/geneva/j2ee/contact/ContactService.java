package com.ralratra.geneva.j2ee.contact;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactData;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactDataJoin;
import com.ralratra.geneva.j2ee.contact.r5_1.NewContactData;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

/** Stand-in for the billing platform's contact service (bean ECA_Contact) on the stand-in billing tables. */
public class ContactService extends JdbcDaoSupport {

    public ContactData queryContact_6(IntegratorContext_1 integratorContext, ContactDataJoin contactDataJoin,
            ContactPK contactPK, long effectiveDtm) throws ApplicationException {
        throw new UnsupportedOperationException("ContactService.queryContact_6 stand-in");
    }

    public CreateContactResult_1 createContact_2(IntegratorContext_1 integratorContext, CustomerPK customerPK,
            NewContactData newContactData, Object arg4) throws ApplicationException {
        throw new UnsupportedOperationException("ContactService.createContact_2 stand-in");
    }
}
