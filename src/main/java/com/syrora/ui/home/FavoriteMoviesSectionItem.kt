/*
 * Renders the home screen's favorite-movies section as a titled horizontal row of movie cards
 * built from the current UI state. Each card gets watch progress looked up by VOD id. Clicks go to
 * the supplied callback, info clicks to the shared action state, and focus to the view model.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity

private class FavoriteMoviesSectionItem(
    private val state: State<HomeUiState>,
    private val progressByVodId: Map<String, WatchProgressEntity>,
    private val onVodItem: (VodItemEntity) -> Unit,
    private val focusRequesters: MutableMap<String, FocusRequester>,
    private val viewModel: HomeViewModel,
    private val action: MutableState<HomeAction?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        HomeSection(title = "Favorite Movies") {
            // The row content is remembered on its inputs and reads state.value only when it runs,
            // so the lambda itself is not rebuilt on every recomposition.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = remember<LazyListScope.() -> Unit>(state, progressByVodId, onVodItem, focusRequesters, viewModel) {
                    {
                        // Keep one card per playlist/VOD id pair.
                        val favoriteMovies = state.value.movieFavorites
                            .distinctBy { "${it.playlistId}::${it.vodId}" }
                        // Progress is keyed by vodId alone, so the same VOD in two playlists shows
                        // the same progress. Example: playlist 3, VOD 42 gets lazy key movie:3:42
                        // and focus key vod:3:42.
                        items(favoriteMovies, key = { "movie:${it.playlistId}:${it.vodId}" }) { item ->
                            val progressEntry = progressByVodId[item.vodId]
                            // Focusing a card reports the same vod:playlist:id key that was used
                            // to obtain its focus requester.
                            MovieCard(
                                item = item,
                                progress = progressEntry,
                                onClick = remember(onVodItem, item) { { onVodItem(item) } },
                                onInfoClick = remember(item) { { action.value = HomeAction.Vod(item) } },
                                focusRequester = focusRequesterFor(focusRequesters, "vod:${item.playlistId}:${item.vodId}"),
                                onFocused = remember(viewModel, item) { { viewModel.rememberFocusedCard("vod:${item.playlistId}:${item.vodId}") } },
                            )
                        }
                    }
                },
            )
        }
    }
}
