/*
 * An immutable snapshot of a plan: plan type, status string, device usage and limit, and an
 * optional expiry. isActive combines plan, status and expiry into one check, which getDisplayName
 * relies on to pick between a paid label and "Free". FREE is the shared default instance.
 */
package app.entitlements;

public final class EntitlementState {
   public final PlanType planType;
   public final String status;
   public final int devicesUsed;
   public final int deviceLimit;
   public final Long expiresAt;
   /**
    * A shared default with plan FREE, status "free", zero devices and no expiry; isActive is false
    * for it because its plan is FREE.
    */
   public static final EntitlementState FREE;

   public static boolean isActiveNow(EntitlementState state) {
      return state.isActive(System.currentTimeMillis());
   }

   /**
    * Three conditions must all hold: the plan is not FREE, the status matches "active", and
    * expiresAt is either null or strictly later than now. With expiresAt 1000 and now 1000 the
    * result is false, and a null expiry never lapses.
    */
   public final boolean isActive(long now) {
      return this.planType != PlanType.FREE && Y4.k_2.a(this.status, "active") && (this.expiresAt == null || this.expiresAt > now);
   }

   /**
    * The two lifetime plans return before the activity check, so they show their device count even
    * when inactive. Any other inactive plan shows "Free". After that, both Plus plans give "Plus",
    * and the remaining ordinals are mapped by the switch, with 4 and 5 giving "Household".
    */
   public final String getDisplayName() {
      if (this.planType == PlanType.FOUNDING_BETA) {
         return "Founding Beta · Lifetime · " + this.deviceLimit + " devices";
      }

      if (this.planType == PlanType.LIFETIME) {
         return "Lifetime · " + this.deviceLimit + " devices";
      }

      if (!this.isActive(System.currentTimeMillis())) {
         return "Free";
      }

      if (this.planType == PlanType.FOUNDING_BETA) {
         return "Founding Beta · Lifetime";
      }

      if (this.planType == PlanType.LIFETIME) {
         return "Lifetime";
      }

      if (this.planType == PlanType.PLUS_MONTHLY || this.planType == PlanType.PLUS_ANNUAL) {
         return "Plus";
      }

      switch (this.planType.ordinal()) {
         case 0:
            return "Free";
         case 1:
            return "Founding Beta";
         case 2:
         case 3:
            return "Plus";
         case 4:
         case 5:
            return "Household";
         case 6:
            return "Lifetime";
         default:
            throw new D0.e_2(0, 0);
      }
   }

   public final String describeDevices() {
      // A limit of zero or below yields an empty string. With devicesUsed 2 and deviceLimit 5 the
      // text is "2 of 5 devices".
      return this.deviceLimit > 0 ? this.devicesUsed + " of " + this.deviceLimit + " devices" : "";
   }

   public String toString() {
      return "EntitlementState(type=" + this.planType + ", status=" + this.status + ", devicesUsed=" + this.devicesUsed + ", deviceLimit=" + this.deviceLimit + ", expiresAt=" + this.expiresAt + ')';
   }

   public int hashCode() {
      // Folds all five fields with the factor 31. Only expiresAt may be null here, and it adds 0
      // when it is.
      return ((((this.planType.hashCode() * 31 + this.status.hashCode()) * 31 + Integer.hashCode(this.devicesUsed)) * 31 + Integer.hashCode(this.deviceLimit)) * 31) + (this.expiresAt == null ? 0 : this.expiresAt.hashCode());
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EntitlementState)) {
         return false;
      } else {
         EntitlementState state = (EntitlementState)other;
         if (this.planType != state.planType) {
            return false;
         } else if (!Y4.k_2.a(this.status, state.status)) {
            return false;
         } else if (this.devicesUsed != state.devicesUsed) {
            return false;
         } else if (this.deviceLimit != state.deviceLimit) {
            return false;
         } else {
            return Y4.k_2.a(this.expiresAt, state.expiresAt);
         }
      }
   }

   public EntitlementState(PlanType planType, String status, int devicesUsed, int deviceLimit, Long expiresAt) {
      super();
      Y4.k_2.f("type", planType);
      Y4.k_2.f("status", status);
      this.planType = planType;
      this.status = status;
      this.devicesUsed = devicesUsed;
      this.deviceLimit = deviceLimit;
      this.expiresAt = expiresAt;
   }

   static {
      FREE = new EntitlementState(PlanType.FREE, "free", 0, 0, null);
   }
}
