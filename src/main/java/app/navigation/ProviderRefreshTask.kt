/*
 * Validates entitlements, and does nothing when no entitlement manager exists.
 */
package app.navigation

import com.syrora.SyroRaApp

public suspend fun ProviderRefreshTask(app: SyroRaApp) {
    app.entitlementManager?.validate()
}
