/*
 * Stand-in for the logging framework com.adventnet.afp.log, which no registry serves; written from
 * the calls of com.adventnet.utilities.logging alone.
 */
package com.adventnet.afp.log;

/**
 * A logger writes a message when its level is at most the logger's level; level 0 writes nothing.
 */
public interface Logger {
    void out(String msg, int level);

    void err(String msg, int level);

    void err(String msg, Throwable ex, int level);

    void setLogLevel(int level);

    int getLogLevel();
}
