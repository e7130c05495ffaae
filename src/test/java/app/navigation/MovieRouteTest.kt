/*
 * Plays VOD titles from an Xtream playlist whose panel is a file server over a temporary folder.
 * WAV files are laid out under type, user and password folders named after the saved credentials.
 * Each test opens the title from home and waits for the player to be ready. It pauses and seeks on
 * the player directly, then checks what the screens offer: resuming the movie, or counting down to
 * the next episode.
 */
package app.navigation

import androidx.media3.common.Player
import app.player.writeSilentWav
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** A movie from the program's start: home's Movies, its detail, the VOD player, and back to resume it; a series episode near its end counting down to the next (in a JVM of its own, as the player's threads outlive the test). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class MovieRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @get:Rule val folder = TemporaryFolder()
    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    @Test
    fun aMoviePlaysAndResumesWhereItWasLeft() {
        // 90 s, where the panel serves its movies: left at 15 s, more than the last minute (which counts as watched) remains.
        writeSilentWav(File(folder.newFolder("movie", "alice", "secret"), "m1.wav"), 90_000)
        Stub("FileServer.java", folder.root.path).use { panel ->
            runBlocking {
                // Saved with the same user and password as the folder path, so stream requests
                // reach these files.
                val id = app.repository.saveXtreamPlaylist("Films", panel.baseUrl, "alice", "secret", null)
                // sourceStreamId m1 with the wav extension matches the file written above.
                app.repository.insertVodItems(listOf(VodItemEntity("m1", id, "Night Train", categoryName = "Drama", sourceStreamId = "m1", containerExtension = "wav")))
            }
            with(StartedProgram().also { program = it }) {
                openTitles("Movies", "Night Train")
                act("Night Train")
                await { "Play" in shown() }
                act("Play")
                // firstOrNull lets the await tolerate the moment before any player exists.
                await { players().firstOrNull()?.playbackState == Player.STATE_READY }
                val player = players().first()
                // Paused at 15 s (the short stream would otherwise play on to its end while the screens change).
                player.pause()
                player.seekTo(15_000)
                // The await waits for the seek to settle at exactly 15 000 ms.
                await { player.currentPosition == 15_000L }

                // Leaving saves where the movie was left: the title opened again offers to resume there.
                activity.onBackPressedDispatcher.onBackPressed()
                await { "Play" in shown() }
                activity.onBackPressedDispatcher.onBackPressed()
                await { "Night Train" in shown() }
                act("Night Train")
                await { "Resume at " in shown() }
                // Where the player stands once it is ready to play the resumed movie.
                var readyAt: Long? = null
                // Listens on the same player object, so readyAt is set only if the resumed movie
                // plays on it.
                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        // Records only the first READY, since later state changes would overwrite
                        // the start position.
                        if (state == Player.STATE_READY && readyAt == null) readyAt = player.currentPosition
                    }
                })
                // The resume label carries the saved time, so the whole line is looked up by its
                // prefix.
                act(shown().lines().first { it.startsWith("Resume at ") })
                await { readyAt != null }
                // A resume from the start would be ready at 0 and fail this check.
                assertTrue("ready at $readyAt", readyAt!! >= 15_000)
            }
        }
    }

    @Test
    fun anEpisodeNearItsEndCountsDownToTheNext() {
        val dir = folder.newFolder("series", "alice", "secret")
        // Two 20 000 ms episodes named e1 and e2 under the series folder.
        for (n in 1..2) writeSilentWav(File(dir, "e$n.wav"), 20_000)
        Stub("FileServer.java", folder.root.path).use { panel ->
            runBlocking {
                val id = app.repository.saveXtreamPlaylist("Shows", panel.baseUrl, "alice", "secret", null)
                app.repository.insertVodItems(listOf(VodItemEntity("s1", id, "Harbour", categoryName = "Drama", isSeries = true)))
                // No stream URL is given, so each episode's file comes from its sourceStreamId and
                // extension, as e1.wav and e2.wav.
                app.repository.insertVodEpisodes((1..2).map { VodEpisodeEntity(seriesVodId = "s1", seasonNum = 1, episodeNum = it, title = "Part $it",
                    streamUrl = null, sourceStreamId = "e$it", streamExtension = "wav", plot = null, duration = null, releaseDate = null, rating = null) })
            }
            with(StartedProgram().also { program = it }) {
                openTitles("Series", "Harbour")
                act("Harbour")
                await { "S1 E1" in shown() }
                act("S1 E1")
                await { players().firstOrNull()?.playbackState == Player.STATE_READY }
                val player = players().first()
                // Paused 8 s before its end, the player offers the next episode.
                player.pause()
                // 12 000 of 20 000 ms leaves 8 s, which is close enough to the end for the
                // countdown.
                player.seekTo(12_000)
                await { "Play now" in shown() }
                assertTrue("Next episode in " in shown())
                act("Play now")
                // The media id joins series id, season and episode, so s1::1::2 is episode 2.
                await { player.currentMediaItem?.mediaId == "s1::1::2" }
            }
        }
    }
}
