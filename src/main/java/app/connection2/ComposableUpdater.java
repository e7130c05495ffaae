/*
 * Repeats one call to J0_2.f using the ten values captured at construction, so the call can run
 * again when only a composer is supplied. The incoming changed value is only cast to Integer and
 * is not used; the flags passed on are derived from the stored changed field.
 */
package app.connection2;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.settings.TextFieldCallbacks;
import com.google.android.gms.internal.play_billing.J0_2;
import app.focus.CacheRef;
import app.composition.Composer;
import app.composition.ComposerUtils;
import app.textfield.VisualTransformation;
import app.lang.Unit;

public final class ComposableUpdater implements TwoArgFunction {
    public final String title;
    public final OneArgFunction onClick;
    public final String subtitle;
    public final CacheRef colors;
    public final int modifier;
    public final TextFieldCallbacks shape;
    public final VisualTransformation textStyle;
    public final int enabled;
    /**
     * Changed bits captured from the first call; invoke2 reuses them instead of the value passed
     * in.
     */
    public final int changed;
    public final int flags;

    public ComposableUpdater(String title, OneArgFunction onClick, String subtitle, CacheRef colors, int modifier, TextFieldCallbacks shape, VisualTransformation textStyle, int enabled, int changed, int flags) {
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.colors = colors;
        this.modifier = modifier;
        this.shape = shape;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke2(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Bit 0 is ORed in before updateChangedFlags: a stored value of 6 goes in as 7.
        int updatedChanged = ComposerUtils.updateChangedFlags(changed | 1);
        int enabled = this.enabled;
        int flags = this.flags;
        J0_2.f(title, onClick, subtitle, colors, modifier, shape, textStyle, enabled, composer, updatedChanged, flags);
        return Unit.INSTANCE;
    }
}
