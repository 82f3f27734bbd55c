/*
 * Holds the stored result read back when an idempotency row already exists.
 */
package com.ralratra.custom.geneva.j2ee.util;

public class IdempotentData
{
    private final Object result;


    public final Object getResult()
    {
        return result;
    }

    /**
     * The value is kept as given, so null comes back from getResult.
     */
    public IdempotentData(Object aResult)
    {
        this.result = aResult;
    }
}
