package crash

import app.diagnostics.writeCrashReport
import com.syrora.SyroRaApp

/** Default uncaught-exception handler: writes the crash report, then hands the crash to the previous handler. */
class CrashHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
    private val app: SyroRaApp,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        runCatching { writeCrashReport(app, thread, e) }
        previous?.uncaughtException(thread, e)
    }
}
