/*
 * Value class for one subtitle track, with id and url required and lang and kind optional.
 * SubtitleInfoSerializer collects decoded elements and a seenMask and calls the constructor. The
 * constructor throws for a missing id or url, and fills lang with "en" and kind with "captions"
 * when absent. The serializer compares against those same strings to decide whether to write lang
 * and kind.
 */
package stremio.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;

public final class SubtitleInfo {
   public static final SubtitleInfoCompanion Companion = new SubtitleInfoCompanion();
   public final String id;
   public final String kind;
   public final String lang;
   public final String url;

   // Bit n of seenMask is set when element n was present in the decoded input.
   public SubtitleInfo(int seenMask, String id, String url, String lang, String kind) {
      // id and url (bits 1 and 2, mask 3) are required. If either is missing, throwMissingFieldException is called,
      // and throw null raises NullPointerException should that call return.
      if ((seenMask & 3) != 3) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, SubtitleInfoSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.id = id;
      this.url = url;
      // Bit 4 is lang (index 2). Input with only id and url has mask 3, so lang becomes "en" and
      // kind becomes "captions".
      if ((seenMask & 4) == 0) {
         this.lang = "en";
      } else {
         this.lang = lang;
      }

      if ((seenMask & 8) == 0) {
         this.kind = "captions";
      } else {
         this.kind = kind;
      }
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubtitleInfo)) {
         return false;
      } else {
         SubtitleInfo that = (SubtitleInfo)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lang, that.lang)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.kind, that.kind);
         }
      }
   }

   public final int hashCode() {
      int idHash = this.id.hashCode();
      // All four fields are dereferenced, so each must be non-null; the defaults keep lang and
      // kind non-null when absent. id, url and lang are folded with a multiplier of 31, then
      // kind's hash is added last.
      return this.kind.hashCode() + HashCombiner.combine(HashCombiner.combine(idHash * 31, 31, this.url), 31, this.lang);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("SubtitleInfo(id=");
      builder.append(this.id);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", lang=");
      builder.append(this.lang);
      builder.append(", kind=");
      return PlayBillingHelpers.appendTwo(builder, this.kind, ")");
   }
}
