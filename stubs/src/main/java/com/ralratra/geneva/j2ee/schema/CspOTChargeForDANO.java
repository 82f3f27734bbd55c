package com.ralratra.geneva.j2ee.schema;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/** Stand-in for the PL/SQL package rb_custom.cspOTChargeForDANO. */
public class CspOTChargeForDANO {

    /** appendECAAuditTrailXtra2: appends one row, its 21 values in the parameters' order, to ECAAUDITTRAIL. */
    public static void appendECAAuditTrailXtra2(Connection connection, Timestamp createdDtm, String requestId,
        String ecaServiceName, String ecaMethodName, String externalAPICallId, String externalBusinessTxId,
        String externalUserName, String externalTimestamp, String genevaUser, String j2eeUserName,
        String customerRef, String accountNum, String serviceName, String methodName, String changeType,
        String pkNames, String pkValues, String dataNames, String oldDataValues, String newDataValues,
        String callFromContract) throws SQLException {
        Object[] values = {createdDtm, requestId, ecaServiceName, ecaMethodName, externalAPICallId,
            externalBusinessTxId, externalUserName, externalTimestamp, genevaUser, j2eeUserName, customerRef,
            accountNum, serviceName, methodName, changeType, pkNames, pkValues, dataNames, oldDataValues,
            newDataValues, callFromContract};
        PreparedStatement insert = connection.prepareStatement("insert into ecaaudittrail values"
            + " (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            for (int i = 0; i < values.length; i++) {
                insert.setObject(i + 1, values[i]);
            }
            insert.executeUpdate();
        } finally {
            insert.close();
        }
    }
}
