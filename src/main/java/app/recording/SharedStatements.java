/*
 * Maps a kind number to one fixed SQL statement, returned from b() to the androidx.room.E_2 base
 * that holds the database. Kinds 0 to 28 each name one statement across the playlists, profiles,
 * epg_programs, recently_watched, recordings, source_metrics, user_lists, user_list_items and
 * vod_items tables. Every other kind falls through to the vod_episodes delete. Callers bind
 * arguments in the order the placeholders appear in the returned text.
 */
package app.recording;

public final class SharedStatements extends androidx.room.E_2 {
    /**
     * Fixed at construction, so each instance always returns the same SQL text.
     */
    public final int kind;

    public SharedStatements(androidx.room.v_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                return "DELETE FROM playlists WHERE playlistId = ?";
            case 1:
                return "UPDATE playlists SET syncGeneration = ? WHERE playlistId = ?";
            case 2:
                return "UPDATE playlists SET lastSyncTimestamp = ? WHERE playlistId = ?";
            case 3:
                return "UPDATE playlists SET lastEpgSyncTimestamp = ? WHERE playlistId = ?";
            case 4:
                return "UPDATE playlists SET expDate = ? WHERE playlistId = ?";
            case 5:
                return "UPDATE playlists SET channelCount = ? WHERE playlistId = ?";
            case 6:
                return "UPDATE playlists SET credentialRequired = ? WHERE playlistId = ?";
            case 7:
                return "UPDATE playlists SET selectedLiveGroups = ? WHERE playlistId = ?";
            case 8:
                return "UPDATE playlists SET selectedMovieCategories = ? WHERE playlistId = ?";
            case 9:
                return "DELETE FROM profiles WHERE profileId = ?";
            case 10:
                return "DELETE FROM epg_programs WHERE endTime < ?";
            // Binds nine values: positions 1 to 7 fill the row, and 8 and 9 repeat the profile and
            // channel group for the watchCount lookup. With no earlier row the subquery adds 1 to
            // NULL, giving NULL, and COALESCE yields 1; an earlier count of 4 becomes 5.
            case 11:
                return "\n        INSERT OR REPLACE INTO recently_watched\n        (profileId, playlistId, channelGroupId, channelId, channelName, channelLogo, watchedTimestamp, watchCount)\n        VALUES (\n            ?,\n            ?,\n            ?,\n            ?,\n            ?,\n            ?,\n            ?,\n            COALESCE(\n                (SELECT watchCount FROM recently_watched WHERE profileId = ? AND channelGroupId = ?) + 1,\n                1\n            )\n        )\n    ";
            // Keeps the newest LIMIT channel groups for a profile and playlist and deletes the
            // rest. Positions 3 and 4 repeat the values of 1 and 2; with a limit of 20, a 21st,
            // older group is removed.
            case 12:
                return "\n        DELETE FROM recently_watched\n        WHERE profileId = ? AND playlistId = ?\n          AND channelGroupId NOT IN (\n              SELECT channelGroupId FROM recently_watched\n              WHERE profileId = ? AND playlistId = ?\n              ORDER BY watchedTimestamp DESC\n              LIMIT ?\n          )\n    ";
            case 13:
                return "DELETE FROM recently_watched WHERE playlistId = ?";
            case 14:
                return "DELETE FROM recently_watched WHERE watchedTimestamp < ?";
            case 15:
                return "DELETE FROM recordings WHERE id = ?";
            case 16:
                return "UPDATE recordings SET status = ?, endTime = ?, fileSizeBytes = ?, failReason = ? WHERE id = ?";
            // Unlike kind 16, status is fixed to 'FAILED' and fileSizeBytes to 0, so only endTime,
            // failReason and id are bound.
            case 17:
                return "UPDATE recordings SET status = 'FAILED', endTime = ?, fileSizeBytes = 0, failReason = ? WHERE id = ?";
            case 18:
                return "UPDATE recordings SET fileSizeBytes = ? WHERE id = ?";
            // Kinds 19 and 20 change a row only while its status is 'SCHEDULED'; a recording
            // already 'RECORDING' or 'FAILED' is left untouched and the statement affects no row.
            case 19:
                return "UPDATE recordings SET status = 'RECORDING', filePath = ?, startTime = ?, failReason = NULL WHERE id = ? AND status = 'SCHEDULED'";
            case 20:
                return "UPDATE recordings SET status = 'FAILED', failReason = ?, endTime = ? WHERE id = ? AND status = 'SCHEDULED'";
            // Kind 22 updates only an existing row, so a channel with no source_metrics row gains
            // counts only after kind 21 has inserted its zeroed row.
            case 21:
                return "\n        INSERT OR IGNORE INTO source_metrics\n            (channelId, playAttempts, playSuccesses, bufferEvents, errorCount, totalPlayDurationMs, lastUpdated)\n        VALUES\n            (?, 0, 0, 0, 0, 0, 0)\n    ";
            // Each counter grows by its bound delta, e.g. playAttempts 3 plus a bound 1 gives 4,
            // while lastUpdated is overwritten.
            case 22:
                return "\n        UPDATE source_metrics SET\n            playAttempts = playAttempts + ?,\n            playSuccesses = playSuccesses + ?,\n            bufferEvents = bufferEvents + ?,\n            errorCount = errorCount + ?,\n            totalPlayDurationMs = totalPlayDurationMs + ?,\n            lastUpdated = ?\n        WHERE channelId = ?\n    ";
            case 23:
                return "DELETE FROM source_metrics WHERE channelId = ?";
            case 24:
                return "DELETE FROM source_metrics WHERE lastUpdated < ?";
            case 25:
                return "DELETE FROM user_lists WHERE listId = ?";
            case 26:
                return "DELETE FROM user_list_items WHERE listId = ?";
            case 27:
                return "DELETE FROM user_list_items WHERE listId = ? AND contentType = ? AND contentId = ?";
            // Removes items whose lastSeenGeneration is below the bound generation; with
            // generation 7, rows last seen in 6 or earlier are deleted.
            case 28:
                return "DELETE FROM vod_items WHERE playlistId = ? AND lastSeenGeneration < ?";
            // Also reached by negative kinds and any kind above 28.
            default:
                return "DELETE FROM vod_episodes WHERE seriesVodId = ?";
        }
    }
}
