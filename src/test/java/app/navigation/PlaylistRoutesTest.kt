package app.navigation

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The series and series_detail route bodies over the running app's repository. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class PlaylistRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun theSeriesRouteListsTheSourcesSeriesAndItsDetailTheEpisodes() {
        val id = runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.repository.insertVodItems(listOf(
                VodItemEntity(vodId = "m1", playlistId = id, name = "Dune", categoryName = "Sci-Fi", streamUrl = "http://127.0.0.1/m1.mp4"),
                VodItemEntity(vodId = "s1", playlistId = id, name = "Lost", categoryName = "Drama", isSeries = true)))
            app.repository.insertVodEpisodes(listOf(1, 2).map {
                VodEpisodeEntity(seriesVodId = "s1", seasonNum = 1, episodeNum = it, title = null, streamUrl = null, sourceStreamId = "$it",
                    streamExtension = "mp4", plot = null, duration = null, releaseDate = null, rating = null)
            })
            id
        }
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            val scope = rememberCoroutineScope()
            NavHost(nav, startDestination = "series/$id") {
                composable("series/{playlistId}") { PlaylistRoutes(2, app, scope, nav).invoke(this, it, currentComposer, 0) }
                composable("series_detail/{seriesId}") { PlaylistRoutes(3, app, scope, nav).invoke(this, it, currentComposer, 0) }
            }
        }
        val rig = UiTestRig()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun texts() = root.measureAndLayoutForTest().let { rig.texts(activity) }

        rig.await("the series tab") { "Lost" in texts() && "Dune" !in texts() }
        nav.navigate("series_detail/s1")
        rig.await("the series' episodes") { texts().containsAll(listOf("Season 1", "S1 E1", "S1 E2")) }
    }
}
