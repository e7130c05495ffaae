package ui.epg

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.player.PlayerManager
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import com.syrora.ui.epg.EpgGridViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgGuideScreenTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    @Test
    fun theGuideShowsTheProgrammeOnNowAndPlaysItsChannel() {
        val now = System.currentTimeMillis()
        val id = runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertChannels(listOf(rig.channel(id, "a", "BBC One", "News", 0).copy(epgId = "bbc1")))
            rig.repository.insertPrograms(listOf(
                ProgramEntity(playlistId = id, epgId = "bbc1", title = "Overnight", startTime = now - 4_200_000, endTime = now - 600_000),
                ProgramEntity(playlistId = id, epgId = "bbc1", title = "Breakfast", startTime = now - 600_000, endTime = now + 1_200_000)))
            id
        }
        val vm = EpgGridViewModel(rig.repository, rig.preferences, id)
        var played: Pair<String, String>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            EpgGuideScreen(vm, PlayerManager(rig.context, rig.repository, MainScope(), rig.preferences), { c, p -> played = c to p },
                { _, _, _ -> }, { _, _, _, _, _, _ -> }, {}, {}, { _, _ -> }, null, {})
        }
        rig.await("the programme on now") { "Breakfast" in rig.texts(activity) }
        // The one that ended before now is not the one shown.
        assertFalse("Overnight" in rig.texts(activity))
        click(activity, "BBC One")
        assertEquals("a" to id, played)
    }
}
