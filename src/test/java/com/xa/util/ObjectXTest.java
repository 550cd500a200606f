package com.xa.util;

import static org.junit.Assert.assertEquals;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * Checks ObjectX's text and date helpers. checkNull and truncate turn null into "" and cut to at
 * most the given length. Currency and month names follow the default locale, so those results are
 * compared with java.text output for the same pattern.
 */
public class ObjectXTest {

	ObjectX x = new ObjectX();

	@Test
	public void textHelpers() {
		assertEquals( "", x.checkNull( null));
		assertEquals( "Hello World", x.initCap( "hELLO world"));
		assertEquals( "", x.truncate( null, 3));
		assertEquals( "ab", x.truncate( "ab", 3));
		assertEquals( "abc", x.truncate( "abcdef", 3));
	}

	@Test
	public void formatsCurrencyAndDates() throws Exception {
		assertEquals( NumberFormat.getCurrencyInstance().format( 1234.5), x.formatCurrency( 1234.5f));
		Date date = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss").parse( "2024-03-05 14:07:09");
		assertEquals( "2024/03", x.formatDate( date, "yyyy/MM"));
		assertEquals( new SimpleDateFormat( "MMM d, yyyy").format( date), x.formatDate( date));
		// The long date format is fixed as MM/dd/yyyy HH:mm:ss, so it can be compared with a
		// literal.
		assertEquals( "03/05/2024 14:07:09", x.formatLongDate( date));
		assertEquals( new SimpleDateFormat( "MMM yyyy").format( date), x.formatMonthYear( date));
	}
}
