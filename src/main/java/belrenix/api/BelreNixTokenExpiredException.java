/*
 * Passes the status code and message straight on to BelreNixException; execute creates it for
 * status 401.
 */
package belrenix.api;

/**
 * The access token was refused (HTTP 401); the caller drops it and signs in again.
 */
public final class BelreNixTokenExpiredException extends BelreNixException {
    public BelreNixTokenExpiredException(int code, String str) {
        super(code, str);
    }
}
