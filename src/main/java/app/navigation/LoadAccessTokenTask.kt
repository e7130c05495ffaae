/*
 * Copies the stored access token into the Trakt client and swallows any exception.
 */
package app.navigation

import com.syrora.SyroRaApp

public suspend fun LoadAccessTokenTask(app: SyroRaApp) {
    runCatching {
        app.getTraktApiClient().setAccessToken(app.encryptedTokenStore.prefs.getString("access_token", null))
    }
}
