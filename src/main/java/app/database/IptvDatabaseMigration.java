/*
 * Applies one SQLite schema change to a database of playlists, channels, channel groups, EPG data,
 * recordings, VOD items and per-profile lists when Room upgrades between two versions. The
 * constructor records Room's start and end versions plus a separate selector, and migrate switches
 * on that selector to run a fixed group of statements. A step may add columns, create tables and
 * indexes, delete rows, or rebuild a table by create, copy, drop and rename, since SQLite's ALTER
 * TABLE cannot change an existing column's constraints or a table's primary key. Multi-statement
 * steps go through executeAll, which runs its arguments in the given order. Many steps alter, copy
 * from or reference tables that other steps create, so a step fails unless those tables already
 * exist.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.text.StringsKt;

/**
 * A Room Migration whose migrate body is chosen by schemaVersion rather than by the start and end
 * versions, so one class serves every step and the caller pairs each version range with the right
 * selector.
 */
public final class IptvDatabaseMigration extends Migration {
    /**
     * Selects the switch branch in migrate; values 0 through 27 each have their own branch, and
     * any other value, including negatives, falls to the default branch that adds the catch-up
     * columns.
     */
    public final int schemaVersion;

    /**
     * Room uses startVersion and endVersion to decide when to run this migration; schemaVersion is
     * only stored, so the two ranges are not checked against each other here.
     */
    public IptvDatabaseMigration(int startVersion, int endVersion, int schemaVersion) {
        super(startVersion, endVersion);
        this.schemaVersion = schemaVersion;
    }

    // Each instance runs a single migration step, selected by schemaVersion.
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Each branch ends in break, so exactly one group of statements runs per call; an SQL
        // error thrown by execSQL stops the branch partway and leaves the rest of it unrun.
        switch (schemaVersion) {
            case 0:
                // SQLite appends added columns at the end of the table and fills existing rows
                // with the default, so every existing channel starts with NULL for both catch-up
                // fields.
                db.execSQL("ALTER TABLE `channels` ADD COLUMN `catchupType` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `channels` ADD COLUMN `catchupSource` TEXT DEFAULT NULL");
                break;
            case 1:
                // The recordings table gets a cascading foreign key to playlists, so deleting a
                // playlist removes its recordings when SQLite enforces foreign keys; the three
                // indexes back lookups by playlist, by status and by start time.
                executeAll(db,
                        "\n                    CREATE TABLE IF NOT EXISTS `recordings` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `playlistId` TEXT NOT NULL,\n                        `channelId` TEXT NOT NULL,\n                        `channelName` TEXT NOT NULL,\n                        `title` TEXT NOT NULL,\n                        `description` TEXT,\n                        `startTime` INTEGER NOT NULL,\n                        `endTime` INTEGER,\n                        `filePath` TEXT NOT NULL,\n                        `fileSizeBytes` INTEGER NOT NULL DEFAULT 0,\n                        `status` TEXT NOT NULL DEFAULT 'RECORDING',\n                        `posterUrl` TEXT,\n                        FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON DELETE CASCADE\n                    )\n                ",
                        "CREATE INDEX IF NOT EXISTS `index_recordings_playlistId` ON `recordings` (`playlistId`)",
                        "CREATE INDEX IF NOT EXISTS `index_recordings_status` ON `recordings` (`status`)",
                        "CREATE INDEX IF NOT EXISTS `index_recordings_startTime` ON `recordings` (`startTime`)");
                break;
            case 2:
                // Adding a NOT NULL column requires a non-null default in SQLite, which is why the
                // padding columns declare DEFAULT 0; the nullable programId and failReason default
                // to NULL for existing recordings.
                executeAll(db, "ALTER TABLE `recordings` ADD COLUMN `programId` INTEGER DEFAULT NULL",
                        "ALTER TABLE `recordings` ADD COLUMN `paddingBeforeMs` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE `recordings` ADD COLUMN `paddingAfterMs` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE `recordings` ADD COLUMN `failReason` TEXT DEFAULT NULL");
                // Runs on its own after the batch but in the same branch; the declared default is
                // what existing recordings receive, because NOT NULL forbids leaving the column
                // empty.
                db.execSQL("ALTER TABLE `recordings` ADD COLUMN `streamUrl` TEXT NOT NULL DEFAULT ''");
                break;
            case 3:
                // Creates logical categories per playlist; the unique index on playlistId and
                // normalizedKey allows at most one category per key in a playlist, so inserting a
                // second row with the same pair fails unless the insert resolves conflicts.
                executeAll(db,
                        "\n                    CREATE TABLE IF NOT EXISTS `logical_categories` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `playlistId` TEXT NOT NULL,\n                        `originalName` TEXT NOT NULL,\n                        `normalizedKey` TEXT NOT NULL,\n                        `displayName` TEXT NOT NULL,\n                        `strippedTags` TEXT,\n                        `displayOrder` INTEGER NOT NULL DEFAULT 0,\n                        `isHidden` INTEGER NOT NULL DEFAULT 0,\n                        `isFavorite` INTEGER NOT NULL DEFAULT 0,\n                        `lastSeenGeneration` INTEGER NOT NULL DEFAULT 0,\n                        FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON DELETE CASCADE\n                    )\n                ",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_logical_categories_playlistId_normalizedKey` ON `logical_categories` (`playlistId`, `normalizedKey`)",
                        "CREATE INDEX IF NOT EXISTS `index_logical_categories_playlistId_displayOrder` ON `logical_categories` (`playlistId`, `displayOrder`)",
                        "CREATE INDEX IF NOT EXISTS `index_logical_categories_playlistId_lastSeenGeneration` ON `logical_categories` (`playlistId`, `lastSeenGeneration`)");
                // categoryId on channels has no foreign key, so removing a category leaves its id
                // in channels; the index created next supports finding channels by category.
                db.execSQL("ALTER TABLE `channels` ADD COLUMN `categoryId` INTEGER DEFAULT NULL");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_categoryId` ON `channels` (`categoryId`)");
                break;
            case 4:
                // Same pattern as the channels column: a nullable, unconstrained categoryId on
                // channel groups plus an index for filtering groups by category.
                db.execSQL("ALTER TABLE `channel_groups` ADD COLUMN `categoryId` INTEGER DEFAULT NULL");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_groups_categoryId` ON `channel_groups` (`categoryId`)");
                break;
            case 5:
                // Column order and directions match a listing query that filters by playlist,
                // hidden and NSFW flags and sorts favorites first (isFavorite DESC), then by
                // displayOrder and name, so SQLite can read rows in index order without a separate
                // sort.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `channel_groups` (`playlistId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)");
                break;
            case 6:
                // IF NOT EXISTS makes this statement a no-op when an index of this name is already
                // present, so the branch can run whether or not the selector 5 step ran before it.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `channel_groups` (`playlistId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)");
                // Adds categoryId after playlistId so the same sorted listing can also be served
                // when it is filtered to one category.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_categoryId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `channel_groups` (`playlistId` ASC, `categoryId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)");
                break;
            case 7:
                // browser_rows declares no foreign keys, so its rows are not removed with their
                // channel groups; the selector 19 step deletes orphaned rows by hand. Its groupId
                // is an INTEGER PRIMARY KEY and so aliases the rowid.
                db.execSQL(
                        "\n                    CREATE TABLE IF NOT EXISTS `browser_rows` (\n                        `groupId` INTEGER NOT NULL PRIMARY KEY,\n                        `playlistId` TEXT NOT NULL,\n                        `displayName` TEXT NOT NULL,\n                        `logoUrl` TEXT,\n                        `epgId` TEXT,\n                        `preferredSourceId` TEXT,\n                        `isHidden` INTEGER NOT NULL DEFAULT 0,\n                        `isFavorite` INTEGER NOT NULL DEFAULT 0,\n                        `isNsfw` INTEGER NOT NULL DEFAULT 0,\n                        `displayOrder` INTEGER,\n                        `categoryId` INTEGER,\n                        `lastSeenGeneration` INTEGER NOT NULL,\n                        `playableChannelId` TEXT,\n                        `sourceCount` INTEGER NOT NULL DEFAULT 0,\n                        `workingSourceCount` INTEGER NOT NULL DEFAULT 0,\n                        `bestQuality` TEXT\n                    )\n                ");
                // These two indexes mirror the channel_groups listing indexes column for column,
                // so the same filter and sort can be served from browser_rows.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_browser_rows_playlistId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `browser_rows` (`playlistId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_browser_rows_playlistId_categoryId_isHidden_isNsfw_isFavorite_displayOrder_displayName` ON `browser_rows` (`playlistId` ASC, `categoryId` ASC, `isHidden` ASC, `isNsfw` ASC, `isFavorite` DESC, `displayOrder` ASC, `displayName` ASC)");
                break;
            case 8:
                // Stores the chosen live groups as one nullable TEXT value per playlist; NULL is
                // what every existing playlist receives.
                db.execSQL("ALTER TABLE `playlists` ADD COLUMN `selectedLiveGroups` TEXT DEFAULT NULL");
                break;
            case 9:
                // Adds the movie and series selections as two separate nullable columns, filled
                // with NULL for existing playlists just like the live-group selection.
                db.execSQL("ALTER TABLE `playlists` ADD COLUMN `selectedMovieCategories` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `playlists` ADD COLUMN `selectedSeriesCategories` TEXT DEFAULT NULL");
                break;
            case 10:
                // channel_groups must exist before channel_group_sources, whose foreign key
                // references it; deleting a group or a channel cascades to its source rows when
                // foreign keys are enforced.
                executeAll(db,
                        "\n                    CREATE TABLE IF NOT EXISTS `channel_groups` (\n                        `groupId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `playlistId` TEXT NOT NULL,\n                        `displayName` TEXT NOT NULL,\n                        `logoUrl` TEXT,\n                        `epgId` TEXT,\n                        `preferredSourceId` TEXT,\n                        `isHidden` INTEGER NOT NULL DEFAULT 0,\n                        `isFavorite` INTEGER NOT NULL DEFAULT 0,\n                        `displayOrder` INTEGER,\n                        `lastSeenGeneration` INTEGER NOT NULL,\n                        FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON DELETE CASCADE\n                    )\n                ",
                        "CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_lastSeenGeneration` ON `channel_groups` (`playlistId`, `lastSeenGeneration`)",
                        "CREATE INDEX IF NOT EXISTS `index_channel_groups_playlistId_displayName` ON `channel_groups` (`playlistId`, `displayName`)",
                        "\n                    CREATE TABLE IF NOT EXISTS `channel_group_sources` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `groupId` INTEGER NOT NULL,\n                        `channelId` TEXT NOT NULL,\n                        `quality` TEXT NOT NULL DEFAULT 'UNKNOWN',\n                        `isWorking` INTEGER,\n                        `lastTestedTimestamp` INTEGER NOT NULL DEFAULT 0,\n                        FOREIGN KEY(`groupId`) REFERENCES `channel_groups`(`groupId`) ON DELETE CASCADE,\n                        FOREIGN KEY(`channelId`) REFERENCES `channels`(`id`) ON DELETE CASCADE\n                    )\n                ");
                // The unique index on channelId lets a channel belong to at most one group. The
                // channels columns mirror the source table's working state: isWorking stays
                // nullable so an untested channel is NULL, and lastTestedTimestamp starts at 0.
                executeAll(db,
                        "CREATE INDEX IF NOT EXISTS `index_channel_group_sources_groupId` ON `channel_group_sources` (`groupId`)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_channel_group_sources_channelId` ON `channel_group_sources` (`channelId`)",
                        "ALTER TABLE `channels` ADD COLUMN `isWorking` INTEGER DEFAULT NULL",
                        "ALTER TABLE `channels` ADD COLUMN `lastTestedTimestamp` INTEGER NOT NULL DEFAULT 0");
                break;
            case 11:
                // Serves queries that filter VOD items by playlist and series flag and then by
                // category name, with name order available straight from the index.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_items_playlistId_isSeries_categoryName_name` ON `vod_items` (`playlistId`, `isSeries`, `categoryName`, `name`)");
                break;
            case 12:
                // user_lists allows a NULL profileId here; the selector 13 step rebuilds the table
                // to make it NOT NULL. user_list_items uses a composite primary key, so an item
                // appears at most once per list for each content type and id.
                executeAll(db,
                        "CREATE TABLE IF NOT EXISTS `user_lists` (\n    `listId` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `profileId` TEXT,\n    `displayOrder` INTEGER NOT NULL,\n    `createdAt` INTEGER NOT NULL,\n    `updatedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`listId`)\n)",
                        "CREATE INDEX IF NOT EXISTS `index_user_lists_profileId_displayOrder` ON `user_lists` (`profileId`, `displayOrder`)",
                        "CREATE TABLE IF NOT EXISTS `user_list_items` (\n    `listId` TEXT NOT NULL,\n    `contentType` TEXT NOT NULL,\n    `contentId` TEXT NOT NULL,\n    `playlistId` TEXT NOT NULL,\n    `displayOrder` INTEGER NOT NULL,\n    `addedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`listId`, `contentType`, `contentId`)\n)",
                        "CREATE INDEX IF NOT EXISTS `index_user_list_items_listId_displayOrder` ON `user_list_items` (`listId`, `displayOrder`)");
                break;
            case 13:
                // Creates profiles without IF NOT EXISTS guards on the inserts below being needed
                // twice: INSERT OR IGNORE skips a row whose profileId already exists, so existing
                // household or kids rows keep their values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (\n    `profileId` TEXT NOT NULL,\n    `displayName` TEXT NOT NULL,\n    `isKids` INTEGER NOT NULL,\n    `displayOrder` INTEGER NOT NULL,\n    `createdAt` INTEGER NOT NULL,\n    `updatedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`profileId`)\n)");
                // One timestamp is read once and reused, so both seeded profiles get identical
                // createdAt and updatedAt values.
                long nowMs = System.currentTimeMillis();
                // The number is appended directly into the SQL text; nowMs is a long, so only
                // digits end up in the statement.
                db.execSQL(new StringBuilder("INSERT OR IGNORE INTO `profiles` (`profileId`, `displayName`, `isKids`, `displayOrder`, `createdAt`, `updatedAt`) VALUES ('household', 'Household', 0, 0, ").append(nowMs).append(", ").append(nowMs).append(")").toString());
                db.execSQL(new StringBuilder("INSERT OR IGNORE INTO `profiles` (`profileId`, `displayName`, `isKids`, `displayOrder`, `createdAt`, `updatedAt`) VALUES ('kids', 'Kids', 1, 1, ").append(nowMs).append(", ").append(nowMs).append(")").toString());
                // Rebuilds user_lists so profileId becomes NOT NULL: copy into a new table, drop
                // the old, rename. COALESCE maps a NULL profileId to household, so a list with no
                // owner becomes owned by the seeded household profile instead of failing the NOT
                // NULL check.
                executeAll(db,
                        "CREATE TABLE IF NOT EXISTS `user_lists_v23` (\n    `listId` TEXT NOT NULL,\n    `name` TEXT NOT NULL,\n    `profileId` TEXT NOT NULL,\n    `displayOrder` INTEGER NOT NULL,\n    `createdAt` INTEGER NOT NULL,\n    `updatedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`listId`)\n)",
                        "INSERT INTO `user_lists_v23` (`listId`, `name`, `profileId`, `displayOrder`, `createdAt`, `updatedAt`)\nSELECT `listId`, `name`, COALESCE(`profileId`, 'household'), `displayOrder`, `createdAt`, `updatedAt`\nFROM `user_lists`",
                        "DROP TABLE `user_lists`",
                        "ALTER TABLE `user_lists_v23` RENAME TO `user_lists`");
                // Dropping the old table removed its index and the renamed table has none, so the
                // profile/order index is created again on the rebuilt user_lists.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_lists_profileId_displayOrder` ON `user_lists` (`profileId`, `displayOrder`)");
                break;
            case 14:
                // Rebuilds watch_progress with a composite key of profileId and itemId; each old
                // row is assigned to household. Because the old key was itemId alone, every itemId
                // is unique in the copy and the new key cannot collide.
                executeAll(db,
                        "CREATE TABLE IF NOT EXISTS `watch_progress_v24` (\n    `profileId` TEXT NOT NULL,\n    `itemId` TEXT NOT NULL,\n    `positionMs` INTEGER NOT NULL,\n    `durationMs` INTEGER NOT NULL,\n    `lastWatchedTimestamp` INTEGER NOT NULL,\n    `isSeries` INTEGER NOT NULL,\n    `seriesName` TEXT,\n    `episodeTitle` TEXT,\n    `posterUrl` TEXT,\n    PRIMARY KEY(`profileId`, `itemId`)\n)",
                        "INSERT INTO `watch_progress_v24`\n(`profileId`, `itemId`, `positionMs`, `durationMs`, `lastWatchedTimestamp`, `isSeries`, `seriesName`, `episodeTitle`, `posterUrl`)\nSELECT 'household', `itemId`, `positionMs`, `durationMs`, `lastWatchedTimestamp`, `isSeries`, `seriesName`, `episodeTitle`, `posterUrl`\nFROM `watch_progress`",
                        "DROP TABLE `watch_progress`",
                        "ALTER TABLE `watch_progress_v24` RENAME TO `watch_progress`");
                // The rebuilt table starts without indexes; this one serves per-profile lists of
                // recent progress sorted by lastWatchedTimestamp.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_watch_progress_profileId_lastWatchedTimestamp` ON `watch_progress` (`profileId`, `lastWatchedTimestamp`)");
                break;
            case 15:
                // trimIndent strips the common leading indentation and the blank first and last
                // lines before execution. The WHERE clause renames household only while it still
                // has its seeded name, so a profile the user already renamed is left as it is.
                db.execSQL(StringsKt.trimIndent("\n                    UPDATE `profiles`\n                    SET `displayName` = 'My Profile', `updatedAt` = " + System.currentTimeMillis() + "\n                    WHERE `profileId` = 'household' AND `displayName` = 'Household'\n                "));
                break;
            case 16:
                // Order matters: list items are deleted first because their subquery finds list
                // ids through user_lists, which the next statement empties; progress and then the
                // profiles themselves go last.
                executeAll(db, "DELETE FROM `user_list_items` WHERE `listId` IN (SELECT `listId` FROM `user_lists` WHERE `profileId` IN ('household', 'kids'))",
                        "DELETE FROM `user_lists` WHERE `profileId` IN ('household', 'kids')",
                        "DELETE FROM `watch_progress` WHERE `profileId` IN ('household', 'kids')",
                        "DELETE FROM `profiles` WHERE `profileId` IN ('household', 'kids')");
                break;
            case 17:
                // Three playlist columns added in one step; pluginId and pluginConfig are
                // nullable, while maxConnections is NOT NULL and so needs its DEFAULT 0 for
                // existing rows.
                db.execSQL("ALTER TABLE `playlists` ADD COLUMN `pluginId` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `playlists` ADD COLUMN `pluginConfig` TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE `playlists` ADD COLUMN `maxConnections` INTEGER NOT NULL DEFAULT 0");
                break;
            case 18:
                break;
            case 19:
                // Rebuilds recently_watched to add profileId, assigning every existing row to
                // household. Neither the CREATE TABLE nor the index statements use IF NOT EXISTS,
                // so this step throws if recently_watched_new or any of those index names already
                // exist.
                executeAll(db,
                        "CREATE TABLE `recently_watched_new` (\n    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    `profileId` TEXT NOT NULL DEFAULT 'household',\n    `playlistId` TEXT NOT NULL,\n    `channelGroupId` INTEGER NOT NULL,\n    `channelId` TEXT NOT NULL,\n    `channelName` TEXT NOT NULL,\n    `channelLogo` TEXT,\n    `watchedTimestamp` INTEGER NOT NULL,\n    `watchCount` INTEGER NOT NULL,\n    FOREIGN KEY(`channelGroupId`) REFERENCES `channel_groups`(`groupId`) ON UPDATE NO ACTION ON DELETE CASCADE\n)",
                        "INSERT INTO `recently_watched_new`\n(`id`, `profileId`, `playlistId`, `channelGroupId`, `channelId`, `channelName`, `channelLogo`, `watchedTimestamp`, `watchCount`)\nSELECT `id`, 'household', `playlistId`, `channelGroupId`, `channelId`, `channelName`, `channelLogo`, `watchedTimestamp`, `watchCount`\nFROM `recently_watched`",
                        "DROP TABLE `recently_watched`",
                        "ALTER TABLE `recently_watched_new` RENAME TO `recently_watched`");
                // The unique index moves from channelGroupId alone to profileId plus
                // channelGroupId, so each profile keeps one row per group. The trailing DELETE
                // removes source links for channels whose trimmed name starts with ##; '#' is not
                // a LIKE wildcard.
                executeAll(db,
                        "CREATE INDEX `index_recently_watched_playlistId_watchedTimestamp` ON `recently_watched` (`playlistId`, `watchedTimestamp`)",
                        "CREATE UNIQUE INDEX `index_recently_watched_profileId_channelGroupId` ON `recently_watched` (`profileId`, `channelGroupId`)",
                        "CREATE INDEX `index_recently_watched_channelGroupId` ON `recently_watched` (`channelGroupId`)",
                        "DELETE FROM `channel_group_sources` WHERE `channelId` IN (SELECT `id` FROM `channels` WHERE trim(`name`) LIKE '##%')");
                // Runs after the source-link delete because that delete selects ids from channels;
                // removing the channels first would leave the subquery nothing to match.
                db.execSQL("DELETE FROM `channels` WHERE trim(`name`) LIKE '##%'");
                // Removes groups that no longer have any source, which includes groups emptied by
                // the deletes above. Example: a group whose only source pointed at a channel named
                // "## Sports" is deleted here.
                db.execSQL("DELETE FROM `channel_groups` WHERE `groupId` NOT IN (SELECT DISTINCT `groupId` FROM `channel_group_sources`)");
                // browser_rows has no foreign key to channel_groups, so rows whose group was just
                // removed are deleted explicitly, keeping the two tables in step.
                db.execSQL("DELETE FROM `browser_rows` WHERE `groupId` NOT IN (SELECT `groupId` FROM `channel_groups`)");
                break;
            case 20:
                // The composite primary key allows one EPG channel per epgId within each playlist,
                // and the cascading foreign key removes them with their playlist.
                db.execSQL("CREATE TABLE IF NOT EXISTS `epg_channels` (\n                    `playlistId` TEXT NOT NULL, `epgId` TEXT NOT NULL,\n                    `displayName` TEXT NOT NULL, `searchNames` TEXT NOT NULL,\n                    `fetchedAt` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `epgId`),\n                    FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON UPDATE NO ACTION ON DELETE CASCADE\n                )");
                break;
            case 21:
                // source_metrics is keyed by channelId alone with no foreign key, so metrics rows
                // outlive deleted channels; all counters start at 0.
                db.execSQL("\n                    CREATE TABLE IF NOT EXISTS `source_metrics` (\n                        `channelId` TEXT NOT NULL PRIMARY KEY,\n                        `playAttempts` INTEGER NOT NULL DEFAULT 0,\n                        `playSuccesses` INTEGER NOT NULL DEFAULT 0,\n                        `bufferEvents` INTEGER NOT NULL DEFAULT 0,\n                        `errorCount` INTEGER NOT NULL DEFAULT 0,\n                        `totalPlayDurationMs` INTEGER NOT NULL DEFAULT 0,\n                        `lastUpdated` INTEGER NOT NULL DEFAULT 0\n                    )\n                ");
                break;
            case 22:
                // vod_items must exist before vod_episodes, whose foreign key references vodId;
                // the indexes serve category and series listings and lookups by
                // lastSeenGeneration.
                executeAll(db, 
                    "\n                    CREATE TABLE IF NOT EXISTS `vod_items` (\n                        `vodId` TEXT NOT NULL PRIMARY KEY,\n                        `playlistId` TEXT NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `streamUrl` TEXT,\n                        `sourceStreamId` TEXT,\n                        `streamExtension` TEXT,\n                        `containerExtension` TEXT,\n                        `categoryName` TEXT,\n                        `categoryId` INTEGER,\n                        `posterUrl` TEXT,\n                        `backdropUrl` TEXT,\n                        `rating` REAL,\n                        `year` INTEGER,\n                        `duration` INTEGER,\n                        `plot` TEXT,\n                        `genre` TEXT,\n                        `director` TEXT,\n                        `cast` TEXT,\n                        `isSeries` INTEGER NOT NULL DEFAULT 0,\n                        `lastSeenGeneration` INTEGER NOT NULL DEFAULT 0,\n                        FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`playlistId`) ON DELETE CASCADE\n                    )\n                ", 
                    "CREATE INDEX IF NOT EXISTS `index_vod_items_playlistId_categoryName` ON `vod_items` (`playlistId`, `categoryName`)", 
                    "CREATE INDEX IF NOT EXISTS `index_vod_items_playlistId_isSeries` ON `vod_items` (`playlistId`, `isSeries`)", 
                    "CREATE INDEX IF NOT EXISTS `index_vod_items_lastSeenGeneration` ON `vod_items` (`lastSeenGeneration`)");
                
                // Episodes cascade-delete with their series item when foreign keys are enforced;
                // this watch_progress shape is keyed by itemId alone, without a profile column.
                executeAll(db, 
                    "\n                    CREATE TABLE IF NOT EXISTS `vod_episodes` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `seriesVodId` TEXT NOT NULL,\n                        `seasonNum` INTEGER NOT NULL,\n                        `episodeNum` INTEGER NOT NULL,\n                        `title` TEXT,\n                        `streamUrl` TEXT,\n                        `sourceStreamId` TEXT,\n                        `streamExtension` TEXT,\n                        `plot` TEXT,\n                        `duration` INTEGER,\n                        `releaseDate` TEXT,\n                        `rating` REAL,\n                        `lastSeenGeneration` INTEGER NOT NULL DEFAULT 0,\n                        FOREIGN KEY(`seriesVodId`) REFERENCES `vod_items`(`vodId`) ON DELETE CASCADE\n                    )\n                ", 
                    "CREATE INDEX IF NOT EXISTS `index_vod_episodes_seriesVodId_seasonNum_episodeNum` ON `vod_episodes` (`seriesVodId`, `seasonNum`, `episodeNum`)", 
                    "CREATE INDEX IF NOT EXISTS `index_vod_episodes_lastSeenGeneration` ON `vod_episodes` (`lastSeenGeneration`)",
                    "\n                    CREATE TABLE IF NOT EXISTS `watch_progress` (\n                        `itemId` TEXT NOT NULL PRIMARY KEY,\n                        `positionMs` INTEGER NOT NULL DEFAULT 0,\n                        `durationMs` INTEGER NOT NULL DEFAULT 0,\n                        `lastWatchedTimestamp` INTEGER NOT NULL DEFAULT 0,\n                        `isSeries` INTEGER NOT NULL DEFAULT 0,\n                        `seriesName` TEXT,\n                        `episodeTitle` TEXT,\n                        `posterUrl` TEXT\n                    )\n                ");
                break;
            case 23:
                // The unique index on channelGroupId keeps one recently-watched row per channel
                // group; the selector 19 step widens this to one row per profile and group.
                db.execSQL(
                        "\n                    CREATE TABLE IF NOT EXISTS `recently_watched` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `playlistId` TEXT NOT NULL,\n                        `channelGroupId` INTEGER NOT NULL,\n                        `channelId` TEXT NOT NULL,\n                        `channelName` TEXT NOT NULL,\n                        `channelLogo` TEXT,\n                        `watchedTimestamp` INTEGER NOT NULL DEFAULT 0,\n                        `watchCount` INTEGER NOT NULL DEFAULT 1,\n                        FOREIGN KEY(`channelGroupId`) REFERENCES `channel_groups`(`groupId`) ON DELETE CASCADE\n                    )\n                ");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_recently_watched_playlistId_watchedTimestamp` ON `recently_watched` (`playlistId`, `watchedTimestamp`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recently_watched_channelGroupId` ON `recently_watched` (`channelGroupId`)");
                break;
            case 24:
                // Rebuilds epg_programs to add a NOT NULL playlistId; existing programs are copied
                // with an empty playlistId because the old table has no such column. internalId
                // values are copied unchanged.
                executeAll(db,
                        "\n                    CREATE TABLE IF NOT EXISTS `epg_programs_new` (\n                        `internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `playlistId` TEXT NOT NULL DEFAULT '',\n                        `epgId` TEXT NOT NULL,\n                        `title` TEXT NOT NULL,\n                        `description` TEXT,\n                        `startTime` INTEGER NOT NULL,\n                        `endTime` INTEGER NOT NULL\n                    )\n                ",
                        "\n                    INSERT INTO `epg_programs_new` (`internalId`, `playlistId`, `epgId`, `title`, `description`, `startTime`, `endTime`)\n                    SELECT `internalId`, '', `epgId`, `title`, `description`, `startTime`, `endTime` FROM `epg_programs`\n                ",
                        "DROP TABLE IF EXISTS `epg_programs`",
                        "ALTER TABLE `epg_programs_new` RENAME TO `epg_programs`");
                // All three indexes are created on the renamed table, which starts without any;
                // they serve per-channel schedule lookups by start time and range queries on
                // endTime.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_programs_playlistId_epgId_startTime` ON `epg_programs` (`playlistId`, `epgId`, `startTime`)");
                // A unique index over all four columns means a later insert of the same program
                // for the same playlist and channel fails unless the insert resolves conflicts.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_epg_programs_playlistId_epgId_startTime_endTime` ON `epg_programs` (`playlistId`, `epgId`, `startTime`, `endTime`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_epg_programs_endTime` ON `epg_programs` (`endTime`)");
                break;
            case 25:
                // REAL NOT NULL with DEFAULT 0 gives every existing channel a confidence of 0.
                db.execSQL("ALTER TABLE `channels` ADD COLUMN `epgConfidence` REAL NOT NULL DEFAULT 0");
                break;
            case 26:
                // Rebuilds channel_overrides with an explicit column list in a fixed order; this
                // column order is what lets the selector 27 step copy rows with SELECT o.* into a
                // table declared with the same order.
                executeAll(db,
                        "\n                    CREATE TABLE IF NOT EXISTS `channel_overrides_new` (\n                        `channelId` TEXT NOT NULL PRIMARY KEY,\n                        `streamUrl` TEXT,\n                        `customName` TEXT,\n                        `isHidden` INTEGER NOT NULL DEFAULT 0,\n                        `isFavorite` INTEGER NOT NULL DEFAULT 0,\n                        `displayOrder` INTEGER,\n                        `customEpgId` TEXT,\n                        `timezoneOffsetMinutes` INTEGER NOT NULL DEFAULT 0\n                    )\n                ",
                        "\n                    INSERT INTO `channel_overrides_new`\n                    (`channelId`, `streamUrl`, `customName`, `isHidden`, `isFavorite`, `displayOrder`, `customEpgId`, `timezoneOffsetMinutes`)\n                    SELECT `channelId`, `streamUrl`, `customName`, `isHidden`, `isFavorite`, `displayOrder`, `customEpgId`, `timezoneOffsetMinutes`\n                    FROM `channel_overrides`\n                ",
                        "DROP TABLE IF EXISTS `channel_overrides`",
                        "ALTER TABLE `channel_overrides_new` RENAME TO `channel_overrides`");
                break;
            case 27:
                // The pending insert must run before the later drop of channel_overrides. It moves
                // overrides whose channel is missing from channels (LEFT JOIN with c.id IS NULL)
                // and finds a playlist whose id prefixes the channel id; in LIKE, '_' matches any
                // one character, so 'p1' matches 'p1_abc'. If no playlist matches, playlistId
                // becomes ''.
                executeAll(db, "ALTER TABLE `playlists` ADD COLUMN `credentialRequired` INTEGER NOT NULL DEFAULT 0",
                        "\n                    CREATE TABLE IF NOT EXISTS `pending_channel_overrides` (\n                        `channelId` TEXT NOT NULL PRIMARY KEY,\n                        `playlistId` TEXT NOT NULL,\n                        `customName` TEXT,\n                        `isHidden` INTEGER NOT NULL DEFAULT 0,\n                        `isFavorite` INTEGER NOT NULL DEFAULT 0,\n                        `customEpgId` TEXT,\n                        `timezoneOffsetMinutes` INTEGER NOT NULL DEFAULT 0\n                    )\n                ",
                        "CREATE INDEX IF NOT EXISTS `index_pending_channel_overrides_playlistId` ON `pending_channel_overrides` (`playlistId`)",
                        "\n                    INSERT INTO `pending_channel_overrides` (`channelId`, `playlistId`, `customName`, `isHidden`, `isFavorite`, `customEpgId`, `timezoneOffsetMinutes`)\n                    SELECT o.`channelId`,\n                        COALESCE(\n                            (SELECT p.`playlistId` FROM `playlists` p WHERE o.`channelId` LIKE p.`playlistId` || '_%' LIMIT 1),\n                            ''\n                        ),\n                        o.`customName`, o.`isHidden`, o.`isFavorite`, o.`customEpgId`, o.`timezoneOffsetMinutes`\n                    FROM `channel_overrides` o\n                    LEFT JOIN `channels` c ON o.`channelId` = c.`id`\n                    WHERE c.`id` IS NULL\n                ");
                // Copies only overrides whose channel exists (INNER JOIN), so every row satisfies
                // the new cascading foreign key to channels; together with the pending copy, each
                // old override lands in exactly one of the two tables.
                executeAll(db,
                        "\n                    CREATE TABLE IF NOT EXISTS `channel_overrides_v9` (\n                        `channelId` TEXT NOT NULL PRIMARY KEY,\n                        `streamUrl` TEXT,\n                        `customName` TEXT,\n                        `isHidden` INTEGER NOT NULL DEFAULT 0,\n                        `isFavorite` INTEGER NOT NULL DEFAULT 0,\n                        `displayOrder` INTEGER,\n                        `customEpgId` TEXT,\n                        `timezoneOffsetMinutes` INTEGER NOT NULL DEFAULT 0,\n                        FOREIGN KEY(`channelId`) REFERENCES `channels`(`id`) ON DELETE CASCADE\n                    )\n                ",
                        "\n                    INSERT INTO `channel_overrides_v9`\n                    SELECT o.* FROM `channel_overrides` o\n                    INNER JOIN `channels` c ON o.`channelId` = c.`id`\n                ",
                        "DROP TABLE IF EXISTS `channel_overrides`",
                        "ALTER TABLE `channel_overrides_v9` RENAME TO `channel_overrides`");
                break;
            default:
                // Reached for any schemaVersion other than 0 to 27; adds two NOT NULL catch-up
                // columns that start at 0 for existing channels.
                db.execSQL("ALTER TABLE `channels` ADD COLUMN `hasCatchup` INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE `channels` ADD COLUMN `catchupDays` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }

    private final void ensureSchema(SupportSQLiteDatabase db) {
    }

    // Runs each statement in order.
    private static void executeAll(SupportSQLiteDatabase db, String... statements) {
        // Statements run strictly in argument order against the same handle; if execSQL throws,
        // the loop ends and the remaining statements are not run.
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
