package app.norberex

import app.navigation.ServiceFactory
import app.player.runMainLooperUntil
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stub

/** Game Night's view model, as the game_night route's ServiceFactory builds it, stays behind the premium gate. */
@RunWith(RobolectricTestRunner::class)
class GameNightViewModelTest {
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
    fun anUnpaidDeviceIsToldPremiumAccessIsRequired() = Stub("GameNightApi.java").use { api ->
        app.statusMonitor.baseUrl = api.baseUrl
        val viewModel = ServiceFactory(app, 8).invoke() as TalbeMexViewModel
        runMainLooperUntil { viewModel.uiState.value.error != null }
        assertEquals("Premium access is required. Sign in or activate this device first.", viewModel.uiState.value.error)
        assertEquals(emptyList<TalbeMexMatch>(), viewModel.uiState.value.events)
    }
}
