/*
 * Sets up the app's Room database: it builds the SQLite open helper, registers nineteen tables for
 * change tracking, and hands out one lazily created DAO implementation per DAO type, each bound to
 * this database. DAO getters may be called from any thread; the first caller builds the instance
 * under the object's lock and later callers read a volatile field without locking. The open
 * helper's AudioDelayState delegate calls back into dispatchCreated and dispatchOpened, and
 * dispatchOpened has to run before queries, since it records the connection and starts change
 * tracking. clearAllTables wipes every registered table in one transaction and then compacts the
 * file.
 */
package com.syrora.data.db;

import app.database.AudioDelayState;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;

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

import com.syrora.data.db.dao.BrowserRowDao_Impl;
import com.syrora.data.db.dao.ChannelDao_Impl;
import com.syrora.data.db.dao.ChannelGroupDao_Impl;
import com.syrora.data.db.dao.ChannelGroupSourceDao_Impl;
import com.syrora.data.db.dao.ChannelQueryDao_Impl;
import com.syrora.data.db.dao.EpgChannelDao_Impl;
import com.syrora.data.db.dao.LogicalCategoryDao_Impl;
import com.syrora.data.db.dao.OverrideDao_Impl;
import com.syrora.data.db.dao.PendingOverrideDao_Impl;
import com.syrora.data.db.dao.PlaylistDao_Impl;
import com.syrora.data.db.dao.ProfileDao_Impl;
import com.syrora.data.db.dao.ProgramDao_Impl;
import com.syrora.data.db.dao.RecentlyWatchedDao_Impl;
import com.syrora.data.db.dao.RecordingDao_Impl;
import com.syrora.data.db.dao.SourceMetricsDao_Impl;
import com.syrora.data.db.dao.UserListDao_Impl;
import com.syrora.data.db.dao.VodDao_Impl;
import com.syrora.data.db.dao.WatchProgressDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of the eighteen volatile fields caches one DAO instance, and null means it has not been
     * created yet; volatile makes a fully built instance visible to threads that take the
     * lock-free fast path in the getter.
     */
    private volatile BrowserRowDao _browserRowDao;
    private volatile ChannelDao _channelDao;
    private volatile ChannelGroupDao _channelGroupDao;
    private volatile ChannelGroupSourceDao _channelGroupSourceDao;
    private volatile ChannelQueryDao _channelQueryDao;
    private volatile EpgChannelDao _epgChannelDao;
    private volatile LogicalCategoryDao _logicalCategoryDao;
    private volatile OverrideDao _overrideDao;
    private volatile PendingOverrideDao _pendingOverrideDao;
    private volatile PlaylistDao _playlistDao;
    private volatile ProfileDao _profileDao;
    private volatile ProgramDao _programDao;
    private volatile RecentlyWatchedDao _recentlyWatchedDao;
    private volatile RecordingDao _recordingDao;
    private volatile SourceMetricsDao _sourceMetricsDao;
    private volatile UserListDao _userListDao;
    private volatile VodDao _vodDao;
    private volatile WatchProgressDao _watchProgressDao;

    @Override
    public BrowserRowDao browserRowDao() {
        BrowserRowDao browserRowDao;
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this._browserRowDao != null) {
            return this._browserRowDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the block; without this, two instances could be built
            // and one would overwrite the other.
            if (this._browserRowDao == null) {
                this._browserRowDao = new BrowserRowDao_Impl(this);
            }
            // Copied into a local inside the lock so the method returns exactly the instance it
            // saw there.
            browserRowDao = this._browserRowDao;
        }
        return browserRowDao;
    }

    @Override
    public ChannelDao channelDao() {
        ChannelDao channelDao;
        // Same double-checked creation as browserRowDao, so every caller shares one
        // ChannelDao_Impl.
        if (this._channelDao != null) {
            return this._channelDao;
        }
        synchronized (this) {
            if (this._channelDao == null) {
                this._channelDao = new ChannelDao_Impl(this);
            }
            channelDao = this._channelDao;
        }
        return channelDao;
    }

    @Override
    public ChannelGroupDao channelGroupDao() {
        ChannelGroupDao channelGroupDao;
        // Same lazy, lock-guarded creation; the instance lives as long as this database object.
        if (this._channelGroupDao != null) {
            return this._channelGroupDao;
        }
        synchronized (this) {
            if (this._channelGroupDao == null) {
                this._channelGroupDao = new ChannelGroupDao_Impl(this);
            }
            channelGroupDao = this._channelGroupDao;
        }
        return channelGroupDao;
    }

    @Override
    public ChannelGroupSourceDao channelGroupSourceDao() {
        ChannelGroupSourceDao channelGroupSourceDao;
        // Same double-checked pattern; the second null check is what keeps the instance unique
        // under concurrent first calls.
        if (this._channelGroupSourceDao != null) {
            return this._channelGroupSourceDao;
        }
        synchronized (this) {
            if (this._channelGroupSourceDao == null) {
                this._channelGroupSourceDao = new ChannelGroupSourceDao_Impl(this);
            }
            channelGroupSourceDao = this._channelGroupSourceDao;
        }
        return channelGroupSourceDao;
    }

    @Override
    public ChannelQueryDao channelQueryDao() {
        ChannelQueryDao channelQueryDao;
        // Same lazy, once-only creation as the other getters.
        if (this._channelQueryDao != null) {
            return this._channelQueryDao;
        }
        synchronized (this) {
            if (this._channelQueryDao == null) {
                this._channelQueryDao = new ChannelQueryDao_Impl(this);
            }
            channelQueryDao = this._channelQueryDao;
        }
        return channelQueryDao;
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // on the builder.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Uses Room's transaction so that all the deletes commit together or roll back
            // together.
            beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // These are the same nineteen tables passed to the invalidation tracker; a new table
            // has to be added both here and there.
            _db.execSQL("DELETE FROM `playlists`");
            _db.execSQL("DELETE FROM `channels`");
            _db.execSQL("DELETE FROM `channel_overrides`");
            _db.execSQL("DELETE FROM `pending_channel_overrides`");
            _db.execSQL("DELETE FROM `epg_programs`");
            _db.execSQL("DELETE FROM `channel_groups`");
            _db.execSQL("DELETE FROM `channel_group_sources`");
            _db.execSQL("DELETE FROM `source_metrics`");
            _db.execSQL("DELETE FROM `vod_items`");
            _db.execSQL("DELETE FROM `vod_episodes`");
            _db.execSQL("DELETE FROM `watch_progress`");
            _db.execSQL("DELETE FROM `recently_watched`");
            _db.execSQL("DELETE FROM `recordings`");
            _db.execSQL("DELETE FROM `logical_categories`");
            _db.execSQL("DELETE FROM `browser_rows`");
            _db.execSQL("DELETE FROM `user_lists`");
            _db.execSQL("DELETE FROM `user_list_items`");
            _db.execSQL("DELETE FROM `profiles`");
            _db.execSQL("DELETE FROM `epg_channels`");
            // Reached only if every DELETE succeeded; if one throws, this is skipped and
            // endTransaction rolls back all the deletes.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs after both success and failure, so the checkpoint and VACUUM
            // are tried even after a rollback.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main database file; the
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file to give freed pages back; it is skipped when the caller
                // already held an outer transaction, because the nested endTransaction leaves that
                // outer one open.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The first map is for shadow tables and the second maps views to their tables; both are
        // empty, so tracking covers only the plain tables named below.
        Map hashMap = new HashMap(0);
        Map hashMap2 = new HashMap(0);
        // Queries observed through Room are refreshed when any of these nineteen tables changes,
        // so each name must match the table name used in SQL exactly.
        return new InvalidationTracker(this, hashMap, hashMap2, "playlists", "channels", "channel_overrides", "pending_channel_overrides", "epg_programs", "channel_groups", "channel_group_sources", "source_metrics", "vod_items", "vod_episodes", "watch_progress", "recently_watched", "recordings", "logical_categories", "browser_rows", "user_lists", "user_list_items", "profiles", "epg_channels");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper wraps the AudioDelayState delegate, which receives this database,
        // together with two hash strings that Room compares with the ones stored in the database
        // file to detect a schema mismatch.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AudioDelayState(this), "cf14270fa7498275155608786caa93c2", "8de9d853fafb6dc50f8a4d3584500ef0");
        Context context = databaseConfiguration.context;
        // Fails fast if the configuration carries a null context.
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags mean the file is not placed in the no-backup directory and data loss
        // is not allowed when recovering from corruption; a null name from the builder gives an
        // in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        // Building through the configured factory keeps whatever helper implementation was chosen
        // on the builder.
        return databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public EpgChannelDao epgChannelDao() {
        EpgChannelDao epgChannelDao;
        if (this._epgChannelDao != null) {
            return this._epgChannelDao;
        }
        synchronized (this) {
            if (this._epgChannelDao == null) {
                this._epgChannelDao = new EpgChannelDao_Impl(this);
            }
            epgChannelDao = this._epgChannelDao;
        }
        return epgChannelDao;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Returns a new empty list, so Room applies no automatic migrations; the spec map passed
        // in is ignored.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so the builder does not need to supply any AutoMigrationSpec instance.
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every one of the eighteen DAO interfaces is mapped to an empty list, meaning none of
        // them needs a type converter; Room checks converters supplied on the builder against this
        // map, so a DAO missing here would not be covered by that check.
        Map hashMap = new HashMap();
        hashMap.put(PlaylistDao.class, Collections.emptyList());
        hashMap.put(ChannelDao.class, Collections.emptyList());
        hashMap.put(ChannelQueryDao.class, Collections.emptyList());
        hashMap.put(OverrideDao.class, Collections.emptyList());
        hashMap.put(PendingOverrideDao.class, Collections.emptyList());
        hashMap.put(ProgramDao.class, Collections.emptyList());
        hashMap.put(ChannelGroupDao.class, Collections.emptyList());
        hashMap.put(ChannelGroupSourceDao.class, Collections.emptyList());
        hashMap.put(SourceMetricsDao.class, Collections.emptyList());
        hashMap.put(VodDao.class, Collections.emptyList());
        hashMap.put(WatchProgressDao.class, Collections.emptyList());
        hashMap.put(RecentlyWatchedDao.class, Collections.emptyList());
        hashMap.put(RecordingDao.class, Collections.emptyList());
        hashMap.put(LogicalCategoryDao.class, Collections.emptyList());
        hashMap.put(BrowserRowDao.class, Collections.emptyList());
        hashMap.put(UserListDao.class, Collections.emptyList());
        hashMap.put(EpgChannelDao.class, Collections.emptyList());
        hashMap.put(ProfileDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public LogicalCategoryDao logicalCategoryDao() {
        LogicalCategoryDao logicalCategoryDao;
        if (this._logicalCategoryDao != null) {
            return this._logicalCategoryDao;
        }
        synchronized (this) {
            if (this._logicalCategoryDao == null) {
                this._logicalCategoryDao = new LogicalCategoryDao_Impl(this);
            }
            logicalCategoryDao = this._logicalCategoryDao;
        }
        return logicalCategoryDao;
    }

    @Override
    public OverrideDao overrideDao() {
        OverrideDao overrideDao;
        if (this._overrideDao != null) {
            return this._overrideDao;
        }
        synchronized (this) {
            if (this._overrideDao == null) {
                this._overrideDao = new OverrideDao_Impl(this);
            }
            overrideDao = this._overrideDao;
        }
        return overrideDao;
    }

    @Override
    public PendingOverrideDao pendingOverrideDao() {
        PendingOverrideDao pendingOverrideDao;
        if (this._pendingOverrideDao != null) {
            return this._pendingOverrideDao;
        }
        synchronized (this) {
            if (this._pendingOverrideDao == null) {
                this._pendingOverrideDao = new PendingOverrideDao_Impl(this);
            }
            pendingOverrideDao = this._pendingOverrideDao;
        }
        return pendingOverrideDao;
    }

    @Override
    public PlaylistDao playlistDao() {
        PlaylistDao playlistDao;
        if (this._playlistDao != null) {
            return this._playlistDao;
        }
        synchronized (this) {
            if (this._playlistDao == null) {
                this._playlistDao = new PlaylistDao_Impl(this);
            }
            playlistDao = this._playlistDao;
        }
        return playlistDao;
    }

    @Override
    public ProfileDao profileDao() {
        ProfileDao profileDao;
        if (this._profileDao != null) {
            return this._profileDao;
        }
        synchronized (this) {
            if (this._profileDao == null) {
                this._profileDao = new ProfileDao_Impl(this);
            }
            profileDao = this._profileDao;
        }
        return profileDao;
    }

    @Override
    public ProgramDao programDao() {
        ProgramDao programDao;
        if (this._programDao != null) {
            return this._programDao;
        }
        synchronized (this) {
            if (this._programDao == null) {
                this._programDao = new ProgramDao_Impl(this);
            }
            programDao = this._programDao;
        }
        return programDao;
    }

    @Override
    public RecentlyWatchedDao recentlyWatchedDao() {
        RecentlyWatchedDao recentlyWatchedDao;
        if (this._recentlyWatchedDao != null) {
            return this._recentlyWatchedDao;
        }
        synchronized (this) {
            if (this._recentlyWatchedDao == null) {
                this._recentlyWatchedDao = new RecentlyWatchedDao_Impl(this);
            }
            recentlyWatchedDao = this._recentlyWatchedDao;
        }
        return recentlyWatchedDao;
    }

    @Override
    public RecordingDao recordingDao() {
        RecordingDao recordingDao;
        if (this._recordingDao != null) {
            return this._recordingDao;
        }
        synchronized (this) {
            if (this._recordingDao == null) {
                this._recordingDao = new RecordingDao_Impl(this);
            }
            recordingDao = this._recordingDao;
        }
        return recordingDao;
    }

    @Override
    public SourceMetricsDao sourceMetricsDao() {
        SourceMetricsDao sourceMetricsDao;
        if (this._sourceMetricsDao != null) {
            return this._sourceMetricsDao;
        }
        synchronized (this) {
            if (this._sourceMetricsDao == null) {
                this._sourceMetricsDao = new SourceMetricsDao_Impl(this);
            }
            sourceMetricsDao = this._sourceMetricsDao;
        }
        return sourceMetricsDao;
    }

    @Override
    public UserListDao userListDao() {
        UserListDao userListDao;
        if (this._userListDao != null) {
            return this._userListDao;
        }
        synchronized (this) {
            if (this._userListDao == null) {
                this._userListDao = new UserListDao_Impl(this);
            }
            userListDao = this._userListDao;
        }
        return userListDao;
    }

    @Override
    public VodDao vodDao() {
        VodDao vodDao;
        if (this._vodDao != null) {
            return this._vodDao;
        }
        synchronized (this) {
            if (this._vodDao == null) {
                this._vodDao = new VodDao_Impl(this);
            }
            vodDao = this._vodDao;
        }
        return vodDao;
    }

    @Override
    public WatchProgressDao watchProgressDao() {
        WatchProgressDao watchProgressDao;
        if (this._watchProgressDao != null) {
            return this._watchProgressDao;
        }
        synchronized (this) {
            if (this._watchProgressDao == null) {
                this._watchProgressDao = new WatchProgressDao_Impl(this);
            }
            watchProgressDao = this._watchProgressDao;
        }
        return watchProgressDao;
    }

    // Called by the open helper (AudioDelayState) once the schema is created, and on every open:
    // turns on foreign keys and starts the invalidation tracker, as Room's generated code does.
    public void dispatchCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    public void dispatchOpened(SupportSQLiteDatabase db) {
        // Stores the open connection for the rest of the database code; this has to happen before
        // the tracker is set up below.
        mDatabase = db;
        // SQLite leaves foreign key enforcement off by default and the setting lasts only for one
        // connection, so it is turned on at every open.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is set up on this connection before any onOpen callback runs, so writes
        // made in those callbacks can already be tracked.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                // User callbacks run last, after the connection, foreign keys and tracker are all
                // in place.
                callback.onOpen(db);
            }
        }
    }
}
