/*
 * Reads the view model's primary and secondary filters and passes both, with the view model, to
 * the static updateSearchResults.
 */
package app.home

internal class CombinedListsSyncJob(
    private val repository: HomeViewModel,
) {
    suspend operator fun invoke() {
        val listA = repository.primaryFilters
        val listB = repository.secondaryFilters
        HomeViewModel.updateSearchResults(repository, listA, listB)
    }
}
