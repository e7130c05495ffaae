/*
 * Checked exception carrying a message; the one-argument constructor rejects a null message after
 * passing it to Exception.
 */
package app.recording2;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistException extends Exception {
   public PlaylistException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }

   public PlaylistException(String message, int mask) {
      super(message);
   }
}
