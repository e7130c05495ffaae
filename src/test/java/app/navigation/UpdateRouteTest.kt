/*
 * Starts the program with its update manifest address aimed at an HTTPS Stub host, and follows one
 * update from the banner to a rejected download. The host folder holds a 4096-byte file and a
 * manifest that names version 170 with a SHA-256 that does not match that file. JVM trust-store
 * properties point at the PKCS12 file beside the folder, so the client accepts the host's
 * certificate. The After step closes the program, resets BannerStore's shared state, clears the
 * three properties and deletes the folder and trust file, none of which would otherwise be undone
 * between tests.
 */
package app.navigation

import banner.BannerState
import banner.BannerStore
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stub

/** From the start: a manifest with a newer version shows the banner, and Settings' download of its file, whose SHA-256 differs, is rejected. */
@RunWith(RobolectricTestRunner::class)
class UpdateRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp
    /**
     * The Stub serves this temporary folder; the trust file is named after it but kept outside it.
     */
    private val hosted = Files.createTempDirectory("update-host").toFile()
    private val trust = File(hosted.parentFile, hosted.name + "-trust.p12")

    private lateinit var program: StartedProgram

    @After
    fun close() {
        program.close()
        // BannerStore.state lives outside any one test, so it is reset to a fresh BannerState to
        // keep the banner from carrying into later tests.
        BannerStore.state.value = BannerState()
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword").forEach(System::clearProperty)
        hosted.deleteRecursively()
        trust.delete()
    }

    @Test
    fun aNewerVersionShowsTheBannerAndAFileWithAnotherSha256IsRejected() = Stub("UpdateHost.java", hosted.path, trust.path).use { stub ->
        val host = stub.baseUrl.replace("http:", "https:")
        File(hosted, "nimbus.apk").writeBytes(ByteArray(4096) { it.toByte() })
        File(hosted, "stable-update.json").writeText(
            """{"versionCode":170,"versionName":"1.0.170","packageName":"${app.packageName}","apkUrl":"$host/nimbus.apk","sha256":"${"ab".repeat(32)}"}"""
        )
        // The client trusts the stand-in's self-signed certificate as it would a public one.
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        // The manifest address setting points the start's daily check at the stand-in.
        with(StartedProgram("$host/stable-update.json").also { program = it }) {
            await { "Update available: version 1.0.170" in shown() && "Settings" in shown() }
            act("Settings")
            await { "Support & Utilities" in shown() }
            act("Support & Utilities")
            // The start's check already offers the update on Settings' row.
            await { "Updates (stable): version 170 available" in shown() }
            act("Download update")
            await { "The downloaded update failed its integrity check." in shown() }
        }
        // After the integrity failure, no copy of version 170 is left in the cache's updates
        // folder.
        assertFalse(File(app.cacheDir, "updates/nimbus-170.apk").exists())
    }
}
