/*
 * Walks a media server's collections from the home screen to playback. The server is saved in the
 * repository before the program starts, so it is already stored when home first loads. Each await
 * lets the looper compose the next screen before its label is pressed, and a timeout fails with
 * the shown text.
 */
package app.navigation

import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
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

    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    @Test
    fun homeOpensPlexCollectionsWhoseItemOpensInThePlayer() = Stub("Plex.java", "stubs/data/plex.tsv").use { plex ->
        runBlocking { app.repository.savePlexServer("Living Room", plex.baseUrl, "srv-token-1") }
        with(StartedProgram().also { program = it }) {
            await { "Plex Collections" in shown() }
            act("Plex Collections")
            await { "Sea Stories (1)" in shown() }
            act("Sea Stories (1)")
            await { "Quiet Harbor · 2017" in shown() }
            act("Quiet Harbor · 2017")
            // The title followed by a newline must appear as a whole line of text, and "Forward
            // 15" must show with it, so this holds only once the item's player screen is up.
            await { shown().let { "Quiet Harbor\n" in it && "Forward 15" in it } }
        }
    }
}
