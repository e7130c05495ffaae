/*
 * Checks PlayerManager's timed recovery rules by moving the paused main looper's clock instead of
 * waiting. It covers retry backoff through scheduleRetry, the live stall watchdog run by
 * StallWatchdogJob, and the retune through the ConnectivityManager callback after the network
 * returns. JUnit creates a fresh instance per test, so each test gets its own manager, scope and
 * database. close releases the manager before cancelling the scope it posts to. advance is the
 * only way time moves, so the counts are asserted to the millisecond.
 */
package app.player

import android.app.Application
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.MediaItem
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

/** The retry rules on the paused main looper's clock, which Dispatchers.Main's delays follow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetryRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.Companion.getDatabase(context)
    private val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Built at field initialisation. The network test expects this manager to have registered the
     * only network callback with ConnectivityManager.
     */
    private val manager = PlayerManager(context, IptvRepository(db, credentials), scope, AppPreferences(context))
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun close() {
        manager.release()
        scope.cancel()
        db.close()
        AppDatabase.instance = null
    }

    /**
     * idleFor moves SystemClock forward and runs every main-looper task due within the span,
     * including Dispatchers.Main delays.
     */
    private fun advance(ms: Long) = looper.idleFor(Duration.ofMillis(ms))

    @Test
    fun backoffDoublesFromHalfASecondAndRetunesAfterThreeAttempts() {
        var retries = 0
        var errors = 0
        manager.errorListener = { errors++ }
        // Each attempt must wait exactly its delay of 500, 1,000 or 2,000 ms. Each is checked 1 ms
        // early (no run yet) and then on time (one more run).
        for ((attempt, delayMs) in listOf(500L, 1_000L, 2_000L).withIndex()) {
            manager.scheduleRetry(0) { retries++ }
            advance(delayMs - 1)
            assertEquals(attempt, retries)
            advance(1)
            assertEquals(attempt + 1, retries)
        }
        // The fourth call waits no more: with no channel to retune, the error is reported.
        manager.scheduleRetry(0) { retries++ }
        // A full minute shows the fourth call's block never runs at all, and the error listener
        // fires exactly once.
        advance(60_000)
        assertEquals(3, retries)
        assertEquals(1, errors)
    }

    @Test
    fun stalledLivePlaybackIsRefreshedAtMostTwiceInTwoMinutes() {
        val session = manager.getSession(0)
        // A channel id and isPlaying mark the slot as live playback for the watchdog to watch.
        session.currentChannelId = "news"
        session.isPlaying = true
        val player = manager.getPlayer(0)
        // Never prepared, so the position stays at 0 while playWhenReady holds.
        player.setMediaItem(MediaItem.fromUri("http://127.0.0.1:9/live.ts"))
        player.playWhenReady = true
        // A reference to the detector's list of refresh times, in elapsedRealtime ms. Reading it
        // after each advance shows what was added or dropped.
        val refreshes = session.stallDetector.timeline
        val start = SystemClock.elapsedRealtime()
        // The watchdog runs as a coroutine on the main scope, so its checks follow the looper
        // clock.
        scope.launch { StallWatchdogJob(this, manager, 0).run() }
        advance(24_000)
        assertEquals(emptyList<Long>(), refreshes.map { it - start })
        advance(1_000) // 20 s after the first check saw no progress
        // One refresh happens at 25 s, and the slot is put back into buffering.
        assertEquals(listOf(25_000L), refreshes.map { it - start })
        assertEquals(PlaybackPhase.BUFFERING, manager.playerState.value.phase)
        advance(99_000) // a second refresh 20 s later; further stalls inside the window refresh nothing
        // At 124 s two refreshes, at 25 s and 45 s, sit inside the two-minute window, so the
        // stalls after 45 s add nothing.
        assertEquals(listOf(25_000L, 45_000L), refreshes.map { it - start })
        advance(21_000) // once the first refresh is 2 minutes old, it leaves the window
        // At 145 s the 25 s refresh is 120,000 ms old and drops out, which frees one place. A
        // refresh is taken at once, so the window holds 45 s and 145 s.
        assertEquals(listOf(45_000L, 145_000L), refreshes.map { it - start })
    }

    @Test
    fun channelPlayingWhenTheNetworkIsLostIsRetunedASecondAfterItReturns() {
        var retunes = 0
        manager.errorListener = { retunes++ } // the channel isn't stored, so each retune ends here
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // single asserts that exactly one callback was registered. Calling its methods directly
        // simulates network changes.
        val callback = shadowOf(cm).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        callback.onLost(network)
        advance(10)
        assertEquals(false, manager.isMainPlaying) // player 0 wasn't playing at the loss

        manager.getSession(0).currentChannelId = "news"
        manager.getSession(0).isPlaying = true
        callback.onLost(network)
        advance(10)
        // The loss is remembered as interrupting main playback because the slot was marked playing
        // before it.
        assertEquals(true, manager.isMainPlaying)
        callback.onAvailable(network)
        // 999 ms after the network returns, no retune has started.
        advance(999)
        assertEquals(0, retunes)
        advance(1) // the retune starts and looks the channel up off the main thread
        // The lookup runs off the main thread, so the looper is pumped with real sleeps until its
        // result is posted back.
        runMainLooperUntil { retunes > 0 }
        // Exactly one retune for one return of the network.
        assertEquals(1, retunes)
    }
}
