/*
 * Fills the in-memory database with a playlist, two channels and three programmes timed around the
 * current clock. It then builds the guide view model and runs the looper until both rows have
 * loaded. The rows are keyed by channel id and must hold only the programmes that fall inside the
 * guide window.
 */
package com.syrora.ui

import android.app.Application
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.ui.epg.EpgGridViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgGridViewModelTest {
    private val rig = UiTestRig()

    @Test
    fun theGuideShowsEachChannelsProgrammesInTheWindow() {
        // Times are set relative to now, so the window check holds whenever the test runs.
        // Breakfast began 10 minutes ago, Newsroom starts in 20 minutes and Late Film starts in 20
        // hours.
        val now = System.currentTimeMillis()
        val id = runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertChannels(listOf(
                rig.channel(id, "a", "BBC One", "News", 0).copy(epgId = "bbc1"), rig.channel(id, "b", "CNN", "News", 1).copy(epgId = "cnn")))
            rig.repository.insertPrograms(listOf(
                ProgramEntity(playlistId = id, epgId = "bbc1", title = "Breakfast", startTime = now - 600_000, endTime = now + 1_200_000),
                ProgramEntity(playlistId = id, epgId = "bbc1", title = "Late Film", startTime = now + 20 * 3_600_000L, endTime = now + 22 * 3_600_000L),
                ProgramEntity(playlistId = id, epgId = "cnn", title = "Newsroom", startTime = now + 1_200_000, endTime = now + 4_800_000)))
            id
        }
        val vm = EpgGridViewModel(rig.repository, rig.preferences, id)
        // Waits until there are two rows and loading has finished, both at the same time.
        rig.await("the guide rows") { vm.state.value.rows.size == 2 && !vm.state.value.isLoading }

        // The film twenty hours on lies outside the four-and-a-half-hour window.
        val rows = vm.state.value.rows.associate { it.channel.channel.id to it.programs.map { p -> p.title to p.startTime } }
        assertEquals(listOf("Breakfast" to now - 600_000), rows["a"])
        assertEquals(listOf("Newsroom" to now + 1_200_000), rows["b"])
    }
}
