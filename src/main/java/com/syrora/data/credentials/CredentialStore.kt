/*
 * Keeps per-playlist usernames and passwords or access tokens in encrypted shared preferences,
 * keyed by the playlist ID with a _user or _pass suffix. getInstance opens one shared store on the
 * "iptv_credentials" file under double-checked locking. The secondary constructor opens a
 * different file chosen by kind, so each file is a separate store. The Jellyfin, Plex and alias
 * methods all go through save, so get returns a token in the password slot.
 */
package com.syrora.data.credentials

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Stores playlist credentials securely using EncryptedSharedPreferences.
 */
class CredentialStore(
    @JvmField val prefs: SharedPreferences
) {
    /** kind 2 opens the "syrora_rd" store, any other kind the token store "syrora_tokens". */
    constructor(context: Context, kind: Int) : this(open(context, if (kind == 2) "syrora_rd" else "syrora_tokens"))

    companion object {
        // @Volatile lets threads that read the instance outside the lock see the value written
        // inside it.
        @JvmField @Volatile var instance: CredentialStore? = null
        @JvmField val LOCK = Any()

        fun getInstance(context: Context): CredentialStore {
            return instance ?: synchronized(LOCK) {
                instance ?: CredentialStore(open(context, "iptv_credentials")).also { instance = it }
            }
        }

        // Each call builds an AES-256-GCM master key and opens the named file with AES-SIV
        // encrypted keys and AES-GCM encrypted values.
        private fun open(context: Context, name: String): SharedPreferences {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            return EncryptedSharedPreferences.create(
                context,
                name,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
    }

    data class Credentials(@JvmField val username: String, @JvmField val password: String)

    /**
     * apply() updates memory at once and writes to disk later. For playlist "42" the keys are
     * "42_user" and "42_pass".
     */
    fun save(playlistId: String, username: String, password: String) {
        prefs.edit()
            .putString(keyUser(playlistId), username)
            .putString(keyPass(playlistId), password)
            .apply()
    }

    /**
     * Returns null unless both the user entry and the pass entry exist.
     */
    fun get(playlistId: String): Credentials? {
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

    fun saveJellyfin(playlistId: String, username: String, accessToken: String) {
        save(playlistId, username, accessToken)
    }

    /**
     * Stores the fixed username "Plex", with the token in the password slot.
     */
    fun savePlex(playlistId: String, accessToken: String) {
        save(playlistId, "Plex", accessToken)
    }

    // The names the app.credentials side used for the same store.
    fun getCredentials(playlistId: String) = get(playlistId)
    fun saveCredentials(playlistId: String, username: String, password: String) = save(playlistId, username, password)
    fun saveAccessToken(playlistId: String, username: String, accessToken: String) = save(playlistId, username, accessToken)

    /** Fixed keys, shared by every playlist. */
    fun saveRdTokens(accessToken: String, refreshToken: String) {
        prefs.edit()
            .putString("rd_access_token", accessToken)
            .putString("rd_refresh_token", refreshToken)
            .apply()
    }

    private fun keyUser(playlistId: String) = "${playlistId}_user"
    private fun keyPass(playlistId: String) = "${playlistId}_pass"
}
