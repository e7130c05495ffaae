/*
 * Tests RegionalUtils' parsing of saved regional channel choices and its name normalisation.
 * choice builds one JSON choice object, always in playlist p. The first test joins four of them
 * into a version 1 US document.
 */
package app.regional

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegionalUtilsTest {
    /**
     * customName and customCategory default to empty strings rather than absent fields.
     */
    private fun choice(service: String, channel: String, name: String = "", category: String = "") =
        """{"serviceId":"$service","playlistId":"p","channelId":"$channel","customName":"$name","customCategory":"$category"}"""

    @Test
    fun savedChoicesKeepTheFirstPickPerServiceAndDropBlankOrForeignData() {
        val json = """{"version":1,"country":"US","choices":[${listOf(
            choice("espn", "c1", name = "My ESPN", category = "sports"),
            choice("espn", "c2"),
            choice("cnn", " "),
            choice("hbo", "c3", name = "null", category = "premium"),
        ).joinToString(",")}]}"""
        // The first entry wins over the second for the same service, and the entry with a blank
        // channel id is dropped. The literal "null" name comes back as null, and that entry's
        // category does too.
        assertEquals(
            listOf(RegionalChoice("espn", "p", "c1", "My ESPN", "sports"), RegionalChoice("hbo", "p", "c3", null, null)),
            RegionalUtils.parseChoices(json),
        )
        // Another version or country, and malformed text, give no choices rather than an error.
        assertEquals(emptyList<RegionalChoice>(), RegionalUtils.parseChoices(json.replace("\"US\"", "\"CA\"")))
        // Truncated JSON with its closing brackets missing.
        assertEquals(emptyList<RegionalChoice>(), RegionalUtils.parseChoices("{\"version\":1,\"country\":\"US\""))
    }

    @Test
    fun namesNormalizeToLowercaseWordsWithPlusAndAmpersandSpelledOut() {
        // The + becomes " plus" and & becomes "and", all lowercased.
        assertEquals("amc plus and friends", RegionalUtils.normalizeKey("AMC+ & Friends"))
        assertEquals("espn", RegionalUtils.stripRegionPrefix(" US: 4K | ESPN"))
    }
}
