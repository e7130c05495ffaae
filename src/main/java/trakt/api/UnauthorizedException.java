/*
 * A CatalogException built with the fixed values 401 and 5 and the caller's message.
 */
package trakt.api;

import app.chain.CatalogException;

public final class UnauthorizedException extends CatalogException {
   public UnauthorizedException(String message) {
      super(401, 5, message);
   }
}
