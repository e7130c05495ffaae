/*
 * Holds one programme found by search, together with the channel data needed to show and play it:
 * ids, title, optional description, start and end times, group id, channel name, playable channel
 * id and optional logo. The constructor rejects null for playlistId, epgId, title, channelName and
 * playableChannelId, while description and logoUrl may be null. equals and hashCode cover all
 * eleven fields, so two hits that differ only in logo are distinct.
 */
package app.channel.model;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtil;

import app.billing.PlayBillingHelpers;

/**
 * Represents a programme search result.
 */
public final class ProgramSearchResult {
    public final long programId;
    public final String playlistId;
    public final String epgId;
    public final String title;
    public final String description;
    /**
     * Kept exactly as passed, with no ordering check against endTime.
     */
    public final long startTime;
    public final long endTime;
    public final long groupId;
    public final String channelName;
    public final String playableChannelId;
    public final String logoUrl;

    public ProgramSearchResult(
        long programId,
        String playlistId,
        String epgId,
        String title,
        String description,
        long startTime,
        long endTime,
        long groupId,
        String channelName,
        String playableChannelId,
        String logoUrl
    ) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(epgId, "epgId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(playableChannelId, "playableChannelId");
        this.programId = programId;
        this.playlistId = playlistId;
        this.epgId = epgId;
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.groupId = groupId;
        this.channelName = channelName;
        this.playableChannelId = playableChannelId;
        this.logoUrl = logoUrl;
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) return true;
        if (!(o1 instanceof ProgramSearchResult)) return false;
        ProgramSearchResult other = (ProgramSearchResult) o1;
        long otherProgramId = other.programId;
        // The primitive programId comparison runs first, so hits with different ids return before
        // any string is compared.
        if (this.programId != otherProgramId) return false;
        if (!Intrinsics.areEqual(playlistId, other.playlistId)) return false;
        if (!Intrinsics.areEqual(epgId, other.epgId)) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        if (!Intrinsics.areEqual(description, other.description)) return false;
        // The three long fields are compared with != between the string checks, in declaration
        // order.
        if (startTime != other.startTime) return false;
        if (endTime != other.endTime) return false;
        if (groupId != other.groupId) return false;
        if (!Intrinsics.areEqual(channelName, other.channelName)) return false;
        if (!Intrinsics.areEqual(playableChannelId, other.playableChannelId)) return false;
        if (!Intrinsics.areEqual(logoUrl, other.logoUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order with factor 31. String fields go through
        // HashCombiner.combine and the three longs through HashUtil.combineLong, while description
        // adds 0 when null.
        int a = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.programId) * 31, 31, playlistId), 31, epgId), 31, title);
        String e = description;
        int a2 = HashCombiner.combine(HashCombiner.combine(HashUtil.combineLong(HashUtil.combineLong(HashUtil.combineLong((a + (e == null ? 0 : e.hashCode())) * 31, startTime, 31), endTime, 31), groupId, 31), 31, channelName), 31, playableChannelId);
        String k = logoUrl;
        // logoUrl is the last field, so its hash, or 0 when null, is added without a following
        // multiply.
        return a2 + (k != null ? k.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The final logoUrl value and the closing parenthesis are handed to
        // PlayBillingHelpers.appendTwo to finish the text.
        return PlayBillingHelpers.appendTwo(new StringBuilder("ProgramSearchResult(programId=").append(programId).append(", playlistId=").append(playlistId)
                .append(", epgId=").append(epgId).append(", title=").append(title).append(", description=").append(description)
                .append(", startTime=").append(startTime).append(", endTime=").append(endTime).append(", groupId=").append(groupId)
                .append(", channelName=").append(channelName).append(", playableChannelId=").append(playableChannelId).append(", logoUrl="), logoUrl,
                ")");
    }
}
