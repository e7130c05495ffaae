package app.pairing

class ProgressSyncer(
    private val service: SurgeRepository,
    private val login: ProfileLogin,
    private val movie: ServerMovie,
    private val viewModel: LibraryViewModel,
) {
    suspend fun run(input: ProgressSample) {
        val updated = service.setWatchState(login, movie.id, input)
        // Patch the local list only if this login is still selected, because the list belongs to
        // the selected profile.
        if (viewModel.getSelection()?.key == login.key) {
            viewModel.setMovies(viewModel.getMovies().map { if (it.id == movie.id) it.copy(watch = updated) else it })
            viewModel.selectMovie(viewModel.selectedMovie.value?.let { if (it.id == movie.id) it.copy(watch = updated) else it })
        }
        // The status is set even when the selection changed.
        viewModel.statusMessage.value = "Progress saved to ${login.profile.name}."
    }
}
