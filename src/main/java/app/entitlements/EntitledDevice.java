/*
 * Holds one device entry as an immutable value with value-based equality and hashing. All seven
 * fields are compared, hashed and printed in the same fixed order. deviceLabel, devicePlatform,
 * deviceAppVersion and deviceRevokedAt may be null, while both timestamps are primitive longs.
 */
package app.entitlements;

public final class EntitledDevice {
   public java.lang.String toString() {
      return "EntitledDevice(id=" + this.deviceId + ", label=" + this.deviceLabel + ", platform=" + this.devicePlatform + ", appVersion=" + this.deviceAppVersion + ", createdAt=" + this.deviceCreatedAt + ", lastSeenAt=" + this.deviceLastSeenAt + ", revokedAt=" + this.deviceRevokedAt + ')';
   }

   /**
    * Uses the standard 31-multiplier fold over all fields in declaration order. deviceId is hashed
    * without a null guard, so it must be non-null. Each null optional field contributes 0.
    */
   public int hashCode() {
      return ((((((this.deviceId.hashCode() * 31 + (this.deviceLabel == null ? 0 : this.deviceLabel.hashCode())) * 31 + (this.devicePlatform == null ? 0 : this.devicePlatform.hashCode())) * 31 + (this.deviceAppVersion == null ? 0 : this.deviceAppVersion.hashCode())) * 31 + Long.hashCode(this.deviceCreatedAt)) * 31 + Long.hashCode(this.deviceLastSeenAt)) * 31) + (this.deviceRevokedAt == null ? 0 : this.deviceRevokedAt.hashCode());
   }

   /**
    * Returns on the first unequal field. Intrinsics.areEqual treats two nulls as equal, which
    * keeps the optional fields and deviceRevokedAt consistent with hashCode. The two longs are
    * compared with !=.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EntitledDevice)) {
         return false;
      } else {
         EntitledDevice device = (EntitledDevice)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceId, device.deviceId)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceLabel, device.deviceLabel)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.devicePlatform, device.devicePlatform)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceAppVersion, device.deviceAppVersion)) {
            return false;
         } else if (this.deviceCreatedAt != device.deviceCreatedAt) {
            return false;
         } else if (this.deviceLastSeenAt != device.deviceLastSeenAt) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.deviceRevokedAt, device.deviceRevokedAt);
         }
      }
   }

   /**
    * Stores its arguments unchecked, so a null deviceId is accepted here but breaks hashCode
    * later.
    */
   public EntitledDevice(String deviceId, String deviceLabel, String devicePlatform, String deviceAppVersion, long deviceCreatedAt, long deviceLastSeenAt, Long deviceRevokedAt) {
      super();
      this.deviceId = deviceId;
      this.deviceLabel = deviceLabel;
      this.devicePlatform = devicePlatform;
      this.deviceAppVersion = deviceAppVersion;
      this.deviceCreatedAt = deviceCreatedAt;
      this.deviceLastSeenAt = deviceLastSeenAt;
      this.deviceRevokedAt = deviceRevokedAt;
   }

   public final String deviceId;
   public final String deviceLabel;
   public final String devicePlatform;
   public final String deviceAppVersion;
   public final long deviceCreatedAt;
   public final long deviceLastSeenAt;
   /**
    * Boxed so that it can be null, unlike the two primitive timestamps above.
    */
   public final Long deviceRevokedAt;
}
