package app.plex

import app.pairing.CatalogueRequest
import app.pairing.SurgeApiClient

/**
 * Fetches one page of server movies for the given cursor.
 */
class PlaylistFetchJob(
    private val source: SurgeApiClient,
    private val request: CatalogueRequest
) {
    /**
     * Passes the cursor straight to loadMovies; the result may be null.
     */
    suspend fun fetch(cursor: String?): CatalogueResult? = source.loadMovies(request, cursor)
}
