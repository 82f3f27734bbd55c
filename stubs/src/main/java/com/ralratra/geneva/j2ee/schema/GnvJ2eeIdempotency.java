package com.ralratra.geneva.j2ee.schema;

import static com.ralratra.geneva.j2ee.schema.Procedures.addColumns;
import static com.ralratra.geneva.j2ee.schema.Procedures.columnList;
import static com.ralratra.geneva.j2ee.schema.Procedures.prepare;
import static com.ralratra.geneva.j2ee.schema.Procedures.update;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the PL/SQL package geneva_admin.gnvj2eeIdempotency: keeps in IDEMPOTENTDATA one row per
 * Geneva user, web user, external API call id and method, with the serialized result of that call.
 */
public class GnvJ2eeIdempotency {

    /** The rows of the user, web user and call id. */
    private static final String CALL =
        " where geneva_user = ? and web_user_name is not distinct from ? and external_api_call_id = ?";

    /**
     * The function InsertIdempotentData: when the call's row exists, returns true with its stored result
     * (the OUT blob); otherwise records the call with no result yet and returns false. The result row
     * holds the function result in column 1 and the OUT blob in column 6 (the call's parameter numbers).
     */
    public static ResultSet insertIdempotentData(Connection connection, String genevaUser, String webUserName,
        String externalAPICallId, String methodName, byte[] result) throws SQLException {
        SimpleResultSet out = new SimpleResultSet();
        out.addColumn("FOUND", Types.BOOLEAN, 1, 0);
        addColumns(out, 5, Types.VARCHAR, 255);
        out.addColumn("RESULT", Types.BLOB, Integer.MAX_VALUE, 0);
        if (columnList(connection)) {
            return out; // H2 asking for the result's columns only
        }
        PreparedStatement find = prepare(connection, "select result from idempotentdata" + CALL
            + " and method_name = ?", genevaUser, webUserName, externalAPICallId, methodName);
        boolean found;
        byte[] stored = null;
        try {
            ResultSet rows = find.executeQuery();
            found = rows.next();
            if (found) {
                stored = rows.getBytes(1);
            }
        } finally {
            find.close();
        }
        if (!found) {
            update(connection, "insert into idempotentdata (geneva_user, web_user_name, external_api_call_id,"
                + " method_name) values (?, ?, ?, ?)", genevaUser, webUserName, externalAPICallId, methodName);
        }
        out.addRow(Boolean.valueOf(found), null, null, null, null, stored);
        return out;
    }

    /** The procedure updateIdempotentData: stores the result on the rows of the user and call id. */
    public static void updateIdempotentData(Connection connection, String genevaUser, String webUserName,
        String externalAPICallId, byte[] result) throws SQLException {
        update(connection, "update idempotentdata set result = ?" + CALL, result, genevaUser, webUserName,
            externalAPICallId);
    }
}
