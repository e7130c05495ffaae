/*
 * Immutable snapshot of playback progress (position, duration and a completed flag), compared,
 * hashed and printed by value.
 */
package app.pairing;

import app.util.HashUtil;

public final class ProgressSample {
   public final long position;
   public final long duration;
   public final boolean completed;

   public ProgressSample(long position, long duration, boolean completed) {
      this.position = position;
      this.duration = duration;
      this.completed = completed;
   }

   /**
    * Equal only when position, duration and completed all match exactly; no tolerance is applied
    * to the two longs.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ProgressSample)) {
            return false;
         }

         ProgressSample sample = (ProgressSample)other;
         if (this.position != sample.position) {
            return false;
         }

         if (this.duration != sample.duration) {
            return false;
         }

         if (this.completed != sample.completed) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Starts from the position hash times 31, folds in duration through HashUtil.combineLong,
      // then adds the completed hash. Equal samples therefore hash the same.
      return HashUtil.combineLong(Long.hashCode(this.position) * 31, this.duration, 31) + Boolean.hashCode(this.completed);
   }

   @Override
   public final String toString() {
      return "ProgressSample(position=" + this.position + ", duration=" + this.duration + ", completed=" + this.completed + ")";
   }
}
