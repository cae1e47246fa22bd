/*
 * Stand-in for the logging framework com.adventnet.afp.log, which no registry serves; written from
 * the calls of com.adventnet.utilities.logging alone.
 */
package com.adventnet.afp.log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to the file FileName (default: the instance name plus ".log") in the folder
 * LogDirectory (default "logs"), taken against the factory's home directory when the writer is
 * made. Each line opens, appends to and closes the file, making missing folders, so it is in the
 * file at once and several writers may share one file. No rotation, archives or buffering.
 * Subclasses named by LogWriterProperties.setClassName need a no-argument constructor.
 */
public class LogWriter {
    private String instanceName;
    private File file;

    void init(LogWriterProperties props, String homeDirectory) {
        instanceName = props.instanceName;
        File dir = new File(homeDirectory, props.getProperty("LogDirectory", "logs"));
        file = new File(dir, props.getProperty("FileName", instanceName + ".log"));
    }

    public String getInstanceName() {
        return instanceName;
    }

    synchronized void write(String line) {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(line + System.lineSeparator());
        } catch (IOException e) {
            System.err.println("Cannot write to " + file + ": " + e.getMessage());
        }
    }
}
