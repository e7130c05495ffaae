package com.syrora.data.parser

import android.util.Log
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.sync.ChannelNameRules
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * M3uParser — Streaming M3U/M3U8 playlist parser.
 *
 * Key design decisions for low-end devices:
 * - **Streaming**: Reads line-by-line from InputStream, never loads the full
 *   file into memory. Emits batches of entities via a Flow.
 * - **Batch emission**: Entities are grouped into batches (default 1,000)
 *   to enable efficient bulk-insert into Room without excessive transactions.
 * - **Stream ID fallback**: If `tvg-id` is absent, generates a deterministic
 *   ID using SHA-256 of the normalized stream URL.
 */
object M3uParser {

    // Reasonable batch size for Room bulk-insert on low-end devices
    private const val BATCH_SIZE = 1000

    /**
     * Stream-parses an M3U/M3U8 [InputStream] and returns a [Flow] of
     * [List<ChannelEntity>] batches.
     *
     * The caller should collect this flow on an IO dispatcher and persist
     * each batch before the next one is emitted (backpressure-friendly).
     *
     * @param inputStream The raw M3U stream. It is closed once parsing finishes.
     * @param playlistId  The playlist these channels belong to.
     * @return A cold [Flow] that emits lists of [ChannelEntity] batches.
     */
    fun parseStream(
        inputStream: InputStream,
        playlistId: String
    ): Flow<List<ChannelEntity>> = flow {
        var extInfAttrs: Map<String, String>? = null
        var channelOrder = 0
        var lineNumber = 0

        // "use" ensures the BufferedReader is always closed
        BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
            // Use a sequence to iterate lines lazily (low memory footprint)
            val batch = ArrayList<ChannelEntity>()
            // The BOM is stripped from the first line only, which is the only place it can appear.
            var isFirstLine = true

            // Each line is handled independently, so one bad entry is logged and skipped without
            // ending the parse. emit is allowed here because forEach is inline.
            reader.lineSequence().forEach { rawLine ->
                lineNumber++
                try {
                    val line = rawLine.trim()

                    // Strip BOM (\uFEFF) from the very first line
                    val cleanLine = if (isFirstLine) {
                        isFirstLine = false
                        stripBom(line)
                    } else {
                        line
                    }

                    when {
                        // Parse #EXTINF attributes
                        cleanLine.startsWith("#EXTINF:", ignoreCase = true) -> {
                            // A second #EXTINF before any URL replaces the first. Other tags in
                            // between, such as #EXTVLCOPT, leave the pending attributes intact.
                            extInfAttrs = parseExtInf(cleanLine)
                        }

                        // If we have pending attributes from #EXTINF and the next line
                        // is a stream URL, emit the channel record.
                        isStreamUrl(cleanLine) && extInfAttrs != null -> {
                            // The condition above guarantees non-null. The captured var cannot be
                            // smart-cast, hence the assertion.
                            val attrs = extInfAttrs!!
                            // Skip decorative provider branding rows.
                            val rawName = attrs["tvg-name"]
                                ?: attrs["display-name"]
                                ?: attrs["name"]
                                ?: "Unknown Channel"
                            if (ChannelNameRules.isDecorativeProviderMarker(rawName)) {
                                // Clearing the attributes keeps the skipped row's metadata from
                                // attaching to a later URL.
                                extInfAttrs = null
                                return@forEach
                            }

                            val catchupType = attrs["catchup-type"]?.takeIf { it.isNotBlank() }
                                ?: attrs["catchup"]?.takeIf { it.isNotBlank() }
                            val catchupSource = attrs["catchup-source"]?.takeIf { it.isNotBlank() }
                                ?: attrs["catchup-directive"]?.takeIf { it.isNotBlank() }
                            val catchupDays = attrs["catchup-days"]?.toIntOrNull()
                            val catchupRec = attrs["tvg-rec"]?.toIntOrNull()
                            // A type of "default" or "none" alone does not enable catchup, but
                            // positive days or a source still do. For example, catchup="default"
                            // catchup-days="7" gives true.
                            val supportsCatchup = when {
                                !catchupType.isNullOrBlank() &&
                                    catchupType.lowercase() != "default" &&
                                    catchupType.lowercase() != "none" -> true
                                catchupDays != null && catchupDays > 0 -> true
                                !catchupSource.isNullOrBlank() -> true
                                else -> false
                            }
                            // catchup-days wins over tvg-rec. A non-numeric value becomes null and
                            // falls through, and negatives are clamped to 0 below.
                            val archiveDays = catchupDays ?: catchupRec ?: 0

                            // Entries sharing a tvg-id in one playlist get the same id.
                            val channel = ChannelEntity(
                                id = stableM3uChannelId(
                                    playlistId = playlistId,
                                    tvgId = attrs["tvg-id"]?.takeIf { it.isNotBlank() },
                                    streamUrl = cleanLine,
                                ),
                                playlistId = playlistId,
                                name = rawName,
                                streamUrl = cleanLine,
                                logoUrl = attrs["tvg-logo"],
                                groupName = attrs["group-title"]?.trim()?.takeIf { it.isNotEmpty() } ?: "Uncategorized",
                                epgId = attrs["tvg-id"]?.takeIf { it.isNotBlank() },
                                epgConfidence = if (attrs["tvg-id"].isNullOrBlank()) 0f else 1f,
                                rawOrder = channelOrder++,
                                hasCatchup = supportsCatchup,
                                catchupDays = archiveDays.coerceAtLeast(0),
                                catchupType = catchupType,
                                catchupSource = catchupSource,
                            )
                            batch.add(channel)
                            extInfAttrs = null // reset for the next entry
                        }
                    }
                } catch (e: Exception) {
                    // Rethrowing CancellationException lets the flow end instead of logging and
                    // carrying on.
                    if (e is CancellationException) throw e // Don't swallow coroutine cancellation
                    // Log the line number and exception type, never the raw line content.
                    Log.w(
                        "M3uParser",
                        "Skipping malformed M3U entry at line ${lineNumber} (${e::class.simpleName})"
                    )
                    // Drop pending attributes so the next URL is not paired with an entry that
                    // failed halfway.
                    extInfAttrs = null
                }

                // Emit batch when it's full
                if (batch.size >= BATCH_SIZE) {
                    // The batch list is cleared and reused, so the emitted list must
                    // be a copy.
                    emit(batch.toList()) // copy to avoid mutation
                    batch.clear()
                }
            }

            // Emit any remaining entries
            if (batch.isNotEmpty()) {
                emit(batch.toList())
            }
        }
    }

    /**
     * Collects the distinct `group-title` values of all #EXTINF entries
     * (trimmed; missing or empty titles become "Uncategorized"), sorted
     * case-insensitively.
     */
    fun discoverGroupNames(inputStream: InputStream): List<String> {
        // Exact-string dedup keeps first-seen order, so "News" and "news" both survive.
        val discovered = linkedSetOf<String>()
        BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
            reader.lineSequence().forEach { rawLine ->
                val line = stripBom(rawLine.trim())
                if (line.startsWith("#EXTINF:", ignoreCase = true)) {
                    val raw = parseExtInf(line)["group-title"]?.trim()
                    discovered.add(
                        if (raw.isNullOrEmpty()) {
                            "Uncategorized"
                        } else {
                            raw
                        },
                    )
                }
            }
        }
        // The sort is stable, so names equal ignoring case keep their discovery order.
        return discovered.toList().sortedBy { it.lowercase() }
    }

    fun stableM3uChannelId(playlistId: String, tvgId: String?, streamUrl: String): String {
        val key =
            if (tvgId.isNullOrBlank()) {
                // Hashing gives 64 hex chars, and 16 are kept (64 bits). Because the URL is
                // lowercased, URLs differing only in case map to the same id.
                sha256(normalizeUrl(streamUrl)).take(16)
            } else {
                tvgId
            }
        // For example, playlist "p1" with tvg-id "BBCOne" gives "p1_BBCOne".
        return "${playlistId}_$key"
    }

    /**
     * Parses the #EXTINF line and extracts quoted attributes.
     *
     * Example input:
     * ```
     * #EXTINF:-1 tvg-id="BBCOne" tvg-name="BBC One HD" tvg-logo="http://logo.png" group-title="UK | General",BBC One HD
     * ```
     *
     * @return A map of attribute names to values (including "name" from the
     *         text after the last comma).
     */
    internal fun parseExtInf(line: String): Map<String, String> {
        val attrs = mutableMapOf<String, String>()

        // Find the position after ':' + duration
        val colonIdx = line.indexOf(':')
        // Without a colon there is no duration or attributes, so an empty map is returned.
        if (colonIdx == -1) return attrs

        // Skip the "#EXTINF:" prefix and the duration value
        var pos = colonIdx + 1
        // Skip whitespace
        while (pos < line.length && line[pos].isWhitespace()) pos++
        // Skip duration (digits, possibly negative)
        if (pos < line.length && (line[pos] == '-' || line[pos].isDigit())) {
            // Duration ends at a space or comma. For example, "-1 tvg-id=..." stops before the
            // space.
            while (pos < line.length && line[pos] != ' ' && line[pos] != ',') pos++
        }

        // Extract the channel display name (text after the last comma)
        val lastComma = line.lastIndexOf(',')
        // A trailing comma yields no name. A comma inside the display name splits it, so ",News,
        // Sports" gives "Sports".
        if (lastComma >= 0 && lastComma < line.length - 1) {
            attrs["name"] = line.substring(lastComma + 1).trim()
        }

        // Extract key="value" pairs
        while (pos < line.length) {
            // Skip whitespace
            while (pos < line.length && line[pos].isWhitespace()) pos++

            // Find '='
            val eqIdx = line.indexOf('=', pos)
            // Once no '=' remains, for example at ",BBC One HD", attribute parsing ends.
            if (eqIdx == -1) break

            val key = line.substring(pos, eqIdx).trim()
            pos = eqIdx + 1

            // Expect opening quote
            if (pos < line.length && line[pos] == '"') {
                pos++ // skip opening quote
                val valueStart = pos
                // An unterminated quote takes the rest of the line as the value.
                while (pos < line.length && line[pos] != '"') pos++
                val value = line.substring(valueStart, pos)
                attrs[key] = value
                if (pos < line.length) pos++ // skip closing quote
            } else {
                // Value without quotes — read until whitespace
                val valueStart = pos
                while (pos < line.length && !line[pos].isWhitespace()) pos++
                attrs[key] = line.substring(valueStart, pos)
            }
        }

        return attrs
    }

    private val URL_PREFIXES = listOf("http://", "https://", "rtmp://", "rtsp://", "udp://")

    /**
     * Checks whether a line looks like a stream URL.
     *
     * Criteria:
     * 1. Not empty and doesn't start with '#'
     * 2. Starts with a known scheme (http, https, rtmp, rtsp, udp)
     *    This avoids false positives from other M3U metadata/tags.
     */
    internal fun isStreamUrl(line: String): Boolean {
        if (line.isEmpty() || line.startsWith("#")) return false

        val lowerLine = line.lowercase()
        // The scheme is matched case-insensitively, but the stored URL keeps its original case.
        val isStandardScheme = URL_PREFIXES.any { lowerLine.startsWith(it) }

        return isStandardScheme
    }

    /**
     * Strips a UTF-8 BOM (byte-order mark, `\uFEFF`) from the start of a
     * string if present. Some M3U files saved by Windows tools include a BOM,
     * which would otherwise break matching on the first line.
     */
    internal fun stripBom(line: String): String {
        return if (line.isNotEmpty() && line[0] == '\uFEFF') line.substring(1) else line
    }

    /**
     * Normalizes a stream URL before hashing it into a stable channel ID
     * for channels that lack a `tvg-id`.
     */
    private fun normalizeUrl(url: String): String {
        return url.trim().lowercase()
    }

    private fun sha256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // Kotlin's toByteArray defaults to UTF-8, so ids are the same on every device.
        val hashBytes = digest.digest(input.toByteArray())
        return hashBytes.joinToString("") { "%02x".format(it) }
    }
}
