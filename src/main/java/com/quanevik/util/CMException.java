package com.quanevik.util;

/** CMException takes in a simplemessage, priority, error code and id for use in <br>
  * exception handling. This Exception can be passed over the servlet
  * connection for exception handling in the client desktop.
  *
  * When delivered across the servlet from code, an CMException must be pre-parsed into
  * a string. The format for the string is simplemessage##priority##errorcode##id.
  */
public class CMException extends Exception{

	public static final int CRITICAL_PRIORITY 	= 10;
	public static final int MEDIUM_PRIORITY   	= 5;
	public static final int WARNING_PRIORITY  	= 0;


	String simplemessage = "None";
	int    priority      = MEDIUM_PRIORITY;
	int	   errorcode     = 0;
	
	long id		         = 0;

	public CMException( String simplemessage, int priority, int errorcode)
	{
		// The creation time in milliseconds serves as the id, so two exceptions built in the same
		// millisecond share an id.
		this( simplemessage, priority, errorcode, System.currentTimeMillis());
	}

	public CMException( String simplemessage, int priority, int errorcode, long id)
	{
		// The detail message carries all four fields joined by "##", so getMessage() yields the
		// wire string that CMException(String) parses back.
		super( simplemessage + "##" + priority + "##" + errorcode + "##" + id);
		this.simplemessage 	= simplemessage;
		this.priority 	   	= priority;
		this.errorcode     	= errorcode;
		this.id             = id;
	}

	/** Reconstruct exception from returned parsed complex message
	  * This method will parse the complex string and reconstruct the properties of the
	  * Exception.
	  */
	public CMException( String complexmessage)
	{
		// Fields left unmatched keep their defaults ("None", MEDIUM_PRIORITY, 0, 0), and
		// getMessage() of this instance is null because no message goes to super.
		parseMessage( complexmessage);
	}

	public String getSimpleMessage() {
		return simplemessage;
	}

	public int getPriority() {
		return priority;
	}

	public int getErrorCode() {
		return errorcode;
	}
	
	public long getID() {
		return id;
	}

	public void parseMessage( String message) {
		if ( message == null)
			return;

		// Split on the whole "##" separator, so a single '#' may stand in the simple message.
		String[] fields = message.split( "##");
		if ( fields.length > 0)
			this.simplemessage = fields[0];
		if ( fields.length > 1)
			this.priority = Integer.parseInt( fields[1]);
		if ( fields.length > 2)
			this.errorcode = Integer.parseInt( fields[2]);
		if ( fields.length > 3)
			this.id = Long.parseLong( fields[3]);
	}

}// end CMException definition
