/*
 * Gathers several unrelated roles in one class whose six shared Object fields are read differently
 * depending on the int variant fixed at construction. As a DAO over vod_items, vod_episodes,
 * channel_group_sources and source_metrics, each read builds a parameterized SQL statement and
 * passes it, with the AppDatabase_Impl held in database, to a J0_2 helper. Each write packs this
 * instance and its arguments into a task object and passes that the same way. The same fields also
 * serve as a TransportEvent builder (putAutoMetadata, then build) and as holders for key
 * parameters checked by create. Static helpers add or remove text-action items on an Android Menu.
 */
package app.data.db;

import app.textinput.UpsertAdapter;

import app.recording.SharedStatements;
import app.recording.MetricsIncrementTask;
import app.recording.SourceMetricsWriteTask;
import app.recording.MetricsAddTask;
import app.recording.VodDaoQuery;
import app.recording.StaleDeleteTask;
import app.recording.HealthStatusUpdateTask;
import app.recording.LongKeyDeleteTask;
import app.recording.EntityInsertAdapter;
import app.recording.SqlStatement;
import app.recording.EntityDeleteOrUpdateAdapter;
import app.recording.RoomTransactionCallable;
import app.recording.ChannelGroupSourceQuery;
import app.recording.ListReplaceTask;
import app.recording.WatchProgressKeyCallable;
import app.recording.EntityInsertAdapter2;

import app.work.ChannelMapper;

import app.layout.AnchorBounds;
import app.layout.IntComparator;
import app.settings.HashCombiner;
import app.billing.PlayBillingHelpers;
import app.functions.Function0;
import app.tvmaze.AppUtils;
import app.coroutine.base.Continuation;
import app.result.ResultKt;
import app.result.Failure;
import app.collections.ListUtils;
import app.collections.PairingStatus;
import app.listbuilder.ListAccumulator;
import app.flow.Flow;
import Y4.Intrinsics;
import app.errors.CancellationSignal2;
import app.keys.AppContainer;
import app.keys.KeyPrefixType;
import app.tasks.TaskScheduler;
import app.shared.SharedDefaults;
import app.state.InitialState;
import app.room.TransactionRunner;
import app.transport.TransportEvent;
import app.transport.EncodedPayload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CancellationSignal;
import android.view.Menu;

import androidx.room.A_2;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.dao.ChannelGroupSourceDao;
import com.syrora.data.db.dao.SourceMetricsDao;
import com.syrora.data.db.dao.VodDao;
import com.syrora.data.db.entity.ChannelGroupSourceEntity;
import com.syrora.data.db.entity.SourceMetricsEntity;

import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VodDaoImpl implements ChannelGroupSourceDao, SourceMetricsDao, VodDao {
    /**
     * Fixed at construction and decides how the six Object fields are read. The AppDatabase_Impl
     * constructor takes it from the caller, and the other constructors set 5, 1, 0 or 7. Only
     * getByChannelId and insertAll test it; every other method casts the fields as if the matching
     * variant were in use.
     */
    public final int variant;
    /**
     * For the DAO variants this is the AppDatabase_Impl that every query and write casts and uses.
     * build() reads it as the transport name String, and the key constructor stores the key string
     * here.
     */
    public Object database;
    /**
     * Holds an insert adapter for the DAO variants, the EncodedPayload for build(), the byte form
     * of the key string, or the task scheduler, depending on the constructor.
     */
    public Object dependency;
    public Object factory;
    /**
     * Holds the last statement or the UpsertAdapter for the DAO variants, the optional Integer
     * passed into TransportEvent, the key id requirement, or SharedDefaults.INSTANCE for the
     * scheduler variant.
     */
    public Object lock;
    /**
     * For the event builder this is the autoMetadata HashMap, which putAutoMetadata writes into
     * and build() requires to be present.
     */
    public Object storage;
    public Object supplier;

    // The variant selects which DAO the statements below belong to.
    public VodDaoImpl(AppDatabase_Impl appDatabase_Impl, int i) {
        this.variant = i;
        // Variant 3 gets one insert adapter and four SharedStatements, all bound to the same
        // database instance.
        if (i == 3) {
            this.database = appDatabase_Impl;
            this.dependency = new EntityInsertAdapter(appDatabase_Impl, 11);
            this.factory = new SharedStatements(appDatabase_Impl, 21);
            this.supplier = new SharedStatements(appDatabase_Impl, 22);
            this.storage = new SharedStatements(appDatabase_Impl, 23);
            this.lock = new SharedStatements(appDatabase_Impl, 24);
            return;
        }
        // Every variant other than 3 and 4 lands here, including 2, which getByChannelId and
        // insertAll treat as the channel_group_sources DAO. Its insert adapter receives this
        // instance as well as the database.
        if (i != 4) {
            this.factory = new AppUtils(3);
            this.database = appDatabase_Impl;
            this.dependency = new EntityInsertAdapter2(this, appDatabase_Impl, 0);
            this.supplier = new SqlStatement(appDatabase_Impl, 17);
            this.storage = new SqlStatement(appDatabase_Impl, 18);
            this.lock = new SqlStatement(appDatabase_Impl, 19);
            return;
        }
        // Variant 4 wraps an insert adapter and a delete-or-update adapter together in an
        // UpsertAdapter kept in lock, alongside two further insert adapters and two
        // SharedStatements.
        this.database = appDatabase_Impl;
        this.dependency = new EntityInsertAdapter(appDatabase_Impl, 14);
        this.factory = new EntityInsertAdapter(appDatabase_Impl, 15);
        this.supplier = new SharedStatements(appDatabase_Impl, 28);
        this.storage = new SharedStatements(appDatabase_Impl, 29);
        this.lock = new UpsertAdapter(new EntityInsertAdapter(appDatabase_Impl, 16), 28, new EntityDeleteOrUpdateAdapter(appDatabase_Impl, 5));
    }

    public VodDaoImpl(TaskScheduler taskScheduler) {
        this.variant = 5;
        // Checks the scheduler against null under the parameter name taskRunner before anything is
        // stored, so a null argument never reaches dependency.
        Intrinsics.checkParameterNotNull("taskRunner", taskScheduler);
        this.dependency = taskScheduler;
        this.lock = SharedDefaults.INSTANCE;
    }

    public VodDaoImpl(AnchorBounds anchorBounds) {
        this.variant = 1;
        // Only database and dependency carry values; the other four slots are set to null
        // explicitly.
        InitialState initialState = InitialState.DEFAULT;
        this.database = anchorBounds;
        this.dependency = initialState;
        this.factory = null;
        this.supplier = null;
        this.storage = null;
        this.lock = null;
    }

    public VodDaoImpl(String str, com.google.crypto.tink.shaded.protobuf.i_2 i_2Var, AppContainer appContainer, KeyPrefixType keyPrefixType, Integer num) {
        this.variant = 0;
        this.database = str;
        // dependency keeps the byte form of the same string held in database, so both
        // representations sit side by side.
        this.dependency = ByteEncoding.toBytes(str);
        this.factory = i_2Var;
        this.supplier = appContainer;
        this.storage = keyPrefixType;
        this.lock = num;
    }

    public VodDaoImpl() {
        // Leaves every Object field null; because the fields are public, callers fill them
        // directly.
        this.variant = 7;
    }

    /**
     * Turns the code into an index with IntComparator.toIndex and maps 0 to 3 onto the platform
     * copy, paste, cut and select-all titles. Any other index throws CancellationSignal2. The same
     * index serves as item id and as order in group 0, and show-as-action flag 1 places the item
     * in the bar only if there is room.
     */
    public static void addMenuItem(int i, Menu menu) {
        int i2;
        int i3 = IntComparator.toIndex(i);
        int i4 = IntComparator.toIndex(i);
        if (i4 == 0) {
            i2 = android.R.string.copy;
        } else if (i4 == 1) {
            i2 = android.R.string.paste;
        } else if (i4 == 2) {
            i2 = android.R.string.cut;
        } else {
            if (i4 != 3) {
                throw new CancellationSignal2(0, 0);
            }
            i2 = android.R.string.selectAll;
        }
        menu.add(0, i3, IntComparator.toIndex(i), i2).setShowAsAction(1);
    }

    /**
     * Keeps the menu in step with whether a handler exists. A non-null function0 with no item for
     * that id adds the item; a null function0 with the item present removes it. The two remaining
     * cases return without change, and function0 is only tested for null, never invoked.
     */
    public static void updateMenuItem(Menu menu, int i, Function0 function0) {
        if (function0 != null && menu.findItem(IntComparator.toIndex(i)) == null) {
            addMenuItem(i, menu);
        } else {
            if (function0 != null || menu.findItem(IntComparator.toIndex(i)) == null) {
                return;
            }
            menu.removeItem(IntComparator.toIndex(i));
        }
    }

    /**
     * Checks the prefix type against the id before constructing. RAW must come with a null id, and
     * every other prefix type must come with a non-null one, or GeneralSecurityException is
     * thrown. For example, RAW with id 7 is rejected, while a non-RAW type with id 7 yields a
     * variant 0 instance.
     */
    public static VodDaoImpl create(String str, com.google.crypto.tink.shaded.protobuf.i_2 i_2Var, AppContainer appContainer, KeyPrefixType keyPrefixType, Integer num) throws GeneralSecurityException {
        if (keyPrefixType == KeyPrefixType.RAW) {
            if (num != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (num == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        return new VodDaoImpl(str, i_2Var, appContainer, keyPrefixType, num);
    }

    @Override
    public Object addMetrics(String str, int i, int i2, int i3, int i4, long j, long j2, Continuation continuation) {
        // Bundles the four ints, the two longs, the string key and this DAO into a MetricsAddTask
        // and returns whatever J0_2.M returns for it.
        return J0_2.M((AppDatabase_Impl) this.database, new MetricsAddTask(i, i2, i3, i4, j, j2, this, str), continuation);
    }

    public void putAutoMetadata(String str, String str2) {
        // storage must have been assigned a HashMap first, or this throws. A later put with the
        // same key replaces the earlier value, as HashMap does.
        HashMap hashMap = (HashMap) this.storage;
        if (hashMap == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        hashMap.put(str, str2);
    }

    @Override
    public Object countByType(final boolean z, Continuation continuation) {
        final A_2 a2F = A_2.f(1, "SELECT COUNT(*) FROM vod_items WHERE isSeries = ?");
        // The boolean becomes 1 or 0 for the isSeries column, the same encoding observeMovies and
        // observeSeries test against.
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 1, z ? 1L : 0L), new VodDaoQuery(this, a2F, 13), continuation);
    }

    /**
     * Appends the name of every missing required field, each with a leading space, and throws once
     * listing them all. For example, with no transport name and no uptime, the message ends in "
     * transportName uptimeMillis". The Integer in lock is never checked and may be null.
     */
    public TransportEvent build() {
        String str2 = (String) this.database;
        String str3 = "";
        if (str2 == null) {
            str3 = " transportName";
        }
        if (((EncodedPayload) this.dependency) == null) {
            str3 = str3.concat(" encodedPayload");
        }
        if (((Long) this.factory) == null) {
            str3 = PlayBillingHelpers.concatTwo(str3, " eventMillis");
        }
        if (((Long) this.supplier) == null) {
            str3 = PlayBillingHelpers.concatTwo(str3, " uptimeMillis");
        }
        if (((HashMap) this.storage) == null) {
            str3 = PlayBillingHelpers.concatTwo(str3, " autoMetadata");
        }
        if (!str3.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str3));
        }
        return new TransportEvent(str2, (Integer) this.lock, (EncodedPayload) this.dependency, (Long) this.factory, (Long) this.supplier, (HashMap) this.storage);
    }

    @Override
    public Object delete(String str, Continuation continuation) {
        // Shares SourceMetricsWriteTask with insertEmptyIfMissing; the trailing 1 here versus 0
        // there selects between the two.
        return J0_2.M((AppDatabase_Impl) this.database, new SourceMetricsWriteTask(this, str, 1), continuation);
    }

    @Override
    public Object deleteByGroupId(long j, Continuation continuation) {
        // Shares LongKeyDeleteTask with deleteOlderThan, told apart by the trailing 0 versus 4.
        return J0_2.M((AppDatabase_Impl) this.database, new LongKeyDeleteTask(this, j, 0), continuation);
    }

    @Override
    public Object deleteEpisodesForSeries(String str, Continuation continuation) {
        return J0_2.M((AppDatabase_Impl) this.database, new RoomTransactionCallable(this, 23, str), continuation);
    }

    @Override
    public Object deleteOlderThan(long j, Continuation continuation) {
        return J0_2.M((AppDatabase_Impl) this.database, new LongKeyDeleteTask(this, j, 4), continuation);
    }

    @Override
    public Object deleteStale(String str, long j, Continuation continuation) {
        return J0_2.M((AppDatabase_Impl) this.database, new StaleDeleteTask(this, str, j, 2), continuation);
    }

    @Override
    public Object deleteStaleSources(long j, List list, Continuation continuation) {
        // Same task class as deleteStale, but it carries the list instead of a single string, with
        // mode 0 instead of 2.
        return J0_2.M((AppDatabase_Impl) this.database, new StaleDeleteTask(this, list, j, 0), continuation);
    }

    @Override
    public Object getByCategory(String str, boolean z, String str2, int i, Continuation continuation) {
        // Five slots: playlist, isSeries as 1/0, the category twice, and the row limit. The
        // category goes to both the third and fourth placeholders because the SQL tests it for
        // NULL and then compares it, so a null category covers the whole playlist of that type.
        // The limit passes through bindLongAndSignal, whose result fills the cancellation
        // argument.
        final A_2 a2F = A_2.f(5, "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n        AND isSeries = ?\n        AND (? IS NULL OR categoryName = ?)\n        ORDER BY name ASC\n        LIMIT ?\n    ");
        a2F.i(1, str);
        a2F.G(2, z ? 1L : 0L);
        if (str2 == null) {
            a2F.r(3);
        } else {
            a2F.i(3, str2);
        }
        if (str2 == null) {
            a2F.r(4);
        } else {
            a2F.i(4, str2);
        }
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 5, i), new VodDaoQuery(this, a2F, 9), continuation);
    }

    @Override
    public Object getByChannelId(String str, Continuation continuation) {
        switch (this.variant) {
            // Variant 2 reads channel_group_sources; every other variant reads source_metrics.
            // LIMIT 1 keeps at most one row either way.
            case 2:
                final A_2 a2F = A_2.f(1, "SELECT * FROM channel_group_sources WHERE channelId = ? LIMIT 1");
                return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindStringAndSignal(a2F, 1, str), new ChannelGroupSourceQuery(this, a2F, 1), continuation);
            default:
                final A_2 a2F2 = A_2.f(1, "SELECT * FROM source_metrics WHERE channelId = ? LIMIT 1");
                return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindStringAndSignal(a2F2, 1, str), new RoomTransactionCallable(this, 20, a2F2), continuation);
        }
    }

    @Override
    public Object getByGroupId(long j, Continuation continuation) {
        final A_2 a2F = A_2.f(1, "SELECT * FROM channel_group_sources WHERE groupId = ?");
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 1, j), new ChannelGroupSourceQuery(this, a2F, 0), continuation);
    }

    @Override
    public Object getById(String str, Continuation continuation) {
        final A_2 a2F = A_2.f(1, "SELECT * FROM vod_items WHERE vodId = ? LIMIT 1");
        // LIMIT 1 keeps this to at most one row even if several rows share the vodId.
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindStringAndSignal(a2F, 1, str), new VodDaoQuery(this, a2F, 4), continuation);
    }

    @Override
    public Object getByIds(String str, List list, Continuation continuation) {
        // The IN list is built at run time because its length follows the number of ids;
        // ChannelMapper.appendPlaceholders writes one placeholder per element.
        StringBuilder builderO = HashCombiner.newQueryBuilder("\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n          AND vodId IN (");
        int size = list.size();
        ChannelMapper.appendPlaceholders(size, builderO);
        builderO.append(")");
        builderO.append("\n");
        builderO.append("        ORDER BY name COLLATE NOCASE ASC");
        // The statement has size + 1 slots: slot 1 for the playlist, then one per id. For example,
        // three ids give four slots, with the ids in slots 2, 3 and 4 in list order.
        final A_2 a2F = A_2.f(size + 1, PlayBillingHelpers.appendTwo(builderO, "\n", "    "));
        a2F.i(1, str);
        int i = 2;
        // Elements are read as String. List order only decides which placeholder each id fills;
        // result order comes from the case-insensitive ORDER BY on name.
        for (String str2 : (List<String>) list) {
            a2F.i(i, str2);
            i++;
        }
        // No value goes through a bind helper here, so a fresh CancellationSignal fills that
        // argument directly, as in getBySourceStreamId.
        return J0_2.L((AppDatabase_Impl) this.database, new CancellationSignal(), new VodDaoQuery(this, a2F, 6), continuation);
    }

    @Override
    public Object getBySourceStreamId(String str, String str2, Continuation continuation) {
        final A_2 a2F = A_2.f(2, "SELECT * FROM vod_items WHERE playlistId = ? AND sourceStreamId = ? LIMIT 1");
        a2F.i(1, str);
        a2F.i(2, str2);
        return J0_2.L((AppDatabase_Impl) this.database, new CancellationSignal(), new VodDaoQuery(this, a2F, 5), continuation);
    }

    @Override
    public Object getCatalog(String str, Continuation continuation) {
        final A_2 a2F = A_2.f(1, "SELECT * FROM vod_items WHERE playlistId = ?");
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindStringAndSignal(a2F, 1, str), new VodDaoQuery(this, a2F, 0), continuation);
    }

    @Override
    public Object getCategories(String str, boolean z, Continuation continuation) {
        final A_2 a2F = A_2.f(2, "SELECT DISTINCT categoryName FROM vod_items WHERE playlistId = ? AND isSeries = ? ORDER BY categoryName ASC");
        a2F.i(1, str);
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 2, z ? 1L : 0L), new VodDaoQuery(this, a2F, 7), continuation);
    }

    @Override
    public Object getEpisode(String str, int i, int i2, Continuation continuation) {
        // All three keys must match exactly: series id, then season as a long in slot 2, then
        // episode in slot 3 through bindLongAndSignal.
        final A_2 a2F = A_2.f(3, "SELECT * FROM vod_episodes WHERE seriesVodId = ? AND seasonNum = ? AND episodeNum = ? LIMIT 1");
        a2F.i(1, str);
        a2F.G(2, i);
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 3, i2), new VodDaoQuery(this, a2F, 19), continuation);
    }

    @Override
    public Object getEpisodeById(long j, Continuation continuation) {
        final A_2 a2F = A_2.f(1, "SELECT * FROM vod_episodes WHERE id = ? LIMIT 1");
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 1, j), new VodDaoQuery(this, a2F, 17), continuation);
    }

    @Override
    public Object getEpisodeBySourceStreamId(String str, String str2, Continuation continuation) {
        // Episodes carry no playlist column in this query, so the join through their series row in
        // vod_items is what restricts the match to one playlist.
        final A_2 a2F = A_2.f(2, "\n        SELECT episode.* FROM vod_episodes AS episode\n        INNER JOIN vod_items AS series ON series.vodId = episode.seriesVodId\n        WHERE series.playlistId = ? AND episode.sourceStreamId = ?\n        LIMIT 1\n    ");
        a2F.i(1, str);
        a2F.i(2, str2);
        return J0_2.L((AppDatabase_Impl) this.database, new CancellationSignal(), new VodDaoQuery(this, a2F, 18), continuation);
    }

    @Override
    public Object getNextEpisode(String str, int i, int i2, Continuation continuation) {
        final A_2 a2F = A_2.f(4, "\n        SELECT * FROM vod_episodes\n        WHERE seriesVodId = ?\n          AND (seasonNum > ? OR (seasonNum = ? AND episodeNum > ?))\n        ORDER BY seasonNum ASC, episodeNum ASC\n        LIMIT 1\n    ");
        a2F.i(1, str);
        // The season is widened once because it fills both slot 2 and slot 3. For season 2,
        // episode 5, rows with season above 2 or season 2 with episode above 5 qualify; the sort
        // and LIMIT 1 return 2x6 if it exists, otherwise the lowest episode of the next season
        // present.
        long j = i;
        a2F.G(2, j);
        a2F.G(3, j);
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 4, i2), new VodDaoQuery(this, a2F, 20), continuation);
    }

    @Override
    public Object getSearchCandidatesByType(final boolean z, Continuation continuation) {
        // Returns only three columns and spans every playlist, with no limit, sorted
        // case-insensitively by name.
        final A_2 a2F = A_2.f(1, "\n        SELECT playlistId, vodId, name FROM vod_items\n        WHERE isSeries = ?\n        ORDER BY name COLLATE NOCASE ASC\n    ");
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 1, z ? 1L : 0L), new VodDaoQuery(this, a2F, 12), continuation);
    }

    @Override
    public Object getSeasons(String str, Continuation continuation) {
        // DISTINCT collapses the episodes to one row per season number, in ascending order.
        final A_2 a2F = A_2.f(1, "SELECT DISTINCT seasonNum FROM vod_episodes WHERE seriesVodId = ? ORDER BY seasonNum ASC");
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindStringAndSignal(a2F, 1, str), new VodDaoQuery(this, a2F, 15), continuation);
    }

    @Override
    public Object incrementMetrics(String str, int i, int i2, int i3, int i4, long j, long j2, Continuation continuation) {
        // The only write here routed through TransactionRunner.runTransaction instead of J0_2.M.
        return TransactionRunner.runTransaction((AppDatabase_Impl) this.database, new MetricsIncrementTask(i, i2, i3, i4, j, j2, this, str), continuation);
    }

    @Override
    public Object insert(ChannelGroupSourceEntity channelGroupSourceEntity, Continuation continuation) {
        return J0_2.M((AppDatabase_Impl) this.database, new RoomTransactionCallable(this, 4, channelGroupSourceEntity), continuation);
    }

    @Override
    public Object insertAll(List list, Continuation continuation) {
        // Variant 2 hands the list to RoomTransactionCallable; all other variants use
        // ListReplaceTask mode 1, the class upsertCatalog and insertEpisodes also use with modes 0
        // and 2.
        switch (this.variant) {
            case 2:
                return J0_2.M((AppDatabase_Impl) this.database, new RoomTransactionCallable(this, 5, list), continuation);
            default:
                return J0_2.M((AppDatabase_Impl) this.database, new ListReplaceTask(this, list, 1), continuation);
        }
    }

    @Override
    public Object insertEmptyIfMissing(String str, Continuation continuation) {
        return J0_2.M((AppDatabase_Impl) this.database, new SourceMetricsWriteTask(this, str, 0), continuation);
    }

    @Override
    public Object insertEpisodes(List list, Continuation continuation) {
        return J0_2.M((AppDatabase_Impl) this.database, new ListReplaceTask(this, list, 2), continuation);
    }

    @Override
    public Flow observeByCategory(String str, boolean z, String str2) {
        // Same filter as getByCategory, minus the LIMIT, so four slots instead of five.
        final A_2 a2F = A_2.f(4, "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n        AND isSeries = ?\n        AND (? IS NULL OR categoryName = ?)\n        ORDER BY name ASC\n    ");
        a2F.i(1, str);
        a2F.G(2, z ? 1L : 0L);
        if (str2 == null) {
            a2F.r(3);
        } else {
            a2F.i(3, str2);
        }
        if (str2 == null) {
            a2F.r(4);
        } else {
            a2F.i(4, str2);
        }
        // The table array names vod_items, the only table this SQL reads.
        return J0_2.H((AppDatabase_Impl) this.database, false, new String[]{"vod_items"}, new VodDaoQuery(this, a2F, 8));
    }

    @Override
    public Flow observeEpisodes(String str) {
        final A_2 a2F = A_2.f(1, "SELECT * FROM vod_episodes WHERE seriesVodId = ? ORDER BY seasonNum ASC, episodeNum ASC");
        a2F.i(1, str);
        // vod_episodes is named as the table read; rows come in season, then episode order.
        return J0_2.H((AppDatabase_Impl) this.database, false, new String[]{"vod_episodes"}, new VodDaoQuery(this, a2F, 14));
    }

    @Override
    public Flow observeMovies(String str) {
        final A_2 a2F = A_2.f(1, "SELECT * FROM vod_items WHERE playlistId = ? AND isSeries = 0 ORDER BY name ASC");
        a2F.i(1, str);
        return J0_2.H((AppDatabase_Impl) this.database, false, new String[]{"vod_items"}, new VodDaoQuery(this, a2F, 1));
    }

    @Override
    public Flow observeSearch(String str, String str2) {
        // The term fills slots 2 and 3 because the SQL tests it for NULL before the LIKE, so a
        // null term covers every row of the playlist. A non-null term matches anywhere in the
        // name.
        final A_2 a2F = A_2.f(3, "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n        AND (? IS NULL OR name LIKE '%' || ? || '%')\n        ORDER BY name ASC\n    ");
        a2F.i(1, str);
        if (str2 == null) {
            a2F.r(2);
        } else {
            a2F.i(2, str2);
        }
        if (str2 == null) {
            a2F.r(3);
        } else {
            a2F.i(3, str2);
        }
        return J0_2.H((AppDatabase_Impl) this.database, false, new String[]{"vod_items"}, new VodDaoQuery(this, a2F, 3));
    }

    @Override
    public Flow observeSeasonEpisodes(String str, int i) {
        final A_2 a2F = A_2.f(2, "SELECT * FROM vod_episodes WHERE seriesVodId = ? AND seasonNum = ? ORDER BY episodeNum ASC");
        a2F.i(1, str);
        a2F.G(2, i);
        return J0_2.H((AppDatabase_Impl) this.database, false, new String[]{"vod_episodes"}, new VodDaoQuery(this, a2F, 16));
    }

    @Override
    public Flow observeSeries(String str) {
        final A_2 a2F = A_2.f(1, "SELECT * FROM vod_items WHERE playlistId = ? AND isSeries = 1 ORDER BY name ASC");
        a2F.i(1, str);
        return J0_2.H((AppDatabase_Impl) this.database, false, new String[]{"vod_items"}, new VodDaoQuery(this, a2F, 2));
    }

    @Override
    public Object searchByName(final String str, final boolean z, final String str2, int i, Continuation continuation) {
        // Unlike observeSearch there is no NULL branch: the term always goes to slot 3. COLLATE
        // NOCASE makes the substring match ignore letter case, and the limit goes last in slot 4.
        final A_2 a2F = A_2.f(4, "\n        SELECT * FROM vod_items\n        WHERE playlistId = ?\n          AND isSeries = ?\n          AND name LIKE '%' || ? || '%' COLLATE NOCASE\n        ORDER BY name ASC\n        LIMIT ?\n    ");
        a2F.i(1, str);
        a2F.G(2, z ? 1L : 0L);
        a2F.i(3, str2);
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 4, i), new VodDaoQuery(this, a2F, 10), continuation);
    }

    @Override
    public Object searchByNameAllSources(final boolean z, final String str, int i, Continuation continuation) {
        // Drops the playlist filter, so slot numbering starts with isSeries and the limit moves to
        // slot 3.
        final A_2 a2F = A_2.f(3, "\n        SELECT * FROM vod_items\n        WHERE isSeries = ?\n          AND name LIKE '%' || ? || '%' COLLATE NOCASE\n        ORDER BY name COLLATE NOCASE ASC\n        LIMIT ?\n    ");
        a2F.G(1, z ? 1L : 0L);
        a2F.i(2, str);
        return J0_2.L((AppDatabase_Impl) this.database, HashCombiner.bindLongAndSignal(a2F, 3, i), new VodDaoQuery(this, a2F, 11), continuation);
    }

    @Override
    public Object updateHealthStatus(String str, boolean z, long j, Continuation continuation) {
        return J0_2.M((AppDatabase_Impl) this.database, new HealthStatusUpdateTask(this, z, j, str), continuation);
    }

    @Override
    public Object updateQuality(String str, String str2, Continuation continuation) {
        // The two strings reach WatchProgressKeyCallable in reverse order: str2 first, then str.
        return J0_2.M((AppDatabase_Impl) this.database, new WatchProgressKeyCallable(this, str2, str), continuation);
    }

    @Override
    public Object upsert(SourceMetricsEntity sourceMetricsEntity, Continuation continuation) {
        // Uses RoomTransactionCallable mode 21, next to mode 20 used by getByChannelId for the
        // same table.
        return J0_2.M((AppDatabase_Impl) this.database, new RoomTransactionCallable(this, 21, sourceMetricsEntity), continuation);
    }

    @Override
    public Object upsertCatalog(List list, Continuation continuation) {
        // ListReplaceTask mode 0; insertAll and insertEpisodes use modes 1 and 2 of the same
        // class.
        return J0_2.M((AppDatabase_Impl) this.database, new ListReplaceTask(this, list, 0), continuation);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged whether
        // checked or not. The RuntimeException return type only lets a caller write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
