/*
 * Checks that a CMException made from message, priority, error code and id gives the message
 * "text##priority##code##id", with critical priority as 10, and that parsing that string restores
 * all four fields.
 */
package com.quanevik.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CMExceptionTest {

	@Test
	public void wireStringGivesBackTheFourFields() {
		CMException sent = new CMException( "Item #3 missing", CMException.CRITICAL_PRIORITY, 12, 99);
		assertEquals( "Item #3 missing##10##12##99", sent.getMessage());

		CMException received = new CMException( sent.getMessage());
		assertEquals( "Item #3 missing", received.getSimpleMessage());
		assertEquals( CMException.CRITICAL_PRIORITY, received.getPriority());
		assertEquals( 12, received.getErrorCode());
		assertEquals( 99, received.getID());
	}
}
