package com.renrevik.cmee.util;

import java.io.PrintStream;
import java.util.Date;

/**
 * Class to manage logging
 *
 * This is a singleton class. Call getInstance to get an instance.
 *
 * Debugging is enabled by setting system properties, so you must run
 * System.setProperty("cmee.debug", "true") before any logging will occur.
 */
public class DebugLog {

    /** the shared instance */
    private static DebugLog instance;

    boolean debug = true;
    PrintStream out = null;


    /** Constructor
     */
    private DebugLog() {
        // The property is read once, when the single instance is built, so setting it after the
        // first getInstance call has no effect.
        debug = System.getProperty("cmee.debug", "false").toLowerCase().equals("true");
    } /* DebugLog() */


    /** get an instance of the class
     * @return an instance of the class
     */
    public static DebugLog getInstance() {
        // The null check is unsynchronized, so two threads arriving together can each build an
        // instance.
        if (instance == null) {
            instance = new DebugLog();
        }
        return instance;
    } /* getInstance() */


    /** log a line of text if debugging is enabled
     * @param text the string to log
     */
    public void log (String text) {
        if (debug) getOut().println(text);
    } /* log() */


    private PrintStream getOut() {
        if (out == null) initPrintStream();

        return out;
    } /* getOut() */


    public void printStackTrace(Exception ex) {
        if (debug) ex.printStackTrace(getOut());
    }


    /**
     * Output goes to System.out, and the start line is written lazily on the first logged line,
     * not when the instance is created.
     */
    private void initPrintStream() {
        out = System.out; // default
        out.println("Log started: "+new Date());
    }

} /* class DebugLog */
