/*
 * Checks Xtream credentials and formats the account's username, status and connection usage as a
 * multi-line summary.
 */
package com.syrora.ui.addplaylist

suspend fun testXtreamConnection(state: AddPlaylistUiState, model: AddPlaylistViewModel): String {
    // A blank password falls back to the saved one, or to empty if there is none.
    val pass = state.password.ifBlank { model.originalCredentials?.password ?: "" }
    val info = model.xtreamApi.authenticate(state.serverUrl.trimEnd(*charArrayOf()), state.username, pass)
    return "User: ${info.username}\nStatus: ${info.status}\nConnections: ${info.activeConnections}/${info.maxConnections}"
}
