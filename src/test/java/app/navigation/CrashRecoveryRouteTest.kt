/*
 * Composes CrashRecoveryScreen in a bare activity, using a report just written by
 * writeCrashReport. It checks that the header and the exception line show, and that View
 * Diagnostics calls the onDiagnostics callback. The activity is built first because it is the
 * context the report is written and read with. The qualifiers fix a 960 by 540 dp landscape
 * layout.
 */
package app.navigation

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.diagnostics.readLastCrash
import app.diagnostics.writeCrashReport
import com.syrora.CrashRecoveryScreen
import com.syrora.ScreenText
import com.syrora.ui.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the crash_recovery route (ComposableRoutes' default case) shows: the last crash report, read on composing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class CrashRecoveryRouteTest {
    @Test
    fun theRecoveryScreenShowsAFreshCrashReport() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        writeCrashReport(activity, Thread("player"), IllegalStateException("decoder died"))
        // Records which callback ran, and stays empty if none does.
        var opened = ""
        activity.setContent {
            // readLastCrash runs inside the composition, so the screen receives the report written
            // just before.
            CrashRecoveryScreen(readLastCrash(activity), onHome = { opened = "home" }, onSettings = { opened = "settings" }, onDiagnostics = { opened = "diagnostics" })
        }
        val text = ScreenText.of(activity)
        assertTrue(text, "Surge Player recovered from a crash" in text)
        assertTrue(text, "java.lang.IllegalStateException: decoder died" in text)
        click(activity, "View Diagnostics")
        assertEquals("diagnostics", opened)
    }
}
