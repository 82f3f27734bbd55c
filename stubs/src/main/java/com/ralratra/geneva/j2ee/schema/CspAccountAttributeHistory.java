package com.ralratra.geneva.j2ee.schema;

import static com.ralratra.geneva.j2ee.schema.Procedures.addColumns;
import static com.ralratra.geneva.j2ee.schema.Procedures.columnList;
import static com.ralratra.geneva.j2ee.schema.Procedures.count;
import static com.ralratra.geneva.j2ee.schema.Procedures.update;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the PL/SQL package rb_custom.cspaccountattributehistory: keeps an account's
 * attribute history in RB_CUSTOM.ACCOUNTATTRIBUTESHISTORY, one row per account and effective date.
 * Fields come as an index list "count,index,..." and a value list "count,length,value,...".
 * Field indexes 1 to 3 are the record's own (the caller refuses them); 4 to 15 are the twelve
 * attribute columns in the order the project's query reads them. Each procedure returns its OUT
 * string (null when done) as the last column of its result row.
 */
public class CspAccountAttributeHistory {

    private static final String[] COLUMNS = {"ACCOUNT_TYPE", "ACCOUNT_STANDING", "DO_BUSINESS_AS",
        "PRIMARY_SUBSCRIPTION_ID", "REFUND_DEPOSIT_BY_CHECK_FLAG", "HELD_BILL_REASON", "SEPARATE_PAGE_FLAG",
        "ALL_CALL_DETAIL_FLAG", "LATE_FEE_EXEMPT_INDICATOR", "BILL_SHOCK_MSGS_TO_SUBS_LEVEL", "ERATE_TYPE",
        "DOMAIN_ID"};

    private static final String TABLE = "rb_custom.accountattributeshistory";

    private static final String ROW = " where account_num = ? and effective_dtm = ?";

    /** Inserts the account's row at the date with the given fields; refuses an unknown account or a taken date. */
    public static ResultSet createAccountAttributeHistory(Connection connection, String genevaUser,
        String j2eeUserName, String accountNum, Timestamp effectiveDtm, String indexes, String values, String out)
        throws SQLException {
        if (!columnList(connection)) {
            if (count(connection, "select count(*) from account where account_num = ?", accountNum) == 0) {
                throw new SQLException("Account " + accountNum + " does not exist");
            }
            refuseTaken(connection, accountNum, effectiveDtm);
            update(connection, "insert into " + TABLE + " (account_num, effective_dtm) values (?, ?)", accountNum,
                effectiveDtm);
            setFields(connection, accountNum, effectiveDtm, indexes, values);
        }
        return out(7, null);
    }

    /**
     * Moves the row at the old date that holds the old field values to the new date and sets the
     * new field values; refuses when there is no such row or the new date is taken by another.
     */
    public static ResultSet updateAccountAttributeHistory(Connection connection, String genevaUser,
        String j2eeUserName, String accountNum, Timestamp oldEffectiveDtm, Timestamp newEffectiveDtm,
        String oldIndexes, String newIndexes, String oldValues, String newValues, String out) throws SQLException {
        if (!columnList(connection)) {
            List<String> oldColumns = columns(oldIndexes);
            List<String> old = values(oldValues);
            StringBuilder sql = new StringBuilder("select count(*) from " + TABLE + ROW);
            List<Object> args = new ArrayList<Object>();
            args.add(accountNum);
            args.add(oldEffectiveDtm);
            for (int i = 0; i < oldColumns.size(); i++) {
                sql.append(" and ").append(oldColumns.get(i)).append(" = ?");
                args.add(old.get(i));
            }
            if (count(connection, sql.toString(), args.toArray()) == 0) {
                throw new SQLException("No attribute history of account " + accountNum + " effective "
                    + oldEffectiveDtm + " with the old field values");
            }
            if (!newEffectiveDtm.equals(oldEffectiveDtm)) {
                refuseTaken(connection, accountNum, newEffectiveDtm);
                update(connection, "update " + TABLE + " set effective_dtm = ?" + ROW, newEffectiveDtm, accountNum,
                    oldEffectiveDtm);
            }
            setFields(connection, accountNum, newEffectiveDtm, newIndexes, newValues);
        }
        return out(10, null);
    }

    /** Deletes the account's row at the date; refuses when there is none. */
    public static ResultSet deleteAccountAttributeHistory(Connection connection, String genevaUser,
        String j2eeUserName, String accountNum, Timestamp effectiveDtm, String out) throws SQLException {
        if (!columnList(connection) && update(connection, "delete from " + TABLE + ROW, accountNum, effectiveDtm) == 0) {
            throw new SQLException("No attribute history of account " + accountNum + " effective " + effectiveDtm);
        }
        return out(5, null);
    }

    /** Deletes all the account's rows; the OUT string says so when it had none. */
    public static ResultSet deleteAllAccountAttrHistory(Connection connection, String genevaUser,
        String j2eeUserName, String accountNum, String out) throws SQLException {
        if (!columnList(connection)
            && update(connection, "delete from " + TABLE + " where account_num = ?", accountNum) == 0) {
            return out(4, "No attribute history of account " + accountNum);
        }
        return out(4, null);
    }

    private static void refuseTaken(Connection connection, String accountNum, Timestamp effectiveDtm)
        throws SQLException {
        if (count(connection, "select count(*) from " + TABLE + ROW, accountNum, effectiveDtm) > 0) {
            throw new SQLException("Account " + accountNum + " already has attribute history effective " + effectiveDtm);
        }
    }

    private static void setFields(Connection connection, String accountNum, Timestamp effectiveDtm, String indexes,
        String values) throws SQLException {
        List<String> columns = columns(indexes);
        List<String> fields = values(values);
        for (int i = 0; i < columns.size(); i++) {
            update(connection, "update " + TABLE + " set " + columns.get(i) + " = ?" + ROW, fields.get(i), accountNum,
                effectiveDtm);
        }
    }

    /** The columns of the indexes in "count,index,...". */
    private static List<String> columns(String indexes) throws SQLException {
        String[] items = indexes.split(",");
        List<String> columns = new ArrayList<String>();
        for (int i = 1; i < items.length; i++) {
            int index = Integer.parseInt(items[i]);
            if (index < 4 || index > 3 + COLUMNS.length) {
                throw new SQLException("No account attribute field " + index);
            }
            columns.add(COLUMNS[index - 4]);
        }
        return columns;
    }

    /** The values of "count,length,value,...". */
    private static List<String> values(String list) {
        List<String> values = new ArrayList<String>();
        int at = list.indexOf(',');
        for (int n = Integer.parseInt(list.substring(0, at)); n > 0; n--) {
            int comma = list.indexOf(',', at + 1);
            int end = comma + 1 + Integer.parseInt(list.substring(at + 1, comma));
            values.add(list.substring(comma + 1, end));
            at = end;
        }
        return values;
    }

    /** One row whose column at position holds the OUT value. */
    private static ResultSet out(int position, String value) {
        SimpleResultSet result = addColumns(new SimpleResultSet(), position, Types.VARCHAR, 255);
        Object[] row = new Object[position];
        row[position - 1] = value;
        result.addRow(row);
        return result;
    }
}
