/*
 * Turns key events into horizontal navigation. Left and right events whose action matches 2 run
 * the matching callback, while up and down keys can be swallowed per direction through the allow
 * flags. The result says whether the event was consumed.
 */
package app.home;

import android.support.v4.media.session.b_2;
import android.view.KeyEvent;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.input.CursorUtil;
import app.input.KeyCodes;
import app.input.KeyEventWrapper;
import Y4.Intrinsics;
import com.google.android.gms.internal.play_billing.J0_2;

public final class KeyNavigationHandler implements OneArgFunction {
    public final Function0 onLeft;
    public final Function0 onRight;
    public final boolean allowUp;
    public final boolean allowDown;

    public KeyNavigationHandler(Function0 onLeft, Function0 onRight, boolean allowUp, boolean allowDown) {
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.allowUp = allowUp;
        this.allowDown = allowDown;
    }

    @Override
    public final Object invoke(Object arg) {
        KeyEvent keyEvent = ((KeyEventWrapper) arg).event;
        Intrinsics.checkNotNullParameter("event", keyEvent);
        // Starts as consumed; only the final branch, for keys this handler does not take, resets
        // it.
        boolean consumed = true;
        if (b_2.I(CursorUtil.actionOf(keyEvent), 2) && KeyCodes.matches(J0_2.g(keyEvent.getKeyCode()), KeyCodes.leftKeys)) {
            this.onLeft.invoke();
        } else if (b_2.I(CursorUtil.actionOf(keyEvent), 2) && KeyCodes.matches(J0_2.g(keyEvent.getKeyCode()), KeyCodes.rightKeys)) {
            this.onRight.invoke();
        } else if ((!this.allowUp || !KeyCodes.matches(J0_2.g(keyEvent.getKeyCode()), KeyCodes.upKeys))
                && (!this.allowDown || !KeyCodes.matches(J0_2.g(keyEvent.getKeyCode()), KeyCodes.downKeys))) {
            // Reached for any key that is neither a handled left/right event nor an allowed up or
            // down key. Up and down match on any action and run no callback, so with allowUp true
            // every up-key event counts as consumed.
            consumed = false;
        }
        return consumed;
    }
}
