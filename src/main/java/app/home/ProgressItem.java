/*
 * Adapts a watch-progress record into a home item whose title falls back step by step to fixed
 * text. Equality, hashing and text all follow the wrapped record.
 */
package app.home;

import com.syrora.data.db.entity.WatchProgressEntity;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressItem extends HomeItem {
    public final WatchProgressEntity progress;

    public ProgressItem(WatchProgressEntity progress) {
        this.progress = progress;
    }

    @Override
    public final String getTitle() {
        // The series name wins, then the episode title, then the fixed label. For example, a null
        // series name with episode title "Pilot" gives "Pilot", and both null gives "Continue
        // watching". An empty series name is not null, so it is returned as it is.
        String it = this.progress.getSeriesName();
        if (it == null) {
            it = this.progress.getEpisodeTitle();
            if (it == null) {
                return "Continue watching";
            }
            return it;
        }
        return it;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressItem)) {
            return false;
        }
        ProgressItem progressItem = (ProgressItem) other;
        if (Intrinsics.areEqual(this.progress, progressItem.progress)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.progress.hashCode();
    }

    @Override
    public final String toString() {
        return "Progress(progress=" + this.progress + ')';
    }
}
