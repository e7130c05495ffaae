/*
 * Signs out of Trakt, then clears hasToken and the saving flag.
 */
package app.settings2

class ClearSessionCoroutine(
    private val owner: AuthState,
) {
    suspend fun run() {
        owner.trakt.deauthenticate()
        owner.hasToken.value = false
        owner.setSaving(false)
    }
}
