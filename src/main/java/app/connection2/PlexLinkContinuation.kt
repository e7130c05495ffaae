/*
 * Links a Plex account: it creates a PIN on the IO dispatcher, shows its code, then polls every
 * two seconds until the PIN resolves to an account or its lifetime runs out. Every step reports
 * through stateFlow updates. The first update clears the server list, code and messages. On
 * success the token is stored and handed to connectPlexServers. Expiry or an exception ends with
 * an error message instead.
 */
package app.connection2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun LibraryConnectionViewModel.linkPlexAccount() {
    stateFlow.update {
        it.copy(
            plexServers = emptyList(),
            isLoadingPlexServers = false,
            plexLinkCode = null,
            isPlexLinking = true,
            errorMessage = null,
            statusMessage = null
        )
    }
    try {
        val pin = withContext(Dispatchers.IO) { createPlexPin() }
        stateFlow.update { it.copy(plexLinkCode = pin.code) }

        // Lifetimes under a minute fall back to 900 seconds
        val expiresAt = System.currentTimeMillis() + (pin.expiresInSeconds.takeIf { it >= 60 } ?: 900) * 1_000L
        // Example: a 30 second lifetime is raised to 900, giving about 450 polls before the
        // deadline.
        while (System.currentTimeMillis() < expiresAt) {
            kotlinx.coroutines.delay(2_000)
            // A failed check counts the same as a null result, so one network error only skips to
            // the next poll.
            val account = runCatching { withContext(Dispatchers.IO) { checkPlexPin(pin) } }.getOrNull() ?: continue
            stateFlow.update {
                it.copy(
                    plexLinkCode = null,
                    isPlexLinking = false,
                    plexToken = account.authToken,
                    statusMessage = "Plex account linked"
                )
            }
            connectPlexServers(account.authToken)
            return
        }
        stateFlow.update {
            it.copy(plexLinkCode = null, isPlexLinking = false, errorMessage = "Plex link code expired. Try again.")
        }
    } catch (error: CancellationException) {
        return
    } catch (error: Exception) {
        // A message-less exception still yields readable text for the error banner.
        val message = error.message ?: "network unavailable"
        stateFlow.update {
            it.copy(isLoadingPlexServers = false, isPlexLinking = false, errorMessage = "Plex linking failed: $message")
        }
    }
}
