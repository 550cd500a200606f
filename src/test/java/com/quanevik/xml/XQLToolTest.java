/*
 * Checks that XQLTool answers path queries on a parsed file, and that before any document is
 * loaded, or for a missing node or non-numeric text, it gives null or the caller's default.
 */
package com.quanevik.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XQLToolTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsNodesAndFallsBackOnMissingOnes() throws Exception {
		XQLTool tool = new XQLTool();
		// With no document loaded yet, every query yields null.
		assertNull( tool.getString( "/cmee/@result"));

		File file = folder.newFile();
		Files.write( file.toPath(), "<cmee result=\"true\"><count>12</count><size>big</size></cmee>".getBytes( "UTF-8"));
		tool.setURL( file.toURI().toURL());
		assertEquals( "true", tool.getString( "/cmee/@result"));
		assertEquals( 12, tool.getInt( "/cmee/count", -1));
		assertEquals( 12L, tool.getLong( "/cmee/count", -1));
		assertNull( tool.getString( "/cmee/missing"));
		assertEquals( -1, tool.getInt( "/cmee/missing", -1));
		// "big" cannot be read as a number, so the default comes back.
		assertEquals( -1L, tool.getLong( "/cmee/size", -1));
	}
}
