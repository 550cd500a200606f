package com.quanevik.util;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

/** ServletSubmit sends name-value pairs over to a servlet to be processed.
 * 
 * Sample use:
 * <code><br><pre> ServletSubmit ss = new ServletSubmit();<br>
 * ss.setUrl( "http://" + host + "/myservlet?parm1=" + something + "&parm2=" + somethingelse + "&action=report");<br>
 * ss.addElement( "InputKey", "inputvalue"); <br>
 * ss.addElement( "InputKey", "inputvalue2"); </pre></code><br>
 */
public class ServletSubmit {

	URL				submitUrl;
	Map 			elements;
	String 			returnData;
	
	boolean 		debug = false;

	public ServletSubmit() {
		this( null);
	}// end ServletSubmit function
	
	/**
	 * @param submitUrl target url
	 */
	public ServletSubmit( URL submitUrl) {
		this( submitUrl, new TreeMap());
	}//  end ServletSubmit function

	public ServletSubmit( URL submitUrl, TreeMap elements) {
		debug = false;
		
		// The URL may be null here, and submit() then fails.
		setUrl( submitUrl);
		this.elements    = elements;
	}//  end ServletSubmit function

	public void setDebug( boolean debug) {
		this.debug = debug;
	}// end setDebug function 

	public boolean isDebug() {
		return debug;
	}// end isDebug function 

	/**
	 * set target url
	 * @param strUrl target url
	 */
	public void setUrl( String strUrl) throws MalformedURLException {
		if ( isDebug())
			System.out.println("ServletSubmit: setUrl(String('" + strUrl + "'))");
			
		this.submitUrl = new URL( strUrl);
	}// end setUrl function 
	
	/**
	 * set target url
	 * @param submitUrl target url
	 */
	public void setUrl( URL submitUrl) {
		if ( isDebug()) {
			if ( submitUrl == null) {
				System.out.println("ServletSubmit: setUrl(null)");
			} else {
				System.out.println("ServletSubmit: setUrl(URL('" + submitUrl.toExternalForm() + "'))");
			}
		}
		this.submitUrl = submitUrl;
	}// end setUrl function 

	/**
	 * set elements Map to send to servlet location
	 * <br>Allows you to set name-value pairs easily for posting to URL passed into
	 * <br>constructor.
	 * @param elements Map of name value pairs
	 */
	public void setElements( Map elements) {
		if ( isDebug())
			System.out.println("ServletSubmit: setElements(" + elements + ")");
			
		this.elements = elements;
	}// end setElements function 
	
	/**
	 * add single question-value pair
	 * @param key Name of name-value pair
	 * @param value Value of name-value pair
	 */
	public void addElement( String key, String value) {
		if ( isDebug())
			System.out.println("ServletSubmit: addElement('" + key + "','" + value + "')");
		
		// A key added again keeps all its values in a Vector, and submit() sends each of them.
		Object current = elements.get( key);
		if ( current instanceof Vector) {
			((Vector) current).add( value);
		} else if ( current != null) {
			Vector values = new Vector();
			values.add( current);
			values.add( value);
			elements.put( key, values);
		} else {
			elements.put( key, value);
		}
	}// end addElement function
	
		/**
	 * add vector of question-value pairs
	 * @param key Name of name-value pair
	 * @param values Values of name-value pair
	 */
	public void addElement( String key, Vector values) {
		Enumeration enumeration = values.elements();
		
		while( enumeration.hasMoreElements()) {
			String value = (String) enumeration.nextElement();
			addElement( key, value);
		}
	}// end addElement function
	
	
	/**
	 * add set of question-value pairs
	 * @param key Name of name-value pair
	 * @param values Set of strings
	 */
	public void addElement( String key, Set values) {
	
		Iterator iter = values.iterator();
		while( iter.hasNext()) {
			String value = (String) iter.next();
			addElement( key, value);
		}
	}// end addElement function
	
	
	/**
	 * submits elements to the servlet url
	 * @return return code int after connecting to servlet location
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	public int submit() throws IOException, MalformedURLException {


		int retCode = 0;
		PrintStream out = null;
		InputStreamReader in = null;

		try {
			HttpURLConnection connection = (HttpURLConnection)submitUrl.openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
	
			out = new PrintStream( connection.getOutputStream());

			Iterator iter = elements.keySet().iterator();
			boolean first = true;
			while( iter.hasNext()) {
				String key = (String) iter.next();
				Object entry = elements.get( key);
				Vector values;
				if ( entry instanceof Vector) {
					values = (Vector) entry;
				} else {
					values = new Vector();
					values.add( entry);
				}
				Enumeration enumeration = values.elements();
				while( enumeration.hasMoreElements()) {
					String value = (String) enumeration.nextElement();
					
					if ( !first) {
						out.print("&");
					} else {
						first = false;
					}
					
					if ( key != null && value != null) {
						// Only values are URL-encoded; keys are sent raw, so keys with '&' or '='
						// break the form. A null key or value still leaves its '&' separator.
						out.print( key + "=" + URLEncoder.encode(value));
					}
				}// end while
				
			}// end while
			
			// Smart closing of form
			if ( !first) {
				out.print("&");
			}
			out.print("spacer=");
			out.println();
			out.flush();

            in = new InputStreamReader(connection.getInputStream());
            StringBuffer sb = new StringBuffer();
            char[]      inputArray = new char[8000];
            int         charsRead = 0;

            // Reading the response commits the request; getInputStream throws IOException for HTTP
            // error statuses, so retCode is set only on success.
            while ((charsRead = in.read(inputArray)) != -1) {
               	sb.append(inputArray,0,charsRead);
            }

			returnData = sb.toString();
			retCode = connection.getResponseCode();
		} finally {
			if ( out != null)
				out.close();
			if ( in != null)
				in.close();
		} // end try/finally

		if ( isDebug())
			System.out.println("ServletSubmit: retCode=" + retCode);		
		
		return retCode;
	}// end submit function




	/** 
	 * @return returnData
	 */
    public String getReturnData()
    {
		// Null until submit() has completed.
		return returnData;
    }// end method getReturnData
    
    
}// end ServletSubmit definition
