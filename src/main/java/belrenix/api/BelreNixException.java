package belrenix.api;

/**
 * For code 503 and text "busy", the message reads "Real-Bellebex 503: busy". The code is also kept
 * separately.
 */
public class BelreNixException extends Exception {
    public final int code;

    public BelreNixException(int code, String str) {
        super("Real-Bellebex " + code + ": " + str, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        this.code = code;
    }
}
