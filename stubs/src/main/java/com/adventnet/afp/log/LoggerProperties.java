/*
 * Stand-in for the logging framework com.adventnet.afp.log, which no registry serves; written from
 * the calls of com.adventnet.utilities.logging alone.
 */
package com.adventnet.afp.log;

/**
 * What a Logger is made from: the same as for a writer, plus the name of the LogWriter it writes
 * through. DisplayName is the one custom property that has an effect here.
 */
public class LoggerProperties extends LogWriterProperties {
    final String logWriterName;

    public LoggerProperties(String instanceName, String logWriterName) {
        super(instanceName);
        this.logWriterName = logWriterName;
    }
}
