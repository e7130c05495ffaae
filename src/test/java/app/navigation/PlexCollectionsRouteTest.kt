package app.navigation

import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

/** Plex collections from the program's start: home's Plex Collections lists the server's collections; one opens and its item plays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class PlexCollectionsRouteTest {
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
    fun homeOpensPlexCollectionsWhoseItemOpensInThePlayer() = Stub("Plex.java", "stubs/data/plex.tsv").use { plex ->
        val rig = UiTestRig()
        rig.db.close()
        runBlocking { app.repository.savePlexServer("Living Room", plex.baseUrl, "srv-token-1") }
        val activity = RouteStart.launch(app)
        rig.await("the home screen's Plex Collections") { "Plex Collections" in RouteStart.text(activity) }
        click(activity, "Plex Collections")
        rig.await("the collections") { "Sea Stories (1)" in RouteStart.text(activity) }
        click(activity, "Sea Stories (1)")
        rig.await("the collection's items") { "Quiet Harbor · 2017" in RouteStart.text(activity) }
        click(activity, "Quiet Harbor · 2017")
        rig.await("the item in the player") { RouteStart.text(activity).let { "Quiet Harbor\n" in it && "Forward 15" in it } }
    }
}
