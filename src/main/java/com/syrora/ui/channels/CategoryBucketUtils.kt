/*
 * Sorts channel category names into buckets keyed by country, language or format, and orders those
 * buckets for display. A name is split into uppercase alphanumeric tokens, and its first few
 * tokens are matched against an alias table and a set of short codes. Only when none match is the
 * whole name checked for 24/7, 8K and 4K/UHD markers, with "other" as the last resort. Each key
 * gets a fixed label or a country name from Locale. Buckets are ordered by the caller's preferred
 * keys first, then by a built-in rank, then by label.
 */
package com.syrora.ui.channels

import app.ui.channels.CategoryBucketDescriptor
import com.syrora.data.db.entity.LogicalCategoryEntity
import java.util.Locale

fun categoryBucketDescriptor(name: String): CategoryBucketDescriptor {
    val key = categoryBucketKey(name)
    return CategoryBucketDescriptor(key, categoryBucketLabel(key))
}

fun orderedCategoryBuckets(categories: List<LogicalCategoryEntity>, preferredOrder: List<String>): List<CategoryBucketDescriptor> {
    return orderedBucketKeys(categories.map { categoryBucketDescriptor(it.displayName) }, preferredOrder)
}

fun orderedBucketKeys(buckets: List<CategoryBucketDescriptor>, preferredOrder: List<String>): List<CategoryBucketDescriptor> {
    // Keys missing from preferredOrder get Int.MAX_VALUE, so they sort after every listed key; a
    // key listed twice keeps its last index. distinctBy keeps the first descriptor seen for each
    // key.
    val orderMap = preferredOrder.withIndex().associate { (index, key) -> key to index }
    return buckets
        .distinctBy { it.key }
        .sortedWith(
            compareBy<CategoryBucketDescriptor> { orderMap[it.key] ?: Int.MAX_VALUE }
                .thenBy { defaultBucketRank(it.key) }
                .thenBy { it.label }
        )
}

fun categoryBucketKey(name: String): String {
    val upper = name.trim().uppercase()
    // Leading tokens take priority: "US 24/7 News" yields "us", not "24_7".
    leadingBucketTokens(name).bucketKeyFromLeadingTokens()?.let { return it }
    return when {
        upper.contains("24/7") || upper.contains("24 7") || upper.contains("24-7") -> "24_7"
        // 8K is tested before 4K, so "8K UHD" lands in "8k".
        upper.contains("8K") -> "8k"
        // The 4K token must stand alone, so "14K" or "4KIDS" do not match.
        upper.contains("UHD") || Regex("(^|[^A-Z0-9])4K([^A-Z0-9]|$)").containsMatchIn(upper) -> "uhd"
        else -> "other"
    }
}

fun categoryBucketLabel(key: String): String = when (key) {
    "africa" -> "Africa"
    "8k" -> "8K"
    "br" -> "Brazil"
    "ca" -> "Canada"
    "de" -> "German"
    "en" -> "English"
    "es" -> "Spanish"
    "fr" -> "French"
    "gb" -> "United Kingdom"
    "it" -> "Italian"
    "mx" -> "Mexico"
    "pt" -> "Portuguese"
    "us" -> "United States"
    "ara" -> "Arabic"
    "kur" -> "Kurdish"
    "lat" -> "Latin America"
    "uhd" -> "4K / UHD"
    "24_7" -> "24/7"
    "asia" -> "Asia"
    "other" -> "Other"
    "relax" -> "Relax"
    else -> {
        // Keys without a fixed label, such as "jp" from the country code set, are shown as a
        // country name, giving "Japan"; a blank result falls back to the uppercase key.
        val code = key.uppercase(Locale.ROOT)
        val localized = Locale("", code)
            .getDisplayCountry(Locale.US)
            .ifBlank { key.uppercase(Locale.ROOT) }
        localized
    }
}

/**
 * Drops leading punctuation and turns every other run of non-alphanumerics into a single space, so
 * "[EN] News-HD" becomes [EN, NEWS, HD]. A name made only of punctuation gives an empty list.
 */
private fun leadingBucketTokens(name: String): List<String> {
    return name
        .trim()
        .uppercase(Locale.ROOT)
        .replace(Regex("^[^A-Z0-9]+"), "")
        .replace(Regex("[\\[\\]\\(\\)]"), " ")
        .replace(Regex("[^A-Z0-9]+"), " ")
        .replace(Regex("\\s+"), " ")
        .trim()
        .takeIf { it.isNotBlank() }
        ?.split(' ')
        ?.filter { it.isNotBlank() }
        .orEmpty()
}

// Matches aliases among the first tokens; a non-language bucket wins over a language one.
private fun List<String>.bucketKeyFromLeadingTokens(): String? {
    if (isEmpty()) return null
    // Only the first three tokens are examined. Phrases start at token 0 or 1 and are tried
    // longest first, so "UNITED KINGDOM" matches before "UNITED".
    val maxPrefix = minOf(this.size, 3)
    val aliasMatches = mutableListOf<String>()
    for (start in 0 until minOf(maxPrefix, 2)) {
        for (length in minOf(3, maxPrefix - start) downTo 1) {
            val phrase = subList(start, start + length).joinToString(" ")
            bucketAliasKey(phrase)?.let(aliasMatches::add)
        }
        if (start == 0) {
            // Bare codes are accepted only as the first token. For "ENGLISH UK", the matches are
            // [en, gb], and gb is returned because it is not a language key.
            explicitBucketCode(this[start])?.let(aliasMatches::add)
        }
    }
    return aliasMatches.firstOrNull { it !in LANGUAGE_BUCKET_KEYS }
        ?: aliasMatches.firstOrNull()
}

private fun explicitBucketCode(token: String): String? {
    val normalized = token.lowercase(Locale.ROOT)
    return when {
        // The ambiguity check runs before the country lookup, so codes like "at" or "in" never
        // become buckets here; "IT" can still reach "it" through the alias table.
        normalized in AMBIGUOUS_BUCKET_CODES -> null
        normalized == "gb" || normalized == "uk" -> "gb"
        normalized == "afr" -> "africa"
        normalized == "asi" -> "asia"
        normalized in COUNTRY_BUCKET_CODES -> normalized
        else -> null
    }
}

private fun bucketAliasKey(phrase: String): String? {
    if (phrase.isBlank()) return null
    return BUCKET_ALIASES[phrase]
}

/**
 * Lower ranks sort first: 24/7, UHD and 8K lead, unlisted country keys sit at 25 between Europe
 * and Africa, and "other" comes last.
 */
private fun defaultBucketRank(key: String): Int {
    return when (key) {
        "africa" -> 30
        "8k" -> 2
        "br" -> 20
        "ca" -> 10
        "de" -> 16
        "en" -> 13
        "es" -> 14
        "fr" -> 15
        "gb" -> 12
        "it" -> 17
        "mx" -> 19
        "pt" -> 18
        "us" -> 11
        "ara" -> 32
        "kur" -> 33
        "lat" -> 34
        "uhd" -> 1
        "24_7" -> 0
        "asia" -> 31
        "other" -> 99
        "relax" -> 40
        else -> 25
    }
}

private val LANGUAGE_BUCKET_KEYS = setOf("en", "es", "fr", "de", "it", "pt", "ara", "kur", "lat")
private val AMBIGUOUS_BUCKET_CODES = setOf("as", "at", "be", "by", "in", "is", "it", "no", "on", "or", "to")
private val COUNTRY_BUCKET_CODES = setOf(
    "ae", "af", "al", "am", "ar", "at", "au", "az", "ba", "bd", "be", "bg", "bh", "br", "by",
    "ca", "ch", "cl", "cn", "co", "cr", "cy", "cz", "de", "dk", "dz", "ec", "ee", "eg", "es",
    "fi", "fr", "gb", "ge", "gr", "hk", "hr", "hu", "id", "ie", "il", "in", "iq", "ir", "is",
    "it", "jp", "ke", "kr", "kw", "kz", "lb", "lt", "lu", "lv", "ma", "mk", "mx", "my", "ng",
    "nl", "no", "np", "nz", "om", "pe", "ph", "pk", "pl", "pt", "qa", "ro", "rs", "ru", "sa",
    "se", "sg", "si", "sk", "th", "tn", "tr", "tw", "ua", "uk", "us", "uy", "ve", "vn", "za",
    "ara", "afr", "asi", "kur", "lat", "en", "es", "fr"
)

private val BUCKET_ALIASES = mapOf(
    "US" to "us", "USA" to "us", "UNITED STATES" to "us", "AMERICA" to "us",
    "CA" to "ca", "CANADA" to "ca",
    "UK" to "gb", "GB" to "gb", "U K" to "gb", "UNITED KINGDOM" to "gb", "ENGLAND" to "gb",
    "MX" to "mx", "MEXICO" to "mx",
    "BR" to "br", "BRAZIL" to "br",
    "LATAM" to "lat", "LATINO" to "lat", "LATIN" to "lat", "LATIN AMERICA" to "lat",
    "EN" to "en", "ENG" to "en", "ENGLISH" to "en",
    "ES" to "es", "SPA" to "es", "SPANISH" to "es", "ESPANOL" to "es",
    "FR" to "fr", "FRE" to "fr", "FRENCH" to "fr",
    "DE" to "de", "GER" to "de", "GERMAN" to "de",
    "IT" to "it", "ITALIAN" to "it",
    "PT" to "pt", "POR" to "pt", "PORTUGUESE" to "pt",
    "ARA" to "ara", "ARABIC" to "ara",
    "KUR" to "kur", "KURDISH" to "kur",
    "AFRICA" to "africa", "AFRICA 24 7" to "africa",
    "ASIA" to "asia",
    "RELAX" to "relax"
)
