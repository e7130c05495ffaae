/*
 * Keeps one crash report on disk and reads it back. writeCrashReport builds a header of capture
 * time, thread name and exception class and message, appends the full stack trace, redacts URLs
 * and credential values, caps the length and overwrites the file. readLastCrash returns that text,
 * or null before any report exists. Both reach the file only through crashFileFor, so a path
 * change there moves reads and writes together.
 */
package app.diagnostics

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Reading leaves the file in place, so every call returns the same report until the next crash
 * overwrites it.
 */
fun readLastCrash(
    context: Context
): String? {
    val file = crashFileFor(context)
    // A missing or empty file both count as no crash.
    if (file.exists() && file.length() > 0L) {
        // use closes the reader and the stream under it, even if reading throws.
        return FileInputStream(file).reader(Charsets.UTF_8).use { it.readText() }
    } else {
        return null
    }
}

/**
 * Stored in the app's private files directory.
 */
fun crashFileFor(context: Context): File {
    val file = File(context.filesDir, "diagnostics")
    return File(file, "last_fatal_crash.txt")
}

fun writeCrashReport(
    app: Context,
    thread: Thread,
    e: Throwable
) {
    val stringWriter = StringWriter()
    // printStackTrace also writes the chain of causes and suppressed exceptions, so the trace can
    // run long; the length cap below bounds it.
    e.printStackTrace(PrintWriter(stringWriter))
    val item = stringWriter.toString()

    // Locale.US keeps the digits ASCII on every device. The time uses the device's time zone.
    val lastCrashRunnable = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    // A null exception message leaves nothing after the colon, so the line reads like
    // "java.lang.IllegalStateException: ".
    var message = StringBuilder()
        .append("Captured: " + lastCrashRunnable)
        .append('\n')
        .append("Thread: " + thread.name)
        .append('\n')
        .append(e::class.java.name + ": " + (e.message ?: ""))
        .append("\n\n")
        .append(item)
        .toString()

    // Strip URLs and credential values before the report is written to disk
    message = Pattern.compile("https?://[^\\s<>\"']+").matcher(message).replaceAll("[url redacted]")
    // Case-insensitive, keeping the key's own case: "Token=abc&x=1" becomes "Token=***&x=1".
    message = Pattern.compile("(?i)(password|username|token|api_key)=([^\\s&]+)").matcher(message).replaceAll("$1=***")
    // Cut after redaction, so the 16000-character limit counts the redacted text.
    message = message.take(16000)
    val crashFileRunnable = crashFileFor(app)
    // The directory may not exist before the first crash is written.
    crashFileRunnable.getParentFile()?.mkdirs()
    // Replaces any earlier report. The text is written as UTF-8, matching readLastCrash.
    crashFileRunnable.writeText(message)
}
