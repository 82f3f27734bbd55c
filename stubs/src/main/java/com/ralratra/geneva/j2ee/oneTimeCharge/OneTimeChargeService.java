package com.ralratra.geneva.j2ee.oneTimeCharge;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceService;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's one-time charge service (bean ECA_OneTimeCharge) on the
 * stand-in billing tables: an account's one-time charges are its ACCHASONETIMECHARGE rows, of the
 * charges of the catalogue's ONETIMECHARGE.
 */
public class OneTimeChargeService extends JdbcDaoSupport {

    /**
     * Gives the account the charge as its next OTC sequence, with the class of the catalogue's charge, as a
     * charge made in real time; while the account has a billing offer being created, the charge is the offer's.
     */
    public CreateOTCInstanceResult_3 createOTCInstance_3(IntegratorContext_1 integratorContext,
            AccountPK accountPK, NewOTCInstanceData_3 data) throws ApplicationException {
        JdbcTemplate jdbc = getJdbcTemplate();
        String accountNum = accountPK.getAccountNum();
        if (jdbc.queryForObject("select count(*) from account where account_num = ?", Integer.class, accountNum) == 0) {
            throw new NoSuchEntityException("Account " + accountNum + " does not exist");
        }
        List<Integer> otcClass = jdbc.queryForList("select otc_class from onetimecharge where otc_id = ?",
            Integer.class, data.getOTCId());
        if (otcClass.isEmpty()) {
            throw new NoSuchEntityException("One-time charge " + ProductInstanceService.nbl(data.getOTCId())
                + " does not exist");
        }
        int otcSeq = jdbc.queryForObject("select nvl(max(otc_seq), 0) + 1 from acchasonetimecharge where account_num = ?",
            Integer.class, accountNum);
        jdbc.update("insert into acchasonetimecharge (account_num, otc_seq, otc_id, otc_mny, otc_class, cps_id,"
            + " revenue_code_id, receivable_class_id, rev_recognition_class_id, otc_label, otc_txt, service_address_seq,"
            + " product_quantity, revenue_start_dat, revenue_end_dat, domain_group_id, realtime_charge_boo,"
            + " billing_offer_id) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'T', (select max(billing_offer_id)"
            + " from billingoffer where account_num = ? and creation_ended_boo = 'F'))", accountNum, otcSeq,
            data.getOTCId(), data.getOTCMny(), otcClass.get(0), ProductInstanceService.nbl(data.getCPSId()),
            ProductInstanceService.nbl(data.getRevenueCodeId()), ProductInstanceService.nbl(data.getReceivableClassId()),
            ProductInstanceService.nbl(data.getRevRecognitionClassId()), data.getOTCLabel(), data.getOTCTxt(),
            ProductInstanceService.nbl(data.getServiceAddressSeq()), ProductInstanceService.nbl(data.getProductQuantityNbl()),
            ProductInstanceService.day(data.getRevenueStartDat()), ProductInstanceService.day(data.getRevenueEndDatNbl()),
            ProductInstanceService.nbl(data.getDomainGroupIdNbl()), accountNum);
        OTCInstancePK otcInstancePK = new OTCInstancePK();
        otcInstancePK.setOTCSeq(otcSeq);
        CreateOTCInstanceResult_3 result = new CreateOTCInstanceResult_3();
        result.setOTCInstancePK(otcInstancePK);
        return result;
    }
}
