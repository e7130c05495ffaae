/*
 * Passes code and message straight to BelreNixException and adds no state.
 */
package belrenix.api;

public final class BelreNixTorrentException extends BelreNixException {
    public BelreNixTorrentException(int code, String str) {
        super(code, str);
    }
}
