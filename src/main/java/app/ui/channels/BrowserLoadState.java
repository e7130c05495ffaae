/*
 * Immutable snapshot of a load: whether it runs, when it started, how many items arrived, and the
 * last duration if one is known. Equality and hashing cover all four fields, so snapshots with
 * equal values compare equal.
 */
package app.ui.channels;

public final class BrowserLoadState {
    public final boolean loading;
    public final long startedAtMs;
    public final int loadedItemCount;
    public final Long lastDurationMs;

    /**
     * Each set bit of defaultsMask replaces one argument with a default. Bit 1 makes loading
     * false, 2 makes startedAtMs 0, 4 makes loadedItemCount 0 and 8 makes lastDurationMs null.
     * Example: mask 5 keeps only startedAtMs and lastDurationMs from the arguments.
     */
    public BrowserLoadState(boolean loading, long startedAtMs, int loadedItemCount, Long lastDurationMs, int defaultsMask) {
        boolean resolvedLoading = (defaultsMask & 1) != 0 ? false : loading;
        long resolvedStartedAtMs = (defaultsMask & 2) != 0 ? 0L : startedAtMs;
        loadedItemCount = (defaultsMask & 4) != 0 ? 0 : loadedItemCount;
        lastDurationMs = (defaultsMask & 8) != 0 ? null : lastDurationMs;
        this.loading = resolvedLoading;
        this.startedAtMs = resolvedStartedAtMs;
        this.loadedItemCount = loadedItemCount;
        this.lastDurationMs = lastDurationMs;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserLoadState)) {
            return false;
        }
        BrowserLoadState browserLoadState = (BrowserLoadState) obj;
        if (this.loading != browserLoadState.loading || this.startedAtMs != browserLoadState.startedAtMs || this.loadedItemCount != browserLoadState.loadedItemCount || !Y4.k_2.a(this.lastDurationMs, browserLoadState.lastDurationMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = o.I.c(Boolean.hashCode(this.loading) * 31, this.startedAtMs, 31);
        Long l = this.lastDurationMs;
        // A null lastDurationMs adds 0, so a null duration and one whose hash is 0 differ only
        // through equals.
        return p.h_2.a(this.loadedItemCount, hash, 31) + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "BrowserLoadState(isLoading=" + this.loading + ", startedAtMs=" + this.startedAtMs + ", loadedItemCount=" + this.loadedItemCount + ", lastDurationMs=" + this.lastDurationMs + ")";
    }
}
