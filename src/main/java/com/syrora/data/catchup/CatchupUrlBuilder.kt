/*
 * Turns a channel, its playlist and a time window into a catch-up playback URL, with the format
 * chosen by the playlist's source type. For Xtream, the private overload checks the server URL and
 * credentials, then the public one builds a timeshift.php URL from the stream ID, the UTC start
 * time and a whole-minute duration. For M3U, the channel's own catchup-source template is filled
 * with epoch seconds, ISO times, date parts and a duration in seconds. Missing data and
 * server-type sources make build throw IllegalStateException.
 */
package com.syrora.data.catchup

import app.database.PlaylistSourceType
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.PlaylistEntity
import java.net.URLEncoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object CatchupUrlBuilder {

    /**
     * Prints the date, a colon, then the time, so a start at 13:05:09 UTC gives a string ending in
     * ":13:05:09".
     */
    private val ISO_FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH:mm:ss")
    val dateTimeFormatter: DateTimeFormatter get() = ISO_FMT

    data class Credentials(val username: String, val password: String)

    /**
     * Build a playback URL for catch-up (timeshift) content.
     */
    fun build(
        channel: ChannelEntity,
        playlist: PlaylistEntity,
        credentials: Credentials?,
        startTimeMs: Long,
        endTimeMs: Long
    ): String {
        /**
         * The when is exhaustive over the source type, so a new enum constant stops compilation
         * here until it is handled.
         */
        return when (playlist.sourceType) {
            PlaylistSourceType.XTREAM -> buildXtream(channel, playlist, credentials, startTimeMs, endTimeMs)
            PlaylistSourceType.M3U -> buildM3u(channel, startTimeMs, endTimeMs)
            PlaylistSourceType.JELLYFIN,
            PlaylistSourceType.EMBY,
            PlaylistSourceType.PLEX,
            PlaylistSourceType.STREMIO,
            PlaylistSourceType.SURGE_SERVER -> error("Server catch-up is not supported")
        }
    }

    /**
     * Xtream catch-up using the playlist's server URL and the given credentials.
     */
    private fun buildXtream(
        channel: ChannelEntity,
        playlist: PlaylistEntity,
        credentials: Credentials?,
        startTimeMs: Long,
        endTimeMs: Long
    ): String {
        // Both checks throw IllegalStateException, and canBuildCatchupUrl does not look at either
        // of these values.
        val serverUrl = playlist.serverUrl ?: error("Server URL not configured")
        val creds = credentials ?: error("Credentials not found")
        // This resolves to the public overload because serverUrl is a String and creds is now
        // non-null.
        return buildXtream(channel, serverUrl, creds, startTimeMs, endTimeMs)
    }

    /**
     * Build an Xtream timeshift URL for the given server and credentials.
     */
    fun buildXtream(
        channel: ChannelEntity,
        serverUrl: String,
        credentials: Credentials,
        startTimeMs: Long,
        endTimeMs: Long
    ): String {
        val streamId = channel.sourceStreamId
            ?: error("Xtream channel missing sourceStreamId")

        // Both ends become UTC wall-clock times, so the start and the minute count in the URL
        // ignore the device time zone.
        val start = Instant.ofEpochMilli(startTimeMs).atZone(ZoneOffset.UTC).toLocalDateTime()
        val end = Instant.ofEpochMilli(endTimeMs).atZone(ZoneOffset.UTC).toLocalDateTime()
        // timeshift.php takes the duration in whole minutes, with a floor of one minute. For
        // example, a span from 1,000,000 ms to 1,030,000 ms is 30 s and becomes 1. An end before
        // the start also yields 1.
        val durationMinutes = ChronoUnit.MINUTES.between(start, end).coerceAtLeast(1)
        val startFormatted = ISO_FMT.format(start)

        return serverUrl.trimEnd('/') +
            "/streaming/timeshift.php?" +
            "username=${URLEncoder.encode(credentials.username, "UTF-8")}&" +
            "password=${URLEncoder.encode(credentials.password, "UTF-8")}&" +
            "stream=$streamId&" +
            "start=$startFormatted&" +
            "duration=$durationMinutes"
    }

    /**
     * M3U/EXTM3U catch-up (template-based).
     * The catchup-source template contains placeholders like {utc}, {start}, {end}, {url}, etc.
     */
    fun buildM3u(channel: ChannelEntity, startTimeMs: Long, endTimeMs: Long): String {
        // error() throws with the channel ID in the message when there is no template.
        val template = channel.catchupSource
            ?: error("Channel ${channel.id} has no catchup-source template")

        val start = Instant.ofEpochMilli(startTimeMs).atZone(ZoneOffset.UTC)
        val end   = Instant.ofEpochMilli(endTimeMs).atZone(ZoneOffset.UTC)
        // Integer division truncates, so 1,999,999 ms gives 1999 s for every epoch-style
        // placeholder.
        val startSec = startTimeMs / 1000
        val endSec   = endTimeMs / 1000
        // Unlike the Xtream path, this counts seconds with a floor of 60, so a 30 s window gives
        // 60 and a 90 s window gives 90.
        val durationSeconds = ChronoUnit.SECONDS.between(start.toLocalDateTime(), end.toLocalDateTime()).coerceAtLeast(60)

        // The replacements run in order on the growing string, and {url} goes first, so
        // placeholder text inside the stream URL is also filled by later steps. A null stream URL
        // becomes empty, and unknown placeholders stay as written.
        return template
            // Standard variables
            .replace("{url}", channel.streamUrl ?: "")
            .replace("{playback-url}", channel.streamUrl ?: "")
            .replace("{utc}", startSec.toString())
            .replace("{UTC}", startSec.toString())
            .replace("{start}", startSec.toString())
            .replace("{end}", endSec.toString())
            .replace("{timestamp}", startSec.toString())
            .replace("{startstamp}", startSec.toString())
            .replace("{endstamp}", endSec.toString())
            .replace("\$start", startSec.toString())
            .replace("\$end", endSec.toString())
            // ISO format
            .replace("{startiso}", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(start.truncatedTo(ChronoUnit.SECONDS)))
            .replace("{endiso}", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(end.truncatedTo(ChronoUnit.SECONDS)))
            // Date/time components
            .replace("{YYYY}", start.year.toString())
            .replace("{MM}", "%02d".format(start.monthValue))
            .replace("{DD}", "%02d".format(start.dayOfMonth))
            .replace("{hh}", "%02d".format(start.hour))
            .replace("{mm}", "%02d".format(start.minute))
            .replace("{ss}", "%02d".format(start.second))
            // Duration
            .replace("{duration}", durationSeconds.toString())
            .replace("{offset}", durationSeconds.toString())
    }

    /**
     * Returns true if catch-up is possible for this channel+playlist combo.
     */
    fun canBuildCatchupUrl(channel: ChannelEntity, playlist: PlaylistEntity): Boolean {
        // This checks only the channel fields that build reads. For Xtream, a true result does not
        // cover the server URL or the credentials, which build also needs.
        return when (playlist.sourceType) {
            PlaylistSourceType.M3U -> channel.catchupSource != null && channel.hasCatchup
            PlaylistSourceType.XTREAM -> channel.sourceStreamId != null && channel.hasCatchup
            PlaylistSourceType.JELLYFIN, PlaylistSourceType.EMBY, PlaylistSourceType.PLEX,
            PlaylistSourceType.STREMIO, PlaylistSourceType.SURGE_SERVER -> false
        }
    }

}
