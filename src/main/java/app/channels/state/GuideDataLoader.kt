package app.channels.state

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the guide rows for the given window on the IO dispatcher. */
internal suspend fun loadGuideData(viewModel: GuideViewModel, scope: GuideUiState, start: Long, end: Long) {
    // Repository and database work runs on the IO dispatcher, not the caller's.
    withContext(Dispatchers.IO) {
        loadGuideChannels(viewModel, scope, start, end)
    }
}
