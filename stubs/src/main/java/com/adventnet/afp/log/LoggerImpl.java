/*
 * Stand-in for the logging framework com.adventnet.afp.log, which no registry serves; written from
 * the calls of com.adventnet.utilities.logging alone.
 */
package com.adventnet.afp.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes each message as one line through its LogWriter, behind the logger's name: its
 * DisplayName property where one is set, else its instance name. A Throwable's stack trace
 * follows its line. Subclasses named by LoggerProperties.setClassName need a no-argument
 * constructor.
 */
public class LoggerImpl implements Logger {
    private String name;
    private LogWriter logWriter;
    private int logLevel = 4;

    void init(LoggerProperties props, LogWriter writer) {
        name = props.getProperty("DisplayName", props.instanceName);
        logWriter = writer;
    }

    public void out(String msg, int level) {
        if (level <= logLevel) logWriter.write("[" + name + "] " + msg);
    }

    public void err(String msg, int level) {
        out(msg, level);
    }

    public void err(String msg, Throwable ex, int level) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        out(msg + System.lineSeparator() + trace.toString().trim(), level);
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public LogWriter getLogWriter() {
        return logWriter;
    }

    public void setLogWriter(LogWriter writer) {
        logWriter = writer;
    }
}
