/*
 * Revokes one device, then re-validates the activation and reloads the device list so the UI state
 * reflects the removal; any failure in these three calls leaves the old activation and list in
 * place and shows an error.
 */
package app.settings2

import app.recording.SurgeEntitlementManager
import kotlinx.coroutines.flow.update

/** Removes an activated device, refreshes the activation, and reloads the device list. */
internal class RemoveDevice(
    private val owner: AccountViewModel,
    private val repository: SurgeEntitlementManager,
    private val deviceId: String,
) {
    suspend fun run() {
        owner.uiState.update { it.copy(entitlementBusy = true, entitlementMessage = null) }
        try {
            repository.revokeDevice(deviceId)
            val activation = repository.validate()
            // Unlike the loading path, the list is fetched even when the refreshed activation is
            // inactive.
            val devices = repository.listDevices()
            owner.uiState.update {
                it.copy(
                    entitlementBusy = false,
                    entitlement = activation,
                    entitlementDevices = devices,
                    entitlementMessage = "Device removed. It loses access at its next refresh.",
                )
            }
        } catch (error: Exception) {
            owner.uiState.update {
                it.copy(
                    entitlementBusy = false,
                    entitlementMessage = error.message ?: "Could not remove the device.",
                )
            }
        }
    }
}
