package app.pairing;

import app.billing.PlayBillingHelpers;

import java.io.IOException;

/**
 * IOException that carries the HTTP status code, so callers can branch on statusCode instead of
 * parsing the message.
 */
public final class SurgeHttpException extends IOException {
   public final int statusCode;

   public SurgeHttpException(int statusCode) {
      // The message is built from the "Surge HTTP " text and the status code.
      super(PlayBillingHelpers.concatIntString(statusCode, "Surge HTTP "));
      this.statusCode = statusCode;
   }
}
