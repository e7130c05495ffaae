/*
 * An immutable pairing of an episode with a ContinuationKind that has value equality.
 */
package app.vod;

import kotlin.jvm.internal.Intrinsics;
import com.syrora.data.db.entity.VodEpisodeEntity;

public final class SeriesContinuation {
    public final VodEpisodeEntity episode;
    public final ContinuationKind kind;

    public SeriesContinuation(VodEpisodeEntity episode, ContinuationKind kind) {
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesContinuation)) {
            return false;
        }
        SeriesContinuation seriesContinuation = (SeriesContinuation) other;
        // Episodes are compared through Intrinsics.areEqual, which also treats two nulls as equal;
        // kinds are compared by identity, which suffices for enum constants.
        if (!Intrinsics.areEqual(this.episode, seriesContinuation.episode)) {
            return false;
        }
        return this.kind == seriesContinuation.kind;
    }

    @Override
    public final int hashCode() {
        // Kind hash plus 31 times episode hash, so equal pairs always give equal hashes.
        return this.kind.hashCode() + (this.episode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SeriesContinuation(episode=" + this.episode + ", kind=" + this.kind + ")";
    }
}
