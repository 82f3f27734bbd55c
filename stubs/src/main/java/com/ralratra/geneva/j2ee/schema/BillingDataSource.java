package com.ralratra.geneva.j2ee.schema;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.TransactionSynchronizationRegistry;

import org.springframework.jdbc.datasource.AbstractDataSource;

/**
 * Stand-in for the Oracle billing database: an H2 database in Oracle mode, set up from
 * billing-schema.sql. The connections it hands out rewrite, before H2 sees them, the few Oracle
 * constructs of the project's SQL that H2 cannot run; everything else goes to H2 unchanged. Their
 * results read whole numbers as Oracle's driver gives them.
 */
public class BillingDataSource extends AbstractDataSource {

    private static final String DEFAULT_URL =
        "jdbc:h2:file:./target/billing/billing;MODE=Oracle;IGNORE_CATALOGS=TRUE;AUTO_SERVER=TRUE";

    private static final int CI = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;

    /** {Call ?:= pkg.fn(...)}: H2 knows only {? = call pkg.fn(...)}. */
    private static final Pattern CALL_ASSIGN = Pattern.compile("\\{\\s*call\\s+\\?\\s*:=", CI);

    private static final Pattern SELECT_UNIQUE = Pattern.compile("\\bselect\\s+unique\\b", CI);

    /** regexp_substr(?,'[^,]+',1,level) from dual connect by ... is not null: splits a list. */
    private static final Pattern LIST_SPLIT = Pattern.compile(
        "regexp_substr\\(\\s*\\?\\s*,\\s*('[^']*')\\s*,\\s*1\\s*,\\s*level\\s*\\)\\s+from\\s+dual\\s+"
        + "connect\\s+by\\s+regexp_substr\\(\\s*\\?\\s*,\\s*\\1\\s*,\\s*1\\s*,\\s*level\\s*\\)\\s+is\\s+not\\s+null", CI);

    /** start with a.parent = ? connect by prior a.child = parent: a walk down a tree. */
    private static final Pattern CONNECT_BY = Pattern.compile(
        "start\\s+with\\s+(\\w+)\\.(\\w+)\\s*=\\s*\\?(\\s*/\\*.*?\\*/)?\\s*"
        + "connect\\s+by\\s+prior\\s+\\1\\.(\\w+)\\s*=\\s*(?:\\1\\.)?\\2\\b", CI);

    /** trunc(?) - trunc(?): Oracle gives a number of days, H2 an interval. */
    private static final Pattern DATE_MINUS_DATE = Pattern.compile(
        "\\btrunc\\(\\s*\\?\\s*\\)\\s*-\\s*trunc\\(\\s*\\?\\s*\\)", CI);

    /** trunc(?): H2 cannot type a bare bind inside trunc. */
    private static final Pattern TRUNC_BIND = Pattern.compile("\\btrunc\\(\\s*\\?\\s*\\)", CI);

    /** from a [left [outer]] join b using (col): H2 finds an unqualified col in the select list ambiguous. */
    private static final Pattern JOIN_USING = Pattern.compile(
        "\\bfrom\\s+(\\w+)\\s+(?:left\\s+(?:outer\\s+)?)?join\\s+\\w+\\s+using\\s*\\(\\s*(\\w+)\\s*\\)", CI);

    private static final Set<String> PREPARED_URLS = new HashSet<String>();

    private static BillingDataSource lastCreated;

    private String url = System.getProperty("billing.db.url", DEFAULT_URL);

    public BillingDataSource() {
        synchronized (BillingDataSource.class) {
            lastCreated = this;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The data source last built (by Spring), or a new one on the default URL if none was. */
    static synchronized BillingDataSource current() {
        if (lastCreated == null) {
            new BillingDataSource();
        }
        return lastCreated;
    }

    /**
     * Inside a container transaction (a session bean's call) every caller gets the same connection,
     * which commits or rolls back with the transaction; outside one, a connection of its own.
     */
    public Connection getConnection() throws SQLException {
        final TransactionSynchronizationRegistry transaction = transaction();
        if (transaction == null) {
            return (Connection) wrap(open(), false);
        }
        Connection bound = (Connection) transaction.getResource(url);
        if (bound == null) {
            final Connection connection = open();
            connection.setAutoCommit(false);
            bound = (Connection) wrap(connection, true);
            transaction.putResource(url, bound);
            transaction.registerInterposedSynchronization(new Synchronization() {
                public void beforeCompletion() {
                    try {
                        if (!transaction.getRollbackOnly()) {
                            connection.commit();
                        }
                    } catch (SQLException e) {
                        throw new IllegalStateException(e);
                    }
                }

                public void afterCompletion(int status) {
                    try {
                        if (status != Status.STATUS_COMMITTED) {
                            connection.rollback();
                        }
                        connection.close();
                    } catch (SQLException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
        return bound;
    }

    private Connection open() throws SQLException {
        Connection connection = DriverManager.getConnection(url);
        try {
            prepareDatabase(connection, url);
        } catch (SQLException e) {
            connection.close();
            throw e;
        }
        return connection;
    }

    /** The running container transaction, if this thread is in one. */
    private static TransactionSynchronizationRegistry transaction() {
        try {
            TransactionSynchronizationRegistry registry = (TransactionSynchronizationRegistry)
                new InitialContext().lookup("java:comp/TransactionSynchronizationRegistry");
            return registry.getTransactionStatus() == Status.STATUS_ACTIVE ? registry : null;
        } catch (NamingException e) {
            return null;
        }
    }

    /**
     * The user name and password are ignored; every connection opens on the configured URL alone.
     */
    public Connection getConnection(String username, String password) throws SQLException {
        return getConnection();
    }

    /**
     * Once per URL and JVM: creates the schema when it is missing, and (re)creates the system date
     * constant and the functions the rewritten SQL calls.
     */
    private static synchronized void prepareDatabase(Connection connection, String url) throws SQLException {
        if (PREPARED_URLS.contains(url)) {
            return;
        }
        Statement statement = connection.createStatement();
        try {
            ResultSet tables = connection.getMetaData().getTables(null, "PUBLIC", "CUSTHASPRODUCT", null);
            boolean schemaExists = tables.next();
            tables.close();
            if (!schemaExists) {
                statement.execute("RUNSCRIPT FROM 'classpath:/billing-schema.sql'");
            }
            statement.execute("CREATE SCHEMA IF NOT EXISTS GNVGEN");
            statement.execute("DROP CONSTANT IF EXISTS GNVGEN.SYSTEMDATE");
            statement.execute("CREATE CONSTANT GNVGEN.SYSTEMDATE VALUE CAST(CURRENT_DATE AS TIMESTAMP)");
            String self = BillingDataSource.class.getName();
            statement.execute("DROP ALIAS IF EXISTS MONTHS_BETWEEN");
            statement.execute("CREATE ALIAS MONTHS_BETWEEN FOR \"" + self + ".monthsBetween\"");
            statement.execute("DROP ALIAS IF EXISTS CONNECT_BY_ROOTED");
            statement.execute("CREATE ALIAS CONNECT_BY_ROOTED FOR \"" + self + ".connectByRooted\"");
        } finally {
            statement.close();
        }
        PREPARED_URLS.add(url);
    }

    /**
     * Wraps a connection, statement or result set so that the SQL text handed to it is rewritten
     * first, and a fractional number read with getInt or getLong is truncated, as Oracle's driver
     * does (H2 rounds it); a connection of a transaction is closed by the transaction, not by its
     * callers.
     */
    private static Object wrap(final Object target, final boolean keepOpen) {
        final Class<?> type = target instanceof Connection ? Connection.class : target instanceof ResultSet
            ? ResultSet.class : target instanceof CallableStatement ? CallableStatement.class
            : target instanceof PreparedStatement ? PreparedStatement.class : Statement.class;
        return Proxy.newProxyInstance(BillingDataSource.class.getClassLoader(), new Class<?>[] {type},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    String name = method.getName();
                    if (keepOpen && name.equals("close")) {
                        return null;
                    }
                    if (args != null && args.length > 0 && args[0] instanceof String
                        && (name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch"))) {
                        args[0] = toH2((String) args[0]);
                    }
                    if (type == ResultSet.class && (name.equals("getInt") || name.equals("getLong"))) {
                        Object value = args[0] instanceof String ? ((ResultSet) target).getObject((String) args[0])
                            : ((ResultSet) target).getObject((Integer) args[0]);
                        if (value instanceof Number) {
                            long whole = ((Number) value).longValue();
                            return name.equals("getInt") ? (Object) Integer.valueOf((int) whole) : (Object) Long.valueOf(whole);
                        }
                    }
                    try {
                        Object result = method.invoke(target, args);
                        return result instanceof Statement || result instanceof ResultSet ? wrap(result, false) : result;
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            });
    }

    /** Rewrites the Oracle constructs H2 cannot run; any other SQL text is returned as it is. */
    static String toH2(String sql) {
        sql = CALL_ASSIGN.matcher(sql).replaceAll("{? = call");
        sql = SELECT_UNIQUE.matcher(sql).replaceAll("select distinct");
        // Only the first 1000 items of a list are split out here, whereas Oracle's CONNECT BY
        // LEVEL has no such bound.
        sql = LIST_SPLIT.matcher(sql).replaceAll(
            "regexp_substr(?, $1, 1, n) from system_range(1, 1000) r(n) where regexp_substr(?, $1, 1, n) is not null");
        sql = DATE_MINUS_DATE.matcher(sql).replaceAll(
            "(extract(epoch from trunc(?)) - extract(epoch from trunc(?))) / 86400");
        sql = TRUNC_BIND.matcher(sql).replaceAll("trunc(cast(? as timestamp))");

        Matcher m = CONNECT_BY.matcher(sql);
        while (m.find()) {
            Matcher from = Pattern.compile("(?:\\bfrom|,)\\s*(\\w+)\\s+" + m.group(1) + "\\b", CI)
                .matcher(sql.substring(0, m.start()));
            if (!from.find()) {
                break;
            }
            // The rewrite keeps only which rows the walk reaches; LEVEL, PRIOR values and Oracle's
            // depth-first order of the rows are not given.
            String walk = "and connect_by_rooted('" + from.group(1) + "', '" + m.group(4) + "', '" + m.group(2)
                + "', ?" + (m.group(3) == null ? "" : m.group(3)) + ", " + m.group(1) + "." + m.group(2) + ") ";
            sql = sql.substring(0, m.start()) + walk + sql.substring(m.end());
            m = CONNECT_BY.matcher(sql);
        }

        m = JOIN_USING.matcher(sql);
        if (m.find()) {
            int listStart = sql.toLowerCase().lastIndexOf("select", m.start()) + "select".length();
            String list = sql.substring(listStart, m.start())
                .replaceAll("(?i)(?<![\\w.])" + m.group(2) + "(?![\\w.])", m.group(1) + "." + m.group(2));
            sql = sql.substring(0, listStart) + list + sql.substring(m.start());
        }
        return sql;
    }

    /** Oracle MONTHS_BETWEEN: whole months, plus the difference of the days (and times) over 31. */
    public static Double monthsBetween(Timestamp date1, Timestamp date2) {
        if (date1 == null || date2 == null) {
            return null;
        }
        LocalDateTime a = date1.toLocalDateTime();
        LocalDateTime b = date2.toLocalDateTime();
        int months = (a.getYear() - b.getYear()) * 12 + a.getMonthValue() - b.getMonthValue();
        boolean bothLastDays = a.getDayOfMonth() == a.toLocalDate().lengthOfMonth()
            && b.getDayOfMonth() == b.toLocalDate().lengthOfMonth();
        if (a.getDayOfMonth() == b.getDayOfMonth() || bothLastDays) {
            return Double.valueOf(months);
        }
        double dayA = a.getDayOfMonth() + a.toLocalTime().toSecondOfDay() / 86400.0;
        double dayB = b.getDayOfMonth() + b.toLocalTime().toSecondOfDay() / 86400.0;
        return Double.valueOf(months + (dayA - dayB) / 31);
    }

    /**
     * Function behind the CONNECT BY rewrite: whether node is the start value or hangs, directly or
     * further down, under it in the (child, parent) rows of the table.
     */
    public static boolean connectByRooted(Connection connection, String table, String childColumn,
                                          String parentColumn, String start, String node) throws SQLException {
        PreparedStatement parents = connection.prepareStatement(
            "select " + parentColumn + " from " + table + " where " + childColumn + " = ?");
        try {
            Set<String> seen = new HashSet<String>();
            List<String> todo = new ArrayList<String>();
            todo.add(node);
            while (!todo.isEmpty()) {
                String current = todo.remove(todo.size() - 1);
                if (current == null || start == null) {
                    continue;
                }
                if (current.equals(start)) {
                    return true;
                }
                // A node met twice is not looked up again, so a loop in the rows just ends the
                // walk; Oracle's CONNECT BY without NOCYCLE reports an error on such a loop.
                if (seen.add(current)) {
                    parents.setString(1, current);
                    ResultSet rows = parents.executeQuery();
                    while (rows.next()) {
                        todo.add(rows.getString(1));
                    }
                    rows.close();
                }
            }
            return false;
        } finally {
            parents.close();
        }
    }
}
