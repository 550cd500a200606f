package com.xa.util;

import java.io.Serializable;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**  
  *System independent object base class.  ObjectX contains enumerations that are
  *used throughout the system.
  */
public class ObjectX implements Serializable {

/**
  *Flag to indicate that connection debugging methods (connect,
  *disconnect) should be displayed on the debugging output stream.
  */
	public static final int CONNMETHODS=0x0001;

/**
  *Flag to indicate that connection debugging messages (SQL 
  *Exceptions) should be displayed on the debugging output 
  *stream.
  */
	public static final int CONNTRACE=0x0002;
	
/**
  *Field to indicate that cursor SQL method (open, fetch, close) 
  *debugging messages should be displayed on the debugging 
  *output stream.
  */
	public static final int CURSORSQLMETHODS=0x0004;

/**
  *Field to indicate that cursor SQL data method (getInt, getString)
  *debugging messages should be displayed on the debugging output
  *stream.
  */
	public static final int CURSORDATAMETHODS=0X0008;
	
/**
  *Flag to indicate that cursor trace (SQL exceptions) messages
  *should be displayed on the debugging output stream.
  */
	public static final int CURSORTRACE=0x0010;

/**
  *Flag to indicate that the generated SQL statement should be
  *displayed on the debugging output stream.
  */
	public static final int SQLSTATEMENTS=0x0020;

/**
  *Default Constructor.
  */
	public ObjectX () {
	}

/**
  *Performs a null string test given a string and returns a 
  *zero length string if it is null, otherwise returns the 
  *string.
  *
  *@param  input  the input string
  *@return   a zero length string if a null value is found otherwise
  *its the original string
  */
	public String checkNull(String input) {
            if (input == null) {
                return "";
            } else
		return input;
	}

/**
  *Sets a user input string to an initial capital letter.
  *
  *@param  input  the string to convert
  *@return   a string with the first letter in Upper case and the remainder 
  *          in lower case
  */
	public String initCap(String input) {

                String output = "";
                boolean istoken = false;

                // Spaces come back as tokens of their own, so runs of spaces survive unchanged in
                // the output.
                StringTokenizer st = new StringTokenizer(checkNull(input), " ", true);

                while (st.hasMoreTokens()) {

                        String word = st.nextToken();
                        istoken = word.equals(" ");

                        // Space tokens are copied unchanged; every other token is a word.
                        if (!istoken) {

                            if (word.length() > 0) {

                                output = output + Character.toUpperCase(word.charAt(0));
                                // Only the first character is upper-cased and the rest
                                // lower-cased, so "mcDONALD" becomes "Mcdonald".
                                output = output + word.toLowerCase().substring(1,word.length());
                            }

                        } else
                                output = output + word;
                }

		return output;
	}

/**
  *Formats a float as a currency string using the default locale.
  *
  *@param  value  any float value
  *@return    a correctly formatted currency string
  */
	public  String formatCurrency(float value) {
		String currstring;

		try {
                    // The currency symbol and grouping come from the default locale, so the same
                    // value prints differently on machines with other locales.
                    currstring = NumberFormat.getCurrencyInstance().format(value);
		} catch (Exception e) {
                    // On any formatting failure the result is the zero amount in that currency,
                    // never an exception.
                    currstring = NumberFormat.getCurrencyInstance().format(0);
		}
    		return currstring;
	}
	
/**
  *Formats a date with the format mask passed. A null date is
  *replaced by the current date.
  *
  *@param  dDate  the date
  *@param  mask   the format mask
  *@return    a string formatted with the supplied format mask
  */
	public String formatDate(Date dDate, String mask) {

                if (dDate == null) {
                    dDate = new Date();
                }

                // A new formatter is built per call, because SimpleDateFormat instances are not
                // thread-safe. An invalid mask throws IllegalArgumentException to the caller.
                SimpleDateFormat sdf = new SimpleDateFormat(mask);

                return sdf.format(dDate);
	}
	
/**
  *Formats a date with the format MMM d, yyyy.
  *
  *@param  dDate  the date to transform
  *@return    a long date in the format MMM d, yyyy
  */
	public String formatDate(Date dDate) {
		return formatDate(dDate, "MMM d, yyyy");
	}

/**
  *Formats the long date with the format MM/dd/yyyy HH:mm:ss.
  *
  *@param  dDate  the long date to format
  *@return    a string format MM/dd/yyyy HH:mm:ss; if the dDate value is null 
  *          the current date is used
  */	
	public String formatLongDate(Date dDate) {
		return formatDate(dDate, "MM/dd/yyyy HH:mm:ss");
	}

	
/**
  *Formats a date with the format MMM yyyy.
  *
  *@param d  the date to format
  *@return   the month and year of the date
  */
	public String formatMonthYear(Date d) {

		return formatDate(d, "MMM yyyy");
	}


/**
  *Cuts a string down to at most maxLength characters.
  *
  *@param original  the string to cut; null gives an empty string
  *@param maxLength the maximum length
  *@return the original string or its first maxLength characters
  */
	public String truncate(String original, int maxLength) {
		// A negative maxLength makes substring throw StringIndexOutOfBoundsException for any
		// non-null input. A maxLength of 0 gives "".
		if ( original == null )
			return "";
		else if ( original.length() <= maxLength )
			return original;
		else
			return original.substring(0, maxLength);
	}

}
