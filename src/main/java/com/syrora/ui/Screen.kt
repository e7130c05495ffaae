/*
 * Defines every screen the app can route to as a sealed set of singleton objects, each holding a
 * route pattern. Screens without arguments use their pattern directly as the path. Screens with
 * arguments put `{name}` placeholders in the pattern and offer a `create` function that returns a
 * concrete path filling the same slots in the same order.
 */
package com.syrora.ui

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * For screens with arguments, `route` is the pattern with literal braces, not a path to open;
 * callers build real paths through `create`.
 */
sealed class Screen(val route: String) {
    data object Credentials : Screen("credentials")
    data object AddPlaylist : Screen("add_playlist")
    data object EditPlaylist : Screen("edit_playlist/{playlistId}") {
        fun create(playlistId: String) = "edit_playlist/$playlistId"
    }
    data object Home            : Screen("home")
    data object Live            : Screen("live")
    data object Vod             : Screen("vod/{playlistId}") {
        fun create(playlistId: String) = "vod/$playlistId"
    }
    data object Series          : Screen("series/{playlistId}") {
        fun create(playlistId: String) = "series/$playlistId"
    }
    /**
     * Arguments fill the slots left to right, so `create("12", "p1")` gives "player/12/p1", with
     * channelId first.
     */
    data object Player          : Screen("player/{channelId}/{playlistId}") {
        fun create(channelId: String, playlistId: String) = "player/$channelId/$playlistId"
    }
    data object MultiView       : Screen("multiview/{viewportCount}") {
        /**
         * With the default, `create()` returns "multiview/4".
         */
        fun create(viewportCount: Int = 4) = "multiview/$viewportCount"
    }
    data object CatchupPlayer   : Screen("catchup_player/{channelId}/{startTime}/{endTime}") {
        /**
         * Each time is written as plain decimal digits, so `create("9", 100, 200)` gives
         * "catchup_player/9/100/200".
         */
        fun create(channelId: String, startTime: Long, endTime: Long) =
            "catchup_player/$channelId/$startTime/$endTime"
    }
    data object EpgMatch        : Screen("epg_match/{playlistId}") {
        fun create(playlistId: String) = "epg_match/$playlistId"
    }
    data object Epg             : Screen("epg/{playlistId}") {
        fun create(playlistId: String) = "epg/$playlistId"
    }
    data object VodDetail       : Screen("vod_detail/{vodId}") {
        fun create(vodId: String) = "vod_detail/$vodId"
    }
    data object VodPlayer         : Screen("vod_player/{streamUrl}/{title}") {
        // Both parts are URL-encoded so they fit into a single route segment each
        @Throws(UnsupportedEncodingException::class)
        fun create(streamUrl: String, title: String): String {
            // Form encoding turns spaces into "+" and "/" into "%2F", so "a b/c" becomes
            // "a+b%2Fc". The exception cannot occur here because every JVM supports UTF-8.
            val enc = URLEncoder.encode(streamUrl, "UTF-8")
            val encTitle = URLEncoder.encode(title, "UTF-8")
            return "vod_player/$enc/$encTitle"
        }
    }
    data object SeriesDetail    : Screen("series_detail/{seriesId}") {
        fun create(seriesId: String) = "series_detail/$seriesId"
    }
    /**
     * This route has no placeholder, so there is no `create`.
     */
    data object TalbeMex       : Screen("game_night")
    data object Settings        : Screen("settings")
    data object Diagnostics     : Screen("diagnostics")
    data object Search          : Screen("search/{playlistId}") {
        fun create(playlistId: String) = "search/$playlistId"
    }
    data object Movies          : Screen("movies/{playlistId}") {
        fun create(playlistId: String) = "movies/$playlistId"
    }
    data object Recordings      : Screen("recordings/{playlistId}") {
        fun create(playlistId: String) = "recordings/$playlistId"
    }
    data object PlexCollections : Screen("plex_collections/{playlistId}") {
        fun create(playlistId: String) = "plex_collections/$playlistId"
    }
    /**
     * The route prefix differs from the object's name, so lookups must use "library_setup".
     */
    data object DralaFen    : Screen("library_setup/{playlistId}") {
        fun create(playlistId: String) = "library_setup/$playlistId"
    }
}
