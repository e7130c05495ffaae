/*
 * Captures the arguments of HomeScreenKt.SelectableTile so the tile can be composed again through
 * a (Composer, Integer) call. invoke2 replays the stored query, icon, enabled and selected flags,
 * callbacks, sort order and header flag.
 */
package app.home;

import app.base.Unit;
import app.cache.CacheRef;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.home.HomeScreenKt;
import geometry.ImageVector;

public final class ScreenContentUpdater implements TwoArgFunction {
    public final boolean enabled;
    public final boolean selected;
    public final CacheRef sortOrder;
    public final boolean showHeader;
    public final int pageIndex;
    public final String query;
    public final ImageVector filter;
    public final OneArgFunction onSelect;
    public final Function0 onBack;
    public final int flags;

    /**
     * The constructor order follows the SelectableTile arguments, with pageIndex and flags last.
     */
    public ScreenContentUpdater(String query, ImageVector filter, boolean enabled, boolean selected, OneArgFunction onSelect, Function0 onBack, CacheRef sortOrder, boolean showHeader, int pageIndex, int flags) {
        this.query = query;
        this.filter = filter;
        this.enabled = enabled;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.sortOrder = sortOrder;
        this.showHeader = showHeader;
        this.pageIndex = pageIndex;
        this.flags = flags;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer retrieve = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only type-checked. pageIndex, with bit 0 set, goes through
        // updateChangedFlags to form the mask passed before flags, and flags is passed unchanged
        // as the final argument.
        int i = ComposerUtils.updateChangedFlags(this.pageIndex | 1);
        HomeScreenKt.SelectableTile(this.query, this.filter, this.enabled, this.selected, this.onSelect, this.onBack, this.sortOrder, this.showHeader, retrieve, i, this.flags);
        return Unit.instance;
    }
}
