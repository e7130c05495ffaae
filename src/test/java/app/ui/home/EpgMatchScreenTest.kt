package app.ui.home

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.channels.state.EpgMatchViewModel
import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A television screen, as the app runs on.
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class EpgMatchScreenTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    @Test
    fun aChannelIsMatchedByHandOnTheScreenAndAnotherByTheAutomaticMatcher() {
        val id = runBlocking {
            rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null).also { id ->
                rig.repository.insertChannels(listOf(
                    rig.channel(id, "a", "BBC One HD", "UK", 0).copy(epgId = "bbc1.uk", epgConfidence = 1f),
                    rig.channel(id, "b", "BBC One", "UK", 1),
                    rig.channel(id, "c", "Cable News", "US", 2),
                ))
                rig.db.epgChannelDao().insertAll(listOf(EpgChannelEntity(id, "cnn.us", "CNN", "cable news network", 0L)))
            }
        }
        val vm = EpgMatchViewModel(rig.repository, id, { Unit }, null, "US")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EpgMatchScreen(vm, onBack = {}) }
        rig.await("the queue on the screen") { "Cable News · no guide" in rig.texts(activity) }

        // By hand: choose the channel, which searches the guides by its name, then choose the guide.
        click(activity, "Cable News · no guide")
        rig.await("the guide found") { "CNN (cnn.us) · no listings" in rig.texts(activity) }
        click(activity, "CNN (cnn.us) · no listings")
        rig.await("the channel to leave the queue") { "Cable News · no guide" !in rig.texts(activity) }
        assertEquals("cnn.us", runBlocking { rig.repository.getOverride("c") }?.customEpgId)

        // Automatically: "BBC One" takes the guide id of the HD feed of the same name.
        click(activity, "Auto-match")
        rig.await("the automatic match") { "Auto-matched 1 channels" in rig.texts(activity) }
        assertEquals("bbc1.uk", runBlocking { rig.repository.getChannel("b") }?.epgId)
    }
}
