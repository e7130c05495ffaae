/*
 * Immutable pair of a variant URL and its bandwidth, compared and hashed by both fields; a null
 * url is rejected at construction.
 */
package app.recording2;

import kotlin.jvm.internal.Intrinsics;

public final class HlsVariant {
   public final long bandwidth;
   public final String url;

   public HlsVariant(String url, long bandwidth) {
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
      this.bandwidth = bandwidth;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof HlsVariant)) {
         return false;
      }
      HlsVariant variant = (HlsVariant) other;
      if (!Intrinsics.areEqual(this.url, variant.url)) {
         return false;
      }
      return this.bandwidth == variant.bandwidth;
   }

   @Override
   public final int hashCode() {
      // Example: a url hash of 10 and a bandwidth of 5 give 10*31 + 5 = 315. Long.hashCode folds
      // the high 32 bits into the low ones, so bandwidths beyond int range still spread.
      return java.lang.Long.hashCode(this.bandwidth) + this.url.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HlsVariant(url=");
      builder.append(this.url);
      builder.append(", bandwidth=");
      builder.append(this.bandwidth);
      builder.append(')');
      return builder.toString();
   }
}
