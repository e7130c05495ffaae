/*
 * Pairs a show with an optional watcher count. The constructor insists on the show bit and leaves
 * watchers null when its bit is missing. equals and hashCode use both fields.
 */
package trakt.api;

import generated.PluginExceptions;
import Y4.Intrinsics;

public final class TraktTrendingShow {
   public static final TraktTrendingShowCompanion Companion = new TraktTrendingShowCompanion();
   public final TraktShow show;
   public final Integer watchers;

   public TraktTrendingShow(int seen, Integer watchers, TraktShow show) {
      // only the show is required; watchers defaults to null
      if (2 != (seen & 2)) {
         PluginExceptions.throwMissingFieldException(seen, 2, TraktTrendingShowSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         if ((seen & 1) == 0) {
            this.watchers = null;
         } else {
            this.watchers = watchers;
         }

         this.show = show;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TraktTrendingShow)) {
         return false;
      } else {
         TraktTrendingShow trending = (TraktTrendingShow)other;
         if (!Intrinsics.areEqual(this.watchers, trending.watchers)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.show, trending.show);
         }
      }
   }

   @Override
   public final int hashCode() {
      Integer watchers = this.watchers;
      int hash;
      if (watchers == null) {
         hash = 0;
      } else {
         hash = watchers.hashCode();
      }

      // A null count adds 0, while a count of 7 adds 217 to the show's hash.
      return this.show.hashCode() + hash * 31;
   }

   @Override
   public final String toString() {
      Integer watchers = this.watchers;
      TraktShow show = this.show;
      StringBuilder builder = new StringBuilder("TraktTrendingShow(watchers=");
      builder.append(watchers);
      builder.append(", show=");
      builder.append(show);
      builder.append(")");
      // Produces TraktTrendingShow(watchers=..., show=...), printing a null count as null.
      return builder.toString();
   }
}
