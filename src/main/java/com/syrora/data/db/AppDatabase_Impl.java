package com.syrora.data.db;

import app.dao.AppDaoAdapter;
import app.dao.CategoryDaoImpl;
import app.dao.DatabaseHolder;
import app.dao.PlexConnectionClient;

import app.database.AudioDelayState;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.recording.OverrideDaoImpl;
import app.recording.SharedStatements;
import app.recording.PlaylistDaoImpl;
import app.recording.RecentlyWatchedDaoImpl;
import app.recording.EntityInsertAdapter;
import app.recording.SqlStatement;
import app.recording.BrowserChannelDaoImpl;
import app.recording.RecordingDaoImpl;
import app.recording.EntityDeleteOrUpdateAdapter;
import app.recording.UserListDaoImpl;
import app.recording.ChannelGroupDao_Impl;
import app.recording.WatchProgressDaoImpl;

import Y4.k_2;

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

import app.data.db.VodDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO accessor below uses the same lazy double-checked pattern. A DAO is built once per
 * database instance and then shared by all callers.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The fields must stay volatile because accessors read them without the lock. Without
     * volatile, another thread could see the reference before the constructor's writes became
     * visible.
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
        // This read without the lock is the fast path once the DAO exists. The check inside the
        // synchronized block stops two first callers from each building an instance.
        if (this._browserRowDao != null) {
            return this._browserRowDao;
        }
        synchronized (this) {
            if (this._browserRowDao == null) {
                // This one class backs both BrowserRowDao and ChannelDao, told apart only by the
                // second argument. Each argument must stay with the field it is assigned to.
                this._browserRowDao = new BrowserChannelDaoImpl(this, 0);
            }
            browserRowDao = this._browserRowDao;
        }
        return browserRowDao;
    }

    @Override
    public ChannelDao channelDao() {
        ChannelDao channelDao;
        if (this._channelDao != null) {
            return this._channelDao;
        }
        synchronized (this) {
            if (this._channelDao == null) {
                this._channelDao = new BrowserChannelDaoImpl(this, 1);
            }
            channelDao = this._channelDao;
        }
        return channelDao;
    }

    @Override
    public ChannelGroupDao channelGroupDao() {
        ChannelGroupDao channelGroupDao;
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
        if (this._channelGroupSourceDao != null) {
            return this._channelGroupSourceDao;
        }
        synchronized (this) {
            if (this._channelGroupSourceDao == null) {
                // VodDaoImpl likewise serves ChannelGroupSourceDao, SourceMetricsDao and VodDao,
                // each with its own argument. Changing one argument changes which DAO that field
                // behaves as.
                this._channelGroupSourceDao = new VodDaoImpl(this, 2);
            }
            channelGroupSourceDao = this._channelGroupSourceDao;
        }
        return channelGroupSourceDao;
    }

    @Override
    public ChannelQueryDao channelQueryDao() {
        ChannelQueryDao channelQueryDao;
        if (this._channelQueryDao != null) {
            return this._channelQueryDao;
        }
        synchronized (this) {
            if (this._channelQueryDao == null) {
                this._channelQueryDao = new DatabaseHolder(this);
            }
            channelQueryDao = this._channelQueryDao;
        }
        return channelQueryDao;
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed when the
        // database was built.
        assertNotMainThread();
        SupportSQLiteDatabase _db = ((FrameworkSQLiteOpenHelper) getOpenHelper()).getWritableDatabase();
        try {
            // This uses the RoomDatabase transaction rather than one opened on _db directly. If
            // the caller already holds an outer transaction, this nests inside it and VACUUM below
            // is skipped.
            beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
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
            super.setTransactionSuccessful();
        } finally {
            // This runs even when a DELETE throws. Because setTransactionSuccessful was never
            // reached in that case, ending the transaction rolls back every delete.
            super.endTransaction();
            // A FULL checkpoint copies the WAL contents back into the main file, so the emptied
            // pages are not just sitting in the log. The returned cursor must be closed or it
            // stays open against the database.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map hashMap = new HashMap(0);
        Map hashMap2 = new HashMap(0);
        // Only the tables named here reach invalidation observers. A new table must be added both
        // here and to clearAllTables, or live queries on it will not refresh. The two empty maps
        // mean there are no shadow tables and no view dependencies.
        return new InvalidationTracker(this, hashMap, hashMap2, "playlists", "channels", "channel_overrides", "pending_channel_overrides", "epg_programs", "channel_groups", "channel_group_sources", "source_metrics", "vod_items", "vod_episodes", "watch_progress", "recently_watched", "recordings", "logical_categories", "browser_rows", "user_lists", "user_list_items", "profiles", "epg_channels");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares these two hashes with the ones stored in the database file on open. If
        // they differ and no migration covers the change, the open fails. They must change
        // together with any schema change.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AudioDelayState(this), "cf14270fa7498275155608786caa93c2", "8de9d853fafb6dc50f8a4d3584500ef0");
        Context context = databaseConfiguration.context;
        k_2.f("context", context);
        // The two false flags keep the file in the normal database directory and forbid dropping
        // data during corruption recovery. A null name opens an in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        // Building through the configured factory keeps whatever helper implementation was chosen
        // on the builder. clearAllTables still casts the result to FrameworkSQLiteOpenHelper.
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
                // AppDaoAdapter backs EpgChannelDao, PendingOverrideDao and ProgramDao, chosen by
                // the second argument.
                this._epgChannelDao = new AppDaoAdapter(this, 1);
            }
            epgChannelDao = this._epgChannelDao;
        }
        return epgChannelDao;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<Object>, Object> map) {
        // There are no auto-migrations, so every schema version step has to be supplied as a
        // manual Migration on the builder.
        return new ArrayList();
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them needs a type converter to be passed in
        // when the database is built.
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
                // All fields are set on a local variable before the single write to the volatile
                // field. Other threads therefore never see a half-wired instance.
                CategoryDaoImpl implementation = new CategoryDaoImpl();
                implementation.database = this;
                implementation.entries = new EntityInsertAdapter(this, 5);
                implementation.values = new EntityDeleteOrUpdateAdapter(this, 2);
                implementation.flags = new SqlStatement(this, 21);
                implementation.cache = new SqlStatement(this, 22);
                this._logicalCategoryDao = implementation;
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
                this._overrideDao = new OverrideDaoImpl(this);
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
                this._pendingOverrideDao = new AppDaoAdapter(this, 2);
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
                this._playlistDao = new PlaylistDaoImpl(this);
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
                // This is wired the same way as LogicalCategoryDao. Every adapter and the shared
                // statement are assigned before the instance is published.
                PlexConnectionClient implementation = new PlexConnectionClient();
                implementation.database = this;
                implementation.insertAdapter = new EntityInsertAdapter(this, 8);
                implementation.deleteOrUpdateAdapter = new EntityDeleteOrUpdateAdapter(this, 3);
                implementation.sharedStatements = new SharedStatements(this, 9);
                this._profileDao = implementation;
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
                this._programDao = new AppDaoAdapter(this, 3);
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
                this._recentlyWatchedDao = new RecentlyWatchedDaoImpl(this);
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
                this._recordingDao = new RecordingDaoImpl(this);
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
                this._sourceMetricsDao = new VodDaoImpl(this, 3);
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
                this._userListDao = new UserListDaoImpl(this);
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
                this._vodDao = new VodDaoImpl(this, 4);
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
                this._watchProgressDao = new WatchProgressDaoImpl(this);
            }
            watchProgressDao = this._watchProgressDao;
        }
        return watchProgressDao;
    }
}
