/*
 * Checks one search across three kinds of stored content for a single playlist: channels, movies
 * and EPG programmes. A playlist is saved with two channels, one movie and one programme. A view
 * model is then built for it and given the query "news", and each result list must hold exactly
 * the one matching item. Clearing the query must then empty the results and leave loading off.
 */
package com.syrora.ui

import android.app.Application
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.search.UniversalSearchViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalSearchViewModelTest {
    private val rig = UiTestRig()

    @Test
    fun findsAChannelAMovieAndAnUpcomingProgrammeAndAnEmptyQueryShowsNone() {
        val id = runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // ESPN in Sports carries "news" nowhere, so it is the channel that must stay out of
            // the live results.
            rig.repository.insertChannels(listOf(
                rig.channel(id, "a", "BBC News", "News", 0).copy(epgId = "bbc.news"), rig.channel(id, "b", "ESPN", "Sports", 1)))
            rig.repository.forceRebuildCategoryBrowser(id)
            rig.repository.insertVodItems(listOf(VodItemEntity(vodId = "m1", playlistId = id, name = "News of the World")))
            val inAnHour = System.currentTimeMillis() + 3_600_000
            // Its epgId equals the one given to BBC News, the only link from which the expected
            // channel name can come.
            rig.repository.insertPrograms(listOf(ProgramEntity(playlistId = id, epgId = "bbc.news", title = "Evening News", startTime = inAnHour, endTime = inAnHour + 1_800_000)))
            id
        }
        val vm = UniversalSearchViewModel(rig.repository, id, rig.preferences)
        vm.setQuery("news")
        rig.await("the results") { vm.uiState.value.run { !isLoading && hasResults } }
        with(vm.uiState.value) {
            assertEquals(listOf("BBC News"), liveChannels.map { it.group.displayName })
            assertEquals(listOf("News of the World"), movies.map { it.name })
            assertEquals(listOf("Evening News" to "BBC News"), programs.map { it.title to it.channelName })
        }

        vm.setQuery("")
        rig.await("the cleared results") { !vm.uiState.value.hasResults }
        assertFalse(vm.uiState.value.isLoading)
    }
}
