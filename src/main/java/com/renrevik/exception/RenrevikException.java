/*
 * Checked base exception that the client-side and server-side exception subtypes extend.
 */
package com.renrevik.exception;

public class RenrevikException extends Exception {
   public RenrevikException () {
      super();
   }

   public RenrevikException (String msg) {
      super(msg);
   }
}
