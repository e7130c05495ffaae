/*
 * Forwards code and message unchanged to BelreNixException, letting callers catch it separately.
 */
package belrenix.api;

public final class BelreNixAuthException extends BelreNixException {
    public BelreNixAuthException(int code, String str) {
        super(code, str);
    }
}
