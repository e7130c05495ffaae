/*
 * Launches the real launcher activity under Robolectric on a database seeded through the
 * application's repository, then goes through home's Search and checks what the search finds by
 * reading the screen's text. Seeding runs in runBlocking before the activity starts, so the first
 * composition already sees the rows. The first test works on Compose semantics directly to type
 * into the field and scroll the result list. The second test does the same steps through
 * StartedProgram's helpers. After each test the application's database is closed and the static
 * AppDatabase.instance is cleared, so the closed database does not outlive the test.
 */
package app.navigation

import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search route from the program's start: home's Search opens it on the source; typing a name finds the channel, movie and upcoming programme, and clearing it shows none. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class SearchRouteTest {
    companion object {
        /**
         * A JUnit class rule, made static through the companion, so one fake key store is set up
         * before the first test in the class and taken down after the last.
         */
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    /**
     * This is a getter, not a stored value, so each read fetches the application that Robolectric
     * created for the current test.
     */
    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun homeOpensSearchWhichFindsAChannelAMovieAndAnUpcomingProgrammeByName() {
        val rig = UiTestRig()
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // Only c1 gets an EPG id, with confidence 1, and that id matches the programme's epgId
            // below, which ties the upcoming programme to Nature Channel. c2 has none.
            app.repository.insertChannels(listOf(rig.channel(id, "c1", "Nature Channel", "Docs", 0).copy(epgId = "nature.us", epgConfidence = 1f), rig.channel(id, "c2", "Sports One", "Sports", 1)))
            // Called after the insert so that the rebuild covers both channels.
            app.repository.forceRebuildCategoryBrowser(id)
            app.repository.insertVodItems(listOf(VodItemEntity("m1", id, "Nature Walk"), VodItemEntity("m2", id, "City Lights")))
            val now = System.currentTimeMillis()
            // The programme starts one hour from now (3,600,000 ms) and ends two hours from now,
            // so it is upcoming and not on air when the search runs.
            app.repository.insertPrograms(listOf(ProgramEntity(playlistId = id, epgId = "nature.us", title = "Wild Nature Tonight", startTime = now + 3_600_000, endTime = now + 7_200_000)))
        }
        rig.db.close()
        updateCheckedToday()
        // An explicit MAIN/LAUNCHER intent aimed at MainActivity, so the activity starts through
        // its launcher entry path.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        // setup() takes the activity through create, start and resume, so its content is composed
        // before the waits below.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        rig.await("the home screen") { "Search" in ScreenText.of(activity) }
        click(activity, "Search")
        rig.await("the search screen") { "Press OK to search" in ScreenText.of(activity) }
        // OK on the focused field starts editing; then the name is typed into it.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        rig.await("the field in edit mode") { "Type a title or channel" in ScreenText.of(activity) }
        // Walks from the content view to its first child's first child, which must be the Compose
        // root. The casts throw if the view tree is shaped differently.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Depth-first search of the unmerged semantics tree. It returns the first node that
        // carries EditableText, or null if no node does.
        fun field(node: SemanticsNode): SemanticsNode? =
            if (node.config.contains(SemanticsProperties.EditableText)) node else node.children.firstNotNullOfOrNull(::field)
        // Replaces the field's whole text through the SetText action, not through key events, so
        // an empty string clears it. The !! fails the test at once if no editable node or no
        // action is found.
        fun type(text: String) = field(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        type("nature")
        // Nothing draws under Robolectric, so the result list is measured (and its rows composed) here.
        rig.await("the channel and the movie found") { root.measureAndLayoutForTest(); ScreenText.of(activity).let { "Nature Channel" in it && "Nature Walk" in it } }
        // Checked after the wait: the unrelated channel and the unrelated movie must not match
        // "nature".
        assertFalse(ScreenText.of(activity).let { "Sports One" in it || "City Lights" in it })
        // The upcoming programmes come last, below the screen: the result list is scrolled down to them.
        fun list(node: SemanticsNode): SemanticsNode? =
            if (node.config.contains(SemanticsProperties.VerticalScrollAxisRange)) node else node.children.firstNotNullOfOrNull(::list)
        // Scrolls the first vertically scrollable node down by 2,000 pixels, with no horizontal
        // movement.
        list(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        rig.await("the upcoming programme found") { root.measureAndLayoutForTest(); "Wild Nature Tonight" in ScreenText.of(activity) }
        // Clearing the field drops the query below the two-character minimum that the screen then
        // prints.
        type("")
        rig.await("no results") { root.measureAndLayoutForTest(); "Enter at least 2 characters" in ScreenText.of(activity) }
        // All three earlier results must be gone, not merely pushed below the prompt.
        assertFalse(ScreenText.of(activity).let { "Nature Channel" in it || "Nature Walk" in it || "Wild Nature Tonight" in it })
    }

    @Test
    fun theMoviesTabShowsOnlyTheMoviesFound() {
        val rig = UiTestRig()
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.repository.insertChannels(listOf(rig.channel(id, "c1", "Nature Channel", "Docs", 0)))
            app.repository.forceRebuildCategoryBrowser(id)
            // No programme is seeded here, so only the channel and the movie can match.
            app.repository.insertVodItems(listOf(VodItemEntity("m1", id, "Nature Walk")))
        }
        rig.db.close()
        with(StartedProgram()) {
            await { "Search" in shown() }
            act("Search")
            await { "Press OK to search" in shown() }
            key(KeyEvent.KEYCODE_DPAD_CENTER)
            await { "Type a title or channel" in shown() }
            type("nature")
            await { shown().let { "Nature Channel" in it && "Nature Walk" in it } }
            // Switching to the Movies tab must drop the channel while keeping the movie.
            act("Movies")
            // The wait is on the channel vanishing. The movie is then asserted separately, so a
            // tab that hid everything would still fail.
            await { "Nature Channel" !in shown() }
            assertTrue("Nature Walk" in shown())
        }
    }
}
