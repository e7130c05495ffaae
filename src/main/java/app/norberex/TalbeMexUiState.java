/*
 * Immutable state holding flags for enabled, loading, channel matching, staleness, partial and
 * schedule-only data, plus a matched-event count, an error, the event list, the last update time
 * and the selected playlist. Two bit-mask builders derive instances: one fills defaults for a
 * fresh state, and the other copies an existing state while replacing chosen fields. equals,
 * hashCode and toString cover all eleven fields.
 */
package app.norberex;

import app.billing.PlayBillingHelpers;
import app.hash.HashUtil;
import app.layout.IntComparator;

import java.util.ArrayList;
import java.util.List;

public final class TalbeMexUiState {
    public final boolean enabled;
    public final boolean isLoading;
    public final boolean isMatchingChannels;
    public final int matchedEventCount;
    public final String error;
    public final boolean stale;
    public final boolean partial;
    public final boolean scheduleOnly;
    public final List events;
    public final long lastUpdatedAt;
    public final String selectedPlaylistId;

    public TalbeMexUiState(boolean enabled, boolean isLoading, boolean isMatchingChannels, int matchedEventCount, String error, boolean stale, boolean partial, boolean scheduleOnly, List events, long lastUpdatedAt, String selectedPlaylistId) {
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.isMatchingChannels = isMatchingChannels;
        this.matchedEventCount = matchedEventCount;
        this.error = error;
        this.stale = stale;
        this.partial = partial;
        this.scheduleOnly = scheduleOnly;
        this.events = events;
        this.lastUpdatedAt = lastUpdatedAt;
        this.selectedPlaylistId = selectedPlaylistId;
    }

    // Each set bit of defaults replaces the matching argument with its default value
    public TalbeMexUiState(boolean enabled, boolean isMatchingChannels, boolean stale, boolean partial, boolean scheduleOnly, ArrayList events, long lastUpdatedAt, String selectedPlaylistId, int defaults) {
        // Here isLoading is always false, matchedEventCount 0 and error null. Bits 1, 2, 8 and
        // 0x10 are never read, so enabled always comes from the argument. Each tested bit sits at
        // its field's position in the full constructor: 4 for isMatchingChannels, 0x20 to 0x80 for
        // stale, partial and scheduleOnly, 0x100 for events, 0x200 for lastUpdatedAt and 0x400 for
        // selectedPlaylistId. Example: defaults of 0x700 replace events with L4.v_2.d,
        // lastUpdatedAt with 0 and selectedPlaylistId with null.
        this(enabled, false, (defaults & 4) != 0 ? false : isMatchingChannels, 0, null, (defaults & 0x20) != 0 ? false : stale,
                (defaults & 0x40) != 0 ? false : partial, (defaults & 0x80) != 0 ? false : scheduleOnly,
                (defaults & 0x100) != 0 ? L4.v_2.d : events, (defaults & 0x200) != 0 ? 0L : lastUpdatedAt,
                (defaults & 0x400) != 0 ? null : selectedPlaylistId);
    }

    // Bits of mask select which fields keep the values of state
    public static TalbeMexUiState copy(TalbeMexUiState state, boolean enabled, boolean isLoading, boolean isMatchingChannels, int matchedEventCount, String error, List events, long lastUpdatedAt, int mask) {
        // stale, partial, scheduleOnly and selectedPlaylistId always come from state whatever the
        // mask, and bits 0x20 to 0x80 and 0x400 are never read. Example: mask 0x319 keeps enabled,
        // matchedEventCount, error, events and lastUpdatedAt from state, so only isLoading and
        // isMatchingChannels take the arguments.
        boolean newEnabled = (mask & 1) != 0 ? state.enabled : enabled;
        boolean newIsLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
        boolean newIsMatchingChannels = (mask & 4) != 0 ? state.isMatchingChannels : isMatchingChannels;
        int newMatchedEventCount = (mask & 8) != 0 ? state.matchedEventCount : matchedEventCount;
        String newError = (mask & 0x10) != 0 ? state.error : error;
        boolean stale = state.stale;
        boolean partial = state.partial;
        boolean scheduleOnly = state.scheduleOnly;
        List newEvents;
        if ((mask & 0x100) != 0) {
            newEvents = state.events;
        } else {
            newEvents = events;
        }
        long newLastUpdatedAt = (mask & 0x200) != 0 ? state.lastUpdatedAt : lastUpdatedAt;
        String selectedPlaylistId = state.selectedPlaylistId;
        return new TalbeMexUiState(newEnabled, newIsLoading, newIsMatchingChannels, newMatchedEventCount, newError, stale, partial, scheduleOnly, newEvents, newLastUpdatedAt, selectedPlaylistId);
    }

    /**
     * Returns the stored events list itself.
     */
    public final List getEvents() {
        return this.events;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TalbeMexUiState) {
                TalbeMexUiState it = (TalbeMexUiState) obj;
                // events, error and selectedPlaylistId are compared through Y4.k_2.a, and the
                // primitive fields use ==.
                return this.enabled == it.enabled && this.isLoading == it.isLoading && this.isMatchingChannels == it.isMatchingChannels && this.matchedEventCount == it.matchedEventCount && Y4.k_2.a(this.error, it.error) && this.stale == it.stale && this.partial == it.partial && this.scheduleOnly == it.scheduleOnly && Y4.k_2.a(this.events, it.events) && this.lastUpdatedAt == it.lastUpdatedAt && Y4.k_2.a(this.selectedPlaylistId, it.selectedPlaylistId);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, with 31 passed to each helper call. A null error
        // or selectedPlaylistId contributes 0, and selectedPlaylistId is added last with no
        // further multiplier.
        int result = HashUtil.mixBoolean(HashUtil.mixBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.isLoading), 31, this.isMatchingChannels);
        int result2 = IntComparator.combineInt(this.matchedEventCount, result, 31);
        String str = this.error;
        int result3 = HashUtil.mixBoolean(HashUtil.mixBoolean(HashUtil.mixBoolean((result2 + (str == null ? 0 : str.hashCode())) * 31, 31, this.stale), 31, this.partial), 31, this.scheduleOnly);
        int result4 = HashUtil.mixLong(PlayBillingHelpers.hashList(this.events, result3, 31), this.lastUpdatedAt, 31);
        String str2 = this.selectedPlaylistId;
        return result4 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder it = new StringBuilder("TalbeMexUiState(enabled=").append(this.enabled).append(", isLoading=").append(this.isLoading).append(", isMatchingChannels=").append(this.isMatchingChannels).append(", matchedEventCount=").append(this.matchedEventCount).append(", error=").append(this.error).append(", stale=").append(this.stale).append(", partial=").append(this.partial).append(", scheduleOnly=").append(this.scheduleOnly).append(", events=").append(this.events).append(", lastUpdatedAt=").append(this.lastUpdatedAt).append(", selectedPlaylistId=");
        // PlayBillingHelpers.appendTwo receives the builder, selectedPlaylistId and the closing
        // parenthesis, and it supplies the returned string.
        return PlayBillingHelpers.appendTwo(it, this.selectedPlaylistId, ")");
    }
}
