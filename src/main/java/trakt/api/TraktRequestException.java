/*
 * Hands the caller's code, category and message straight to CatalogException's constructor.
 */
package trakt.api;

import app.chain.CatalogException;

public final class TraktRequestException extends CatalogException {
   public TraktRequestException(int code, int category, String message) {
      super(code, category, message);
   }
}
