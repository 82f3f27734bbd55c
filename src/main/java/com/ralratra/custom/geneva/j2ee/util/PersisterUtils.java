/*
 * Converts between the code's Java values and JDBC parameters and columns. Every setter ends in
 * bind, which binds SQL NULL of a given JDBC type when the value is null and otherwise lets the
 * driver map the object. The non-null setters put required in front of bind, and the varchar
 * setters add a length check in setVarchar. Readers go through column or out, which ask the driver
 * for a boxed type, so SQL NULL arrives as null and can be turned into 0, false, null or the
 * no-value. Dates travel as epoch milliseconds and become java.sql.Date or Timestamp only at the
 * JDBC boundary. All methods are static and no state is kept.
 */
package com.ralratra.custom.geneva.j2ee.util;

import com.ralratra.geneva.j2ee.ApplicationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/**
 * Typed JDBC helpers named after the database column types (NUMBER(9), VARCHAR2(20), ...).
 * Dates are epoch milliseconds. The "no value" of the code (Integer.MIN_VALUE, Long.MIN_VALUE,
 * null; for the double amounts Long.MIN_VALUE) is bound as SQL NULL by the Nbl/Nullable setters
 * and rejected with an ApplicationException naming the value by the others. The Nbl getters
 * return it for SQL NULL; the plain number getters return 0 for SQL NULL as JDBC does. SQL
 * errors are rethrown as ApplicationException.
 */
public final class PersisterUtils
{
    /** The no-value of a double amount: a Long.MIN_VALUE amount converted to double. */
    private static final double NO_AMOUNT = Long.MIN_VALUE;

    /**
     * Every member is static, so the private constructor keeps the class from being instantiated
     * elsewhere.
     */
    private PersisterUtils()
    {}


    // ---- setters

    public static void setNumber9(String name, PreparedStatement stmt, int index, int value)
        throws ApplicationException
    {
        // nbl maps Integer.MIN_VALUE to null before required checks it, so the no-value fails with
        // "name must have a value" instead of storing -2147483648. Any other int, 0 and negatives
        // included, is bound as an Integer.
        bind(name, stmt, index, required(name, nbl(value)), Types.INTEGER);
    }

    public static void setNumber9Nbl(String name, PreparedStatement stmt, int index, int value)
        throws ApplicationException
    {
        // This is the same conversion without the check: Integer.MIN_VALUE goes in as SQL NULL of
        // type INTEGER. getIntNbl and getNumber9Nbl turn that NULL back into Integer.MIN_VALUE, so
        // the no-value survives a round trip.
        bind(name, stmt, index, nbl(value), Types.INTEGER);
    }

    public static void setNumber18(String name, PreparedStatement stmt, int index, long value)
        throws ApplicationException
    {
        // This is the long form of the same rule: Long.MIN_VALUE becomes null and is refused, and
        // every other long is bound as a Long, with BIGINT used as the null type.
        bind(name, stmt, index, required(name, nbl(value)), Types.BIGINT);
    }

    public static void setNumber18Nbl(String name, PreparedStatement stmt, int index, long value)
        throws ApplicationException
    {
        bind(name, stmt, index, nbl(value), Types.BIGINT);
    }

    public static void setNumber20(String name, PreparedStatement stmt, int index, double value)
        throws ApplicationException
    {
        // number20 turns NO_AMOUNT into null, which required refuses. Other amounts go through
        // BigDecimal.valueOf, which uses the double's shortest decimal form, so 12.5 binds as 12.5
        // and not as its binary expansion.
        bind(name, stmt, index, required(name, number20(value)), Types.NUMERIC);
    }

    public static void setNumber20Nbl(String name, PreparedStatement stmt, int index, double value)
        throws ApplicationException
    {
        // An amount equal to NO_AMOUNT binds as SQL NULL of type NUMERIC; any other amount binds
        // as a BigDecimal.
        bind(name, stmt, index, number20(value), Types.NUMERIC);
    }

    /** Binds the day of value (local midnight). */
    public static void setDate(String name, PreparedStatement stmt, int index, long value)
        throws ApplicationException
    {
        // day truncates to local midnight in the JVM's default time zone before wrapping, so any
        // two times on the same local day bind the same DATE. Long.MIN_VALUE makes day return
        // null, which required refuses.
        bind(name, stmt, index, required(name, day(value)), Types.DATE);
    }

    public static void setDateNbl(String name, PreparedStatement stmt, int index, long value)
        throws ApplicationException
    {
        // Long.MIN_VALUE binds as SQL NULL of type DATE; any other value is first cut to local
        // midnight.
        bind(name, stmt, index, day(value), Types.DATE);
    }

    public static void setTimestamp(String name, PreparedStatement stmt, int index, long value)
        throws ApplicationException
    {
        // There is no truncation here: the full millisecond value becomes a Timestamp, and only
        // Long.MIN_VALUE is refused.
        bind(name, stmt, index, required(name, time(value)), Types.TIMESTAMP);
    }

    public static void setTimestampNbl(String name, PreparedStatement stmt, int index, long value)
        throws ApplicationException
    {
        bind(name, stmt, index, time(value), Types.TIMESTAMP);
    }

    public static void setBooNullable(String name, PreparedStatement stmt, int index, Boolean value)
        throws ApplicationException
    {
        // A null Boolean binds as SQL NULL of type BOOLEAN; unlike the number setters, there is no
        // no-value to translate.
        bind(name, stmt, index, value, Types.BOOLEAN);
    }

    public static void setVarchar1(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        // required runs before the length check, so a null string fails with "must have a value"
        // and never reaches the length test. The string "AB" fails here with "name is longer than
        // 1 characters".
        setVarchar(name, stmt, index, required(name, value), 1);
    }

    public static void setVarchar2(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, required(name, value), 2);
    }

    public static void setVarchar20(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, required(name, value), 20);
    }

    public static void setVarchar30(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, required(name, value), 30);
    }

    public static void setVarchar40(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, required(name, value), 40);
    }

    public static void setVarchar80(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, required(name, value), 80);
    }

    public static void setVarchar120(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, required(name, value), 120);
    }

    public static void setVarchar240(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, required(name, value), 240);
    }

    public static void setVarchar255(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, required(name, value), 255);
    }

    public static void setVarcharUnbounded(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        // A String's length can never exceed Integer.MAX_VALUE, so only the null check can fail
        // here.
        setVarchar(name, stmt, index, required(name, value), Integer.MAX_VALUE);
    }

    public static void setVarchar20Nullable(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        // The Nullable variants skip required: null binds as SQL NULL of type VARCHAR, while
        // non-null text still has to fit in 20 characters.
        setVarchar(name, stmt, index, value, 20);
    }

    public static void setVarchar30Nullable(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, value, 30);
    }

    /** value is written as its toString(). */
    public static void setVarchar40Nullable(String name, PreparedStatement stmt, int index, Object value)
        throws ApplicationException
    {
        // setVarchar takes an Object, so the 40-character limit applies to the toString() text and
        // not to the object itself.
        setVarchar(name, stmt, index, value, 40);
    }

    public static void setVarchar100Nullable(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, value, 100);
    }

    /** value is written as its toString(). */
    public static void setVarchar150Nullable(String name, PreparedStatement stmt, int index, Object value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, value, 150);
    }

    public static void setVarchar255Nullable(String name, PreparedStatement stmt, int index, String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, value, 255);
    }

    public static void setVarcharUnboundedNullable(String name, PreparedStatement stmt, int index,
                                                   String value)
        throws ApplicationException
    {
        setVarchar(name, stmt, index, value, Integer.MAX_VALUE);
    }

    /** Stores the Java-serialized bytes of value; null is bound as SQL NULL. */
    public static void setBlob(String name, PreparedStatement stmt, int index, Object value)
        throws ApplicationException
    {
        // The array stays null for a null value, so bind falls into setNull with type BLOB.
        byte[] bytes = null;
        if (value != null)
        {
            try
            {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(buffer);
                out.writeObject(value);
                // Closing the ObjectOutputStream flushes its buffered block data into buffer;
                // toByteArray is called only afterwards, so the stored bytes hold the whole
                // stream.
                out.close();
                bytes = buffer.toByteArray();
            }
            catch (IOException e)
            {
                // A value that is not Serializable surfaces here as NotSerializableException, an
                // IOException, and becomes an ApplicationException naming the parameter.
                throw new ApplicationException("Cannot serialize " + name + ": " + e.getMessage());
            }
        }
        bind(name, stmt, index, bytes, Types.BLOB);
    }


    // ---- OUT parameters

    public static void registerOutInt(CallableStatement call, int index) throws ApplicationException
    {
        // JDBC needs each OUT type registered before the call is executed; the matching getter
        // reads the value after execution.
        register(call, index, Types.INTEGER);
    }

    /** NUMBER(20); read it with getDouble. */
    public static void registerOutBigInt(CallableStatement call, int index) throws ApplicationException
    {
        register(call, index, Types.NUMERIC);
    }

    public static void registerOutString(CallableStatement call, int index) throws ApplicationException
    {
        register(call, index, Types.VARCHAR);
    }

    public static void registerOutBoo(CallableStatement call, int index) throws ApplicationException
    {
        register(call, index, Types.BOOLEAN);
    }

    public static void registerOutBlob(CallableStatement call, int index) throws ApplicationException
    {
        // This pairs with getBlob, which deserializes whatever bytes come back in the parameter.
        register(call, index, Types.BLOB);
    }

    /** SQL NULL reads as false. */
    public static boolean getBoo(CallableStatement call, int index) throws ApplicationException
    {
        // Asking for Boolean rather than boolean is what lets SQL NULL arrive as null here.
        Boolean value = out(call, index, Boolean.class);
        return value != null && value.booleanValue();
    }

    /** The object that setBlob stored; SQL NULL reads as null. */
    public static Object getBlob(CallableStatement call, int index) throws ApplicationException
    {
        // The bytes must be in the format that ObjectOutputStream writes, as setBlob produces;
        // otherwise the ObjectInputStream constructor throws an IOException while reading the
        // stream header.
        byte[] bytes = out(call, index, byte[].class);
        if (bytes == null)
        {
            return null;
        }
        try
        {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try
            {
                return in.readObject();
            }
            finally
            {
                // The finally closes the stream whether readObject returns or throws; an
                // IOException from close is caught below with the others.
                in.close();
            }
        }
        catch (IOException | ClassNotFoundException e)
        {
            // ClassNotFoundException arises when the stored object's class is not on this
            // classpath. The message names the parameter index because the out getters take no
            // name.
            throw new ApplicationException("Cannot deserialize out parameter " + index + ": " + e.getMessage());
        }
    }


    // ---- result set columns

    public static int getInt(ResultSet rs, int index) throws ApplicationException
    {
        Integer value = column(rs, index, Integer.class);
        // SQL NULL reads as 0 here and cannot be told apart from a stored 0; getIntNbl keeps the
        // two apart.
        return value == null ? 0 : value.intValue();
    }

    public static int getIntNbl(ResultSet rs, int index) throws ApplicationException
    {
        Integer value = column(rs, index, Integer.class);
        // SQL NULL maps to Integer.MIN_VALUE, the same no-value that setNumber9Nbl binds as NULL,
        // so a value written and read back keeps its meaning.
        return value == null ? Integer.MIN_VALUE : value.intValue();
    }

    public static int getNumber9(ResultSet rs, int index) throws ApplicationException
    {
        // A NUMBER(9) value is at most 999,999,999, below Integer.MAX_VALUE of 2,147,483,647, so
        // it fits an int.
        return getInt(rs, index);
    }

    public static int getNumber9Nbl(ResultSet rs, int index) throws ApplicationException
    {
        return getIntNbl(rs, index);
    }

    public static long getLong(ResultSet rs, int index) throws ApplicationException
    {
        Long value = column(rs, index, Long.class);
        // This follows the same rule as getInt for longs: SQL NULL becomes 0L.
        return value == null ? 0L : value.longValue();
    }

    public static long getLongNbl(ResultSet rs, int index) throws ApplicationException
    {
        Long value = column(rs, index, Long.class);
        // Long.MIN_VALUE stands for SQL NULL, mirroring setNumber18Nbl.
        return value == null ? Long.MIN_VALUE : value.longValue();
    }

    /** A NUMBER(20) column as double. */
    public static double getBigInt(ResultSet rs, int index) throws ApplicationException
    {
        Double value = column(rs, index, Double.class);
        // Doubles hold integers exactly only up to 2^53, so a twenty-digit value such as
        // 12345678901234567891 comes back with its last digits rounded. SQL NULL reads as 0.0, not
        // NO_AMOUNT.
        return value == null ? 0.0 : value.doubleValue();
    }

    public static String getString(ResultSet rs, int index) throws ApplicationException
    {
        // Strings have no no-value translation: SQL NULL comes back as null.
        return column(rs, index, String.class);
    }

    public static String getStringNullable(ResultSet rs, int index) throws ApplicationException
    {
        return column(rs, index, String.class);
    }

    public static long getDate(ResultSet rs, int index) throws ApplicationException
    {
        // The value is read as a Timestamp so the full millisecond value survives. millis turns
        // SQL NULL into Long.MIN_VALUE, which setDateNbl binds back as NULL.
        return millis(column(rs, index, Timestamp.class));
    }

    public static long getDateNbl(ResultSet rs, int index) throws ApplicationException
    {
        return millis(column(rs, index, Timestamp.class));
    }

    /**
     * Declares no checked exception because SubscriptionServiceDao.getSystemDate, which only
     * declares SQLException, calls it; a read error is rethrown as IllegalStateException.
     */
    public static long getTimestamp(ResultSet rs, int index)
    {
        try
        {
            // rs.getTimestamp returns null for SQL NULL, and millis turns that into
            // Long.MIN_VALUE, as the other date getters do.
            return millis(rs.getTimestamp(index));
        }
        catch (SQLException e)
        {
            // The SQLException is kept as the cause here, whereas the ApplicationException paths
            // pass on only its message.
            throw new IllegalStateException("Cannot read column " + index + ": " + e.getMessage(), e);
        }
    }

    public static long getTimestampNbl(ResultSet rs, int index) throws ApplicationException
    {
        return millis(column(rs, index, Timestamp.class));
    }


    // ---- dates

    /** Local midnight of the day of millis; Long.MIN_VALUE stays as it is. */
    public static long truncate(long millis)
    {
        // This check comes first because Long.MIN_VALUE would otherwise be moved to some calendar
        // midnight, losing the no-value.
        if (millis == Long.MIN_VALUE)
        {
            return millis;
        }
        // Calendar.getInstance uses the JVM's default time zone, so the midnight depends on it.
        // For example, 14:30:05.250 local becomes 00:00:00.000 of the same local day.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** Same time of day on the next calendar day; Long.MIN_VALUE stays as it is. */
    public static long addOneDay(long millis)
    {
        return addDays(millis, 1);
    }

    /** Same time of day on the previous calendar day; Long.MIN_VALUE stays as it is. */
    public static long subtractOneDay(long millis)
    {
        return addDays(millis, -1);
    }


    // ---- shared helpers

    private static long addDays(long millis, int days)
    {
        // The no-value passes through unchanged, so callers can shift a possibly missing date
        // without checking it first.
        if (millis == Long.MIN_VALUE)
        {
            return millis;
        }
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        // Adding to DAY_OF_MONTH rolls into the next or previous month or year as needed and keeps
        // the local time of day. Across a daylight-saving change, the result is therefore 23 or 25
        // hours away rather than 24.
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTimeInMillis();
    }

    private static Integer nbl(int value)
    {
        // Integer.MIN_VALUE is the only int mapped to null; 0 and other negatives stay values.
        return value == Integer.MIN_VALUE ? null : Integer.valueOf(value);
    }

    private static Long nbl(long value)
    {
        return value == Long.MIN_VALUE ? null : Long.valueOf(value);
    }

    private static BigDecimal number20(double value)
    {
        // The comparison is exact double equality, so only an amount equal to NO_AMOUNT counts as
        // the no-value. BigDecimal.valueOf(100.0) gives 100.0 with scale 1.
        return value == NO_AMOUNT ? null : BigDecimal.valueOf(value);
    }

    private static Date day(long millis)
    {
        // Truncation happens before wrapping, so the bound DATE carries no time of day.
        return millis == Long.MIN_VALUE ? null : new Date(truncate(millis));
    }

    private static Timestamp time(long millis)
    {
        return millis == Long.MIN_VALUE ? null : new Timestamp(millis);
    }

    private static long millis(java.util.Date value)
    {
        // This is the inverse of day and time: null becomes Long.MIN_VALUE, which every Nbl getter
        // returns for SQL NULL.
        return value == null ? Long.MIN_VALUE : value.getTime();
    }

    private static <T> T required(String name, T value) throws ApplicationException
    {
        if (value == null)
        {
            // The message uses the caller's name. For example, setNumber9("count", ...) with
            // Integer.MIN_VALUE throws "count must have a value".
            throw new ApplicationException(name + " must have a value");
        }
        return value;
    }

    private static void setVarchar(String name, PreparedStatement stmt, int index, Object value, int size)
        throws ApplicationException
    {
        // Any object is accepted and converted with toString(). Length counts UTF-16 chars, so
        // "ABC" against size 2 throws "name is longer than 2 characters" and nothing is bound.
        String text = value == null ? null : value.toString();
        if (text != null && text.length() > size)
        {
            throw new ApplicationException(name + " is longer than " + size + " characters");
        }
        bind(name, stmt, index, text, Types.VARCHAR);
    }

    /** Binds value, or SQL NULL of sqlType when value is null. */
    private static void bind(String name, PreparedStatement stmt, int index, Object value, int sqlType)
        throws ApplicationException
    {
        try
        {
            if (value == null)
            {
                // setNull needs the SQL type, which is why every caller passes one, even though
                // setObject works out the type of non-null values itself.
                stmt.setNull(index, sqlType);
            }
            else
            {
                stmt.setObject(index, value);
            }
        }
        catch (SQLException e)
        {
            throw new ApplicationException("Cannot set " + name + ": " + e.getMessage());
        }
    }

    private static void register(CallableStatement call, int index, int sqlType) throws ApplicationException
    {
        try
        {
            call.registerOutParameter(index, sqlType);
        }
        catch (SQLException e)
        {
            throw new ApplicationException("Cannot register out parameter " + index + ": " + e.getMessage());
        }
    }

    /** Column index of rs as type, null for SQL NULL. */
    private static <T> T column(ResultSet rs, int index, Class<T> type) throws ApplicationException
    {
        try
        {
            // getObject with a class asks the driver to convert the column to that type and
            // returns null for SQL NULL. A conversion the driver cannot make arrives as a
            // SQLException, so it becomes an ApplicationException.
            return rs.getObject(index, type);
        }
        catch (SQLException e)
        {
            throw new ApplicationException("Cannot read column " + index + ": " + e.getMessage());
        }
    }

    /** OUT parameter index of call as type, null for SQL NULL. */
    private static <T> T out(CallableStatement call, int index, Class<T> type) throws ApplicationException
    {
        try
        {
            // This is the OUT counterpart of column; it reads a value only after the parameter was
            // registered and the statement executed.
            return call.getObject(index, type);
        }
        catch (SQLException e)
        {
            throw new ApplicationException("Cannot read out parameter " + index + ": " + e.getMessage());
        }
    }
}
