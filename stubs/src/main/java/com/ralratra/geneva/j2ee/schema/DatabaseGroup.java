package com.ralratra.geneva.j2ee.schema;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Stand-in for the platform's database-group connection source: hands out the billing database's
 * connection of the running container transaction (the one Spring's data source gives), which
 * the transaction closes.
 */
public class DatabaseGroup {

    public static DatabaseGroup GENEVA = new DatabaseGroup();

    public Connection getTransactionalConnection(int anIndex) throws SQLException {
        return BillingDataSource.current().getConnection();
    }
}
