/*
 * Checks, by reading the real log files, where each getInstance overload sends lines, which levels
 * pass, the fallback to a console logger, and the global stop, start and relocate calls.
 * Assertions search whole files for lines in the form "[name] LEVEL: message". The tests share
 * LogFactory's static level and afp registry, so later tests see what earlier ones set.
 */
package com.adventnet.utilities.logging;

import static org.junit.jupiter.api.Assertions.*;

import com.adventnet.afp.log.DefaultLogger;
import com.adventnet.afp.log.LogWriter;
import com.adventnet.afp.log.LoggerImpl;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * LogFactory keeps its state in statics: each test makes loggers of its own names, and the one that
 * moves all logging runs last. Files go under logs/ (ignored by git); a run's tag tells its lines.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LogFactoryTest {
    /**
     * Differs between runs, so a check such as assertFalse on "debug " + TAG cannot be upset by
     * lines left in logs/agent.log by an earlier run.
     */
    static final String TAG = "t" + System.nanoTime();

    @TempDir
    Path tmp;

    /**
     * Empty subclasses whose only use is proving that the four-argument getInstance instantiates
     * the class names it is given.
     */
    public static class ChosenLogger extends LoggerImpl {}

    public static class ChosenWriter extends LogWriter {}

    /**
     * A missing file reads as "", so assertFalse checks pass and assertTrue checks fail with a
     * message rather than an exception.
     */
    static String read(String path) throws Exception {
        Path p = Path.of(path);
        return Files.exists(p) ? Files.readString(p) : "";
    }

    @Test
    @Order(1)
    void moduleLogWritesToSharedDefaultFileByLevel() throws Exception {
        Log log = LogFactory.getInstance("modOne");
        // getInstance(String) returns the cached Log for a name it has seen.
        assertSame(log, LogFactory.getInstance("modOne"));
        log.info("info " + TAG);
        log.debug("debug " + TAG);
        // The written line must carry the exception's class and message, while debug is dropped at
        // the default level of 4.
        log.error("error " + TAG, new IllegalStateException("cause " + TAG));
        String text = read("logs/agent.log");
        assertTrue(text.contains("[modOne] INFO: info " + TAG), text);
        assertTrue(text.contains("[modOne] ERROR: error " + TAG));
        assertTrue(text.contains("IllegalStateException: cause " + TAG));
        assertFalse(text.contains("debug " + TAG));
    }

    @Test
    @Order(2)
    void moduleOwnFile() throws Exception {
        LogFactory.getInstance("modTwo", true).warn("own " + TAG);
        // An own file sits at logs/<name>/<name>.log and keeps those lines out of agent.log.
        assertTrue(read("logs/modTwo/modTwo.log").contains("[modTwo] WARN: own " + TAG));
        assertFalse(read("logs/agent.log").contains("own " + TAG));
    }

    @Test
    @Order(3)
    void namedFileAndFolder() throws Exception {
        LogFactory.getInstance("modThree", "named.log").fatal("named " + TAG);
        assertTrue(read("logs/named.log").contains("[modThree] FATAL : named " + TAG));
        // getInstance("modThree") finds the logger already registered and so uses named.log, and a
        // second name given the same fileName reuses that writer.
        assertSame(((LoggerImpl) LogFactory.getInstance("modThree").getLogger()).getLogWriter(),
                ((LoggerImpl) LogFactory.getInstance("modThreeToo", "named.log").getLogger()).getLogWriter());
        String dir = tmp.resolve("dir").toString();
        // The folder is honored because no writer named inDir.log exists yet.
        LogFactory.getInstance("modThreeDir", "inDir.log", dir).info("dir " + TAG);
        assertTrue(read(dir + "/inDir.log").contains("[modThreeDir] INFO: dir " + TAG));
    }

    @Test
    @Order(4)
    void chosenLoggerAndWriterClasses() throws Exception {
        Log log = LogFactory.getInstance("modFour", ChosenLogger.class.getName(), "chosen.log", ChosenWriter.class.getName());
        assertInstanceOf(ChosenLogger.class, log.getLogger());
        assertInstanceOf(ChosenWriter.class, ((LoggerImpl) log.getLogger()).getLogWriter());
        log.info("chosen " + TAG);
        assertTrue(read("logs/chosen.log").contains("[modFour] INFO: chosen " + TAG));
    }

    @Test
    @Order(5)
    void missingClassFallsBackToConsole() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Log log;
        try {
            // The unknown logger class makes creation fail. Output is captured before the call
            // because the fallback logger prints both the warning and the line to System.out.
            log = LogFactory.getInstance("modSeven", "no.such.LoggerClass", "seven.log", null);
            log.info("console " + TAG);
        } finally {
            System.setOut(old);
        }
        assertEquals(DefaultLogger.class, log.getLogger().getClass());
        assertTrue(out.toString().contains("Using DefaultLogger instead"));
        assertTrue(out.toString().contains("INFO: console " + TAG));
    }

    @Test
    @Order(6)
    void levelsStopAndStart() throws Exception {
        Log five = LogFactory.getInstance("modFive", true);
        Log six = LogFactory.getInstance("modSix", true);
        // Level 6 lets trace through. Afterwards six is set to 1, so its error is dropped.
        // stopLogging drops fatal, and startLogging sets 2, so error passes but warn does not.
        // stopLogging("modFive") matches only the writer named modFive, so six, also at 2, still
        // writes its error.
        LogFactory.setLoggingLevel(6);
        five.trace("trace " + TAG);
        assertEquals(6, six.getLoggingLevel());
        six.setLoggingLevel(1);
        six.error("low " + TAG);
        LogFactory.stopLogging();
        five.fatal("stopped " + TAG);
        LogFactory.startLogging();
        five.error("started " + TAG);
        five.warn("above two " + TAG);
        LogFactory.stopLogging("modFive");
        five.error("subsystem stopped " + TAG);
        six.error("other subsystem " + TAG);
        LogFactory.startLogging("modFive");
        five.error("subsystem started " + TAG);
        six.disable();
        assertEquals(0, six.getLoggingLevel());
        // Puts back the default of 4 so the next test's loggers are created at the usual level.
        LogFactory.setLoggingLevel(4);

        String text = read("logs/modFive/modFive.log");
        assertTrue(text.contains("TRACE: trace " + TAG));
        assertFalse(text.contains("FATAL : stopped " + TAG));
        assertTrue(text.contains("started " + TAG));
        assertFalse(text.contains("above two " + TAG));
        assertFalse(text.contains("subsystem stopped " + TAG));
        assertTrue(text.contains("subsystem started " + TAG));
        assertFalse(read("logs/modSix/modSix.log").contains("low " + TAG));
        assertTrue(read("logs/modSix/modSix.log").contains("other subsystem " + TAG));
    }

    @Test
    @Order(7)
    void changeLoggingLocationMovesEveryLogger() throws Exception {
        Log one = LogFactory.getInstance("modMoveA");
        Log two = LogFactory.getInstance("modMoveB", true);
        String dir = tmp.resolve("moved").toString();
        // Both the shared-file and own-file loggers must follow, and nothing new may reach
        // agent.log.
        LogFactory.changeLoggingLocation("all.log", dir);
        one.info("moved one " + TAG);
        two.info("moved two " + TAG);
        String text = read(dir + "/all.log");
        assertTrue(text.contains("[modMoveA] INFO: moved one " + TAG), text);
        assertTrue(text.contains("[modMoveB] INFO: moved two " + TAG));
        assertFalse(read("logs/agent.log").contains("moved one " + TAG));
        // "logs" has no separator, so the home is "" and the folder is logs, giving
        // logs/moved.log.
        LogFactory.changeLoggingLocation("moved.log", "logs");
        one.info("moved again " + TAG);
        assertTrue(read("logs/moved.log").contains("[modMoveA] INFO: moved again " + TAG));
    }
}
