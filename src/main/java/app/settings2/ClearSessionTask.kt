/*
 * Signs out locally: drops the API token, wipes every stored preference, resets token and account
 * state, then notifies analytics.
 */
package app.settings2

import prefs.PreferencesEditor

class ClearSessionTask(
    private val owner: AccountViewModel2,
) {
    suspend fun run() {
        owner.api.accessToken = null
        val editor = owner.storage.prefs.edit() as PreferencesEditor
        editor.clear()
        editor.apply()
        owner.hasToken.value = false
        owner.account.value = null
        owner.setBusy(false)
        owner.analytics.notifyChanged()
    }
}
