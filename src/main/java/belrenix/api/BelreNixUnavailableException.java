/*
 * Only forwards code and message to BelreNixException, like its siblings.
 */
package belrenix.api;

public final class BelreNixUnavailableException extends BelreNixException {
    public BelreNixUnavailableException(int code, String str) {
        super(code, str);
    }
}
