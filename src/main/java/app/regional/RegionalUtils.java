package app.regional;

import core.Pair;
import core.Failure;
import core.ResultKt;

import collections.AudioTrackSelector;
import collections.CollectionUtils;
import collections.FilterNone;
import collections.IndexIterator;
import collections.MapUtils;

import app.charset.RegexPattern;
import app.charset.NumberUtils;
import app.charset.StringUtils;

import numeric.Ranges;

import ranges.IntRange;
import ranges.PublicSuffixMatcher;

import support.Checks;

import app.billing.PlayBillingHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class RegionalUtils {
    /**
     * Maps category keys to display labels in insertion order. parseChoices sets customCategory to
     * null when it is not one of these keys.
     */
    public static final LinkedHashMap CATEGORIES;

    static {
        Pair[] pairs = {new Pair("essentials", "Essentials"), new Pair("sports", "Sports"), new Pair("movies_premium", "Movies & Premium"), new Pair("kids", "Kids")};
        LinkedHashMap map = new LinkedHashMap(MapUtils.mapCapacity(4));
        CollectionUtils.putAll(map, pairs);
        CATEGORIES = map;
    }

    public static final RegexPattern US_PREFIX = new RegexPattern("^(?:US|USA|UNITED STATES)\\s*[:|]\\s*", 0);
    public static final RegexPattern COUNTRY_PREFIX = new RegexPattern("^[A-Z]{2,3}\\s*[:|]", 0);
    // Matches names made up only of quality or feed tags.
    public static final RegexPattern QUALITY_TAGS_ONLY = new RegexPattern("^(?:(?:sd|hd|fhd|uhd|4k|3840p|1080p|720p|east|west|eastern|western)\\s*)*$");

    // Reads the saved US choices; anything malformed yields an empty list.
    public static final List parseChoices(String json) {
        Object result;
        try {
            if (json == null) {
                return FilterNone.INSTANCE;
            }
            JSONObject root = new JSONObject(json);
            // Only version 1 documents for country "US" are read. Any other version or country, or
            // a missing field, gives an empty list rather than an error.
            if (root.optInt("version") != 1 || !Checks.areEqual(root.optString("country"), "US")) {
                return FilterNone.INSTANCE;
            }
            JSONArray choices = root.getJSONArray("choices");
            int length = choices.length();
            // At most the first 100 entries are read. Longer arrays are cut off, not rejected.
            IntRange range = Ranges.until(0, length > 100 ? 100 : length);
            ArrayList parsed = new ArrayList(AudioTrackSelector.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (((PublicSuffixMatcher) it).hasNext) {
                // getJSONObject and getString throw on a missing or mistyped value. The catch
                // below then empties the whole result, not just this entry.
                JSONObject entry = choices.getJSONObject(((IndexIterator) it).nextIndex());
                String serviceId = entry.getString("serviceId");
                Checks.checkNotNullExpressionValue("getString(...)", serviceId);
                String playlistId = entry.getString("playlistId");
                Checks.checkNotNullExpressionValue("getString(...)", playlistId);
                String channelId = entry.getString("channelId");
                Checks.checkNotNullExpressionValue("getString(...)", channelId);
                String customName = entry.optString("customName");
                Checks.checkNotNull(customName);
                // A blank value and the literal text "null" both mean no custom name.
                if (StringUtils.isBlank(customName) || customName.equals("null")) {
                    customName = null;
                }
                // The name is passed through take with 256.
                String trimmedName = customName != null ? StringUtils.take(256, customName) : null;
                String category = entry.optString("customCategory");
                if (!CATEGORIES.containsKey(category)) {
                    category = null;
                }
                parsed.add(new RegionalChoice(serviceId, playlistId, channelId, trimmedName, category));
            }
            ArrayList valid = new ArrayList();
            for (Object item : parsed) {
                RegionalChoice choice = (RegionalChoice) item;
                // Blank channelId or playlistId entries are dropped after parsing, so they never
                // reach the dedup step.
                if (!StringUtils.isBlank(choice.channelId) && !StringUtils.isBlank(choice.playlistId)) {
                    valid.add(item);
                }
            }
            HashSet seenIds = new HashSet();
            ArrayList distinct = new ArrayList();
            for (Object item : valid) {
                // Only the first entry per serviceId survives, in the original order. Later
                // duplicates are dropped.
                if (seenIds.add(((RegionalChoice) item).serviceId)) {
                    distinct.add(item);
                }
            }
            result = distinct;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        // Any throwable from the block above, such as malformed JSON or a missing "choices" array,
        // yields an empty list.
        return (List) (result instanceof Failure ? FilterNone.INSTANCE : result);
    }

    /**
     * Lowercases with Locale.ROOT, turns "+" into " plus " and "&" into "and", collapses every run
     * of other characters to one space, and trims. For example, "AMC+ & Friends" becomes "amc plus
     * and friends".
     */
    public static final String normalizeKey(String name) {
        Locale locale = Locale.ROOT;
        String replaced = NumberUtils.replace(NumberUtils.replace(PlayBillingHelpers.toLowerLocale(locale, "ROOT", name, locale, "toLowerCase(...)"), "+", " plus "), "&", "and");
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        Checks.checkNotNullExpressionValue("compile(...)", pattern);
        String spaced = pattern.matcher(replaced).replaceAll(" ");
        Checks.checkNotNullExpressionValue("replaceAll(...)", spaced);
        return StringUtils.trim(spaced).toString();
    }

    public static final String stripRegionPrefix(String name) {
        Checks.checkNotNullParameter("name", name);
        String trimmed = StringUtils.trim(name).toString();
        // Flag 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64). The trailing + removes stacked
        // prefixes, so "US: 4K | ESPN" becomes "espn".
        Pattern compile = Pattern.compile("^(?:(?:US|USA|CA|UK|GB|AU|4K)\\s*[:|]\\s*)+", 66);
        Checks.checkNotNullExpressionValue("compile(...)", compile);
        Checks.checkNotNullParameter("input", trimmed);
        String replaceAll = compile.matcher(trimmed).replaceAll("");
        Checks.checkNotNullExpressionValue("replaceAll(...)", replaceAll);
        Locale locale = Locale.ROOT;
        return PlayBillingHelpers.toLowerLocale(locale, "ROOT", replaceAll, locale, "toLowerCase(...)");
    }

    /**
     * Returns true when json is null, when the key is absent, or when the text is not valid JSON.
     * It returns false only for an explicit false.
     */
    public static final boolean isAlphabetical(String json) {
        Object result;
        try {
            result = Boolean.valueOf(new JSONObject(json != null ? json : "{}").optBoolean("alphabetical", true));
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        if (result instanceof Failure) {
            result = Boolean.TRUE;
        }
        return ((Boolean) result).booleanValue();
    }
}
