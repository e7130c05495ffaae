/*
 * Turns Xtream JSON replies into the package's data classes, using org.json lookups that mostly
 * fall back to defaults instead of failing. Required ids are read with getInt, so a missing or
 * non-numeric stream_id or category_id throws JSONException, while other fields become defaults or
 * null. EPG listings carry Base64 text and timestamps that may be epoch seconds or date strings,
 * and private helpers turn them into plain strings and epoch milliseconds.
 */
package com.syrora.data.xtream

import android.util.Base64
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object XtreamJson {

    fun parseUserInfo(json: JSONObject): XtreamUserInfo {
        val info = json.optJSONObject("user_info") ?: JSONObject()
        // exp_date arrives as text: "1700000000" becomes 1700000000000 ms, while empty,
        // non-numeric, zero or negative values give null.
        val expiresAt = info.optString("exp_date", "")
            .toLongOrNull()
            ?.takeIf { it > 0 }
            ?.times(1000)

        return XtreamUserInfo(
            username = info.optString("username"),
            status = info.optString("status", "Unknown"),
            expDate = expiresAt,
            activeConnections = info.optInt("active_cons", 0),
            maxConnections = info.optInt("max_connections", 0)
        )
    }

    @Throws(JSONException::class)
    fun parseCategories(array: JSONArray): List<XtreamCategory> {
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            XtreamCategory(
                categoryId = item.getInt("category_id"),
                categoryName = item.optString("category_name", "Uncategorized")
            )
        }
    }

    @Throws(JSONException::class)
    fun parseStreams(array: JSONArray): List<XtreamStream> {
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            XtreamStream(
                streamId = item.getInt("stream_id"),
                name = item.optString("name").takeIf { it.isNotBlank() },
                streamIcon = item.optString("stream_icon").takeIf { it.isNotBlank() },
                categoryId = item.takeIf { it.has("category_id") }?.optInt("category_id"),
                epgChannelId = item.optString("epg_channel_id").takeIf { it.isNotBlank() },
                extension = item.optString("container_extension", ""),
                tvArchive = item.optInt("tv_archive") == 1,
                tvArchiveDuration = item.optInt("tv_archive_duration", 0)
            )
        }
    }

    @Throws(JSONException::class)
    fun parseShortEpg(array: JSONArray): List<XtreamEpgEntry> {
        val entries = mutableListOf<XtreamEpgEntry>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            // Objects without an epg_listings array are skipped, so an unexpected shape yields an
            // empty list.
            val listings = item.optJSONArray("epg_listings") ?: continue
            for (j in 0 until listings.length()) {
                val listing = listings.getJSONObject(j)
                entries += XtreamEpgEntry(
                    title = decodeBase64Title(listing.optString("title", "Unknown")),
                    description = decodeBase64Title(listing.optString("description")).takeIf { it.isNotBlank() },
                    start = parseTimestamp(listing.optString("start", "")),
                    end = parseTimestamp(listing.optString("end", ""))
                )
            }
        }
        return entries
    }

    /**
     * Base64.decode throws IllegalArgumentException on bad input; that case returns the raw text,
     * or "Unknown" when it is blank, while decoded bytes are read as UTF-8.
     */
    private fun decodeBase64Title(raw: String): String {
        return try {
            val bytes = Base64.decode(raw, Base64.DEFAULT)
            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            raw.ifBlank { "Unknown" }
        }
    }

    /**
     * Tries three forms in order: digits as epoch seconds ("1700000000" gives 1700000000000), then
     * an ISO date with offset, then the plain server pattern; blank or unreadable text gives 0.
     */
    private fun parseTimestamp(raw: String): Long {
        if (raw.isBlank()) return 0L
        raw.toLongOrNull()?.let { return it * 1000 }
        return try {
            Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(raw)).toEpochMilli()
        } catch (e: Exception) {
            // Plain server text ("2026-12-15 06:00:00") has no offset; it is read in UTC, as the timeshift start is written.
            runCatching { LocalDateTime.parse(raw, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toInstant(ZoneOffset.UTC).toEpochMilli() }.getOrDefault(0L)
        }
    }
}
