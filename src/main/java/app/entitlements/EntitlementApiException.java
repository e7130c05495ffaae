package app.entitlements;

import java.io.IOException;

/**
 * IOException that carries the HTTP status code of a failed entitlement response.
 */
public final class EntitlementApiException extends IOException {
   public final int statusCode;

   public EntitlementApiException(String message, int statusCode) {
      super(message);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
      this.statusCode = statusCode;
   }
}
