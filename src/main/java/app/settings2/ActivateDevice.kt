/*
 * Redeems an activation code through the entitlement manager and mirrors each stage into the
 * owner's UI state: busy first, then either the new activation with the code field emptied, or an
 * error message with the typed code kept.
 */
package app.settings2

import app.recording.SurgeEntitlementManager
import kotlinx.coroutines.flow.update

/** Redeems a device activation code and links the local settings entitlement. */
internal class ActivateDevice(
    private val owner: AccountViewModel,
    private val repository: SurgeEntitlementManager,
    private val activationCode: String,
) {
    suspend fun run() {
        owner.uiState.update { it.copy(entitlementBusy = true, entitlementMessage = null) }
        try {
            val activation = repository.redeemCode(
                code = activationCode,
                platform = "android",
                appVersion = "1.0.169-sideload",
                label = "This device",
            )
            // Skipped when cloudSettings is null; if it throws, the catch runs and the
            // already-redeemed activation never reaches the state.
            owner.cloudSettings?.linkEntitlement()
            owner.uiState.update {
                it.copy(
                    entitlementBusy = false,
                    activationCode = "",
                    entitlement = activation,
                    entitlementMessage = if (activation.isActive()) "Activated: ${activation.displayTier()}." else "Activation complete.",
                )
            }
        } catch (error: Exception) {
            // Falls back to a fixed text when the exception has no message.
            owner.uiState.update {
                it.copy(
                    entitlementBusy = false,
                    entitlementMessage = error.message ?: "Could not activate this device.",
                )
            }
        }
    }
}
