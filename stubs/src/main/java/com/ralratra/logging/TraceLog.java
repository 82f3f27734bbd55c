package com.ralratra.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Stand-in for the billing platform's trace log of a class, handed on to java.util.logging. */
public class TraceLog {

    private final Logger logger;

    public TraceLog(Class owner) {
        logger = Logger.getLogger(owner.getName());
    }

    public boolean isFineEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public boolean isFinestEnabled() {
        return logger.isLoggable(Level.FINEST);
    }

    public void traceFine(String message) {
        logger.fine(message);
    }

    public void traceFinest(String message) {
        logger.finest(message);
    }
}
