/*
 * Keeps only the Trakt movie and show recommendations that HomeViewModel can resolve, and writes
 * the results into two shared Ref holders for the caller to read. All movie checks run
 * concurrently on the given scope and are awaited in list order, which keeps the input order; the
 * show checks start only after every movie check has finished.
 */
package com.syrora.ui.home

import com.syrora.integration.trakt.api.TraktRecommendedMovie
import com.syrora.integration.trakt.api.TraktRecommendedShow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class PublishTraktRecommendationsBlock(
    private val movies: List<TraktRecommendedMovie>,
    private val series: List<TraktRecommendedShow>,
    private val visibleMovies: Ref.ObjectRef<List<TraktRecommendedMovie>>,
    private val visibleSeries: Ref.ObjectRef<List<TraktRecommendedShow>>,
    private val model: HomeViewModel
) {
    suspend fun execute(scope: CoroutineScope) {
        // Keep only recommendations that resolve to local content
        val matchedMovies = movies.map { movie ->
            scope.async {
                // takeIf returns the movie itself when it resolves and null when it does not, and
                // mapNotNull then drops the nulls.
                movie.takeIf { model.resolveTraktRecommendation(it) != null }
            }
        }.mapNotNull { it.await() }

        val matchedSeries = series.map { show ->
            scope.async {
                show.takeIf { model.resolveTraktShowRecommendation(it) != null }
            }
        }.mapNotNull { it.await() }

        // Show the unfiltered lists when nothing matched
        visibleMovies.element = matchedMovies.ifEmpty { movies }
        // If none of three shows resolve, all three are published unfiltered rather than leaving
        // the list empty.
        visibleSeries.element = matchedSeries.ifEmpty { series }
    }
}
