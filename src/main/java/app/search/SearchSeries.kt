package app.search

/**
 * Series only (isSeries = true), capped at 30; failures wrapped in Result.
 */
internal suspend fun SearchViewModel.searchSeries(query: String): Result<List<VodItem>> = runCatching {
    repository.searchVodByName(
        limit = 30,
        query = query,
        isSeries = true
    )
}
