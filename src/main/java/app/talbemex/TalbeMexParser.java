/*
 * Turns a JSON schedule response into a list of SportsEvent values with their channels.
 * parseEvents checks the schema version and the event count, then reads each event's required and
 * optional fields, applies the scheduleOnly rule to status and scores, and reads at most 20
 * channels per event. Any missing required field throws JSONException, which abandons the whole
 * parse rather than skipping one event.
 */
package app.talbemex;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TalbeMexParser {

    public static final int ZERO;

    static {
        ZERO = 0;
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("<td class='tv-event-card'.*?</td>", 32), "compile(...)");
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("/event/(\\d+)-([^'\"<]+)"), "compile(...)");
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("(\\d{1,2}:\\d{2})\\s*UTC"), "compile(...)");
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("flags/([^']+)\\.svg'[^>]*>\\s*<a href='/channel/(\\d+)-[^']*-Schedule'/?>\\s*([^<]+)</a>"), "compile(...)");
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("<h2><br>([^<]+)</h2>"), "compile(...)");
        Intrinsics.checkNotNullExpressionValue(Pattern.compile("<a href='/event/(\\d+)-([^'\"]+)'[^>]*>.*?title='([^']*)'[^>]*>.*?\\s([^<]*)</a>\\s*\\(([^)]+)\\)", 32), "compile(...)");
    }

    /**
     * schemaVersion must be exactly 1 and events must be present; a missing or non-numeric
     * schemaVersion throws JSONException before the version check.
     */
    public static final ArrayList<SportsEvent> parseEvents(JSONObject data) throws JSONException {
        if (data.getInt("schemaVersion") != 1) {
            throw new IllegalArgumentException("Unsupported Game Night response");
        }
        // optBoolean yields false when the key is absent, so status and scores are read unless the
        // flag is set.
        boolean scheduleOnly = data.optBoolean("scheduleOnly");
        JSONArray events = data.getJSONArray("events");
        // The limit is inclusive: 500 events parse, 501 throw.
        if (events.length() > 500) {
            throw new IllegalArgumentException("Too many Game Night events");
        }
        IntRange eventRange = RangesKt.until(0, events.length());
        ArrayList<SportsEvent> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventRange, 10));
        Iterator iterator = eventRange.iterator();
        while (iterator.hasNext()) {
            JSONObject event = events.getJSONObject(((IntIterator) iterator).nextInt());
            JSONArray channels = event.optJSONArray("channels");
            String eventId = event.getString("eventId");
            Intrinsics.checkNotNullExpressionValue(eventId, "getString(...)");
            String title = event.getString("title");
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            long kickoffUtcMs = event.getLong("kickoffUtcMs");
            // optString returns an empty string for a missing key, so league and sport are never
            // null, unlike the team names below.
            String league = event.optString("league");
            String sport = event.optString("sport");
            // With scheduleOnly set, status becomes empty and both scores null whatever the event
            // holds; otherwise a score is null when its key is missing or holds JSON null.
            String status = scheduleOnly ? "" : event.optString("status");
            Integer homeScore = (scheduleOnly || event.isNull("homeScore")) ? null : Integer.valueOf(event.getInt("homeScore"));
            Integer awayScore = (scheduleOnly || event.isNull("awayScore")) ? null : Integer.valueOf(event.getInt("awayScore"));
            String homeTeam = event.optString("homeTeam");
            Intrinsics.checkNotNull(homeTeam);
            // A missing, empty or whitespace-only team name becomes null.
            if (StringsKt.isBlank(homeTeam)) {
                homeTeam = null;
            }
            String awayTeam = event.optString("awayTeam");
            Intrinsics.checkNotNull(awayTeam);
            if (StringsKt.isBlank(awayTeam)) {
                awayTeam = null;
            }
            // Channels are capped at 20, and a missing channels array gives an empty list; for
            // example 25 entries keep indices 0 to 19.
            IntRange channelRange = RangesKt.until(0, Math.min(channels != null ? channels.length() : 0, 20));
            ArrayList channelList = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelRange, 10));
            Iterator channelIterator = channelRange.iterator();
            while (channelIterator.hasNext()) {
                int index = ((IntIterator) channelIterator).nextInt();
                // channels is non-null whenever this loop runs, since a null array makes the range
                // empty.
                Intrinsics.checkNotNull(channels);
                JSONObject channel = channels.getJSONObject(index);
                // Each channel needs channelId, name and country; one missing key throws and stops
                // the whole parse.
                String channelId = channel.getString("channelId");
                Intrinsics.checkNotNullExpressionValue(channelId, "getString(...)");
                String name = channel.getString("name");
                Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                String country = channel.getString("country");
                Intrinsics.checkNotNullExpressionValue(country, "getString(...)");
                channelList.add(new SportsChannel(channelId, name, country));
            }
            // venue and thumbUrl are always null for events built here.
            result.add(new SportsEvent(eventId, title, kickoffUtcMs, league, sport, status, homeScore, awayScore, null, null, channelList, homeTeam, awayTeam));
        }
        return result;
    }
}
