/*
 * Captures the arguments of HomeScreenKt.showConfirmationCard so the card can be composed again
 * later through a (Composer, Integer) two-argument call; invoke2 replays the stored values on each
 * call.
 */
package app.home;

import app.base.Unit;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.home.HomeScreenKt;

public final class ContentFrame implements TwoArgFunction {
    public final boolean visible;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;

    public ContentFrame(boolean visible, boolean enabled, Function0 onClick, Function0 onLongClick, int flags) {
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is only unboxed and then ignored. The captured flags, with bit 0
        // forced on, go through updateChangedFlags, so every replay uses the mask captured at
        // construction.
        int i = ComposerUtils.updateChangedFlags(this.flags | 1);
        HomeScreenKt.showConfirmationCard(this.visible, this.enabled, this.onClick, this.onLongClick, composer, i);
        return Unit.instance;
    }
}
