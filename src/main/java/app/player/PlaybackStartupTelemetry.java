/*
 * Immutable record of one channel's playback startup: its phase and the times it started, became
 * ready and showed its first frame. The short constructor takes a bit mask to choose defaults, and
 * copy takes one to choose which values to keep from the source. copy always keeps channelId and
 * startedAtMs.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashUtil;

public final class PlaybackStartupTelemetry {
    public final String channelId;
    public final long firstFrameAtMs;
    public final long readyAtMs;
    public final PlaybackPhase phase;
    public final long startedAtMs;

    /**
     * Only phase goes through Intrinsics.checkNotNullParameter; channelId may be null, as the defaulting constructor
     * passes.
     */
    public PlaybackStartupTelemetry(String channelId, PlaybackPhase phase, long startedAtMs, long readyAtMs, long firstFrameAtMs) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        this.channelId = channelId;
        this.phase = phase;
        this.startedAtMs = startedAtMs;
        this.readyAtMs = readyAtMs;
        this.firstFrameAtMs = firstFrameAtMs;
    }

    // Bits of mask mark the arguments that take their default value.
    public PlaybackStartupTelemetry(String channelId, PlaybackPhase phase, long startedAtMs, int mask) {
        // Bit 1 defaults channelId to null, bit 2 defaults phase to IDLE and bit 4 defaults
        // startedAtMs to 0. readyAtMs and firstFrameAtMs are always 0, so mask 5 keeps only the
        // given phase.
        this((mask & 1) != 0 ? null : channelId, (mask & 2) != 0 ? PlaybackPhase.IDLE : phase, (mask & 4) != 0 ? 0L : startedAtMs, 0L, 0L);
    }

    // Bits of mask mark the arguments that keep the value of source.
    public static PlaybackStartupTelemetry copy(PlaybackStartupTelemetry source, PlaybackPhase phase, long readyAtMs, long firstFrameAtMs, int mask) {
        String channelId = source.channelId;
        if ((mask & 2) != 0) {
            phase = source.phase;
        }
        PlaybackPhase newPhase = phase;
        long startedAtMs = source.startedAtMs;
        if ((mask & 8) != 0) {
            readyAtMs = source.readyAtMs;
        }
        long newReadyAtMs = readyAtMs;
        if ((mask & 16) != 0) {
            firstFrameAtMs = source.firstFrameAtMs;
        }
        source.getClass();
        // Phase is checked after the mask is applied, so a null phase argument passes when bit 2
        // takes the source's phase.
        Intrinsics.checkNotNullParameter(newPhase, "phase");
        return new PlaybackStartupTelemetry(channelId, newPhase, startedAtMs, newReadyAtMs, firstFrameAtMs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackStartupTelemetry)) {
            return false;
        }
        PlaybackStartupTelemetry playbackStartupTelemetry = (PlaybackStartupTelemetry) obj;
        // Phase is compared by identity, which is enough for enum constants. channelId may be null
        // on both sides.
        return Intrinsics.areEqual(this.channelId, playbackStartupTelemetry.channelId) && this.phase == playbackStartupTelemetry.phase && this.startedAtMs == playbackStartupTelemetry.startedAtMs && this.readyAtMs == playbackStartupTelemetry.readyAtMs && this.firstFrameAtMs == playbackStartupTelemetry.firstFrameAtMs;
    }

    @Override
    public final int hashCode() {
        String channelId = this.channelId;
        // A null channelId counts as 0, and phase's hash is added to channelId × 31. startedAtMs
        // and readyAtMs are then folded in through HashUtil.combineLong, each call given 31, and
        // firstFrameAtMs's hash is added last.
        return Long.hashCode(this.firstFrameAtMs) + HashUtil.combineLong(HashUtil.combineLong((this.phase.hashCode() + ((channelId == null ? 0 : channelId.hashCode()) * 31)) * 31, this.startedAtMs, 31), this.readyAtMs, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaybackStartupTelemetry(channelId=");
        sb.append(this.channelId);
        sb.append(", phase=");
        sb.append(this.phase);
        sb.append(", startedAtMs=");
        sb.append(this.startedAtMs);
        sb.append(", readyAtMs=");
        sb.append(this.readyAtMs);
        sb.append(", firstFrameAtMs=");
        sb.append(this.firstFrameAtMs);
        sb.append(")");
        return sb.toString();
    }
}
