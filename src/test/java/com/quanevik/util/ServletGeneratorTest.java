/*
 * Checks the XML that ServletGenerator writes: a success answer carries name, version and a load
 * date, and the caller's tags go inside cmee. An exception answer has result false and the
 * CMException fields in attributes and CDATA.
 */
package com.quanevik.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ServletGeneratorTest {

	ServletGenerator generator = new ServletGenerator( "Orders", "2.1");

	@Test
	public void successCarriesNameVersionDateAndInnerTags() {
		String xml = generator.printSuccess( "<order id=\"4\"/>");
		assertTrue( xml, xml.startsWith( "<?xml version=\"1.0\"?><cmee name=\"Orders\" result=\"true\" version=\"2.1\" load-date=\""));
		assertTrue( xml, xml.endsWith( "<order id=\"4\"/></cmee>"));
	}

	@Test
	public void exceptionCarriesTheCMExceptionFields() {
		String xml = generator.printException( new CMException( "No stock", CMException.WARNING_PRIORITY, 17, 42));
		assertTrue( xml, xml.contains( "result=\"false\""));
		// Warning priority appears as 0.
		assertTrue( xml, xml.contains( "<exception id=\"42\" priority=\"0\" errorcode=\"17\">"));
		assertTrue( xml, xml.contains( "<![CDATA[No stock]]>"));
	}

	@Test
	public void otherExceptionsGetTheDefaults() {
		String xml = generator.printException( new IllegalStateException( "internal detail"));
		// Exceptions other than CMException get priority 5, code 0 and a generic message, so
		// "internal detail" is not shown.
		assertTrue( xml, xml.contains( "priority=\"5\" errorcode=\"0\">"));
		assertTrue( xml, xml.contains( "<![CDATA[An error has occurred.]]>"));
	}
}
