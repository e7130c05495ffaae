/*
 * Decides whether a key event is consumed while the overlay is visible and active, pairing each
 * press with its release through shared MutableState flags. When the guide is enabled, open keys
 * are checked first. Their press, while the guide or selection is up, hides the guide and shows
 * the focus manager, and the matching release is consumed. Otherwise an arrow, channel or back key
 * records its press. On release, unless keepOpen, it sets blockState and either raises the guide
 * or hides the focus manager.
 */
package app.pin;

import app.runtime.AnimatedValue;

import app.runtime.MutableState;

import android.view.KeyEvent;

import app.textinput2.FocusManager;

import app.platform.DelegatingFocusManager;

import app.input.CursorUtil;

import app.input.KeyCodes;

import app.input.KeyEventWrapper;

import android.support.v4.media.session.PlaybackHelpers;

import com.google.android.gms.internal.play_billing.ScreenHelpers;

import app.functions.OneArgFunction;

/**
 * Key handler of the overlay; returns whether the event was consumed.
 */
public final class OverlayKeyHandler implements OneArgFunction {
    public final boolean guideEnabled;
    public final boolean active;
    public final FocusManager focusController;
    public final boolean keepOpen;
    public final MutableState visibleState;
    /**
     * Set to true by the release path when guideEnabled, and cleared by a consumed open-key press.
     */
    public final MutableState guideVisibleState;
    /**
     * Remembers that an open-key press was consumed, so that its release is consumed too.
     */
    public final MutableState selectionState;
    /**
     * While this reads true, arrow, channel and back keys are not handled and return false.
     */
    public final MutableState blockState;
    /**
     * Links an arrow, channel or back press to its release. A release with no recorded press is
     * not consumed.
     */
    public final MutableState secondaryState;

    public OverlayKeyHandler(boolean guideEnabled, boolean active, FocusManager focusController, boolean keepOpen, MutableState visibleState, MutableState guideVisibleState, MutableState selectionState, MutableState blockState, MutableState secondaryState) {
        this.guideEnabled = guideEnabled;
        this.active = active;
        this.focusController = focusController;
        this.keepOpen = keepOpen;
        this.visibleState = visibleState;
        this.guideVisibleState = guideVisibleState;
        this.selectionState = selectionState;
        this.blockState = blockState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent keyEvent = ((KeyEventWrapper) event).event;
        MutableState guideVisibleState = this.guideVisibleState;
        FocusManager focusController = this.focusController;
        boolean active = this.active;
        AnimatedValue visibleState = this.visibleState;
        MutableState blockState = this.blockState;
        boolean result = false;
        Boolean value = false;
        // Skipped whenever guideEnabled is false. An open key that meets neither inner case falls
        // through to the second check.
        if (this.guideEnabled && (Boolean) visibleState.getValue() && active && KeyCodes.matches(ScreenHelpers.keyOf(keyEvent.getKeyCode()), KeyCodes.OPEN_KEYS)) {
            boolean isKeyDown = PlaybackHelpers.intsEqual(CursorUtil.getType(keyEvent), 2);
            MutableState selectionState = this.selectionState;
            if (isKeyDown && ((Boolean) guideVisibleState.getValue() || (Boolean) selectionState.getValue())) {
                value = Boolean.TRUE;
                selectionState.setValue(value);
                guideVisibleState.setValue(Boolean.FALSE);
                // blockState goes to TextFieldKt.setBooleanState with false before the focus
                // manager, if any, is shown.
                TextFieldKt.setBooleanState(blockState, false);
                // A non-null focus manager must be a DelegatingFocusManager, or the cast throws.
                if (focusController != null) {
                    ((DelegatingFocusManager) focusController).show();
                }
                return value;
            }
            else if (PlaybackHelpers.intsEqual(CursorUtil.getType(keyEvent), 1) && (Boolean) selectionState.getValue()) {
                selectionState.setValue(Boolean.FALSE);
                return Boolean.TRUE;
            }
        }
        boolean anyMatch1 = KeyCodes.matches(ScreenHelpers.keyOf(keyEvent.getKeyCode()), KeyCodes.ARROW_KEYS)
                || KeyCodes.matches(ScreenHelpers.keyOf(keyEvent.getKeyCode()), KeyCodes.CHANNEL_KEYS)
                || KeyCodes.matches(ScreenHelpers.keyOf(keyEvent.getKeyCode()), KeyCodes.BACK_KEYS);
        if ((Boolean) visibleState.getValue() && active && anyMatch1 && !(Boolean) blockState.getValue()) {
            boolean isKeyDown2 = PlaybackHelpers.intsEqual(CursorUtil.getType(keyEvent), 2);
            boolean keepOpen = this.keepOpen;
            MutableState secondaryState = this.secondaryState;
            // With keepOpen the press is recorded but result stays false, so the event is not
            // consumed.
            if (isKeyDown2) {
                secondaryState.setValue(Boolean.TRUE);
                if (!keepOpen) {
                    result = true;
                }
            }
            else if (PlaybackHelpers.intsEqual(CursorUtil.getType(keyEvent), 1) && (Boolean) secondaryState.getValue()) {
                secondaryState.setValue(Boolean.FALSE);
                // Example with keepOpen false and guideEnabled true: a press returns true and sets
                // secondaryState. Its release clears that flag, sets blockState and
                // guideVisibleState, and returns true. Further arrow keys then return false until
                // blockState reads false again.
                if (!keepOpen) {
                    value = Boolean.TRUE;
                    blockState.setValue(value);
                    if (guideEnabled) {
                        guideVisibleState.setValue(value);
                    }
                    else if (focusController != null) {
                        ((DelegatingFocusManager) focusController).hide();
                    }
                    result = true;
                }
            }
        }
        // False unless one of the branches above set result.
        value = result;
        return value;
    }
}
