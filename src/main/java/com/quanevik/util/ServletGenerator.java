package com.quanevik.util;

import java.util.Date;

/** ServletGenerator provides methods to generate result and exception strings
  * for writing xml error messages back to the the client. This class needs to be
  * initialized with the name and version number of the generator.
  *
  * A standard servlet result xml api is.
  *
  * When a result is is generated
  * <pre>
  *   &lt;?xml version="1.0"?&gt;
  *   &lt;cmee name="generator" result="true" version="version" load-date="date"&gt;
  *     &lt;!-- inner tags --&gt;
  *   &lt;/cmee&gt;												  
  * </pre>
  *
  *
  * When an exception occurs, it will generate a result tag with the following info.
  * <pre>
  *   &lt;?xml version="1.0"?&gt;
  *   &lt;cmee name="generator" result="false" version="version" load-date="date"&gt;
  *     &lt;exception id="cm-unique-exception-id" priority="prioritylevel" errorcode="errorcode"&gt;
  *       &lt;![CDATA[complete error message]]&gt;
  *     &lt;/exception&gt;
  *   &lt;/cmee&gt;												  
  * </pre>
  */
public class ServletGenerator {

	String version      = "0.0";
	String servletname  = "Not Available";

	public ServletGenerator( String servletname, String version)
	{
		this.servletname       = servletname;
		this.version           = version;
	}

	public String printSuccess( String innertag)
	{
		// Servlet name and version go into attributes unescaped, so a quote in either breaks the
		// XML.
		StringBuffer sb = new StringBuffer("<?xml version=\"1.0\"?>");
			sb.append("<cmee name=\"" + servletname + "\" result=\"true\" version=\"" 
			          + this.version + "\" load-date=\"" 
			          + (new Formatter()).formatLongDate(new Date()) + "\">\n");			
			sb.append( innertag);
		sb.append("</cmee>");

		return sb.toString();
	}

	public String printSuccess()
	{
		return printSuccess("");
	}	  

	public String printException( Exception e)
	{
		String message = "An error has occurred.";
		// Non-CMException errors are reported as medium priority with error code 0 and a fresh
		// time-based id.
		int    priority = CMException.MEDIUM_PRIORITY;
		int    errorcode = 0;
		long   id        = System.currentTimeMillis();
		if ( e instanceof CMException) {	
			CMException cme = (CMException) e;	
			message   = cme.getSimpleMessage();
			priority  = cme.getPriority();
			errorcode = cme.getErrorCode();
			id        = cme.getID();
		}
		StringBuffer sb = new StringBuffer("<?xml version=\"1.0\"?>");
			sb.append("<cmee name=\"" + servletname + "\" result=\"false\" version=\"" 
					+ version + "\" load-date=\"" 
							+  (new Formatter()).formatLongDate(new Date()) + "\">\n");
			sb.append("  <exception id=\"" + id + "\" priority=\""+ priority + "\" errorcode=\""
							+ errorcode + "\">\n");
			// The message is placed raw in CDATA, so a message containing "]]>" ends the section
			// early.
			sb.append( "    <![CDATA[" + message + "]]>\n");
			sb.append( "  </exception>");
		sb.append("</cmee>");

		// Print the rest to stack trace
		e.printStackTrace();

		return sb.toString();
	}



} // end ServletGenerator class
