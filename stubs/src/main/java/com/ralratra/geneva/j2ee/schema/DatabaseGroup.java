package com.ralratra.geneva.j2ee.schema;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the platform's database-group connection source: hands out a connection of the
 * billing database's data source (the one Spring built, else one on the default URL). Callers
 * never close it, so the group keeps one open connection and hands it out again.
 */
public class DatabaseGroup {

    public static DatabaseGroup GENEVA = new DatabaseGroup();

    private BillingDataSource dataSource;

    private Connection connection;

    public synchronized Connection getTransactionalConnection(int anIndex) throws SQLException {
        BillingDataSource current = BillingDataSource.current();
        if (connection == null || connection.isClosed() || dataSource != current) {
            if (connection != null) {
                connection.close();
            }
            connection = current.getConnection();
            dataSource = current;
        }
        return connection;
    }
}
