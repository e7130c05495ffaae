package app.search

internal suspend fun SearchViewModel.searchPrograms(query: String): Result<List<UpcomingProgram>> = runCatching {
    val now = System.currentTimeMillis()
    // 604800000 ms = 7 × 24 × 3600 × 1000; both bounds share one now.
    repository.searchUpcoming(
        query = query,
        fromEpoch = now,
        // one week ahead
        toEpoch = now + 604800000L,
        limit = 30
    )
}
