/*
 * Runs AppStartAction directly on the real application and checks its two effects: the counter it
 * was given goes up by one, and the client's access token is cleared when the flag is off.
 * Background jobs in appScope are joined twice, before setup and after the action. The first join
 * keeps start-up work from overwriting the prepared state, and the second lets the action's own
 * launched work finish before the asserts.
 */
package app.navigation

import androidx.compose.runtime.mutableIntStateOf
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings' "Reload BelreNix": with BelreNix turned off, the reload drops the client's token, and the screen's counter goes up by one. */
@RunWith(RobolectricTestRunner::class)
class AppStartActionTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    /**
     * Joins only the direct children of the scope's Job that exist at the time of the call; a
     * child started later is not waited for.
     */
    private fun finishAppTasks() = runBlocking { app.appScope.coroutineContext[Job]!!.children.forEach { it.join() } }

    @Test
    fun reloadWithBelreNixOffDropsTheTokenAndCounts() {
        finishAppTasks()
        // commit writes synchronously, so the flag is already stored when the action reads it.
        app.preferences.prefs.edit().putBoolean("real_bellebex_enabled", false).commit()
        app.getRdApiClient().accessToken = "old-token"
        val counter = mutableIntStateOf(0)

        AppStartAction(app, counter, 0).invoke()
        finishAppTasks()

        assertEquals(1, counter.intValue)
        assertNull(app.getRdApiClient().accessToken)
    }
}
