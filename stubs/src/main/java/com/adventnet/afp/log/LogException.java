/*
 * Stand-in for the logging framework com.adventnet.afp.log, which no registry serves; written from
 * the calls of com.adventnet.utilities.logging alone.
 */
package com.adventnet.afp.log;

public class LogException extends Exception {
    public LogException(String message) {
        super(message);
    }
}
