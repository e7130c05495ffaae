package app.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.syrora.data.db.AppDatabase_Impl;

/**
 * The schema of iptv.db at version 30 for Room's open helper: creates the tables of a new
 * database, and checks an existing one (after its migrations) against the same schema.
 */
public final class AudioDelayState extends RoomOpenHelper.Delegate {
    public static final String[] TABLES = {"playlists", "channels", "channel_overrides", "pending_channel_overrides",
            "epg_programs", "channel_groups", "channel_group_sources", "source_metrics", "vod_items", "vod_episodes",
            "watch_progress", "recently_watched", "recordings", "logical_categories", "browser_rows", "user_lists",
            "user_list_items", "profiles", "epg_channels"};

    // The tables as the migrations 1 to 30 leave them.
    public static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `playlists` (`playlistId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `m3uUrl` TEXT, `localFilePath` TEXT, `epgUrl` TEXT, `epgLocalFilePath` TEXT, `serverUrl` TEXT, `expDate` INTEGER, `lastSyncTimestamp` INTEGER NOT NULL, `lastEpgSyncTimestamp` INTEGER NOT NULL, `channelCount` INTEGER NOT NULL, `syncGeneration` INTEGER NOT NULL, `credentialRequired` INTEGER NOT NULL DEFAULT 0, `selectedLiveGroups` TEXT DEFAULT NULL, `selectedMovieCategories` TEXT DEFAULT NULL, `selectedSeriesCategories` TEXT DEFAULT NULL, `pluginId` TEXT DEFAULT NULL, `pluginConfig` TEXT DEFAULT NULL, `maxConnections` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`playlistId`))",
            "CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `name` TEXT NOT NULL, `streamUrl` TEXT, `sourceStreamId` TEXT, `streamExtension` TEXT, `logoUrl` TEXT, `groupName` TEXT NOT NULL, `epgId` TEXT, `epgConfidence` REAL NOT NULL DEFAULT 0, `rawOrder` INTEGER NOT NULL, `lastSeenGeneration` INTEGER NOT NULL, `isWorking` INTEGER DEFAULT NULL, `lastTestedTimestamp` INTEGER NOT NULL DEFAULT 0, `hasCatchup` INTEGER NOT NULL DEFAULT 0, `catchupDays` INTEGER NOT NULL DEFAULT 0, `catchupType` TEXT DEFAULT NULL, `catchupSource` TEXT DEFAULT NULL, `categoryId` INTEGER DEFAULT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_channels_playlistId` ON `channels` (`playlistId`)",
            "CREATE INDEX IF NOT EXISTS `index_channels_categoryId` ON `channels` (`categoryId`)",
            "CREATE TABLE IF NOT EXISTS `channel_overrides` (`channelId` TEXT NOT NULL PRIMARY KEY, `streamUrl` TEXT, `customName` TEXT, `isHidden` INTEGER NOT NULL DEFAULT 0, `isFavorite` INTEGER NOT NULL DEFAULT 0, `displayOrder` INTEGER, `customEpgId` TEXT, `timezoneOffsetMinutes` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`channelId`) REFERENCES `channels`(`id`) ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS `pending_channel_overrides` (`channelId` TEXT NOT NULL PRIMARY KEY, `playlistId` TEXT NOT NULL, `customName` TEXT, `isHidden` INTEGER NOT NULL DEFAULT 0, `isFavorite` INTEGER NOT NULL DEFAULT 0, `customEpgId` TEXT, `timezoneOffsetMinutes` INTEGER NOT NULL DEFAULT 0)",
            "CREATE INDEX IF NOT EXISTS `index_pending_channel_overrides_playlistId` ON `pending_channel_overrides` (`playlistId`)",
            "CREATE TABLE IF NOT EXISTS `epg_programs` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL DEFAULT '', `epgId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_epg_programs_playlistId_epgId_startTime` ON `epg_programs` (`playlistId`, `epgId`, `startTime`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_epg_programs_playlistId_epgId_startTime_endTime` ON `epg_programs` (`playlistId`, `epgId`, `startTime`, `endTime`)",
            "CREATE INDEX IF NOT EXISTS `index_epg_programs_endTime` ON `epg_programs` (`endTime`)",
            "CREATE TABLE IF NOT EXISTS `channel_groups` (`groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `logoUrl` TEXT, `epgId` TEXT, `preferredSourceId` TEXT, `isHidden` INTEGER NOT NULL DEFAULT 0, `isFavorite` INTEGER NOT NULL DEFAULT 0, `displayOrder` INTEGER, `lastSeenGeneration` INTEGER NOT NULL, `isNsfw` INTEGER NOT NULL DEFAULT 0, `categoryId` INTEGER DEFAULT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_lastSeenGeneration` ON `channel_groups` (`playlistId`, `lastSeenGeneration`)",
            "CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_displayName` ON `channel_groups` (`playlistId`, `displayName`)",
            "CREATE INDEX IF NOT EXISTS `index_channel_groups_categoryId` ON `channel_groups` (`categoryId`)",
            "CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `channel_groups` (`playlistId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)",
            "CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_categoryId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `channel_groups` (`playlistId` ASC, `categoryId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)",
            "CREATE TABLE IF NOT EXISTS `channel_group_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `quality` TEXT NOT NULL DEFAULT 'UNKNOWN', `isWorking` INTEGER, `lastTestedTimestamp` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`groupId`) REFERENCES `channel_groups`(`groupId`) ON DELETE CASCADE, FOREIGN KEY(`channelId`) REFERENCES `channels`(`id`) ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_channel_group_sources_groupId` ON `channel_group_sources` (`groupId`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_sources_channelId` ON `channel_group_sources` (`channelId`)",
            "CREATE TABLE IF NOT EXISTS `source_metrics` (`channelId` TEXT NOT NULL PRIMARY KEY, `playAttempts` INTEGER NOT NULL DEFAULT 0, `playSuccesses` INTEGER NOT NULL DEFAULT 0, `bufferEvents` INTEGER NOT NULL DEFAULT 0, `errorCount` INTEGER NOT NULL DEFAULT 0, `totalPlayDurationMs` INTEGER NOT NULL DEFAULT 0, `lastUpdated` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `vod_items` (`vodId` TEXT NOT NULL PRIMARY KEY, `playlistId` TEXT NOT NULL, `name` TEXT NOT NULL, `streamUrl` TEXT, `sourceStreamId` TEXT, `streamExtension` TEXT, `containerExtension` TEXT, `categoryName` TEXT, `categoryId` INTEGER, `posterUrl` TEXT, `backdropUrl` TEXT, `rating` REAL, `year` INTEGER, `duration` INTEGER, `plot` TEXT, `genre` TEXT, `director` TEXT, `cast` TEXT, `isSeries` INTEGER NOT NULL DEFAULT 0, `lastSeenGeneration` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_vod_items_playlistId_categoryName` ON `vod_items` (`playlistId`, `categoryName`)",
            "CREATE INDEX IF NOT EXISTS `index_vod_items_playlistId_isSeries` ON `vod_items` (`playlistId`, `isSeries`)",
            "CREATE INDEX IF NOT EXISTS `index_vod_items_lastSeenGeneration` ON `vod_items` (`lastSeenGeneration`)",
            "CREATE INDEX IF NOT EXISTS `index_vod_items_playlistId_isSeries_categoryName_name` ON `vod_items` (`playlistId`, `isSeries`, `categoryName`, `name`)",
            "CREATE TABLE IF NOT EXISTS `vod_episodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesVodId` TEXT NOT NULL, `seasonNum` INTEGER NOT NULL, `episodeNum` INTEGER NOT NULL, `title` TEXT, `streamUrl` TEXT, `sourceStreamId` TEXT, `streamExtension` TEXT, `plot` TEXT, `duration` INTEGER, `releaseDate` TEXT, `rating` REAL, `lastSeenGeneration` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`seriesVodId`) REFERENCES `vod_items`(`vodId`) ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_vod_episodes_seriesVodId_seasonNum_episodeNum` ON `vod_episodes` (`seriesVodId`, `seasonNum`, `episodeNum`)",
            "CREATE INDEX IF NOT EXISTS `index_vod_episodes_lastSeenGeneration` ON `vod_episodes` (`lastSeenGeneration`)",
            "CREATE TABLE IF NOT EXISTS `watch_progress` (`profileId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `lastWatchedTimestamp` INTEGER NOT NULL, `isSeries` INTEGER NOT NULL, `seriesName` TEXT, `episodeTitle` TEXT, `posterUrl` TEXT, PRIMARY KEY(`profileId`, `itemId`))",
            "CREATE INDEX IF NOT EXISTS `index_watch_progress_profileId_lastWatchedTimestamp` ON `watch_progress` (`profileId`, `lastWatchedTimestamp`)",
            "CREATE TABLE IF NOT EXISTS `recently_watched` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL DEFAULT 'household', `playlistId` TEXT NOT NULL, `channelGroupId` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `channelLogo` TEXT, `watchedTimestamp` INTEGER NOT NULL, `watchCount` INTEGER NOT NULL, FOREIGN KEY(`channelGroupId`) REFERENCES `channel_groups`(`groupId`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_recently_watched_playlistId_watchedTimestamp` ON `recently_watched` (`playlistId`, `watchedTimestamp`)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_recently_watched_profileId_channelGroupId` ON `recently_watched` (`profileId`, `channelGroupId`)",
            "CREATE INDEX IF NOT EXISTS `index_recently_watched_channelGroupId` ON `recently_watched` (`channelGroupId`)",
            "CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `filePath` TEXT NOT NULL, `fileSizeBytes` INTEGER NOT NULL DEFAULT 0, `status` TEXT NOT NULL DEFAULT 'RECORDING', `posterUrl` TEXT, `programId` INTEGER DEFAULT NULL, `paddingBeforeMs` INTEGER NOT NULL DEFAULT 0, `paddingAfterMs` INTEGER NOT NULL DEFAULT 0, `failReason` TEXT DEFAULT NULL, `streamUrl` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON DELETE CASCADE)",
            "CREATE INDEX IF NOT EXISTS `index_recordings_playlistId` ON `recordings` (`playlistId`)",
            "CREATE INDEX IF NOT EXISTS `index_recordings_status` ON `recordings` (`status`)",
            "CREATE INDEX IF NOT EXISTS `index_recordings_startTime` ON `recordings` (`startTime`)",
            "CREATE TABLE IF NOT EXISTS `logical_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `originalName` TEXT NOT NULL, `normalizedKey` TEXT NOT NULL, `displayName` TEXT NOT NULL, `strippedTags` TEXT, `displayOrder` INTEGER NOT NULL DEFAULT 0, `isHidden` INTEGER NOT NULL DEFAULT 0, `isFavorite` INTEGER NOT NULL DEFAULT 0, `lastSeenGeneration` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON DELETE CASCADE)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_logical_categories_playlistId_normalizedKey` ON `logical_categories` (`playlistId`, `normalizedKey`)",
            "CREATE INDEX IF NOT EXISTS `index_logical_categories_playlistId_displayOrder` ON `logical_categories` (`playlistId`, `displayOrder`)",
            "CREATE INDEX IF NOT EXISTS `index_logical_categories_playlistId_lastSeenGeneration` ON `logical_categories` (`playlistId`, `lastSeenGeneration`)",
            "CREATE TABLE IF NOT EXISTS `browser_rows` (`groupId` INTEGER NOT NULL PRIMARY KEY, `playlistId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `logoUrl` TEXT, `epgId` TEXT, `preferredSourceId` TEXT, `isHidden` INTEGER NOT NULL DEFAULT 0, `isFavorite` INTEGER NOT NULL DEFAULT 0, `isNsfw` INTEGER NOT NULL DEFAULT 0, `displayOrder` INTEGER, `categoryId` INTEGER, `lastSeenGeneration` INTEGER NOT NULL, `playableChannelId` TEXT, `sourceCount` INTEGER NOT NULL DEFAULT 0, `workingSourceCount` INTEGER NOT NULL DEFAULT 0, `bestQuality` TEXT)",
            "CREATE INDEX IF NOT EXISTS `index_browser_rows_playlistId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `browser_rows` (`playlistId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)",
            "CREATE INDEX IF NOT EXISTS `index_browser_rows_playlistId_categoryId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `browser_rows` (`playlistId` ASC, `categoryId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)",
            "CREATE TABLE IF NOT EXISTS `user_lists` (`listId` TEXT NOT NULL, `name` TEXT NOT NULL, `profileId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`listId`))",
            "CREATE INDEX IF NOT EXISTS `index_user_lists_profileId_displayOrder` ON `user_lists` (`profileId`, `displayOrder`)",
            "CREATE TABLE IF NOT EXISTS `user_list_items` (`listId` TEXT NOT NULL, `contentType` TEXT NOT NULL, `contentId` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`listId`, `contentType`, `contentId`))",
            "CREATE INDEX IF NOT EXISTS `index_user_list_items_listId_displayOrder` ON `user_list_items` (`listId`, `displayOrder`)",
            "CREATE TABLE IF NOT EXISTS `profiles` (`profileId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `isKids` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`profileId`))",
            "CREATE TABLE IF NOT EXISTS `epg_channels` (`playlistId` TEXT NOT NULL, `epgId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `searchNames` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `epgId`), FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON UPDATE NO ACTION ON DELETE CASCADE)",
    };

    public final AppDatabase_Impl database;

    public AudioDelayState(AppDatabase_Impl database) {
        super(30);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf14270fa7498275155608786caa93c2')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.dispatchCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.dispatchOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    // Compares every table with the same table as SCHEMA creates it in an empty in-memory database.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        SQLiteDatabase expectedDb = SQLiteDatabase.create(null);
        try {
            SupportSQLiteDatabase expected = new FrameworkSQLiteDatabase(expectedDb);
            for (String sql : SCHEMA) {
                expected.execSQL(sql);
            }
            for (String table : TABLES) {
                TableInfo want = TableInfo.read(expected, table);
                TableInfo found = TableInfo.read(db, table);
                if (!want.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, table + "(app.database.AudioDelayState).\n Expected:\n" + want + "\n Found:\n" + found);
                }
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        } finally {
            expectedDb.close();
        }
    }
}
