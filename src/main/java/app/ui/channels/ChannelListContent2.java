/*
 * Fills a LazyColumn for the channel list with one row per entry of the captured categories list,
 * followed by a trailing item keyed channel_back_to_top. An ItemKeyLambda over a PlaylistMapper
 * supplies the row keys, and an ItemTypeLambda supplies the content types. A CategoryRowLambda
 * builds each row from the selected item, category map, click, long-click and search callbacks,
 * both focus requesters, and the back, refresh and load-more callbacks. The retry and load-more
 * callbacks go to the trailing BackToTopItem.
 */
package app.ui.channels;

import java.util.ArrayList;
import java.util.Map;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.channels.ItemTypeLambda;
import app.graphics2.ItemKeyLambda;
import app.playlist.PlaylistMapper;
import app.vod.CategoryRowLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelListContent2 implements Function1 {
    public final ArrayList $categories;
    public final ChannelBrowserItem $selectedItem$inlined;
    public final Map $categoryMap$inlined;
    public final Function1 $onCategoryClick$inlined;
    public final Function1 $onCategoryLongClick$inlined;
    public final Function1 $onSearch$inlined;
    public final FocusRequester $headerFocus$inlined;
    public final FocusRequester $itemFocus$inlined;
    public final Function0 $onBack$inlined;
    public final Function0 $onRefresh$inlined;
    public final Function0 $onLoadMore$inlined;
    public final Function0 $onRetry$inlined;

    public ChannelListContent2(ArrayList list, ChannelBrowserItem channelBrowserItem, Map map, Function1 oneArgFunction, Function1 oneArgFunction2, Function1 oneArgFunction3, FocusRequester focusRequester, FocusRequester focusRequester2, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
        this.$categories = list;
        this.$selectedItem$inlined = channelBrowserItem;
        this.$categoryMap$inlined = map;
        this.$onCategoryClick$inlined = oneArgFunction;
        this.$onCategoryLongClick$inlined = oneArgFunction2;
        this.$onSearch$inlined = oneArgFunction3;
        this.$headerFocus$inlined = focusRequester;
        this.$itemFocus$inlined = focusRequester2;
        this.$onBack$inlined = function0;
        this.$onRefresh$inlined = function02;
        this.$onLoadMore$inlined = function03;
        this.$onRetry$inlined = function04;
    }

    @Override
    public final Object invoke(Object obj) {
        // This must run as the LazyColumn content block; the receiver is null-checked before use.
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        PlaylistMapper playlistMapper = new PlaylistMapper(22);
        ArrayList list = this.$categories;
        // The size is read once per call, and the key, type and row lambdas all capture this same
        // list instance, so the item count and lookups agree.
        int size = list.size();
        ItemKeyLambda itemKeyLambda = new ItemKeyLambda(playlistMapper, 18, list);
        ItemTypeLambda itemTypeLambda = new ItemTypeLambda(5, list);
        Function0 onLoadMore = this.$onLoadMore$inlined;
        CategoryRowLambda categoryRowLambda = new CategoryRowLambda(list, list, this.$selectedItem$inlined, this.$categoryMap$inlined, this.$onCategoryClick$inlined, this.$onCategoryLongClick$inlined, this.$onSearch$inlined, this.$headerFocus$inlined, this.$itemFocus$inlined, this.$onBack$inlined, this.$onRefresh$inlined, onLoadMore);
        // The row body is wrapped in a tracked ComposableLambdaImpl with a fixed numeric key, so
        // it keeps its identity across recompositions.
        lazyListScope.items(size, itemKeyLambda, itemTypeLambda, new ComposableLambdaImpl(-632812321, categoryRowLambda, true));
        BackToTopItem backToTopItem = new BackToTopItem(this.$onRetry$inlined, onLoadMore, 1);
        // This item is added after the rows, so it always comes last. Its fixed string key keeps
        // its identity stable when rows change.
        LazyListScope.item$default(lazyListScope, "channel_back_to_top", new ComposableLambdaImpl(181211672, backToTopItem, true), 2);
        return Unit.INSTANCE;
    }
}
