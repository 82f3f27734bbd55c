package com.ralratra.geneva.j2ee.schema;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.SimpleResultSet;

/** The JDBC helpers of the stand-in PL/SQL procedures. */
final class Procedures {

    private Procedures() {
    }

    /** H2 first calls a result-set function on a column-list connection, only to learn its columns. */
    static boolean columnList(Connection connection) throws SQLException {
        return connection.getMetaData().getURL().startsWith("jdbc:columnlist:");
    }

    /**
     * Adds to a procedure's result, whose column N holds OUT parameter N, the columns after its last
     * up to P(to), of the type and precision; returns the result.
     */
    static SimpleResultSet addColumns(SimpleResultSet out, int to, int type, int precision) {
        for (int i = out.getColumnCount() + 1; i <= to; i++) {
            out.addColumn("P" + i, type, precision, 0);
        }
        return out;
    }

    /** The whole number in the first column of the query's row: a count, a next sequence number. */
    static int count(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement statement = prepare(connection, sql, values);
        try {
            ResultSet rows = statement.executeQuery();
            rows.next();
            return rows.getInt(1);
        } finally {
            statement.close();
        }
    }

    /** Runs the statement; the number of rows it changed. */
    static int update(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement statement = prepare(connection, sql, values);
        try {
            return statement.executeUpdate();
        } finally {
            statement.close();
        }
    }

    /** The statement with the values set as its parameters, in order. */
    static PreparedStatement prepare(Connection connection, String sql, Object... values) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
        return statement;
    }
}
