/*
 * Validates the stored activation and fetches the device list only while it is active, then writes
 * both into the owner's UI state between busy on and busy off.
 */
package app.settings2

import app.recording.SurgeEntitlementManager
import kotlinx.coroutines.flow.update

/** Refreshes the activation and, while it is active, the list of activated devices. */
internal class LoadDevices(
    private val owner: AccountViewModel,
    private val repository: SurgeEntitlementManager,
) {
    suspend fun run() {
        owner.uiState.update {
            it.copy(
                entitlementBusy = true,
            )
        }
        val activation = repository.validate()
        // An inactive activation yields an empty list, so no stale devices remain shown.
        val devices = if (activation.isActive()) repository.listDevices() else emptyList()
        owner.uiState.update {
            it.copy(
                entitlementBusy = false,
                entitlement = activation,
                entitlementDevices = devices,
            )
        }
    }
}
