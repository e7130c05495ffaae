package app.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.lineup.LineupViewModel
import app.navigation.ServiceFactory
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class LineupScreenTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val rig = UiTestRig()
    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun close() {
        rig.db.close()
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun theLineupScreenMatchesAChannelToAService() {
        val id = runBlocking {
            app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null).also { id ->
                app.repository.insertChannels(listOf("US: ABC HD", "CNN").mapIndexed { i, name -> rig.channel(id, "c$i", name, "US", i) })
            }
        }
        // The shipped lineup, read by the service factory that the regional_lineup route asks.
        val vm = ServiceFactory(app, 9).invoke() as LineupViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { show(vm, onBack = {}, onOpenGuide = {}, onRepair = { _, _ -> }) }
        rig.await("the ABC row with its candidate") { "ABC: no match" in rig.texts(activity) && "US: ABC HD" in rig.texts(activity) }

        click(activity, "US: ABC HD")
        rig.await("the match on the screen") { "ABC: US: ABC HD" in rig.texts(activity) }
        assertEquals(listOf("abc" to "c0"), vm.state.value.choices.map { it.serviceId to it.channelId })
        assertEquals(id, vm.state.value.choices.single().playlistId)
    }
}
