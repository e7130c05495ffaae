/*
 * Loads movie or series search candidates, each with the repository's normalized name and a
 * space-free copy for matching.
 */
package app.repository

private class SearchCandidatesLoader(
    private val repository: PlaylistRepository,
    private val isSeries: Boolean
) {
    suspend fun load(): List<IndexedVodSearchCandidate> {
        return repository.database.vodDao().getSearchCandidatesByType(isSeries)
            .map { entity ->
                with(entity) {
                    val normalizedName = repository.normalizeForSearch(name)
                    // compactName drops every space, so a normalized "star wars" gives "starwars".
                    IndexedVodSearchCandidate(
                        playlistId = playlistId,
                        vodId = vodId,
                        normalizedName = normalizedName,
                        compactName = normalizedName.replace(" ", "")
                    )
                }
            }
    }
}
