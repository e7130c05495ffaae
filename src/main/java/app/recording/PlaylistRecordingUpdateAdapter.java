/*
 * Supplies Room with UPDATE text and argument binding for either a PlaylistEntity or a
 * RecordingEntity, selected by kind, on top of androidx.room.j_2. b() returns SQL whose
 * placeholders follow the SET-list order, with the key repeated at the end for the WHERE clause,
 * and k() binds an entity to exactly those positions. Nullable fields are bound as SQL NULL
 * through r(), strings through i(), and numbers through G(). The owner is cast to the DAO for the
 * kind, so it must be a PlaylistDaoImpl for kind 0 and a RecordingDaoImpl otherwise.
 */
package app.recording;

import app.database.PlaylistSourceType;
import app.download.RecordingStatus;
import app.tvmaze.AppUtils;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.RecordingEntity;

/**
 * Update adapter for playlists (kind 0) and recordings (any other kind).
 */
public final class PlaylistRecordingUpdateAdapter extends androidx.room.j_2 {
    public final int kind;
    /**
     * Used only in k() to reach a converter field; its type must match kind or the cast there
     * throws ClassCastException.
     */
    public final Object owner;

    public PlaylistRecordingUpdateAdapter(Object owner, AppDatabase_Impl appDatabase_Impl, int kind) {
        super(appDatabase_Impl);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String b() {
        switch (kind) {
            case 0:
                // Twenty SET columns take positions 1 to 20 and the WHERE key takes 21, so the row
                // is matched by the entity's playlistId, which is also written back at position 1.
                return "UPDATE `playlists` SET `playlistId` = ?,`displayName` = ?,`sourceType` = ?,`m3uUrl` = ?,`localFilePath` = ?,`epgUrl` = ?,`epgLocalFilePath` = ?,`serverUrl` = ?,`expDate` = ?,`lastSyncTimestamp` = ?,`lastEpgSyncTimestamp` = ?,`channelCount` = ?,`syncGeneration` = ?,`credentialRequired` = ?,`selectedLiveGroups` = ?,`selectedMovieCategories` = ?,`selectedSeriesCategories` = ?,`pluginId` = ?,`pluginConfig` = ?,`maxConnections` = ? WHERE `playlistId` = ?";
            default:
                // UPDATE OR ABORT names SQLite's default conflict handling explicitly; positions 1
                // to 16 are the SET columns and 17 is the id in the WHERE clause.
                return "UPDATE OR ABORT `recordings` SET `id` = ?,`playlistId` = ?,`channelId` = ?,`channelName` = ?,`title` = ?,`description` = ?,`startTime` = ?,`endTime` = ?,`filePath` = ?,`fileSizeBytes` = ?,`status` = ?,`posterUrl` = ?,`programId` = ?,`paddingBeforeMs` = ?,`paddingAfterMs` = ?,`failReason` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void k(F1.g_2 sqliteStatement, Object obj) {
        switch (kind) {
            case 0:
                {
                    PlaylistEntity playlistEntity = (PlaylistEntity) obj;
                    sqliteStatement.i(1, playlistEntity.getPlaylistId());
                    sqliteStatement.i(2, playlistEntity.getDisplayName());
                    Object sourceTypeConverter = ((PlaylistDaoImpl) owner).sourceTypeConverter;
                    PlaylistSourceType sourceType = playlistEntity.getSourceType();
                    // sourceType is passed to Y4.k_2.f under the label "value" and then stored as
                    // its enum name text rather than a number.
                    Y4.k_2.f("value", sourceType);
                    sqliteStatement.i(3, sourceType.name());
                    if (playlistEntity.getM3uUrl() == null) {
                        sqliteStatement.r(4);
                    } else {
                        sqliteStatement.i(4, playlistEntity.getM3uUrl());
                    }
                    if (playlistEntity.getLocalFilePath() == null) {
                        sqliteStatement.r(5);
                    } else {
                        sqliteStatement.i(5, playlistEntity.getLocalFilePath());
                    }
                    if (playlistEntity.getEpgUrl() == null) {
                        sqliteStatement.r(6);
                    } else {
                        sqliteStatement.i(6, playlistEntity.getEpgUrl());
                    }
                    if (playlistEntity.getEpgLocalFilePath() == null) {
                        sqliteStatement.r(7);
                    } else {
                        sqliteStatement.i(7, playlistEntity.getEpgLocalFilePath());
                    }
                    if (playlistEntity.getServerUrl() == null) {
                        sqliteStatement.r(8);
                    } else {
                        sqliteStatement.i(8, playlistEntity.getServerUrl());
                    }
                    // expDate is a nullable number: when absent, position 9 gets NULL, and when
                    // present it is bound through G().
                    if (playlistEntity.getExpDate() == null) {
                        sqliteStatement.r(9);
                    } else {
                        sqliteStatement.G(9, playlistEntity.getExpDate());
                    }
                    // These four numbers have no null branch and are always bound with G().
                    sqliteStatement.G(10, playlistEntity.getLastSyncTimestamp());
                    sqliteStatement.G(11, playlistEntity.getLastEpgSyncTimestamp());
                    sqliteStatement.G(12, playlistEntity.getChannelCount());
                    sqliteStatement.G(13, playlistEntity.getSyncGeneration());
                    // The boolean is stored as 1 for true and 0 for false.
                    sqliteStatement.G(14, playlistEntity.getCredentialRequired() ? 1L : 0L);
                    if (playlistEntity.getSelectedLiveGroups() == null) {
                        sqliteStatement.r(15);
                    } else {
                        sqliteStatement.i(15, playlistEntity.getSelectedLiveGroups());
                    }
                    if (playlistEntity.getSelectedMovieCategories() == null) {
                        sqliteStatement.r(16);
                    } else {
                        sqliteStatement.i(16, playlistEntity.getSelectedMovieCategories());
                    }
                    if (playlistEntity.getSelectedSeriesCategories() == null) {
                        sqliteStatement.r(17);
                    } else {
                        sqliteStatement.i(17, playlistEntity.getSelectedSeriesCategories());
                    }
                    if (playlistEntity.getPluginId() == null) {
                        sqliteStatement.r(18);
                    } else {
                        sqliteStatement.i(18, playlistEntity.getPluginId());
                    }
                    if (playlistEntity.getPluginConfig() == null) {
                        sqliteStatement.r(19);
                    } else {
                        sqliteStatement.i(19, playlistEntity.getPluginConfig());
                    }
                    sqliteStatement.G(20, playlistEntity.getMaxConnections());
                    // The key is bound a second time for the WHERE slot; reordering the SQL's
                    // column list without moving this index would bind the key to the wrong
                    // placeholder.
                    sqliteStatement.i(21, playlistEntity.getPlaylistId());
                    return;
                }
            default:
                {
                    RecordingEntity recordingEntity = (RecordingEntity) obj;
                    // id is both the first SET value and, at position 17, the row key, mirroring
                    // the playlist branch.
                    sqliteStatement.G(1, recordingEntity.getId());
                    sqliteStatement.i(2, recordingEntity.getPlaylistId());
                    sqliteStatement.i(3, recordingEntity.getChannelId());
                    sqliteStatement.i(4, recordingEntity.getChannelName());
                    sqliteStatement.i(5, recordingEntity.getTitle());
                    if (recordingEntity.getDescription() == null) {
                        sqliteStatement.r(6);
                    } else {
                        sqliteStatement.i(6, recordingEntity.getDescription());
                    }
                    sqliteStatement.G(7, recordingEntity.getStartTime());
                    // endTime, like programId below, is a nullable number, bound as NULL when
                    // absent and through G() otherwise.
                    if (recordingEntity.getEndTime() == null) {
                        sqliteStatement.r(8);
                    } else {
                        sqliteStatement.G(8, recordingEntity.getEndTime());
                    }
                    sqliteStatement.i(9, recordingEntity.getFilePath());
                    sqliteStatement.G(10, recordingEntity.getFileSizeBytes());
                    // status is bound as its enum name, the same text form the recordings
                    // statements in SharedStatements compare against, such as 'SCHEDULED' and
                    // 'FAILED'.
                    AppUtils appUtils = ((RecordingDaoImpl) owner).__recordingStatusConverter;
                    RecordingStatus status = recordingEntity.getStatus();
                    Y4.k_2.f("value", status);
                    sqliteStatement.i(11, status.name());
                    if (recordingEntity.getPosterUrl() == null) {
                        sqliteStatement.r(12);
                    } else {
                        sqliteStatement.i(12, recordingEntity.getPosterUrl());
                    }
                    if (recordingEntity.getProgramId() == null) {
                        sqliteStatement.r(13);
                    } else {
                        sqliteStatement.G(13, recordingEntity.getProgramId());
                    }
                    sqliteStatement.G(14, recordingEntity.getPaddingBeforeMs());
                    sqliteStatement.G(15, recordingEntity.getPaddingAfterMs());
                    if (recordingEntity.getFailReason() == null) {
                        sqliteStatement.r(16);
                    } else {
                        sqliteStatement.i(16, recordingEntity.getFailReason());
                    }
                    // The last position fills the "WHERE `id` = ?" slot.
                    sqliteStatement.G(17, recordingEntity.getId());
                    return;
                }
        }
    }
}
