package com.syrora.data.credentials

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.syrora.integration.trakt.auth.TokenStore

/**
 * Simple EncryptedSharedPreferences-based token store.
 */
class EncryptedTokenStoreImpl(context: Context) : TokenStore {
    /**
     * clear() removes only the two token keys, so it never touches playlist credentials stored alongside.
     */
    private val prefs: SharedPreferences

    init {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        prefs = EncryptedSharedPreferences.create(
            context,
            "syrora_tokens",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override suspend fun saveTokens(accessToken: String, refreshToken: String) {
        // commit() writes synchronously before returning.
        prefs.edit()
            .putString("access_token", accessToken)
            .putString("refresh_token", refreshToken)
            .commit()
    }

    /**
     * Null if no tokens were ever saved or after clear().
     */
    override suspend fun getAccessToken(): String? = prefs.getString("access_token", null)

    override suspend fun getRefreshToken(): String? = prefs.getString("refresh_token", null)

    override suspend fun clear() {
        // Removes only the two tokens, leaving any other keys in this file.
        prefs.edit()
            .remove("access_token")
            .remove("refresh_token")
            .commit()
    }
}
