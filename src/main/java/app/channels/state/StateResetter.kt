/*
 * Suspends while collecting reset requests, handing each one to the view model.
 */
package app.channels.state

internal suspend fun resetState(viewModel: GuideViewModel) {
    viewModel.resetRequests.collect { viewModel.handleReset(it) }
}
