package com.quanevik.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class Formatter{


    public static final String newline = "\r\n";

    public static String SHORT_DATE_FORMAT    = "d MMM yyyy";
    public static String LONG_DATE_FORMAT     = "d MMM yyyy hh:mm:ss a";

    public Formatter() {
    }

    /**
  	  * @param input - String to format for inclusion in html
  	  */
	public String formatForHTML(String input){
    		String ret = input;
    		if(ret == null) return "";
    		if(ret.length() == 0) return "";
    		ret = ret.trim();

    		// Escape entities, ampersands first
    		ret = replaceStrings(ret, "&", "&amp;");
    		ret = replaceStrings(ret, "\"", "&quot;");
    			ret = replaceStrings(ret, "<", "&lt;");
    		ret = replaceStrings(ret, ">", "&gt;");

    		return ret;
	}

	/**
		* @param s - String to format for inclusion in xml
		*/
	public String formatForXML(String s)
	{
		if ( s == null) return "";
		if(s.length() == 0) return "";
		// Escape entities

		int amp  = -5;
		int gt   = -4;
		int lt = -4;
		int quot = -6;
		int apos = -6;

		// Each search resumes past the inserted entity (index + entity length), so the '&' of "&amp;"
		// is not re-escaped; for example "a&b" becomes "a&amp;b" and the next search starts at 6.
		while ( (amp = s.indexOf("&", amp+5)) != -1)  {
			s = s.substring(0, amp) + "&amp;" + s.substring(amp+1, s.length());
		}// end &
		// Ampersands must be escaped first; every later entity inserts its own '&', which would
		// otherwise be doubled.
		while ( (gt = s.indexOf(">", gt+4)) != -1)  {
			s = s.substring(0, gt) + "&gt;" + s.substring(gt+1, s.length());
		}// end >
		while ( (lt = s.indexOf("<", lt+4)) != -1) {
			s = s.substring(0, lt) + "&lt;" + s.substring(lt+1, s.length());
		}// end <
		while ( (quot = s.indexOf("\"", quot+6)) != -1) {
			s = s.substring(0, quot) + "&quot;" + s.substring(quot+1, s.length());
		}// end "
		while ( (apos = s.indexOf("'", apos+6)) != -1) {
			s = s.substring(0, apos) + "&apos;" + s.substring(apos+1, s.length());
		}// end '

		// Non-ASCII characters become numeric character references
		for (int i=0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Each char is one UTF-16 unit, so a supplementary character yields two references,
			// one per surrogate.
			if ( c > 0x7f ) {
				s = s.substring(0, i) + "&#" + (int)c + ";" + s.substring(i+1);
			}
		}


		return s;
	}// end formatForXML


    public String replaceStrings(String message, Map substitutions) {
        Iterator iter = substitutions.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String)iter.next();
            // Keys and values must be Strings or this throws ClassCastException; the order of
            // replacement follows the map's key order, so overlapping substitutions depend on it.
            message = replaceStrings(message, key, (String)substitutions.get(key));
        }

        return message;
    }

  	public String replaceStrings(String message, String parseOut, String replaceWith)	{
  		 try	{
  		 	  int parseindex = message.indexOf(parseOut);
  		 	  int oldindex   = -1;

  		 	  while (parseindex != -1) {

  			        message  = message.substring(0, parseindex) + replaceWith + message.substring(parseindex+parseOut.length());
  		 			oldindex   = parseindex;
  		 			// The search resumes after the inserted text, so a replacement containing
  		 			// parseOut is not replaced again.
  		 			parseindex = message.indexOf(parseOut, oldindex+replaceWith.length());
  		 			//	avoid lame replacements, stop now
  		 			if ( oldindex == parseindex) {
  		 				parseindex = -1;
  		 			}
  	          }

  	      }//end try
  	    catch(Exception ex)	{
  	      	System.out.println("(replaceStrings) Exception caught:\n" + ex.toString());
  	    }

  	    return message;
  	}// end replaceStrings function

    /**
        Convert date to default short date format
        @param dDate Date to convert to format
         @return String formatted string format of input
    */
    public String formatDate(Date dDate) {
        return formatDate(dDate, SHORT_DATE_FORMAT);
    }

    /**
       Convert date to the given format
       @param dDate Date to convert to format
       @param mask Mask to format the date by
       @return String formatted string format of input
    */
    public String formatDate(Date dDate, String mask) {
        return formatDate(dDate, mask, new Date());
    }

    /**
       Convert date to default long date format
       @param dDate Date to convert to format
       @return String formatted string format of input
    */
    public String formatLongDate(Date dDate) {
        return formatDate(dDate, LONG_DATE_FORMAT, new Date());
    }

    /**
           Convert date to default long date format
           @param dDate Date to convert to format
           @param defaultDate Date used if dDate is null
           @return String formatted string format of input
        */
        public String formatLongDate(Date dDate, Date defaultDate) {
            return formatDate(dDate, LONG_DATE_FORMAT, defaultDate);
        }

    /* Date formatting and parsing */
    public String formatDate(Date dDate, String mask, Date defaultDate) {
        // With no date, the fallback is used; the single-argument overloads fall back to the
        // current time.
        if ( dDate == null) {
            dDate = defaultDate;
        }
        // A new SimpleDateFormat per call, since instances are not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(mask);
        return sdf.format(dDate);
    }

    public Date parseLongDate(String longDate) {
        return parseDate(longDate, LONG_DATE_FORMAT, new Date());
    }

    public Date parseLongDate(String longDate, Date defaultDate) {
            return parseDate(longDate, LONG_DATE_FORMAT, defaultDate);
        }


    public Date parseDate(String shortDate) {
        return parseDate(shortDate, SHORT_DATE_FORMAT);
    }

    public Date parseDate(String date, String mask) {
        return parseDate(date, mask, new Date());
    }

    public Date parseDate(String date, String mask, Date defaultDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(mask);
        try     {
            // Any failure, including a null or unparseable date, returns defaultDate instead of
            // throwing.
            return sdf.parse(date);
        } catch(Exception e)    {
        }
    return defaultDate;
    }


    /* Parsing */
    public long getLong(String longString) {
    return getLong(longString, 0L);
}

/**
 * A null string also throws NumberFormatException, so it returns the default too.
 */
public long getLong(String longString, long defaultLong) {
    long temp = defaultLong;
    try     {
        temp = Long.parseLong(longString);
    } catch(NumberFormatException nfe)      {
        temp = defaultLong;
    }
    return temp;
}

public float getFloat (String floatString) {
    return getFloat(floatString, 0.00f);
}

public float getFloat (String floatString, float defaultFloat) {
    float temp = defaultFloat;
    try     {
        temp = Float.parseFloat(floatString);
    } catch(NumberFormatException nfe)      {
        temp = defaultFloat;
    }
    return temp;
}

public int getInt (String intString) {
    return getInt(intString, 0);
}

public int getInt (String intString, int defaultInt) {
    int temp = defaultInt;
    try     {
        temp = Integer.parseInt(intString);
    } catch(NumberFormatException nfe)      {
        temp = defaultInt;
    }
    return temp;
}

public String getString (String stringString) {
    return getString(stringString, "");
}

public String getString (String stringString, String defaultString) {
    String temp = stringString;

    if ( stringString == null)  {
        temp = defaultString;
    }

    return temp;
}

/** Take String as input and convert it to InitCap format<br>
  * (ie. blah blah  becomes Blah Blah).
  */
public String toInitCap( String input)
	{
		StringBuffer output = new StringBuffer("");
		boolean istoken = false;
		// Delimiters are returned as tokens; istoken marks a space, which is copied unchanged.
		StringTokenizer st = new StringTokenizer(getString(input), " ", true);

		while( st.hasMoreTokens())
		{
			String word = st.nextToken();
			istoken = word.equals(" ");

			if ( !istoken) {
				if (word.length() > 0) {
					output.append( Character.toUpperCase(word.charAt(0)));
					output.append( word.toLowerCase().substring( 1, word.length()));
				}
			} else {
				output.append(word);
			}
		}

		return output.toString();
	}
	// end toInitCap function



	// Pad a string with HTML non-breaking spaces up to the given length
public String pad (String input, int length) {
	// A null input throws NullPointerException; length counts characters, not the display width of
	// "&nbsp;".
	if ( input.length() >= length)
	{
		return input;
	}

    StringBuffer ret = new StringBuffer(input);
	for ( int count = length - input.length(); count > 0; count-- )  {
        ret.append( "&nbsp;");
	}

	return ret.toString();
}

private String getDoubleHexValue (String hexNumber) {
    if (hexNumber.length() == 1) {
        return "0" + hexNumber;
    }
    return hexNumber;
}

public String byteArrayToHexString (byte[] bytes) {
    StringBuffer hexDump = new StringBuffer();

    for (int i = 0; i < bytes.length; i++) {
        // Negative bytes are mapped to 0..255, so -1 gives 256-1=255 and prints "FF"; every byte
        // prints two digits.
        if (bytes[i] < 0) {
            hexDump.append(getDoubleHexValue(Integer.toHexString(256-Math.abs(bytes[i]))).toUpperCase());
        } else {
            hexDump.append(getDoubleHexValue(Integer.toHexString(bytes[i])).toUpperCase());
        }
    }
    return hexDump.toString();
}


} // end Formatter class
