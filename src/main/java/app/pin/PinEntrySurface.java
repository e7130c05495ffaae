/*
 * Wraps the PIN dialog body in a Surface with full width, padding 16, the theme's surface color
 * and the shape it is given. Every other value passes unchanged into a new PinEntryContent, which
 * becomes the surface content. PinDialog supplies all fields, including the remembered states.
 */
package app.pin;

import app.graphics.Surface;

import app.runtime.Composer;
import app.runtime.MutableState;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.textinput2.FocusManager;

import app.scope.AppScope;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import app.collections.persistent.ComposableLambda;
import app.collections.persistent.ComposeUtils;

import app.shape.CornerShape;

import app.theme.BrowserTheme;

import app.modifier.Modifier;
import app.modifier.ModifierCompanion;

import app.core.Unit;

public final class PinEntrySurface implements TwoArgFunction {
    /**
     * The dialog's corner shape; it is used here for the surface and not passed on to
     * PinEntryContent.
     */
    public final CornerShape shape;
    public final String title;
    public final AppScope scope;
    public final OneArgFunction verifyPin;
    public final FocusManager focusManager;
    public final View rootView;
    public final InputMethodManager inputManager;
    public final Function0 onPinVerified;
    public final OneArgFunction onPinChanged;
    public final Function0 onDismiss;
    public final MutableState pinText;
    public final MutableState passwordVisible;
    public final MutableState errorText;
    public final MutableState isLoading;

    public PinEntrySurface(CornerShape shape, String title, AppScope scope, OneArgFunction verifyPin, FocusManager focusManager, View rootView, InputMethodManager inputManager, Function0 onPinVerified, OneArgFunction onPinChanged,
            Function0 onDismiss, MutableState pinText, MutableState passwordVisible, MutableState errorText, MutableState isLoading) {
        this.shape = shape;
        this.title = title;
        this.scope = scope;
        this.verifyPin = verifyPin;
        this.focusManager = focusManager;
        this.rootView = rootView;
        this.inputManager = inputManager;
        this.onPinVerified = onPinVerified;
        this.onPinChanged = onPinChanged;
        this.onDismiss = onDismiss;
        this.pinText = pinText;
        this.passwordVisible = passwordVisible;
        this.errorText = errorText;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low flag bits equal to 2 with a skipping composer mean the surface is not redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 1.0F),
                    16);
            long surfaceColor = BrowserTheme.SURFACE;
            // A new PinEntryContent is built on each run and wrapped by composableLambda under a
            // fixed key, so the content keeps its identity across runs.
            ComposableLambda content = ComposeUtils.composableLambda(1665675603, new PinEntryContent(title, scope, verifyPin, focusManager, rootView, inputManager, onPinVerified, onPinChanged, onDismiss, pinText, passwordVisible, errorText, isLoading), composer);
            Surface.surface(modifier, shape, surfaceColor, 0L, 0.0F, 0.0F, null, content, composer, 12583302, 120);
        }
        return Unit.INSTANCE;
    }
}
