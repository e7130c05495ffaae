/*
 * Loads the bundled lineup asset into RegionalService objects and seeds a playlist with channels
 * whose names mix regional prefixes and station numbers. It then checks that LineupViewModel
 * matches each service to its candidate channels and records a chosen candidate. services() turns
 * each asset entry into constructor arguments, so the view model works from the asset's own
 * aliases and flags. The rig's database is closed after each test.
 */
package app.lineup

import android.app.Application
import app.regional.RegionalService
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LineupViewModelTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    /** The shipped lineup asset, read the way the app's service factory reads it. */
    private fun services(): ArrayList<RegionalService> {
        // The asset holds a services array, and each entry supplies an id, display name, category,
        // selection, feed policy and alias lists.
        val services = JSONObject(rig.context.assets.open("us-lineup-v1.json").reader().readText()).getJSONArray("services")
        return ArrayList((0 until services.length()).map { i ->
            val s = services.getJSONObject(i)
            // Exact and review-only aliases are merged into one list, exact ones first. A missing
            // key adds nothing, through orEmpty.
            val aliases = listOf("exact", "reviewOnly").flatMap { k -> s.getJSONObject("aliases").optJSONArray(k)?.let { a -> (0 until a.length()).map(a::getString) }.orEmpty() }
            // The fourth argument is true for any selection other than default.
            RegionalService(s.getString("serviceId"), s.getString("displayName"), s.getString("category"), s.getString("selection") != "default", s.getString("feedPolicy"), aliases)
        })
    }

    @Test
    fun lineupMatchesThePlaylistsChannelsAndPicksOne() {
        val id = runBlocking {
            // Six channels, with ids c0 to c5 in list order and all given the country US, so c0 is
            // the prefixed ABC feed chosen at the end.
            rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null).also { id ->
                rig.repository.insertChannels(listOf("US: ABC HD", "ABC News", "UK: CBS", "CNN", "US: FOX 5", "FOX 5 New York").mapIndexed { i, name -> rig.channel(id, "c$i", name, "US", i) })
            }
        }
        val vm = LineupViewModel(rig.repository, rig.preferences, services())
        // Both conditions are required: rows must exist and loading must be over before the rows
        // are read.
        rig.await("lineup rows") { vm.state.value.rows.isNotEmpty() && !vm.state.value.loading }

        val rows = vm.state.value.rows.associate { it.service.id to it.candidates.map { c -> c.name } }
        // nbc is listed although no seeded channel carries that name, so the rows follow the
        // service list rather than the matches found.
        assertEquals(setOf("abc", "cbs", "nbc", "fox", "cnn"), rows.keys)
        assertEquals(listOf("US: ABC HD"), rows["abc"])
        // A foreign feed is never offered; a local affiliate keeps its US-prefixed station number.
        assertEquals(emptyList<String>(), rows["cbs"])
        // Of the two FOX 5 names, only the one with the US prefix is a candidate.
        assertEquals(listOf("US: FOX 5"), rows["fox"])
        assertEquals(listOf("CNN"), rows["cnn"])

        // selectFirstCandidate returns true and stores one choice that pairs the service with the
        // first candidate's channel id and its playlist.
        assertTrue(vm.selectFirstCandidate("abc"))
        assertEquals(listOf("abc" to "c0"), vm.state.value.choices.map { it.serviceId to it.channelId })
        assertEquals(id, vm.state.value.choices.single().playlistId)
    }
}
