/*
 * Resolves channels for every event and writes one TalbeMexMatch per event into $results at the
 * event's own index, so $results must already hold an element at each index of $events. A channel
 * id the user chose for the event in $eventToChannelId wins when $channelIndex knows it. Otherwise
 * up to five team hints from $channelsByTeam come first, then broadcast listings found through the
 * index's country map, and a status string records how the result came about. Only automatic
 * matches report progress through $progressCallback.
 */
package app.norberex;

import app.billing.PlayBillingHelpers;
import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ProgramSearchResult;
import app.talbemex.SportsChannel;
import app.talbemex.SportsEvent;
import app.pin.PinDialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class MatchChannelsToEvents extends Q4.i_2 implements X4.e_2 {
    public final List $events;
    public final Map $eventToChannelId;
    public final TalbeMexViewModel matcher;
    public final String $playlistId;
    public final ArrayList $results;
    public final Map $channelsByTeam;
    public final String $region;
    public final ChannelIndex $channelIndex;
    public final X4.e_2 $progressCallback;

    public MatchChannelsToEvents(List list, Map map, TalbeMexViewModel talbeMexViewModel, String str, ArrayList arrayList, Map map2, String str2, ChannelIndex channelIndex, X4.e_2 progressCallback, O4.d_2 continuation) {
        super(2, continuation);
        this.$events = list;
        this.$eventToChannelId = map;
        this.matcher = talbeMexViewModel;
        this.$playlistId = str;
        this.$results = arrayList;
        this.$channelsByTeam = map2;
        this.$region = str2;
        this.$channelIndex = channelIndex;
        this.$progressCallback = progressCallback;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 scope = (j5.z_2) obj;
        MatchChannelsToEvents lambda = (MatchChannelsToEvents) n((O4.d_2) obj2, scope);
        K4.A_2 unit = K4.A_2.a;
        lambda.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object value) {
        ArrayList results = this.$results;
        Map channelsByTeam = this.$channelsByTeam;
        String region = this.$region;
        return new MatchChannelsToEvents(this.$events, this.$eventToChannelId, this.matcher, this.$playlistId, results, channelsByTeam, region, this.$channelIndex, this.$progressCallback, completion);
    }

    @Override
    public final Object p(Object $result) {
        K4.a_2.e($result);
        List list = this.$events;
        Iterator iterator = list.iterator();
        // checked is the zero-based index of the current event, and i is the count of events
        // handled once that event is done; each branch ends with checked set to i.
        int checked = 0;
        while (iterator.hasNext()) {
            Object obj2 = iterator.next();
            int i = checked + 1;
            if (checked < 0) {
                L4.o_2.z0();
                throw null;
            }
            SportsEvent it = (SportsEvent) obj2;
            ArrayList byChannelId = new ArrayList<>();
            LinkedHashSet chosenIds = new LinkedHashSet<>();
            String eventId = it.eventId;
            String chosenChannelId = (String) this.$eventToChannelId.get(eventId);
            ChannelIndex indexedChannels = this.$channelIndex;
            ChannelBrowserItem match;
            // A chosen id that is missing from channelsById leaves match null, so the event falls
            // back to automatic matching as if nothing had been chosen.
            if (chosenChannelId != null) {
                match = (ChannelBrowserItem) indexedChannels.channelsById.get(chosenChannelId);
            } else {
                match = null;
            }
            ArrayList tempResults = this.$results;
            TalbeMexViewModel talbeMexViewModel = this.matcher;
            String str = this.$playlistId;
            if (match == null) {
                String key = it.eventId;
                List teamCandidates = (List) this.$channelsByTeam.get(key);
                List empty = L4.v_2.d;
                if (teamCandidates == null) {
                    teamCandidates = empty;
                }
                // Team hints become channels directly from the search result's id, name and logo,
                // with no lookup in the index, and their ids enter chosenIds before any broadcast
                // listing is considered.
                for (ProgramSearchResult candidate : (List<ProgramSearchResult>) L4.n_2.e1(teamCandidates, 5)) {
                    chosenIds.add(candidate.playableChannelId);
                    String channelName = candidate.channelName;
                    String logoUrl = candidate.logoUrl;
                    String playableChannelId = candidate.playableChannelId;
                    byChannelId.add(new MatchedGameChannel(str, playableChannelId, channelName, logoUrl));
                }
                // This is read before broadcast listings are added, so the status can tell team
                // hits apart from broadcast hits.
                boolean noTeamMatch = byChannelId.isEmpty();
                List channels = it.channels;
                boolean multipleCandidate = false;
                boolean unavailableOnly = false;
                for (SportsChannel candidateChannel : (List<SportsChannel>) channels) {
                    if (byChannelId.size() >= 5) {
                        break;
                    }
                    String region = this.$region;
                    // A listing from another country is skipped unless g5.n_2.D0 holds for $region
                    // or $region is "world"; the country comparison is exact and case-sensitive.
                    if (!g5.n_2.D0(region) && !region.equals("world") && !candidateChannel.country.equals(region)) {
                        continue;
                    }
                    if (g5.u_2.f0(it.league, "NFL", true)) {
                        String name = candidateChannel.name;
                        Locale locale = Locale.ROOT;
                        String lowercase = PlayBillingHelpers.lowercase(locale, "ROOT", name, locale, "toLowerCase(...)");
                        Pattern pattern = Pattern.compile("[^a-z0-9]");
                        String normalized = pattern.matcher(lowercase).replaceAll("");
                        // National packages and regional feeds cannot be tied to a single local channel
                        if (g5.u_2.l0(normalized, "cbs", false) || g5.u_2.l0(normalized, "fox", false)
                                || g5.n_2.q0(normalized, "sundayticket", false) || g5.n_2.q0(normalized, "dazn", false)
                                || g5.n_2.q0(normalized, "youtube", false)) {
                            // Records that a listing was dropped as a package or regional feed;
                            // this shapes the status only when nothing else matched.
                            unavailableOnly = true;
                            continue;
                        }
                    }
                    // Keys are built here with PinDialogs.buildChannelId, but the index was keyed
                    // with GameNames.buildChannelId, so a listing resolves only when both calls
                    // produce the same string.
                    List countryChannels = (List) indexedChannels.channelsByCountry.get(PinDialogs.buildChannelId(candidateChannel.name, candidateChannel.country));
                    if (countryChannels == null) {
                        countryChannels = empty;
                    }
                    // Two or more indexed channels under one key are flagged but not added, so the
                    // status can ask for guide confirmation.
                    if (countryChannels.size() > 1) {
                        multipleCandidate = true;
                    }
                    if (countryChannels.size() == 1) {
                        TalbeMexViewModel.addUniqueChannel(talbeMexViewModel, byChannelId, chosenIds, str, (ChannelBrowserItem) L4.n_2.a1(countryChannels));
                    }
                }
                // The first true condition picks the status. Example: with no team hints, one Fox
                // listing skipped under NFL and another listing with two indexed channels,
                // byChannelId stays empty with both flags set, and multipleCandidate wins.
                String status = !noTeamMatch ? "Matched by teams and kickoff in your EPG"
                        : !byChannelId.isEmpty() ? "Matched to a broadcast channel"
                        : multipleCandidate ? "Multiple channel candidates; guide confirmation needed"
                        : unavailableOnly ? "Broadcast package or regional feed; game-specific EPG needed"
                        : channels.isEmpty() ? "Broadcast data unavailable; no matching EPG found"
                        : "Broadcast listed; no matching local channel";
                TalbeMexMatch updated = TalbeMexMatch.copy(TalbeMexViewModel.toGameChannel(it, byChannelId), null, status, 4095);
                // Overwrites the element at this event's index, which keeps $results aligned with
                // $events.
                tempResults.set(checked, updated);
                // Report progress every 8 events and after the last one
                if (i % 8 != 0 && checked != L4.o_2.t0(list)) {
                    checked = i;
                } else {
                    // The callback gets the value L4.n_2.i1 makes from tempResults, together with
                    // i, the count of events handled so far.
                    List intermediateResults = L4.n_2.i1(tempResults);
                    checked = i;
                    Integer progress = new Integer(checked);
                    this.$progressCallback.f(intermediateResults, progress);
                }
            } else {
                // This branch updates $results without calling $progressCallback, so an event
                // settled by the user's choice never triggers a report on its own.
                TalbeMexViewModel.addUniqueChannel(talbeMexViewModel, byChannelId, chosenIds, str, match);
                TalbeMexMatch updated2 = TalbeMexMatch.copy(TalbeMexViewModel.toGameChannel(it, byChannelId), null, "Channel chosen by you for this game", 4095);
                tempResults.set(checked, updated2);
                checked = i;
            }
        }
        return K4.A_2.a;
    }
}
