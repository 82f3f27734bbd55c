package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.oneTimeCharge.OTCInstanceAttributeData_1;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.platform.ThreadLocalSecurityContext;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class SubscriptionServiceDao extends JdbcDaoSupport {

    /**
     * Attribute sub-ids 4, 5 and 6 are never copied onto the new charge.
     */
    private String GET_ACC_OTC_ATTR = "select OTC_ATTRIBUTE_SUBID, ATTRIBUTE_VALUE from accotcattrdetails where account_num = ? and otc_seq = ? and otc_attribute_subid not in (4,5,6)";

    /**
     * Rebuilds a comma-separated list from parsed longs, so only digits and commas reach the SQL
     * text it is spliced into. Null gives null; an empty or non-numeric item throws
     * NumberFormatException. For example, " 3, 07" becomes "3,7".
     */
    private static String toNumberList(String list) {
        if (list == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String item : list.split(",")) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(Long.parseLong(item.trim()));
        }
        return sb.toString();
    }

    private void createAllRealTimeOTCForProductsUnderSubs(
        IntegratorContext_1 integratorContext,
        SubscriptionPK subscriptionPK,
        String accountNum,
        long prorationStartDate,
        int theliveCatalogueId,
        String productIdArray,
        String otcIdArray,
        int tariffId,
        Connection conn
    ) throws NullParameterException,
  NoSuchEntityException,
  ApplicationException,
  ParameterException,
  SQLException,
  Exception {

        PreparedStatement stmt = null;
        PreparedStatement stmt1 = null;
        ResultSet rs = null;
        ResultSet rs1 = null;
        CallableStatement dbcall = null;
        // Runs before the try, so a failure here leaves no statement open.
        String productSeqList = getProductInstancesForProrate(tariffId, subscriptionPK.getCustomerRef(), subscriptionPK.getSubscriptionSeq(), productIdArray, conn);
        ThreadLocalSecurityContext t = new ThreadLocalSecurityContext();
        String userName = t.getUserPrincipal().getName();
        try {
            int otcExists = 0;
            String customerRef = subscriptionPK.getCustomerRef();
            subscriptionPK.getSubscriptionSeq();
            String otcIdList = toNumberList(otcIdArray);
            // With no product instances, "-1" keeps the IN list non-empty so the statement still
            // parses.
            String productSeqIdList = productSeqList == null ? "-1" : toNumberList(productSeqList);
            // Each id list is spliced in twice. Binds 1 to 7 must follow the order of the
            // placeholders across the four fragments.
            stmt = conn.prepareStatement(GET_ALL_REAL_TIME_OTC_1 + otcIdList + " )" + GET_ALL_REAL_TIME_OTC_2 + productSeqIdList + ") " + GET_ALL_REAL_TIME_OTC_3 + otcIdList + ") " + GET_ALL_REAL_TIME_OTC_4 + productSeqIdList + ")))");
            PersisterUtils.setVarchar20("accountNum", stmt, 1, accountNum);
            PersisterUtils.setTimestamp("prorationStartDate1", stmt, 2, prorationStartDate);
            PersisterUtils.setTimestamp("prorationStartDate2", stmt, 3, prorationStartDate);
            PersisterUtils.setVarchar20("customerRef", stmt, 4, customerRef);
            PersisterUtils.setVarchar20("accountNum", stmt, 5, accountNum);
            PersisterUtils.setTimestamp("prorationStartDate3", stmt, 6, prorationStartDate);
            PersisterUtils.setTimestamp("prorationStartDate4", stmt, 7, prorationStartDate);
            rs = stmt.executeQuery();
            while (rs.next()) {
                otcExists++;
                OTCInstanceAttributeData_1 otcInstanceAttributeData = null;
                // The sequence is read first because the attribute query for this row needs it.
                // The remaining columns are read after that query.
                int otcSeq = PersisterUtils.getInt(rs, 11);
                // fetch OTC attribute
                OTCInstanceAttributeData_1[] otcInstanceAttributeDataArray = null;
                ArrayList<OTCInstanceAttributeData_1> otcInstanceAttributeDataArrayList = new ArrayList<>();
                int otcAttributeSubId;
                String attributeValue;
                // release the attribute query of the previous row before preparing a new one
                if (rs1 != null) {
                    rs1.close();
                }
                if (stmt1 != null) {
                    stmt1.close();
                }
                // Prepared once per charge row; the previous row's statement is closed just above.
                stmt1 = conn.prepareStatement(GET_ACC_OTC_ATTR);
                PersisterUtils.setVarchar20("accountNum", stmt1, 1, accountNum);
                PersisterUtils.setNumber9("otcSeq", stmt1, 2, otcSeq);
                rs1 = stmt1.executeQuery();
                while (rs1.next()) {
                    otcAttributeSubId = PersisterUtils.getInt(rs1, 1);
                    attributeValue = PersisterUtils.getString(rs1, 2);
                    otcInstanceAttributeData = new OTCInstanceAttributeData_1(otcAttributeSubId, attributeValue);
                    otcInstanceAttributeDataArrayList.add(otcInstanceAttributeData);
                }
                // With no attributes the array stays null, so parameters 13 and 14 are passed as
                // null.
                if (otcInstanceAttributeDataArrayList.size() != 0) {
                    otcInstanceAttributeDataArray = new OTCInstanceAttributeData_1[otcInstanceAttributeDataArrayList.size()];
                    otcInstanceAttributeDataArray = otcInstanceAttributeDataArrayList.toArray(otcInstanceAttributeDataArray);
                }
                // END OF FETCH ATTRIBUTE
                long oldOTCMoney = PersisterUtils.getLongNbl(rs, 2);
                int otcId = PersisterUtils.getInt(rs, 1);
                int cpsId = PersisterUtils.getIntNbl(rs, 3);
                int revenueCodeId = PersisterUtils.getIntNbl(rs, 4);
                int receivableClassId = PersisterUtils.getIntNbl(rs, 5);
                int recognitionClassId = PersisterUtils.getIntNbl(rs, 6);
                String otcLabel = PersisterUtils.getString(rs, 7);
                String otcTxt = PersisterUtils.getStringNullable(rs, 8);
                int serviceAddSeq = PersisterUtils.getNumber9Nbl(rs, 9);
                long productQuantity = PersisterUtils.getLongNbl(rs, 10);
                long revenueStartDat = PersisterUtils.getDate(rs, 12);
                long revenueEndDat = PersisterUtils.getDateNbl(rs, 13);
                int domainGroupId = PersisterUtils.getIntNbl(rs, 14);
                int otcClass = PersisterUtils.getNumber9(rs, 15);
                long otcTaxMny = PersisterUtils.getLongNbl(rs, 16);
                long rtpcOTCLinesTaxMny = PersisterUtils.getLongNbl(rs, 17);

                // A new call is prepared for every charge row and closed in the finally below
                // before the next row.
                dbcall = conn.prepareCall("{call rb_custom.cspOTChargeForDANO.createOneTimeCharge1NC(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");

                try {
                    String attrSubIdArray = null;
                    String attrValueArray = null;

                    PersisterUtils.setNumber9("otcClass", dbcall, 1, otcClass);
                    PersisterUtils.setVarchar20("accountNum", dbcall, 2, accountNum);
                    PersisterUtils.setTimestampNbl("otcDtm", dbcall, 3, prorationStartDate);
                    PersisterUtils.setTimestampNbl("createdDtm", dbcall, 4, prorationStartDate);
                    PersisterUtils.setNumber9("otcId", dbcall, 5, otcId);
                    PersisterUtils.setNumber18Nbl("otcMny", dbcall, 6, oldOTCMoney);
                    PersisterUtils.setNumber9Nbl("cpsId", dbcall, 7, cpsId);
                    PersisterUtils.setVarchar30("genevaUserOra", dbcall, 8, userName);
                    PersisterUtils.setNumber9Nbl("revenueCodeId", dbcall, 9, revenueCodeId);
                    PersisterUtils.setNumber9Nbl("receivableClassId", dbcall, 10, receivableClassId);
                    PersisterUtils.setNumber9Nbl("recognitionClassId", dbcall, 11, recognitionClassId);
                    PersisterUtils.setNumber9Nbl("serviceAddSeq", dbcall, 12, serviceAddSeq);

                    // Both strings start with the attribute count. Each value is preceded by its
                    // length, so a value may itself contain commas. For example, sub-id 1 with
                    // "AB" and sub-id 3 with "XYZ" give "2,1,3" and "2,2,AB,3,XYZ".
                    if (otcInstanceAttributeDataArray != null) {
                        Integer noOfAttribute = otcInstanceAttributeDataArray.length;
                        attrSubIdArray = noOfAttribute.toString();
                        attrValueArray = noOfAttribute.toString();
                        for (int j = 0; j < noOfAttribute.intValue(); j++) {
                            attrSubIdArray = attrSubIdArray + "," + otcInstanceAttributeDataArray[j].getOTCAttributeSubId();
                            attrValueArray = attrValueArray + "," + ((otcInstanceAttributeDataArray[j].getAttributeValue()).length()) + "," + otcInstanceAttributeDataArray[j].getAttributeValue();
                        }
                    }

                    PersisterUtils.setVarchar255Nullable("attrSubIdArray", dbcall, 13, attrSubIdArray);
                    PersisterUtils.setVarcharUnboundedNullable("attrValueArray", dbcall, 14, attrValueArray);
                    PersisterUtils.setNumber18Nbl("productQuantity", dbcall, 15, productQuantity);
                    PersisterUtils.setVarchar255Nullable("otcTxt", dbcall, 16, otcTxt);
                    PersisterUtils.setVarchar40Nullable("otcLabel", dbcall, 17, otcLabel);
                    PersisterUtils.setNumber9Nbl("eventSeq", dbcall, 18, Integer.MIN_VALUE);
                    PersisterUtils.setNumber9Nbl("eventProcessGroup", dbcall, 19, Integer.MIN_VALUE);
                    PersisterUtils.setDateNbl("revenueStartDat", dbcall, 20, revenueStartDat);
                    PersisterUtils.setDateNbl("revenueEndDat", dbcall, 21, revenueEndDat);
                    PersisterUtils.setNumber9Nbl("domainGroupId", dbcall, 22, domainGroupId);
                    PersisterUtils.setNumber18Nbl("otcTaxMny", dbcall, 23, otcTaxMny);
                    PersisterUtils.setNumber18Nbl("rtpcOTCLinesTaxMny", dbcall, 24, rtpcOTCLinesTaxMny);
                    PersisterUtils.setVarchar150Nullable("externameAPICallId", dbcall, 25, (integratorContext == null || integratorContext.getExternalAPICallId() == null) ? null : integratorContext.getExternalAPICallId());
                    PersisterUtils.setVarchar150Nullable("externalBusinessTxId", dbcall, 26, (integratorContext == null || integratorContext.getExternalBusinessTransactionId() == null) ? null : integratorContext.getExternalBusinessTransactionId());
                    PersisterUtils.setVarchar150Nullable("externalTimestamp", dbcall, 27, (integratorContext == null || integratorContext.getExternalTimestamp() == null) ? null : integratorContext.getExternalTimestamp());
                    PersisterUtils.setVarchar150Nullable("externalUserName", dbcall, 28, (integratorContext == null || integratorContext.getExternalUserName() == null) ? null : integratorContext.getExternalUserName());
                    PersisterUtils.setVarchar150Nullable("requestId", dbcall, 29, (integratorContext == null || integratorContext.getRequestId() == null) ? null : integratorContext.getRequestId());
                    // Parameter 32 is an input placed after the two outputs 30 and 31. The indexes
                    // must match the procedure's signature.
                    PersisterUtils.setBooNullable("debtAnalysisReqBoo", dbcall, 32, null);
                    PersisterUtils.registerOutInt(dbcall, 30);
                    PersisterUtils.registerOutString(dbcall, 31);

                    dbcall.execute();

                    // A non-null message in parameter 31 means the procedure rejected the charge,
                    // even though execute returned normally.
                    if (dbcall.getString(31) != null) {
                        throw new ApplicationException("Creation of OTC is failed.");
                    } 

                } catch (Exception e) {
                    e.printStackTrace();
                    // Every failure for a row is rethrown as NoSuchEntityException with only the
                    // message, including the ApplicationException raised above. This stops the
                    // loop, so charges created for earlier rows remain on the connection.
                    throw new NoSuchEntityException(e.getMessage());
                } finally {
                    if (dbcall != null) {
                        dbcall.close();
                    }
                }
            }
            // Thrown only after the loop, and only when the main query returned no rows, so no
            // charge was created.
            if (otcExists == 0) {
                throw new NoSuchEntityException("No OneTimeCharge exists for the RTPC product.");
            }
        } finally {
            // Closes in order. A failure while closing skips the remaining closes and is rethrown.
            try {

                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (rs1 != null) {
                    rs1.close();
                }
                if (stmt1 != null) {
                    stmt1.close();
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
                throw ignore;
            }
        }
    }

}
