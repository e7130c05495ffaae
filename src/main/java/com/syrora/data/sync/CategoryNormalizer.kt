package com.syrora.data.sync

/**
 * Category name normalizer: strips quality markers and builds a lowercase
 * grouping key from the cleaned name.
 */
object CategoryNormalizer {

    data class NormalizationResult(
        val normalizedKey: String,
        val displayName: String,
        val strippedTags: List<String>,
    )

    /**
     * normalizeKey keeps only ASCII letters and digits, so normalizeKey("Café & News!") gives "caf
     * news"; accented letters become spaces.
     */
    fun normalize(originalName: String): NormalizationResult {
        val input = originalName.trim()
        /**
         * Blank names all share the key "uncategorized".
         */
        if (input.isBlank()) return NormalizationResult("uncategorized", "Uncategorized", emptyList())

        // 1. Strip quality markers; fall back to the trimmed input if nothing is left.
        val qn = QualityNormalizer.normalize(input)
        /**
         * If stripping removes everything, the trimmed input is kept so the display name is never
         * blank.
         */
        val cleanDisplay = qn.cleanName.takeIf { it.isNotBlank() } ?: input

        // 2. Further normalize for grouping.
        val key = normalizeKey(cleanDisplay)
        return NormalizationResult(
            normalizedKey = key,
            displayName = cleanDisplay,
            strippedTags = qn.strippedTags,
        )
    }

    /**
     * Lowercases the name, turns every non-alphanumeric character into a space
     * and collapses runs of whitespace.
     */
    fun normalizeKey(name: String): String =
        name.lowercase()
            .replace(Regex("[^a-z0-9\\s]"), " ")
            .replace(Regex("\\s+"), " ")
            .trim()
}
