/*
 * Flips the detail movie's favorite flag on the server and swaps the returned movie into the list
 * and details.
 */
package app.pairing

class FavoriteToggler(private val viewModel: LibraryViewModel) {
    suspend operator fun invoke() {
        val movie = viewModel.details.value ?: return
        // A null repository or selection throws here, unlike missing details, which just returns.
        val updated = requireNotNull(viewModel.repository).setFavorite(requireNotNull(viewModel.getSelection()), movie, !movie.favorite)
        viewModel.setMovies(viewModel.getMovies().map { if (it.id == updated.id) updated else it }); viewModel.details.value = updated
        viewModel.setStatusMessage(if (updated.favorite) "Favorite saved on server." else "Favorite removed on server.")
    }

    suspend fun reloadProfiles() { viewModel.loadProfiles() }
}
