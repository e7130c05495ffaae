package app.navigation

import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The regional lineup from the program's start: Settings, Live TV & Guide, Regional lineup; the shipped lineup's service takes a channel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class LineupRouteTest {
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
    fun settingsOpenTheLineupWhichMatchesAChannelToAService() {
        val rig = UiTestRig()
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.repository.insertChannels(listOf("US: ABC HD", "CNN").mapIndexed { i, name -> rig.channel(id, "c$i", name, "US", i) })
        }
        rig.db.close()
        val activity = RouteStart.launch(app)
        rig.await("the home screen") { "Settings" in RouteStart.text(activity) }
        click(activity, "Settings")
        rig.await("the settings screen") { "Live TV & Guide" in RouteStart.text(activity) }
        click(activity, "Live TV & Guide")
        rig.await("the lineup button") { "Regional lineup" in RouteStart.text(activity) }
        click(activity, "Regional lineup")
        rig.await("the ABC row with its candidate") { RouteStart.text(activity).let { "ABC: no match" in it && "US: ABC HD" in it } }
        click(activity, "US: ABC HD")
        rig.await("the match on the screen") { "ABC: US: ABC HD" in RouteStart.text(activity) }
    }
}
