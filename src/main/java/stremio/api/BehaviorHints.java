/*
 * Value class of four boolean flags (adult, p2p, configurable, configurationRequired), built by
 * BehaviorHintsSerializer from decoded input. Each flag is optional and falls back to false when
 * its bit is missing from seenMask, so an empty input object yields all-false hints. equals and
 * hashCode use all four flags, and toString prints them in element order.
 */
package stremio.api;

import app.util.HashUtil;

public final class BehaviorHints {
   public static final BehaviorHintsCompanion Companion = new BehaviorHintsCompanion();
   public final boolean adult;
   public final boolean configurable;
   public final boolean configurationRequired;
   public final boolean p2p;

   // Bit n of seenMask is set when element n was present in the decoded input.
   public BehaviorHints(int seenMask, boolean adult, boolean p2p, boolean configurable, boolean configurationRequired) {
      // Element order is adult 0, p2p 1, configurable 2, configurationRequired 3, which differs
      // from the field declaration order. Bit 4 (index 2) therefore means configurable.
      if ((seenMask & 1) == 0) {
         this.adult = false;
      } else {
         this.adult = adult;
      }

      if ((seenMask & 2) == 0) {
         this.p2p = false;
      } else {
         this.p2p = p2p;
      }

      if ((seenMask & 4) == 0) {
         this.configurable = false;
      } else {
         this.configurable = configurable;
      }

      if ((seenMask & 8) == 0) {
         this.configurationRequired = false;
      } else {
         this.configurationRequired = configurationRequired;
      }
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BehaviorHints)) {
         return false;
      } else {
         BehaviorHints that = (BehaviorHints)other;
         if (this.adult != that.adult) {
            return false;
         } else if (this.p2p != that.p2p) {
            return false;
         } else if (this.configurable != that.configurable) {
            return false;
         } else {
            return this.configurationRequired == that.configurationRequired;
         }
      }
   }

   public final int hashCode() {
      int adultHash = Boolean.hashCode(this.adult);
      // Folds adult, p2p and configurable with a multiplier of 31 through HashUtil.combineBoolean,
      // then adds configurationRequired's hash last without multiplying.
      return Boolean.hashCode(this.configurationRequired) + HashUtil.combineBoolean(HashUtil.combineBoolean(adultHash * 31, 31, this.p2p), 31, this.configurable);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("BehaviorHints(adult=");
      builder.append(this.adult);
      builder.append(", p2p=");
      builder.append(this.p2p);
      builder.append(", configurable=");
      builder.append(this.configurable);
      builder.append(", configurationRequired=");
      builder.append(this.configurationRequired);
      builder.append(")");
      return builder.toString();
   }
}
