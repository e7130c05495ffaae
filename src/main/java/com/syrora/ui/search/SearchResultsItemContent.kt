/*
 * Draws one movie row in the search results list for a given index. It builds the row's focus key,
 * subtitle and badge, and passes focus and click callbacks through to SearchResultRow.
 */
package com.syrora.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.entity.VodItemEntity

private class SearchResultsItemContent(
    private val items: List<com.syrora.data.db.entity.VodItemEntity>,
    private val state: UniversalSearchUiState,
    private val returnFocusRequester: FocusRequester,
    private val onResultFocused: (String) -> Unit,
    private val onPlayMovie: (VodItemEntity) -> Unit,
    private val onLongPressVod: (VodItemEntity) -> Unit,
    private val focusedKey: String?
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        // Only the row whose key matches focusedKey gets returnFocusRequester, so focus can come
        // back to that row.
        val key = vodResultKey("movie", item)
        // Year 2020 with genre Drama gives the subtitle "2020  /  Drama", and with neither it
        // falls back to "Movie". The click lambdas are remembered per callback and item, so they
        // stay the same across recompositions.
        SearchResultRow(
            title = item.name,
            subtitle = listOfNotNull(item.year?.toString(), item.genre).joinToString("  /  ").ifBlank { "Movie" },
            badge = when {
                // Favorite status wins, so a favorited movie with a rating shows only "Favorite".
                state.vodFavoriteIds.contains(viewModelFavoriteKey(item)) -> "Favorite"
                // A rating of 8.46 becomes "Rating 8.5", using the default locale's formatting.
                item.rating != null -> "Rating %.1f".format(item.rating)
                else -> null
            },
            imageUrl = item.posterUrl,
            contentDescription = item.name,
            focusKey = key,
            returnFocusRequester = if (focusedKey == key) returnFocusRequester else null,
            onFocused = onResultFocused,
            onClick = remember(onPlayMovie, item) { { onPlayMovie(item) } },
            onLongPress = remember(onLongPressVod, item) {
                {
                    onLongPressVod(item)
                }
            }
        )
    }
}
