/*
 * Renders the label of a dialog button as a single Text call, taking the string from a mode fixed
 * at construction. Four shared instances cover the labels. Each branch first checks whether the
 * composer may skip the whole group, and emits text only when it cannot.
 */
package app.pin;

import app.graphics.TextComposable;

import app.runtime.Composer;

import app.lang.Unit;

import app.style.ColorConstants;

import app.functions.ThreeArgFunction;

/**
 * Button labels of the dialogs, chosen by mode.
 */
public final class DialogButtonContent implements ThreeArgFunction {
    /**
     * Shared instances used by the ComposableLambda wrappers. Modes 0 to 3 give Got it, bold
     * Cancel, Continue and plain Cancel.
     */
    public static final DialogButtonContent gotItButton = new DialogButtonContent(0);
    public static final DialogButtonContent cancelOutlinedButton = new DialogButtonContent(1);
    public static final DialogButtonContent continueButton = new DialogButtonContent(2);
    public static final DialogButtonContent cancelTextButton = new DialogButtonContent(3);
    public final int mode;

    public DialogButtonContent(int mode) { this.mode = mode; }

    /**
     * arg1 is unused, arg2 must be the Composer and arg3 the change-flags integer. The result is
     * always Unit.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (mode) {
            case 0: {
                Composer concatLayout = (Composer) arg2;
                int state = ((Number) arg3).intValue();
                // Skips only when bit 0x10 is set, bit 0x1 is clear and the composer is skipping.
                // Flags 16 give 16 & 17 = 16 and may skip; flags 17 give 17 and always render.
                if ((state & 0x11) == 16 && concatLayout.isSkipping()) {
                    concatLayout.skipToGroupEnd();
                }
                else {
                    TextComposable.Text("Got it", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, concatLayout, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer concatLayout = (Composer) arg2;
                int state = ((Number) arg3).intValue();
                if ((state & 0x11) == 16 && concatLayout.isSkipping()) {
                    concatLayout.skipToGroupEnd();
                }
                else {
                    // Differs from the plain Cancel branch only by ColorConstants.bold in the
                    // sixth position and the flag values that go with it.
                    TextComposable.Text("Cancel", null, 0L, 0L, null, ColorConstants.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, concatLayout, 196614, 0, 131038);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer concatLayout = (Composer) arg2;
                int state = ((Number) arg3).intValue();
                if ((state & 0x11) == 16 && concatLayout.isSkipping()) {
                    concatLayout.skipToGroupEnd();
                }
                else {
                    TextComposable.Text("Continue", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, concatLayout, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Mode 3 and any unknown mode end here and render the plain Cancel label.
            default: {
                Composer concatLayout = (Composer) arg2;
                int state = ((Number) arg3).intValue();
                if ((state & 0x11) == 16 && concatLayout.isSkipping()) {
                    concatLayout.skipToGroupEnd();
                }
                else {
                    TextComposable.Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, concatLayout, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
