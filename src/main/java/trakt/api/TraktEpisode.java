/*
 * Immutable episode value: season and number are required ints, while title and ids may be null.
 * The four-argument constructor lets TraktEpisodeSerializer build an episode from the values it
 * decoded plus a bit set of which were present. It fails when season or number is missing and sets
 * an absent title or ids to null.
 */
package trakt.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TraktEpisode {
   public static final TraktEpisodeCompanion Companion = new TraktEpisodeCompanion();
   public final String title;
   public final int season;
   public final int number;
   public final TraktIds ids;

   // Used by the generated serializer; season and number are required (mask 6).
   public TraktEpisode(int seen0, String title, int season, int number, TraktIds ids) {
      // Bits in seen0 are 1 title, 2 season, 4 number and 8 ids. For example, seen0 = 9 (title and
      // ids only) gives 9 & 6 = 0, not 6, so construction stops with a missing-field exception.
      if (6 != (seen0 & 6)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 6, TraktEpisodeSerializer.INSTANCE.getDescriptor());
      }

      // An element the decoder never reached is stored as null, whatever value was passed in its
      // slot.
      if ((seen0 & 1) == 0) {
         this.title = null;
      } else {
         this.title = title;
      }

      this.season = season;
      this.number = number;
      if ((seen0 & 8) == 0) {
         this.ids = null;
      } else {
         this.ids = ids;
      }

   }

   public TraktEpisode(String title, int season, int number, TraktIds ids) {
      this.title = title;
      this.season = season;
      this.number = number;
      this.ids = ids;
   }

   @Override
   public final String toString() {
      return "TraktEpisode(title=" + this.title + ", season=" + this.season + ", number=" + this.number + ", ids=" + this.ids + ")";
   }

   @Override
   public final int hashCode() {
      int titleHash = this.title == null ? 0 : this.title.hashCode();
      // Null title or ids count as 0. With title null, season 1 and number 2, the running value is
      // (0*31+1)*31 = 31, then (31+2)*31 = 1023, then the ids hash is added.
      int result = (titleHash * 31 + this.season) * 31;
      result = (result + this.number) * 31;
      int idsHash = this.ids == null ? 0 : this.ids.hashCode();
      return result + idsHash;
   }

   @Override
   public final boolean equals(Object other) {
      // Order of checks: identity, then type, then title, season, number and ids.
      if (this == other) {
         return true;
      } else if (!(other instanceof TraktEpisode)) {
         return false;
      } else {
         TraktEpisode that = (TraktEpisode)other;
         if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (this.season != that.season) {
            return false;
         } else if (this.number != that.number) {
            return false;
         } else {
            return Intrinsics.areEqual(this.ids, that.ids);
         }
      }
   }
}
