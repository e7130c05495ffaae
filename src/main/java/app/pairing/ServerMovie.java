/*
 * Immutable movie record as the server describes it: ids, text fields, a favorite flag, watch
 * progress and two optional image urls. A copy helper changes only the favorite flag and the watch
 * state and keeps every other field, and equals, hashCode and toString all cover the full set of
 * eight fields. id, title and year must be non-null at construction, while plot, watch and both
 * urls are not checked there.
 */
package app.pairing;

import app.billing.PlayBillingHelpers;
import app.util.HashUtil;
import app.settings.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class ServerMovie {
   public final String id;
   public final String title;
   public final String plot;
   public final String year;
   public final boolean favorite;
   public final WatchState watch;
   public final String posterUrl;
   public final String backdropUrl;

   public ServerMovie(String id, String title, String plot, String year, boolean favorite, WatchState watch, String posterUrl, String backdropUrl) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(year, "year");
      this.id = id;
      this.title = title;
      this.plot = plot;
      this.year = year;
      this.favorite = favorite;
      this.watch = watch;
      this.posterUrl = posterUrl;
      this.backdropUrl = backdropUrl;
   }

   /**
    * Builds a copy that always takes watch from the argument. Bit 16 of mask means "keep the old
    * favorite". With mask 16 the copy keeps movie.favorite and ignores the favorite argument; with
    * mask 0 it uses the argument. The other mask bits are ignored. Unlike the constructor, this
    * path also requires plot and watch to be non-null and throws if they are not.
    */
   public static ServerMovie copy$default(ServerMovie movie, boolean favorite, WatchState watch, int mask) {
      boolean newFavorite = favorite;
      if ((mask & 16) != 0) {
         newFavorite = movie.favorite;
      }

      String id = movie.id;
      Intrinsics.checkNotNullParameter(id, "id");
      String title = movie.title;
      Intrinsics.checkNotNullParameter(title, "title");
      String plot = movie.plot;
      Intrinsics.checkNotNullParameter(plot, "plot");
      String year = movie.year;
      Intrinsics.checkNotNullParameter(year, "year");
      Intrinsics.checkNotNullParameter(watch, "watch");
      return new ServerMovie(id, title, plot, year, newFavorite, watch, movie.posterUrl, movie.backdropUrl);
   }

   /**
    * Compares all eight fields in declaration order and stops at the first mismatch; nullable
    * fields count as equal when both are null.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ServerMovie)) {
            return false;
         }

         ServerMovie movie = (ServerMovie)other;
         if (!Intrinsics.areEqual(this.id, movie.id)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.title, movie.title)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.plot, movie.plot)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.year, movie.year)) {
            return false;
         }

         if (this.favorite != movie.favorite) {
            return false;
         }

         if (!Intrinsics.areEqual(this.watch, movie.watch)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.posterUrl, movie.posterUrl)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.backdropUrl, movie.backdropUrl)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Chains id, title, plot, year and favorite, each step multiplying by 31. Watch, posterUrl
      // and backdropUrl are then added with the same multiply-by-31 pattern.
      int result = HashUtil.combineBoolean(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.id.hashCode() * 31, 31, this.title), 31, this.plot), 31, this.year), 31, this.favorite);
      result = (result + this.watch.hashCode()) * 31;
      String url = this.posterUrl;
      int backdropHash = 0;
      // A null posterUrl hashes as "", which gives 0, the same as the explicit 0 used for a null
      // backdropUrl.
      if (url == null) {
         url = "";
      }

      result = (result + url.hashCode()) * 31;
      url = this.backdropUrl;
      if (url != null) {
         backdropHash = url.hashCode();
      }

      return result + backdropHash;
   }

   @Override
   public final String toString() {
      // Lists every field in order; a null url is printed as the text null.
      StringBuilder builder = new StringBuilder("ServerMovie(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", plot=");
      builder.append(this.plot);
      builder.append(", year=");
      builder.append(this.year);
      builder.append(", favorite=");
      builder.append(this.favorite);
      builder.append(", watch=");
      builder.append(this.watch);
      builder.append(", posterUrl=");
      builder.append(this.posterUrl);
      builder.append(", backdropUrl=");
      return PlayBillingHelpers.appendTwo(builder, this.backdropUrl, ")");
   }
}
