package com.syrora.ui

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.room.Room
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The real in-memory database, repository and preferences that the view models under test use. */
class UiTestRig {
    val context: Application = RuntimeEnvironment.getApplication()
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    // The store's own factory needs the Android keystore, which Robolectric lacks.
    private val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    val repository = IptvRepository(db, credentials)
    val preferences = AppPreferences(context)

    fun channel(playlistId: String, id: String, name: String, group: String, order: Int) =
        ChannelEntity(id = id, playlistId = playlistId, name = name, groupName = group, rawOrder = order, streamUrl = "http://127.0.0.1/$id.ts")

    /** Runs the main looper (where viewModelScope works) until [done] holds, as Room answers on its own threads. */
    fun await(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }
}
