/*
 * Checks Formatter's text and date helpers against fixed inputs: HTML and XML escaping, string
 * replacement, date formatting and parsing with fallbacks, and number and string reads with
 * defaults. It also covers title case, padding and hex output. One shared Formatter serves every
 * test.
 */
package com.quanevik.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TreeMap;

import org.junit.Test;

public class FormatterTest {

	Formatter formatter = new Formatter();

	@Test
	public void escapesForHTMLAndXML() {
		// formatForHTML trims the outer spaces and escapes <, > and quotes; null gives "".
		assertEquals( "&lt;a href=&quot;x&quot;&gt;", formatter.formatForHTML( " <a href=\"x\"> "));
		assertEquals( "", formatter.formatForHTML( null));
		// formatForXML escapes every &, also apostrophes, and writes é as the numeric reference
		// &#233;.
		assertEquals( "a&amp;&amp;b &lt;c&gt; &quot;d&quot; &apos;e&apos; &#233;",
				formatter.formatForXML( "a&&b <c> \"d\" 'e' \u00e9"));
	}

	@Test
	public void replacesOnePairOrAMap() {
		assertEquals( "a+b+c", formatter.replaceStrings( "a-b-c", "-", "+"));
		// Each original X is replaced once, so a replacement holding the target does not loop.
		assertEquals( "aXXbXX", formatter.replaceStrings( "aXbX", "X", "XX"));
		TreeMap map = new TreeMap();
		map.put( "{name}", "Ann");
		map.put( "{day}", "Monday");
		assertEquals( "Ann on Monday", formatter.replaceStrings( "{name} on {day}", map));
	}

	@Test
	public void formatsAndParsesDates() throws Exception {
		Date date = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss").parse( "2024-03-05 14:07:09");
		Date fallback = new Date( 0);
		assertEquals( "2024-03-05", formatter.formatDate( date, "yyyy-MM-dd"));
		assertEquals( new SimpleDateFormat( Formatter.SHORT_DATE_FORMAT).format( date), formatter.formatDate( date));
		// A null date formats the fallback date instead.
		assertEquals( formatter.formatDate( fallback, "yyyy"), formatter.formatDate( null, "yyyy", fallback));
		// The long format keeps seconds, so the date survives a round trip.
		assertEquals( date, formatter.parseLongDate( formatter.formatLongDate( date)));
		assertEquals( fallback, formatter.parseDate( "not a date", "yyyy-MM-dd", fallback));
		assertEquals( fallback, formatter.parseLongDate( null, fallback));
	}

	@Test
	public void readsNumbersAndStringsWithDefaults() {
		assertEquals( 12L, formatter.getLong( "12"));
		assertEquals( 0L, formatter.getLong( null));
		// Non-numeric text yields the given default.
		assertEquals( 7, formatter.getInt( "seven", 7));
		assertEquals( 1.5f, formatter.getFloat( "1.5"), 0f);
		assertEquals( 2f, formatter.getFloat( "x", 2f), 0f);
		assertEquals( "", formatter.getString( null));
		assertEquals( "kept", formatter.getString( "kept", "default"));
	}

	@Test
	public void textHelpers() {
		assertEquals( "Hello World", formatter.toInitCap( "hello wORLD"));
		// Pads with &nbsp; up to the width but never truncates.
		assertEquals( "ab&nbsp;&nbsp;", formatter.pad( "ab", 4));
		assertEquals( "abc", formatter.pad( "abc", 2));
		// Two uppercase hex digits per byte, with negative bytes read unsigned: -1 gives FF, -128
		// gives 80.
		assertEquals( "0AFF7F80", formatter.byteArrayToHexString( new byte[] { 10, -1, 127, -128 }));
	}
}
