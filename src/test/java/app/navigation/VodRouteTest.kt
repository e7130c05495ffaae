/*
 * Starts the app under Robolectric and walks the movie and series screens, reading the result
 * through shown()'s text. The catalogue is seeded in one of two ways. Either the registered
 * "xtream" source syncs it from a local panel server, or VodItemEntity rows are inserted directly
 * under a playlist whose URL is never contacted. Each test keeps its StartedProgram in program so
 * that the @After method can close it. Tests that change stored state (hidden categories, user
 * lists) also read the repository or the DAO after the UI steps.
 */
package app.navigation

import com.syrora.FakeAndroidKeyStore
import androidx.compose.ui.semantics.SemanticsActions
import com.syrora.SyroRaApp
import android.view.KeyEvent
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.tvmaze.TvMazeClient
import com.syrora.data.source.toVodItemEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Movies and series from the program's start: home's Movies and Series tabs on an Xtream panel's catalogue, the title grid's pages and long-press menu, and a series' detail (seasons, episodes, mark watched, continue). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class VodRouteTest {
    companion object {
        /**
         * Static through the companion, so one fake key store serves every test in the class.
         */
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    /**
     * A fresh temporary directory for each test, deleted afterwards. It holds the extended copy of
     * the panel data.
     */
    @get:Rule val folder = TemporaryFolder()
    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    /** An Xtream source on [panel] whose catalogue was imported as the VOD sync imports it. */
    private fun xtreamSource(panel: Stub) = runBlocking {
        // Saves the panel's base URL and login as an Xtream playlist. The source registered under
        // "xtream" then pulls that playlist's catalogue.
        val id = app.repository.saveXtreamPlaylist("Panel", panel.baseUrl, "alice", "secret", null)
        val source = app.sourceRegistry.get("xtream")
        // Each emitted batch of DTOs is mapped to entities and inserted as it arrives. Movies are
        // synced first and series second, both under the same playlist id.
        source.syncMovies(id, 0, null).collect { app.repository.insertVodItems(it.map { dto -> dto.toVodItemEntity() }) }
        source.syncSeries(id, 0, null).collect { app.repository.insertVodItems(it.map { dto -> dto.toVodItemEntity() }) }
    }

    @Test
    fun theMoviesAndSeriesTabsListTheProvidersTitlesAndTheSearchNarrowsThem() {
        // The panel offers a second movie here.
        val data = folder.newFile("panel.tsv").apply { writeText(File("stubs/data/xtream-panel.tsv").readText() + "movie\t502\tFast Lane\t10\tmp4\t2020\t6.0\tCars.\t01:40:00\n") }
        // The panel is needed only during the sync, so it is closed before the app starts. The
        // screens then work from the imported rows.
        Stub("XtreamPanel.java", data.path).use { panel -> xtreamSource(panel) }
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "The Long Road")
            assertTrue("Fast Lane" in shown())
            // The series title must not appear on the Movies tab.
            assertFalse("Office Days" in shown())
            act("Series")
            await { "Office Days" in shown() }
            assertFalse("The Long Road" in shown())
            act("Movies")
            await { "Fast Lane" in shown() }
            // Typing into the field labelled "Search titles" narrows the grid. The wait is on the
            // other movie disappearing.
            type("fast", into = "Search titles")
            await { "The Long Road" !in shown() }
            assertTrue("Fast Lane" in shown())
        }
    }

    /** An Xtream source (never reached) holding the movies [titles] (name to category); gives its id. */
    private fun movies(vararg titles: Pair<String, String>) = runBlocking {
        app.repository.saveXtreamPlaylist("Films", "http://127.0.0.1:1", "alice", "secret", null)
            .also { id -> app.repository.insertVodItems(titles.map { (name, category) -> VodItemEntity("v-$name", id, name, categoryName = category) }) }
    }

    @Test
    fun theTitleGridLoadsItsNextPageAtItsEnd() {
        // One title more than the first page of 250.
        movies(*Array(251) { "Title %03d".format(it) to "Drama" })
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "Title 000")
            scroll("Title 000", 249)
            // This passes only once the 251st title has been loaded, after scrolling toward the
            // end of the first page.
            await { "Title 250" in shown() }
        }
    }

    @Test
    fun aLongPressedTitleGoesToTheFavouritesTab() {
        movies("Night Train" to "Drama", "Sea Glass" to "Drama")
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "Night Train")
            // The long press is delivered as the title node's OnLongClick semantics action.
            act("Night Train", SemanticsActions.OnLongClick)
            await { "Add to favorites" in shown() }
            act("Add to favorites")
            // The menu's Close label disappearing is taken to mean the menu has closed after the
            // choice.
            await { "Close" !in shown() }
            act("Favorite movies")
            // On the favourites tab only the added title remains.
            await { "Sea Glass" !in shown() }
            assertTrue("Night Train" in shown())
        }
    }

    @Test
    fun theRecentTabListsAStartedMovieUntilItsProgressIsRemoved() {
        movies("Night Train" to "Drama", "Sea Glass" to "Drama")
        // Records 600,000 ms watched out of 6,000,000 (10%) for v-Night Train under the active
        // profile, so only that movie has progress.
        runBlocking { app.repository.updateWatchProgress(WatchProgressEntity.createForMovie(app.preferences.activeProfileId.value, "v-Night Train", 600_000, 6_000_000, "Night Train", null)) }
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "Night Train")
            act("Recently watched movies")
            await { "Sea Glass" !in shown() }
            act("Night Train", SemanticsActions.OnLongClick)
            await { "Remove progress" in shown() }
            act("Remove progress")
            // Once its progress is removed, the title leaves the recent tab.
            await { "Night Train" !in shown() }
        }
    }

    @Test
    fun thePopularSortPutsTheBestRatedTitleFirst() {
        // With no titles, the call only creates the playlist and returns its id.
        val id = movies()
        // Beta has the higher rating (8.0 against 5.0), while Alpha comes first by name.
        runBlocking { app.repository.insertVodItems(listOf(VodItemEntity("a", id, "Alpha", categoryName = "Drama", rating = 5.0), VodItemEntity("b", id, "Beta", categoryName = "Drama", rating = 8.0))) }
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "Alpha")
            // Before sorting, Alpha is listed ahead of Beta. Popular must reverse that order.
            assertTrue(shown().indexOf("Alpha") < shown().indexOf("Beta"))
            act("Popular")
            await { shown().let { it.indexOf("Beta") < it.indexOf("Alpha") } }
        }
    }

    @Test
    fun thePopularSortPutsTheBestRatedTitleFirstWhenItIsBeyondTheFirstPage() {
        // A full first page of 250 unrated titles, and a rated one that comes after all of them by name.
        val id = movies(*Array(250) { "Title %03d".format(it) to "Drama" })
        // Zulu, rated 9.0, sorts after every "Title" name, so by name it would sit past the first
        // page. The wait requires the sort to bring it above Title 000, not just to reorder the
        // loaded page.
        runBlocking { app.repository.insertVodItems(listOf(VodItemEntity("z", id, "Zulu", categoryName = "Drama", rating = 9.0))) }
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "Title 000")
            act("Popular")
            await { shown().let { "Zulu" in it && it.indexOf("Zulu") < it.indexOf("Title 000") } }
        }
    }

    @Test
    fun aLongPressedCategoryIsHidden() {
        val id = movies("Night Train" to "Drama", "Sea Glass" to "Comedy")
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "Night Train")
            act("Comedy", SemanticsActions.OnLongClick)
            await { "Hide category" in shown() }
            act("Hide category")
            // lines() compares whole lines, so the text Comedy inside some longer line does not
            // keep the wait going.
            await { "Comedy" !in shown().lines() }
        }
        // Read from the repository after the UI steps: hiding Comedy leaves Drama as the only
        // selected movie category.
        assertEquals(setOf("Drama"), runBlocking { app.repository.getSelectedMovieCategories(id) })
    }

    @Test
    fun aLongPressedCategoryMovesUp() {
        movies("Night Train" to "Drama", "Sea Glass" to "Comedy")
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "Night Train")
            act("Drama", SemanticsActions.OnLongClick)
            await { "Move up" in shown() }
            act("Move up")
            act("Done")
            // Done closes the reordering. The check then uses whole lines to confirm that Drama
            // now precedes Comedy.
            await { "Done" !in shown() && shown().lines().let { it.indexOf("Drama") < it.indexOf("Comedy") } }
        }
    }

    @Test
    fun aLongPressedTitleGoesOnANewList() {
        movies("Night Train" to "Drama")
        with(StartedProgram().also { program = it }) {
            openTitles("Movies", "Night Train")
            act("Night Train", SemanticsActions.OnLongClick)
            await { "Add to new list" in shown() }
            // The list name is typed into the field labelled "New list" before the menu item is
            // chosen.
            type("Weekend", into = "New list")
            act("Add to new list")
            val lists = app.database.userListDao()
            // Polls the DAO until the active profile has exactly one list holding exactly one
            // item. singleOrNull yields null while there are none or several lists, which keeps
            // the wait going.
            await { runBlocking { lists.getLists(app.preferences.activeProfileId.value).singleOrNull()?.let { lists.getItems(it.listId) } }?.size == 1 }
            assertEquals("Weekend", runBlocking { lists.getLists(app.preferences.activeProfileId.value) }.single().name)
        }
    }

    @Test
    fun aSeriesShowsItsSeasonsAndEpisodes() = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv").use { panel ->
        // The episodes come from the panel's series info, which the repository enriches through TVMaze.
        Stub("TvMaze.java", "stubs/data/tvmaze.tsv").use { tvMaze -> TvMazeClient.apiBaseUrl = tvMaze.baseUrl; seriesDetail(panel) }
    }

    private fun seriesDetail(panel: Stub) {
        xtreamSource(panel)
        with(StartedProgram().also { program = it }) {
            openTitles("Series", "Office Days")
            act("Office Days")
            // Season 1 is open.
            await { "S1 E2" in shown() }
            // Both season headers and the first season's first episode are listed, while season
            // 2's episodes stay closed.
            for (text in listOf("Season 1", "Season 2", "S1 E1")) assertTrue(text, text in shown())
            assertFalse("S2 E1" in shown())
        }
    }

    @Test
    fun aHeldEpisodeIsMarkedWatchedAndTheSeriesContinuesAfterIt() {
        runBlocking {
            val id = app.repository.saveXtreamPlaylist("Shows", "http://127.0.0.1:1", "alice", "secret", null)
            app.repository.insertVodItems(listOf(VodItemEntity("s1", id, "Harbour", categoryName = "Drama", isSeries = true)))
            // Two season-1 episodes are inserted directly with no stream URL, so the detail screen
            // has rows to list without any server.
            app.repository.insertVodEpisodes((1..2).map { VodEpisodeEntity(seriesVodId = "s1", seasonNum = 1, episodeNum = it, title = "Part $it",
                streamUrl = null, sourceStreamId = "e$it", streamExtension = "mp4", plot = null, duration = null, releaseDate = null, rating = null) })
        }
        with(StartedProgram().also { program = it }) {
            openTitles("Series", "Harbour")
            act("Harbour")
            await { "S1 E2" in shown() }
            // The centre key held on the first episode.
            act("S1 E1", SemanticsActions.RequestFocus)
            // Two ACTION_DOWN events with repeat counts 0 and 1, and no ACTION_UP, form a held
            // centre key; the repeat is what marks it as held.
            for (repeat in 0..1) activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, repeat))
            await { "Mark as watched" in shown() }
            act("Mark as watched")
            // After E1 is marked watched, the continue control names the following episode, E2.
            await { "Play next S1 E2" in shown() }
        }
    }
}
