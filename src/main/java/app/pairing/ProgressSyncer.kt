/*
 * Saves a progress sample to the server and, if the same profile is still selected, writes the
 * returned watch state into the list and details.
 */
package app.pairing

class ProgressSyncer(
    private val service: SurgeRepository,
    private val login: ProfileLogin,
    private val movie: ServerMovie,
    private val viewModel: LibraryViewModel,
) {
    suspend fun run(input: ProgressSample) {
        val updated = service.setWatchState(login, movie.id, input)
        if (viewModel.getSelection()?.toKey() == login.toKey()) {
            viewModel.setMovies(viewModel.getMovies().map { if (it.id == movie.id) ServerMovie.`copy$default`(it, false, updated, 16) else it })
            viewModel.details.value = viewModel.details.value?.let { if (it.id == movie.id) ServerMovie.`copy$default`(it, false, updated, 16) else it }
        }
        // The status message is set even when another profile is now selected.
        viewModel.statusMessage.value = "Progress saved to ${login.profile.name}."
    }
}
