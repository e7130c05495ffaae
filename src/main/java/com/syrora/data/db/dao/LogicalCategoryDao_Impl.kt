/*
 * Serves the logical_categories table by turning each method into SQL run through the RoomDatabase
 * helpers queryList, queryOne, write, writeAll and observe, with rows mapped by toCategory.
 * Whole-row writes bind an entity through values(), and both the insert and the update depend on
 * its column order. Every read is scoped to one playlistId except observeHidden. The
 * lastSeenGeneration stamp lets deleteStale drop a playlist's rows that lag a given generation.
 * observeVisible joins channel_groups and channel_group_sources, so a category shows only while it
 * still leads to a usable group.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.LogicalCategoryEntity

class LogicalCategoryDao_Impl(private val db: RoomDatabase) : LogicalCategoryDao {
    override suspend fun getAll(playlistId: String) =
        db.queryList("SELECT * FROM logical_categories WHERE playlistId = ? ORDER BY displayOrder ASC", playlistId) { it.toCategory() }

    /**
     * nullif(?, 0) binds an id of 0 as NULL so the database assigns the key. OR ABORT makes a
     * conflicting row fail the insert instead of replacing it. writeAll gets a one-element list,
     * and single() returns its one result as this method's value.
     */
    override suspend fun insert(category: LogicalCategoryEntity) = db.writeAll(
        "INSERT OR ABORT INTO `logical_categories` (`id`,`playlistId`,`originalName`,`normalizedKey`,`displayName`,`strippedTags`,`displayOrder`,`isHidden`,`isFavorite`,`lastSeenGeneration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)",
        listOf(category)
    ) { it.values() }.single()

    override suspend fun update(category: LogicalCategoryEntity) {
        // values() fills the ten SET columns, id included, and category.id is bound once more for
        // WHERE, so the row is found by the entity's own id.
        db.write(
            "UPDATE OR ABORT `logical_categories` SET `id` = ?,`playlistId` = ?,`originalName` = ?,`normalizedKey` = ?,`displayName` = ?,`strippedTags` = ?,`displayOrder` = ?,`isHidden` = ?,`isFavorite` = ?,`lastSeenGeneration` = ? WHERE `id` = ?",
            *category.values(), category.id
        )
    }

    /**
     * Drops the playlist's categories stamped below generation. With generation 7, rows stamped 6
     * go and rows stamped 7 stay. A NULL stamp never compares true, so such rows stay as well.
     */
    override suspend fun deleteStale(playlistId: String, generation: Long) {
        db.write("DELETE FROM logical_categories WHERE playlistId = ? AND lastSeenGeneration < ?", playlistId, generation)
    }

    /**
     * The hidden flag binds first, then each id fills one placeholder built by
     * placeholders(ids.size), so the SQL and the argument count grow together.
     */
    override suspend fun setHidden(ids: List<Long>, hidden: Boolean) {
        db.write("UPDATE logical_categories SET isHidden = ? WHERE id IN (${placeholders(ids.size)})", hidden, *ids.toTypedArray())
    }

    /**
     * COUNT(*) includes hidden categories. The ?: 0 applies only if queryOne gives null.
     */
    override suspend fun count(playlistId: String) =
        db.queryOne("SELECT COUNT(*) FROM logical_categories WHERE playlistId = ?", playlistId) { it.getInt(0) } ?: 0

    /**
     * Counts visible categories that at least one channel group in the same playlist points at.
     * Unlike observeVisible, it ignores the groups' hidden, NSFW and working-source state.
     */
    override suspend fun countLinkedCategories(playlistId: String) = db.queryOne(
        """
        SELECT COUNT(*) FROM logical_categories lc
        WHERE lc.playlistId = ?
          AND lc.isHidden = 0
          AND EXISTS (
              SELECT 1 FROM channel_groups cg
              WHERE cg.playlistId = lc.playlistId
                AND cg.categoryId = lc.id
          )
    """, playlistId
    ) { it.getInt(0) } ?: 0

    /**
     * Returns hidden categories from every playlist, grouped by playlist and then ordered like the
     * visible list, with displayName breaking ties.
     */
    override fun observeHidden() = db.observe(
        arrayOf("logical_categories"),
        "SELECT * FROM logical_categories WHERE isHidden = 1 ORDER BY playlistId ASC, displayOrder ASC, displayName ASC"
    ) { it.toCategory() }

    /**
     * The table array lists all three tables the SQL reads; keep it in step with the joins. A
     * category stays only if one of its groups is not hidden, passes the NSFW check unless
     * includeNsfw is true, and has a working source unless includeBroken is true. A NULL flag
     * counts as not hidden, not NSFW, or working. Example: with includeNsfw false, a category
     * whose only group has isNsfw = 1 drops out. Arguments bind as playlistId, includeNsfw,
     * includeBroken, matching the placeholder order.
     */
    override fun observeVisible(playlistId: String, includeNsfw: Boolean, includeBroken: Boolean) = db.observe(
        arrayOf("logical_categories", "channel_groups", "channel_group_sources"),
        """
        SELECT lc.* FROM logical_categories lc
        WHERE lc.playlistId = ?
          AND lc.isHidden = 0
          AND EXISTS (
              SELECT 1 FROM channel_groups cg
              WHERE cg.playlistId = lc.playlistId
                AND cg.categoryId = lc.id
                AND (cg.isHidden = 0 OR cg.isHidden IS NULL)
                AND (? = 1 OR cg.isNsfw = 0 OR cg.isNsfw IS NULL)
                AND (
                    ? = 1 OR EXISTS (
                        SELECT 1 FROM channel_group_sources cgs
                        WHERE cgs.groupId = cg.groupId
                          AND (cgs.isWorking = 1 OR cgs.isWorking IS NULL)
                    )
                )
          )
        ORDER BY lc.displayOrder ASC
    """, playlistId, includeNsfw, includeBroken
    ) { it.toCategory() }

    /**
     * Follows the column order of the INSERT and of the UPDATE's SET list; adding or moving a
     * column means changing all three together.
     */
    private fun LogicalCategoryEntity.values(): Array<Any?> = arrayOf(
        id, playlistId, originalName, normalizedKey, displayName, strippedTags, displayOrder, isHidden, isFavorite, lastSeenGeneration
    )
}
