/*
 * Immutable pair of a segment URL and its duration, with value equality; a null url is rejected at
 * construction.
 */
package app.recording2;

import kotlin.jvm.internal.Intrinsics;

public final class HlsSegment {
   public final double duration;
   public final String url;

   public HlsSegment(String url, double duration) {
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
      this.duration = duration;
   }

   @Override
public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HlsSegment)) return false;
        HlsSegment segment = (HlsSegment) other;
        if (!Intrinsics.areEqual(url, segment.url)) return false;
        // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which matches
        // Double.hashCode below, so equal segments always hash alike.
        return Double.compare(duration, segment.duration) == 0;
    }

   @Override
public final int hashCode() {
        // Example: a url hash h and a duration hash d give 31*h + d.
        return Double.hashCode(duration) + (url.hashCode() * 31);
    }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HlsSegment(url=");
      builder.append(this.url);
      builder.append(", duration=");
      builder.append(this.duration);
      builder.append(')');
      return builder.toString();
   }
}
