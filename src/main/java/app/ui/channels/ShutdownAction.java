/*
 * When invoked, requests focus on the stored requester and always returns Unit. Any throwable is
 * caught, so a failed request does not propagate to the caller. The scope argument is accepted but
 * not kept.
 */
package app.ui.channels;

public final class ShutdownAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.focus.FocusRequester controller;

    public ShutdownAction(androidx.compose.foundation.lazy.LazyItemScope scope, androidx.compose.ui.focus.FocusRequester controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        try {
            app.compose.FocusRequests.requestFocus(this.controller);
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
