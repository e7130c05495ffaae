/*
 * On the first try, validates and returns the entitlement token; on a retry, refreshes it through
 * sync instead.
 */
package app.navigation

import com.syrora.SyroRaApp

public suspend fun StartupRefreshTask(
    app: SyroRaApp,
    retryCount: Int,
): Any? = if (retryCount == 0) {
    app.entitlementManager?.validate()
    app.entitlementManager?.readEntitlementToken()
} else {
    app.entitlementSync.refreshEntitlement()
}
