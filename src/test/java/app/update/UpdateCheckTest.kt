package app.update

import android.app.Application
import app.navigation.DailyCheckRunner
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hosted = Files.createTempDirectory("update-host").toFile()
    private val trust = File(hosted.parentFile, hosted.name + "-trust.p12")

    /** The client trusts the stand-in's self-signed certificate as it would a public one. */
    private fun trustHost() {
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
    }

    @After
    fun forgetHost() {
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword").forEach(System::clearProperty)
        hosted.deleteRecursively()
        trust.delete()
    }

    @Test
    fun manifestWithANewerVersionMakesTheUpdateAvailable() = Stub("UpdateHost.java", hosted.path, trust.path).use { stub ->
        val host = stub.baseUrl.replace("http:", "https:")
        File(hosted, "stable-update.json").writeText(
            """{"versionCode":170,"versionName":"1.0.170","packageName":"${app.packageName}","apkUrl":"$host/nimbus.apk","sha256":"${"ab".repeat(32)}"}"""
        )
        trustHost()
        val controller = UpdateController(app, app.packageName, "$host/stable-update.json")
        runBlocking { DailyCheckRunner(controller)() }
        assertEquals(Available(UpdateManifest(170, "1.0.170", app.packageName, "$host/nimbus.apk", "ab".repeat(32), "")), controller.state.value)
    }
}
