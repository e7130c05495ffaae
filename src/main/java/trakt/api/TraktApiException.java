/*
 * A CatalogException that forwards the caller's code, category and message unchanged to its
 * superclass.
 */
package trakt.api;

import app.chain.CatalogException;

public final class TraktApiException extends CatalogException {
   public TraktApiException(int code, int category, String message) {
      super(code, category, message);
   }
}
