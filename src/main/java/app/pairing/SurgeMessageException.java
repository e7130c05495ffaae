package app.pairing;

import java.io.IOException;

/**
 * IOException whose getMessage is overridden to return the message field given to the constructor.
 */
public final class SurgeMessageException extends IOException {
   public final String message;

   public SurgeMessageException(String message) {
      super(message);
      this.message = message;
   }

   @Override
   public final String getMessage() {
      return this.message;
   }
}
