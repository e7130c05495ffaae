package app.navigation

import addon.stremio.StremioAddon
import app.database.PlaylistSourceType
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stub

/** The start task that puts the configured Stremio addons into the app's source registry, each with its playlist. */
@RunWith(RobolectricTestRunner::class)
class StremioSyncActionTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun aConfiguredAddonIsRegisteredWithItsPlaylist() = Stub("StremioAddon.java", "stubs/data/stremio.tsv").use { addon ->
        app.preferences.setStremioAddonUrls(listOf(addon.baseUrl + "/manifest.json"))
        runBlocking { stremioSyncAction(app, this) }

        assertEquals(listOf(addon.baseUrl), app.sourceRegistry.getAll().filterIsInstance<StremioAddon>().map { it.baseUrl })
        val playlist = runBlocking { app.repository.getAllPlaylists() }.single { it.sourceType == PlaylistSourceType.STREMIO }
        assertEquals(addon.baseUrl, playlist.serverUrl)
    }
}
