package com.renrevik.exception;

/**
 * A RenrevikException subtype, so handlers can catch it apart from the client-side kind.
 */
public class RenrevikServerException extends RenrevikException {
   public RenrevikServerException () {
      super();
   }

   public RenrevikServerException (String msg) {
      super(msg);
   }
}
