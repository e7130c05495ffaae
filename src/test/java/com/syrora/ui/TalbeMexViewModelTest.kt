/*
 * Seeds a playlist with four channels, then builds the view model against a stubbed SportsDb site
 * and checks which channels each game is paired with. The rig's repository and preferences are
 * shared by the seeding step and the view model.
 */
package com.syrora.ui

import android.app.Application
import com.syrora.data.sportsdb.SportsDbClient
import com.syrora.ui.talbemex.TalbeMexViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalbeMexViewModelTest {
    private val rig = UiTestRig()

    @Test
    fun todaysGamesAreMatchedToThePlaylistsChannels() {
        // runBlocking keeps the inserts and the rebuild finished before the view model is created
        // below.
        runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertChannels(listOf(rig.channel(id, "a", "Sky Sports HD", "Sport", 0), rig.channel(id, "b", "NBC Sports", "Sport", 1), rig.channel(id, "c", "CNN", "News", 2), rig.channel(id, "d", "Россия", "News", 3)))
            rig.repository.forceRebuildCategoryBrowser(id)
        }
        // Stored before the view model is constructed, so the key is already in preferences when
        // it is built.
        rig.preferences.sportsDbApiKey = "123"
        Stub("SportsDb.java", "stubs/data/sportsdb.tsv").use { site ->
            val vm = TalbeMexViewModel(SportsDbClient(baseUrl = site.baseUrl, apiBaseUrl = site.baseUrl + "/api/v1/json"), rig.repository, rig.preferences)
            // Both flags must be clear, since a positive count alone could be seen while matching
            // is still under way.
            rig.await("the matched schedule") { vm.state.value.run { !isLoading && !isMatchingChannels && matchedEventCount > 0 } }
            // associate keeps the last event for a repeated title, and the sets make the checks
            // ignore channel order.
            val matched = vm.state.value.events.associate { it.title to it.matchedChannels.map { c -> c.displayName }.toSet() }
            assertEquals(setOf("Sky Sports HD", "NBC Sports"), matched["Arsenal vs Chelsea"])
            // Its other channel's name, like "Россия", normalizes to nothing, and that is no match.
            assertEquals(setOf("NBC Sports"), matched["Lakers vs Celtics"])
        }
    }
}
