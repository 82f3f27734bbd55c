package com.ralratra.geneva.j2ee;

/** Stand-in for the billing platform's time frame of a query: from and to, epoch millis. */
public class QueryTimeframe_1 {

    private long fromDtm;
    private long toDtm;

    public QueryTimeframe_1(long fromDtm, long toDtm) {
        this.fromDtm = fromDtm;
        this.toDtm = toDtm;
    }

    public long getFromDtm() {
        return fromDtm;
    }

    public long getToDtm() {
        return toDtm;
    }
}
