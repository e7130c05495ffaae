/*
 * An immutable value that pairs an item's favorite flag with its WatchState, with equality,
 * hashing and text form all built from both fields.
 */
package app.pairing;

public final class CachedServerItemState {
    public final boolean favorite;
    public final WatchState watch;

    public CachedServerItemState(boolean z, WatchState watchState) {
        this.favorite = z;
        this.watch = watchState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedServerItemState)) {
            return false;
        }
        CachedServerItemState cachedServerItemState = (CachedServerItemState) obj;
        if (this.favorite != cachedServerItemState.favorite) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.watch, cachedServerItemState.watch);
    }

    @Override
    public int hashCode() {
        // The hash is watchHash + 31 * favoriteHash, and Boolean.hashCode gives 1231 for true and
        // 1237 for false. For example, a favorite item adds 1231 * 31 = 38161 to the hash of its
        // watch state.
        return this.watch.hashCode() + (Boolean.hashCode(this.favorite) * 31);
    }

    @Override
    public String toString() {
        return "CachedServerItemState(favorite=" + this.favorite + ", watch=" + this.watch + ")";
    }
}
