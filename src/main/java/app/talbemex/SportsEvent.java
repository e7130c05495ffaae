/*
 * Immutable value for one scheduled sports event, holding its kickoff time as a long, optional
 * league, sport, status, scores, venue, image address and team names, plus its list of channels.
 * Equality and hashing cover all thirteen fields in declaration order, so two events match only
 * when every field matches, including each channel in list order.
 */
package app.talbemex;

import app.billing.PlayBillingHelpers;
import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtil;

import java.util.List;

public final class SportsEvent {

    public final String eventId;
    public final String title;
    public final long kickoffUtcMs;
    public final String league;
    public final String sport;
    public final String status;
    public final Integer homeScore;
    public final Integer awayScore;
    public final String venue;
    public final String thumbUrl;
    public final List<SportsChannel> channels;
    public final String homeTeam;
    public final String awayTeam;

    /**
     * Only channels is checked here: a null list throws at once, while every other field may be
     * null; hashCode still dereferences eventId, so a null eventId fails later when hashing.
     */
    public SportsEvent(String eventId, String title, long kickoffUtcMs, String league, String sport, String status, Integer homeScore, Integer awayScore, String venue, String thumbUrl, List channels, String homeTeam, String awayTeam) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.eventId = eventId;
        this.title = title;
        this.kickoffUtcMs = kickoffUtcMs;
        this.league = league;
        this.sport = sport;
        this.status = status;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
        this.venue = venue;
        this.thumbUrl = thumbUrl;
        this.channels = channels;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SportsEvent)) {
            return false;
        }
        SportsEvent sportsEvent = (SportsEvent) obj;
        if (!Intrinsics.areEqual(eventId, sportsEvent.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, sportsEvent.title)) {
            return false;
        }
        if (kickoffUtcMs != sportsEvent.kickoffUtcMs) {
            return false;
        }
        if (!Intrinsics.areEqual(league, sportsEvent.league)) {
            return false;
        }
        if (!Intrinsics.areEqual(sport, sportsEvent.sport)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, sportsEvent.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(homeScore, sportsEvent.homeScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(awayScore, sportsEvent.awayScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(venue, sportsEvent.venue)) {
            return false;
        }
        if (!Intrinsics.areEqual(thumbUrl, sportsEvent.thumbUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(channels, sportsEvent.channels)) {
            return false;
        }
        if (!Intrinsics.areEqual(homeTeam, sportsEvent.homeTeam)) {
            return false;
        }
        return Intrinsics.areEqual(awayTeam, sportsEvent.awayTeam);
    }

    @Override
    public int hashCode() {
        // eventId's hash times 31 is combined with title by HashCombiner, then kickoffUtcMs is
        // mixed in by HashUtil.combineLong with 31.
        int hash = HashUtil.combineLong(HashCombiner.combine(eventId.hashCode() * 31, 31, title), kickoffUtcMs, 31);
        // Each nullable field adds its hash, or 0 when null, and the sum is multiplied by 31,
        // wrapping on int overflow; for example with hash = 2 and league null, hash1 = 2 * 31 =
        // 62.
        int hash1 = (hash + (league == null ? 0 : league.hashCode())) * 31;
        int hash2 = (hash1 + (sport == null ? 0 : sport.hashCode())) * 31;
        int hash3 = (hash2 + (status == null ? 0 : status.hashCode())) * 31;
        int hash4 = (hash3 + (homeScore == null ? 0 : homeScore.hashCode())) * 31;
        int hash5 = (hash4 + (awayScore == null ? 0 : awayScore.hashCode())) * 31;
        int hash6 = (hash5 + (venue == null ? 0 : venue.hashCode())) * 31;
        int hash7 = (hash6 + (thumbUrl == null ? 0 : thumbUrl.hashCode())) * 31;
        // channels cannot be null after construction, so hashList can call its hashCode directly;
        // the step gives (channels.hashCode() + hash7) * 31.
        int hashWithChannels = PlayBillingHelpers.hashList(channels, hash7, 31);
        int hash8 = (hashWithChannels + (homeTeam == null ? 0 : homeTeam.hashCode())) * 31;
        // The last field adds its hash without a trailing multiply.
        return hash8 + (awayTeam != null ? awayTeam.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; null values print as null, and channels print
        // through the list's toString, which uses each SportsChannel's toString.
        StringBuilder builder = new StringBuilder("SportsEvent(eventId=");
        builder.append(this.eventId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", kickoffUtcMs=");
        builder.append(this.kickoffUtcMs);
        builder.append(", league=");
        builder.append(this.league);
        builder.append(", sport=");
        builder.append(this.sport);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", homeScore=");
        builder.append(this.homeScore);
        builder.append(", awayScore=");
        builder.append(this.awayScore);
        builder.append(", venue=");
        builder.append(this.venue);
        builder.append(", thumbUrl=");
        builder.append(this.thumbUrl);
        builder.append(", channels=");
        builder.append(this.channels);
        builder.append(", homeTeam=");
        builder.append(this.homeTeam);
        builder.append(", awayTeam=");
        return PlayBillingHelpers.appendTwo(builder, this.awayTeam, ")");
    }
}
