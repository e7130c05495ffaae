/*
 * Holds the arguments for one composable call and replays them when invoked as a two-argument
 * function: kind 0 draws a LabeledButton and kind 1 draws a FilterChip. Both branches pass the
 * same stored label, enabled flag, click action, modifier and flags.
 */
package app.pairing;

import app.functions.Function0;
import app.functions.TwoArgFunction;
import a5.DensityUtils;
import app.norberex.GameScheduleScreensKt;
import K4.Unit;
import N.Composer;
import N.ComposerUtils;
import Z.Modifier;

public final class LabeledButtonContent implements TwoArgFunction {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * This overload takes onClick before modifier and sets kind 1, so it always renders the filter
     * chip. Which rendering a caller gets depends only on which overload it picks.
     */
    public LabeledButtonContent(String label, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This overload takes modifier before onClick and sets kind 0, so it always renders the
     * labeled button.
     */
    public LabeledButtonContent(String label, boolean enabled, Modifier modifier, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    private Object composeLabeledButton(Composer composer, Integer changed) {
        // The stored changedFlags gets bit 0 forced on before conversion, so 6 becomes 7 and 7
        // stays 7. The changed argument passed to invoke2 is ignored and only the stored flags
        // reach the callee.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.onClick;
        int flags = this.defaultFlags;
        String str = this.label;
        boolean isEnabled = this.enabled;
        DensityUtils.LabeledButton(updatedFlags, flags, composer, function0, this.modifier, str, isEnabled);
        return Unit.INSTANCE;
    }

    private Object composeFilterChip(Composer composer, Integer changed) {
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        int flags = this.defaultFlags;
        String str = this.label;
        boolean isEnabled = this.enabled;
        GameScheduleScreensKt.FilterChip(updatedFlags, flags, composer, this.onClick, modifier, str, isEnabled);
        return Unit.INSTANCE;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object composerArg, Object changedArg) {
        // Any kind other than 0 takes the filter-chip branch, so only the two constructor values
        // matter in practice.
        switch (this.kind) {
            case 0:
                return composeLabeledButton((Composer) composerArg, (Integer) changedArg);
            default:
                return composeFilterChip((Composer) composerArg, (Integer) changedArg);
        }
    }
}
