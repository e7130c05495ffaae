/*
 * Indexes playlist channels in two ways for matching against sports broadcasts: by playable
 * channel id, and by a key built from a provider display name that begins with a recognised
 * country code. match combines both, taking up to five team-hint channels found by id and then the
 * event's broadcast listings whose country key holds exactly one indexed channel. Both maps are
 * filled once in the constructor, and their values keep the order of the input list.
 */
package app.norberex;

import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ProgramSearchResult;
import app.talbemex.SportsChannel;
import app.talbemex.SportsEvent;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChannelIndex {
    public final LinkedHashMap channelsById;
    public final LinkedHashMap channelsByCountry;

    public ChannelIndex(List channels) {
        // Presizes the id map from the list size through Kotlin's mapCapacity so it need not
        // rehash while filling, with 16 as the floor; an empty list also gets 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(channels, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap byId = new LinkedHashMap<>(mapCapacity);
        // checkNotNull throws if a channel lacks a playableChannelId, so every input channel must
        // carry one. A repeated id keeps its first position in iteration order but maps to the
        // last channel with that id.
        for (Object element : channels) {
            String playableChannelId = ((ChannelBrowserItem) element).playableChannelId;
            Intrinsics.checkNotNull(playableChannelId);
            byId.put(playableChannelId, element);
        }
        this.channelsById = byId;

        // Providers named like "US: <name>" are also indexed under a country-qualified key
        ArrayList keyedChannels = new ArrayList<>();
        for (ChannelBrowserItem channel : (List<ChannelBrowserItem>) channels) {
            String providerName = channel.group.getDisplayName();
            // Flags 66 are CASE_INSENSITIVE plus UNICODE_CASE, so "uk | Sky Sports" matches with
            // group 1 "uk" and group 2 "Sky Sports". A name without a listed code followed by ':'
            // or '|' gets no key.
            Pattern pattern = Pattern.compile("^\\s*(US|USA|UK|GB|CA|AU|DE|FR|ES|IT)\\s*[:|]\\s*(.+)$", 66);
            Matcher nativeMatcher = pattern.matcher(providerName);
            Matcher groups = nativeMatcher.matches() ? nativeMatcher : null;
            String key = null;
            if (groups != null) {
                String countryCode = groups.group(1);
                Locale ROOT = Locale.ROOT;
                String uppercase = countryCode.toUpperCase(ROOT);
                String region;
                // The switch dispatches on String.hashCode, for example "AU" is 65*31+85 = 2100,
                // and each case re-checks equals in case of a collision. UK and GB share one
                // region, as do US and USA, so their channels land under the same key.
                switch (uppercase.hashCode()) {
                    case 2100:
                        region = uppercase.equals("AU") ? "australia" : null;
                        break;
                    case 2142:
                        region = uppercase.equals("CA") ? "canada" : null;
                        break;
                    case 2177:
                        region = uppercase.equals("DE") ? "germany" : null;
                        break;
                    case 2222:
                        region = uppercase.equals("ES") ? "spain" : null;
                        break;
                    case 2252:
                        region = uppercase.equals("FR") ? "france" : null;
                        break;
                    case 2267:
                        region = uppercase.equals("GB") ? "united-kingdom" : null;
                        break;
                    case 2347:
                        region = uppercase.equals("IT") ? "italy" : null;
                        break;
                    case 2710:
                        region = uppercase.equals("UK") ? "united-kingdom" : null;
                        break;
                    case 2718:
                        region = uppercase.equals("US") ? "united-states" : null;
                        break;
                    case 84323:
                        region = uppercase.equals("USA") ? "united-states" : null;
                        break;
                    default:
                        region = null;
                }
                if (region != null) {
                    // The key joins the bare channel name with the region through
                    // GameNames.buildChannelId, and match rebuilds keys with the same call from a
                    // broadcast listing's name and country.
                    key = GameNames.buildChannelId(groups.group(2), region);
                }
            }
            if (key != null) {
                keyedChannels.add(new Pair(key, channel));
            }
        }
        // Groups channels by key and keeps input order inside each group; the size of a group
        // later decides whether match may use that key.
        LinkedHashMap byCountry = new LinkedHashMap<>();
        for (Pair pair : (ArrayList<Pair>) keyedChannels) {
            String key = (String) pair.getFirst();
            Object group = byCountry.get(key);
            if (group == null) {
                group = new ArrayList<>();
                byCountry.put(key, group);
            }
            ((List) group).add((ChannelBrowserItem) pair.getSecond());
        }
        this.channelsByCountry = byCountry;
    }

    /**
     * The channels for an event: its EPG team hints first (at most five), then each listed
     * broadcast channel of the region that the index holds exactly once under its country key.
     */
    public final List match(SportsEvent it, String region, List teamCandidates) {
        // Team hints come first and broadcast listings after them. The first loop adds at most
        // five, and the second checks the size before each add of at most one, so the result never
        // holds more than five.
        ArrayList byChannelId = new ArrayList<>();
        if (teamCandidates == null) {
            teamCandidates = CollectionsKt.emptyList();
        }
        for (ProgramSearchResult candidate : (List<ProgramSearchResult>) CollectionsKt.take(teamCandidates, 5)) {
            // Team hints whose id is not in the index are dropped without notice.
            Object channel = this.channelsById.get(candidate.playableChannelId);
            if (channel != null) {
                byChannelId.add(channel);
            }
        }
        for (SportsChannel candidateChannel : it.channels) {
            if (byChannelId.size() >= 5) {
                break;
            }
            // Channels from another country are skipped unless region is blank or "world".
            if (!StringsKt.isBlank(region) && !region.equals("world") && !candidateChannel.country.equals(region)) {
                continue;
            }
            if (StringsKt.equals(it.league, "NFL", true)) {
                String lowercase = candidateChannel.name.toLowerCase(Locale.ROOT);
                // Example: "FOX Sports 1" lowers to "fox sports 1" and strips to "foxsports1",
                // which starts with "fox", so the listing is skipped.
                String normalized = Pattern.compile("[^a-z0-9]").matcher(lowercase).replaceAll("");
                // National packages and regional feeds cannot be tied to a single local channel
                if (StringsKt.startsWith(normalized, "cbs", false) || StringsKt.startsWith(normalized, "fox", false)
                        || StringsKt.contains(normalized, "sundayticket", false) || StringsKt.contains(normalized, "dazn", false)
                        || StringsKt.contains(normalized, "youtube", false)) {
                    continue;
                }
            }
            // A listing whose key is not in the index gets null here and adds nothing.
            List countryChannels = (List) this.channelsByCountry.get(GameNames.buildChannelId(candidateChannel.name, candidateChannel.country));
            // Several indexed channels under one key are too ambiguous to pick from; only a
            // single one is added.
            if (countryChannels != null && countryChannels.size() == 1) {
                byChannelId.add(countryChannels.get(0));
            }
        }
        return byChannelId;
    }
}
