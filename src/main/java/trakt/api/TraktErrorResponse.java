/*
 * Immutable error reply with a required error string and a nullable description. The
 * three-argument constructor, used when decoding, throws unless its bit mask shows both elements
 * were read.
 */
package trakt.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TraktErrorResponse {
   public static final TraktErrorResponseCompanion Companion = new TraktErrorResponseCompanion();
   public final String error;
   public final String errorDescription;

   // Used by the generated serializer; both properties are required (mask 3).
   public TraktErrorResponse(String error, String errorDescription, int seen0) {
      // Bit 1 is error and bit 2 is errorDescription. For example, seen0 = 1 gives 1 & 3 = 1, so a
      // reply without a description key fails. A key present with a null value still sets bit 2.
      if (3 != (seen0 & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 3, TraktErrorResponseSerializer.INSTANCE.getDescriptor());
      }

      this.error = error;
      this.errorDescription = errorDescription;
   }

   @Override
   public final String toString() {
      return new StringBuilder("TraktErrorResponse(error=").append(this.error).append(", errorDescription=")
            .append(this.errorDescription).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // A null description adds 0. The error string is hashed directly.
      int result = this.error.hashCode() * 31;
      String description = this.errorDescription;
      return result + (description == null ? 0 : description.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      // Compares error first, then errorDescription, after the identity and type checks.
      if (this != other) {
         if (other instanceof TraktErrorResponse) {
            TraktErrorResponse that = (TraktErrorResponse)other;
            if (Intrinsics.areEqual(this.error, that.error)) {
               if (!Intrinsics.areEqual(this.errorDescription, that.errorDescription)) {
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
