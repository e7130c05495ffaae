/*
 * Builds a SupportReportManager against the real database and waits for its diagnostics
 * collection, which runs on its own once the manager is created. It then checks that the assembled
 * log carries the header, the live sync state and the crash persisted beforehand. The crash is
 * written before the manager exists so that collection can find it. After each test the shared
 * database is closed and its singleton cleared, so the next test opens a new instance.
 */
package app.diagnostics

import android.app.Application
import android.os.Looper
import com.syrora.data.db.AppDatabase
import com.syrora.data.sync.SyncStateManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportReportManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppDatabase.Companion.getDatabase(app).close()
        // Resets the singleton so the next test does not reuse the instance just closed.
        AppDatabase.instance = null
    }

    @Test
    fun theSupportLogIsCollectedOnOpeningWithTheSyncStateAndTheLastCrash() {
        writeCrashReport(app, Thread("player"), IllegalStateException("decoder stalled"))
        val manager = SupportReportManager(app)
        // Polls up to 500 times. Each round idles the main looper for 10 ms and sleeps 10 ms of
        // real time, so loading work on the main thread or on a background thread can finish. The
        // wait is at most about 5 s.
        repeat(500) { if (manager.uiStateFlow.value.diagnosticsLoading) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } }

        val log = manager.uiStateFlow.value.fullDiagnosticLog
        assertFalse(manager.uiStateFlow.value.diagnosticsLoading)
        assertTrue(log, log.startsWith("=== Surge Player Support Log ==="))
        val sync = SyncStateManager.state.value
        // The expected text is built from SyncStateManager's current state, so the log must show
        // the same status text and active flag as at the moment it is read.
        assertTrue(log, log.contains("--- Current Activity ---\nSync: ${sync.statusText}\nSync active: ${sync.isActive}\nVOD browser: "))
        assertTrue(log, log.contains("--- Last Fatal Crash (persisted) ---") && log.contains("IllegalStateException: decoder stalled"))
    }
}
