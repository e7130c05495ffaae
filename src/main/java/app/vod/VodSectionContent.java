/*
 * Stores the arguments of one CatalogLookup.sectionContent call and replays that call when invoked
 * with a composer and an integer. The arguments are a list of items, a current item with its
 * favorite flag, a sort order, function arguments, a CacheRef, a VodSort, a modifier and two flag
 * words. All fifteen content values are forwarded in the order they were stored.
 */
package app.vod;

import app.catalog.CatalogLookup;
import app.core.Unit;
import app.focus.CacheRef;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.lazy.SortOrder;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.List;

public final class VodSectionContent implements TwoArgFunction {
    public final List items;
    public final VodItemEntity item;
    public final boolean favorited;
    public final SortOrder sortOrder;
    public final OneArgFunction onItemClick;
    public final OneArgFunction onItemLongClick;
    public final CacheRef onFavoriteClick;
    public final Function0 onBackClick;
    public final Function0 onRetryClick;
    public final OneArgFunction onLoadMore;
    public final OneArgFunction onScroll;
    public final OneArgFunction onHeaderClick;
    public final VodSort state;
    public final OneArgFunction onSearchClick;
    public final Modifier modifier;
    /**
     * changedFlags gets its lowest bit set before updateChangedFlags, while defaultFlags goes
     * through as stored. For example, stored values 4 and 2 become inputs 5 and 2.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The last two int arguments map to changedFlags and then defaultFlags; swapping them would
     * put the extra bit on the wrong word.
     */
    public VodSectionContent(List list, VodItemEntity vodItemEntity, boolean z, SortOrder sortOrder, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, CacheRef cacheRef, Function0 function0, Function0 function02, OneArgFunction oneArgFunction3, OneArgFunction oneArgFunction4, OneArgFunction oneArgFunction5, VodSort vodSort, OneArgFunction oneArgFunction6, Modifier modifier, int i, int i2) {
        this.items = list;
        this.item = vodItemEntity;
        this.favorited = z;
        this.sortOrder = sortOrder;
        this.onItemClick = oneArgFunction;
        this.onItemLongClick = oneArgFunction2;
        this.onFavoriteClick = cacheRef;
        this.onBackClick = function0;
        this.onRetryClick = function02;
        this.onLoadMore = oneArgFunction3;
        this.onScroll = oneArgFunction4;
        this.onHeaderClick = oneArgFunction5;
        this.state = vodSort;
        this.onSearchClick = oneArgFunction6;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // Unboxing the second argument throws if it is null; the value itself is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // No bit is added here, so a stored 0 reaches updateChangedFlags as 0.
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.defaultFlags);
        CatalogLookup.sectionContent(this.items, this.item, this.favorited, this.sortOrder, this.onItemClick, this.onItemLongClick, this.onFavoriteClick, this.onBackClick, this.onRetryClick, this.onLoadMore, this.onScroll, this.onHeaderClick, this.state, this.onSearchClick, this.modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
