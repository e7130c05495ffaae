/*
 * Reads and normalizes regional channel data. parseChoices turns saved JSON into a capped,
 * filtered and de-duplicated list of RegionalChoice, and it checks custom categories against the
 * CATEGORIES allow-list. normalizeKey and stripRegionPrefix reduce display names to comparable
 * lowercase forms, and isAlphabetical reads one sort preference. Both JSON readers catch every
 * failure and return a fixed result instead.
 */
package app.regional;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.ranges.RangesKt;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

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
     * Insertion-ordered map from category key to display label, so iterating it yields the four
     * categories in the order listed.
     */
    public static final LinkedHashMap CATEGORIES;

    static {
        Pair[] pairs = {new Pair("essentials", "Essentials"), new Pair("sports", "Sports"), new Pair("movies_premium", "Movies & Premium"), new Pair("kids", "Kids")};
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(4));
        MapsKt.putAll(map, pairs);
        CATEGORIES = map;
    }

    /**
     * Case-sensitive; for "USA | ESPN" it matches "USA | " including the spaces after the
     * separator.
     */
    public static final Regex US_PREFIX = new Regex("^(?:US|USA|UNITED STATES)\\s*[:|]\\s*");
    public static final Regex COUNTRY_PREFIX = new Regex("^[A-Z]{2,3}\\s*[:|]");
    // Matches names made up only of quality or feed tags.
    public static final Regex QUALITY_TAGS_ONLY = new Regex("^(?:(?:sd|hd|fhd|uhd|4k|3840p|1080p|720p|east|west|eastern|western)\\s*)*$");

    // Reads the saved US choices; anything malformed yields an empty list.
    public static final List parseChoices(String json) {
        Object result;
        try {
            if (json == null) {
                return EmptyList.INSTANCE;
            }
            // An exception anywhere below, such as a missing choices array or a missing required
            // field in one entry, discards the whole list.
            JSONObject root = new JSONObject(json);
            if (root.optInt("version") != 1 || !Intrinsics.areEqual(root.optString("country"), "US")) {
                return EmptyList.INSTANCE;
            }
            JSONArray choices = root.getJSONArray("choices");
            int length = choices.length();
            // Only the first 100 entries are read; an array of 150 yields at most 100 choices.
            IntRange range = RangesKt.until(0, length > 100 ? 100 : length);
            ArrayList parsed = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                JSONObject entry = choices.getJSONObject(((IntIterator) it).nextInt());
                String serviceId = entry.getString("serviceId");
                Intrinsics.checkNotNullExpressionValue(serviceId, "getString(...)");
                String playlistId = entry.getString("playlistId");
                Intrinsics.checkNotNullExpressionValue(playlistId, "getString(...)");
                String channelId = entry.getString("channelId");
                Intrinsics.checkNotNullExpressionValue(channelId, "getString(...)");
                String customName = entry.optString("customName");
                Intrinsics.checkNotNull(customName);
                // optString gives an empty string for a missing key, so missing, blank and literal
                // "null" names all become null; kept names are cut to 256 characters.
                if (StringsKt.isBlank(customName) || customName.equals("null")) {
                    customName = null;
                }
                String trimmedName = customName != null ? StringsKt.take(customName, 256) : null;
                String category = entry.optString("customCategory");
                // A category survives only if it is a CATEGORIES key; a missing key yields an
                // empty string, which is not one.
                if (!CATEGORIES.containsKey(category)) {
                    category = null;
                }
                parsed.add(new RegionalChoice(serviceId, playlistId, channelId, trimmedName, category));
            }
            ArrayList valid = new ArrayList();
            for (Object item : parsed) {
                RegionalChoice choice = (RegionalChoice) item;
                if (!StringsKt.isBlank(choice.channelId) && !StringsKt.isBlank(choice.playlistId)) {
                    valid.add(item);
                }
            }
            // Blank-channel or blank-playlist entries were dropped first, so they claim no
            // serviceId; the first entry per serviceId wins, e.g. ids a, a, b keep the first a and
            // b.
            HashSet seenIds = new HashSet();
            ArrayList distinct = new ArrayList();
            for (Object item : valid) {
                if (seenIds.add(((RegionalChoice) item).serviceId)) {
                    distinct.add(item);
                }
            }
            result = distinct;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        return (List) (result instanceof Result.Failure ? EmptyList.INSTANCE : result);
    }

    public static final String normalizeKey(String name) {
        Locale locale = Locale.ROOT;
        // Example: "A&E" becomes "aande" and "AMC+" becomes "amc plus "; the next step turns
        // symbol runs into single spaces and trims, giving "amc plus".
        String replaced = PlayBillingHelpers.toLowerLocale(locale, "ROOT", name, locale, "toLowerCase(...)").replace("+", " plus ").replace("&", "and");
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String spaced = pattern.matcher(replaced).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(spaced, "replaceAll(...)");
        return StringsKt.trim((CharSequence) spaced).toString();
    }

    public static final String stripRegionPrefix(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String trimmed = StringsKt.trim((CharSequence) name).toString();
        // Repeated prefixes are removed together, so "US: UK | ESPN" becomes "ESPN" and then
        // "espn"; the rest is only lowercased, not normalized as in normalizeKey.
        Pattern compile = Pattern.compile("^(?:(?:US|USA|CA|UK|GB|AU|4K)\\s*[:|]\\s*)+", 66);
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullParameter(trimmed, "input");
        String replaceAll = compile.matcher(trimmed).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        Locale locale = Locale.ROOT;
        return PlayBillingHelpers.toLowerLocale(locale, "ROOT", replaceAll, locale, "toLowerCase(...)");
    }

    public static final boolean isAlphabetical(String json) {
        Object result;
        try {
            // A null argument is read as an empty object, so null, a missing key and malformed
            // JSON all give true.
            result = Boolean.valueOf(new JSONObject(json != null ? json : "{}").optBoolean("alphabetical", true));
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        if (result instanceof Result.Failure) {
            result = Boolean.TRUE;
        }
        return ((Boolean) result).booleanValue();
    }
}
