/*
 * Immutable group of six optional identifiers, each of which may be null. The seven-argument
 * constructor is fed by TraktIdsSerializer with a bit set and keeps only the values whose bits are
 * set. The four-argument constructor leaves slug and tvRage null.
 */
package trakt.api;

import kotlin.jvm.internal.Intrinsics;

public final class TraktIds {
   public static final TraktIdsCompanion Companion = new TraktIdsCompanion();
   public final Integer trakt;
   public final String slug;
   public final Integer tvdb;
   public final String imdb;
   public final Integer tmdb;
   public final Integer tvRage;

   // Used by the generated serializer; properties missing from seen0 fall back to null.
   public TraktIds(int seen0, Integer trakt, String slug, Integer tvdb, String imdb, Integer tmdb, Integer tvRage) {
      // No mask check is made, because every element is optional. Bits are 1 trakt, 2 slug, 4
      // tvdb, 8 imdb, 16 tmdb and 32 tvRage. For example, seen0 = 17 keeps trakt and tmdb and sets
      // the other four to null.
      if ((seen0 & 1) == 0) {
         this.trakt = null;
      } else {
         this.trakt = trakt;
      }

      if ((seen0 & 2) == 0) {
         this.slug = null;
      } else {
         this.slug = slug;
      }

      if ((seen0 & 4) == 0) {
         this.tvdb = null;
      } else {
         this.tvdb = tvdb;
      }

      if ((seen0 & 8) == 0) {
         this.imdb = null;
      } else {
         this.imdb = imdb;
      }

      if ((seen0 & 16) == 0) {
         this.tmdb = null;
      } else {
         this.tmdb = tmdb;
      }

      if ((seen0 & 32) == 0) {
         this.tvRage = null;
      } else {
         this.tvRage = tvRage;
      }

   }

   /**
    * Builds an id set without slug or tvRage, which are always null from this path.
    */
   public TraktIds(Integer trakt, Integer tvdb, String imdb, Integer tmdb) {
      this.trakt = trakt;
      this.slug = null;
      this.tvdb = tvdb;
      this.imdb = imdb;
      this.tmdb = tmdb;
      this.tvRage = null;
   }

   @Override
   public final String toString() {
      return "TraktIds(trakt=" + this.trakt + ", slug=" + this.slug + ", tvdb=" + this.tvdb + ", imdb=" + this.imdb + ", tmdb=" + this.tmdb + ", tvRage=" + this.tvRage
            + ")";
   }

   @Override
   public final int hashCode() {
      // Each field is folded in order with multiplier 31, and a null contributes 0. All six ids
      // null gives a hash of 0.
      int result = (this.trakt == null ? 0 : this.trakt.hashCode()) * 31;
      result = (result + (this.slug == null ? 0 : this.slug.hashCode())) * 31;
      result = (result + (this.tvdb == null ? 0 : this.tvdb.hashCode())) * 31;
      result = (result + (this.imdb == null ? 0 : this.imdb.hashCode())) * 31;
      result = (result + (this.tmdb == null ? 0 : this.tmdb.hashCode())) * 31;
      return result + (this.tvRage != null ? this.tvRage.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // After the identity and type checks, the six fields are compared in declaration order, and
      // the first difference returns false.
      if (this != other) {
         if (other instanceof TraktIds) {
            TraktIds that = (TraktIds)other;
            if (Intrinsics.areEqual(this.trakt, that.trakt)) {
               if (!Intrinsics.areEqual(this.slug, that.slug)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.tvdb, that.tvdb)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.imdb, that.imdb)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.tmdb, that.tmdb)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.tvRage, that.tvRage)) {
                  return false;
               }

               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }
}
