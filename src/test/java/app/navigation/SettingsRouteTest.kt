package app.navigation

import android.content.Intent
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.surgeserver.SurgeServerActivity
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings route from the program's start: home's Settings opens it; its repair task and Surge Server entry run. */
@RunWith(RobolectricTestRunner::class)
class SettingsRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun homeOpensSettingsWhoseRepairRebuildsTheCategories() {
        val rig = UiTestRig()
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.repository.insertChannels(listOf(rig.channel(id, "c1", "Nature Channel", "Docs", 0), rig.channel(id, "c2", "Sports One", "Sports", 1)))
        }
        rig.db.close()
        updateCheckedToday()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        rig.await("the home screen") { "Settings" in ScreenText.of(activity) }
        click(activity, "Settings")
        rig.await("the settings screen") { "Account & Entitlement" in ScreenText.of(activity) }
        click(activity, "Surge Server")
        assertEquals(SurgeServerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(activity, "Library & Sync")
        rig.await("the repair button") { "Repair category links" in ScreenText.of(activity) }
        click(activity, "Repair category links")
        rig.await("the repair's result") { "Rebuilt 2 category links." in ScreenText.of(activity) }
    }
}
