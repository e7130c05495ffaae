/*
 * Checks route options on a bare NavHostController rather than on the running program.
 * navController builds a graph of empty composable destinations that starts at crash_recovery and
 * uses the same route patterns and argument setup as the app. The tests check three things.
 * Leaving crash recovery must drop it from the stack. The VOD player's query arguments must fall
 * back to defaults when left out. Going back through PlayerNavigator must hand the played channel
 * to the previous entry's saved state.
 */
package app.navigation

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.room.Room
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import app.home.NavArgumentSetup
import app.player.PlayerManager
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteOptionsTest {
    /**
     * The Compose navigator handles the composable destinations. The ViewModelStore and the
     * always-resumed lifecycle owner give back stack entries their view models and a lifecycle to
     * move to.
     */
    private fun navController(): NavHostController {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.setViewModelStore(ViewModelStore())
        nav.setLifecycleOwner(object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        })
        nav.graph = nav.createGraph(startDestination = "crash_recovery") {
            composable("crash_recovery") {}
            composable("home") {}
            composable("live") {}
            composable("player/{channelId}/{playlistId}") {}
            // streamUrl and title sit in the path and are required. vodId and isSeries come from
            // the query string, so a route may omit them.
            composable(
                "vod_player/{streamUrl}/{title}?vodId={vodId}&isSeries={isSeries}",
                listOf(
                    navArgument("streamUrl") { NavCallbacks(1).invoke(this) },
                    navArgument("title") { NavCallbacks(2).invoke(this) },
                    navArgument("vodId") { NavCallbacks(3).invoke(this) },
                    navArgument("isSeries") { NavArgumentSetup(4).invoke(this) },
                ),
            ) {}
        }
        return nav
    }

    @Test
    fun leavingCrashRecoveryDropsItFromTheBackStack() {
        val nav = navController()
        // After this navigation the test expects home to be the only entry left, so popBackStack
        // has nothing to pop and returns false.
        nav.navigate("home") { NavCallbacks(4).invoke(this) }
        assertEquals("home", nav.currentDestination?.route)
        assertFalse(nav.popBackStack())
    }

    @Test
    fun vodPlayerQueryArgumentsMayBeLeftOut() {
        val nav = navController()
        // The stream URL's colon and slashes are percent-encoded so it fits one path segment. The
        // test expects it back decoded in the arguments.
        nav.navigate("vod_player/http%3A%2F%2Fhost%2Fa.mp4/Film")
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("http://host/a.mp4", args.getString("streamUrl"))
        // With the query omitted, vodId is expected to be an empty string. isSeries is expected to
        // be false even though getBoolean is given true as its fallback, so the argument must
        // really be present.
        assertEquals("", args.getString("vodId"))
        assertFalse(args.getBoolean("isSeries", true))
    }

    @Test
    fun backFromThePlayerTellsLiveWhichChannelPlayed() {
        val context = RuntimeEnvironment.getApplication()
        // An in-memory database that allows main-thread queries lets the repository behind
        // PlayerManager work without a file or a background thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val repository = IptvRepository(db, CredentialStore(context.getSharedPreferences("creds", 0)))
        val back = PlayerNavigator(navController(), PlayerManager(context, repository, MainScope(), AppPreferences(context)))
        // Both passes share one controller. After the first back step, live stays on the stack and
        // home is pushed on top of it, so the second pass starts from a longer stack.
        for (from in listOf("live", "home")) {
            val nav = back.navController
            nav.navigate(from)
            nav.navigate("player/c7/p1")
            back.invoke("c7")
            val entry = nav.currentBackStackEntry!!
            assertEquals(from, entry.destination.route)
            assertEquals("c7", entry.savedStateHandle.get<String>("lastPlayedChannelId"))
            // Only a return to live also receives activePlaybackChannelId; returning to home gets
            // just lastPlayedChannelId.
            if (from == "live") assertEquals("c7", entry.savedStateHandle.get<String>("activePlaybackChannelId"))
            else assertNull(entry.savedStateHandle.get<String>("activePlaybackChannelId"))
        }
        db.close()
    }
}
