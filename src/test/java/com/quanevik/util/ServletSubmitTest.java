/*
 * Starts a local HTTP server before each test that stores the raw posted body and answers "done".
 * The answer is 500 on /broken and 200 elsewhere. The tests check how ServletSubmit encodes its
 * elements as a form, that it returns the status and reply, and that an error status throws. The
 * server is stopped after each test.
 */
package com.quanevik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServletSubmitTest {

	HttpServer server;
	/**
	 * Set by the server's handler thread and read by the test after submit() returns.
	 */
	String posted;

	@Before
	public void startServer() throws IOException {
		server = HttpServer.create( new InetSocketAddress( "localhost", 0), 0);
		server.createContext( "/", exchange -> {
			posted = new String( exchange.getRequestBody().readAllBytes(), "UTF-8");
			int code = exchange.getRequestURI().getPath().equals( "/broken") ? 500 : 200;
			byte[] answer = "done".getBytes( "UTF-8");
			exchange.sendResponseHeaders( code, answer.length);
			exchange.getResponseBody().write( answer);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop( 0);
	}

	URL url( String path) throws IOException {
		return new URL( "http://localhost:" + server.getAddress().getPort() + path);
	}

	@Test
	public void postsEveryElementAsAForm() throws IOException {
		ServletSubmit submit = new ServletSubmit( url( "/orders"));
		TreeMap elements = new TreeMap();
		elements.put( "a", "1");
		submit.setElements( elements);
		submit.addElement( "b", "x & y");
		Vector values = new Vector();
		values.add( "v");
		values.add( "w");
		submit.addElement( "c", values);
		submit.addElement( "c", "x");
		submit.addElement( "d", Collections.singleton( "s"));

		assertEquals( 200, submit.submit());
		assertEquals( "done", submit.getReturnData());
		// setElements and addElement both feed the body. A collection value becomes one pair per
		// item, and a later plain value for the same key follows them. "x & y" is form-encoded to
		// x+%26+y, and the expected body ends with an empty spacer field.
		assertEquals( "a=1&b=x+%26+y&c=v&c=w&c=x&d=s&spacer=", posted.trim());
	}

	@Test
	public void errorStatusThrows() throws IOException {
		ServletSubmit submit = new ServletSubmit( url( "/broken"));
		try {
			// HTTP 500 must surface as an IOException rather than a returned code.
			submit.submit();
			fail( "submit() accepted HTTP 500");
		} catch ( IOException expected) {
		}
	}
}
