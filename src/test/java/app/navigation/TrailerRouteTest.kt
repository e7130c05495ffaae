/*
 * Follows a trailer request from VodViewModel to the youtube_player route. A Stub server answers
 * the trailers API, and its address goes into sessionStore.baseUrl. One Xtream playlist with one
 * 2020 movie is inserted, and NavDestinationLoader builds the view model that VodEventHandler
 * watches inside a two-route NavHost. A local await loop idles the main looper, first until the
 * movie is loaded and then, after requestTrailer, until navigation reaches youtube_player. The
 * test then reads the route's videoId argument, checks that no text is on screen, and inspects the
 * HTML given to the WebView.
 */
package app.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.database.PlaylistSourceType
import com.syrora.FakeAndroidKeyStore
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.vod.VodViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Stub

/** A movie's trailer request, from the vod_detail view model, resolves through the trailers API and opens the youtube_player route's screen on it. */
@RunWith(RobolectricTestRunner::class)
class TrailerRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun aMoviesTrailerResolvesAndOpensOnTheTrailerScreen() = Stub("Trailers.java", "stubs/data/trailers.tsv").use { trailers ->
        app.sessionStore.baseUrl = "${trailers.baseUrl}/api/trailers"
        runBlocking {
            app.database.playlistDao().insert(PlaylistEntity("p1", "Films", PlaylistSourceType.XTREAM))
            app.database.vodDao().insertAll(listOf(VodItemEntity("m1", "p1", "Night Train", year = 2020)))
        }
        // NavDestinationLoader returns the view model for movie m1 here. The cast fails the test
        // if it is not a VodViewModel.
        val viewModel = NavDestinationLoader(app, "m1", 2).invoke() as VodViewModel
        // nav is lateinit because it is assigned only during the first composition inside
        // setContent; the await lambdas read it after that.
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "vod_detail") {
                composable("vod_detail") { VodEventHandler(viewModel, nav) }
                // Every query argument is a nullable string, so the route matches even when title,
                // year or type is missing.
                composable("youtube_player/{videoId}?title={title}&year={year}&type={type}",
                    listOf("title", "year", "type").map { navArgument(it) { type = NavType.StringType; nullable = true } }
                ) { entry -> ComposableRoutes(app, nav, 1).invoke(this, entry, currentComposer, 0) }
            }
        }
        // This runs at most 3000 rounds, each idling the main looper by 10 ms and sleeping 10 ms,
        // which is about 30 s of real sleep. It returns silently when time runs out, so the next
        // assertion reports the failure.
        fun await(done: () -> Boolean) { repeat(3000) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } }
        // This waits until the view model has loaded the movie, before the trailer is requested.
        await { viewModel.selectedItem.value != null }
        viewModel.requestTrailer()
        await { nav.currentDestination?.route?.startsWith("youtube_player") == true }

        // The route's videoId argument carries the id the trailers API returned for this title and
        // year.
        assertEquals("NtTrain2020", nav.currentBackStackEntry?.arguments?.getString("videoId"))
        // The screen shows no error card: only the player page, loaded with the found video.
        assertEquals("", ScreenText.of(activity))
        // A depth-first search of the view tree that returns the first WebView, recursing through
        // each ViewGroup's children.
        fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call, so the HTML can be
        // read without rendering it. The !! fails the test if no WebView exists.
        val page = shadowOf(webView(activity.window.decorView)!!).lastLoadDataWithBaseURL.data
        // The page is the failure message, so a mismatch prints the whole HTML.
        assertTrue(page, "videoId: 'NtTrain2020'" in page)
    }
}
