package com.ralratra.logging;

import java.util.logging.Logger;

/** Stand-in for the billing platform's performance log: times one call of a category and logs its outcome. */
public class PerfLog {

    private static final Logger LOG = Logger.getLogger(PerfLog.class.getName());

    private final PerfLogCategory category;
    private final long start = System.currentTimeMillis();

    public PerfLog(PerfLogCategory category) {
        this.category = category;
    }

    public void end(String status) {
        LOG.fine(category.getName() + " " + status + " in " + (System.currentTimeMillis() - start) + " ms"
            + PerfLogContextUtil.current());
    }
}
