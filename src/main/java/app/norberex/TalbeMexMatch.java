/*
 * Immutable value type for one scheduled game. It carries the event id and title, a kickoff time
 * as a long, league, sport and status, optional scores, venue and thumbnail, the broadcaster list,
 * the channels matched to it and an optional match explanation. The constructor rejects null lists
 * through Intrinsics.checkNotNullParameter. copy$default builds a new instance that changes only
 * the matched channels and the explanation. equals, hashCode and toString each cover all thirteen
 * fields, so a new field has to be added to all three.
 */
package app.norberex;

import app.billing.PlayBillingHelpers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TalbeMexMatch {
    public final Integer awayScore;
    public final List broadcasters;
    public final long kickoffUtcMs;
    public final List matchedChannels;
    public final String eventId;
    public final String title;
    public final String league;
    public final String sport;
    public final String status;
    public final Integer homeScore;
    public final String venue;
    public final String thumbUrl;
    public final String matchExplanation;

    /**
     * The copy always takes str as its matchExplanation, even when str is null, and ignores mask
     * bits other than 2048. For example, mask 2048 with a null list keeps the old channels, while
     * mask 0 with a null list throws at the matchedChannels check.
     */
    public static TalbeMexMatch copy$default(TalbeMexMatch talbeMexMatch, List list, String str, int i) {
        String str2 = talbeMexMatch.eventId;
        String str3 = talbeMexMatch.title;
        // Bit 11 of the mask set: keep the current matched channels
        if ((i & 2048) != 0) {
            list = talbeMexMatch.matchedChannels;
        }
        List list2 = talbeMexMatch.broadcasters;
        // broadcasters comes from an instance whose constructor already checked it, so only the
        // matchedChannels check below can fail.
        Intrinsics.checkNotNullParameter(list2, "broadcasters");
        Intrinsics.checkNotNullParameter(list, "matchedChannels");
        // Every other field, including the broadcasters list, is copied by reference from the
        // source instance.
        return new TalbeMexMatch(str2, str3, talbeMexMatch.kickoffUtcMs, talbeMexMatch.league, talbeMexMatch.sport, talbeMexMatch.status, talbeMexMatch.homeScore, talbeMexMatch.awayScore, talbeMexMatch.venue, talbeMexMatch.thumbUrl, list2, list, str);
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TalbeMexMatch)) {
            return false;
        }
        TalbeMexMatch talbeMexMatch = (TalbeMexMatch) obj;
        // The first mismatching field returns false, so objects with different event ids return at
        // once.
        if (!Intrinsics.areEqual(this.eventId, talbeMexMatch.eventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, talbeMexMatch.title)) {
            return false;
        }
        // kickoffUtcMs is a primitive long, so it is compared with != instead of areEqual.
        if (this.kickoffUtcMs != talbeMexMatch.kickoffUtcMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.league, talbeMexMatch.league)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sport, talbeMexMatch.sport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, talbeMexMatch.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeScore, talbeMexMatch.homeScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awayScore, talbeMexMatch.awayScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.venue, talbeMexMatch.venue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbUrl, talbeMexMatch.thumbUrl)) {
            return false;
        }
        // Intrinsics.areEqual calls List.equals for non-null lists, so element order matters for
        // equality.
        if (!Intrinsics.areEqual(this.broadcasters, talbeMexMatch.broadcasters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchedChannels, talbeMexMatch.matchedChannels)) {
            return false;
        }
        if (Intrinsics.areEqual(this.matchExplanation, talbeMexMatch.matchExplanation)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // eventId and title are dereferenced without a null check, so both must be non-null for
        // hashCode to work. The nullable fields below add 0 when null.
        int m = ((this.eventId.hashCode() * 31 + this.title.hashCode()) * 31 + Long.hashCode(this.kickoffUtcMs)) * 31;
        String str = this.league;
        int hashCode = (m + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.sport;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.status;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = this.homeScore;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.awayScore;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str4 = this.venue;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.thumbUrl;
        // Both lists are folded in through PlayBillingHelpers.hashList with 31, broadcasters first
        // and then matchedChannels. That order only changes the hash value; equality is
        // unaffected.
        int hashlist = PlayBillingHelpers.hashList(this.matchedChannels, PlayBillingHelpers.hashList(this.broadcasters, (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31, 31), 31);
        String str6 = this.matchExplanation;
        return hashlist + (str6 != null ? str6.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TalbeMexMatch(eventId=");
        sb.append(this.eventId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", kickoffUtcMs=");
        sb.append(this.kickoffUtcMs);
        sb.append(", league=");
        sb.append(this.league);
        sb.append(", sport=");
        sb.append(this.sport);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", homeScore=");
        // A null score prints as null, because StringBuilder.append(Object) writes that word for a
        // null reference.
        sb.append(this.homeScore);
        sb.append(", awayScore=");
        sb.append(this.awayScore);
        sb.append(", venue=");
        sb.append(this.venue);
        sb.append(", thumbUrl=");
        sb.append(this.thumbUrl);
        sb.append(", broadcasters=");
        sb.append(this.broadcasters);
        sb.append(", matchedChannels=");
        sb.append(this.matchedChannels);
        sb.append(", matchExplanation=");
        return PlayBillingHelpers.appendTwo(sb, this.matchExplanation, ")");
    }

    /**
     * Parameters are positional and differ from the field declaration order: broadcasters comes
     * before matchedChannels, and matchExplanation is last. Swapped adjacent String or List
     * arguments still compile, so callers must keep this exact order.
     */
    public TalbeMexMatch(String str, String str2, long j, String str3, String str4, String str5, Integer num, Integer num2, String str6, String str7, List list, List list2, String str8) {
        Intrinsics.checkNotNullParameter(list, "broadcasters");
        Intrinsics.checkNotNullParameter(list2, "matchedChannels");
        this.eventId = str;
        this.title = str2;
        this.kickoffUtcMs = j;
        this.league = str3;
        this.sport = str4;
        this.status = str5;
        this.homeScore = num;
        this.awayScore = num2;
        this.venue = str6;
        this.thumbUrl = str7;
        this.broadcasters = list;
        this.matchedChannels = list2;
        this.matchExplanation = str8;
    }
}
