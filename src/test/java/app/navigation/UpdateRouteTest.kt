package app.navigation

import android.content.Intent
import app.update.UpdateController
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.Stub

/** Settings' update row: a manifest with a newer version is offered, and its file, whose SHA-256 differs, is rejected. */
@RunWith(RobolectricTestRunner::class)
class UpdateRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private val hosted = Files.createTempDirectory("update-host").toFile()
    private val trust = File(hosted.parentFile, hosted.name + "-trust.p12")

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
        listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword").forEach(System::clearProperty)
        hosted.deleteRecursively()
        trust.delete()
    }

    @Test
    fun aNewerVersionIsOfferedAndAFileWithAnotherSha256IsRejected() = Stub("UpdateHost.java", hosted.path, trust.path).use { stub ->
        val host = stub.baseUrl.replace("http:", "https:")
        File(hosted, "nimbus.apk").writeBytes(ByteArray(4096) { it.toByte() })
        File(hosted, "stable-update.json").writeText(
            """{"versionCode":170,"versionName":"1.0.170","packageName":"${app.packageName}","apkUrl":"$host/nimbus.apk","sha256":"${"ab".repeat(32)}"}"""
        )
        // The client trusts the stand-in's self-signed certificate as it would a public one.
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        val rig = UiTestRig()
        rig.db.close()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // The manifest address is the controller's setting, pointed at the stand-in.
        activity.updateController = UpdateController(activity, app.packageName, "$host/stable-update.json")
        rig.await("the home screen") { "Settings" in ScreenText.of(activity) }
        click(activity, "Settings")
        rig.await("the settings screen") { "Support & Utilities" in ScreenText.of(activity) }
        click(activity, "Support & Utilities")
        rig.await("the update row") { "Check for updates" in ScreenText.of(activity) }
        click(activity, "Check for updates")
        rig.await("the offered update") { "Updates (stable): version 170 available" in ScreenText.of(activity) }
        click(activity, "Download update")
        rig.await("the rejection") { "The downloaded update failed its integrity check." in ScreenText.of(activity) }
        assertFalse(File(app.cacheDir, "updates/nimbus-170.apk").exists())
    }
}
