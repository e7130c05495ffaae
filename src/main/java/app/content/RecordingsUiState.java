/*
 * Holds storage usage in bytes, the byte limit and a deleting flag as an immutable value. It has
 * value-based equals, hashCode and toString, plus a copy driven by a bit mask.
 */
package app.content;

import app.util.HashUtil;

public final class RecordingsUiState {
   public final long totalBytes;
   public final long maxBytes;
   public final boolean isDeleting;

   /**
    * No range check: totalBytes may exceed maxBytes, and either value may be negative.
    */
   public RecordingsUiState(long totalBytes, long maxBytes, boolean isDeleting) {
      this.totalBytes = totalBytes;
      this.maxBytes = maxBytes;
      this.isDeleting = isDeleting;
   }

   // Copy with defaults: bit 1 keeps totalBytes, bit 4 keeps isDeleting; maxBytes is always kept.
   public static RecordingsUiState copy(RecordingsUiState state, long totalBytes, boolean isDeleting, int mask) {
      long newTotalBytes;
      // Trace: mask 5 sets bits 1 and 4, so both passed values are ignored and the copy equals
      // state; mask 0 takes both passed values.
      if ((mask & 1) != 0) {
         newTotalBytes = state.totalBytes;
      } else {
         newTotalBytes = totalBytes;
      }

      long maxBytes = state.maxBytes;
      if ((mask & 4) != 0) {
         isDeleting = state.isDeleting;
      }

      return new RecordingsUiState(newTotalBytes, maxBytes, isDeleting);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecordingsUiState)) {
         return false;
      } else {
         RecordingsUiState state = (RecordingsUiState)other;
         long otherBytes = state.totalBytes;
         if (this.totalBytes != otherBytes) {
            return false;
         } else {
            otherBytes = state.maxBytes;
            if (this.maxBytes != otherBytes) {
               return false;
            } else {
               return this.isDeleting == state.isDeleting;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // All three fields feed the hash, so states that compare equal also hash equally.
      return Boolean.hashCode(this.isDeleting)
         + HashUtil.combineLong(Long.hashCode(this.totalBytes) * 31, this.maxBytes, 31);
   }

   @Override
   public final String toString() {
      return "RecordingsUiState(totalBytes=" + this.totalBytes + ", maxBytes=" + this.maxBytes + ", isDeleting=" + this.isDeleting + ")";
   }
}
