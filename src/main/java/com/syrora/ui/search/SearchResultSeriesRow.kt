/*
 * Adds one lazy-list item per series result and renders each with SearchResultRow. The subtitle
 * comes from the year and genre. The badge comes from the shared UI state's favorite set, with the
 * item's rating as a fallback. The key from vodResultKey is both the list key and the focus key
 * that selects the row receiving returnFocusRequester.
 */
package com.syrora.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.VodItemEntity

internal fun LazyListScope.SearchResultSeriesRow(
    results: List<VodItemEntity>,
    state: UniversalSearchUiState,
    returnFocusRequester: FocusRequester?,
    onResultFocused: (String) -> Unit,
    onOpenSeries: (VodItemEntity) -> Unit,
    onLongPressVod: (VodItemEntity) -> Unit,
    focusedResultKey: String?,
) {
    // The "series" prefix keeps these keys apart from keys that vodResultKey builds for other
    // prefixes.
    items(results, key ={
        vodResultKey("series", it)
    })
        { item ->
            val key = vodResultKey("series", item)
            // Year 2019 with genre "Drama" gives "2019  /  Drama". With both null, or only a blank
            // genre, the text is blank and falls back to "Series".
            val subtitle = listOfNotNull(
                item.year?.toString(),
                item.genre
            ).joinToString("  /  ").ifBlank { "Series" }
            // The favorite check outranks rating, so a favorite never shows its rating.
            val badge = if (item.viewModelFavoriteKey() in state.vodFavoriteIds) {
                "Favorite"
            } else {
                // A rating of 8.0 gives "Rating 8.0" with the default locale's decimal separator.
                // A null rating on a non-favorite leaves no badge.
                item.rating?.let { "Rating %.1f".format(it) }
            }
            SearchResultRow(
                title = item.name,
                subtitle = subtitle,
                badge = badge,
                logoUrl = item.posterUrl,
                contentDescription = item.name,
                focusKey = key,
                returnFocusRequester = returnFocusRequester.takeIf { focusedResultKey == key },
                onResultFocused = onResultFocused,
                onClick = remember(onOpenSeries, item) { { onOpenSeries(item) } },
                onLongPress = remember(onLongPressVod, item) { { onLongPressVod(item) } }
            )
        }
}
