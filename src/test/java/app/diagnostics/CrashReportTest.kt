/*
 * Checks the crash-report round trip: writeCrashReport stores a thread's exception with secrets
 * masked, readLastCrash returns that text, and crashFileFor's file holds exactly the same text.
 */
package app.diagnostics

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReportTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun crashReportIsWrittenRedactedAndReadBack() {
        // The test starts with no stored report, so the later read can only see the report written
        // here.
        assertNull(readLastCrash(app))
        writeCrashReport(app, Thread("player"), IllegalStateException("Token=abc123 rejected by http://panel.example/get.php?password=hunter2"))
        val report = readLastCrash(app)!!
        assertTrue(report.startsWith("Captured: "))
        // The thread name comes before the exception line. The token value is masked, and the
        // whole URL, query included, becomes one placeholder.
        assertTrue(report.contains("Thread: player\njava.lang.IllegalStateException: Token=*** rejected by [url redacted]"))
        assertFalse(report.contains("hunter2") || report.contains("abc123"))
        // The returned text equals the file's whole contents, so reading adds nothing and strips
        // nothing.
        assertEquals(report, crashFileFor(app).readText())
    }
}
