/*
 * Seeds a playlist through UiTestRig's repository and runs SearchViewModel over it. updateQuery
 * starts a debounced search on the main looper. The test idles the looper past the debounce, then
 * waits with rig.await until uiState has finished loading with programmes present. Results come
 * back in four lists (live channels, movies, series, programmes), each checked by name, and a
 * too-short query then clears them.
 */
package app.search

import android.app.Application
import android.os.Looper
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    @Test
    fun searchFindsAChannelAMovieASeriesAndAnUpcomingProgramme() {
        val id = runBlocking {
            rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null).also { id ->
                rig.repository.insertChannels(listOf(rig.channel(id, "c1", "Nature Channel", "Docs", 0).copy(epgId = "nature.us", epgConfidence = 1f), rig.channel(id, "c2", "Sports One", "Sports", 1)))
                rig.repository.forceRebuildCategoryBrowser(id)
                // Two of the three VOD rows match the query, one as a movie and one as a series
                // through isSeries; City Lights matches neither.
                rig.repository.insertVodItems(listOf(VodItemEntity("m1", id, "Nature Walk"), VodItemEntity("s1", id, "Nature Files", isSeries = true), VodItemEntity("m2", id, "City Lights")))
                val now = System.currentTimeMillis()
                // Starts an hour from now and ends an hour later, so it is upcoming when the
                // search runs.
                rig.repository.insertPrograms(listOf(ProgramEntity(playlistId = id, epgId = "nature.us", title = "Wild Nature Tonight", startTime = now + 3_600_000, endTime = now + 7_200_000)))
            }
        }
        val vm = SearchViewModel(rig.repository, id, rig.preferences)
        vm.updateQuery("nature")
        // The search waits out a 250 ms debounce on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Waits for the search to finish with programme results present.
        rig.await("search results") { with(vm.uiState.value) { !isLoading && programs.isNotEmpty() } }

        val state = vm.uiState.value
        // The lists hold general items, so each is cast to its concrete row type to read the name.
        assertEquals(listOf("Nature Channel"), state.liveChannels.map { (it as com.syrora.data.db.model.ChannelBrowserItem).displayName })
        assertEquals(listOf("Nature Walk"), state.movies.map { (it as VodItemEntity).name })
        assertEquals(listOf("Nature Files"), state.series.map { (it as VodItemEntity).name })
        assertEquals(listOf("Wild Nature Tonight"), state.programs.map { (it as com.syrora.data.db.model.ProgramSearchResult).title })

        // A query under two characters after trimming clears the results and starts no search.
        vm.updateQuery(" n ")
        // " n " trims to a single character.
        with(vm.uiState.value) { assertTrue(liveChannels.isEmpty() && movies.isEmpty() && series.isEmpty() && programs.isEmpty() && !isLoading) }
    }
}
