package com.ralratra.custom.geneva.j2ee;

import com.ralratra.geneva.j2ee.schema.BillingDataSource;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.axis.transport.http.SimpleAxisServer;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the services as the program does: Axis's SimpleAxisServer in this JVM on a free loopback
 * port, over an in-memory stand-in billing database that each test starts empty and fills itself.
 */
public abstract class ServerTestSupport
{
    /**
     * MODE=Oracle lets H2 accept Oracle syntax. DB_CLOSE_DELAY=-1 keeps the in-memory database and
     * its tables alive while no connection is open; without it, closing the last connection drops
     * everything between helper calls.
     */
    private static final String DB_URL = "jdbc:h2:mem:billing;MODE=Oracle;IGNORE_CATALOGS=TRUE;DB_CLOSE_DELAY=-1";

    private static SimpleAxisServer server;
    private static BillingDataSource database;

    @BeforeClass
    public static synchronized void startServer() throws Exception
    {
        // @BeforeClass runs for every subclass, so this guard starts the server and database once
        // per JVM and shares them across test classes.
        if (server == null)
        {
            System.setProperty("billing.db.url", DB_URL);
            database = new BillingDataSource();
            server = new SimpleAxisServer();
            // Port 0 asks the OS for a free port, bound to loopback only; endpoint reads back the
            // port actually chosen.
            server.setServerSocket(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
            server.getAxisServer();
            // The server runs in a daemon thread, so it does not keep the JVM alive after the
            // tests.
            server.start(true);
        }
    }

    /** Empties every table, so each test sees only the rows it puts in. */
    @Before
    public void emptyDatabase() throws Exception
    {
        // Only base tables outside INFORMATION_SCHEMA are listed, so views and system tables are
        // left alone.
        for (Object[] table : query("select table_schema, table_name from information_schema.tables"
            + " where table_type = 'BASE TABLE' and table_schema <> 'INFORMATION_SCHEMA'"))
        {
            sql("delete from " + table[0] + "." + table[1]);
        }
    }

    protected static URL endpoint(String service) throws Exception
    {
        return new URL("http://127.0.0.1:" + server.getServerSocket().getLocalPort() + "/axis/services/" + service);
    }

    protected static void sql(String sql, Object... values) throws Exception
    {
        try (Connection connection = database.getConnection(); PreparedStatement statement = connection.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
            {
                statement.setObject(i + 1, values[i]);
            }
            statement.execute();
        }
    }

    protected static List<Object[]> query(String sql, Object... values) throws Exception
    {
        List<Object[]> rows = new ArrayList<Object[]>();
        try (Connection connection = database.getConnection(); PreparedStatement statement = connection.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
            {
                statement.setObject(i + 1, values[i]);
            }
            ResultSet resultSet = statement.executeQuery();
            while (resultSet.next())
            {
                Object[] row = new Object[resultSet.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++)
                {
                    row[i] = resultSet.getObject(i + 1);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The billing system date (today, midnight) plus the given number of days, as epoch millis. */
    protected static long day(int daysFromToday)
    {
        // Uses the JVM clock and default zone, the same as PersisterUtils.truncate; two calls on
        // either side of midnight give different days.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return calendar.getTimeInMillis();
    }

    /** The same day as a SQL date, for rows put into the database. */
    protected static java.sql.Date sqlDay(int daysFromToday)
    {
        return new java.sql.Date(day(daysFromToday));
    }
}
