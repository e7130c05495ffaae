/*
 * Holds the three strings of a device token request as an immutable value with field-by-field
 * equality, hashing and text form. The four-argument constructor is the path the serializer takes:
 * its bit mask must show that all three values were read. The three-argument constructor checks
 * only code for null.
 */
package trakt.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TraktDeviceTokenRequest {
   public static final TraktDeviceTokenRequestCompanion Companion = new TraktDeviceTokenRequestCompanion();
   public final String code;
   public final String clientId;
   public final String clientSecret;

   // Used by the generated serializer; all three properties are required (mask 7).
   public TraktDeviceTokenRequest(String code, String clientId, String clientSecret, int seen0) {
      // Bits 1, 2 and 4 of seen0 stand for code, clientId and clientSecret. For example, seen0 = 5
      // means clientId was never read, and 5 & 7 = 5 is not 7, so the exception is thrown instead
      // of building a partly filled request.
      if (7 != (seen0 & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 7, TraktDeviceTokenRequestSerializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.clientId = clientId;
      this.clientSecret = clientSecret;
   }

   public TraktDeviceTokenRequest(String code, String clientId, String clientSecret) {
      Intrinsics.checkNotNullParameter(code, "code");
      this.code = code;
      this.clientId = clientId;
      this.clientSecret = clientSecret;
   }

   @Override
   public final String toString() {
      return new StringBuilder("TraktDeviceTokenRequest(code=").append(this.code).append(", clientId=").append(this.clientId)
            .append(", clientSecret=").append(this.clientSecret).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // Folds the three hashes in field order with multiplier 31, so two requests that pass equals
      // also get the same hash.
      int codeHash = this.code.hashCode();
      return (codeHash * 31 + this.clientId.hashCode()) * 31 + this.clientSecret.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      // A same-reference check returns true at once; otherwise the type is checked and then the
      // three fields are compared in order, stopping at the first mismatch.
      if (this != other) {
         if (other instanceof TraktDeviceTokenRequest) {
            TraktDeviceTokenRequest that = (TraktDeviceTokenRequest)other;
            if (Intrinsics.areEqual(this.code, that.code)) {
               if (!Intrinsics.areEqual(this.clientId, that.clientId)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.clientSecret, that.clientSecret)) {
                  return false;
               }

               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
