package com.ralratra.geneva.j2ee;

import java.sql.SQLException;

/** Stand-in for the billing platform's mapping of database errors to application exceptions. */
public class ExceptionMapper {

    /** The exception keeps the SQL message and the database's error number. */
    public static ApplicationException classifySQLException(SQLException e, int hint) {
        return new ApplicationException(e.getMessage(), new DBErrorDetails(e.getErrorCode()));
    }
}
