/*
 * Fills in missing metadata for a stored movie item from an Xtream server's VOD info call. The
 * item comes back unchanged if it is a series, already has a poster, plot, year and genre, or
 * lacks the playlist, credentials, server URL, a numeric stream id or an info object. Otherwise,
 * fetched values replace stored fields where they yield a value.
 */
package app.repository

import app.database.PlaylistSourceType
import app.xtream.XtreamVodApi
import app.xtream.XtreamVodDetail
import app.xtream.cleanValue
import app.xtream.firstValidString
import app.xtream.parseDurationMinutes
import com.syrora.data.db.entity.VodItemEntity
import org.json.JSONObject

private suspend fun PlaylistRepository.enrichVod(vodId: String): VodItemEntity? {
    val item = database.vodDao().getById(vodId) ?: return null
    if (item.isSeries()) {
        return item
    }

    if (!item.posterUrl.isNullOrBlank() && !item.plot.isNullOrBlank() && item.year != null && !item.genre.isNullOrBlank()) {
        return item
    }

    val playlist = database.playlistDao().getById(item.playlistId) ?: return item
    if (playlist.sourceType != PlaylistSourceType.XTREAM) {
        return item
    }

    val credentials = credentialStore.getCredentials(item.playlistId) ?: return item
    val serverUrl = playlist.serverUrl ?: return item
    // This vodId shadows the parameter and holds the server's numeric stream id, not the database
    // id used above.
    val vodId = item.sourceStreamId?.toIntOrNull() ?: return item
    val body = XtreamVodApi().fetchApiBody(serverUrl, credentials.username, credentials.password, mapOf("action" to "get_vod_info", "vod_id" to vodId.toString()))
    val info = JSONObject(body).optJSONObject("info")
    val detail = info?.let {
        // The backdrop_path field may be an array, in which case its first entry is used, or a
        // plain string.
        val backdrop = it.optJSONArray("backdrop_path")?.optString(0)?.cleanValue()
            ?: it.optString("backdrop_path").cleanValue()
        // The year comes from a positive year field. Otherwise it is the first four characters of
        // the release date, so 2019-05-01 gives 2019.
        XtreamVodDetail(
            name = it.firstValidString("name", "title"),
            plot = it.firstValidString("plot", "description", "overview"),
            genre = it.firstValidString("genre"),
            director = it.firstValidString("director"),
            cast = it.firstValidString("cast", "actors"),
            rating = it.firstValidString("rating", "rating_5based"),
            year = it.optInt("year").takeIf { value -> value > 0 }
                ?: it.firstValidString("releasedate", "releaseDate")?.take(4)?.toIntOrNull(),
            duration = it.firstValidString("duration", "runtime") ,
            posterUrl = it.firstValidString("movie_image", "cover_big", "cover"),
            backdropUrl = backdrop,
        )
    } ?: return item

    val hydrated = item.copy(
        name = detail.name.cleanValue() ?: item.name,
        posterUrl = detail.posterUrl.cleanValue() ?: item.posterUrl,
        backdropUrl = detail.backdropUrl.cleanValue() ?: item.backdropUrl,
        rating = detail.rating.cleanValue()?.toDoubleOrNull() ?: item.rating,
        year = detail.year ?: item.year,
        duration = detail.duration.parseDurationMinutes() ?: item.duration,
        plot = detail.plot.cleanValue() ?: item.plot,
        genre = detail.genre.cleanValue() ?: item.genre,
        director = detail.director.cleanValue() ?: item.director,
        cast = detail.cast.cleanValue() ?: item.cast,
    )
    // Data class equality skips the write when nothing changed.
    if (hydrated != item) {
        database.vodDao().insertAll(listOf(hydrated))
    }
    return hydrated
}
