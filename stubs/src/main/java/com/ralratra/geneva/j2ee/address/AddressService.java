package com.ralratra.geneva.j2ee.address;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.address.r5_1.AddressData;
import com.ralratra.geneva.j2ee.address.r5_1.AddressDataJoin;
import com.ralratra.geneva.j2ee.address.r5_1.NewAddressData;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

/** Stand-in for the billing platform's address service (bean ECA_Address) on the stand-in billing tables. */
public class AddressService extends JdbcDaoSupport {

    public AddressData queryAddress_5_1(AddressDataJoin addressDataJoin, AddressPK addressPK)
            throws ApplicationException {
        throw new UnsupportedOperationException("AddressService.queryAddress_5_1 stand-in");
    }

    public AddressPK createAddress_6(IntegratorContext_1 integratorContext, CustomerPK customerPK,
            NewAddressData newAddressData) throws ApplicationException {
        throw new UnsupportedOperationException("AddressService.createAddress_6 stand-in");
    }
}
