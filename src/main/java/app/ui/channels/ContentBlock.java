/*
 * Restart callback that stores every argument for either BrowserScreenKt.ChannelList (kind 0) or
 * HomeScreenKt.homeScreen (kind 1) and replays that call with the composer it is given. Both
 * constructors write into one shared set of fields, and each fixes kind itself. The casts in
 * invoke therefore always match what that constructor stored. $query holds a String for kind 0 and
 * a one-argument function for kind 1.
 */
package app.ui.channels;

import java.util.List;
import java.util.Map;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.ui.home.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBlock implements Function2 {
    public final int kind;
    public final List $items;
    // kind 1 keeps callbacks in the Object-typed slots
    public final Object $selected;
    public final Object $channelMap;
    public final Object $listState;
    public final FocusRequester $focusRequester;
    public final Object $secondFocus;
    /**
     * $isLoading, $prefix and $showDead go to the first, eighth and ninth parameters of
     * ChannelList, and to the first, thirteenth and last parameters of homeScreen.
     */
    public final boolean $isLoading;
    public final String $prefix;
    public final boolean $showDead;
    public final Object $query;
    public final Function0 $onBack;
    public final Function0 $onRefresh;
    public final Function0 $onLoadMore;
    public final Function0 $onRetry;
    public final Function1 $onCategoryClick;
    public final Function1 $onCategoryLongClick;
    public final Function1 $onSearch;
    public final Modifier $dpadModifier;
    /**
     * On replay $$changed is ORed with 1 and passed through updateChangedFlags, while $$default is
     * forwarded unchanged.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * Kind 0 constructor. It takes ChannelList's parameter order: the second FocusRequester goes
     * to $secondFocus and the String query goes to $query.
     */
    public ContentBlock(List list, ChannelBrowserItem channelBrowserItem, Map map, LazyListState lazyListState, FocusRequester focusRequester, FocusRequester focusRequester2, boolean z, String str, boolean z2, String str2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 oneArgFunction, Function1 oneArgFunction2, Function1 oneArgFunction3, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.$items = list;
        this.$selected = channelBrowserItem;
        this.$channelMap = map;
        this.$listState = lazyListState;
        this.$focusRequester = focusRequester;
        this.$secondFocus = focusRequester2;
        this.$isLoading = z;
        this.$prefix = str;
        this.$showDead = z2;
        this.$query = str2;
        this.$onBack = function0;
        this.$onRefresh = function02;
        this.$onLoadMore = function03;
        this.$onRetry = function04;
        this.$onCategoryClick = oneArgFunction;
        this.$onCategoryLongClick = oneArgFunction2;
        this.$onSearch = oneArgFunction3;
        this.$dpadModifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Kind 1 constructor. It takes homeScreen's parameter order: its sixth to eighth Function0 go
     * into $selected, $channelMap and $listState, the last Function0 goes into $secondFocus, and
     * the last Function1 goes into $query.
     */
    public ContentBlock(boolean z, FocusRequester focusRequester, Function1 oneArgFunction, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Modifier modifier, List list, String str, Function1 oneArgFunction2, Function0 function08, Function1 oneArgFunction3, Function1 oneArgFunction4, boolean z2, int i, int i2) {
        this.kind = 1;
        this.$isLoading = z;
        this.$focusRequester = focusRequester;
        this.$onCategoryClick = oneArgFunction;
        this.$onBack = function0;
        this.$onRefresh = function02;
        this.$onLoadMore = function03;
        this.$onRetry = function04;
        this.$selected = function05;
        this.$channelMap = function06;
        this.$listState = function07;
        this.$dpadModifier = modifier;
        this.$items = list;
        this.$prefix = str;
        this.$onCategoryLongClick = oneArgFunction2;
        this.$secondFocus = function08;
        this.$onSearch = oneArgFunction3;
        this.$query = oneArgFunction4;
        this.$showDead = z2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ComposerImpl composer = (ComposerImpl) obj;
        switch (i) {
            case 0: {
                ((Integer) obj2).getClass();
                // The integer argument above is only null-checked, and the stored flags are used
                // instead.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int iUpdateChangedFlags2 = this.$$default;
                String str = this.$prefix;
                String str2 = (String) this.$query;
                Function1 oneArgFunction = this.$onSearch;
                Modifier modifier = this.$dpadModifier;
                // Each slot is cast back to ChannelList's parameter type and passed in constructor
                // order.
                BrowserScreenKt.ChannelList(this.$items, (ChannelBrowserItem) this.$selected, (Map) this.$channelMap, (LazyListState) this.$listState, this.$focusRequester, (FocusRequester) this.$secondFocus, this.$isLoading, str, this.$showDead, str2, this.$onBack, this.$onRefresh, this.$onLoadMore, this.$onRetry, this.$onCategoryClick, this.$onCategoryLongClick, oneArgFunction, modifier, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int iUpdateChangedFlags4 = this.$$default;
                Function1 oneArgFunction2 = (Function1) this.$query;
                boolean z = this.$showDead;
                // For homeScreen the Object slots are cast back to Function0, and the arguments
                // follow the kind 1 constructor's order one for one.
                HomeScreenKt.homeScreen(this.$isLoading, this.$focusRequester, this.$onCategoryClick, this.$onBack, this.$onRefresh, this.$onLoadMore, this.$onRetry, (Function0) this.$selected, (Function0) this.$channelMap, (Function0) this.$listState, this.$dpadModifier, this.$items, this.$prefix, this.$onCategoryLongClick, (Function0) this.$secondFocus, this.$onSearch, oneArgFunction2, z, composer, iUpdateChangedFlags3, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            }
        }
    }
}
