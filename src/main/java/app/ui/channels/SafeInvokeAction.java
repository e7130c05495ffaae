/*
 * Zero-argument callback that asks a FocusRequester for focus through FocusRequests.requestFocus.
 * The kind fixed at construction decides only whether the call is guarded. Kinds 0, 1, 4 and any
 * value outside 0 to 6 catch every Throwable, while kinds 2, 3, 5 and 6 let exceptions reach the
 * caller. Every kind returns Unit on normal completion.
 */
package app.ui.channels;

public final class SafeInvokeAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.ui.focus.FocusRequester action;

    public SafeInvokeAction(androidx.compose.ui.focus.FocusRequester focusRequester, int i) {
        this.kind = i;
        this.action = focusRequester;
    }

    @Override
    public final Object invoke() {
        // Failures of the guarded calls are swallowed
        switch (this.kind) {
            case 0:
                androidx.compose.ui.focus.FocusRequester focusRequester = this.action;
                try {
                    app.compose.FocusRequests.requestFocus(focusRequester);
                } catch (Throwable th) {
                    // The created failure value is discarded, so the exception leaves no trace and
                    // the caller sees a normal return.
                    kotlin.ResultKt.createFailure(th);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.ui.focus.FocusRequester focusRequester2 = this.action;
                try {
                    app.compose.FocusRequests.requestFocus(focusRequester2);
                } catch (Throwable th2) {
                    kotlin.ResultKt.createFailure(th2);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Unguarded: an exception from requestFocus propagates out of invoke.
                app.compose.FocusRequests.requestFocus(this.action);
                return kotlin.Unit.INSTANCE;
            case 3:
                app.compose.FocusRequests.requestFocus(this.action);
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.ui.focus.FocusRequester focusRequester3 = this.action;
                try {
                    app.compose.FocusRequests.requestFocus(focusRequester3);
                } catch (Throwable th3) {
                    kotlin.ResultKt.createFailure(th3);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                app.compose.FocusRequests.requestFocus(this.action);
                return kotlin.Unit.INSTANCE;
            case 6:
                app.compose.FocusRequests.requestFocus(this.action);
                return kotlin.Unit.INSTANCE;
            // Negative kinds and kinds 7 and up also take this guarded path.
            default:
                androidx.compose.ui.focus.FocusRequester focusRequester4 = this.action;
                try {
                    app.compose.FocusRequests.requestFocus(focusRequester4);
                } catch (Throwable th4) {
                    kotlin.ResultKt.createFailure(th4);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
