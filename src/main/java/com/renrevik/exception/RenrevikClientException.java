package com.renrevik.exception;

/**
 * A RenrevikException subtype, so handlers can catch it apart from the server-side kind.
 */
public class RenrevikClientException extends RenrevikException {
   public RenrevikClientException () {
      super();
   }

   public RenrevikClientException (String msg) {
      super(msg);
   }
}
