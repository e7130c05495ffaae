/*
 * Runs a suspend block, turning any non-cancellation failure into a status message and always
 * clearing the loading and refreshing flags.
 */
package app.pairing

import kotlinx.coroutines.CancellationException

class SafeInvokeWrapper(private val viewModel: LibraryViewModel, private val block: suspend () -> Unit) {
    suspend operator fun invoke() {
        // Cancellation is rethrown so coroutine cancellation still propagates.
        try { block() } catch (exception: CancellationException) { throw exception } catch (exception: Exception) {
            viewModel.setStatusMessage(if (!viewModel.isStoreReady.value) "Secure credential storage is unavailable. Close this screen and try again. No unencrypted fallback is used." else if (exception is SurgeMessageException) exception.message else describeError(exception))
        } finally { viewModel.isLoading.value = false; viewModel.isRefreshing.value = false }
    }
}
