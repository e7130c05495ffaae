/*
 * Keeps one random UUID per installation in private preferences, creating it on first request.
 */
package com.syrora.data.entitlement

import android.content.Context
import java.util.UUID

class InstallationIdStore(context: Context) {
    private val prefs = context.getSharedPreferences("surge_entitlement_prefs", Context.MODE_PRIVATE)

    fun getInstallationId(): String {
        val existing = prefs.getString(KEY, null)?.takeIf { it.isNotBlank() }
        if (existing != null) return existing
        val created = UUID.randomUUID().toString()
        // commit writes synchronously, so the id is stored before it returns; a blank stored value
        // is replaced.
        prefs.edit().putString(KEY, created).commit()
        return created
    }

    companion object {
        private const val KEY = "installation_id"
    }
}
