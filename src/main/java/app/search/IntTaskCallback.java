/*
 * Re-invokes one of two composables with the stored string, index and flag bits, so the composer
 * can call it again with the same arguments. Kind 0 calls J0_2.o; any other kind calls
 * HomeScreenKt.LabelWithCount.
 */
package app.search;

import app.functions.TwoArgFunction;

import com.google.android.gms.internal.play_billing.J0_2;

import core.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import app.ui.home.HomeScreenKt;

public final class IntTaskCallback implements TwoArgFunction {
    public final int kind;
    public final String value;
    public final int index;
    public final int count;

    public IntTaskCallback(String str, int i, int i2, int i3) {
        this.kind = i3;
        this.value = str;
        this.index = i;
        this.count = i2;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The integer argument is only unboxed, and its value is ignored. count holds the
                // changed-flag bits: bit 0 is set, then the result goes through
                // updateChangedFlags.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.count | 1);
                J0_2.o(this.value, this.index, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.count | 1);
                HomeScreenKt.LabelWithCount(this.value, this.index, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
