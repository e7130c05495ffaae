package trakt.api;

import app.chain.CatalogException;

public final class TraktResponseException extends CatalogException {
   /**
    * The code and category come from the caller, and nothing is checked here.
    */
   public TraktResponseException(int code, int category, String message) {
      super(code, category, message);
   }
}
