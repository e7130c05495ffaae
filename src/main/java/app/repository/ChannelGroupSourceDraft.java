/*
 * Immutable description of one channel source: a channel id, a VideoQuality, an optional working
 * flag and the time it was last tested, with equals and hashCode built from all four.
 */
package app.repository;

import app.download.VideoQuality;

public final class ChannelGroupSourceDraft {
    public final String channelId;
    /**
     * Nullable, so null acts as a third state besides true and false; hashCode maps it to 0.
     */
    public final Boolean isWorking;
    public final long lastTestedTimestamp;
    public final VideoQuality quality;

    public ChannelGroupSourceDraft(String channelId, VideoQuality quality, Boolean isWorking, long lastTestedTimestamp) {
        this.channelId = channelId;
        this.quality = quality;
        this.isWorking = isWorking;
        this.lastTestedTimestamp = lastTestedTimestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelGroupSourceDraft)) {
            return false;
        }
        ChannelGroupSourceDraft that = (ChannelGroupSourceDraft) other;
        if (!Y4.k_2.a(this.channelId, that.channelId)) {
            return false;
        }
        // quality is compared by identity with != rather than through equals.
        if (this.quality != that.quality) {
            return false;
        }
        return Y4.k_2.a(this.isWorking, that.isWorking) && this.lastTestedTimestamp == that.lastTestedTimestamp;
    }

    @Override
    public final int hashCode() {
        int hash = this.channelId.hashCode() * 31;
        int combined = (hash + this.quality.hashCode()) * 31;
        Boolean working = this.isWorking;
        // Worked example: a channelId hash of 1, a quality hash of 2, a null isWorking and a
        // timestamp of 0 give ((1*31+2)*31+0)*31+0 = 31713.
        return Long.hashCode(this.lastTestedTimestamp) + ((combined + (working == null ? 0 : working.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "ChannelGroupSourceDraft(channelId=" + this.channelId + ", quality=" + this.quality + ", isWorking=" + this.isWorking + ", lastTestedTimestamp=" + this.lastTestedTimestamp + ")";
    }
}
