package app.settings2

/** Turns off the scheduled refresh for one item. */
class DeleteItem(
    private val viewModel: AccountViewModel,
    private val videoId: Long,
) {
    suspend operator fun invoke() {
        // Does nothing when the repository is null. It only disables the refresh.
        viewModel.repository?.scheduleVodRefresh(videoId, enabled = false)
    }
}
