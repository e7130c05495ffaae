/*
 * Builds one set of real app parts for each test instance. These are an in-memory Room database, a
 * credential store made through its private constructor over plain shared preferences, a
 * repository over both, and preferences on the Robolectric application. Tests seed data through
 * the repository and database, then build view models on them. They call await to advance the main
 * looper until a condition holds, and texts reads what a screen shows.
 */
package com.syrora.ui

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
    /**
     * Tests run their queries on the Robolectric main thread, which Room refuses unless
     * main-thread queries are allowed.
     */
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    // The store's own factory needs the Android keystore, which Robolectric lacks.
    val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    val repository = IptvRepository(db, credentials)
    val preferences = AppPreferences(context)

    fun channel(playlistId: String, id: String, name: String, group: String, order: Int) =
        ChannelEntity(id = id, playlistId = playlistId, name = name, groupName = group, rawOrder = order, streamUrl = "http://127.0.0.1/$id.ts")

    /** The texts that the activity's composition shows, read from its semantics tree. */
    fun texts(activity: Activity): List<String> {
        // Returns an empty list instead of failing when the content view or its Compose root is
        // not there yet.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ViewGroup ?: return emptyList()
        val owner = (root.getChildAt(0) as? ViewRootForTest ?: return emptyList()).semanticsOwner
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap(::walk)
        return walk(owner.unmergedRootSemanticsNode)
    }

    /** Runs the main looper (where viewModelScope works, its clock moving on) until [done] holds, as Room answers on its own threads. */
    fun await(what: String, done: () -> Boolean) {
        // Allows up to 3000 rounds of 10 ms, which is 30 s of looper time and at least 30 s of
        // real time before the test fails.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }
}
