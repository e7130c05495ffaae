/*
 * Sets the API client's token and resolver chain from stored settings. When the feature is off or
 * no token is stored, both are cleared. An exception clears only the chain.
 */
package app.navigation

import com.syrora.core.ResolverChain
import app.bellebex.BelreNixResolver
import com.syrora.SyroRaApp

public suspend fun LoadBelreNixTokenTask(app: SyroRaApp) {
    try {
        // The flag defaults to true, so a missing setting counts as enabled.
        if (!app.getPreferences().prefs.getBoolean("real_bellebex_enabled", true)) {
            app.getRdApiClient().accessToken = null
            app.handlerChain = null
            return
        }
        val token = app.workerBridge.prefs.getString("rd_access_token", null)
        if (token == null) {
            app.getRdApiClient().accessToken = null
            app.handlerChain = null
        } else {
            app.getRdApiClient().accessToken = token
            app.handlerChain = ResolverChain(listOf(BelreNixResolver(app.getRdApiClient(), app.workerBridge)))
        }
    } catch (e: Exception) {
        app.handlerChain = null
    }
}
