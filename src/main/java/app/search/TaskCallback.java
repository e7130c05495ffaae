/*
 * Re-invokes one of seven single-string composables with the stored text and flags. Targets
 * include settings headers and notes, a diagnostics row, schedule titles and messages, and section
 * titles. kind picks the target, and flags carries the changed bits each call passes on.
 */
package app.search;

import app.functions.TwoArgFunction;

import com.google.android.gms.internal.play_billing.J0_2;

import core.Unit;

import app.pin.DiagnosticsScreenKt;

import runtime.Composer;
import runtime.ComposerUtils;

import app.norberex.GameScheduleScreensKt;

import app.ui.home.HomeScreenKt;

import app.settings2.Defaults;

public final class TaskCallback implements TwoArgFunction {
    public final int kind;
    public final String value;
    /**
     * Taken from the middle constructor argument; the last argument becomes kind.
     */
    public final int flags;

    public TaskCallback(String str, int i, int i2) {
        this.kind = i2;
        this.value = str;
        this.flags = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both arguments are cast before the switch, so a wrong first argument fails for every
        // kind.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Each branch ignores the integer's value after unboxing it, then sets bit 0 of
                // flags and passes that through updateChangedFlags.
                num.intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                J0_2.q(this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Defaults.SettingsHeader(this.value, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                Defaults.SettingsNote(this.value, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                DiagnosticsScreenKt.DiagnosticsRow(this.value, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                // Uses getClass instead of intValue. Both throw on null, and neither uses the
                // value.
                num.getClass();
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(this.flags | 1);
                GameScheduleScreensKt.ScheduleTitle(this.value, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int updateChangedFlags6 = ComposerUtils.updateChangedFlags(this.flags | 1);
                GameScheduleScreensKt.ScheduleMessage(this.value, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            // Kind 6 and any kind outside 0 to 5 end here, so an unexpected kind never fails the
            // switch.
            default:
                num.intValue();
                int updateChangedFlags7 = ComposerUtils.updateChangedFlags(this.flags | 1);
                HomeScreenKt.SectionTitle(this.value, composer, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
