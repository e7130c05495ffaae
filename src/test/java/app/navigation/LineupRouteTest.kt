/*
 * Walks from home through Settings to the regional lineup screen and matches a lineup service to a
 * playlist channel. Two US channels are written straight to the app's repository before the
 * program starts. The test then follows four screens by their labels and awaits each before
 * pressing.
 */
package app.navigation

import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.ui.UiTestRig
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

    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    @Test
    fun settingsOpenTheLineupWhichMatchesAChannelToAService() {
        // The rig serves only to build channel entities. Its own database is closed after the
        // insert, and the seeded rows live in the app's repository.
        val rig = UiTestRig()
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // Ids become c0 and c1, both with the US country and their list index as order.
            app.repository.insertChannels(listOf("US: ABC HD", "CNN").mapIndexed { i, name -> rig.channel(id, "c$i", name, "US", i) })
        }
        rig.db.close()
        with(StartedProgram().also { program = it }) {
            await { "Settings" in shown() }
            act("Settings")
            await { "Live TV & Guide" in shown() }
            act("Live TV & Guide")
            await { "Regional lineup" in shown() }
            act("Regional lineup")
            // Before any match, the lineup shows its ABC service as unmatched and lists US: ABC HD
            // as a candidate.
            await { shown().let { "ABC: no match" in it && "US: ABC HD" in it } }
            act("US: ABC HD")
            // Pressing the candidate assigns it, and the service line then names the channel.
            await { "ABC: US: ABC HD" in shown() }
        }
    }
}
