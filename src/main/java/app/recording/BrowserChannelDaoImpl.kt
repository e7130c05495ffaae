package app.recording

import android.content.Context
import android.content.SharedPreferences
import android.os.CancellationSignal
import android.os.Trace
import androidx.room.RoomSQLiteQuery
import com.google.android.gms.internal.play_billing.J0_2
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase_Impl
import com.syrora.data.db.dao.BrowserRowDao
import com.syrora.data.db.dao.ChannelDao
import com.syrora.data.db.entity.BrowserRowEntity
import com.syrora.data.db.entity.ChannelEntity
import app.entitlements.EntitledDevice
import app.entitlements.EntitlementClient
import entitlement.EntitlementHttpException
import app.entitlements.EntitlementState
import entitlement.EntitlementType
import app.entitlements.PairingSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Shared implementation whose role is selected by [kind]: entitlement handling (2),
 * browser row / channel queries (0 / 1), remember-observer dispatch (3) and
 * modifier node chain bookkeeping (4).
 */
class SurgeEntitlementManager : BrowserRowDao, ChannelDao {

    /**
     * kind picks the role. Methods cast fields to the types their role's constructor stored, so
     * calling a method of another role throws ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    val host: Any?

    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    @JvmField
    val store: Any?

    @JvmField
    var current: Any? = null

    @JvmField
    var view: Any? = null

    @JvmField
    var lock: Any? = null

    @JvmField
    var extra: Any? = null

    constructor(client: EntitlementClient, settings: net.PrefsHolder, app: SyroRaApp) {
        kind = 2
        // The clock in primary is used for both validation timestamps and expiry checks.
        val clock: () -> Long = { System.currentTimeMillis() }
        host = client
        primary = clock
        val file = settings.prefs as SharedPreferences
        // An ID is generated only when none, or a blank one, is stored. commit() writes it
        // synchronously, so it is persisted before requests send it.
        secondary = file.getString("installation_id", null)
            ?.takeIf { !it.isBlank() }
            ?: UUID.randomUUID().toString().also { generated ->
                file.edit().putString("installation_id", generated).commit()
            }
        store = app.getSharedPreferences("surge_entitlement_prefs", Context.MODE_PRIVATE)
        // Seeded from stored state without the seven-day check that cachedEntitlement applies.
        val state = MutableStateFlow(loadStoredEntitlement())
        current = state
        view = state.asStateFlow()
        lock = Mutex()
    }

    constructor(layoutNode: y0.D_2) {
        kind = 4
        host = layoutNode
        primary = y0.t_2(layoutNode)
        // Until syncCoordinators runs, secondary is the same object as primary.
        secondary = primary
        store = primary.M
        current = store
    }

    constructor(database: AppDatabase_Impl, kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                host = database
                primary = DaoStatement(database, 6)
                secondary = DaoStatement(database, 7)
                store = DaoStatement(database, 8)
                current = DaoStatement(database, 9)
                view = DaoStatement(database, 10)
                lock = DaoStatement(database, 11)
                extra = E.x_2(EntityInsertAdapter(database, 1), 28, EntityUpdateAdapter(database, 0))
            }
            else -> {
                host = database
                primary = EntityInsertAdapter(database, 0)
                secondary = DaoStatement(database, 0)
                store = DaoStatement(database, 1)
                current = DaoStatement(database, 2)
                view = DaoStatement(database, 3)
                lock = DaoStatement(database, 4)
                extra = DaoStatement(database, 5)
            }
        }
    }

    constructor(abandoning: scan.A_2) {
        kind = 3
        host = abandoning
        primary = ArrayList<Any?>()
        secondary = ArrayList<Any?>()
        store = ArrayList<Any?>()
        view = ArrayList<Any?>()
        lock = m.p_2()
        extra = m.p_2()
    }

    fun syncCoordinators() {
        // Nodes with a layout modifier get their own coordinator, reused from the node when
        // present. Each is linked both ways (q and p) with the previous one. Other nodes share the
        // last coordinator.
        var node: Z.n_2? = (store as y0.n0_2).h
        var coordinator: y0.Z_2 = primary as y0.t_2
        val layoutNode = host as y0.D_2
        while (node != null) {
            val layoutModifier = y0.f_2.g(node)
            if (layoutModifier != null) {
                val existing = node.k
                val layoutCoordinator: y0.y_2
                if (existing != null) {
                    layoutCoordinator = existing as y0.y_2
                    val previous = layoutCoordinator.M
                    layoutCoordinator.l1(layoutModifier)
                    // Invalidation happens only when the reused coordinator previously held a
                    // different node.
                    if (previous !== node) {
                        layoutCoordinator.G?.invalidate()
                    }
                } else {
                    layoutCoordinator = y0.y_2(layoutNode, layoutModifier)
                    node.F0(layoutCoordinator)
                }
                coordinator.q = layoutCoordinator
                layoutCoordinator.p = coordinator
                coordinator = layoutCoordinator
            } else {
                node.F0(coordinator)
            }
            node = node.h
        }
        val parentLayout = layoutNode.s()
        // The last coordinator links to the parent layout's primary, or to null with no parent,
        // and is kept in secondary.
        coordinator.q = if (parentLayout != null) parentLayout.z.primary as y0.t_2 else null
        secondary = coordinator
    }

    fun readEntitlementToken(): String? {
        val token = (store as SharedPreferences).getString(KEY_TOKEN, null) ?: return null
        if (token.isBlank()) return null
        return token
    }

    fun applyEntitlementResponse(json: JSONObject, token: String?): EntitlementState {
        // An explicit token wins over one in the response. If neither is present, the stored token
        // is kept.
        val resolvedToken = token ?: json.optString("token").takeIf { !it.isBlank() }
        if (resolvedToken != null) {
            saveToken(resolvedToken)
        }
        val state = parseEntitlement(json.optJSONObject("entitlement"))
        persistState(state)
        // This does not publish to the state flow; callers do that.
        saveLastValidated()
        return state
    }

    /** Stored entitlement, honoured only within seven days of the last successful validation. */
    fun cachedEntitlement(): EntitlementState {
        val stored = loadStoredEntitlement()
        val lastValidated = (store as SharedPreferences).getLong(KEY_LAST_VALIDATED, 0L)
        val now = (primary as () -> Long)()
        // 604800000 ms is 7 × 24 × 3600 × 1000, seven days. A stored 0 means never validated,
        // which gives FREE. Example: validated at t and checked at t + 604800000 still passes, but
        // one millisecond later gives FREE.
        if (lastValidated != 0L && now - lastValidated <= 604800000L) {
            // Inside the window, a stored state that is not active at now also gives FREE.
            return if (!stored.isActiveAt(now)) EntitlementState.FREE else stored
        }
        return EntitlementState.FREE
    }

    override suspend fun countByPlaylist(playlistId: String) = run {
        val query = RoomSQLiteQuery.f(1, "SELECT COUNT(*) FROM browser_rows WHERE playlistId = ?")
        query.bindString(1, playlistId)
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 0)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun countInvalidCategoryReferences(playlistId: String) = run {
        // Counts channels whose categoryId names no logical_categories row. A null categoryId is
        // not counted.
        val query = RoomSQLiteQuery.f(
            1,
            "\n        SELECT COUNT(*) FROM channels c\n        WHERE c.playlistId = ?\n          AND c.categoryId IS NOT NULL\n          AND NOT EXISTS (SELECT 1 FROM logical_categories lc WHERE lc.id = c.categoryId)\n    ",
        )
        query.bindString(1, playlistId)
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 9)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    /**
     * The installation ID lives in a different preferences file and survives this.
     */
    fun clearEntitlement() {
        (store as SharedPreferences).edit()
            .remove(KEY_TOKEN)
            .remove(KEY_STATE)
            .remove(KEY_LAST_VALIDATED)
            .apply()
        (current as MutableStateFlow<EntitlementState>).value = EntitlementState.FREE
    }

    override suspend fun deleteStale(playlistId: String, syncedAt: Long) = run {
        val callable = RowStringUpdate(this, playlistId, syncedAt, 1)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun deleteStaleChannels(playlistId: String, syncedAt: Long) = run {
        val callable = ChannelUpdate(this, playlistId, syncedAt)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    fun dispatchAbandons() {
        val abandoning = host as scan.A_2
        if (!abandoning.isEmpty()) {
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = abandoning.iterator() as T.c_2
                while (iterator.hasNext()) {
                    val observer = iterator.next() as N.y0_2
                    // Each observer is removed before its callback, so one that throws is not
                    // called again by a later dispatch. The finally block still closes the trace
                    // section.
                    iterator.remove()
                    observer.b()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    override suspend fun getAll(playlistId: String, includeNsfw: Boolean, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND isHidden = 0\n          AND (? = 1 OR isNsfw = 0)\n        ORDER BY displayOrder ASC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        // Binding 1 makes "? = 1" true and disables the nsfw filter. Binding 0 keeps only rows
        // with isNsfw = 0.
        query.bindLong(2, if (includeNsfw) 1L else 0L)
        query.bindLong(3, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 4)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getAllIncludingHidden(playlistId: String, includeNsfw: Boolean, limit: Int) = run {
        // Unlike getAll, hidden rows are returned, but rows without a playable channel are not.
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND (? = 1 OR isNsfw = 0)\n          AND playableChannelId IS NOT NULL\n        ORDER BY displayOrder ASC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindLong(2, if (includeNsfw) 1L else 0L)
        query.bindLong(3, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 5)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getByCategories(
        playlistId: String,
        categoryIds: List<Long>,
        includeNsfw: Boolean,
        limit: Int,
    ) = run {
        val builder = StringBuilder()
        builder.append("\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND categoryId IN (")
        val size = categoryIds.size
        M1.L_2.g(size, builder)
        builder.append(")")
        builder.append("\n")
        builder.append("          AND isHidden = 0")
        builder.append("\n")
        builder.append("          AND (")
        builder.append("?")
        builder.append(" = 1 OR isNsfw = 0)")
        builder.append("\n")
        builder.append("        ORDER BY displayOrder ASC, displayName ASC")
        builder.append("\n")
        builder.append("        LIMIT ")
        val sql = builder.append("?").append("\n").append("    ").toString()
        // One placeholder each for playlistId, the nsfw flag and the limit, plus one per category.
        // Example: 2 categories give 5 arguments: 1 playlistId, 2 and 3 categories, 4 nsfw flag
        // (size + 2), 5 limit.
        val argCount = size + 3
        val query = RoomSQLiteQuery.f(argCount, sql)
        query.bindString(1, playlistId)
        var index = 2
        for (categoryId in categoryIds) {
            query.bindLong(index, categoryId)
            index++
        }
        query.bindLong(size + 2, if (includeNsfw) 1L else 0L)
        query.bindLong(argCount, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 7)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getByCategory(playlistId: String, categoryId: Long, includeNsfw: Boolean, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            4,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND categoryId = ?\n          AND isHidden = 0\n          AND (? = 1 OR isNsfw = 0)\n        ORDER BY displayOrder ASC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindLong(2, categoryId)
        query.bindLong(3, if (includeNsfw) 1L else 0L)
        query.bindLong(4, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 6)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getByGroupId(groupId: Long) = run {
        val query = RoomSQLiteQuery.f(1, "SELECT * FROM browser_rows WHERE groupId = ? LIMIT 1")
        query.bindLong(1, groupId)
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 15)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getById(channelId: String) = run {
        val query = RoomSQLiteQuery.f(1, "SELECT * FROM channels WHERE id = ? LIMIT 1")
        query.bindString(1, channelId)
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 4)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getChannelsByPlaylist(playlistId: String) = run {
        val query = RoomSQLiteQuery.f(1, "SELECT * FROM channels WHERE playlistId = ? ORDER BY rawOrder ASC")
        query.bindString(1, playlistId)
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 2)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getEpgIdsByIds(channelIds: List<String>) = run {
        val builder = StringBuilder()
        builder.append("SELECT id, epgId, epgConfidence FROM channels WHERE id IN (")
        val size = channelIds.size
        M1.L_2.g(size, builder)
        // Only the ids are bound, so the argument count equals the list size and indexes start at
        // 1.
        val query = RoomSQLiteQuery.f(size, builder.append(") AND epgId IS NOT NULL").toString())
        var index = 1
        for (channelId in channelIds) {
            query.bindString(index, channelId)
            index++
        }
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 8)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getFavorites(playlistId: String, includeNsfw: Boolean, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND isFavorite = 1\n          AND isHidden = 0\n          AND (? = 1 OR isNsfw = 0)\n        ORDER BY displayOrder ASC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindLong(2, if (includeNsfw) 1L else 0L)
        query.bindLong(3, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 9)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getFavoritesFirst(playlistId: String) = run {
        // Channels without an override row sort as non-favourites and fall back to rawOrder.
        val query = RoomSQLiteQuery.f(
            1,
            "\n        SELECT c.* FROM channels c\n        LEFT JOIN channel_overrides o ON c.id = o.channelId\n        WHERE c.playlistId = ?\n        ORDER BY\n            CASE WHEN o.isFavorite = 1 THEN 0 ELSE 1 END,\n            COALESCE(o.displayOrder, c.rawOrder) ASC\n        ",
        )
        query.bindString(1, playlistId)
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 5)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getGroups(playlistId: String) = run {
        val query = RoomSQLiteQuery.f(
            1,
            "\n        SELECT DISTINCT groupName FROM channels\n        WHERE playlistId = ?\n        ORDER BY groupName ASC\n        ",
        )
        query.bindString(1, playlistId)
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 3)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getGuideFavoriteChannelIds(playlistId: String, groupIds: List<Long>) = run {
        val builder = StringBuilder()
        builder.append("\n        SELECT playableChannelId FROM browser_rows WHERE playlistId = ?\n          AND groupId IN (")
        val size = groupIds.size
        M1.L_2.g(size, builder)
        // groupId as the last sort key orders ties on displayOrder and displayName.
        builder.append(") AND isHidden = 0 AND playableChannelId IS NOT NULL").append("\n")
            .append("        ORDER BY displayOrder, displayName, groupId")
        builder.append("\n")
        builder.append("    ")
        // playlistId is bound at 1, and group ids start at 2.
        val query = RoomSQLiteQuery.f(size + 1, builder.toString())
        query.bindString(1, playlistId)
        var index = 2
        for (groupId in groupIds) {
            query.bindLong(index, groupId)
            index++
        }
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 17)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getLegacyFavoriteGroupIds(playlistId: String) = run {
        val query = RoomSQLiteQuery.f(
            1,
            "SELECT groupId FROM browser_rows WHERE playlistId = ? AND isFavorite = 1 AND isHidden = 0",
        )
        query.bindString(1, playlistId)
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 16)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getLowConfidenceChannels(playlistId: String, minConfidence: Float, maxConfidence: Float) = run {
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT c.* FROM channels c\n        LEFT JOIN channel_overrides o ON c.id = o.channelId\n        WHERE c.playlistId = ?\n          AND c.epgId IS NOT NULL\n          AND o.customEpgId IS NULL\n          AND c.epgConfidence >= ?\n          AND c.epgConfidence < ?\n          AND (o.isHidden IS NULL OR o.isHidden = 0)\n        ORDER BY c.rawOrder ASC\n        ",
        )
        query.bindString(1, playlistId)
        // Half-open range: minConfidence is included and maxConfidence is excluded.
        query.bindDouble(2, minConfidence.toDouble())
        query.bindDouble(3, maxConfidence.toDouble())
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 7)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getMatchQueue(
        playlistId: String,
        filter: String,
        limit: Int,
        offset: Int,
        lowThreshold: Float,
        highThreshold: Float,
    ) = run {
        // Binds are: 1 playlistId, 2 highThreshold, 3/4/6 filter, 5/7 lowThreshold, 8 limit, 9
        // offset. A filter other than ALL, UNMATCHED or LOW_CONFIDENCE matches nothing.
        val query = RoomSQLiteQuery.f(
            9,
            "SELECT c.* FROM channels c LEFT JOIN channel_overrides o ON o.channelId = c.id\n        WHERE c.playlistId = ? AND COALESCE(o.isHidden, 0) = 0 AND o.customEpgId IS NULL\n          AND (c.epgId IS NULL OR c.epgConfidence < ?)\n          AND (? = 'ALL' OR (? = 'UNMATCHED' AND (c.epgId IS NULL OR c.epgConfidence < ?))\n            OR (? = 'LOW_CONFIDENCE' AND c.epgId IS NOT NULL AND c.epgConfidence >= ?))\n          AND NOT EXISTS (SELECT 1 FROM channel_group_sources gs JOIN channel_groups g ON gs.groupId = g.groupId\n            WHERE gs.channelId = c.id AND (g.isHidden = 1 OR g.isNsfw = 1))\n        ORDER BY c.rawOrder, c.id LIMIT ? OFFSET ?\n    ",
        )
        query.bindString(1, playlistId)
        // The outer clause already excludes channels at or above highThreshold. With low 0.5 and
        // high 0.8, UNMATCHED returns channels with no EPG or confidence below 0.5, LOW_CONFIDENCE
        // returns 0.5 up to below 0.8, and ALL returns both.
        query.bindDouble(2, highThreshold.toDouble())
        query.bindString(3, filter)
        query.bindString(4, filter)
        val low = lowThreshold.toDouble()
        query.bindDouble(5, low)
        query.bindString(6, filter)
        query.bindDouble(7, low)
        query.bindLong(8, limit.toLong())
        query.bindLong(9, offset.toLong())
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 0)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getMatchStats(playlistId: String, lowThreshold: Float, highThreshold: Float) = run {
        // With low 0.5 and high 0.8: highConfidence is a custom EPG or confidence of at least 0.8.
        // lowConfidence is 0.5 up to below 0.8 without a custom EPG. unmatched is no EPG, or below
        // 0.5, without a custom EPG. COALESCE turns a SUM over no rows from NULL into 0.
        val query = RoomSQLiteQuery.f(
            5,
            "SELECT COUNT(*) AS total,\n        COALESCE(SUM(CASE WHEN o.customEpgId IS NOT NULL OR (c.epgId IS NOT NULL AND c.epgConfidence >= ?) THEN 1 ELSE 0 END), 0) AS highConfidence,\n        COALESCE(SUM(CASE WHEN o.customEpgId IS NULL AND c.epgId IS NOT NULL AND c.epgConfidence >= ? AND c.epgConfidence < ? THEN 1 ELSE 0 END), 0) AS lowConfidence,\n        COALESCE(SUM(CASE WHEN o.customEpgId IS NULL AND (c.epgId IS NULL OR c.epgConfidence < ?) THEN 1 ELSE 0 END), 0) AS unmatched\n        FROM channels c LEFT JOIN channel_overrides o ON o.channelId = c.id\n        WHERE c.playlistId = ? AND COALESCE(o.isHidden, 0) = 0\n          AND NOT EXISTS (SELECT 1 FROM channel_group_sources gs JOIN channel_groups g ON gs.groupId = g.groupId\n            WHERE gs.channelId = c.id AND (g.isHidden = 1 OR g.isNsfw = 1))\n    ",
        )
        // Bind order follows the ? order in the SQL: high, low, high, low, then playlistId last.
        val high = highThreshold.toDouble()
        query.bindDouble(1, high)
        val low = lowThreshold.toDouble()
        query.bindDouble(2, low)
        query.bindDouble(3, high)
        query.bindDouble(4, low)
        query.bindString(5, playlistId)
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 1)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getRecentlyWatched(profileId: String, playlistId: String, includeNsfw: Boolean, limit: Int) = run {
        // The inner join keeps only rows this profile watched, newest first.
        val query = RoomSQLiteQuery.f(
            4,
            "\n        SELECT br.* FROM browser_rows br\n        INNER JOIN recently_watched rw ON rw.channelGroupId = br.groupId AND rw.profileId = ?\n        WHERE br.playlistId = ?\n          AND br.isHidden = 0\n          AND (? = 1 OR br.isNsfw = 0)\n        ORDER BY rw.watchedTimestamp DESC\n        LIMIT ?\n    ",
        )
        query.bindString(1, profileId)
        query.bindString(2, playlistId)
        query.bindLong(3, if (includeNsfw) 1L else 0L)
        query.bindLong(4, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 10)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getSafeByCategory(playlistId: String, categoryId: Long, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND categoryId = ?\n          AND isHidden = 0\n          AND isNsfw = 0\n        ORDER BY displayOrder ASC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindLong(2, categoryId)
        query.bindLong(3, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 8)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun getUnmatchedChannels(playlistId: String, threshold: Float) = run {
        val query = RoomSQLiteQuery.f(
            2,
            "\n        SELECT c.* FROM channels c\n        LEFT JOIN channel_overrides o ON c.id = o.channelId\n        WHERE c.playlistId = ?\n          AND o.customEpgId IS NULL\n          AND (c.epgId IS NULL OR c.epgConfidence < ?)\n          AND (o.isHidden IS NULL OR o.isHidden = 0)\n        ORDER BY c.rawOrder ASC\n        ",
        )
        query.bindString(1, playlistId)
        query.bindDouble(2, threshold.toDouble())
        val signal = CancellationSignal()
        val callable = ChannelQuery(this, query, 6)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    fun dispatchRememberObservers() {
        // Int.MIN_VALUE is at or below every marker, so all deferred entries move into the leaving
        // list before dispatch.
        flushPending(Int.MIN_VALUE)
        val leaving = secondary as ArrayList<Any?>
        val abandoning = host as scan.A_2
        if (!leaving.isEmpty()) {
            Trace.beginSection("Compose:onForgotten")
            try {
                val releasing = current as scan.B_2?
                for (index in leaving.size - 1 downTo 0) {
                    // Leaving entries are dispatched from last to first, the reverse of their
                    // recording order.
                    val instance = leaving[index]
                    if (instance is N.y0_2) {
                        // Removing the observer from abandoning first means a later
                        // dispatchAbandons will not call it again.
                        abandoning.remove(instance)
                        instance.d()
                    }
                    if (instance is N.j_2) {
                        // An N.j_2 instance found in releasing gets b(), and every other one gets
                        // c(). With no releasing set, all get c().
                        if (releasing != null && releasing.c(instance)) {
                            instance.b()
                        } else {
                            instance.c()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        val remembering = primary as ArrayList<Any?>
        if (!remembering.isEmpty()) {
            Trace.beginSection("Compose:onRemembered")
            try {
                // Remembered observers are dispatched in recording order, after all leaving ones.
                for (index in 0 until remembering.size) {
                    val observer = remembering[index] as N.y0_2
                    abandoning.remove(observer)
                    observer.a()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * True when any bit of mask is set in current.g, the OR computed at the end of updateNodes.
     */
    fun hasAggregateKind(mask: Int): Boolean = (mask and (current as Z.n_2).g) != 0

    override suspend fun insertAll(rows: List<BrowserRowEntity>) = run {
        val callable = DaoTransaction(this, 2, rows)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    suspend fun listDevices(): List<EntitledDevice> {
        // Without a stored token, no request is made and the list is empty.
        val token = readEntitlementToken() ?: return emptyList()
        return try {
            val client = host as EntitlementClient
            val response = client.getJson(client.baseUrl + "/devices", token)
            val array = response.optJSONArray("devices") ?: return emptyList()
            val devices = ArrayList<EntitledDevice>()
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index)
                // Entries that are not JSON objects are skipped, and any failure returns an empty
                // list.
                val device = if (item != null) parseDeviceInfo(item) else null
                if (device != null) {
                    devices.add(device)
                }
            }
            devices
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun saveLastValidated() {
        (store as SharedPreferences).edit()
            .putLong(KEY_LAST_VALIDATED, (primary as () -> Long)())
            .apply()
    }

    /** Returns null while the pairing has not been confirmed yet. */
    @Throws(JSONException::class)
    suspend fun exchangePairing(pairingCode: String, exchangeSecret: String): EntitlementState? {
        val client = host as EntitlementClient
        val url = client.baseUrl + "/exchange"
        val body = JSONObject()
        body.put("pairingCode", pairingCode)
        body.put("exchangeSecret", exchangeSecret)
        val response = client.postJson(url, body, null)
        // While the pairing is not ready, nothing is stored or published.
        if (!response.optBoolean("ready", false)) {
            return null
        }
        // A response without a token keeps any previously stored token.
        val token = response.optString("token").takeIf { !it.isBlank() }
        if (token != null) {
            saveToken(token)
        }
        val state = parseEntitlement(response.optJSONObject("entitlement"))
        persistState(state)
        // Preferences are written before the flow publishes, so code reacting to the flow reads
        // matching stored values.
        saveLastValidated()
        (current as MutableStateFlow<EntitlementState>).value = state
        return state
    }

    /** Moves pending entries whose "after" marker is at or above [threshold] into the leaving list, sorted descending. */
    fun flushPending(threshold: Int) {
        // view, lock and extra hold instance, priority and after marker at the same index, as
        // recordLeaving adds them, and must stay aligned.
        val pending = view as ArrayList<Any?>
        if (!pending.isEmpty()) {
            var first = 0
            var batch: MutableList<Any?>? = null
            var index = 0
            var batchPriorities: m.p_2? = null
            var batchAfters: m.p_2? = null
            while (true) {
                val afters = extra as m.p_2
                if (index >= afters.b) {
                    break
                }
                if (threshold <= afters.c(index)) {
                    // index is not advanced after a move, because the next entry has shifted into
                    // this position.
                    val instance = pending.removeAt(index)
                    val after = afters.d(index)
                    val priority = (lock as m.p_2).d(index)
                    if (batch == null) {
                        batch = mutableListOf(instance)
                        batchAfters = m.p_2()
                        batchAfters.a(after)
                        batchPriorities = m.p_2()
                        batchPriorities.a(priority)
                        continue
                    }
                    batch.add(instance)
                    batchAfters!!.a(after)
                    batchPriorities!!.a(priority)
                    continue
                }
                index++
            }
            if (batch != null) {
                val priorities = batchPriorities!!
                val afters = batchAfters!!
                val last = batch.size - 1
                while (first < last) {
                    val next = first + 1
                    val size = batch.size
                    for (other in next until size) {
                        val firstAfter = afters.c(first)
                        val otherAfter = afters.c(other)
                        // Exchange sort, O(n²), ordering by after marker descending and breaking
                        // ties by priority descending. Example: markers [3, 5, 5] with priorities
                        // [1, 0, 2] end as (5,2), (5,0), (3,1).
                        if (firstAfter < otherAfter || otherAfter == firstAfter && priorities.c(first) < priorities.c(other)) {
                            val swapped = batch[first]
                            batch[first] = batch[other]
                            batch[other] = swapped
                            val priority = priorities.c(first)
                            priorities.e(first, priorities.c(other))
                            priorities.e(other, priority)
                            val after = afters.c(first)
                            afters.e(first, afters.c(other))
                            afters.e(other, after)
                        }
                    }
                    first = next
                }
                (secondary as ArrayList<Any?>).addAll(batch)
            }
        }
    }

    override fun observeAll(playlistId: String, includeNsfw: Boolean, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND isHidden = 0\n          AND (? = 1 OR isNsfw = 0)\n        ORDER BY displayOrder ASC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindLong(2, if (includeNsfw) 1L else 0L)
        query.bindLong(3, limit.toLong())
        val tables = arrayOf("browser_rows")
        val callable = BrowserRowQuery(this, query, 1)
        J0_2.H(host as AppDatabase_Impl, false, tables, callable)
    }

    override fun observeByCategory(playlistId: String, categoryId: Long, includeNsfw: Boolean, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            4,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND categoryId = ?\n          AND isHidden = 0\n          AND (? = 1 OR isNsfw = 0)\n        ORDER BY displayOrder ASC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindLong(2, categoryId)
        query.bindLong(3, if (includeNsfw) 1L else 0L)
        query.bindLong(4, limit.toLong())
        val tables = arrayOf("browser_rows")
        val callable = BrowserRowQuery(this, query, 2)
        J0_2.H(host as AppDatabase_Impl, false, tables, callable)
    }

    override fun observeSafeByCategory(playlistId: String, categoryId: Long, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND categoryId = ?\n          AND isHidden = 0\n          AND isNsfw = 0\n        ORDER BY displayOrder ASC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindLong(2, categoryId)
        query.bindLong(3, limit.toLong())
        val tables = arrayOf("browser_rows")
        val callable = BrowserRowQuery(this, query, 3)
        J0_2.H(host as AppDatabase_Impl, false, tables, callable)
    }

    fun loadStoredEntitlement(): EntitlementState {
        val raw = (store as SharedPreferences).getString(KEY_STATE, null) ?: return EntitlementState.FREE
        if (raw.isBlank()) return EntitlementState.FREE
        // Malformed stored JSON falls back to FREE instead of throwing.
        return runCatching {
            val json = JSONObject(raw)
            parseEntitlement(json)
        }.getOrDefault(EntitlementState.FREE)
    }

    fun recordLeaving(threshold: Int, priority: Int, after: Int, instance: Any?) {
        // Flushing first moves entries already due at this threshold ahead of the new instance.
        flushPending(threshold)
        // Only a marker in [0, threshold) defers the instance. A negative marker, or one at or
        // above threshold, goes straight to the leaving list. Example with threshold 4: after 2 is
        // deferred, while after 4 or -1 is not.
        if (after >= 0 && after < threshold) {
            (view as ArrayList<Any?>).add(instance)
            (lock as m.p_2).a(priority)
            (extra as m.p_2).a(after)
        } else {
            (secondary as ArrayList<Any?>).add(instance)
        }
    }

    /** Asks the optional external source for an entitlement; null when there is no source or no answer. */
    suspend fun refreshFromSource(): EntitlementState? {
        // extra holds the source as a suspend function. Without one, nothing is fetched or
        // cleared.
        val fetcher = extra as (suspend () -> JSONObject?)? ?: return null
        val json = fetcher() ?: return null
        // optString yields the text "null" for a JSON null, so that literal counts as absent, just
        // like a blank value.
        val token = json.optString("entitlementToken").takeIf { !it.isBlank() && it != "null" }
        // A response without a token clears all stored entitlement data and reports FREE.
        if (token == null) {
            clearEntitlement()
            return EntitlementState.FREE
        }
        return applyEntitlementResponse(json, token)
    }

    override suspend fun rebuildFromGroups(playlistId: String) = run {
        val callable = DaoTransaction(this, 0, playlistId)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    @Throws(JSONException::class)
    suspend fun redeemCode(code: String, platform: String, appVersion: String, label: String?): EntitlementState {
        val client = host as EntitlementClient
        val url = client.baseUrl + "/redeem"
        val body = JSONObject()
        body.put("code", code)
        // Sends the installation ID fixed in the constructor, the same one startPairing sends.
        body.put("installationId", secondary as String)
        body.put("platform", platform)
        body.put("appVersion", appVersion)
        // Blank labels are left out rather than sent empty.
        if (label != null && !label.isBlank()) {
            body.put("label", label)
        }
        val response = client.postJson(url, body, null)
        val token = response.optString("token").takeIf { !it.isBlank() }
        if (token != null) {
            saveToken(token)
        }
        val state = parseEntitlement(response.optJSONObject("entitlement"))
        persistState(state)
        saveLastValidated()
        (current as MutableStateFlow<EntitlementState>).value = state
        return state
    }

    override suspend fun searchSafe(playlistId: String, text: String, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND displayName LIKE '%' || ? || '%' COLLATE NOCASE\n          AND isHidden = 0\n          AND isNsfw = 0\n          AND playableChannelId IS NOT NULL\n        ORDER BY isFavorite DESC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindString(2, text)
        query.bindLong(3, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 11)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun searchSafeAllSources(text: String, limit: Int) = run {
        // No playlist filter: every playlist is searched.
        val query = RoomSQLiteQuery.f(
            2,
            "\n        SELECT * FROM browser_rows\n        WHERE displayName LIKE '%' || ? || '%' COLLATE NOCASE\n          AND isHidden = 0\n          AND isNsfw = 0\n          AND playableChannelId IS NOT NULL\n        ORDER BY isFavorite DESC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, text)
        query.bindLong(2, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 13)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun searchSafeAllSourcesIncludingHidden(text: String, limit: Int) = run {
        val query = RoomSQLiteQuery.f(
            2,
            "\n        SELECT * FROM browser_rows\n        WHERE displayName LIKE '%' || ? || '%' COLLATE NOCASE\n          AND isNsfw = 0\n          AND playableChannelId IS NOT NULL\n        ORDER BY isFavorite DESC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, text)
        query.bindLong(2, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 14)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun searchSafeIncludingHidden(playlistId: String, text: String, limit: Int) = run {
        // Leaves out the isHidden test but still excludes nsfw rows.
        val query = RoomSQLiteQuery.f(
            3,
            "\n        SELECT * FROM browser_rows\n        WHERE playlistId = ?\n          AND displayName LIKE '%' || ? || '%' COLLATE NOCASE\n          AND isNsfw = 0\n          AND playableChannelId IS NOT NULL\n        ORDER BY isFavorite DESC, displayName ASC\n        LIMIT ?\n    ",
        )
        query.bindString(1, playlistId)
        query.bindString(2, text)
        query.bindLong(3, limit.toLong())
        val signal = CancellationSignal()
        val callable = BrowserRowQuery(this, query, 12)
        J0_2.L(host as AppDatabase_Impl, signal, callable)
    }

    override suspend fun setFavorite(groupId: Long, isFavorite: Boolean) = run {
        val callable = RowFlagUpdate(this, isFavorite, groupId, 0)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun setHidden(groupId: Long, isHidden: Boolean) = run {
        val callable = RowFlagUpdate(this, isHidden, groupId, 1)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun setNsfw(groupId: Long, isNsfw: Boolean) = run {
        val callable = RowFlagUpdate(this, isNsfw, groupId, 2)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun setPreferredSource(groupId: Long, channelId: String) = run {
        val callable = RowStringUpdate(this, channelId, groupId, 0)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    /**
     * Revalidates the stored token under the lock. A rejected token (401/403) falls back to the
     * external source; other failures fall back to the cached entitlement.
     */
    suspend fun validate(): EntitlementState = (lock as Mutex).withLock {
        // The mutex serializes overlapping validate calls, so only one request and one state write
        // run at a time.
        val token = readEntitlementToken()
        var state: EntitlementState
        try {
            if (token == null) {
                state = refreshFromSource() ?: EntitlementState.FREE
            } else {
                val client = host as EntitlementClient
                val response = try {
                    client.validate(token)
                } catch (e: EntitlementHttpException) {
                    // Only 401 and 403 mean the token itself is rejected. Any other status is
                    // rethrown to the outer handler, which keeps the cached entitlement.
                    if (e.statusCode != 401 && e.statusCode != 403) {
                        throw e
                    }
                    val refreshed = refreshFromSource()
                    // Stored data is cleared only when the external source also has nothing. A
                    // refreshed state is used instead.
                    if (refreshed == null) {
                        clearEntitlement()
                    }
                    val resolved = refreshed ?: EntitlementState.FREE
                    (current as MutableStateFlow<EntitlementState>).value = resolved
                    // This early return publishes its own result, because it skips the assignment
                    // after the try.
                    return@withLock resolved
                }
                state = applyEntitlementResponse(response, null)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the broad Exception handler, so a cancelled
            // coroutine does not fall back to the cached state.
            throw e
        } catch (e: EntitlementHttpException) {
            // A 401 or 403 that reaches this handler, for example from refreshFromSource, drops
            // everything stored.
            state = if (e.statusCode != 401 && e.statusCode != 403) {
                cachedEntitlement()
            } else {
                clearEntitlement()
                EntitlementState.FREE
            }
        } catch (e: Exception) {
            // Network or parse failures keep the cached state, which itself becomes FREE once the
            // last validation is more than seven days old.
            state = cachedEntitlement()
        }
        (current as MutableStateFlow<EntitlementState>).value = state
        state
    }

    override fun toString(): String {
        when (kind) {
            4 -> {
                // Lists nodes from current along i up to store. The result is "[]" when current is
                // store.
                val builder = StringBuilder("[")
                var node = current as Z.n_2?
                val tail = store as y0.n0_2
                if (node !== tail) {
                    while (node != null && node !== tail) {
                        builder.append(node.toString())
                        if (node.i === tail) {
                            builder.append("]")
                            break
                        }
                        builder.append(",")
                        node = node.i
                    }
                } else {
                    builder.append("]")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    suspend fun revokeDevice(deviceId: String) {
        // Returns without a request when no token is stored.
        val token = readEntitlementToken() ?: return
        val client = host as EntitlementClient
        val builder = A5.B_2(0)
        builder.r(client.baseUrl + "/devices/" + deviceId + "/revoke")
        builder.o("Authorization", "Bearer $token")
        builder.q("POST", A5.b_2.c("{}", EntitlementClient.JSON_MEDIA_TYPE))
        val request = builder.h()
        // The request runs on Dispatchers.IO.
        withContext(Dispatchers.IO) { client.execute(request, true) }
    }

    override suspend fun updateCategory(channelId: String, categoryId: Long) = run {
        val callable = ChannelUpdate(this, categoryId, channelId)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun updateCategoryByGroupName(playlistId: String, groupName: String, categoryId: Long?) = run {
        val callable = GroupCategoryUpdate(this, categoryId, playlistId, groupName)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun updateEpg(channelId: String, epgId: String, confidence: Float) = run {
        val callable = EpgUpdate(this, epgId, confidence, channelId)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun updateEpgConfidence(channelId: String, confidence: Float) = run {
        val callable = EpgConfidenceUpdate(this, confidence, channelId)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun updateHealthStatus(channelId: String, isHealthy: Boolean?, checkedAt: Long) = run {
        val callable = HealthStatusUpdate(this, isHealthy, checkedAt, channelId)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    override suspend fun upsertAll(channels: List<ChannelEntity>) = run {
        val callable = DaoTransaction(this, 1, channels)
        J0_2.M(host as AppDatabase_Impl, callable)
    }

    fun runAttachInvalidations() {
        var node = current as Z.n_2?
        while (node != null) {
            // Flags l and m replay the calls that updateNodes and updateNode make at once for
            // attached nodes. Both flags are cleared, so each call runs only once.
            node.C0()
            if (node.l) {
                y0.a0_2.a(node)
            }
            if (node.m) {
                y0.a0_2.d(node)
            }
            node.l = false
            node.m = false
            node = node.i
        }
    }

    fun persistState(state: EntitlementState) {
        val editor = (store as SharedPreferences).edit()
        val json = JSONObject()
        // The type is stored by apiName and matched case-insensitively on read. An unknown name
        // reads back as FREE.
        json.put("type", state.type.apiName)
        json.put("status", state.status)
        json.put("devicesUsed", state.devicesUsed)
        json.put("deviceLimit", state.deviceLimit)
        val expiresAt: Long? = state.expiresAt
        // expiresAt is omitted when null. parseEntitlement reads a missing or non-positive value
        // back as null, so null survives the round trip.
        if (expiresAt != null) {
            json.put("expiresAt", expiresAt)
        }
        editor.putString(KEY_STATE, json.toString()).apply()
    }

    fun saveToken(token: String) {
        (store as SharedPreferences).edit().putString(KEY_TOKEN, token).apply()
    }

    @Throws(JSONException::class)
    suspend fun startPairing(platform: String, appVersion: String, label: String?): PairingSession {
        val client = host as EntitlementClient
        val url = client.baseUrl + "/pair"
        val body = JSONObject()
        body.put("installationId", secondary as String)
        body.put("platform", platform)
        body.put("appVersion", appVersion)
        if (label != null && !label.isBlank()) {
            body.put("label", label)
        }
        val response = client.postJson(url, body, null)
        // getString throws JSONException if any of these three fields is missing. expiresAt
        // defaults to 0.
        val pairingCode = response.getString("pairingCode")
        val exchangeSecret = response.getString("exchangeSecret")
        val activateUrl = response.getString("activateUrl")
        val expiresAt = response.optLong("expiresAt", 0L)
        return PairingSession(pairingCode, exchangeSecret, activateUrl, expiresAt)
    }

    /** Diffs the old and new modifier element lists (middle-snake search) and applies removals, inserts and updates. */
    fun updateNodes(offset: Int, before: P.d_2, after: P.d_2, tail: Z.n_2, attached: Boolean) {
        // One differ is kept in extra and refilled on later calls. Every field must be reassigned,
        // because the walk below reads them all.
        var differ = extra as y0.U_2?
        if (differ == null) {
            differ = y0.U_2(this, tail, offset, before, after, attached)
            extra = differ
        } else {
            differ.a = tail
            differ.b = offset
            differ.c = before
            differ.d = after
            differ.e = attached
        }
        val oldSize = before.f - offset
        val newSize = after.f - offset
        val max = (oldSize + newSize + 1) / 2
        val diagonals = N.M_2(max * 3)
        val stack = N.M_2(max * 4)
        // Pending ranges are pushed as four ints (oldStart, oldEnd, newStart, newEnd), and the pop
        // below reads them back last to first. The search starts with the whole range.
        stack.d(0, oldSize, 0, newSize)
        // Diagonals k from -max to max map to array indexes through center. Example: 3 old and 4
        // new elements give max = (3 + 4 + 1) / 2 = 4, arraySize 9 and center 4, so k = -4 is
        // index 0 and k = 4 is index 8.
        val arraySize = max * 2 + 1
        val forward = IntArray(arraySize)
        val backward = IntArray(arraySize)
        val snake = IntArray(5)
        while (true) {
            var top = stack.b
            if (top == 0) {
                break
            }
            val data = stack.a
            stack.b = top - 1
            val newEnd = data[top - 1]
            stack.b = top - 2
            val newStart = data[top - 2]
            stack.b = top - 3
            val oldEnd = data[top - 3]
            top -= 4
            stack.b = top
            val oldStart = data[top]
            val oldLength = oldEnd - oldStart
            val newLength = newEnd - newStart
            // A range that is empty on either side needs no search. Its removals or inserts are
            // handled by the diagonal walk further down.
            if (oldLength >= 1 && newLength >= 1) {
                val maxD = (oldLength + newLength + 1) / 2
                val center = arraySize / 2
                val start = center + 1
                forward[start] = oldStart
                backward[start] = oldEnd
                var d = 0
                while (d < maxD) {
                    val delta = oldLength - newLength
                    // With an odd difference between the two lengths, the paths can only meet
                    // during the forward pass. With an even difference they can only meet during
                    // the backward pass. Each pass checks for overlap only in its own case.
                    val checkInForward = Math.abs(delta) % 2 == 1
                    val low = -d
                    var found = false
                    var k = low
                    while (k <= d) {
                        val startX: Int
                        var x: Int
                        // Step from the neighbouring diagonal that has reached further. Coming
                        // from k-1 is a removal (x + 1); coming from k+1 is an insertion (x
                        // unchanged). At k = -d only k+1 exists, and at k = d only k-1.
                        if (k != low && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                            startX = forward[k - 1 + center]
                            x = startX + 1
                        } else {
                            startX = forward[k + 1 + center]
                            x = startX
                        }
                        // y follows from x and the diagonal, since k = (x - oldStart) - (y -
                        // newStart).
                        var y = x - oldStart + newStart - k
                        // startY keeps the point before the single non-diagonal step, so the snake
                        // records where it began.
                        val startY = if (d != 0 && x == startX) y - 1 else y
                        while (x < oldEnd && y < newEnd && differ.a(x, y)) {
                            x++
                            y++
                        }
                        forward[center + k] = x
                        if (checkInForward) {
                            val backwardK = delta - k
                            // The forward path on k meets the backward path on diagonal delta - k
                            // once the backward one has reached x or less.
                            if (backwardK >= low + 1 && backwardK <= d - 1 && backward[center + backwardK] <= x) {
                                snake[0] = startX
                                snake[1] = startY
                                snake[2] = x
                                snake[3] = y
                                snake[4] = 0
                                found = true
                                break
                            }
                        }
                        k += 2
                    }
                    if (!found) {
                        val checkInBackward = delta % 2 == 0
                        k = low
                        while (k <= d) {
                            val startX: Int
                            var x: Int
                            if (k != low && (k == d || backward[k + 1 + center] >= backward[k - 1 + center])) {
                                startX = backward[k - 1 + center]
                                x = startX - 1
                            } else {
                                startX = backward[k + 1 + center]
                                x = startX
                            }
                            // In the backward pass, y is measured from the ends: y = newEnd -
                            // (oldEnd - x - k).
                            var y = newEnd - (oldEnd - x - k)
                            val startY = if (d != 0 && x == startX) y + 1 else y
                            while (x > oldStart && y > newStart && differ.a(x - 1, y - 1)) {
                                x--
                                y--
                            }
                            backward[center + k] = x
                            if (checkInBackward) {
                                val forwardK = delta - k
                                if (forwardK >= low && forwardK <= d && forward[center + forwardK] >= x) {
                                    snake[0] = x
                                    snake[1] = y
                                    snake[2] = startX
                                    snake[3] = startY
                                    snake[4] = 1
                                    found = true
                                    break
                                }
                            }
                            k += 2
                        }
                    }
                    if (!found) {
                        d++
                        continue
                    }
                    if (y0.f_2.l(snake) > 0) {
                        val endY = snake[3]
                        var startY = snake[1]
                        val diffY = endY - startY
                        val endX = snake[2]
                        var startX = snake[0]
                        val diffX = endX - startX
                        // A forward snake whose y-extent exceeds its x-extent began with an
                        // insertion, so its diagonal starts one row later. The opposite case began
                        // with a removal. Backward snakes are recorded from their start unchanged.
                        if (diffY != diffX) {
                            if (snake[4] != 0) {
                                diagonals.c(startX, startY, y0.f_2.l(snake))
                            } else if (diffY > diffX) {
                                startY++
                                diagonals.c(startX, startY, y0.f_2.l(snake))
                            } else {
                                startX++
                                diagonals.c(startX, startY, y0.f_2.l(snake))
                            }
                        } else {
                            diagonals.c(startX, startY, diffX)
                        }
                    }
                    // The ranges before and after the middle snake are pushed separately, then the
                    // loop breaks to pop the next range.
                    stack.d(oldStart, snake[0], newStart, snake[1])
                    stack.d(snake[2], oldEnd, snake[3], newEnd)
                    break
                }
            }
        }
        // Diagonals are stored as (x, y, size) triples, so the buffer length must be a multiple of
        // 3.
        val count = diagonals.b
        if (count % 3 != 0) {
            s5.d_2.h("Array size not a multiple of 3")
        }
        if (count > 3) {
            diagonals.e(0, count - 3)
        }
        // A final size-0 triple at (oldSize, newSize) makes the walk below also consume any
        // removals and inserts after the last match.
        diagonals.c(oldSize, newSize, 0)
        var position = 0
        var oldIndex = 0
        var newIndex = 0
        while (position < diagonals.b) {
            val data = diagonals.a
            val x = data[position]
            var size = data[position + 2]
            // Old nodes before x - size and new elements before y - size have no match, so they
            // are removed and inserted before the size matched pairs are visited. Example: triple
            // (5, 4, 2) removes old indexes up to 2, inserts new indexes 0 and 1, then pairs old 3
            // and 4 with new 2 and 3.
            val removeUntil = x - size
            val insertUntil = data[position + 1] - size
            position += 3
            var chain: SurgeEntitlementManager
            do {
                chain = differ.f
                if (oldIndex >= removeUntil) {
                    break
                }
                val child = differ.a.i!!
                // A node with bit 2 of f owns a coordinator. That coordinator is unlinked from
                // both neighbours, and the nodes that shared it are repointed, before the node is
                // removed.
                if ((child.f and 2) != 0) {
                    val coordinator = child.k!!
                    val wrapped = coordinator.q
                    val wrapping = coordinator.p!!
                    if (wrapped != null) {
                        wrapped.p = wrapping
                    }
                    wrapping.q = wrapped
                    propagateCoordinator(chain, differ.a, wrapping)
                }
                // The removed node's parent is returned, so differ.a stays on the node before the
                // next unprocessed old one.
                differ.a = detachAndRemoveNode(child)
                oldIndex++
            } while (true)
            while (newIndex < insertUntil) {
                val elementIndex = differ.b + newIndex
                val previous = differ.a
                val element = differ.d.d[elementIndex] as Z.m_2
                val node = createAndInsertNode(element, previous)
                differ.a = node
                // In an attached chain, the new node is wired and invalidated at once. Otherwise
                // it stays flagged l for runAttachInvalidations.
                if (differ.e) {
                    val child = node.i!!
                    val childCoordinator = child.k!!
                    val layoutModifier = y0.f_2.g(differ.a)
                    if (layoutModifier != null) {
                        // The new coordinator is spliced between the child's coordinator and
                        // whatever that coordinator's q pointed to before.
                        val coordinator: y0.Z_2 = y0.y_2(chain.host as y0.D_2, layoutModifier)
                        differ.a.F0(coordinator)
                        propagateCoordinator(chain, differ.a, coordinator)
                        coordinator.q = childCoordinator.q
                        coordinator.p = childCoordinator
                        childCoordinator.q = coordinator
                    } else {
                        differ.a.F0(childCoordinator)
                    }
                    differ.a.w0()
                    differ.a.C0()
                    y0.a0_2.a(differ.a)
                } else {
                    node.l = true
                }
                newIndex++
            }
            while (size > 0) {
                val child = differ.a.i!!
                differ.a = child
                val previousElements = differ.c
                val base = differ.b
                val previous = previousElements.d[base + oldIndex] as Z.m_2
                val next = differ.d.d[base + newIndex] as Z.m_2
                // Matched positions whose elements compare equal are left alone. Only changed ones
                // go through updateNode.
                if (previous != next) {
                    updateNode(previous, next, differ.a)
                }
                oldIndex++
                newIndex++
                size--
            }
        }
        // Each node's g becomes the OR of f over itself and every node visited before it on the h
        // walk. hasAggregateKind reads this value.
        var node: Z.n_2? = (store as y0.n0_2).h
        var aggregate = 0
        while (node != null && node !== y0.W_2.a) {
            aggregate = aggregate or node.f
            node.g = aggregate
            node = node.h
        }
    }

    companion object {
        private const val KEY_TOKEN = "entitlement_token"
        private const val KEY_STATE = "entitlement_state"
        private const val KEY_LAST_VALIDATED = "entitlement_last_validated"

        @JvmStatic
        fun updateNode(previous: Z.m_2, next: Z.m_2, node: Z.n_2) {
            // Two y0.S_2 elements update in place. Otherwise the node must be a y0.c_2, takes next
            // as its element and has f recomputed. An attached node (p) is invalidated now; a
            // detached one is flagged m for runAttachInvalidations.
            if (previous is y0.S_2 && next is y0.S_2) {
                next.k(node)
                if (node.p) {
                    y0.a0_2.d(node)
                } else {
                    node.m = true
                }
            } else {
                if (node !is y0.c_2) {
                    throw IllegalStateException("Unknown Modifier.Node type")
                }
                // For an attached node, H0 runs before the element swap and G0 runs after it.
                if (node.p) {
                    node.H0()
                }
                node.q = next
                node.f = y0.a0_2.e(next)
                if (node.p) {
                    node.G0(false)
                }
                if (node.p) {
                    y0.a0_2.d(node)
                } else {
                    node.m = true
                }
            }
        }

        @JvmStatic
        fun propagateCoordinator(chain: SurgeEntitlementManager, node: Z.n_2, coordinator: y0.Z_2) {
            var parent = node.h
            while (parent != null) {
                // Reaching y0.W_2.a ends the walk. The coordinator becomes the chain's secondary
                // and links to the parent layout's primary, or to null.
                if (parent === y0.W_2.a) {
                    val parentLayout = (chain.host as y0.D_2).s()
                    coordinator.q = if (parentLayout != null) parentLayout.z.primary as y0.t_2 else null
                    chain.secondary = coordinator
                    break
                }
                // A parent with bit 2 of f keeps its own coordinator, so propagation stops there.
                if ((parent.f and 2) != 0) {
                    break
                }
                parent.F0(coordinator)
                parent = parent.h
            }
        }

        @JvmStatic
        fun createAndInsertNode(element: Z.m_2, parent: Z.n_2): Z.n_2 {
            val node: Z.n_2
            if (element is y0.S_2) {
                node = element.h()
                node.f = y0.a0_2.g(node)
            } else {
                val compat = y0.c_2()
                compat.f = y0.a0_2.e(element)
                compat.q = element
                compat.s = HashSet<Any?>()
                node = compat
            }
            if (node.p) {
                s5.d_2.h("A ModifierNodeElement cannot return an already attached node from create() ")
            }
            // The node starts flagged l, so runAttachInvalidations replays it if it is not handled
            // at once.
            node.l = true
            // The new node goes directly after parent, ahead of parent's former child.
            val child = parent.i
            if (child != null) {
                child.h = node
                node.i = child
            }
            parent.i = node
            node.h = parent
            return node
        }

        @JvmStatic
        fun detachAndRemoveNode(node: Z.n_2): Z.n_2 {
            val attached = node.p
            if (attached) {
                if (!attached) {
                    s5.d_2.h("autoInvalidateRemovedNode called on unattached node")
                }
                y0.a0_2.b(node, -1, 2)
                node.D0()
                node.x0()
            }
            // Splices parent and child together. A parent is required (!! throws without one) and
            // is returned so the caller continues from it.
            val child = node.i
            val parent = node.h
            if (child != null) {
                child.h = parent
                node.i = null
            }
            if (parent != null) {
                parent.i = child
                node.h = null
            }
            return parent!!
        }

        @JvmStatic
        fun parseDeviceInfo(json: JSONObject): EntitledDevice {
            // Blank optional strings become null, and a revokedAt of 0 or less means not revoked.
            return EntitledDevice(
                id = json.optString("id"),
                label = json.optString("label").takeIf { !it.isNullOrBlank() },
                platform = json.optString("platform").takeIf { !it.isNullOrBlank() },
                appVersion = json.optString("appVersion").takeIf { !it.isNullOrBlank() },
                createdAt = json.optLong("createdAt", 0L),
                lastSeenAt = json.optLong("lastSeenAt", 0L),
                revokedAt = json.optLong("revokedAt", 0L).takeIf { it > 0L },
            )
        }

        @JvmStatic
        fun parseEntitlement(json: JSONObject?): EntitlementState {
            if (json == null) return EntitlementState.FREE
            val typeName = json.optString("type")
            val type = EntitlementType.entries.firstOrNull { it.apiName.equals(typeName, ignoreCase = true) }
                ?: EntitlementType.FREE
            // A missing status defaults to "active", and device counts default to 0.
            val status = json.optString("status", "active")
            val devicesUsed = json.optInt("devicesUsed", 0)
            val deviceLimit = json.optInt("deviceLimit", 0)
            // optLong returns 0 when the key is absent, so 0 and negative values both mean no
            // expiry.
            val expiry = json.optLong("expiresAt").takeIf { it > 0L }
            return EntitlementState(
                type = type,
                status = status,
                devicesUsed = devicesUsed,
                deviceLimit = deviceLimit,
                expiresAt = expiry,
            )
        }
    }
}
