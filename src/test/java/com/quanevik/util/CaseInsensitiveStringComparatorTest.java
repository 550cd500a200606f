/*
 * Sorts mixed-case strings with nulls using CaseInsensitiveStringComparator and expects the nulls
 * first, then a, b, C by letter alone; two nulls compare as equal.
 */
package com.quanevik.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CaseInsensitiveStringComparatorTest {

	@Test
	public void sortsIgnoringCaseWithNullsFirst() {
		List list = Arrays.asList( new String[] { "b", null, "C", null, "a" });
		Collections.sort( list, new CaseInsensitiveStringComparator());
		assertEquals( Arrays.asList( new String[] { null, null, "a", "b", "C" }), list);
		assertEquals( 0, new CaseInsensitiveStringComparator().compare( null, null));
	}
}
