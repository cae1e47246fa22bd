/*
 * Stand-in for the logging framework com.adventnet.afp.log, which no registry serves; written from
 * the calls of com.adventnet.utilities.logging alone.
 */
package com.adventnet.afp.log;

import java.util.Hashtable;

/**
 * One per JVM: makes loggers and log writers and keeps each under its instance name.
 */
public class LogFactory {
    private static final LogFactory instance = new LogFactory();
    private final Hashtable loggers = new Hashtable();
    private final Hashtable writers = new Hashtable();
    private String homeDirectory;

    public static LogFactory getInstance() {
        return instance;
    }

    public LogWriter getLogWriter(String name) throws LogException {
        LogWriter writer = (LogWriter) writers.get(name);
        if (writer == null) throw new LogException("No log writer named " + name);
        return writer;
    }

    public Logger getLogger(String name) throws LogException {
        Logger logger = (Logger) loggers.get(name);
        if (logger == null) throw new LogException("No logger named " + name);
        return logger;
    }

    /** The reload flag changes nothing here. */
    public LogWriter createLogWriter(LogWriterProperties props, boolean reload) throws LogException {
        LogWriter writer = (LogWriter) newInstance(props.className, LogWriter.class);
        writer.init(props, homeDirectory);
        writers.put(props.instanceName, writer);
        return writer;
    }

    /** Attaches the writer named in the properties; the reload flag changes nothing here. */
    public Logger createLogger(LoggerProperties props, boolean reload) throws LogException {
        LoggerImpl logger = (LoggerImpl) newInstance(props.className, LoggerImpl.class);
        logger.init(props, getLogWriter(props.logWriterName));
        loggers.put(props.instanceName, logger);
        return logger;
    }

    public Hashtable getLoggers() {
        return loggers;
    }

    /** A copy, so that a caller may remove writers while it walks it. */
    public Hashtable getLogWriters() {
        return new Hashtable(writers);
    }

    /** Each line closes its file, so removing the writer is all that closing takes. */
    public void removeLogWriter(String name, boolean reload) {
        writers.remove(name);
    }

    /** The folder that writers made from now on take their LogDirectory against; "" is the working folder. */
    public void setHomeDirectory(String dir) {
        homeDirectory = dir.isEmpty() ? null : dir;
    }

    private static Object newInstance(String className, Class plain) throws LogException {
        if (className == null) className = plain.getName();
        try {
            return Class.forName(className).asSubclass(plain).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new LogException("Cannot make " + className + ": " + e);
        }
    }
}
