package app.settings2

/** Restores one hidden channel group (the settings' hidden items list). */
class DeleteItem(
    private val viewModel: AccountViewModel,
    private val videoId: Long,
) {
    suspend operator fun invoke() {
        // Does nothing when the repository is null. It only clears the hidden flag.
        viewModel.repository?.setGroupHidden(videoId, hidden = false)
    }
}
