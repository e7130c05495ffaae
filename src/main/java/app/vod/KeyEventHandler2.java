/*
 * Bundles several small handlers in one class, picked by the int passed to the constructor: key
 * handlers that return whether they consumed an event, a cancel hook for an HttpCall, and a URL
 * forwarder. It also acts as an HTTP Callback that resumes a ContinuationHolder with the response
 * or the failure. primary and secondary hold different types per variant, so each branch casts
 * them to what its creator passed in. Every key variant first requires the same event-meta check
 * and reports false when that check fails.
 */
package app.vod;

import android.view.KeyEvent;
import app.collections2.RecordingGroup;
import app.core.ResultKt;
import app.core.Unit;
import app.coroutine.scope.ContinuationHolder;
import app.coroutine.scope.CoroutineBuilders;
import app.dao.Call;
import app.dao.Callback;
import app.dao.HttpResponse;
import app.diagnostics.ScrollAnimationLambda;
import app.flow2.BackoffPolicy;
import app.focus.CacheRef;
import app.focus.FlagSet;
import app.focus.MutableFlagSet;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.http.HttpCall;
import app.input.CursorUtil;
import app.input.KeyCodes;
import app.input.KeyEventWrapper;
import Y4.Intrinsics;
import app.scope.AppScope;
import app.textinput2.FocusHandle;
import app.textinput2.FocusManager;
import java.io.IOException;

public final class KeyEventHandler2 implements OneArgFunction, Callback {

    /**
     * 0: SELECT, BACK and RIGHT keys; 1: cancel an HttpCall; 2: focus clearing on RIGHT and LEFT;
     * 3: forward a URL with a RecordingGroup's name and flag; 4: scroll on RIGHT and LEFT; any
     * other value: SELECT and BACK keys.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;

    /**
     * Argument order is primary, variant, secondary.
     */
    public KeyEventHandler2(Object obj, int i, Object obj2) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        return switch (this.variant) {
            case 0 -> {
                KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter("event", keyEvent);
                // b_2.I on the event meta with 2 must hold before any key is acted on.
                boolean isKeyDown = android.support.v4.media.session.b_2.I(CursorUtil.getEventMeta(keyEvent), 2);
                boolean handled = true;
                // SELECT runs the Function0 held in primary.
                if (isKeyDown && KeyCodes.matches(com.google.android.gms.internal.play_billing.J0_2.g(keyEvent.getKeyCode()), KeyCodes.SELECT)) {
                    ((Function0) this.primary).invoke();
                } else if (android.support.v4.media.session.b_2.I(CursorUtil.getEventMeta(keyEvent), 2)
                        && (KeyCodes.matches(com.google.android.gms.internal.play_billing.J0_2.g(keyEvent.getKeyCode()), KeyCodes.BACK)
                        || KeyCodes.matches(com.google.android.gms.internal.play_billing.J0_2.g(keyEvent.getKeyCode()), KeyCodes.RIGHT))) {
                    // BACK or RIGHT releases the CacheRef in secondary. A throwable from release
                    // is wrapped by ResultKt.createFailure and dropped, so the key still counts as
                    // handled.
                    CacheRef cacheRef = (CacheRef) this.secondary;
                    try {
                        cacheRef.release();
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                } else {
                    // Any other key, or an event failing the meta check, is reported as not
                    // handled.
                    handled = false;
                }
                yield handled;
            }
            case 1 -> {
                // The supplied throwable is not inspected; the call is cancelled either way, and
                // any error from cancel is swallowed.
                Throwable th2 = (Throwable) obj;
                try {
                    ((HttpCall) this.primary).cancel();
                } catch (Throwable unused) {
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                KeyEvent keyEvent2 = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter("event", keyEvent2);
                if (!android.support.v4.media.session.b_2.I(CursorUtil.getEventMeta(keyEvent2), 2)) {
                    yield Boolean.FALSE;
                } else {
                    long keyCode = com.google.android.gms.internal.play_billing.J0_2.g(keyEvent2.getKeyCode());
                    boolean isRight = KeyCodes.matches(keyCode, KeyCodes.RIGHT);
                    FlagSet flagSet = (FlagSet) this.secondary;
                    FocusManager focusManager = (FocusManager) this.primary;
                    boolean moved;
                    // RIGHT and LEFT both clear focus first when a manager was supplied. The
                    // result then depends on whether the flag set contains 6 for RIGHT or 5 for
                    // LEFT.
                    if (isRight) {
                        if (focusManager != null) {
                            ((FocusHandle) focusManager).clearFocus();
                        }
                        moved = ((MutableFlagSet) flagSet).contains(6);
                    } else if (KeyCodes.matches(keyCode, KeyCodes.LEFT)) {
                        if (focusManager != null) {
                            ((FocusHandle) focusManager).clearFocus();
                        }
                        moved = ((MutableFlagSet) flagSet).contains(5);
                    } else {
                        // Other keys are not consumed and leave focus as it was.
                        moved = false;
                    }
                    yield moved;
                }
            }
            case 3 -> {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter("url", str);
                // Passes the URL together with the group's name and flag to the ThreeArgFunction;
                // SelectionAction builds this variant to hand to CollectionsLoader.
                RecordingGroup group = (RecordingGroup) this.secondary;
                String name = group.name;
                Boolean flag = group.flag;
                ((ThreeArgFunction) this.primary).invoke(str, name, flag);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                KeyEvent keyEvent3 = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter("event", keyEvent3);
                if (!android.support.v4.media.session.b_2.I(CursorUtil.getEventMeta(keyEvent3), 2)) {
                    yield Boolean.FALSE;
                } else {
                    long keyCode2 = com.google.android.gms.internal.play_billing.J0_2.g(keyEvent3.getKeyCode());
                    float f;
                    // RIGHT scrolls by 180 and LEFT by -180; any other key returns false before a
                    // coroutine is launched.
                    if (KeyCodes.matches(keyCode2, KeyCodes.RIGHT)) {
                        f = 180.0f;
                    } else {
                        if (!KeyCodes.matches(keyCode2, KeyCodes.LEFT)) {
                            yield Boolean.FALSE;
                        }
                        f = -180.0f;
                    }
                    ScrollAnimationLambda scrollAnimation = new ScrollAnimationLambda((BackoffPolicy) this.secondary, f, null);
                    // The scroll runs in a coroutine on the AppScope, so TRUE is returned before
                    // it finishes.
                    CoroutineBuilders.launch((AppScope) this.primary, null, null, scrollAnimation, 3);
                    yield Boolean.TRUE;
                }
            }
            default -> {
                KeyEvent keyEvent4 = ((KeyEventWrapper) obj).event;
                Intrinsics.checkNotNullParameter("event", keyEvent4);
                if (!android.support.v4.media.session.b_2.I(CursorUtil.getEventMeta(keyEvent4), 2)) {
                    yield Boolean.FALSE;
                } else {
                    long keyCode3 = com.google.android.gms.internal.play_billing.J0_2.g(keyEvent4.getKeyCode());
                    boolean isSelect = KeyCodes.matches(keyCode3, KeyCodes.SELECT);
                    boolean handled = true;
                    // SELECT runs primary and BACK runs secondary; in this variant both are
                    // Function0.
                    if (isSelect) {
                        ((Function0) this.primary).invoke();
                    } else if (KeyCodes.matches(keyCode3, KeyCodes.BACK)) {
                        ((Function0) this.secondary).invoke();
                    } else {
                        handled = false;
                    }
                    yield handled;
                }
            }
        };
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures on a call whose canceled flag is set are dropped; all others resume secondary
        // with a failure result wrapping the IOException.
        if (!((HttpCall) call).canceled) {
            ((ContinuationHolder) this.secondary).resume(ResultKt.createFailure(e));
        }
    }

    @Override
    public void onResponse(Call call, HttpResponse httpResponse) {
        ((ContinuationHolder) this.secondary).resume(httpResponse);
    }
}
