package belrenix.api;

/**
 * No extra fields; it can be caught apart from other BelreNixException types.
 */
public final class BelreNixLimitException extends BelreNixException {
    public BelreNixLimitException(int code, String str) {
        super(code, str);
    }
}
