package app.repository

import app.sync2.NormalizationResult
import app.sync2.normalizeCategoryName
import com.syrora.data.db.entity.LogicalCategoryEntity
import java.util.LinkedHashMap

/**
 * Rebuild the [LogicalCategoryEntity] rows for [playlistId] from the raw group names of its
 * channels, point each channel at the category its group belongs to, then drop rows this sync
 * no longer sees so a vanished group can't linger.
 */
suspend fun PlaylistRepository.rebuildLogicalCategoriesForSync(playlistId: String, now: Long) {
    // LinkedHashMap keeps rawGroups order, so the grouping below keeps first-seen order:
    // entries.first() is the earliest raw group of a key, and new categories get displayOrder in
    // that order.
    val rawGroups = database.channelDao().getGroups(playlistId)
    val existingByKey = database.logicalCategoryDao().getAll(playlistId)
        .associateBy { it.normalizedKey }

    val normalizedFor = LinkedHashMap<String, NormalizationResult>() // raw -> result
    for (raw in rawGroups) {
        normalizedFor[raw] = normalizeCategoryName(raw)
    }

    // Merge raw groups that normalize to the same key into one logical category. The first
    // raw group seen for a key represents it.
    val groupsByKey = normalizedFor.entries.groupBy({ it.value.normalizedKey }, { it.key })
    // New categories follow the highest existing displayOrder. With a max of 4 the first insert
    // gets 5, and with no rows it starts at 0.
    var nextOrder = (existingByKey.values.maxOfOrNull { it.displayOrder } ?: -1) + 1

    for ((key, entries) in groupsByKey) {
        val representative = entries.first()
        val normalized = normalizedFor.getValue(representative)
        // When there are no tags, null is stored rather than an empty string.
        val tagsCsv = normalized.strippedTags.takeIf { it.isNotEmpty() }?.joinToString(", ")
        val existing = existingByKey[key]
        if (existing != null) {
            // An existing row keeps its id, displayOrder and normalizedName. Stamping createdAt
            // with now marks it as seen, so deleteStale keeps it.
            database.logicalCategoryDao().update(
                existing.copy(
                    rawName = representative,
                    normalizedTags = tagsCsv,
                    createdAt = now,
                )
            )
        } else {
            database.logicalCategoryDao().insert(
                LogicalCategoryEntity(
                    playlistId = playlistId,
                    rawName = representative,
                    normalizedKey = key,
                    normalizedName = normalized.displayName,
                    normalizedTags = tagsCsv,
                    displayOrder = nextOrder++,
                    createdAt = now,
                )
            )
        }
    }

    // Point the channels of every raw group at the logical category its key belongs to.
    val categoriesByKey = database.logicalCategoryDao().getAll(playlistId)
        .associateBy { it.normalizedKey }
    for ((key, category) in categoriesByKey) {
        val rawNames = groupsByKey[key] ?: continue
        for (rawName in rawNames) {
            database.channelDao().updateCategoryByGroupName(playlistId, rawName, category.id)
        }
    }

    // Drop any category this sync's group list no longer contains.
    database.logicalCategoryDao().deleteStale(playlistId, now)
}
