package com.ralratra.geneva.j2ee.schema;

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

    /**
     * The function InsertIdempotentData: when the call's row exists, returns true with its stored result
     * (the OUT blob); otherwise records the call with no result yet and returns false. The result row
     * holds the function result in column 1 and the OUT blob in column 6 (the call's parameter numbers).
     */
    public static ResultSet insertIdempotentData(Connection connection, String genevaUser, String webUserName,
        String externalAPICallId, String methodName, byte[] result) throws SQLException {
        SimpleResultSet out = new SimpleResultSet();
        out.addColumn("FOUND", Types.BOOLEAN, 1, 0);
        for (int i = 2; i <= 5; i++) {
            out.addColumn("P" + i, Types.VARCHAR, 255, 0);
        }
        out.addColumn("RESULT", Types.BLOB, Integer.MAX_VALUE, 0);
        if (connection.getMetaData().getURL().startsWith("jdbc:columnlist:")) {
            return out; // H2 asking for the result's columns only
        }
        PreparedStatement find = connection.prepareStatement("select result from idempotentdata where geneva_user = ?"
            + " and web_user_name is not distinct from ? and external_api_call_id = ? and method_name = ?");
        boolean found;
        byte[] stored = null;
        try {
            find.setString(1, genevaUser);
            find.setString(2, webUserName);
            find.setString(3, externalAPICallId);
            find.setString(4, methodName);
            ResultSet rows = find.executeQuery();
            found = rows.next();
            if (found) {
                stored = rows.getBytes(1);
            }
        } finally {
            find.close();
        }
        if (!found) {
            PreparedStatement insert = connection.prepareStatement("insert into idempotentdata (geneva_user,"
                + " web_user_name, external_api_call_id, method_name) values (?, ?, ?, ?)");
            try {
                insert.setString(1, genevaUser);
                insert.setString(2, webUserName);
                insert.setString(3, externalAPICallId);
                insert.setString(4, methodName);
                insert.executeUpdate();
            } finally {
                insert.close();
            }
        }
        out.addRow(Boolean.valueOf(found), null, null, null, null, stored);
        return out;
    }

    /** The procedure updateIdempotentData: stores the result on the rows of the user and call id. */
    public static void updateIdempotentData(Connection connection, String genevaUser, String webUserName,
        String externalAPICallId, byte[] result) throws SQLException {
        PreparedStatement update = connection.prepareStatement("update idempotentdata set result = ?"
            + " where geneva_user = ? and web_user_name is not distinct from ? and external_api_call_id = ?");
        try {
            update.setBytes(1, result);
            update.setString(2, genevaUser);
            update.setString(3, webUserName);
            update.setString(4, externalAPICallId);
            update.executeUpdate();
        } finally {
            update.close();
        }
    }
}
