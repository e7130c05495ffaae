/*
 * Builds a support report for the diagnostics screen and exposes it, along with export and share
 * status, through one StateFlow of DiagnosticsUiState. At construction, collectStaticInfo fills
 * app, device, database, memory and decoder fields on the calling thread, and only then does
 * refreshDiagnostics start, because the report reads those fields from the current state.
 * buildSupportLogText joins that state with sync, VOD browser, crash, performance-trace and
 * filtered logcat sections. Logcat lines pass through three redaction steps before they enter the
 * text. exportLogs writes the same text to a file and reports the path through exportResult.
 */
package com.syrora.ui.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaCodecList
import android.os.Build
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.AppDatabase
import com.syrora.data.sync.SyncStateManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DiagnosticsViewModel(
    private val app: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    private val _state = MutableStateFlow(DiagnosticsUiState())
    val state: StateFlow<DiagnosticsUiState> = _state.asStateFlow()

    /**
     * Holds the running refresh so that a new call can cancel it, which keeps an older, slower run
     * from overwriting a newer result.
     */
    private var diagnosticsJob: Job? = null

    init {
        collectStaticInfo()
        refreshDiagnostics()
    }

    companion object {
        /**
         * Logcat tag filter. Only lines from these tags and from this process's pid reach the
         * report.
         */
        private val knownTags = setOf(
            "PlayerManager", "RecordingManager", "ChannelSyncWorker",
            "ChannelSyncService", "ChannelHealthChecker", "EpgSyncWorker",
            "EpgSyncService", "XtreamVodFetcher", "VodSyncWorker",
            "ChannelListViewModel"
        )
        private val LOGCAT_TIMEOUT_SEC = 5L

        /**
         * Matches an http or https URL up to whitespace, angle brackets or quotes.
         * redactUrlCredentials then works on each match.
         */
        private val URL_PATTERN = Regex("https?://[^\\s<>\"']+")
        /**
         * Group 1 keeps the leading /live/, /movie/ or /series/ segment. The two path segments
         * after it are the ones that get masked.
         */
        private val XTREAM_PATH_REGEX = Regex("(/(?:live|movie|series)/)[^/\\s]+/[^/\\s]+", RegexOption.IGNORE_CASE)
        /**
         * Joined into a regex alternation by redactQueryCredentials and matched without regard to
         * case.
         */
        private val SENSITIVE_QUERY_KEYS = setOf("username", "password", "passwd", "token", "auth", "api_key", "apikey", "secret", "auth_key", "key")
    }

    private fun collectStaticInfo() {
        val db = AppDatabase.Companion.getDatabase(app)
        // If the database cannot be opened or read, the report shows version 0 rather than failing
        // construction.
        val dbVersion = try {
            db.openHelper.readableDatabase.version
        } catch (e: Exception) {
            0
        }

        val pkgInfo = try {
            @Suppress("DEPRECATION")
            app.packageManager.getPackageInfo(app.packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        }

        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runtime = Runtime.getRuntime()

        val decoders = mutableListOf<String>()
        val mcl = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        // The break adds each decoder only once, even when it lists several video MIME types.
        // Encoders are skipped, so only decoders appear.
        for (info in mcl.codecInfos) {
            if (info.isEncoder) continue
            for (type in info.supportedTypes) {
                if (type.startsWith("video/")) {
                    decoders.add(info.name)
                    break
                }
            }
        }
        // Sorting by codec name keeps the order of the report the same from run to run.
        decoders.sort()

        _state.update {
            it.copy(
                appVersionName = pkgInfo?.versionName ?: "",
                appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pkgInfo?.longVersionCode ?: 0L
                } else {
                    @Suppress("DEPRECATION")
                    pkgInfo?.versionCode?.toLong() ?: 0L
                },
                debugBuild = app.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0,
                deviceManufacturer = Build.MANUFACTURER,
                deviceModel = Build.MODEL,
                androidVersion = "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
                apiLevel = Build.VERSION.SDK_INT,
                databaseVersion = dbVersion,
                maxMemoryMb = runtime.maxMemory() / 1024 / 1024,
                totalMemoryMb = runtime.totalMemory() / 1024 / 1024,
                freeMemoryMb = runtime.freeMemory() / 1024 / 1024,
                lowMemoryDevice = activityManager?.isLowRamDevice ?: false,
                decoders = decoders,
            )
        }
    }

    fun refreshDiagnostics(playerInfo: String = "") {
        diagnosticsJob?.cancel()
        diagnosticsJob = viewModelScope.launch {
            // The loading flag is cleared on both the success path and the failure path. A
            // cancelled job, however, leaves it set until the next run sets it again.
            _state.update { it.copy(diagnosticsLoading = true) }
            try {
                val text = withContext(ioDispatcher) {
                    buildSupportLogText(playerInfo)
                }
                _state.update { it.copy(fullDiagnosticLog = text, diagnosticsLoading = false) }
            } catch (e: Exception) {
                _state.update {
                    it.copy(
                        fullDiagnosticLog = "Unable to collect diagnostics: ${e.message}",
                        diagnosticsLoading = false
                    )
                }
            }
        }
    }

    fun exportLogs(playerInfo: String = "") {
        viewModelScope.launch {
            // Clears the previous path and share error so the UI sees a new result instead of the
            // old one.
            _state.update { it.copy(exportResult = null, shareError = null) }
            try {
                val result = withContext(ioDispatcher) {
                    collectExportText(playerInfo)
                }
                withContext(Dispatchers.Main) {
                    _state.update { it.copy(exportResult = result) }
                }
            } catch (e: Exception) {
                // A failure goes into the same exportResult field as a successful path, as a
                // message that starts with "Export failed:".
                _state.update { it.copy(exportResult = "Export failed: ${e.message}") }
            }
        }
    }

    /**
     * The cache copy is always written first, so a path exists even when external storage cannot
     * be used. The external path wins when it is available.
     */
    private fun collectExportText(playerInfo: String): String {
        val text = buildSupportLogText(playerInfo)

        // Save to cache directory first
        val cacheDir = File(app.cacheDir, "diagnostics")
        cacheDir.mkdirs()
        val cacheFile = File(cacheDir, "surge_player_support_log.txt")
        cacheFile.writeText(text)

        // Also try external app files directory
        val externalPath = saveToExternalStorage(text)

        return externalPath ?: cacheFile.absolutePath
    }

    private fun buildSupportLogText(playerInfo: String): String {
        // Takes one snapshot of the state so that every section reads the same values.
        val s = _state.value
        val sb = StringBuilder()

        sb.appendLine("=== Surge Player Support Log ===")
        sb.appendLine("Generated: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())}")
        sb.appendLine()

        sb.appendLine("--- Application ---")
        sb.appendLine("Version: ${s.appVersionName} (${s.appVersionCode})")
        sb.appendLine("Debug: ${s.debugBuild}")
        sb.appendLine()

        sb.appendLine("--- Device ---")
        sb.appendLine("Manufacturer: ${s.deviceManufacturer}")
        sb.appendLine("Model: ${s.deviceModel}")
        sb.appendLine("Android: ${s.androidVersion}")
        sb.appendLine()

        sb.appendLine("--- Database ---")
        sb.appendLine("Version: ${s.databaseVersion}")
        sb.appendLine()

        sb.appendLine("--- Memory ---")
        sb.appendLine("Max heap: ${s.maxMemoryMb} MB")
        sb.appendLine("Total heap: ${s.totalMemoryMb} MB")
        sb.appendLine("Free heap: ${s.freeMemoryMb} MB")
        sb.appendLine("Low RAM device: ${s.lowMemoryDevice}")
        sb.appendLine()

        sb.appendLine("--- Video Decoders ---")
        for (decoder in s.decoders) {
            sb.appendLine("  $decoder")
        }
        sb.appendLine()

        // The playback section appears only when the caller passes non-blank player info. The
        // default empty string omits it.
        if (playerInfo.isNotBlank()) {
            sb.appendLine("--- Live Playback ---")
            sb.appendLine(playerInfo)
            sb.appendLine()
        }

        val syncState = SyncStateManager.state.value
        val vodState = RuntimeActivityMonitor.vodBrowser.value
        sb.appendLine("--- Current Activity ---")
        sb.appendLine("Sync: ${syncState.statusText}")
        sb.appendLine("Sync active: ${syncState.isActive}")
        sb.appendLine("VOD browser: ${vodState.tab} / ${vodState.category ?: "All titles"}")
        // Loading takes precedence over a stale count. When no count is loaded and nothing is
        // loading, the line reads "not loaded".
        sb.appendLine("VOD titles: ${when {
            vodState.isLoading -> "loading"
            vodState.titleCount != null -> vodState.titleCount.toString()
            else -> "not loaded"
        }}")
        sb.appendLine("Last VOD load: ${vodState.elapsedMs?.let { "$it ms" } ?: "not measured"}")
        sb.appendLine()

        val lastCrash = CrashReporter.latest(app)
        if (lastCrash != null) {
            sb.appendLine("--- Last Fatal Crash (persisted) ---")
            sb.appendLine(lastCrash)
            sb.appendLine()
        }

        sb.appendLine("--- Performance Trace (current process) ---")
        val perf = PerformanceTrace.snapshot()
        if (perf.isEmpty()) {
            sb.appendLine("(no recorded events)")
        } else {
            perf.forEach { event -> sb.appendLine(event) }
        }
        sb.appendLine()

        sb.appendLine("--- Logcat (recent, filtered) ---")
        sb.append(readLogcat())

        return sb.toString()
    }

    // Dumps recent log lines for this process and the app's own tags, with credentials redacted.
    @Synchronized
    private fun readLogcat(): String {
        val cacheDir = File(app.cacheDir, "diagnostics")
        cacheDir.mkdirs()
        val logcatFile = File(cacheDir, "logcat_raw.txt")

        var output = "(unable to read logcat)\n"
        try {
            val pid = android.os.Process.myPid()
            // Here -d dumps the buffer and exits, -s silences every tag except those listed, --pid
            // keeps only this process, and -t 500 limits the output to the last 500 lines.
            val cmd = mutableListOf("logcat", "-d", "-s")
            for (tag in knownTags) {
                cmd.add(tag)
            }
            cmd.add("--pid=$pid")
            cmd.add("-t")
            cmd.add("500")

            // Stderr is merged into the file, so logcat's own error messages are redacted and
            // reported like normal lines.
            val process = ProcessBuilder(cmd)
                .redirectErrorStream(true)
                .redirectOutput(logcatFile)
                .start()

            // Waits at most five seconds. On timeout the process is killed, and whatever it
            // already wrote is still read below.
            val completed = process.waitFor(LOGCAT_TIMEOUT_SEC, TimeUnit.SECONDS)
            if (!completed) {
                process.destroyForcibly()
            }

            // Blank lines are kept as they are, so the line layout matches the original dump.
            output = if (logcatFile.exists() && logcatFile.length() > 0) {
                logcatFile.readLines().joinToString("\n") { line ->
                    if (line.isNotBlank()) redactSensitive(line) else line
                } + "\n"
            } else {
                "(no logcat output)\n"
            }
        } catch (_: Exception) {
        } finally {
            logcatFile.delete()
        }
        return output
    }

    /**
     * Returns null when the media is not mounted, when the app has no external files directory, or
     * when any write fails. The caller then falls back to the cache file.
     */
    private fun saveToExternalStorage(content: String): String? {
        return try {
            val state = Environment.getExternalStorageState()
            if (state != Environment.MEDIA_MOUNTED) return null

            val extDir = app.getExternalFilesDir(null) ?: return null
            val dir = File(extDir, "diagnostics")
            dir.mkdirs()
            val file = File(dir, "syrora_support_log.txt")
            file.writeText(content)
            file.absolutePath
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Runs URL credentials first, then path credentials, then query values. Each step works on the
     * output of the step before it.
     */
    internal fun redactSensitive(text: String): String {
        var result = text
        result = redactUrlCredentials(result)
        result = redactXtreamPath(result)
        result = redactQueryCredentials(result)
        return result
    }

    internal fun redactUrlCredentials(text: String): String {
        return URL_PATTERN.replace(text) { match ->
            val url = match.value
            val protocolEnd = url.indexOf("://")
            if (protocolEnd < 0) return@replace url
            val afterProtocol = protocolEnd + 3
            val atIndex = url.indexOf("@", afterProtocol)
            if (atIndex > afterProtocol) {
                url.substring(0, afterProtocol) + "***@" + url.substring(atIndex + 1)
            } else {
                url
            }
        }
    }

    internal fun redactXtreamPath(text: String): String {
        return XTREAM_PATH_REGEX.replace(text) { match ->
            val prefix = match.groupValues[1]
            "$prefix***/***"
        }
    }

    /**
     * A key matches only at the start of the text or right after "?" or "&". So ?x=1&password=b
     * becomes ?x=1&password=***, and the key keeps its original case. The value runs up to the
     * next "&" or whitespace.
     */
    internal fun redactQueryCredentials(text: String): String {
        val keys = SENSITIVE_QUERY_KEYS.joinToString("|")
        val pattern = Regex("(^|[?&])($keys)=[^&\\s]+", RegexOption.IGNORE_CASE)
        return pattern.replace(text) { match ->
            val prefix = match.groupValues[1]
            val key = match.groupValues[2]
            "${prefix}${key}=***"
        }
    }

    /**
     * The UI calls this when sharing fails. The message stays until clearShareError runs or the
     * next export starts.
     */
    fun setShareError(message: String) {
        _state.update { it.copy(shareError = message) }
    }

    fun clearShareError() {
        _state.update { it.copy(shareError = null) }
    }

    fun clearExportResult() {
        _state.update { it.copy(exportResult = null) }
    }
}
