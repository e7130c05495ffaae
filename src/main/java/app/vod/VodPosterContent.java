/*
 * Stores the nine arguments of one CatalogLookup.posterCard call and replays it when invoked with
 * a composer and an integer. It passes the item, the selection and focus flags, the possibly null
 * watch progress, three callbacks and a CacheRef in the order they were stored.
 */
package app.vod;

import app.catalog.CatalogLookup;
import app.core.Unit;
import app.focus.CacheRef;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

public final class VodPosterContent implements TwoArgFunction {
    public final VodItemEntity item;
    public final boolean selected;
    public final boolean focused;
    public final WatchProgressEntity watchProgress;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final CacheRef modifier;
    public final Function0 onFocus;
    public final int changedFlags;

    public VodPosterContent(VodItemEntity vodItemEntity, boolean z, boolean z2, WatchProgressEntity watchProgressEntity, Function0 function0, Function0 function02, CacheRef cacheRef, Function0 function03, int i) {
        this.item = vodItemEntity;
        this.selected = z;
        this.focused = z2;
        this.watchProgress = watchProgressEntity;
        this.onClick = function0;
        this.onLongClick = function02;
        this.modifier = cacheRef;
        this.onFocus = function03;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // The second argument is only unboxed, which throws if it is null; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit set first, so 0 becomes 1 before
        // updateChangedFlags.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        CatalogLookup.posterCard(this.item, this.selected, this.focused, this.watchProgress, this.onClick, this.onLongClick, this.modifier, this.onFocus, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
