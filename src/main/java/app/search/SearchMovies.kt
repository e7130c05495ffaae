package app.search

/**
 * Movies only (isSeries = false), capped at 30; failures wrapped in Result.
 */
internal suspend fun SearchViewModel.searchMovies(query: String): Result<List<VodItem>> = runCatching {
    repository.searchVodByName(
        limit = 30,
        query = query,
        isSeries = false
    )
}
