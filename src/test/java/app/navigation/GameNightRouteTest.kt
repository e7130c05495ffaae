/*
 * Points the status monitor at a local stub and launches the app on a wide screen. It then walks
 * through Live TV and Game Night to reach the premium-required message that a device without paid
 * access sees. try-finally closes the program even when an await fails, since this test keeps no
 * field for an After method to close.
 */
package app.navigation

import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

/** Game Night from the program's start: the live browser's row opens it, and its schedule stays behind the premium gate. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class GameNightRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @Test
    fun anUnpaidDeviceIsToldPremiumAccessIsRequired() = Stub("GameNightApi.java").use { api ->
        (RuntimeEnvironment.getApplication() as SyroRaApp).statusMonitor.baseUrl = api.baseUrl
        val program = StartedProgram()
        try {
            program.await { "Live TV" in program.shown() }
            program.act("Live TV")
            program.await { "Game Night" in program.shown() }
            program.act("Game Night")
            program.await { "Premium access is required. Sign in or activate this device first." in program.shown() }
        } finally {
            program.close()
        }
    }
}
