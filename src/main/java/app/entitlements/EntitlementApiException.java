package app.entitlements;

import java.io.IOException;

/**
 * IOException that carries the HTTP status code of a failed entitlement response.
 */
public final class EntitlementApiException extends IOException {
   public final int statusCode;

   public EntitlementApiException(String message, int statusCode) {
      super(message);
      Y4.k_2.f("message", message);
      this.statusCode = statusCode;
   }
}
