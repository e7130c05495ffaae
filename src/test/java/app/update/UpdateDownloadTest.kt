package app.update

import android.app.Application
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDownloadTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun downloadWhoseSha256DiffersFromTheManifestIsRejected() {
        val hosted = Files.createTempDirectory("updates").toFile()
        File(hosted, "nimbus.apk").writeBytes(ByteArray(4096) { it.toByte() })
        Stub("FileServer.java", hosted.path).use { host ->
            val controller = UpdateController(app, app.packageName)
            val manifest = UpdateManifest(170, "1.0.170", app.packageName, host.baseUrl + "/nimbus.apk", "ab".repeat(32), "")
            controller.state.value = Available(manifest)
            runBlocking { updateDownloadJob(controller) }
            assertEquals(Error("The downloaded update failed its integrity check."), controller.state.value)
            assertFalse(File(app.cacheDir, "updates/nimbus-170.apk").exists())
        }
    }

    @Test
    fun downloadStartsOnlyFromAnOfferedUpdate() {
        val controller = UpdateController(app, app.packageName)
        runBlocking { updateDownloadJob(controller) }
        assertEquals(Idle.INSTANCE, controller.state.value)
    }
}
