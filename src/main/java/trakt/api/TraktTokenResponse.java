/*
 * Immutable value for a token reply: access and refresh tokens, creation time, lifetime, token
 * type and scope. The constructor takes the decoder's field mask and rejects it unless the four
 * required bits are present. It fills tokenType and scope from fixed defaults when their bits are
 * missing. equals, hashCode and toString cover all six fields in declaration order.
 */
package trakt.api;

import app.billing.PlayBillingHelpers;
import app.layout.IntComparator;
import app.settings.HashCombiner;
import generated.PluginExceptions;
import Y4.Intrinsics;
import util.HashUtil;

public final class TraktTokenResponse {
   public static final TraktTokenResponseCompanion Companion = new TraktTokenResponseCompanion();
   public final String accessToken;
   public final long createdAt;
   public final int expiresIn;
   public final String refreshToken;
   public final String scope;
   public final String tokenType;

   public TraktTokenResponse(int seen, String accessToken, String refreshToken, long createdAt, int expiresIn, String tokenType, String scope) {
      // the first four fields have no default and must all have been read
      if (15 != (seen & 15)) {
         PluginExceptions.throwMissingFieldException(seen, 15, TraktTokenResponseSerializer.INSTANCE.getDescriptor());
         // If the helper returns, throw null still stops construction with NullPointerException.
         throw null;
      } else {
         this.accessToken = accessToken;
         this.refreshToken = refreshToken;
         this.createdAt = createdAt;
         this.expiresIn = expiresIn;
         // Bit 16 is the token type and bit 32 the scope. For example, mask 47 (15 + 32) keeps the
         // given scope but sets tokenType to "bearer" whatever was passed. These defaults must
         // match the ones the serializer compares against, or values would change across a write
         // and a read.
         if ((seen & 16) == 0) {
            this.tokenType = "bearer";
         } else {
            this.tokenType = tokenType;
         }

         if ((seen & 32) == 0) {
            this.scope = "public";
         } else {
            this.scope = scope;
         }

      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TraktTokenResponse)) {
         return false;
      } else {
         TraktTokenResponse response = (TraktTokenResponse)other;
         if (!Intrinsics.areEqual(this.accessToken, response.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.refreshToken, response.refreshToken)) {
            return false;
         } else if (this.createdAt != response.createdAt) {
            return false;
         } else if (this.expiresIn != response.expiresIn) {
            return false;
         } else if (!Intrinsics.areEqual(this.tokenType, response.tokenType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.scope, response.scope);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from the access token's hash times 31, then folds in the refresh token, createdAt,
      // expiresIn and tokenType through helpers with multiplier 31; scope's hash is added last.
      int hash = HashUtil.mixLong(HashCombiner.mixString(this.accessToken.hashCode() * 31, 31, this.refreshToken), this.createdAt, 31);
      int combined = HashCombiner.mixString(IntComparator.mixInt(this.expiresIn, hash, 31), 31, this.tokenType);
      return this.scope.hashCode() + combined;
   }

   @Override
   public final String toString() {
      String accessToken = this.accessToken;
      String refreshToken = this.refreshToken;
      long createdAt = this.createdAt;
      int expiresIn = this.expiresIn;
      String tokenType = this.tokenType;
      String scope = this.scope;
      StringBuilder builder = new StringBuilder("TraktTokenResponse(accessToken=");
      builder.append(accessToken);
      builder.append(", refreshToken=");
      builder.append(refreshToken);
      builder.append(", createdAt=");
      builder.append(createdAt);
      builder.append(", expiresIn=");
      builder.append(expiresIn);
      builder.append(", tokenType=");
      builder.append(tokenType);
      builder.append(", scope=");
      // The helper appends the scope and ")" and returns the finished text.
      return PlayBillingHelpers.appendAndBuild(builder, scope, ")");
   }
}
