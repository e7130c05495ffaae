/*
 * Stateless name helpers for matching events and titles to channels. Two of them extract a first
 * word through the shared firstWord, and buildChannelId turns a channel name and a country into a
 * compact id.
 */
package app.norberex;

import app.talbemex.SportsEvent;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Game Night's name helpers (moved here from app.pin.PinDialogs, which mixes unrelated code). */
public final class GameNames {
    /**
     * Returns the first whitespace-separated word of the trimmed title, lowercased with
     * Locale.ROOT, or null if it is under 4 characters or the title is null. "Matrix Reloaded"
     * gives "matrix" and "The Night Show" gives null ("the" has 3 characters). An all-blank title
     * splits to "" and gives null.
     */
    public static final String extractFirstWord(String title) {
        String titlePrefix = null;
        if (title != null) {
            String firstWord = firstWord(title);
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the lowercasing the same whatever the device locale, so the length
            // test sees the same text everywhere.
            String lowered = firstWord.toLowerCase(locale);
            if (lowered.length() >= 4) {
                titlePrefix = lowered;
            }
        }
        return titlePrefix;
    }

    /**
     * Only for NFL events (case-insensitive). Returns the first word of homeTeam with its case
     * kept, or null if it is under 4 characters. "Dallas Cowboys" gives "Dallas" and "New York
     * Giants" gives null.
     */
    public static final String extractNflTeam(SportsEvent sportsEvent) {
        Intrinsics.checkNotNullParameter(sportsEvent, "event");
        // A null league compares unequal, so such events also give null.
        boolean isNfl = StringsKt.equals(sportsEvent.league, "NFL", true);
        String team = null;
        if (!isNfl) {
            return null;
        }
        String homeTeam = sportsEvent.homeTeam;
        if (homeTeam != null) {
            String firstWord = firstWord(homeTeam);
            // Unlike extractFirstWord, the case of the word is kept.
            if (firstWord.length() >= 4) {
                team = firstWord;
            }
        }
        return team;
    }

    /** The first whitespace-separated word of the trimmed text ("" for a blank text). */
    private static String firstWord(String text) {
        // Trimming first keeps leading whitespace from producing an empty first element; only that
        // element is read.
        return StringsKt.trim((CharSequence) text).toString().split("\\s+", -1)[0];
    }

    /**
     * Builds "country:key" with both parts lowercased with Locale.ROOT. ("ESPN HD",
     * "united-states") gives "united-states:espn", while ("Sky Sports HD", "uk") gives
     * "uk:skysportshd". The sd/hd/fhd suffix is matched only at the end, after whitespace.
     */
    public static final String buildChannelId(String channelName, String country) {
        Intrinsics.checkNotNullParameter(channelName, "name");
        Locale locale = Locale.ROOT;
        String countryKey = country.toLowerCase(locale);
        String lowered = channelName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
        String trimmed = StringsKt.trim((CharSequence) lowered).toString();
        // Only a single trailing suffix is removed, so "news hd hd" becomes "news hd".
        Pattern qualitySuffix = Pattern.compile("\\s+(sd|hd|fhd)$");
        Intrinsics.checkNotNullExpressionValue(qualitySuffix, "compile(...)");
        Intrinsics.checkNotNullParameter(trimmed, "input");
        String withoutSuffix = qualitySuffix.matcher(trimmed).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(withoutSuffix, "replaceAll(...)");
        Pattern nonAlphanumeric = Pattern.compile("[^a-z0-9]");
        Intrinsics.checkNotNullExpressionValue(nonAlphanumeric, "compile(...)");
        // compactName serves only the network membership test below.
        String compactName = nonAlphanumeric.matcher(withoutSuffix).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(compactName, "replaceAll(...)");
        Set networks = ArraysKt.toSet(new String[]{"espn", "espn2", "espnu", "espnews", "nflnetwork"});
        // For these US networks the quality suffix is dropped; other channels keep it in the id
        String source = country.equals("united-states") && networks.contains(compactName) ? withoutSuffix : trimmed;
        Pattern idPattern = Pattern.compile("[^a-z0-9]");
        Intrinsics.checkNotNullExpressionValue(idPattern, "compile(...)");
        // Every character outside a-z and 0-9 is dropped, non-ASCII letters included, so "Café TV"
        // gives "caftv".
        String channelKey = idPattern.matcher(source).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(channelKey, "replaceAll(...)");
        // The country part is only lowercased, so any hyphens and spaces in it stay.
        return countryKey + ":" + channelKey;
    }
}
