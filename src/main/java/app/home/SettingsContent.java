/*
 * Captures the arguments of HomeScreenKt.SectionItem so the item can be composed again through a
 * (Composer, Integer) call. invoke2 replays the title, the enabled state, three callbacks, and the
 * header and footer flags.
 */
package app.home;

import app.base.Unit;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.home.HomeScreenKt;

public final class SettingsContent implements TwoArgFunction {
    public final int flags;
    public final String title;
    public final boolean enabled;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final boolean showHeader;
    public final boolean showFooter;

    public SettingsContent(String title, boolean enabled, Function0 onFirst, Function0 onSecond, Function0 onThird, boolean showHeader, boolean showFooter, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.flags = flags;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked. The captured flags, with bit 0 set, pass
        // through updateChangedFlags to form the mask, so every replay uses the mask captured at
        // construction.
        int i = ComposerUtils.updateChangedFlags(this.flags | 1);
        HomeScreenKt.SectionItem(this.title, this.enabled, this.onFirst, this.onSecond, this.onThird, this.showHeader, this.showFooter, composer, i);
        return Unit.instance;
    }
}
