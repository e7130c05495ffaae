package app.settings2

import app.account.SurgeAccountRepository
import kotlinx.coroutines.flow.update

/** Removes an activated device, refreshes the activation, and reloads the device list. */
internal class RemoveDevice(
    private val owner: SettingsViewModel,
    private val repository: SurgeAccountRepository,
    private val deviceId: String,
) {
    suspend fun run() {
        owner.uiState.update { it.copy(isDevicesBusy = true, devicesMessage = null) }
        try {
            repository.revokeDevice(deviceId)
            // Refreshed after revoking so the shown activation reflects the removal. Unlike
            // LoadDevices, devices are fetched even when the activation is no longer active.
            val activation = repository.refreshAndValidate()
            val devices = repository.fetchDevices()
            owner.uiState.update {
                it.copy(
                    isDevicesBusy = false,
                    deviceActivation = activation,
                    devices = devices,
                    devicesMessage = "Device removed. It loses access at its next refresh.",
                )
            }
        } catch (error: Exception) {
            // A failure in any of the three calls lands here and keeps the previous activation and
            // device list.
            owner.uiState.update {
                it.copy(
                    isDevicesBusy = false,
                    devicesMessage = error.message ?: "Could not remove the device.",
                )
            }
        }
    }
}
