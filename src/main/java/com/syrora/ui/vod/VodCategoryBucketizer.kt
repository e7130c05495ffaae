/*
 * Sorts free-form VOD category names into display buckets by language, country, streaming provider
 * or genre, and falls back to one ungrouped bucket. `bucketize` is the only entry point: it passes
 * each name to `bucketFor`, which upper-cases it and tries the language rules, then the ISO
 * country rule, then the provider and genre rules, and the first match wins. Buckets are the
 * data-class `Bucket` values, so names whose rules return equal key and label are grouped
 * together. Buckets and the names inside each are then ordered by caller preference first and
 * fixed ranks or names after that.
 */
package com.syrora.ui.vod

import java.util.Locale

object VodCategoryBucketizer {
    /**
     * Blank names are dropped, and names repeated in the input appear only once per bucket. Bucket
     * order is: position in `preferredOrder`, then `sortOrder` rank, then label. Keys missing from
     * `preferredOrder` get Int.MAX_VALUE and so come after every listed key. For example, with
     * preferredOrder ["french"], French comes first, then English (rank 0), then Spanish (rank 1).
     * Names inside a bucket are ordered the same way by `preferredCategoryOrder` and then by their
     * lower-cased text.
     */
    fun bucketize(
        categories: List<String>,
        preferredOrder: List<String> = emptyList(),
        preferredCategoryOrder: List<String> = emptyList(),
    ): List<VodCategoryBucket> {
        // `groupBy` keys on the whole `Bucket` value. If two rules gave the same key with
        // different labels, they would produce two separate buckets with that key.
        return categories
            .filter { it.isNotBlank() }
            .groupBy { bucketFor(it) }
            .map { (bucket, values) ->
                VodCategoryBucket(
                    key = bucket.key,
                    label = bucket.label,
                    categories = values
                        .distinct()
                        .sortedWith(
                            compareBy<String> { preferredCategoryOrder.indexOf(it).let { index -> if (index < 0) Int.MAX_VALUE else index } }
                                .thenBy { it.lowercase() },
                        ),
                    isUngrouped = bucket.isUngrouped,
                )
            }
            .sortedWith(
                compareBy<VodCategoryBucket> { preferredOrder.indexOf(it.key).let { index -> if (index < 0) Int.MAX_VALUE else index } }
                    .thenBy { sortOrder(it.key) }
                    .thenBy { it.label },
            )
    }

    /**
     * Trimming and upper-casing here is what lets every later check use upper-case literals. A
     * provider name such as "NETFLIX" with no leading code is taken by the English fallback in
     * `languageBucket`, so `providerBucket` sees Netflix only when a leading two-letter code
     * blocks that fallback and the code is neither a language code nor an ISO country.
     */
    private fun bucketFor(category: String): Bucket {
        val normalized = category.trim().uppercase()
        return languageBucket(normalized)
            ?: countryBucket(normalized)
            ?: providerBucket(normalized)
            ?: Bucket("ungrouped", "", isUngrouped = true)
    }

    /**
     * The first true branch wins, so order decides overlaps. Short code prefixes are tried first,
     * then substring keywords, then the English fallbacks. Because a code must be followed by a
     * separator or end the string, "AR" matches "AR | DRAMA" but not "ARA | DRAMA", which the next
     * branch takes.
     */
    private fun languageBucket(value: String): Bucket? {
        return when {
            hasAnyCodePrefix(value, setOf("BE", "NL")) -> dutch()
            value.startsWith("PT/BR") || hasAnyCodePrefix(value, setOf("PT", "BR")) -> portuguese()
            // These region codes, and the Arabic ones below, are matched here before
            // `countryBucket` runs, so "UK | ACTION" becomes English rather than a country bucket.
            hasAnyCodePrefix(value, ENGLISH_REGION_CODES) -> english()
            hasAnyCodePrefix(value, setOf("ES", "MX", "LAT")) -> spanish()
            hasCodePrefix(value, "FR") -> french()
            hasAnyCodePrefix(value, setOf("DE", "AT", "CH")) -> german()
            hasCodePrefix(value, "IT") -> italian()
            hasCodePrefix(value, "GR") -> greek()
            hasCodePrefix(value, "AR") -> arabic()
            hasCodePrefix(value, "ARA") -> arabic()
            hasAnyCodePrefix(value, ARABIC_REGION_CODES) -> arabic()
            hasAnyCodePrefix(value, setOf("KUR", "KUI")) -> kurdish()
            hasCodePrefix(value, "TR") -> turkish()
            hasCodePrefix(value, "RU") -> russian()
            hasCodePrefix(value, "PL") -> polish()
            hasCodePrefix(value, "SE") -> swedish()
            hasCodePrefix(value, "NO") -> norwegian()
            hasCodePrefix(value, "DK") -> danish()
            hasCodePrefix(value, "FI") -> finnish()
            hasAnyCodePrefix(value, setOf("JP", "KR", "CN", "ASIA")) -> asian()
            hasAnyCodePrefix(value, setOf("IN", "HI")) -> indian()
            hasAnyCodePrefix(value, setOf("PK", "UR")) -> pakistan()
            hasAnyCodePrefix(value, setOf("PH", "TL")) -> philippines()
            hasCodePrefix(value, "SO") -> somali()
            hasAnyCodePrefix(value, setOf("IL", "HE", "ISR")) -> hebrew()
            // The inline buckets here must keep the same key and label as their keyword
            // counterparts further down, so that prefix and keyword matches group into one bucket.
            hasCodePrefix(value, "RO") -> Bucket("romanian", "Romanian")
            hasCodePrefix(value, "HU") -> Bucket("hungarian", "Hungarian")
            hasAnyCodePrefix(value, setOf("CZ", "SK")) -> Bucket("czech_slovak", "Czech / Slovak")
            hasAnyCodePrefix(value, setOf("RS", "HR", "BA", "ME", "MK", "SI")) -> Bucket("balkan", "Balkan")
            hasAnyCodePrefix(value, setOf("AL", "XK")) -> Bucket("albanian", "Albanian / Kosovo")
            hasAnyCodePrefix(value, setOf("IR", "FA")) -> Bucket("persian", "Persian / Iran")
            // From here on, keywords match anywhere in the name, so "ACTION GERMANY" is German
            // even without a leading code.
            value.containsAny("GERMAN", "GERMANY", "DEUTSCH", "DEUTSCHLAND") -> german()
            value.containsAny("FRENCH", "FRANCE", "FRANCAIS", "FRANÇAIS", "FRANÃ", "VOSTFR") -> french()
            value.containsAny("SPANISH", "SPAIN", "ESPANA", "ESPAÑA", "ESPANOL", "ESPAÑOL", "ESPAÃ", "CASTELLANO", "LATINO", "LATAM", "MEXICO") -> spanish()
            value.containsAny("PORTUGUESE", "PORTUGUES", "PORTUGUÊS", "PORTUGUÃ", "BRAZIL", "BRASIL") -> portuguese()
            value.containsAny("ITALIAN", "ITALIANO", "ITALIA", "ITALY") -> italian()
            value.containsAny("GREEK", "GREECE", "ELLINIKA") || value.startsWith("Î") -> greek()
            value.containsAny("DUTCH", "BELGIUM", "NETHERLAND", "HOLLAND", "VLAAMS") -> dutch()
            value.containsAny("TURKISH", "TURKEY", "TURKIYE") || value.contains("TÃ") -> turkish()
            value.containsAny("RUSSIAN", "RUSSAIN", "RUSSIA") || value.startsWith("Ð") -> russian()
            value.containsAny("POLISH", "POLAND", "POLSK") -> polish()
            value.containsAny("SWEDISH", "SWEDEN", "SVERIGE", "SVENSKA") -> swedish()
            value.containsAny("NORWEGIAN", "NORWAY", "NORGE", "NORSK") -> norwegian()
            value.containsAny("DANISH", "DENMARK", "DANSK", "DANSKE") -> danish()
            value.containsAny("FINNISH", "FINLAND", "SUOMI", "SUOMEN") -> finnish()
            value.containsAny("NORDIC", "SCANDINAV") -> nordic()
            value.containsAny("HEBREW", "ISRAEL", "ISRAELI", "עברית") -> hebrew()
            value.containsAny("ROMANIAN", "ROMANIA") -> Bucket("romanian", "Romanian")
            value.containsAny("HUNGARIAN", "HUNGARY", "MAGYAR") -> Bucket("hungarian", "Hungarian")
            value.containsAny("CZECH", "CZECHIA", "SLOVAK") -> Bucket("czech_slovak", "Czech / Slovak")
            value.containsAny("SERBIAN", "SERBIA", "CROATIAN", "CROATIA", "BOSNIAN", "BOSNIA", "BALKAN", "MACEDONIA") -> Bucket("balkan", "Balkan")
            value.containsAny("ALBANIAN", "ALBANIA", "KOSOVO") -> Bucket("albanian", "Albanian / Kosovo")
            value.containsAny("PERSIAN", "FARSI", "IRAN") -> Bucket("persian", "Persian / Iran")
            value.containsAny("PAKISTAN", "PAKISTANI", "URDU") -> pakistan()
            value.containsAny("PHILIPPINES", "PHILIPPINE", "FILIPINO", "TAGALOG") -> philippines()
            value.containsAny("SOMALIA", "SOMALI") -> somali()
            value.containsAny("MALTA", "MALTESE") -> Bucket("maltese", "Maltese / Malta")
            // Quebec names are French, but only if no earlier keyword branch matched.
            value.containsAny("QUEBEC", "QUÉBEC") || hasCodePrefix(value, "QC") -> french()
            value.containsAny("SOUTH AFRICA", "AFRICA", "CINAF", "IROKO") -> Bucket("africa", "Africa")
            // Arabic keyword, script and byte-pattern checks come late. An Arabic-script name that
            // also contains an earlier keyword goes to that earlier bucket.
            value.containsAny("ARABIC", "ARAB", "MENA", "MIDDLE EAST", "GULF", "KHALEEJ", "MAGHREB", "LEVANT") || value.isArabicScript() || value.isMojibakeArabic() -> arabic()
            value.containsAny("KURDISH", "BADINI", "SORANI") -> kurdish()
            value.containsAny("HINDI", "INDIAN", "INDIA", "BOLLYWOOD", "PUNJABI", "TAMIL", "TELUGU") -> indian()
            value.containsAny("JAPANESE", "JAPAN", "KOREAN", "KOREA", "CHINESE", "CHINA", "ASIAN") -> asian()
            // "ENGLISH" is tested after every other language, so "ENGLISH FRENCH" ends up French.
            // The next branch treats provider and editorial names as English only when they have
            // no leading two-letter code. "NETFLIX" becomes English, but "JM | NETFLIX" falls
            // through.
            value.contains("ENGLISH") -> english()
            (isEnglishDefaultProvider(value) || isEnglishEditorial(value)) && leadingCountryCode(value) == null -> english()
            else -> null
        }
    }

    /**
     * Each helper builds a fresh but equal `Bucket`, which is enough for `groupBy` to merge the
     * results.
     */
    private fun english() = Bucket("english", "English")
    private fun spanish() = Bucket("spanish", "Spanish")
    private fun french() = Bucket("french", "French")
    private fun portuguese() = Bucket("portuguese", "Portuguese / Brazil")
    private fun german() = Bucket("german", "German")
    private fun italian() = Bucket("italian", "Italian")
    private fun greek() = Bucket("greek", "Greek")
    private fun dutch() = Bucket("dutch", "Dutch / Belgium / Netherlands")
    private fun arabic() = Bucket("arabic", "Arabic")
    private fun kurdish() = Bucket("kurdish", "Kurdish")
    private fun turkish() = Bucket("turkish", "Turkish")
    private fun russian() = Bucket("russian", "Russian")
    private fun polish() = Bucket("polish", "Polish")
    private fun nordic() = Bucket("nordic", "Nordic")
    private fun swedish() = Bucket("swedish", "Swedish / Sweden")
    private fun norwegian() = Bucket("norwegian", "Norwegian / Norway")
    private fun danish() = Bucket("danish", "Danish / Denmark")
    private fun finnish() = Bucket("finnish", "Finnish / Finland")
    private fun asian() = Bucket("asian", "Asian")
    private fun indian() = Bucket("indian", "Indian")
    private fun pakistan() = Bucket("pakistan", "Urdu / Pakistan")
    private fun philippines() = Bucket("philippines", "Filipino / Philippines")
    private fun somali() = Bucket("somali", "Somali / Somalia")
    private fun hebrew() = Bucket("hebrew", "Hebrew / Israel")

    /**
     * "MAX" counts only as the whole name or as the first word, so "MAXIMUM" does not match.
     */
    private fun isEnglishDefaultProvider(value: String): Boolean {
        return value.containsAny(
            "NETFLIX",
            "DISNEY",
            "AMAZON",
            "PRIME",
            "APPLE",
            "HBO",
            "PARAMOUNT",
            "DISCOVERY",
            "HULU",
            "BBC",
            "SKY",
            "DREAMWORKS",
        ) || value == "MAX" || value.startsWith("MAX ")
    }

    /**
     * "TOP" counts only when it is the whole name or is followed by " |". The markers are
     * substrings, so "TOP MOVIES" matches "TOP MOVIE".
     */
    private fun isEnglishEditorial(value: String): Boolean {
        if (value == "TOP" || value.startsWith("TOP |")) return true
        return ENGLISH_EDITORIAL_MARKERS.any { marker -> value.contains(marker) }
    }

    /**
     * This rule is reached only when no language rule matched. The label is the JDK's US-English
     * country name, for example "JM | ACTION" gives key "country_jm" and label "Jamaica". The raw
     * code is used if the name comes back blank.
     */
    private fun countryBucket(value: String): Bucket? {
        val code = leadingCountryCode(value) ?: return null
        if (code !in ISO_COUNTRY_CODES) return null
        val label = Locale("", code).getDisplayCountry(Locale.US).ifBlank { code }
        return Bucket("country_${code.lowercase(Locale.US)}", label)
    }

    /**
     * Returns the first two characters only when they are upper-case letters followed by
     * whitespace or one of | : / -. "USA MOVIES" gives null because the third character is a
     * letter. It expects upper-case input.
     */
    private fun leadingCountryCode(value: String): String? {
        return Regex("^([A-Z]{2})(?:\\s|[|:/-])").find(value)?.groupValues?.getOrNull(1)
    }

    /**
     * The first match wins, and the checks are plain substrings. Provider names come before the
     * genre groups, so "NETFLIX KIDS" is Netflix here.
     */
    private fun providerBucket(value: String): Bucket? {
        return when {
            value.contains("NETFLIX") -> Bucket("netflix", "Netflix")
            value.contains("DISNEY") -> Bucket("disney", "Disney")
            value.contains("AMAZON") || value.contains("PRIME") -> Bucket("amazon", "Amazon")
            value.contains("APPLE") -> Bucket("apple", "Apple TV+")
            value.contains("HBO") || value == "MAX" || value.startsWith("MAX ") -> Bucket("hbo", "HBO / Max")
            value.contains("PARAMOUNT") -> Bucket("paramount", "Paramount+")
            value.contains("DISCOVERY") -> Bucket("discovery", "Discovery")
            value.contains("HULU") -> Bucket("hulu", "Hulu")
            value.contains("BBC") -> Bucket("bbc", "BBC")
            value.contains("SKY") -> Bucket("sky", "Sky")
            value.contains("PEACOCK") -> Bucket("peacock", "Peacock")
            value.contains("SHOWTIME") -> Bucket("showtime", "Showtime")
            value.contains("OSN") -> Bucket("osn", "OSN+")
            value.contains("JOYN") -> Bucket("joyn", "JOYN")
            value.contains("CRUNCHYROLL") || value.contains("ANIME") -> Bucket("anime", "Anime")
            value.contains("NICKELODEON") || value.contains("DREAMWORKS") || value.contains("KIDS") || value.contains("CHILDREN") || value.contains("CARTOON") -> Bucket("kids", "Kids / Animation")
            value.contains("DOCUMENTARY") || value.contains("DOCU") -> Bucket("documentary", "Documentaries")
            value.containsAny("SPORT", "SOCCER", "FIFA", "AFL", "AMERICAN FOOTBALL", "BASEBALL", "BASKETBALL", "FORMULA 1", "HOCKEY", "RUGBY", "UFC") -> Bucket("sports", "Sports")
            value.contains("CHRISTIAN") || value.contains("FAITH") -> Bucket("faith", "Faith & Spirituality")
            value.contains("JAMES BOND") || value.contains("007") -> Bucket("collections", "Franchises & Collections")
            else -> null
        }
    }

    /**
     * This is the second sort tier after caller preference. Keys not listed here, including every
     * "country_" key, get 50, the same as "collections". Equal ranks, such as 29 for "maltese",
     * "africa" and "somali", are then ordered by label. "ungrouped" gets 90, so it sorts last
     * unless it is preferred.
     */
    internal fun sortOrder(key: String): Int {
        return when (key) {
            "english" -> 0
            "spanish" -> 1
            "portuguese" -> 2
            "french" -> 3
            "german" -> 4
            "italian" -> 5
            "greek" -> 6
            "arabic" -> 7
            "turkish" -> 8
            "russian" -> 9
            "indian" -> 10
            "asian" -> 11
            "swedish" -> 12
            "norwegian" -> 13
            "danish" -> 14
            "finnish" -> 15
            "nordic" -> 16
            "polish" -> 17
            "dutch" -> 18
            "kurdish" -> 19
            "hebrew" -> 20
            "romanian" -> 21
            "hungarian" -> 22
            "czech_slovak" -> 23
            "balkan" -> 24
            "albanian" -> 25
            "persian" -> 26
            "pakistan" -> 27
            "philippines" -> 28
            "maltese" -> 29
            "africa", "somali" -> 29
            "netflix" -> 30
            "disney" -> 31
            "amazon" -> 32
            "apple" -> 33
            "hbo" -> 34
            "paramount" -> 35
            "discovery" -> 36
            "hulu" -> 37
            "bbc" -> 38
            "sky" -> 39
            "peacock" -> 40
            "showtime" -> 41
            "osn" -> 42
            "joyn" -> 43
            "anime" -> 45
            "kids" -> 46
            "documentary" -> 47
            "sports" -> 48
            "faith" -> 49
            "collections" -> 50
            "ungrouped" -> 90
            else -> 50
        }
    }

    /**
     * A code matches as the whole string or when followed by exactly one of space | - : /. "FR"
     * matches "FR: ACTION" but not "FRANCE", which is left to the keyword rules.
     */
    private fun hasCodePrefix(value: String, code: String): Boolean {
        return value == code || value.startsWith("$code ") || value.startsWith("$code|") || value.startsWith("$code-") || value.startsWith("$code:") || value.startsWith("$code/")
    }

    private fun hasAnyCodePrefix(value: String, codes: Set<String>): Boolean = codes.any { code -> hasCodePrefix(value, code) }

    /**
     * This is a case-sensitive substring test, so callers pass the upper-cased name.
     */
    private fun String.containsAny(vararg markers: String): Boolean {
        return markers.any { marker -> contains(marker) }
    }

    /**
     * `&&` binds tighter than `||`, so either full pair is enough. An empty string gives -1 and
     * returns false.
     */
    private fun String.isMojibakeArabic(): Boolean {
        val firstCode = firstOrNull()?.code ?: -1
        return firstCode > 127 && endsWith("| KIDS") ||
            firstCode in 0xC0..0xFF && contains('Š')
    }

    /**
     * Returns true if any single character lies in the Unicode Arabic, Arabic Supplement or Arabic
     * Extended-A blocks.
     */
    private fun String.isArabicScript(): Boolean {
        return any { char ->
            char in '\u0600'..'\u06FF' ||
                char in '\u0750'..'\u077F' ||
                char in '\u08A0'..'\u08FF'
        }
    }

    /**
     * Used as the grouping key. `isUngrouped` is true only for the fallback built in `bucketFor`.
     */
    private data class Bucket(
        val key: String,
        val label: String,
        val isUngrouped: Boolean = false,
    )

    /**
     * Arabic country codes matched as prefixes, so for example "EG | COMEDY" is Arabic rather than
     * the Egypt country bucket.
     */
    private val ARABIC_REGION_CODES = setOf("AE", "BH", "DZ", "EG", "IQ", "JO", "KW", "LB", "LY", "MA", "OM", "PS", "QA", "SA", "SD", "SY", "TN", "YE")
    private val ENGLISH_REGION_CODES = setOf("EN", "US", "UK", "GB", "CA", "AU", "NZ", "IE", "ZA")

    /**
     * These are matched as substrings of the upper-cased name, and only when the name has no
     * leading two-letter code.
     */
    private val ENGLISH_EDITORIAL_MARKERS = setOf(
        "MARVEL",
        "HOLLYWOOD",
        "DC COMICS",
        "SUPERHERO",
        "TOP MOVIE",
        "TOP SERIES",
        "TOP 10",
        "TOP RATED",
        "IMDB",
        "BOX OFFICE",
        "OSCAR",
        "NEW RELEASE",
        "NEW MOVIE",
        "NEW SERIES",
        "LATEST MOVIE",
        "LATEST SERIES",
    )

    /**
     * This is built once when the object is initialised, from the JDK's two-letter ISO 3166
     * country list.
     */
    private val ISO_COUNTRY_CODES = Locale.getISOCountries().toSet()
}
