/*
 * Collects build, device, memory, decoder, sync, catalogue-audit, crash, trace and filtered logcat
 * details into one plain-text support report, which is exposed through a StateFlow. Construction
 * reads the static facts once into the UI state, then calls launchReportWrite to build a first
 * report on the IO dispatcher. Each later call to launchReportWrite cancels any report still in
 * progress before starting a new one. buildReport combines that stored state with the current
 * global monitors and masks credentials in logcat lines through sanitize. saveReport writes the
 * text to the cache directory and, when possible, to app-specific external storage.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.MediaCodecList
import android.os.Build
import android.os.Environment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.PlaylistSourceType
import app.plex.DatabaseFtsBuilder
import com.syrora.data.sync.SyncStateManager
import com.syrora.ui.diagnostics.DiagnosticsUiState
import com.syrora.ui.diagnostics.RuntimeActivityMonitor
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SupportReportManager(private val context: Context) : ViewModel() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Only the newest report job is kept, so a new request can cancel the one before it.
     */
    private var pendingJob: Job? = null

    private val uiState = MutableStateFlow(DiagnosticsUiState())
    val uiStateFlow: StateFlow<DiagnosticsUiState> = uiState.asStateFlow()

    /**
     * These are passed to logcat as tag filters after -s, so only lines with these tags reach the
     * report.
     */
    private val playerClassNames = setOf(
        "PlayerManager", "RecordingManager",
        "ChannelSyncWorker", "ChannelSyncService",
        "ChannelHealthChecker",
        "EpgSyncWorker", "EpgSyncService",
        "XtreamVodFetcher", "VodSyncWorker",
        "ChannelListViewModel"
    )

    /**
     * Upper bound on waiting for the logcat process; once it passes, the process is destroyed
     * forcibly.
     */
    private val logcatTimeoutSeconds = 5L
    private val urlPattern = Regex("https?://[^\\s<>\"']+")
    private val pathPattern = Regex("(/(?:live|movie|series)/)[^/\\s]+/[^/\\s]+")

    /**
     * Compared against lower-cased query keys, so Token or PASSWORD match too; matching is exact,
     * so a key such as access_token is not masked.
     */
    private val sensitiveKeys = setOf("username", "password", "passwd", "token", "auth", "api_key", "apikey", "secret", "auth_key", "key")

    init {
        val db = AppDatabase.Companion.getDatabase(context)
        // A failure to open the database is reported as version 0 rather than failing
        // construction.
        val dbVersion = try {
            db.openHelper.readableDatabase.version
        } catch (_: Exception) { 0 }

        // If the package lookup fails, the version name becomes empty and the version code becomes
        // 0.
        val pkg = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (_: PackageManager.NameNotFoundException) { null }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val runtime = Runtime.getRuntime()

        // Keeps decoders, not encoders, that handle at least one video MIME type, sorted by name
        // so the report order is stable.
        val decoders = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { info ->
                !info.isEncoder && info.supportedTypes.any { it.startsWith("video/") }
            }
            .map { it.name }
            .sorted()

        uiState.update {
            // longVersionCode needs API 28, and older devices fall back to the deprecated int
            // code. Memory is whole megabytes, e.g. a 268435456-byte max heap gives 256. These
            // figures are taken once, so every later report shows construction-time heap values.
            it.copy(
                appVersionName = pkg?.versionName ?: "",
                appVersionCode = if (Build.VERSION.SDK_INT >= 28) pkg?.longVersionCode ?: 0 else @Suppress("DEPRECATION") pkg?.versionCode?.toLong() ?: 0,
                debugBuild = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                deviceManufacturer = Build.MANUFACTURER,
                deviceModel = Build.MODEL,
                androidVersion = "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
                apiLevel = Build.VERSION.SDK_INT,
                databaseVersion = dbVersion,
                maxMemoryMb = runtime.maxMemory() / (1024 * 1024),
                totalMemoryMb = runtime.totalMemory() / (1024 * 1024),
                freeMemoryMb = runtime.freeMemory() / (1024 * 1024),
                lowMemoryDevice = activityManager?.isLowRamDevice ?: false,
                decoders = decoders
            )
        }

        // Builds a first report right away so the UI has text without an explicit request; the
        // empty playerInfo leaves out the live playback section.
        launchReportWrite("")
    }

    /**
     * The cache copy is always written first and its failure propagates. The external copy is
     * best-effort: its path is returned when it succeeds, otherwise the cache path is returned.
     */
    suspend fun saveReport(playerInfo: String): String {
        val text = buildReport(playerInfo)
        val dir = File(context.cacheDir, "diagnostics").apply { mkdirs() }
        val cacheFile = File(dir, "surge_player_support_log.txt")
        // writeText replaces any earlier report, so each location holds only the latest one.
        cacheFile.writeText(text)
        // Also attempt external storage
        val externalPath = try {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                // getExternalFilesDir can return null, in which case only the cache copy exists.
                val extDir = context.getExternalFilesDir(null)?.let { File(it, "diagnostics").apply { mkdirs() } }
                if (extDir != null) {
                    val extFile = File(extDir, "syrora_support_log.txt")
                    extFile.writeText(text)
                    extFile.absolutePath
                } else null
            } else null
        } catch (_: Exception) { null }
        return externalPath ?: cacheFile.absolutePath
    }

    /**
     * Static sections come from the state filled in init, not from fresh reads. The method runs
     * database queries, file I/O and a blocking process wait, which is why launchReportWrite calls
     * it on the IO dispatcher.
     */
    suspend fun buildReport(playerInfo: String): String {
        val state = uiState.value
        val sb = StringBuilder()
        sb.appendLine("=== Surge Player Support Log ===")
        sb.appendLine("Generated: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())}")
        sb.appendLine()
        sb.appendLine("--- Application ---")
        sb.appendLine("Version: ${state.appVersionName} (${state.appVersionCode})")
        sb.appendLine("Debug: ${state.debugBuild}")
        sb.appendLine()
        sb.appendLine("--- Device ---")
        sb.appendLine("Manufacturer: ${state.deviceManufacturer}")
        sb.appendLine("Model: ${state.deviceModel}")
        sb.appendLine("Android: ${state.androidVersion}")
        sb.appendLine()
        sb.appendLine("--- Database ---")
        sb.appendLine("Version: ${state.databaseVersion}")
        sb.appendLine()
        sb.appendLine("--- Memory ---")
        sb.appendLine("Max heap: ${state.maxMemoryMb} MB")
        sb.appendLine("Total heap: ${state.totalMemoryMb} MB")
        sb.appendLine("Free heap: ${state.freeMemoryMb} MB")
        sb.appendLine("Low RAM device: ${state.lowMemoryDevice}")
        sb.appendLine()
        sb.appendLine("--- Video Decoders ---")
        for (d in state.decoders) sb.appendLine("  $d")
        sb.appendLine()
        // A blank playerInfo, as in the call from init, skips this section entirely.
        if (playerInfo.isNotBlank()) {
            sb.appendLine("--- Live Playback ---")
            sb.appendLine(playerInfo)
            sb.appendLine()
        }
        val sync = SyncStateManager.state.value
        val moviesTab = RuntimeActivityMonitor.vodBrowser.value
        sb.appendLine("--- Current Activity ---")
        sb.appendLine("Sync: ${sync.statusText}")
        sb.appendLine("Sync active: ${sync.isActive}")
        sb.appendLine("VOD browser: ${moviesTab.tab} / ${moviesTab.category ?: "All titles"}")
        // Loading takes precedence over a stored count, so a reload in progress shows loading even
        // when an earlier count exists.
        val vodStatus = when {
            moviesTab.isLoading -> "loading"
            moviesTab.titleCount != null -> moviesTab.titleCount.toString()
            else -> "not loaded"
        }
        sb.appendLine("VOD titles: $vodStatus")
        sb.appendLine("Last VOD load: ${moviesTab.elapsedMs?.let { "$it ms" } ?: "not measured"}")
        sb.appendLine()

        sb.appendLine("--- Surge local catalogue audit ---")
        val db = AppDatabase.Companion.getDatabase(context)
        // When the application is not SyroRaApp or has no plexSettings, the audit section holds
        // only the trailing note.
        val plexApp = context.applicationContext as? SyroRaApp
        val plexSettings = plexApp?.plexSettings
        if (plexSettings != null) {
            // Group connections by server identity.
            val serverIds = mutableListOf<Pair<String, String>>()
            // Only playlists of the server source type are audited.
            val connections = db.playlistDao().getAllPlaylists()
                .filter { it.sourceType == PlaylistSourceType.SURGE_SERVER }
            connections.forEach { connection ->
                val credential = plexSettings.getCredential(connection.playlistId)
                // A server is identified by the pair of base URL and device, so connections with
                // the same pair share a group number.
                val identity = credential?.let { it.baseUrl to it.device }
                if (identity != null && identity !in serverIds) serverIds.add(identity)
                val profile = plexSettings.getProfile(connection.playlistId)
                val rows = db.vodDao().getCatalog(connection.playlistId)
                // Group numbers are 1-based in order of first appearance, e.g. connections A and C
                // on server X and B on server Y get 1, 1 and 2. A connection without a credential
                // shows unpaired.
                val serverOrdinal = identity?.let { serverIds.indexOf(it) + 1 } ?: "unpaired"
                sb.appendLine(
                    "Connection=${connection.playlistId}; serverGroup=$serverOrdinal; " +
                        "profile=${profile ?: "none"}; rows=${rows.size}",
                )
                // Count server item IDs that occur more than once.
                val duplicateIds = rows.groupBy { it.sourceStreamId }.filterValues { it.size > 1 }
                sb.appendLine("Repeated server item IDs=${duplicateIds.size}")
                // Rows are sorted with VodSourceIdComparator before taking 100, so the same data
                // always yields the same sample.
                rows.sortedWith(VodSourceIdComparator()).take(100).forEach { row ->
                    val sourceId = row.sourceStreamId
                    val format = if (profile != null && sourceId != null) {
                        // The stored ID is classified by rebuilding it: equal to buildVodId means
                        // current, equal to the sanitized prefixed pattern means legacy, and
                        // anything else, such as an ID from another profile, falls through.
                        when (row.vodId) {
                            DatabaseFtsBuilder.buildVodId(connection.playlistId, profile, sourceId) -> "current"
                            "surge_${DatabaseFtsBuilder.sanitize(connection.playlistId)}_" +
                                "${DatabaseFtsBuilder.sanitize(profile)}_${DatabaseFtsBuilder.sanitize(sourceId)}" -> "legacy"
                            else -> "other-profile-or-format"
                        }
                    } else {
                        "unknown"
                    }
                    // Only whether a stream reference is stored is reported, never its value.
                    sb.appendLine(
                        "LocalId=${row.vodId}; itemId=$sourceId; " +
                            "generation=${row.lastSeenGeneration}; format=$format; " +
                            "storedStreamRef=${row.streamUrl != null}",
                    )
                }
                // This note appears only when take(100) dropped rows.
                if (rows.size > 100) sb.appendLine("(audit limited to 100 rows)")
            }
        }
        sb.appendLine(
            "File IDs/import timestamps/playback plans are not stored in the local " +
                "catalogue. Playback plans are requested fresh.",
        )
        sb.appendLine()

        // Last persisted crash
        val lastCrash = readLastCrash(context)
        // The section appears only when readLastCrash returns non-null.
        if (lastCrash != null) {
            sb.appendLine("--- Last Fatal Crash (persisted) ---")
            sb.appendLine(lastCrash)
            sb.appendLine()
        }

        sb.appendLine("--- Performance Trace (current process) ---")
        // Events are copied while holding the PerfTracer.INSTANCE monitor, and the loop below
        // iterates over that copy.
        val traceSnapshot = synchronized(PerfTracer.INSTANCE) { PerfTracer.events.toList() }
        if (traceSnapshot.isEmpty()) {
            sb.appendLine("(no recorded events)")
        } else {
            for (e in traceSnapshot) sb.appendLine(e)
        }
        sb.appendLine()

        sb.append("--- Logcat (recent, filtered) ---\n")
        val dir = File(context.cacheDir, "diagnostics").apply { mkdirs() }
        // A unique temp file keeps concurrent builds apart; the finally block deletes it.
        val logFile = File.createTempFile("logcat_raw", ".txt", dir)
        try {
            // -d dumps the log and exits, -s silences every tag not listed, --pid limits output to
            // this process and -t 500 takes the last 500 lines.
            val spec = mutableListOf("logcat", "-d", "-s").also { args ->
                args.addAll(playerClassNames)
                args.add("--pid=${android.os.Process.myPid()}")
                args.add("-t"); args.add("500")
            }
            // stderr is merged into the file, so logcat's own error text also reaches the report
            // after masking.
            val proc = ProcessBuilder(spec)
                .redirectErrorStream(true)
                .redirectOutput(logFile)
                .start()
            // This blocks the IO thread for up to the timeout; output already written before a
            // timeout is still read below.
            val finished = proc.waitFor(logcatTimeoutSeconds, TimeUnit.SECONDS)
            if (!finished) { proc.destroyForcibly(); logFile.length() }
            if (logFile.exists() && logFile.length() > 0) {
                // Each line is masked before joining, so no raw line enters the report.
                val lines = logFile.readLines().joinToString("\n") { line ->
                    sanitize(line)
                }
                sb.append(lines).append("\n")
            } else {
                sb.append("(no logcat output)\n")
            }
        } catch (e: Exception) {
            // Any failure to start or read logcat yields a placeholder instead of failing the
            // whole report.
            sb.append("(unable to read logcat)\n")
        } finally {
            logFile.delete()
        }
        return sb.toString()
    }

    /** Masks credentials in stream paths and sensitive query parameters in URLs of a log line. */
    private fun sanitize(line: String): String {
        // Paths are masked first, and the URL pass then only rewrites query strings.
        val masked = pathPattern.replace(line) { it.groupValues[1] + "***/***" }
        return urlPattern.replace(masked) { match ->
            val url = match.value
            val queryStart = url.indexOf('?')
            // URLs without a query are returned unchanged.
            if (queryStart < 0) {
                url
            } else {
                // A parameter without '=' uses its whole text as the key. For example,
                // ?user=a&token=x&v=2 becomes ?user=a&token=***&v=2, because user is not a
                // sensitive key.
                val query = url.substring(queryStart + 1).split('&').joinToString("&") { param ->
                    val key = param.substringBefore('=')
                    if (key.lowercase(Locale.US) in sensitiveKeys) "$key=***" else param
                }
                url.substring(0, queryStart + 1) + query
            }
        }
    }

    /** Launch a coroutine to build the report off the main thread, updating uiState when done. */
    fun launchReportWrite(playerInfo: String) {
        // Cancelling first means only the newest request can write fullDiagnosticLog.
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            uiState.update { it.copy(diagnosticsLoading = true) }
            try {
                val text = withContext(ioDispatcher) { buildReport(playerInfo) }
                uiState.update { it.copy(fullDiagnosticLog = text, diagnosticsLoading = false) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a superseded job ends without writing an error
                // message.
                throw e
            } catch (e: Exception) {
                // Other failures put the exception message into the log text and clear the loading
                // flag, so the UI shows the reason.
                uiState.update { it.copy(
                    fullDiagnosticLog = "Unable to collect diagnostics: ${e.message}",
                    diagnosticsLoading = false)
                }
            }
        }
    }

}
