package com.syrora.data.credentials

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Stores playlist credentials securely using EncryptedSharedPreferences.
 */
class CredentialStore private constructor(
    private val prefs: SharedPreferences
) {
    companion object {
        @Volatile private var instance: CredentialStore? = null

        fun getInstance(context: Context): CredentialStore {
            return instance ?: synchronized(this) {
                instance ?: run {
                    val masterKey = MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()

                    val encryptedPrefs = EncryptedSharedPreferences.create(
                        context,
                        "iptv_credentials",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                    CredentialStore(encryptedPrefs).also { instance = it }
                }
            }
        }
    }

    data class Credentials(val username: String, val password: String)

    /**
     * Both keys are in one edit, so they are written together. apply() returns before the write
     * reaches disk.
     */
    fun save(playlistId: String, username: String, password: String) {
        prefs.edit()
            .putString(keyUser(playlistId), username)
            .putString(keyPass(playlistId), password)
            .apply()
    }

    fun get(playlistId: String): Credentials? {
        // Returns null unless both user and password are stored.
        val user = prefs.getString(keyUser(playlistId), null) ?: return null
        val pass = prefs.getString(keyPass(playlistId), null) ?: return null
        return Credentials(user, pass)
    }

    fun delete(playlistId: String) {
        prefs.edit()
            .remove(keyUser(playlistId))
            .remove(keyPass(playlistId))
            .apply()
    }

    /**
     * The access token goes in the password slot, so get() returns it as Credentials.password.
     */
    fun saveJellyfin(playlistId: String, username: String, accessToken: String) {
        save(playlistId, username, accessToken)
    }

    fun savePlex(playlistId: String, accessToken: String) {
        // Plex has no username here. The fixed name "Plex" fills the slot so that get() does not
        // return null.
        save(playlistId, "Plex", accessToken)
    }

    private fun keyUser(playlistId: String) = "${playlistId}_user"
    private fun keyPass(playlistId: String) = "${playlistId}_pass"
}
