/*
 * Orders WatchProgressEntity objects by last-watched timestamp, newest first, by comparing the
 * second argument's timestamp to the first's.
 */
package app.home;

import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.Comparator;

public final class WatchedTimestampComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // For timestamps 100 and 200, compare(a100, b200) returns Long.compare(200, 100) = 1, so
        // the 200 entry sorts first.
        return Long.compare(((WatchProgressEntity) obj2).getLastWatchedTimestamp(), ((WatchProgressEntity) obj).getLastWatchedTimestamp());
    }
}
