/*
 * Holds every argument of a CatalogLookup.VodScreen call, plus three words of change flags, and
 * replays that call when invoked with a Composer. The constructor copies its twenty-nine
 * parameters into fields in the order VodScreen takes them. invoke2 converts the flags and
 * forwards all the fields unchanged, returning Unit.INSTANCE. Every value is final and captured at
 * construction, so repeated invocations replay the same call with the same inputs.
 */
package app.vod;

import app.cache.CacheRef;
import app.catalog.CatalogLookup;
import app.core.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import app.lists.ChannelHolder;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier;

import java.util.List;
import java.util.Set;

public final class VodScreenContent implements TwoArgFunction {
    public final List sources;
    public final String selectedSource;
    public final OneArgFunction onSourceChange;
    public final VodTab favoritesTab;
    public final VodTab recentTab;
    public final List sections;
    public final String title;
    public final Set expandedBuckets;
    /**
     * query and searchQuery are separate String fields that reach VodScreen as different
     * arguments, the ninth and the fourteenth.
     */
    public final String query;
    /**
     * List state object passed through to VodScreen as its tenth argument.
     */
    public final ChannelHolder listState;
    public final OneArgFunction onFavoriteClick;
    public final OneArgFunction onBucketClick;
    public final OneArgFunction onItemClick;
    public final String searchQuery;
    public final OneArgFunction onRemove;
    public final TwoArgFunction footerDialog;
    public final Function0 onLoadMore;
    public final String sourceLabel;
    public final OneArgFunction onMove;
    public final ThreeArgFunction emptyContent;
    public final Function0 onScrollEnd;
    public final OneArgFunction errorContent;
    public final CacheRef focus;
    public final Function0 onSearch;
    public final Function0 onDetails;
    /**
     * The Modifier is the last non-flag argument and goes directly before the Composer.
     */
    public final Modifier modifier;
    /**
     * First flag word, and the only one that gets bit 0 set before conversion.
     */
    public final int changed;
    /**
     * The second and third flag words go through updateChangedFlags without modification.
     */
    public final int changed1;
    public final int changed2;

    /**
     * Parameter order matches both the field declaration order and VodScreen's argument order,
     * which keeps this class a straight pass-through.
     */
    public VodScreenContent(List list, String str, OneArgFunction oneArgFunction, VodTab vodTab, VodTab vodTab2, List list2, String str2, Set set, String str3, ChannelHolder channelHolder, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, OneArgFunction oneArgFunction4, String str4, OneArgFunction oneArgFunction5, TwoArgFunction twoArgFunction, Function0 function0, String str5, OneArgFunction oneArgFunction6, ThreeArgFunction threeArgFunction, Function0 function02, OneArgFunction oneArgFunction7, CacheRef cacheRef, Function0 function03, Function0 function04, Modifier modifier, int i, int i2, int i3) {
        this.sources = list;
        this.selectedSource = str;
        this.onSourceChange = oneArgFunction;
        this.favoritesTab = vodTab;
        this.recentTab = vodTab2;
        this.sections = list2;
        this.title = str2;
        this.expandedBuckets = set;
        this.query = str3;
        this.listState = channelHolder;
        this.onFavoriteClick = oneArgFunction2;
        this.onBucketClick = oneArgFunction3;
        this.onItemClick = oneArgFunction4;
        this.searchQuery = str4;
        this.onRemove = oneArgFunction5;
        this.footerDialog = twoArgFunction;
        this.onLoadMore = function0;
        this.sourceLabel = str5;
        this.onMove = oneArgFunction6;
        this.emptyContent = threeArgFunction;
        this.onScrollEnd = function02;
        this.errorContent = oneArgFunction7;
        this.focus = cacheRef;
        this.onSearch = function03;
        this.onDetails = function04;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object state, Object changed) {
        Composer composer = (Composer) state;
        ((Integer) changed).intValue();
        // Bit 0 is ORed into the first flag word only; the Integer argument is cast and otherwise
        // ignored.
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed1);
        int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed2);
        // Adding or reordering a VodScreen parameter means changing the field, the constructor
        // parameter and this argument list together, because all three are positional.
        CatalogLookup.VodScreen(this.sources, this.selectedSource, this.onSourceChange, this.favoritesTab, this.recentTab, this.sections, this.title, this.expandedBuckets, this.query, this.listState, this.onFavoriteClick, this.onBucketClick, this.onItemClick, this.searchQuery, this.onRemove, this.footerDialog, this.onLoadMore, this.sourceLabel, this.onMove, this.emptyContent, this.onScrollEnd, this.errorContent, this.focus, this.onSearch, this.onDetails, this.modifier, composer, iUpdateChangedFlags, iUpdateChangedFlags2, iUpdateChangedFlags3);
        return Unit.INSTANCE;
    }
}
