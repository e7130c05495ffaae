/*
 * Holds the Compose-observable flags and texts for the Trakt device connection flow, along with
 * the collaborators that the coroutine classes reach through it. PollTokenCoroutine and
 * ClearSessionCoroutine write these states directly or through the setters. hasToken changes only
 * when getAccessToken re-reads storage, or when a caller assigns it.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.syrora.data.credentials.CredentialStore
import com.syrora.integration.trakt.auth.TraktDeviceAuth
import com.syrora.integration.trakt.scrobble.TraktScrobbler
import kotlinx.coroutines.CoroutineScope

/**
 * Observable state of the Trakt device connection flow.
 */
class AuthState(
    val prefs: CredentialStore,
    val trakt: TraktScrobbler,
    val api: TraktDeviceAuth,
    val scope: CoroutineScope,
    val config: () -> String?,
) {

    val hasToken: MutableState<Boolean> = mutableStateOf(false)
    val busy: MutableState<Boolean> = mutableStateOf(false)
    val pairingCode: MutableState<String?> = mutableStateOf(null)
    val statusText: MutableState<String?> = mutableStateOf(null)
    val errorText: MutableState<String?> = mutableStateOf(null)
    /**
     * setError writes failure messages here. errorText is a separate field, and PollTokenCoroutine
     * fills it with the device code.
     */
    val error: MutableState<String?> = mutableStateOf(null)
    val saving: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Returns nothing; it sets hasToken to true exactly when prefs holds an access_token string,
     * so callers read hasToken afterwards.
     */
    suspend fun getAccessToken() {
        hasToken.value = prefs.prefs.getString("access_token", null) != null
    }

    fun setBusy(busy2: Boolean) {
        busy.value = busy2
    }

    fun setError(message: String?) {
        error.value = message
    }

    fun setSaving(value: Boolean) {
        saving.value = value
    }
}
