/*
 * Starts the real application and MainActivity through a launcher intent with native graphics.
 * start() saves what the screen shows in two forms: the screen text as a .txt file and a drawing
 * of the window as a .png file, both under target/start. It returns the text for the assertions.
 * One test expects the home screen. The other writes a crash file first and expects the recovery
 * screen instead.
 */
package com.syrora

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import app.navigation.updateCheckedToday
import com.syrora.data.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program as the launcher does (the application, then MainActivity through its launcher
 * intent), lets it settle and writes what the screen shows to target/start/: screen.txt (the text of
 * the Compose tree) and screen.png (drawn with Robolectric's native graphics).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {
    companion object {
        /**
         * A class rule, so the fake key store is installed before Robolectric creates the
         * application.
         */
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @After
    fun closeDatabase() {
        (RuntimeEnvironment.getApplication() as SyroRaApp).database.close()
        // Clearing the singleton makes the next test build a new database instead of reusing the
        // closed one.
        AppDatabase.instance = null
    }

    private fun start(name: String): String {
        // Called before the activity is built, so it takes effect for this start.
        updateCheckedToday()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        // setup() runs create, start and resume, so the screen has its first content when it is
        // read.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val text = ScreenText.of(activity)
        val out = File("target/start").apply { mkdirs() }
        File(out, "$name.txt").writeText(text)
        val root = activity.window.decorView
        // Bitmap.createBitmap refuses a zero width or height, so a window that has not been laid
        // out is drawn into a 1 by 1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("--- $name: what the screen shows ---\n$text")
        return text
    }

    @Test
    fun theLauncherOpensTheHomeScreen() {
        val text = start("screen")
        // The message shows the full screen text, so a failed start reports what was on screen.
        assertTrue(text, text.contains("Live TV") && text.contains("Remote controls"))
    }

    @Test
    fun aFreshCrashOpensTheRecoveryScreen() {
        // The crash file is placed under filesDir/diagnostics before start(), so it already exists
        // when the application starts.
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "diagnostics").apply { mkdirs() }
        File(dir, "last_fatal_crash.txt").writeText("java.lang.IllegalStateException: boom")
        val text = start("crash-screen")
        assertTrue(text, text.contains("recovered from a crash") && text.contains("IllegalStateException: boom"))
    }
}
