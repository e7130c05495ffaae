/*
 * A CatalogException whose constructor always passes the fixed values 200 and 5 and a fixed
 * message.
 */
package trakt.api;

import app.chain.CatalogException;

public final class AuthorizationDeniedException extends CatalogException {
   public AuthorizationDeniedException() {
      super(200, 5, "Authorization denied by user");
   }
}
