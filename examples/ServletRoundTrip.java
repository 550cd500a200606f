/*
 * Runs a small HTTP server on a free local port whose handler answers each POST with
 * ServletGenerator XML: a success wrapping the escaped form body, or, on /fail, an exception
 * answer built from a CMException. ServletSubmit then posts the same two form fields to /ok and
 * /fail and prints each status and raw reply. ServletResponseParser then reads both answers again.
 * It expects the first to verify and the second to throw the CMException fields back.
 */
import com.quanevik.util.CMException;
import com.quanevik.util.Formatter;
import com.quanevik.util.ServletGenerator;
import com.quanevik.util.ServletResponseParser;
import com.quanevik.util.ServletSubmit;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;

/** Plays a servlet with the JDK's HTTP server, posts to it and checks both answers. */
public class ServletRoundTrip {

	public static void main( String[] args) throws Exception {
		ServletGenerator generator = new ServletGenerator( "RoundTrip", "1.0");
		// Port 0 lets the system pick a free port, which is read back below to build the base URL.
		HttpServer server = HttpServer.create( new InetSocketAddress( "localhost", 0), 0);
		server.createContext( "/", exchange -> {
			String posted = new String( exchange.getRequestBody().readAllBytes(), "UTF-8");
			String answer = exchange.getRequestURI().getPath().equals( "/fail")
				? generator.printException( new CMException( "Order not found", CMException.WARNING_PRIORITY, 404, 7))
				: generator.printSuccess( "<posted>" + new Formatter().formatForXML( posted.trim()) + "</posted>\n");
			byte[] bytes = answer.getBytes( "UTF-8");
			// Status 200 is sent for both answers, so a failure shows only in the XML; a 500 would
			// make submit() throw before the answer is read. The length is the UTF-8 byte count,
			// so the answer is encoded first.
			exchange.sendResponseHeaders( 200, bytes.length);
			exchange.getResponseBody().write( bytes);
			exchange.close();
		});
		server.start();
		String base = "http://localhost:" + server.getAddress().getPort();

		System.setProperty( "cmee.debug", "true");
		for ( String path : new String[] { "/ok", "/fail" }) {
			ServletSubmit submit = new ServletSubmit( new URL( base + path));
			submit.addElement( "customer", "Ann & Bob");
			submit.addElement( "order", "42");
			System.out.println( "POST " + path + " -> HTTP " + submit.submit());
			System.out.println( submit.getReturnData());
		}

		ServletResponseParser parser = new ServletResponseParser();
		parser.setURL( new URL( base + "/ok"));
		// Returns normally because the /ok answer has result true.
		parser.verify();
		System.out.println( "first answer succeeded");

		parser.setURL( new URL( base + "/fail"));
		try {
			parser.verify();
		} catch ( CMException e) {
			// The simple message is trimmed before printing, as ServletResponseParserTest also
			// does.
			System.out.println( "second answer threw: " + e.getSimpleMessage().trim()
				+ ", error code " + e.getErrorCode() + ", id " + e.getID());
		}
		server.stop( 0);
	}
}
