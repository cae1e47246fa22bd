/*
 * Stand-in for the logging framework com.adventnet.afp.log, which no registry serves; written from
 * the calls of com.adventnet.utilities.logging alone.
 */
package com.adventnet.afp.log;

import java.util.Properties;

/**
 * What a LogWriter is made from: its instance name, custom properties such as FileName and
 * LogDirectory (the others the callers set have no effect here), and an optional class name.
 */
public class LogWriterProperties {
    final String instanceName;
    private final Properties custom = new Properties();
    String className;

    public LogWriterProperties(String instanceName) {
        this.instanceName = instanceName;
    }

    public void addCustomProperty(String name, String value) {
        custom.setProperty(name, value);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    String getProperty(String name, String defaultValue) {
        return custom.getProperty(name, defaultValue);
    }
}
