/*
 * Declares the Room database for the app. It has one abstract accessor per DAO, a volatile shared
 * instance, the AppDatabaseProvider whose getDatabase SyroRaApp calls at startup, and one
 * Migration object per schema step. The migration fields cover every step from version 1 to 30,
 * and each version from 1 to 29 is the start of exactly one step.
 */
package com.syrora.data.db;

import app.database.AppDatabaseProvider;
import app.database.IptvDatabaseMigration;

import androidx.room.migration.Migration;

import androidx.room.RoomDatabase;

import com.syrora.data.db.dao.BrowserRowDao;
import com.syrora.data.db.dao.ChannelDao;
import com.syrora.data.db.dao.ChannelGroupDao;
import com.syrora.data.db.dao.ChannelGroupSourceDao;
import com.syrora.data.db.dao.ChannelQueryDao;
import com.syrora.data.db.dao.EpgChannelDao;
import com.syrora.data.db.dao.LogicalCategoryDao;
import com.syrora.data.db.dao.OverrideDao;
import com.syrora.data.db.dao.PendingOverrideDao;
import com.syrora.data.db.dao.PlaylistDao;
import com.syrora.data.db.dao.ProfileDao;
import com.syrora.data.db.dao.ProgramDao;
import com.syrora.data.db.dao.RecentlyWatchedDao;
import com.syrora.data.db.dao.RecordingDao;
import com.syrora.data.db.dao.SourceMetricsDao;
import com.syrora.data.db.dao.UserListDao;
import com.syrora.data.db.dao.VodDao;
import com.syrora.data.db.dao.WatchProgressDao;

public abstract class AppDatabase extends RoomDatabase {
    public static final int $stable = 0;

    /**
     * Room's generated subclass implements these accessors. They are abstract, so a working
     * instance has to come from Room's builder.
     */
    public abstract BrowserRowDao browserRowDao();

    public abstract ChannelDao channelDao();

    public abstract ChannelGroupDao channelGroupDao();

    public abstract ChannelGroupSourceDao channelGroupSourceDao();

    public abstract ChannelQueryDao channelQueryDao();

    public abstract EpgChannelDao epgChannelDao();

    public abstract LogicalCategoryDao logicalCategoryDao();

    public abstract OverrideDao overrideDao();

    public abstract PendingOverrideDao pendingOverrideDao();

    public abstract PlaylistDao playlistDao();

    public abstract ProfileDao profileDao();

    public abstract ProgramDao programDao();

    public abstract RecentlyWatchedDao recentlyWatchedDao();

    public abstract RecordingDao recordingDao();

    public abstract SourceMetricsDao sourceMetricsDao();

    public abstract UserListDao userListDao();

    public abstract VodDao vodDao();

    public abstract WatchProgressDao watchProgressDao();

    /**
     * Volatile, so a value written by one thread is seen by other threads that read it without
     * taking a lock.
     */
    public static volatile AppDatabase instance;

    /**
     * SyroRaApp.onCreate obtains the database through this provider's getDatabase.
     */
    public static final AppDatabaseProvider Companion = new AppDatabaseProvider();

    /**
     * The first two arguments match the versions in the field name. The third does not follow
     * version order; across all fields, each value from 0 to 28 is used exactly once.
     */
    public static final Migration MIGRATION_1_2 = new IptvDatabaseMigration(1, 2, 10);

    public static final Migration MIGRATION_2_3 = new IptvDatabaseMigration(2, 3, 21);

    public static final Migration MIGRATION_3_4 = new IptvDatabaseMigration(3, 4, 22);

    public static final Migration MIGRATION_4_5 = new IptvDatabaseMigration(4, 5, 23);

    public static final Migration MIGRATION_5_6 = new IptvDatabaseMigration(5, 6, 24);

    public static final Migration MIGRATION_6_7 = new IptvDatabaseMigration(6, 7, 25);

    public static final Migration MIGRATION_7_8 = new IptvDatabaseMigration(7, 8, 26);

    public static final Migration MIGRATION_8_9 = new IptvDatabaseMigration(8, 9, 27);

    public static final Migration MIGRATION_9_10 = new IptvDatabaseMigration(9, 10, 28);

    /**
     * From this step on, the third argument restarts at 0 and rises by one per step, apart from
     * the last two steps.
     */
    public static final Migration MIGRATION_10_11 = new IptvDatabaseMigration(10, 11, 0);

    public static final Migration MIGRATION_11_12 = new IptvDatabaseMigration(11, 12, 1);

    public static final Migration MIGRATION_12_13 = new IptvDatabaseMigration(12, 13, 2);

    public static final Migration MIGRATION_13_14 = new IptvDatabaseMigration(13, 14, 3);

    public static final Migration MIGRATION_14_15 = new IptvDatabaseMigration(14, 15, 4);

    public static final Migration MIGRATION_15_16 = new IptvDatabaseMigration(15, 16, 5);

    public static final Migration MIGRATION_16_17 = new IptvDatabaseMigration(16, 17, 6);

    public static final Migration MIGRATION_17_18 = new IptvDatabaseMigration(17, 18, 7);

    public static final Migration MIGRATION_18_19 = new IptvDatabaseMigration(18, 19, 8);

    public static final Migration MIGRATION_19_20 = new IptvDatabaseMigration(19, 20, 9);

    public static final Migration MIGRATION_20_21 = new IptvDatabaseMigration(20, 21, 11);

    public static final Migration MIGRATION_21_22 = new IptvDatabaseMigration(21, 22, 12);

    public static final Migration MIGRATION_22_23 = new IptvDatabaseMigration(22, 23, 13);

    public static final Migration MIGRATION_23_24 = new IptvDatabaseMigration(23, 24, 14);

    public static final Migration MIGRATION_24_25 = new IptvDatabaseMigration(24, 25, 15);

    public static final Migration MIGRATION_25_26 = new IptvDatabaseMigration(25, 26, 16);

    public static final Migration MIGRATION_26_27 = new IptvDatabaseMigration(26, 27, 17);

    public static final Migration MIGRATION_27_28 = new IptvDatabaseMigration(27, 28, 18);

    /**
     * Declared ahead of MIGRATION_28_29. These static fields only construct objects, so their
     * textual order changes only the order in which they are initialized.
     */
    public static final Migration MIGRATION_29_30 = new IptvDatabaseMigration(29, 30, 20);

    public static final Migration MIGRATION_28_29 = new IptvDatabaseMigration(28, 29, 19);

}
