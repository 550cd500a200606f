package com.quanevik.util;

import com.quanevik.xml.XQLTool;
import com.renrevik.cmee.util.DebugLog;

import java.net.URL;

import javax.swing.JOptionPane;

public class ServletResponseParser extends XQLTool	 {

	URL url = null;
	
	public boolean isSuccessful() {
		String res = super.getString("/cmee/@result");
		// Only the exact string "true" counts as success; a missing attribute counts as failure.
		return res != null && res.equals("true");
	}// end isSuccessful function

	CMException getException() {

		String message   = super.getString("/cmee/exception");
		long   id        = super.getLong("/cmee/exception/@id", 0);
		int    errorcode = super.getInt("/cmee/exception/@errorcode", 0);
		// A missing priority reads as WARNING_PRIORITY, so such errors are only logged.
		int    priority  = super.getInt("/cmee/exception/@priority", CMException.WARNING_PRIORITY);	

		return new CMException( message, priority, errorcode, id);
	}// end getException function 
	
	
	
	public void handleException() {
		CMException exception = getException();		
		
		boolean shutdown = false;

		// Higher priorities fall through to the lower-priority handling
		switch( exception.getPriority())  {
			case CMException.CRITICAL_PRIORITY: shutdown = true;
			case CMException.MEDIUM_PRIORITY:
					// Register GUI Error 					  	
				JOptionPane.showMessageDialog(JOptionPane.getRootFrame(), exception.getSimpleMessage(),
									"An error has occurred", JOptionPane.ERROR_MESSAGE);
			case CMException.WARNING_PRIORITY:
					// Register Exception
				DebugLog.getInstance().log("--------------------------");
				DebugLog.getInstance().log("Exception in " + super.getString("/cmee/@name"));
				// trim() throws NullPointerException if the response had no exception text.
				DebugLog.getInstance().log("MESSAGE:" + exception.getSimpleMessage().trim());
				DebugLog.getInstance().log("ID:" + exception.getID());
				DebugLog.getInstance().log("ERRORCODE:" + exception.getErrorCode());
				DebugLog.getInstance().log("--------------------------");
				break;
		  }// end switch
				
		
		if ( shutdown)
			System.exit(1);

	}// end handleException function 
	
	public void setURL( URL url) {
		this.url = url;	
		try {		 
			super.setURL(url);
		}  catch (Exception e) {
			// A null url reaches this handler only if setURL failed, and url.toString() would then
			// throw.
			DebugLog.getInstance().log("can't find: " + url.toString());
			throw new IllegalArgumentException( "can't find: " + url, e);
		}
	}// end setURL function 
	
	public void printURL() {
		DebugLog.getInstance().log("VERIFYING: " +  url.toString());		
	}// end printURL function 
	

	public void verify() throws Exception {
		if ( url != null)		
			printURL();
		if ( !isSuccessful()) {
			handleException();
			// The exception is built afresh from the response, after it has already been shown and
			// logged.
			throw getException(); 
		}
	}// end verify function 
	
}// end ServletResponseParser definition
