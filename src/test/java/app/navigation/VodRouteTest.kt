package app.navigation

import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.tvmaze.TvMazeClient
import com.syrora.data.source.toVodItemEntity
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import com.syrora.ui.type
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

/** Movies and series from the program's start: home's Movies and Series tabs on an Xtream panel's catalogue, and a series' detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class VodRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @get:Rule val folder = TemporaryFolder()
    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private val rig = UiTestRig()

    @After
    fun closeDatabase() {
        rig.db.close()
        app.database.close()
        AppDatabase.instance = null
    }

    /** An Xtream source on [panel] whose catalogue was imported as the VOD sync imports it. */
    private fun xtreamSource(panel: Stub) = runBlocking {
        val id = app.repository.saveXtreamPlaylist("Panel", panel.baseUrl, "alice", "secret", null)
        val source = app.sourceRegistry.get("xtream")
        source.syncMovies(id, 0, null).collect { app.repository.insertVodItems(it.map { dto -> dto.toVodItemEntity() }) }
        source.syncSeries(id, 0, null).collect { app.repository.insertVodItems(it.map { dto -> dto.toVodItemEntity() }) }
    }

    @Test
    fun theMoviesAndSeriesTabsListTheProvidersTitlesAndTheSearchNarrowsThem() {
        // The panel offers a second movie here.
        val data = folder.newFile("panel.tsv").apply { writeText(File("stubs/data/xtream-panel.tsv").readText() + "movie\t502\tFast Lane\t10\tmp4\t2020\t6.0\tCars.\t01:40:00\n") }
        Stub("XtreamPanel.java", data.path).use { panel -> xtreamSource(panel) }
        val activity = startProgram()
        rig.openTitles(activity, "Movies", "The Long Road")
        assertTrue(activity.shows("Fast Lane"))
        assertFalse(activity.shows("Office Days"))
        click(activity, "Series")
        rig.awaitText(activity, "Office Days")
        assertFalse(activity.shows("The Long Road"))
        click(activity, "Movies")
        rig.awaitText(activity, "Fast Lane")
        type(activity, "Search titles", "fast")
        rig.await("the search leaving Fast Lane alone") { !activity.shows("The Long Road") }
        assertTrue(activity.shows("Fast Lane"))
    }

    @Test
    fun aSeriesShowsItsSeasonsAndEpisodes() = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv").use { panel ->
        // The episodes come from the panel's series info, which the repository enriches through TVMaze.
        Stub("TvMaze.java", "stubs/data/tvmaze.tsv").use { tvMaze -> TvMazeClient.apiBaseUrl = tvMaze.baseUrl; seriesDetail(panel) }
    }

    private fun seriesDetail(panel: Stub) {
        xtreamSource(panel)
        val activity = startProgram()
        rig.openTitles(activity, "Series", "Office Days")
        click(activity, "Office Days")
        // Season 1 is open.
        rig.awaitText(activity, "S1 E2")
        for (text in listOf("Season 1", "Season 2", "S1 E1")) assertTrue(text, activity.shows(text))
        assertFalse(activity.shows("S2 E1"))
    }
}
