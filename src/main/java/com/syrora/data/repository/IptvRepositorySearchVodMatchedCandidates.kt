/*
 * Returns the first limit index candidates, in index order, whose normalized name or compact name
 * contains the matching query.
 */
package com.syrora.data.repository

internal fun searchVodMatchedCandidates(
    searchIndex: List<IndexedVodSearchCandidate>,
    limit: Int,
    normalizedQuery: String,
    compactQuery: String
) = searchIndex.asSequence()
    .filter { candidate ->
        candidate.normalizedName.contains(normalizedQuery) || candidate.compactName.contains(compactQuery)
    }
    .take(limit)
    .toList()
