/*
 * Feeds answers made by ServletGenerator to ServletResponseParser through temporary files. It
 * checks that a success verifies and that a failure makes verify() rethrow the sent CMException.
 * Only result exactly "true" counts as success.
 */
package com.quanevik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServletResponseParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	ServletGenerator generator = new ServletGenerator( "Orders", "2.1");

	/**
	 * Writes the answer to a fresh temporary file and loads it by file: URL, so no server is
	 * needed.
	 */
	ServletResponseParser parse( String answer) throws Exception {
		File file = folder.newFile();
		Files.write( file.toPath(), answer.getBytes( "UTF-8"));
		ServletResponseParser parser = new ServletResponseParser();
		parser.setURL( file.toURI().toURL());
		return parser;
	}

	@Test
	public void successVerifies() throws Exception {
		ServletResponseParser parser = parse( generator.printSuccess( "<order/>"));
		assertTrue( parser.isSuccessful());
		parser.verify();
	}

	@Test
	public void warningFailureThrowsTheAnswersException() throws Exception {
		ServletResponseParser parser = parse( generator.printException(
				new CMException( "No stock", CMException.WARNING_PRIORITY, 17, 42)));
		assertFalse( parser.isSuccessful());
		try {
			parser.verify();
			fail( "verify() accepted a failure");
		} catch ( CMException e) {
			// The message is trimmed, so whitespace around the CDATA text does not fail the match.
			assertEquals( "No stock", e.getSimpleMessage().trim());
			assertEquals( CMException.WARNING_PRIORITY, e.getPriority());
			assertEquals( 17, e.getErrorCode());
			assertEquals( 42, e.getID());
		}
	}

	@Test
	public void onlyResultTrueIsSuccess() throws Exception {
		// The result check is case-sensitive, and a missing result attribute also means failure.
		assertFalse( parse( "<cmee name=\"Orders\" result=\"TRUE\"/>").isSuccessful());
		assertFalse( parse( "<cmee name=\"Orders\"/>").isSuccessful());
	}
}
