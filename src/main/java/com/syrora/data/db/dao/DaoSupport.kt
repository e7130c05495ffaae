/*
 * Provides the SQL plumbing and row mappers shared by this package's DAO implementations. Each
 * read builds a SimpleSQLiteQuery, walks the cursor in readAll and maps every row through a
 * Cursor-to-entity function such as toChannel. Each write compiles a statement and binds its
 * arguments by position. The values() functions do the reverse of the mappers, producing arrays
 * whose order must match the column list of the statement they feed, as CHANNEL_COLUMNS does for
 * ChannelEntity. Name lookups throw for a missing column, so a SELECT feeding a mapper must return
 * every column that mapper reads.
 */
package com.syrora.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import app.database.PlaylistSourceType
import app.download.VideoQuality
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.db.entity.OverrideEntity
import com.syrora.data.db.entity.PendingOverrideEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.RecentlyWatchedEntity
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus
import com.syrora.data.db.entity.SourceMetricsEntity
import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.UserListItemEntity
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// Query and statement plumbing shared by the DAO implementations of this package, on Room's
// CoroutinesRoom: reads run off the main thread and writes in a transaction, as Room's generated
// DAOs do; Flows re-run when one of their tables changes.

internal fun <T> RoomDatabase.readAll(sql: String, args: Array<out Any?>, map: (Cursor) -> T): List<T> =
    query(SimpleSQLiteQuery(sql, args), null).use { c -> buildList { while (c.moveToNext()) add(map(c)) } }

/**
 * Runs outside a transaction with a fresh CancellationSignal and reads the whole result into a
 * list before returning.
 */
internal suspend fun <T> RoomDatabase.queryList(sql: String, vararg args: Any?, map: (Cursor) -> T): List<T> =
    CoroutinesRoom.execute(this, false, CancellationSignal(), Callable { readAll(sql, args, map) })

/**
 * Reads every row and keeps the first, so a query expected to match many rows should carry LIMIT
 * 1. Returns null when nothing matches.
 */
internal suspend fun <T> RoomDatabase.queryOne(sql: String, vararg args: Any?, map: (Cursor) -> T): T? =
    queryList(sql, *args, map = map).firstOrNull()

/**
 * Room re-runs the query only when a table named in tables changes, so every table the SQL reads
 * must be listed or changes to it will not emit.
 */
internal fun <T> RoomDatabase.observe(tables: Array<String>, sql: String, vararg args: Any?, map: (Cursor) -> T): Flow<List<T>> =
    CoroutinesRoom.createFlow(this, false, tables, Callable { readAll(sql, args, map) })

/** Runs [sql] once per row of [rows] (or once with [args] when rows is null) in one transaction. */
internal suspend fun RoomDatabase.write(sql: String, vararg args: Any?): Int =
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable {
        // Runs sql once with args in placeholder order, binding null as NULL and Booleans as 1 or
        // 0. Returns the number of rows changed, and use closes the statement even when it throws.
        compileStatement(sql).use { s -> SimpleSQLiteQuery.bind(s, args); s.executeUpdateDelete() }
    }) })

/**
 * Compiles sql once and runs it for every row in one transaction, returning the executeInsert row
 * ids in the order of rows. An empty list still opens the transaction and returns an empty list.
 */
internal suspend fun <T> RoomDatabase.writeAll(sql: String, rows: List<T>, values: (T) -> Array<Any?>): List<Long> =
    CoroutinesRoom.execute(this, true, Callable { runInTransaction(Callable {
        // Clearing the bindings before each bind stops a value of the previous row from lingering
        // in a slot the next row leaves unbound.
        compileStatement(sql).use { s ->
            rows.map { row -> s.clearBindings(); SimpleSQLiteQuery.bind(s, values(row)); s.executeInsert() }
        }
    }) })

/**
 * Inserts each row of [rows], or updates the row that already has its key, as Room's upsert does:
 * unlike INSERT OR REPLACE it deletes nothing, so rows that reference the old one by a cascading
 * foreign key stay.
 */
internal suspend fun <T> RoomDatabase.upsertAll(table: String, columns: List<String>, keys: List<String>, rows: List<T>, values: (T) -> Array<Any?>) {
    // For table t, columns a and b, and key a, this builds INSERT OR IGNORE INTO `t` (`a`,`b`)
    // VALUES (?,?).
    val insert = "INSERT OR IGNORE INTO `$table` (${columns.joinToString(",") { "`$it`" }}) VALUES (${placeholders(columns.size)})"
    // For the same inputs this builds UPDATE `t` SET `a` = ?,`b` = ? WHERE `a` = ?, which also
    // rewrites the key columns with their own values.
    val update = "UPDATE `$table` SET ${columns.joinToString(",") { "`$it` = ?" }} WHERE ${keys.joinToString(" AND ") { "`$it` = ?" }}"
    // Both statements are compiled once and run for all rows in one transaction, so an exception
    // part way rolls back every row.
    CoroutinesRoom.execute(this, true, Callable { runInTransaction {
        compileStatement(insert).use { ins ->
            compileStatement(update).use { upd ->
                for (row in rows) {
                    val v = values(row)
                    ins.clearBindings(); SimpleSQLiteQuery.bind(ins, v)
                    // executeInsert returns -1 when OR IGNORE skipped the row, and only then does
                    // the update run, so a new row costs one statement and an existing row costs
                    // two.
                    if (ins.executeInsert() == -1L) {
                        // The update takes every column value followed by the key values picked
                        // from them. For CHANNEL_COLUMNS with key id that is 19 values plus v[0],
                        // 20 arguments for 19 SET placeholders and one WHERE placeholder. Every
                        // key must appear in columns, because otherwise indexOf gives -1 and the
                        // array read throws.
                        upd.clearBindings(); SimpleSQLiteQuery.bind(upd, (v.toList() + keys.map { v[columns.indexOf(it)] }).toTypedArray())
                        upd.executeUpdateDelete()
                    }
                }
            }
        }
    } })
}

/**
 * Joins n question marks with commas: 3 gives ?,?,? and 0 gives an empty string.
 */
internal fun placeholders(n: Int) = List(n) { "?" }.joinToString(",")

/**
 * getColumnIndexOrThrow throws IllegalArgumentException for a column the SELECT did not return.
 */
private fun Cursor.col(name: String) = getColumnIndexOrThrow(name)
internal fun Cursor.str(name: String): String = getString(col(name))
/**
 * The OrNull readers check isNull first, so a NULL column maps to null rather than to whatever the
 * getter returns for NULL.
 */
internal fun Cursor.strOrNull(name: String): String? = col(name).let { if (isNull(it)) null else getString(it) }
internal fun Cursor.long(name: String): Long = getLong(col(name))
internal fun Cursor.longOrNull(name: String): Long? = col(name).let { if (isNull(it)) null else getLong(it) }
internal fun Cursor.int(name: String): Int = getInt(col(name))
internal fun Cursor.intOrNull(name: String): Int? = col(name).let { if (isNull(it)) null else getInt(it) }
/**
 * Any non-zero integer reads as true.
 */
internal fun Cursor.bool(name: String): Boolean = getInt(col(name)) != 0
internal fun Cursor.boolOrNull(name: String): Boolean? = col(name).let { if (isNull(it)) null else getInt(it) != 0 }
internal fun Cursor.doubleOrNull(name: String): Double? = col(name).let { if (isNull(it)) null else getDouble(it) }

/**
 * PlaylistSourceType.valueOf throws for a stored sourceType that names no constant, unlike
 * toSource and toRecording, which fall back to a default.
 */
internal fun Cursor.toPlaylist() = PlaylistEntity(
    str("playlistId"), str("displayName"), PlaylistSourceType.valueOf(str("sourceType")), strOrNull("m3uUrl"),
    strOrNull("localFilePath"), strOrNull("epgUrl"), strOrNull("epgLocalFilePath"), strOrNull("serverUrl"),
    longOrNull("expDate"), long("lastSyncTimestamp"), long("lastEpgSyncTimestamp"), int("channelCount"),
    long("syncGeneration"), bool("credentialRequired"), strOrNull("selectedLiveGroups"),
    strOrNull("selectedMovieCategories"), strOrNull("selectedSeriesCategories"), strOrNull("pluginId"),
    strOrNull("pluginConfig"), int("maxConnections")
)

/**
 * Keeps the field order that toPlaylist reads, with sourceType stored by enum name.
 */
internal fun PlaylistEntity.values(): Array<Any?> = arrayOf(
    playlistId, displayName, sourceType.name, m3uUrl, localFilePath, epgUrl, epgLocalFilePath, serverUrl, expDate,
    lastSyncTimestamp, lastEpgSyncTimestamp, channelCount, syncGeneration, credentialRequired, selectedLiveGroups,
    selectedMovieCategories, selectedSeriesCategories, pluginId, pluginConfig, maxConnections
)

/**
 * Reads epgConfidence through getFloat as a required column.
 */
internal fun Cursor.toChannel() = ChannelEntity(
    str("id"), str("playlistId"), str("name"), strOrNull("streamUrl"), strOrNull("sourceStreamId"),
    strOrNull("streamExtension"), strOrNull("logoUrl"), str("groupName"), strOrNull("epgId"),
    getFloat(getColumnIndexOrThrow("epgConfidence")), int("rawOrder"), long("lastSeenGeneration"),
    boolOrNull("isWorking"), long("lastTestedTimestamp"), bool("hasCatchup"), int("catchupDays"),
    strOrNull("catchupType"), strOrNull("catchupSource"), longOrNull("categoryId")
)

/**
 * Gives one value per CHANNEL_COLUMNS entry, in the same order, which upsertAll relies on.
 */
internal fun ChannelEntity.values(): Array<Any?> = arrayOf(
    id, playlistId, name, streamUrl, sourceStreamId, streamExtension, logoUrl, groupName, epgId, epgConfidence,
    rawOrder, lastSeenGeneration, isWorking, lastTestedTimestamp, hasCatchup, catchupDays, catchupType,
    catchupSource, categoryId
)

internal fun Cursor.toOverride() = OverrideEntity(
    str("channelId"), strOrNull("streamUrl"), strOrNull("customName"), bool("isHidden"), bool("isFavorite"),
    intOrNull("displayOrder"), strOrNull("customEpgId"), int("timezoneOffsetMinutes")
)

internal fun Cursor.toPendingOverride() = PendingOverrideEntity(
    str("channelId"), str("playlistId"), strOrNull("customName"), bool("isHidden"), bool("isFavorite"),
    strOrNull("customEpgId"), int("timezoneOffsetMinutes")
)

/**
 * runCatching covers both the column lookup and valueOf, so a missing column or an unknown name
 * gives VideoQuality.UNKNOWN.
 */
internal fun Cursor.toSource() = ChannelGroupSourceEntity(
    long("id"), long("groupId"), str("channelId"),
    runCatching { VideoQuality.valueOf(str("quality")) }.getOrDefault(VideoQuality.UNKNOWN),
    boolOrNull("isWorking"), long("lastTestedTimestamp")
)

internal fun Cursor.toEpgChannel() =
    EpgChannelEntity(str("playlistId"), str("epgId"), str("displayName"), str("searchNames"), long("fetchedAt"))

internal fun Cursor.toCategory() = LogicalCategoryEntity(
    long("id"), str("playlistId"), str("originalName"), str("normalizedKey"), str("displayName"),
    strOrNull("strippedTags"), int("displayOrder"), bool("isHidden"), bool("isFavorite"), long("lastSeenGeneration")
)

internal fun Cursor.toProfile() = ProfileEntity(
    str("profileId"), str("displayName"), bool("isKids"), int("displayOrder"), long("createdAt"), long("updatedAt")
)

internal fun Cursor.toProgram() = ProgramEntity(
    long("internalId"), str("playlistId"), str("epgId"), str("title"), strOrNull("description"),
    long("startTime"), long("endTime")
)

internal fun Cursor.toRecentlyWatched() = RecentlyWatchedEntity(
    long("id"), str("profileId"), str("playlistId"), long("channelGroupId"), str("channelId"), str("channelName"),
    strOrNull("channelLogo"), long("watchedTimestamp"), int("watchCount")
)

/**
 * A status that names no RecordingStatus constant reads as FAILED.
 */
internal fun Cursor.toRecording() = RecordingEntity(
    long("id"), str("playlistId"), str("channelId"), str("channelName"), str("title"), strOrNull("description"),
    long("startTime"), longOrNull("endTime"), str("filePath"), long("fileSizeBytes"),
    runCatching { RecordingStatus.valueOf(str("status")) }.getOrDefault(RecordingStatus.FAILED),
    strOrNull("posterUrl"), longOrNull("programId"), long("paddingBeforeMs"), long("paddingAfterMs"),
    strOrNull("failReason")
)

/**
 * Stores status by enum name, the form toRecording parses back.
 */
internal fun RecordingEntity.values(): Array<Any?> = arrayOf(
    id, playlistId, channelId, channelName, title, description, startTime, endTime, filePath, fileSizeBytes,
    status.name, posterUrl, programId, paddingBeforeMs, paddingAfterMs, failReason
)

internal fun Cursor.toMetrics() = SourceMetricsEntity(
    str("channelId"), int("playAttempts"), int("playSuccesses"), int("bufferEvents"), int("errorCount"),
    long("totalPlayDurationMs"), long("lastUpdated")
)

internal fun Cursor.toUserList() = UserListEntity(
    str("listId"), str("name"), str("profileId"), int("displayOrder"), long("createdAt"), long("updatedAt")
)

internal fun Cursor.toUserListItem() = UserListItemEntity(
    str("listId"), str("contentType"), str("contentId"), str("playlistId"), int("displayOrder"), long("addedAt")
)

/**
 * categoryId is read as an Int here, whereas toChannel reads it as a Long.
 */
internal fun Cursor.toVodItem() = VodItemEntity(
    str("vodId"), str("playlistId"), str("name"), strOrNull("streamUrl"), strOrNull("sourceStreamId"),
    strOrNull("streamExtension"), strOrNull("containerExtension"), strOrNull("categoryName"), intOrNull("categoryId"),
    strOrNull("posterUrl"), strOrNull("backdropUrl"), doubleOrNull("rating"), intOrNull("year"), intOrNull("duration"),
    strOrNull("plot"), strOrNull("genre"), strOrNull("director"), strOrNull("cast"), bool("isSeries"),
    long("lastSeenGeneration")
)

/**
 * Keeps the field order that toVodItem reads.
 */
internal fun VodItemEntity.values(): Array<Any?> = arrayOf(
    vodId, playlistId, name, streamUrl, sourceStreamId, streamExtension, containerExtension, categoryName, categoryId,
    posterUrl, backdropUrl, rating, year, duration, plot, genre, director, cast, isSeries, lastSeenGeneration
)

internal fun Cursor.toEpisode() = VodEpisodeEntity(
    long("id"), str("seriesVodId"), int("seasonNum"), int("episodeNum"), strOrNull("title"), strOrNull("streamUrl"),
    strOrNull("sourceStreamId"), strOrNull("streamExtension"), strOrNull("plot"), intOrNull("duration"),
    strOrNull("releaseDate"), doubleOrNull("rating"), long("lastSeenGeneration")
)

internal fun Cursor.toWatchProgress() = WatchProgressEntity(
    str("itemId"), long("positionMs"), long("durationMs"), long("lastWatchedTimestamp"), bool("isSeries"),
    strOrNull("seriesName"), strOrNull("episodeTitle"), strOrNull("posterUrl"), str("profileId")
)
