package app.settings2

import app.account.SurgeAccountRepository
import kotlinx.coroutines.flow.update

/** Refreshes the activation and, while it is active, the list of activated devices. */
internal class LoadDevices(
    private val owner: SettingsViewModel,
    private val repository: SurgeAccountRepository,
) {
    suspend fun run() {
        owner.uiState.update {
            it.copy(
                isDevicesBusy = true,
            )
        }
        val activation = repository.refreshAndValidate()
        // An inactive activation replaces the list with an empty one and skips fetching devices.
        val devices = if (activation.isActive()) repository.fetchDevices() else emptyList()
        owner.uiState.update {
            it.copy(
                isDevicesBusy = false,
                deviceActivation = activation,
                devices = devices,
            )
        }
    }
}
