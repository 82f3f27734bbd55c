package com.ralratra.geneva.j2ee.address;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.address.r5_1.AddressData;
import com.ralratra.geneva.j2ee.address.r5_1.AddressDataJoin;
import com.ralratra.geneva.j2ee.address.r5_1.NewAddressData;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

/**
 * Stand-in for the billing platform's address service (bean ECA_Address) on the stand-in billing tables: a
 * customer's address is a PVADDRESS5 row, which keeps its first two address lines and its zipcode.
 */
public class AddressService extends JdbcDaoSupport {

    public AddressData queryAddress_5_1(AddressDataJoin addressDataJoin, AddressPK addressPK)
            throws ApplicationException {
        return address(getJdbcTemplate(), addressPK);
    }

    /** Gives the customer a new address with the next address sequence. */
    public AddressPK createAddress_6(IntegratorContext_1 integratorContext, CustomerPK customerPK,
            NewAddressData newAddressData) throws ApplicationException {
        String customerRef = customerPK.getCustomerRef();
        int addressSeq = getJdbcTemplate().queryForObject("select nvl(max(address_seq), 0) + 1 from pvaddress5"
            + " where customer_ref = ?", Integer.class, customerRef);
        String[] lines = newAddressData.getAddressLines() == null ? new String[0] : newAddressData.getAddressLines();
        getJdbcTemplate().update("insert into pvaddress5 (customer_ref, address_seq, address_1, address_2, zipcode)"
            + " values (?, ?, ?, ?, ?)", customerRef, addressSeq, lines.length > 0 ? lines[0] : null,
            lines.length > 1 ? lines[1] : null, newAddressData.getZipcode());
        return new AddressPK(Integer.MIN_VALUE, customerRef, addressSeq);
    }

    /** The address's lines and zipcode; refuses an address that does not exist. */
    public static AddressData address(JdbcTemplate jdbc, AddressPK addressPK) throws ApplicationException {
        List<Map<String, Object>> rows = jdbc.queryForList("select address_1, address_2, zipcode from pvaddress5"
            + " where customer_ref = ? and address_seq = ?", addressPK.getCustomerRef(), addressPK.getAddressSeq());
        if (rows.isEmpty()) {
            throw new NoSuchEntityException("Address " + addressPK.getCustomerRef() + "/" + addressPK.getAddressSeq()
                + " does not exist");
        }
        AddressData data = new AddressData();
        data.setAddressLines(new String[] {(String) rows.get(0).get("ADDRESS_1"), (String) rows.get(0).get("ADDRESS_2")});
        data.setZipcode((String) rows.get(0).get("ZIPCODE"));
        return data;
    }
}
