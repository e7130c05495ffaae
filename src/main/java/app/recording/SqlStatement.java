/*
 * Supplies the SQL text for Room's shared, reusable statements on the browser-row, channel, group,
 * EPG, category and playlist tables, with the integer given at construction choosing one query.
 * Callers acquire a compiled statement from the inherited holder, bind values to its ?
 * placeholders in the order they appear in the text, execute it and release it; createQuery only
 * provides that text.
 */
package app.recording;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatement extends SharedSQLiteStatement {

    // Selects which query createQuery() returns
    public final int statementId;

    /**
     * The id is fixed per instance, so each statement kind needs its own instance; ids 0 to 28
     * pick a listed query, and any other value, negatives included, falls to the default.
     */
    public SqlStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.statementId = i;
    }

    @Override
    public final String createQuery() {
        switch (this.statementId) {
            // This generation sweep and those in cases 6, 12 and 21 take playlistId first, then a
            // generation bound, and delete only rows last seen in an older generation; a bound of
            // 5 removes rows at generation 4 but keeps rows at 5.
            case 0:
                return "DELETE FROM browser_rows WHERE playlistId = ? AND lastSeenGeneration < ?";
            case 1:
                return "UPDATE browser_rows SET isFavorite = ? WHERE groupId = ?";
            case 2:
                return "UPDATE browser_rows SET isHidden = ? WHERE groupId = ?";
            case 3:
                return "UPDATE browser_rows SET isNsfw = ? WHERE groupId = ?";
            case 4:
                return "UPDATE browser_rows SET preferredSourceId = ?, playableChannelId = ? WHERE groupId = ?";
            // Rebuilds the browser rows for one playlist from channel_groups, binding only
            // playlistId, and rows that conflict on a unique constraint are replaced.
            // playableChannelId keeps preferredSourceId when it is not NULL. Otherwise it takes
            // the source ranked first by isWorking (1, then NULL, then any other value) and then
            // by quality (UHD 4, FHD 3, HD 2, SD 1, anything else 0). A working SD source
            // therefore beats an untested UHD one.
            case 5:
                // sourceCount counts every source of the group, while workingSourceCount and
                // bestQuality consider only sources with isWorking 1 or NULL; bestQuality is NULL
                // when no such source exists.
                return "\n        INSERT OR REPLACE INTO browser_rows (\n            groupId, playlistId, displayName, logoUrl, epgId, preferredSourceId,\n            isHidden, isFavorite, isNsfw, displayOrder, categoryId, lastSeenGeneration,\n            playableChannelId, sourceCount, workingSourceCount, bestQuality\n        )\n        SELECT\n            cg.groupId, cg.playlistId, cg.displayName, cg.logoUrl, cg.epgId, cg.preferredSourceId,\n            cg.isHidden, cg.isFavorite, cg.isNsfw, cg.displayOrder, cg.categoryId, cg.lastSeenGeneration,\n            COALESCE(cg.preferredSourceId, (\n                SELECT cgs.channelId FROM channel_group_sources cgs\n                WHERE cgs.groupId = cg.groupId\n                ORDER BY CASE WHEN cgs.isWorking = 1 THEN 0 WHEN cgs.isWorking IS NULL THEN 1 ELSE 2 END,\n                    CASE cgs.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC\n                LIMIT 1\n            )),\n            (SELECT COUNT(*) FROM channel_group_sources cgs WHERE cgs.groupId = cg.groupId),\n            (SELECT COUNT(*) FROM channel_group_sources cgs WHERE cgs.groupId = cg.groupId AND (cgs.isWorking IS NULL OR cgs.isWorking = 1)),\n            (SELECT cgs.quality FROM channel_group_sources cgs WHERE cgs.groupId = cg.groupId AND (cgs.isWorking IS NULL OR cgs.isWorking = 1)\n             ORDER BY CASE cgs.quality WHEN 'UHD' THEN 4 WHEN 'FHD' THEN 3 WHEN 'HD' THEN 2 WHEN 'SD' THEN 1 ELSE 0 END DESC LIMIT 1)\n        FROM channel_groups cg\n        WHERE cg.playlistId = ?\n    ";
            case 6:
                return "\n        DELETE FROM channels\n        WHERE playlistId = ?\n        AND lastSeenGeneration < ?\n        ";
            case 7:
                return "UPDATE channels SET isWorking = ?, lastTestedTimestamp = ? WHERE id = ?";
            case 8:
                return "UPDATE channels SET epgConfidence = ? WHERE id = ?";
            case 9:
                return "UPDATE channels SET epgId = ?, epgConfidence = ? WHERE id = ?";
            case 10:
                return "UPDATE channels SET categoryId = ? WHERE id = ?";
            case 11:
                return "UPDATE channels SET categoryId = ? WHERE playlistId = ? AND groupName = ?";
            case 12:
                return "\n        DELETE FROM channel_groups\n        WHERE playlistId = ?\n        AND lastSeenGeneration < ?\n    ";
            case 13:
                return "UPDATE channel_groups SET isFavorite = ? WHERE groupId = ?";
            case 14:
                return "UPDATE channel_groups SET isHidden = ? WHERE groupId = ?";
            case 15:
                return "UPDATE channel_groups SET isNsfw = ? WHERE groupId = ?";
            case 16:
                return "UPDATE channel_groups SET preferredSourceId = ? WHERE groupId = ?";
            case 17:
                return "\n        UPDATE channel_group_sources\n        SET isWorking = ?, lastTestedTimestamp = ?\n        WHERE channelId = ?\n    ";
            case 18:
                return "\n        UPDATE channel_group_sources\n        SET quality = ?\n        WHERE channelId = ?\n    ";
            case 19:
                return "DELETE FROM channel_group_sources WHERE groupId = ?";
            case 20:
                return "DELETE FROM epg_channels WHERE playlistId = ?";
            case 21:
                return "DELETE FROM logical_categories WHERE playlistId = ? AND lastSeenGeneration < ?";
            case 22:
                return "DELETE FROM logical_categories WHERE playlistId = ?";
            case 23:
                return "DELETE FROM pending_channel_overrides WHERE channelId = ?";
            case 24:
                return "UPDATE playlists SET selectedSeriesCategories = ? WHERE playlistId = ?";
            // Four bindings in order: pluginId, pluginConfig, maxConnections, then playlistId.
            case 25:
                return "UPDATE playlists SET pluginId = ?, pluginConfig = ?, maxConnections = ? WHERE playlistId = ?";
            case 26:
                return "UPDATE playlists SET maxConnections = ? WHERE playlistId = ?";
            // Seven bindings, with playlistId as the seventh after the six playlist fields.
            case 27:
                return "\n        UPDATE playlists\n        SET displayName = ?,\n            m3uUrl = ?,\n            localFilePath = ?,\n            epgUrl = ?,\n            serverUrl = ?,\n            expDate = ?\n        WHERE playlistId = ?\n    ";
            case 28:
                return "UPDATE playlists SET serverUrl = ? WHERE playlistId = ?";
            // Reached for any id not listed above; binds displayName, then playlistId.
            default:
                return "UPDATE playlists SET displayName = ? WHERE playlistId = ?";
        }
    }
}
