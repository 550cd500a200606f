package com.quanevik.xml;

import com.quanevik.util.Formatter;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/** XQLTool reads an xml document from a url and answers path queries
  * on it, such as /cmee/@result or /cmee/exception.
  */
public class XQLTool {

	/**
	 * Stays null until a setURL call parses a document.
	 */
	Document document = null;

	/** Read and parse the xml document at the url (http: or file:).
	  * @param url location of the document
	  */
	public void setURL( URL url) throws Exception {
		// Cleared first so that a failed read leaves no document, and later queries return null
		// instead of answering from the previous one.
		document = null;
		InputStream in = url.openStream();
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( in);
		} finally {
			// Closed even when parsing throws.
			in.close();
		}
	}// end setURL function

	/** @param path path of an attribute or element
	  * @return the text of the node the path selects, or null when there is none
	  */
	public String getString( String path) {
		if ( document == null)
			return null;
		try {
			// NODE selects the first match in document order. A bad path or an evaluation error
			// also ends in null.
			Node node = (Node) XPathFactory.newInstance().newXPath().evaluate( path, document, XPathConstants.NODE);
			if ( node != null)
				return node.getTextContent();
		} catch (Exception e) {
		}
		return null;
	}// end getString function

	/**
	 * Falls back to the default when the node is missing or its text is not a number.
	 */
	public long getLong( String path, long defaultLong) {
		return new Formatter().getLong( getString( path), defaultLong);
	}// end getLong function

	public int getInt( String path, int defaultInt) {
		return new Formatter().getInt( getString( path), defaultInt);
	}// end getInt function

}// end XQLTool definition
