/*
 * Builds search candidates for either movies or series, storing each normalized name and a
 * space-free copy.
 */
package com.syrora.data.repository

internal suspend fun IptvRepository.buildVodSearchIndex(isSeries: Boolean): List<IndexedVodSearchCandidate> =
    vodDao.getSearchCandidatesByType(isSeries).map { entity ->
        val normalized = normalizeCatalogSearchText(entity.name)
        IndexedVodSearchCandidate(
            playlistId = entity.playlistId,
            vodId = entity.vodId,
            normalizedName = normalized,
            compactName = normalized.replace(" ", ""),
        )
    }
