/*
 * Fills a LazyColumn for the catalog from the captured sources, sections and callbacks. It adds a
 * categories header, then a source header and switcher only when sources is non-empty, then
 * favorites and recent chip rows and an unkeyed header row. After that, each VodCategoryBucket
 * adds either its categories as plain rows, or a keyed bucket row followed by its categories when
 * the bucket is expanded. The same selected key, CacheRef and callbacks are handed unchanged to
 * every row object.
 */
package app.vod;

import app.billing.PlayBillingHelpers;
import app.cache.CacheRef;
import app.collections.persistent.ComposableLambda;
import app.core.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import Y4.Intrinsics;
import app.lists.LazyListScope;
import app.ui.keys.ItemKeyFunction;
import app.ui.library.ListIndexAccessor;
import app.ui.library.ValueMapper;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class VodLazyColumnContent implements OneArgFunction {
    public final List $sections;
    public final List $sources;
    public final VodTab $state$delegate;
    public final VodTab $state$delegate2;
    public final OneArgFunction $onBucketClick;
    public final OneArgFunction $onFavoriteClick;
    public final Function0 $onSearch;
    public final Function0 $onDetails;
    public final String $title;
    public final Set $expandedBuckets;
    public final ThreeArgFunction $emptyContent;
    public final String $searchQuery;
    public final OneArgFunction $errorContent;
    public final Function0 $onLoadMore;
    public final OneArgFunction $onRemove;
    public final OneArgFunction $onMove;
    public final Function0 $onScrollEnd;
    public final String $selectedSource;
    public final OneArgFunction $onSourceChange;
    public final String $selectedKey;
    public final CacheRef $modifier;
    public final String $sourceLabel;
    public final OneArgFunction $onItemClick;
    public final TwoArgFunction $footerDialog;

    /**
     * Parameters do not follow the field order: list fills $sources, list2 fills $sections, and
     * the last Function0 becomes $onScrollEnd.
     */
    public VodLazyColumnContent(List list, List list2, String str, OneArgFunction oneArgFunction, String str2, CacheRef cacheRef, OneArgFunction oneArgFunction2, VodTab vodTab, VodTab vodTab2, OneArgFunction onFavoriteClick, Function0 function0, Function0 function02, String str3, OneArgFunction onBucketClick, Set set, String str4, ThreeArgFunction threeArgFunction, OneArgFunction oneArgFunction3, String str5, TwoArgFunction twoArgFunction, Function0 onLoadMore, OneArgFunction onRemove, OneArgFunction onMove, Function0 function04) {
        this.$sources = list;
        this.$sections = list2;
        this.$selectedSource = str;
        this.$onSourceChange = oneArgFunction;
        this.$selectedKey = str2;
        this.$modifier = cacheRef;
        this.$onItemClick = oneArgFunction2;
        this.$state$delegate = vodTab;
        this.$state$delegate2 = vodTab2;
        this.$onFavoriteClick = onFavoriteClick;
        this.$onSearch = function0;
        this.$onDetails = function02;
        this.$title = str3;
        this.$onBucketClick = onBucketClick;
        this.$expandedBuckets = set;
        this.$sourceLabel = str4;
        this.$emptyContent = threeArgFunction;
        this.$errorContent = oneArgFunction3;
        this.$searchQuery = str5;
        this.$footerDialog = twoArgFunction;
        this.$onLoadMore = onLoadMore;
        this.$onRemove = onRemove;
        this.$onMove = onMove;
        this.$onScrollEnd = function04;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        // A null scope throws here, before any item is added.
        Intrinsics.checkNotNullParameter("$this$LazyColumn", LazyColumn);
        // The categories header is always the first item, even when sources and sections are both
        // empty.
        LazyListScope.item$default(LazyColumn, "vod_categories_header", RowComposableSingletons.seriesLambda10, 2);
        Collection sources = this.$sources;
        boolean empty = sources.isEmpty();
        String selectedKey = this.$selectedKey;
        CacheRef cacheRef = this.$modifier;
        OneArgFunction onItemClick = this.$onItemClick;
        // With an empty sources list, both the source header and the switcher are skipped, so
        // their keys do not appear in the column.
        if (!empty) {
            LazyListScope.item$default(LazyColumn, "vod_source_header", RowComposableSingletons.seriesLambda11, 2);
            String selectedSource = this.$selectedSource;
            OneArgFunction onSourceChange = this.$onSourceChange;
            // The switcher receives the sources list itself, together with the selected source,
            // the change callback, the selected key, the CacheRef and the item click handler.
            HomeRowItems homeRowItems = new HomeRowItems(sources, selectedSource, onSourceChange, selectedKey, cacheRef, onItemClick, 1);
            LazyListScope.item$default(LazyColumn, "vod_source_switcher", new ComposableLambda(-1099324464, homeRowItems, true), 2);
        }
        VodTab vodTab = this.$state$delegate;
        VodTab vodTab2 = this.$state$delegate2;
        OneArgFunction onFavoriteClick = this.$onFavoriteClick;
        Function0 onSearch = this.$onSearch;
        Function0 onDetails = this.$onDetails;
        // The favorites and recent rows get identical arguments and differ only in the final
        // selector, 0 or 1.
        FilterChipItem favoritesItem = new FilterChipItem(vodTab, vodTab2, selectedKey, cacheRef, onFavoriteClick, onItemClick, onSearch, onDetails, 0);
        LazyListScope.item$default(LazyColumn, "favorites", new ComposableLambda(617425931, favoritesItem, true), 2);
        FilterChipItem recentItem = new FilterChipItem(vodTab, vodTab2, selectedKey, cacheRef, onFavoriteClick, onItemClick, onSearch, onDetails, 1);
        LazyListScope.item$default(LazyColumn, "recent", new ComposableLambda(-411848918, recentItem, true), 2);
        String title = this.$title;
        OneArgFunction onBucketClick = this.$onBucketClick;
        FilterChipItem headerItem = new FilterChipItem(vodTab2, title, selectedKey, cacheRef, onBucketClick, onItemClick, onSearch, onDetails);
        // Unlike the other fixed rows, this one is added with a null key and a trailing 3 rather
        // than 2.
        LazyListScope.item$default(LazyColumn, null, new ComposableLambda(-1441123767, headerItem, true), 3);
        // Sections are emitted in list order; each element must be a VodCategoryBucket or the
        // loop's cast fails.
        for (VodCategoryBucket vodCategoryBucket : (List<VodCategoryBucket>) this.$sections) {
            boolean isUngrouped = vodCategoryBucket.isUngrouped;
            List categories = vodCategoryBucket.categories;
            String sourceLabel = this.$sourceLabel;
            ThreeArgFunction emptyContent = this.$emptyContent;
            OneArgFunction errorContent = this.$errorContent;
            // Ungrouped buckets get no header row; their categories are added directly, one item
            // per list entry.
            if (isUngrouped) {
                ValueMapper valueMapper = new ValueMapper(21);
                int size = categories.size();
                // The key function and the index accessor both wrap the same categories list, so
                // item count, keys and content stay aligned by index with that list.
                ItemKeyFunction keyFunction = new ItemKeyFunction(valueMapper, 15, categories);
                ListIndexAccessor accessor = new ListIndexAccessor(13, categories);
                CategoryRowLambda categoryRow = new CategoryRowLambda(categories, title, selectedKey, cacheRef, sourceLabel, emptyContent, vodCategoryBucket, onBucketClick, onItemClick, onSearch, onDetails, errorContent);
                LazyColumn.items(size, keyFunction, accessor, new ComposableLambda(-632812321, categoryRow, true));
            } else {
                Set expandedBuckets = this.$expandedBuckets;
                String bucketKey = vodCategoryBucket.key;
                // A bucket whose key is not in expandedBuckets is treated as collapsed.
                boolean zContains = expandedBuckets.contains(bucketKey);
                // The item key is built from the prefix bucket: and the bucket key, so two buckets
                // that share a key would also share an item key.
                String itemKey = PlayBillingHelpers.concatPair("bucket:", bucketKey);
                OneArgFunction onRemove = this.$onRemove;
                OneArgFunction onMove = this.$onMove;
                String searchQuery = this.$searchQuery;
                TwoArgFunction footerDialog = this.$footerDialog;
                Function0 onLoadMore = this.$onLoadMore;
                BucketListItem bucketItem = new BucketListItem(zContains, vodCategoryBucket, title, selectedKey, cacheRef, searchQuery, footerDialog, onLoadMore, onRemove, onItemClick, onSearch, onDetails, onMove);
                LazyListScope.item$default(LazyColumn, itemKey, new ComposableLambda(1803277922, bucketItem, true), 2);
                // Collapsed buckets show only their header row. Expanded buckets add every
                // category through SeriesRowLambda, which, unlike CategoryRowLambda, also receives
                // $onScrollEnd.
                if (zContains) {
                    ValueMapper valueMapper = new ValueMapper(22);
                    int size = categories.size();
                    ItemKeyFunction keyFunction = new ItemKeyFunction(valueMapper, 16, categories);
                    ListIndexAccessor accessor = new ListIndexAccessor(14, categories);
                    Function0 onScrollEnd = this.$onScrollEnd;
                    SeriesRowLambda seriesRow = new SeriesRowLambda(categories, title, selectedKey, cacheRef, sourceLabel, emptyContent, vodCategoryBucket, onScrollEnd, onBucketClick, onItemClick, onSearch, onDetails, errorContent);
                    // Grouped and ungrouped category rows are wrapped with the same
                    // ComposableLambda key, -632812321.
                    LazyColumn.items(size, keyFunction, accessor, new ComposableLambda(-632812321, seriesRow, true));
                }
            }
        }
        // The column is built only through calls on the scope; the return value is always
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
