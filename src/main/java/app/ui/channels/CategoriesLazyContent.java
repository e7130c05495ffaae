/*
 * Builds the category column of the channel browser. invoke receives the lazy-list scope and
 * appends keyed items in a fixed top-to-bottom order: a header, source and guide switchers, the
 * regional, all, favorites, recent and collection entries, one block per category bucket, and a
 * closing back-to-top button. The constructor only stores its thirty-four captured values, and
 * invoke hands subsets of them to item classes such as SourceSwitcherItem, CategoryItem3,
 * CategoryListItem and BackToTopItem. Which optional items appear depends on the playlists list,
 * the collection flag, the categories list and the expanded bucket keys.
 */
package app.ui.channels;

import app.channels.ChannelItemKeyFactory;
import app.graphics2.ItemKeyFunction;
import app.playlist.PlaylistMapper;
import app.ui.common.TalbeMexItem;
import app.ui.library.LibraryItemContent;
import app.ui.library.ListIndexAccessor;
import com.syrora.data.db.entity.LogicalCategoryEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CategoriesLazyContent implements X4.c_2 {
    public final e0.p_2 $allChannelsContent;
    public final X4.a_2 $bucketAction;
    public final X4.e_2 $bucketContent;
    public final e0.p_2 $bucketFocus;
    public final Set $bucketKeys;
    public final List $buckets;
    public final List $categories;
    public final e0.p_2 $channelRowContent;
    public final N.b0_2 $collectionFlag;
    public final Set $collectionIds;
    public final X4.a_2 $epgSwitcherAction;
    public final X4.a_2 $talbeMexAction;
    public final X4.c_2 $hiddenAction;
    public final X4.c_2 $hiddenContent;
    public final Set $hiddenBucketIds;
    public final X4.a_2 $onBackToTop;
    public final X4.c_2 $onBucketToggle;
    public final X4.a_2 $onCategoryOpen;
    public final X4.c_2 $onCollectionClick;
    public final X4.c_2 $onRecentClick;
    public final X4.c_2 $onRegionSelected;
    public final X4.c_2 $onSourceSelected;
    public final List $playlists;
    public final Long $regionId;
    public final e0.p_2 $regionalAction;
    public final X4.a_2 $scrollToTop;
    public final String $selectedBucketId;
    public final String $selectedSourceId;
    public final boolean $showEpgSwitcher;
    public final boolean $showFavorites;
    public final boolean $showRegional;
    public final Map $sourceMap;
    public final List $sources;
    public final X4.a_2 $toggleFavorites;

    public CategoriesLazyContent(List playlists, List categories, List buckets, List sources, String selectedSourceId,
            X4.c_2 onSourceSelected, Map sourceMap, X4.a_2 onCategoryOpen, X4.a_2 onBackToTop,
            e0.p_2 channelRowContent, boolean showEpgSwitcher, X4.a_2 epgSwitcherAction, e0.p_2 regionalAction,
            boolean showRegional, Long regionId, X4.c_2 onRegionSelected, boolean showFavorites,
            X4.a_2 toggleFavorites, e0.p_2 allChannelsContent, Set collectionIds, N.b0_2 collectionFlag,
            X4.c_2 onCollectionClick, X4.c_2 onRecentClick, X4.a_2 talbeMexAction, Set bucketKeys,
            String selectedBucketId, X4.a_2 bucketAction, X4.c_2 onBucketToggle, Set hiddenBucketIds,
            X4.c_2 hiddenAction, X4.c_2 hiddenContent, e0.p_2 bucketFocus, X4.e_2 bucketContent,
            X4.a_2 scrollToTop) {
        this.$playlists = playlists;
        this.$categories = categories;
        this.$buckets = buckets;
        this.$sources = sources;
        this.$selectedSourceId = selectedSourceId;
        this.$onSourceSelected = onSourceSelected;
        this.$sourceMap = sourceMap;
        this.$onCategoryOpen = onCategoryOpen;
        this.$onBackToTop = onBackToTop;
        this.$channelRowContent = channelRowContent;
        this.$showEpgSwitcher = showEpgSwitcher;
        this.$epgSwitcherAction = epgSwitcherAction;
        this.$regionalAction = regionalAction;
        this.$showRegional = showRegional;
        this.$regionId = regionId;
        this.$onRegionSelected = onRegionSelected;
        this.$showFavorites = showFavorites;
        this.$toggleFavorites = toggleFavorites;
        this.$allChannelsContent = allChannelsContent;
        this.$collectionIds = collectionIds;
        this.$collectionFlag = collectionFlag;
        this.$onCollectionClick = onCollectionClick;
        this.$onRecentClick = onRecentClick;
        this.$talbeMexAction = talbeMexAction;
        this.$bucketKeys = bucketKeys;
        this.$selectedBucketId = selectedBucketId;
        this.$bucketAction = bucketAction;
        this.$onBucketToggle = onBucketToggle;
        this.$hiddenBucketIds = hiddenBucketIds;
        this.$hiddenAction = hiddenAction;
        this.$hiddenContent = hiddenContent;
        this.$bucketFocus = bucketFocus;
        this.$bucketContent = bucketContent;
        this.$scrollToTop = scrollToTop;
    }

    /**
     * Items are appended in call order, so the order of the calls below is the order on screen.
     * Each item gets a literal key or one derived from a bucket key.
     */
    @Override
    public final Object invoke(Object obj) {
        w.h_2 $this$categoriesLazyColumn;
        w.h_2 this_LazyColumn = (w.h_2) obj;
        Y4.k_2.f("$this$LazyColumn", this_LazyColumn);
        w.h_2 $this$categoriesLazyColumn2 = this_LazyColumn;
        w.h_2.k($this$categoriesLazyColumn2, "categories_header", ComposableSingletons2Kt.categoriesHeader, 2);
        w.h_2 $this$categoriesLazyColumn3 = $this$categoriesLazyColumn2;
        // The source header, source switcher and guide switcher exist only when at least one
        // playlist is present. With an empty playlists list the column goes straight from the
        // categories header to the regional item.
        if (!this.$playlists.isEmpty()) {
            w.h_2.k($this$categoriesLazyColumn3, "source_header", ComposableSingletons2Kt.sourceHeader, 2);
            $this$categoriesLazyColumn = $this$categoriesLazyColumn3;
            // The switcher row gets the sources, the selected id, the source map and the callbacks
            // needed to change source or open a category.
            w.h_2.k($this$categoriesLazyColumn, "source_switcher", new V.b_2(-352491622, new SourceSwitcherItem(this.$sources, this.$selectedSourceId, this.$onSourceSelected, this.$sourceMap, this.$onCategoryOpen, this.$onBackToTop, this.$channelRowContent), true), 2);
            w.h_2.k($this$categoriesLazyColumn, "epg_switcher", new V.b_2(-1654405703, new GuideFilterItem(this.$showEpgSwitcher, this.$epgSwitcherAction, this.$channelRowContent, this.$sources, this.$selectedSourceId, this.$sourceMap, this.$regionalAction, this.$onBackToTop), true), 2);
        } else {
            $this$categoriesLazyColumn = $this$categoriesLazyColumn3;
        }
        // The regional and all entries are always added, whatever the playlists, categories or
        // flags hold. showRegional and showFavorites are handed to the item content rather than
        // checked here.
        w.h_2.k($this$categoriesLazyColumn, "regional", new V.b_2(-1968237419, new RegionalFilterItem(this.$showRegional, this.$regionId, this.$onRegionSelected, this.$regionalAction, this.$showFavorites, this.$toggleFavorites, this.$onCategoryOpen, this.$playlists, this.$onBackToTop, this.$channelRowContent), true), 2);
        w.h_2.k($this$categoriesLazyColumn, "all", new V.b_2(1284488564, new AllChannelsItem(this.$showRegional, this.$regionId, this.$onRegionSelected, this.$allChannelsContent, this.$showFavorites, this.$toggleFavorites, this.$onCategoryOpen, this.$regionalAction, this.$onBackToTop), true), 2);
        // Favorites and recent share CategoryItem3 with identical inputs; only the trailing
        // variant, 0 or 1, tells them apart.
        w.h_2.k($this$categoriesLazyColumn, "favorites", new V.b_2(242247251, new CategoryItem3(this.$regionId, this.$onRegionSelected, this.$allChannelsContent, this.$showFavorites, this.$toggleFavorites, this.$onCategoryOpen, this.$onBackToTop, 0), true), 2);
        w.h_2.k($this$categoriesLazyColumn, "recent", new V.b_2(-799994062, new CategoryItem3(this.$regionId, this.$onRegionSelected, this.$allChannelsContent, this.$showFavorites, this.$toggleFavorites, this.$onCategoryOpen, this.$onBackToTop, 1), true), 2);
        w.h_2.k($this$categoriesLazyColumn, "my_collection", new V.b_2(-1842235375, new LibraryItemContent(this.$collectionIds, this.$collectionFlag, this.$onCategoryOpen, this.$onBackToTop, 4), true), 2);
        // The flag's value is read on every run of this builder, so collection rows are added only
        // while it holds true.
        if (((Boolean) this.$collectionFlag.getValue()).booleanValue()) {
            // Keeps the categories whose id is in collectionIds, in their original order. For
            // categories with ids 1, 2 and 3 and collectionIds {2, 3}, collectionRows holds the
            // second and third.
            Iterable $this$all$iv$iv = this.$categories;
            Collection destination$iv$iv = new ArrayList();
            for (Object element$iv$iv : $this$all$iv$iv) {
                if (this.$collectionIds.contains(((LogicalCategoryEntity) element$iv$iv).getId())) {
                    destination$iv$iv.add(element$iv$iv);
                }
            }
            List collectionRows = (List) destination$iv$iv;
            // An empty filter result, including one from an empty categories list, adds a single
            // placeholder item under its own key instead of adding no rows.
            if (collectionRows.isEmpty()) {
                w.h_2.k($this$categoriesLazyColumn, "my_collection_empty", ComposableSingletons2Kt.myCollectionEmpty, 2);
            } else {
                // Adds one entry per collection row. The key builder, ChannelItemKeyFactory and
                // CategoryListItem all read the same collectionRows list, so their indexes line
                // up. CategoryListItem gets variant 0 here and variant 1 in the bucket loop.
                $this$categoriesLazyColumn.l(collectionRows.size(), new ItemKeyFunction(new PlaylistMapper(20), 16, collectionRows), new ChannelItemKeyFactory(4, collectionRows), new V.b_2(-632812321, new CategoryListItem(collectionRows, this.$regionId, this.$onCollectionClick, this.$onRecentClick, this.$allChannelsContent, this.$showFavorites, this.$toggleFavorites, this.$onCategoryOpen, this.$onBackToTop, 0), true));
            }
        }
        // The game night entry is always added, after any collection rows and before the buckets.
        w.h_2.k($this$categoriesLazyColumn, "game_night", new V.b_2(1410490608, new TalbeMexItem(this.$talbeMexAction, this.$onCategoryOpen, this.$onBackToTop, 1), true), 2);
        // The divider depends on the categories list, not on the buckets, so it can appear even
        // when the bucket list is empty.
        if (!this.$categories.isEmpty()) {
            w.h_2.k($this$categoriesLazyColumn, "divider", ComposableSingletons2Kt.divider, 2);
        }
        // Buckets are emitted in list order. Each one adds a header and, when expanded, its
        // categories directly beneath it.
        Iterator it = this.$buckets.iterator();
        while (it.hasNext()) {
            CategoryBucket bucket = (CategoryBucket) it.next();
            // The "bucket_" prefix keeps bucket keys apart from the fixed keys above; a bucket
            // keyed "all" becomes "bucket_all", not "all".
            w.h_2.k($this$categoriesLazyColumn, "bucket_".concat(bucket.key), new V.b_2(-1446996569, new CategoryItem2(bucket, this.$bucketKeys, this.$selectedBucketId, this.$bucketAction, this.$onBucketToggle, this.$hiddenBucketIds, this.$hiddenAction, this.$hiddenContent, this.$bucketFocus, this.$bucketContent, this.$onCategoryOpen, this.$onBackToTop), true), 2);
            // A bucket's categories are listed only when its key is in bucketKeys. For buckets a
            // and b with bucketKeys {b}, only b's categories follow its header.
            if (this.$bucketKeys.contains(bucket.key)) {
                $this$categoriesLazyColumn.l(bucket.categories.size(), new ItemKeyFunction(new PlaylistMapper(21), 17, bucket.categories), new ListIndexAccessor(19, bucket.categories), new V.b_2(-632812321, new CategoryListItem(bucket.categories, this.$regionId, this.$onCollectionClick, this.$onRecentClick, this.$allChannelsContent, this.$showFavorites, this.$toggleFavorites, this.$onCategoryOpen, this.$onBackToTop, 1), true));
            }
        }
        // Always added last. Variant 0 gives the button the "cat_back_to_top" tag, with
        // scrollToTop as its first action and onBackToTop as its second.
        w.h_2.k($this$categoriesLazyColumn, "category_back_to_top", new V.b_2(368249295, new BackToTopItem(this.$scrollToTop, this.$onBackToTop, 0), true), 2);
        return K4.A_2.a;
    }
}
