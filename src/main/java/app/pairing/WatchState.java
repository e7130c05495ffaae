/*
 * Immutable value holding a position, a duration and a completed flag, with equality and hashing
 * over all three fields.
 */
package app.pairing;

import app.util.HashUtil;

public final class WatchState {
    public final long position;
    public final long duration;
    public final boolean completed;

    /**
     * Starts at zero position and duration, not completed.
     */
    public WatchState() {
        this(0L, 0L, false);
    }

    public WatchState(final long position, final long duration, final boolean completed) {
        this.position = position;
        this.duration = duration;
        this.completed = completed;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WatchState)) {
            return false;
        }
        final WatchState watchState = (WatchState)o;
        return this.position == watchState.position && this.duration == watchState.duration && this.completed == watchState.completed;
    }

    @Override
    public final int hashCode() {
        // Uses only the fields equals compares, so equal states hash alike.
        return Boolean.hashCode(this.completed) + HashUtil.combineLong(Long.hashCode(this.position) * 31, this.duration, 31);
    }

    @Override
    public final String toString() {
        return "WatchState(position=" + this.position + ", duration=" + this.duration + ", completed=" + this.completed + ")";
    }
}
