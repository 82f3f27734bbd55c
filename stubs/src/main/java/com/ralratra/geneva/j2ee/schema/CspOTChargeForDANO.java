package com.ralratra.geneva.j2ee.schema;

import static com.ralratra.geneva.j2ee.schema.Procedures.addColumns;
import static com.ralratra.geneva.j2ee.schema.Procedures.columnList;
import static com.ralratra.geneva.j2ee.schema.Procedures.count;
import static com.ralratra.geneva.j2ee.schema.Procedures.update;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.temporal.ChronoUnit;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the PL/SQL package rb_custom.cspOTChargeForDANO: one-time charges on ACCHASONETIMECHARGE
 * (with their attributes on ACCOTCATTRDETAILS) and the audit trail ECAAUDITTRAIL.
 */
public class CspOTChargeForDANO {

    /** appendECAAuditTrailXtra2: appends one row, its 21 values in the parameters' order, to ECAAUDITTRAIL. */
    public static void appendECAAuditTrailXtra2(Connection connection, Timestamp createdDtm, String requestId,
        String ecaServiceName, String ecaMethodName, String externalAPICallId, String externalBusinessTxId,
        String externalUserName, String externalTimestamp, String genevaUser, String j2eeUserName,
        String customerRef, String accountNum, String serviceName, String methodName, String changeType,
        String pkNames, String pkValues, String dataNames, String oldDataValues, String newDataValues,
        String callFromContract) throws SQLException {
        update(connection, "insert into ecaaudittrail values"
            + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", createdDtm, requestId, ecaServiceName,
            ecaMethodName, externalAPICallId, externalBusinessTxId, externalUserName, externalTimestamp, genevaUser,
            j2eeUserName, customerRef, accountNum, serviceName, methodName, changeType, pkNames, pkValues, dataNames,
            oldDataValues, newDataValues, callFromContract);
    }

    /**
     * createOneTimeCharge1NC: gives the account, as its next OTC sequence, the credit for the rest of a
     * periodic charge's revenue period from the charge date: minus the amount (and its taxes) times the days
     * from the charge date to the revenue end over the days of the period (both inclusive), rounded, with
     * the attributes given as counted lists ("2,1,3" and "2,2,AB,3,XYZ"). The result row holds the new
     * sequence in column 30 and, where the charge is refused, the reason in column 31.
     */
    public static ResultSet createOneTimeCharge1NC(Connection connection, Integer otcClass, String accountNum,
        Timestamp otcDtm, Timestamp createdDtm, Integer otcId, Long otcMny, Integer cpsId, String genevaUser,
        Integer revenueCodeId, Integer receivableClassId, Integer recognitionClassId, Integer serviceAddressSeq,
        String attrSubIds, String attrValues, Long productQuantity, String otcTxt, String otcLabel, Integer eventSeq,
        Integer eventProcessGroup, Date revenueStartDat, Date revenueEndDat, Integer domainGroupId, Long otcTaxMny,
        Long linesTaxMny, String externalAPICallId, String externalBusinessTxId, String externalTimestamp,
        String externalUserName, String requestId, Integer otcSeqOut, String messageOut, Boolean debtAnalysisReqBoo)
        throws SQLException {
        SimpleResultSet out = addColumns(new SimpleResultSet(), 29, Types.VARCHAR, 255);
        addColumns(out, 30, Types.INTEGER, 255);
        addColumns(out, 31, Types.VARCHAR, 255);
        if (columnList(connection)) {
            return out; // H2 asking for the result's columns only
        }
        Object[] row = new Object[31];
        if (count(connection, "select count(*) from account where account_num = ?", accountNum) == 0) {
            row[30] = "Account " + accountNum + " does not exist";
        } else if (revenueStartDat == null || revenueEndDat == null || otcMny == null) {
            row[30] = "The charge has no amount or revenue period to prorate";
        } else {
            row[29] = Integer.valueOf(count(connection, "select nvl(max(otc_seq), 0) + 1 from acchasonetimecharge"
                + " where account_num = ?", accountNum));
        }
        if (row[29] == null) {
            out.addRow(row);
            return out;
        }
        Date from = Date.valueOf(otcDtm.toLocalDateTime().toLocalDate());
        double share = (ChronoUnit.DAYS.between(from.toLocalDate(), revenueEndDat.toLocalDate()) + 1.0)
            / (ChronoUnit.DAYS.between(revenueStartDat.toLocalDate(), revenueEndDat.toLocalDate()) + 1.0);
        update(connection, "insert into acchasonetimecharge (account_num, otc_seq, otc_id, otc_mny, otc_tax_mny,"
            + " rtpc_otc_lines_tax_mny, otc_class, cps_id, revenue_code_id, receivable_class_id,"
            + " rev_recognition_class_id, otc_label, otc_txt, service_address_seq, product_quantity, revenue_start_dat,"
            + " revenue_end_dat, domain_group_id) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            accountNum, row[29], otcId, credit(otcMny, share), credit(otcTaxMny, share), credit(linesTaxMny, share),
            otcClass, cpsId, revenueCodeId, receivableClassId, recognitionClassId, otcLabel, otcTxt, serviceAddressSeq,
            productQuantity, from, revenueEndDat, domainGroupId);
        if (attrSubIds != null) {
            String[] subIds = attrSubIds.split(",");
            int at = attrValues.indexOf(',') + 1;
            for (int i = 1; i < subIds.length; i++) {
                int comma = attrValues.indexOf(',', at);
                int length = Integer.parseInt(attrValues.substring(at, comma));
                update(connection, "insert into accotcattrdetails values (?, ?, ?, ?)", accountNum, row[29],
                    Integer.valueOf(subIds[i]), attrValues.substring(comma + 1, comma + 1 + length));
                at = comma + 2 + length;
            }
        }
        out.addRow(row);
        return out;
    }

    private static Long credit(Long amount, double share) {
        return amount == null ? null : Long.valueOf(-Math.round(amount.longValue() * share));
    }
}
