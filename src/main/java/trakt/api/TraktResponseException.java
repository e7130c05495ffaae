/*
 * Exception type that passes two integers and a message unchanged to CatalogException.
 */
package trakt.api;

import app.chain.CatalogException;

public final class TraktResponseException extends CatalogException {
    public TraktResponseException(int i, int i2, String str) {
        super(i, i2, str);
    }
}
