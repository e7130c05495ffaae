/*
 * Refreshes the UI state's entitlement devices from the entitlement manager.
 */
package app.settings2

import app.recording.SurgeEntitlementManager
import kotlinx.coroutines.flow.update

class UpdateStateLambda(private val owner: AccountViewModel,private val source: SurgeEntitlementManager) {
    suspend fun invoke() {
        // A concurrent change makes update rerun this block, which calls listDevices again.
        owner.uiState.update { current ->
            current.copy(entitlementDevices = source.listDevices())
        }
    }
}
