/*
 * Captures System.out and turns the cmee.debug property on, with case ignored, before the first
 * DebugLog.getInstance(). It then turns the property off and expects both log and printStackTrace
 * output to appear anyway. The finally block restores System.out and clears the property so later
 * tests start clean.
 */
package com.renrevik.cmee.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DebugLogTest {

	@Test
	public void printsWhenDebugWasOnAtFirstInstance() {
		PrintStream original = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut( new PrintStream( buffer, true));
		try {
			System.setProperty( "cmee.debug", "TRUE");
			DebugLog log = DebugLog.getInstance();
			System.setProperty( "cmee.debug", "false");
			log.log( "first line");
			DebugLog.getInstance().printStackTrace( new Exception( "boom"));
		} finally {
			System.setOut( original);
			System.clearProperty( "cmee.debug");
		}
		String printed = buffer.toString();
		assertTrue( printed, printed.contains( "first line"));
		assertTrue( printed, printed.contains( "java.lang.Exception: boom"));
	}
}
