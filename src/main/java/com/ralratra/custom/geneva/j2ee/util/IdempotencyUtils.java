package com.ralratra.custom.geneva.j2ee.util;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.schema.DatabaseGroup;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.platform.ThreadLocalSecurityContext;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

/** Utility methods */
public final class IdempotencyUtils
{
    /**
     * Static utility holder; the private constructor blocks instantiation.
     */
    private IdempotencyUtils()
    {}


    /**
     * Checks in the idempotency table if there is a row for the webUserName,
     * methodName and external API callId. If there is a row, it returns its
     * SerializedResult, otherwise it returns null.
     * 
     * @param anIntegratorContext the context carrying the external API call id
     * @param aMethodName the name of the called method
     * @return the idempotent data
     */
    public static IdempotentData checkIdempotentData(IntegratorContext_1 anIntegratorContext,
                                                     String aMethodName)
        throws ApplicationException, SQLException
    {
        // Without an external API call id there is nothing to key the idempotency row on, so the
        // call is treated as new and nothing is stored.
        if (isExternalAPICallIdNull(anIntegratorContext))
        {
            return null;
        }
        return insertIdempotentData(anIntegratorContext, aMethodName);
    }


    /**
     * Updates the result of the external API call in the idempotency table.
     * 
     * @param anIntegratorContext the context carrying the external API call id
     * @param aResult the result object of the method
     */
    public static void updateIdempotentData(IntegratorContext_1 anIntegratorContext, Object aResult)
        throws ApplicationException, SQLException
    {
        // Mirrors the check in checkIdempotentData so that a call without an id never writes a
        // result row.
        if (isExternalAPICallIdNull(anIntegratorContext))
        {
            return;
        }

        updateIdempotentDataInt(anIntegratorContext, aResult);
    }


    /**
     * True when the context itself is null as well as when its call id is null.
     */
    private static boolean isExternalAPICallIdNull(IntegratorContext_1 anIntegratorContext)
    {
        if (anIntegratorContext != null
            && anIntegratorContext.getExternalAPICallId() != null)
        {
            return false;
        }
        return true;
    }


    /**
     * Checks in the idempotency table if there is a row for the webUserName,
     * methodName and external API callId. If there is a row, it returns its
     * SerializedResult, otherwise it returns null.
     * 
     * @param anIntegratorContext the context carrying the external API call id
     * @param aMethodName the name of the called method
     * @return the idempotent data
     */
    public static IdempotentData insertIdempotentData(IntegratorContext_1 anIntegratorContext,
                                                      String aMethodName)
        throws ApplicationException, SQLException
    {
        // The Geneva user comes from the thread's security principal, so this must run on the
        // request thread that carries it.
        ThreadLocalSecurityContext securityContext = new ThreadLocalSecurityContext();
        String userName = securityContext.getUserPrincipal().getName();

        Connection conn = null;
        CallableStatement dbCall = null;
        try
        {
            // The statement runs on the transactional connection, so the row commits or rolls back
            // with the caller's work. Only the statement is closed here, never the connection.
            conn = DatabaseGroup.GENEVA.getTransactionalConnection(0);

            // Parameter 1 is the boolean function result and parameter 6 is the blob OUT
            // parameter. Both must be registered before execute.
            dbCall = conn.prepareCall("{Call ?:= GENEVA_ADMIN.gnvj2eeIdempotency.InsertIdempotentData(?,?,?, ?, ?)}");

            PersisterUtils.registerOutBoo(dbCall, 1);
            PersisterUtils.registerOutBlob(dbCall, 6);
            PersisterUtils.setVarchar30("genevaUser", dbCall, 2, userName);
            // webUserName is always passed as null, so rows are keyed by Geneva user, call id and
            // method name.
            PersisterUtils.setVarchar40Nullable("webUserName", dbCall, 3, null);
            PersisterUtils.setVarchar255("externalAPICallId",
                                         dbCall,
                                         4,
                                         anIntegratorContext.getExternalAPICallId());
            PersisterUtils.setVarchar255("methodName", dbCall, 5,
                                         aMethodName);
            dbCall.execute();

            // A true result means a row already existed for this key, and its stored result comes
            // back in parameter 6.
            boolean recFound = PersisterUtils.getBoo(dbCall, 1);
            if (recFound)
            {
                return new IdempotentData(PersisterUtils.getBlob(dbCall,
                                                                 6));
            }
        }
        catch (Exception e)
        {
            // Every failure, SQL errors included, is rethrown as ApplicationException with the
            // message only.
            throw new ApplicationException(e.getMessage());
        }
        finally
        {
            if (dbCall != null)
            {
                dbCall.close();
            }
        }
        // Reached when no row was found, meaning the call is new and the caller should go ahead
        // and run it.
        return null;
    }


    /**
     * Internal method for updating the result of the method.
     * 
     * @param anIntegratorContext the context carrying the external API call id
     * @param aResult the result object of the method
     */
    public static void updateIdempotentDataInt(IntegratorContext_1 anIntegratorContext,
                                               Object aResult)
        throws ApplicationException, SQLException
    {
        ThreadLocalSecurityContext securityContext = new ThreadLocalSecurityContext();
        String userName = securityContext.getUserPrincipal().getName();

        Connection conn = null;
        CallableStatement dbCall = null;
        try
        {
            conn = DatabaseGroup.GENEVA.getTransactionalConnection(0);
            // The update has no method name parameter, so the row is matched by user and call id
            // only.
            dbCall = conn.prepareCall("{Call GENEVA_ADMIN.gnvj2eeIdempotency.updateIdempotentData(?,?, ?, ?) }");
            PersisterUtils.setVarchar30("genevaUser", dbCall, 1, userName);
            PersisterUtils.setVarchar40Nullable("webUserName", dbCall, 2, null);
            PersisterUtils.setVarchar255("ExternalAPICallId",
                                         dbCall,
                                         3,
                                         anIntegratorContext.getExternalAPICallId());
            PersisterUtils.setBlob("result", dbCall, 4, aResult);

            dbCall.execute();
        }
        catch (Exception e)
        {
            throw new ApplicationException(e.getMessage());
        }
        finally
        {
            if (dbCall != null)
            {
                dbCall.close();
            }
        }
    }
}
