/*
 * Immutable value naming an item, its display title and a stream url, with equality, hashing and
 * text output over all three fields.
 */
package app.pairing;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPlan {
   public final String item;
   public final String title;
   public final String url;

   /**
    * item and title are checked for null at construction; url is not checked, so it may be passed
    * as null.
    */
   public PlaybackPlan(String item, String title, String url) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(title, "title");
      this.item = item;
      this.title = title;
      this.url = url;
   }

   /**
    * Two plans are equal only when item, title and url all match; Intrinsics.areEqual treats two
    * nulls as equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PlaybackPlan)) {
            return false;
         }

         PlaybackPlan plan = (PlaybackPlan)other;
         if (!Intrinsics.areEqual(this.item, plan.item)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.title, plan.title)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.url, plan.url)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds item, then title, then url into one hash, so two plans that are equal under equals
      // always get the same hash.
      return HashCombiner.combine(this.item.hashCode() * 31, 31, this.title) + this.url.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PlaybackPlan(item=");
      builder.append(this.item);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", url=");
      // The result reads like PlaybackPlan(item=a, title=b, url=c), with appendTwo adding the url
      // and the closing parenthesis.
      return PlayBillingHelpers.appendTwo(builder, this.url, ")");
   }
}
