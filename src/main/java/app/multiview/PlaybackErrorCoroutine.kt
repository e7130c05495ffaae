/*
 * Retunes the player at a viewport index to a URL. On success it clears that viewport's error and
 * rechecks the connection limit. On failure it stores the exception message, or "Playback failed",
 * as the viewport's error.
 */
package app.multiview

internal suspend fun PlaybackErrorCoroutine(
    vm: MultiViewViewModel,
    url: String,
    index: Int,
) {
    try {
        vm.playerPool.tuneChannel(url, index)

        while (true) {
            val prev = vm.uiState.value
            val updatedList = prev.viewports.toMutableList()
            updatedList[index] = updatedList[index].copy(error = null)

            if (vm.uiState.compareAndSet(prev, prev.copy(viewports = updatedList))) {
                break
            }
        }

        // Runs only after a successful tune, because the new stream may push a single-connection
        // provider past its limit.
        MultiViewViewModel.checkConnectionLimit(vm)
    } catch (e: Exception) {
        while (true) {
            val prev = vm.uiState.value
            val updatedList = prev.viewports.toMutableList()

            updatedList[index] =
                updatedList[index].copy(
                    error = e.message ?: "Playback failed",
                )

            if (vm.uiState.compareAndSet(prev, prev.copy(viewports = updatedList))) {
                break
            }
        }
    }
}
