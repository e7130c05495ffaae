/*
 * Holds one stream URL per recording id in an encrypted preferences file, shared through a single
 * lazily built instance. Writes use apply, so they change memory at once and reach disk later.
 */
package com.syrora.data.recording

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Encrypted store that persists stream URLs for scheduled recordings,
 * keyed by recordingId as a String (e.g. "schedule_42").
 */
class ScheduledStreamStore private constructor(private val prefs: SharedPreferences) {

    companion object {
        @Volatile private var instance: ScheduledStreamStore? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, and the second null
         * check inside synchronized stops two threads from both building the key and the file.
         */
        fun getInstance(context: Context): ScheduledStreamStore =
            instance ?: synchronized(this) {
                instance ?: run {
                    val masterKey = MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    val prefs = EncryptedSharedPreferences.create(
                        context,
                        "scheduled_streams",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                    ScheduledStreamStore(prefs).also { instance = it }
                }
            }
    }

    /**
     * Saving again for the same id overwrites the earlier URL.
     */
    fun save(recordingId: Long, streamUrl: String) {
        prefs.edit().putString(key(recordingId), streamUrl).apply()
    }

    fun get(recordingId: Long): String? = prefs.getString(key(recordingId), null)

    fun remove(recordingId: Long) {
        prefs.edit().remove(key(recordingId)).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * Id 42 becomes key schedule_42, so each id owns one entry.
     */
    private fun key(recordingId: Long) = "schedule_$recordingId"
}
