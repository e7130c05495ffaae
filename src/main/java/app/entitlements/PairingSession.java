/*
 * Holds one pairing attempt as an immutable value: a pairing code, an exchange secret, an
 * activation URL and an expiry, with equality and hashing over all four fields.
 */
package app.entitlements;

public final class PairingSession {
   public String toString() {
      return "PairingSession(pairingCode=" + this.pairingCode + ", exchangeSecret=" + this.exchangeSecret + ", activateUrl=" + this.activateUrl + ", expiresAt=" + this.expiresAt + ')';
   }

   public int hashCode() {
      // The three strings are hashed without null guards, so each must be non-null. The expiry is
      // folded in last via Long.hashCode.
      return ((this.pairingCode.hashCode() * 31 + this.exchangeSecret.hashCode()) * 31 + this.activateUrl.hashCode()) * 31 + Long.hashCode(this.expiresAt);
   }

   /**
    * Compares the strings first with Intrinsics.areEqual and the primitive expiry last with ==, in
    * the same field order that hashCode uses.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PairingSession)) {
         return false;
      } else {
         PairingSession session = (PairingSession)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.pairingCode, session.pairingCode)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exchangeSecret, session.exchangeSecret)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.activateUrl, session.activateUrl)) {
            return false;
         } else {
            return this.expiresAt == session.expiresAt;
         }
      }
   }

   /**
    * Takes all four values unchecked, so any null string will surface as an exception only later,
    * in hashCode.
    */
   public PairingSession(String pairingCode, String exchangeSecret, String activateUrl, long expiresAt) {
      super();
      this.pairingCode = pairingCode;
      this.exchangeSecret = exchangeSecret;
      this.activateUrl = activateUrl;
      this.expiresAt = expiresAt;
   }

   public final String pairingCode;
   public final String exchangeSecret;
   public final String activateUrl;
   public final long expiresAt;
}
