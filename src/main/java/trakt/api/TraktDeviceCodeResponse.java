/*
 * Immutable value holding a device-code reply: device code, user code, verification URL, expiry
 * and interval. The constructor takes the bit mask of fields a decoder found and refuses to build
 * unless all five bits are set. equals, hashCode and toString cover the same five fields in the
 * same order.
 */
package trakt.api;

import app.layout.IntComparator;
import app.settings.HashCombiner;
import generated.PluginExceptions;
import Y4.Intrinsics;

public final class TraktDeviceCodeResponse {
   public static final TraktDeviceCodeResponseCompanion Companion = new TraktDeviceCodeResponseCompanion();
   public final String deviceCode;
   public final int expiresIn;
   public final int interval;
   public final String userCode;
   public final String verificationUrl;

   public TraktDeviceCodeResponse(int seen, String deviceCode, String userCode, String verificationUrl, int expiresIn, int interval) {
      // all five fields are required
      if (31 != (seen & 31)) {
         PluginExceptions.throwMissingFieldException(seen, 31, TraktDeviceCodeResponseSerializer.INSTANCE.getDescriptor());
         // If the helper ever returns, throw null raises NullPointerException, so the constructor
         // never finishes with unset fields.
         throw null;
      } else {
         this.deviceCode = deviceCode;
         this.userCode = userCode;
         this.verificationUrl = verificationUrl;
         this.expiresIn = expiresIn;
         this.interval = interval;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TraktDeviceCodeResponse)) {
         return false;
      } else {
         TraktDeviceCodeResponse response = (TraktDeviceCodeResponse)other;
         if (!Intrinsics.areEqual(this.deviceCode, response.deviceCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userCode, response.userCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.verificationUrl, response.verificationUrl)) {
            return false;
         } else if (this.expiresIn != response.expiresIn) {
            return false;
         } else {
            return this.interval == response.interval;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The device code's hash times 31 seeds the chain. The two other strings and then expiresIn
      // are folded in through helpers with 31, and interval's hash is added last.
      int hash = HashCombiner.mixString(HashCombiner.mixString(this.deviceCode.hashCode() * 31, 31, this.userCode), 31, this.verificationUrl);
      int combined = IntComparator.mixInt(this.expiresIn, hash, 31);
      return Integer.hashCode(this.interval) + combined;
   }

   @Override
   public final String toString() {
      String deviceCode = this.deviceCode;
      String userCode = this.userCode;
      String verificationUrl = this.verificationUrl;
      int expiresIn = this.expiresIn;
      int interval = this.interval;
      StringBuilder builder = new StringBuilder("TraktDeviceCodeResponse(deviceCode=");
      builder.append(deviceCode);
      builder.append(", userCode=");
      builder.append(userCode);
      builder.append(", verificationUrl=");
      builder.append(verificationUrl);
      builder.append(", expiresIn=");
      builder.append(expiresIn);
      builder.append(", interval=");
      // The helper gets the builder, the interval and the closing ")" to finish the text.
      return HashCombiner.appendAndBuild(builder, interval, ")");
   }
}
