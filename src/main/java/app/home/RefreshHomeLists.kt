/*
 * Swaps the trending movie and show rows for versions resolved against the user's favorites and
 * playlist groups, running each item's lookup concurrently in the caller's scope and writing both
 * results into the Ref holders.
 */
package app.home

import trakt.api.TraktRecommendedMovie
import trakt.api.TraktRecommendedShow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.refreshHomeLists(
    viewModel: AppViewModel,
    segment: List<TraktRecommendedMovie>,
    collection: List<TraktRecommendedShow>,
    accumulator: Ref.ObjectRef<List<TraktRecommendedMovie>>,
    output: Ref.ObjectRef<List<TraktRecommendedShow>>,
) {
    val uiState = viewModel._uiState.value
    val playlist = viewModel.fetchPlaylistGroups()
    val entities = (uiState.movieFavorites + uiState.seriesFavorites + playlist)
    // Favorites come first, so an entry in both places, e.g. playlistId 3 with vodId 7, is kept
    // once as the favorite copy.
    val grid = entities.distinctBy { "${it.playlistId}::${it.vodId}" }

    val media = segment.map { channel ->
        async { channel.resolveLiveSource(viewModel, grid) }
    }.map { it.await() }.filterNotNull()

    val show = collection.map { row ->
        async { row.resolveVodSource(viewModel, grid) }
    }.map { it.await() }.filterNotNull()

    // Awaiting in input order keeps the ranking; if nothing resolved, the original row is kept.
    accumulator.element = media.ifEmpty { segment }
    output.element = show.ifEmpty { collection }
}
