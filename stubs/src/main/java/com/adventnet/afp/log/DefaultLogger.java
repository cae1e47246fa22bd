/*
 * Stand-in for the logging framework com.adventnet.afp.log, which no registry serves; written from
 * the calls of com.adventnet.utilities.logging alone.
 */
package com.adventnet.afp.log;

/**
 * Writes out to System.out and err to System.err. It starts at level 4 (info), so that the
 * console fallback of the utilities' LogFactory is heard.
 */
public class DefaultLogger implements Logger {
    private int logLevel = 4;

    public void out(String msg, int level) {
        if (level <= logLevel) System.out.println(msg);
    }

    public void err(String msg, int level) {
        if (level <= logLevel) System.err.println(msg);
    }

    public void err(String msg, Throwable ex, int level) {
        if (level <= logLevel) {
            System.err.println(msg);
            ex.printStackTrace();
        }
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
