/*
 * Captures a fatal uncaught exception into one text file under the app's files directory, so a
 * later launch can read it, check how old it is, or delete it. install places its handler in front
 * of whichever default handler was set before. write builds the report, masks URLs and credential
 * pairs, then trims it. Each crash overwrites the previous report, and every public method reaches
 * the same path through reportFile.
 */
package com.syrora.ui.diagnostics

import android.app.Application
import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object CrashReporter {
    private const val DIRECTORY = "diagnostics"
    private const val FILE_NAME = "last_fatal_crash.txt"
    private const val MAX_REPORT_CHARS = 16_000

    fun install(app: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // runCatching swallows any failure while writing, so the earlier handler is still invoked
        // afterwards.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching { write(app, thread, throwable) }
            previous?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Returns null when the file is missing or has zero length.
     */
    fun latest(context: Context): String? =
        reportFile(context).takeIf(File::exists)?.takeIf { it.length() > 0L }?.readText()

    /** True only for a non-empty crash report written no longer than [maxAgeMs] ago. */
    fun hasRecentCrash(context: Context, maxAgeMs: Long = 24L * 60L * 60L * 1000L): Boolean {
        val file = reportFile(context)
        if (!file.exists() || file.length() <= 0L) return false
        val age = System.currentTimeMillis() - file.lastModified()
        // A modification time in the future gives a negative age, which returns false; the default
        // window is 86,400,000 ms.
        return age in 0L..maxAgeMs
    }

    fun clear(context: Context) {
        runCatching { reportFile(context).delete() }
    }

    private fun write(app: Application, thread: Thread, throwable: Throwable) {
        val stack = StringWriter().also { writer -> throwable.printStackTrace(PrintWriter(writer)) }.toString()
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        val report = buildString {
            appendLine("Captured: $timestamp")
            appendLine("Thread: ${thread.name}")
            appendLine("${throwable::class.java.name}: ${throwable.message.orEmpty()}")
            appendLine()
            append(stack)
        }.redact().take(MAX_REPORT_CHARS)
        // mkdirs creates the diagnostics folder on the first crash, and writeText replaces any
        // older report.
        reportFile(app).also { it.parentFile?.mkdirs() }.writeText(report)
    }

    private fun reportFile(context: Context) =
        File(File(context.filesDir, DIRECTORY), FILE_NAME)

    /**
     * For example, "token=abc&x=1" becomes "token=***&x=1"; the key match ignores case and keeps
     * the key as written.
     */
    private fun String.redact(): String = replace(Regex("https?://[^\\s<>\"']+"), "[url redacted]")
        .replace(Regex("(?i)(password|username|token|api_key)=([^\\s&]+)"), "$1=***")
}
