/*
 * Runnables that deliver an int code later: kind 0 passes it to an IntConsumer, and any other kind
 * turns it into a trailer error message written to a MutableState.
 */
package app.textinput;

import androidx.compose.runtime.MutableState;

import java.util.function.IntConsumer;

// Runnables; kind selects the action performed with the code.
public final class MessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int code;

    public MessageRunnable(int code, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }
    @Override
    public void run() {
        switch (this.kind) {
            // target must be an IntConsumer here and a MutableState otherwise, or the cast throws.
            case 0: ((IntConsumer) target).accept(this.code);
            return;
            default: { int code = this.code;
        String str;
                        // Codes 101 and 150 share the embedded playback message, 100 and 153 have
                        // their own, and any other code, such as 0, gets the generic message.
                        switch (code) {
                            case 101:
                            case 150:
                                str = "The trailer owner does not allow embedded playback.";
                                break;
                            case 100:
                                str = "This trailer was removed or made private.";
                                break;
                            case 153:
                                str = "The trailer could not verify this player. Try again later.";
                                break;
                            default:
                                str = "The trailer could not be played.";
                        }
                        ((MutableState) target).setValue(str);
                        return; }
        }
    }
}
