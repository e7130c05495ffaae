/*
 * Shows Trakt trending movies as a horizontal row of cards spaced 8 dp apart. Each movie's slug,
 * or its title when there is no slug, names its list key, its focus requester and its
 * remembered-focus entry. Pressing a card resolves the recommendation to a local VOD item in a
 * coroutine. The item is then handed to onVodItem, or the movie's title goes into
 * traktUnavailableTitle.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun TraktMoviesRow(
    state: State<HomeUiState>,
    focusRequesters: MutableMap<String, FocusRequester>,
    viewModel: HomeViewModel,
    scope: CoroutineScope,
    onVodItem: (VodItemEntity) -> Unit,
    traktUnavailableTitle: MutableState<String>,
) {
    // The content lambda is remembered against these inputs, so it is rebuilt only when one of
    // them changes.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = remember<LazyListScope.() -> Unit>(state, focusRequesters, viewModel, scope, onVodItem) {
        {
            // Keep only the first entry per slug (falling back to the title).
            val trending = state.value.traktTrendingMovies.distinctBy { it.movie.ids?.slug ?: it.movie.title }
            // LazyRow keys must be unique, and the deduplication above runs on the same
            // slug-or-title value, so no two items can share a key.
            items(
                trending,
                key = { "trakt_movie:" + (it.movie.ids?.slug ?: it.movie.title) }
            ) { recommended ->
                val movieKey = recommended.movie.ids?.slug ?: recommended.movie.title
                // The requester and rememberFocusedCard use the same "trakt:" key, so both refer
                // to this card.
                TraktMovieCard(recommended = recommended, focusRequester = focusRequesterFor(focusRequesters, "trakt:" + movieKey), onFocus = remember<() -> Unit>(viewModel, recommended) { { viewModel.rememberFocusedCard("trakt:" + movieKey) } }, onPlay = remember<() -> Unit>(scope, viewModel, recommended, onVodItem) {
                    {
                        scope.launch {
                            val vodItem = viewModel.resolveTraktRecommendation(recommended)
                            // A null result means the recommendation did not resolve to a VOD
                            // item, so nothing is played and the movie's title is stored instead.
                            if (vodItem != null) {
                                onVodItem(vodItem)
                            } else {
                                traktUnavailableTitle.value = recommended.movie.title
                            }
                        }
                    }
                })
            }
        }
    })
}
