package app.screens

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.lineup.LineupViewModel
import app.regional.RegionalService
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class LineupScreenTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    @Test
    fun theLineupScreenMatchesAChannelToAService() {
        val id = runBlocking {
            rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null).also { id ->
                rig.repository.insertChannels(listOf("US: ABC HD", "CNN").mapIndexed { i, name -> rig.channel(id, "c$i", name, "US", i) })
            }
        }
        // The shipped lineup, read the way the app's service factory reads it.
        val services = JSONObject(rig.context.assets.open("us-lineup-v1.json").reader().readText()).getJSONArray("services")
        val vm = LineupViewModel(rig.repository, rig.preferences, ArrayList((0 until services.length()).map { i ->
            val s = services.getJSONObject(i)
            val aliases = listOf("exact", "reviewOnly").flatMap { k -> s.getJSONObject("aliases").optJSONArray(k)?.let { a -> (0 until a.length()).map(a::getString) }.orEmpty() }
            RegionalService(s.getString("serviceId"), s.getString("displayName"), s.getString("category"), s.getString("selection") != "default", s.getString("feedPolicy"), aliases)
        }))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { show(vm, onBack = {}, onOpenGuide = {}, onRepair = { _, _ -> }) }
        rig.await("the ABC row with its candidate") { "ABC: no match" in rig.texts(activity) && "US: ABC HD" in rig.texts(activity) }

        click(activity, "US: ABC HD")
        rig.await("the match on the screen") { "ABC: US: ABC HD" in rig.texts(activity) }
        assertEquals(listOf("abc" to "c0"), vm.state.value.choices.map { it.serviceId to it.channelId })
        assertEquals(id, vm.state.value.choices.single().playlistId)
    }
}
