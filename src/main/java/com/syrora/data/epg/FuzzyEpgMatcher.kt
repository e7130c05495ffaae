/*
 * Scores how closely a channel name resembles EPG names using Jaro-Winkler similarity on
 * normalized strings, and returns the best EPG ID scoring at least 0.70 with its score.
 * Normalization removes region prefixes, quality tags, punctuation, "tv" and "hd", so that naming
 * variants compare as equal. Scores range from 0 to 1 and can be mapped to a confidence category.
 */
package com.syrora.data.epg

import kotlin.text.Regex
import kotlin.text.RegexOption

object FuzzyEpgMatcher {

    private const val HIGH_THRESHOLD = 0.95
    private const val MEDIUM_THRESHOLD = 0.85
    private const val LOW_THRESHOLD = 0.70

    fun findBestMatch(
        channelName: String,
        epgNames: Map<String, String>   // epgId to name
    ): String? {
        return findBestMatchWithConfidence(channelName, epgNames)?.epgId
    }

    fun findBestMatchWithConfidence(
        channelName: String,
        epgNames: Map<String, String>
    ): EpgMatchResult? {
        val normalized = normalize(channelName)
        var bestMatch: String? = null
        var bestScore = 0.0

        epgNames.forEach { (epgId, epgName) ->
            val score = jaroWinkler(normalized, normalize(epgName))
            // Strict greater-than keeps the first of equally scored candidates in map iteration
            // order.
            if (score >= LOW_THRESHOLD && score > bestScore) {
                bestScore = score
                bestMatch = epgId
            }
        }

        val match = bestMatch ?: return null
        return EpgMatchResult(match, bestScore.toFloat())
    }

    // Get confidence level category
    fun getConfidenceLevel(confidence: Float): MatchConfidence {
        return when {
            confidence >= HIGH_THRESHOLD -> MatchConfidence.HIGH
            confidence >= MEDIUM_THRESHOLD -> MatchConfidence.MEDIUM
            confidence >= LOW_THRESHOLD -> MatchConfidence.LOW
            else -> MatchConfidence.NONE
        }
    }

    /**
     * Example: "UK: BBC One (HD)" becomes "uk: bbc one (hd)", then "bbc one (hd)", then "bbc one
     * ", then "bbcone". "tv" and "hd" are removed anywhere in the string, so "ESPN HD" gives
     * "espn".
     */
    internal fun normalize(name: String): String =
        name.lowercase()
            .replace(Regex("^\\s*(us|uk|ca|de|fr):\\s*"), "")
            .replace(Regex("[\\[\\(](hd|fhd|4k|720p|1080p|sd)[\\]\\)]", RegexOption.IGNORE_CASE), "")
            .replace(Regex("[^a-z0-9]"), "")
            .replace("tv", "")
            .replace("hd", "")

    internal fun jaroWinkler(s1: String, s2: String): Double {
        if (s1.isEmpty() || s2.isEmpty()) return 0.0
        if (s1 == s2) return 1.0

        // Characters count as matching only within this distance of each other. For lengths 6 and
        // 8 the distance is 8 / 2 - 1 = 3.
        val matchDistance = maxOf(s1.length, s2.length) / 2 - 1
        val s1Matches = BooleanArray(s1.length)
        val s2Matches = BooleanArray(s2.length)
        var matches = 0

        for (i in s1.indices) {
            val start = maxOf(0, i - matchDistance)
            val end = minOf(i + matchDistance + 1, s2.length)
            for (j in start until end) {
                if (s2Matches[j] || s1[i] != s2[j]) continue
                s1Matches[i] = true
                s2Matches[j] = true
                matches++
                break
            }
        }
        if (matches == 0) return 0.0

        // Walks both sets of matched characters in order. t counts positions where they differ,
        // and half of t is the transposition count.
        var t = 0
        var k = 0
        for (i in s1.indices) {
            if (!s1Matches[i]) continue
            while (!s2Matches[k]) k++
            if (s1[i] != s2[k]) t++
            k++
        }
        val jaro = (matches.toDouble() / s1.length + matches.toDouble() / s2.length +
                (matches - t / 2.0) / matches) / 3.0
        // Length of the common prefix, up to 4 characters
        val prefix = (0 until minOf(4, minOf(s1.length, s2.length))).takeWhile {
            s1[it] == s2[it]
        }.size
        // Winkler boost for a common prefix of up to 4 characters. For example, jaro 0.8 with
        // prefix 4 gives 0.8 + 0.4 × 0.2 = 0.88. Equal strings have already returned 1.0 above.
        return jaro + prefix * 0.1 * (1 - jaro)
    }
}
