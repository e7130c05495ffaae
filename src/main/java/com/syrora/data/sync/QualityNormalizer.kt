package com.syrora.data.sync

import com.syrora.data.db.entity.Quality
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Parses, normalizes, and strips quality tags from IPTV channel names.
 */
object QualityNormalizer {

    /**
     * Quality tag patterns to strip, ordered by priority (longest/most specific first).
     */
    val qualityPatterns: List<Regex> = listOf(
        Regex("\\b4K\\s*UHD\\b", RegexOption.IGNORE_CASE),
        Regex("\\bUHD\\b", RegexOption.IGNORE_CASE),
        Regex("\\b4K\\b", RegexOption.IGNORE_CASE),
        Regex("\\bFHD\\b", RegexOption.IGNORE_CASE),
        Regex("\\b1080[pi]\\b", RegexOption.IGNORE_CASE),
        Regex("\\b1080\\b", RegexOption.IGNORE_CASE),
        Regex("\\bHD\\b", RegexOption.IGNORE_CASE),
        Regex("\\b720[pi]\\b", RegexOption.IGNORE_CASE),
        Regex("\\b720\\b", RegexOption.IGNORE_CASE),
        Regex("\\bSD\\b", RegexOption.IGNORE_CASE),
        Regex("\\bHEVC\\b", RegexOption.IGNORE_CASE),
        Regex("\\bH\\.?265\\b", RegexOption.IGNORE_CASE),
        Regex("\\bH\\.?264\\b", RegexOption.IGNORE_CASE),
        Regex("\\bRAW\\b", RegexOption.IGNORE_CASE),
        Regex("\\bSOURCE\\b", RegexOption.IGNORE_CASE),
        Regex("\\bPROVIDER\\b", RegexOption.IGNORE_CASE),
    )

    /**
     * Bracket patterns: [HD], (4K), etc.
     */
    private val bracketPattern = Regex("[\\[\\(](HD|FHD|4K|UHD|720p|1080p|2160p|SD|HEVC|H\\.?265|H\\.?264|RAW|SOURCE|PROVIDER)[\\]\\)]", RegexOption.IGNORE_CASE)

    data class NormalizationResult(
        val cleanName: String,
        val detectedQuality: Quality,
        val strippedTags: List<String>,
    )

    /**
     * Remove all quality tags from a name and collapse whitespace.
     */
    fun stripQuality(name: String): String {
        var result = name.trim()
        result = bracketPattern.replace(result, " ").trim()
        // Order matters: "4K UHD" must come before "UHD" and "4K" so the combined tag is removed
        // in one piece.
        for (pattern in qualityPatterns) {
            result = pattern.replace(result, " ").trim()
        }
        // Tags are replaced by spaces, so runs of spaces are collapsed here: "BBC One HD" becomes
        // "BBC One".
        return result.replace(Regex("\\s+"), " ").trim()
    }

    /**
     * Parse an IPTV channel display name, extract quality tags, and produce
     * a clean name.
     */
    fun normalize(originalName: String): NormalizationResult {
        val trimmed = originalName.trim()
        // A blank name returns the trimmed empty string with UNKNOWN quality and no tags.
        if (trimmed.isBlank()) {
            return NormalizationResult(trimmed, Quality.UNKNOWN, emptyList())
        }

        val strippedTags = mutableListOf<String>()
        var working = trimmed

        // Pass 1: strip known quality patterns
        for (pattern in qualityPatterns) {
            // Only the first match is recorded as a tag, but replace() below removes every
            // occurrence.
            val match = pattern.find(working)
            if (match != null) {
                val tag = match.value.trim()
                // The duplicate check is case-sensitive, so "HD" and "hd" are both kept.
                if (tag !in strippedTags) strippedTags.add(tag)
                // Replacing with a space, not an empty string, keeps the words around the tag
                // apart.
                working = pattern.replace(working, " ").trim()
            }
        }

        // Pass 2: strip bracketed quality tags
        val bracketMatch = bracketPattern.find(working)
        if (bracketMatch != null) {
            val tag = bracketMatch.value.trim()
            if (tag !in strippedTags) strippedTags.add(tag)
            working = bracketPattern.replace(working, " ").trim()
        }

        // Normalize whitespace and clean up
        working = working
            .replace(Regex("\\s+"), " ")
            .trim()
            .removeSuffix(",")
            .trim()
            .removeSuffix("-")
            .trim()
            .removeSuffix("|")
            .trim()

        // If stripping left us with nothing, fall back to original
        if (working.isBlank()) {
            // A name made only of tags, such as "HD", keeps its original text, but quality still
            // comes from the tags.
            working = trimmed
        }

        return NormalizationResult(
            cleanName = working,
            detectedQuality = maxQualityTag(strippedTags),
            strippedTags = strippedTags.filter { it.isNotBlank() },
        )
    }

    /**
     * Detect quality from a name or quality tag.
     */
    fun detectQuality(name: String?): Quality {
        if (name == null) return Quality.UNKNOWN
        val lower = name.lowercase()
        return when {
            // Matches substrings anywhere. "uhd" and "fhd" both contain "hd", so the higher tiers
            // must be checked first.
            lower.contains("4k") || lower.contains("uhd") || lower.contains("2160") -> Quality.UHD
            lower.contains("fhd") || lower.contains("1080") -> Quality.FHD
            lower.contains("hd") || lower.contains("720") -> Quality.HD
            lower.contains("sd") || lower.contains("480") || lower.contains("360") -> Quality.SD
            else -> Quality.UNKNOWN
        }
    }

    /**
     * Given a set of detected quality tags, return the highest quality found.
     */
    private fun maxQualityTag(tags: List<String>): Quality {
        if (tags.isEmpty()) return Quality.UNKNOWN
        // Levels are ordered highest first, so the first hit is the maximum. Tags ["720p",
        // "1080p"] give FHD, and ["HEVC"] gives UNKNOWN.
        val levels = listOf(
            "4k", "uhd", "2160",
            "fhd", "1080",
            "hd", "720",
            "sd", "480", "360"
        )
        for (level in levels) {
            if (tags.any { it.lowercase().contains(level) }) {
                // The level string is passed to detectQuality(), which maps it to its tier.
                return detectQuality(level)
            }
        }
        return Quality.UNKNOWN
    }
}
