/*
 * Runs the real SyroRaApp start under Robolectric with the fake key store in place and checks what
 * onCreate leaves behind. The checks cover the source registry, the telemetry queue and the
 * entitlement state. A second test throws on a background thread and reads back the crash report
 * that the next start would show.
 */
package com.syrora

import com.syrora.data.db.AppDatabase
import org.robolectric.RuntimeEnvironment
import app.diagnostics.readLastCrash
import app.telemetry.FunnelTelemetry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/** The program's start: Android creates SyroRaApp (named by the manifest) and its onCreate builds the services. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The app's database is a process-wide singleton: close it so the next test opens its own. */
    @After
    fun closeDatabase() {
        (RuntimeEnvironment.getApplication() as SyroRaApp).database.close()
        // Clearing the singleton makes the next test build a new database instead of reusing the
        // closed one.
        AppDatabase.instance = null
    }

    companion object {
        /**
         * A class rule, so the fake key store is installed before the application's onCreate runs.
         */
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @Test
    fun onCreateBuildsTheServices() {
        println("application: ${app.javaClass.name}")
        // The six sources in the registry the repository gets, in registration order.
        assertEquals(listOf("m3u", "xtream", "jellyfin", "emby", "plex", "surge_server"), app.sourceRegistry.getAll().map { it.id })
        // The repository holds the same registry instance, not an equal copy.
        assertSame(app.sourceRegistry, app.repository.sourceRegistry)
        // The funnel queues first_launch and this session's event locally.
        val queued = app.funnelTelemetry.loadPendingEvents().map { it as FunnelTelemetry.PendingEvent }
        assertEquals(listOf("first_launch", "session"), queued.map { it.event })
        // The second queued event is the session; its dedupe key starts with "session:".
        assertTrue(queued[1].dedupeKey.startsWith("session:"))
        // With no licence the entitlement stays on the free tier.
        assertFalse(app.entitlementManager!!.cachedEntitlement().isActive(System.currentTimeMillis()))
        println("sources: ${app.sourceRegistry.getAll().map { it.displayName }}")
    }

    @Test
    fun aCrashIsWrittenForTheNextStartWithUrlsAndTokensRedacted() {
        // An uncaught exception on a named thread; join() waits for the thread to die, so the
        // crash has been handled before the report is read.
        thread(name = "worker") { throw IllegalStateException("failed http://127.0.0.1:9/get.php?user=a&token=s3cret") }.join()
        val report = readLastCrash(app)!!
        assertTrue(report, report.contains("Thread: worker"))
        // The whole URL in the message, query included, is replaced by the redaction marker, so
        // the token inside it never reaches the report.
        assertTrue(report, report.contains("IllegalStateException: failed [url redacted]"))
        assertFalse(report, report.contains("s3cret"))
    }
}
