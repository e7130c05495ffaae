package com.syrora.data.repository

/**
 * Each name is stored normalized and space-free, e.g. normalized "star wars" also yields
 * "starwars".
 */
private suspend fun IptvRepository.buildVodSearchIndex(isSeries: Boolean): List<IndexedVodSearchCandidate> =
    vodDao.getSearchCandidatesByType(isSeries).map { entity ->
        val normalized = normalizeCatalogSearchText(entity.name)
        IndexedVodSearchCandidate(
            playlistId = entity.playlistId,
            vodId = entity.vodId,
            normalized = normalized,
            compact = normalized.replace(" ", ""),
        )
    }
