package app.pairing;

import java.io.IOException;

/**
 * IOException that also keeps its detail text in a public field.
 */
public final class SurgeIoException extends IOException {
   public final String detail;

   public SurgeIoException(String detail) {
      super(detail);
      this.detail = detail;
   }
}
