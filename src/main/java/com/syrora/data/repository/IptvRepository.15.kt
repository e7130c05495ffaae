package com.syrora.data.repository

import androidx.room.withTransaction
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.dao.ChannelDao
import com.syrora.data.db.dao.ChannelGroupDao
import com.syrora.data.db.dao.LogicalCategoryDao
import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.sync.CategoryNormalizer

class IptvRepository(private val db: AppDatabase) {

    suspend fun assignCategories(playlistId: String, generation: Long) {
        db.withTransaction {
            val rawGroups = channelDao.getGroups(playlistId)
            val categoryDao = logicalCategoryDao
            val existingCategories = categoryDao.getAll(playlistId).associateBy { it.normalizedKey }

            val normalizedByRaw = rawGroups.associateWith(CategoryNormalizer::normalize)
            // Several raw group names can normalize to one key; they share a single category, and
            // the first name becomes its rawSourceName.
            val rawByCategoryKey = normalizedByRaw.entries
                .groupBy({ it.value.normalizedKey }, { it.key })

            // New categories go after the highest existing displayOrder, e.g. orders 0..4 give 5,
            // and an empty playlist starts at 0.
            var nextOrder = (existingCategories.values.maxOfOrNull { it.displayOrder } ?: -1) + 1
            rawByCategoryKey.forEach { (key, groupNames) ->
                val raw = groupNames.first()
                val normalized = normalizedByRaw.getValue(raw)
                // No stripped tags are stored as null, not an empty string.
                val tags = normalized.strippedTags.takeIf { it.isNotEmpty() }?.joinToString(", ")
                val existing = existingCategories[key]
                // Existing categories keep their displayOrder and display name; only the raw name,
                // tags and generation are refreshed.
                if (existing != null) {
                    categoryDao.update(existing.copy(
                        rawSourceName = raw,
                        strippedTags = tags,
                        lastSeenGeneration = generation
                    ))
                } else {
                    categoryDao.insert(
                        LogicalCategoryEntity(
                            playlistId = playlistId,
                            rawSourceName = raw,
                            normalizedKey = key,
                            normalizedDisplayName = normalized.displayName,
                            strippedTags = tags,
                            displayOrder = nextOrder++,
                            lastSeenGeneration = generation
                        )
                    )
                }
            }

            // Re-read so newly inserted categories carry their ids
            val categoriesByKey = categoryDao.getAll(playlistId).associateBy { it.normalizedKey }
            categoriesByKey.forEach { (key, category) ->
                rawByCategoryKey[key]?.forEach { raw ->
                    channelDao.updateCategoryByGroupName(playlistId, raw, category.id)
                }
            }
            // Runs only after every channel has been pointed at a category stamped with this
            // generation, so categories left with an older generation are the ones removed.
            categoryDao.deleteStale(playlistId, generation)
        }
    }

    /**
     * Throws if any channel or channel group still references an invalid category.
     */
    suspend fun verifyCategoryIntegrity(playlistId: String) {
        val invalidChannelRefs = channelDao.countInvalidCategoryReferences(playlistId)
        val invalidGroupRefs = channelGroupDao.countInvalidCategoryReferences(playlistId)
        if (invalidChannelRefs != 0 || invalidGroupRefs != 0) {
            throw IllegalStateException(
                "Invalid category references for playlist $playlistId: " +
                    "$invalidChannelRefs channels, $invalidGroupRefs channel groups"
            )
        }
    }

}
