package app.settings2

/** Clears the hidden flag for one id inside a database transaction. */
class DeleteItemsById(
    private val viewModel: AccountViewModel,
    private val categoryId: Long,
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository ?: return
        val ids = listOf(categoryId)
        if (ids.isEmpty()) return
        // Runs in one transaction on the repository's database. A hidden value of false clears the
        // flag.
        repository.setLogicalCategoriesHidden(ids, hidden = false)
    }
}
