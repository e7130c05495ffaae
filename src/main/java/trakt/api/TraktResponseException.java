package trakt.api;

import app.chain.CatalogException;

/**
 * Passes its three arguments to CatalogException unchanged.
 */
public final class TraktResponseException extends CatalogException {
    public TraktResponseException(int i, int i2, String str) {
        super(i, i2, str);
    }
}
