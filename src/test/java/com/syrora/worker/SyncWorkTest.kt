/*
 * Tests background sync on the real application through WorkManager. The start-up task must
 * enqueue three periodic syncs with fixed intervals, and manual channel and VOD-library runs must
 * succeed and store what the stub servers serve. Around each test, WorkManager's static instances
 * are cleared by reflection and the database singleton is closed, so every test uses the
 * WorkManager its own application sets up. Manual runs are found by the one_time_sync tag plus the
 * worker's class name, while finishedRun keeps reporting a connected network.
 */
package com.syrora.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.*
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.navigation.RepairPlaylistCategoriesTask
import com.syrora.data.db.AppDatabase
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.Stub
import java.io.File

/** Background sync through WorkManager, which SyroRaApp configures on first use. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp

    // WorkManager is process-wide: drop the one an earlier test's application left, and ours after.
    @Before
    fun forgetWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // These are static fields, so both the target and the new value are null; either one
            // can hold the instance that getInstance returns.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun close() {
        forgetWorkManager()
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // Returns the first non-null answer; otherwise it retries every 100 ms for up to 20
            // seconds.
            what()?.let { return it }
            Thread.sleep(100)
            // WorkManager hands some steps to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("timed out: " + WorkManager.getInstance(app).getWorkInfosByTag("one_time_sync").get())
    }

    /** Manual runs wait for a connected network: tells WorkManager's network listeners it is up, until [worker]'s run ends. */
    private fun finishedRun(worker: Class<*>): WorkInfo {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // These capabilities describe a validated, unrestricted internet network without VPN, so a
        // connected-network constraint counts as met.
        for (c in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VPN)) shadowOf(caps).addCapability(c)
        return waitFor {
            // Sent again on every poll, so a callback that registers after the first attempt still
            // hears that the network is up.
            shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
            WorkManager.getInstance(app).getWorkInfosByTag("one_time_sync").get()
                .firstOrNull { it.tags.contains(worker.name) && it.state.isFinished }
        }
    }

    @Test
    fun theStartTaskSchedulesThePeriodicSyncs() {
        // RepairPlaylistCategoriesTask, which onCreate launches, ends by scheduling the periodic syncs.
        runBlocking { RepairPlaylistCategoriesTask(app) }
        val work = WorkManager.getInstance(app)
        // Six hours is 21,600,000 ms and twelve hours is 43,200,000 ms, compared with each work's
        // repeat interval.
        for ((name, hours) in listOf("channel_sync" to 6L, "epg_sync" to 6L, "vod_sync" to 12L)) {
            // singleOrNull gives null while the work is missing and also if it was enqueued twice,
            // so a duplicate ends in a timeout.
            val info = waitFor { work.getWorkInfosForUniqueWork(name).get().singleOrNull() }
            assertEquals(WorkInfo.State.ENQUEUED, info.state)
            assertEquals(hours * 3_600_000L, info.periodicityInfo!!.repeatIntervalMillis)
        }
    }

    @Test
    fun aManualSyncRunImportsThePlaylistsChannels() {
        Stub("FileServer.java", "stubs/data").use { host ->
            val id = runBlocking { app.repository.saveM3uPlaylist("Home", host.baseUrl + "/playlist.m3u", null, null) }
            SyncScheduler.syncNow(app, id)
            val channelRun = finishedRun(ChannelSyncWorker::class.java)
            assertEquals(WorkInfo.State.SUCCEEDED, channelRun.state)
            val names = runBlocking { app.repository.getChannelsByPlaylist(id).map { it.name } }
            assertEquals(listOf("News One", "News Two", "Sport One"), names)
        }
    }

    @Test
    fun aVodLibraryRunStoresTheMoviesAndSeriesOfTheChosenCategories() {
        // The panel also offers an Action category, which library setup left out.
        val data = File.createTempFile("panel", ".tsv").apply { deleteOnExit() }
        // The appended rows add an Action category and a movie, Fast Lane, filed under it.
        data.writeText(File("stubs/data/xtream-panel.tsv").readText() + "vod_category\t11\tAction\nmovie\t502\tFast Lane\t11\tmp4\t2020\t6.0\tCars.\t01:40:00\n")
        Stub("XtreamPanel.java", data.path).use { panel ->
            val id = runBlocking { app.repository.saveXtreamPlaylist("Panel", panel.baseUrl + "/", "alice", "secret", null).also { app.repository.setSelectedMovieCategories(it, setOf("Drama")) } }
            SyncScheduler.syncVodLibraryNow(app, id)
            assertEquals(WorkInfo.State.SUCCEEDED, finishedRun(VodSyncWorker::class.java).state)
            val catalog = runBlocking { app.repository.db.vodDao().getCatalog(id).map { it.name } }
            assertEquals(setOf("The Long Road", "Office Days"), catalog.toSet())
        }
    }
}
