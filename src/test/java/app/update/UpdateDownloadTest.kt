/*
 * Checks that starting the update download without an offered update does nothing. A new
 * UpdateController is built for the app's own package, updateDownloadJob runs to completion, and
 * the controller's state is still Idle.
 */
package app.update

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDownloadTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun downloadStartsOnlyFromAnOfferedUpdate() {
        val controller = UpdateController(app, app.packageName)
        // runBlocking waits for the whole job, so the state read below is the state after the job
        // has finished.
        runBlocking { updateDownloadJob(controller) }
        assertEquals(Idle.INSTANCE, controller.state.value)
    }
}
