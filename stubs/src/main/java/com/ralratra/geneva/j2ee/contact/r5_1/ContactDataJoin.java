package com.ralratra.geneva.j2ee.contact.r5_1;

/**
 * Stand-in for the billing platform's contact data join: which parts of the contact
 * queryContact_6 reads. The stand-in service reads them all, so the parts are not kept.
 */
public class ContactDataJoin {

    public ContactDataJoin() {
    }

    public ContactDataJoin(ContactSummaryJoin contactSummaryJoin, HistoriedContactDataJoin historiedContactDataJoin,
            Object join3) {
    }
}
