/*
 * Compares two TalbeMexMatch values by passing their kickoffUtcMs to I5.l_2.i and returning its
 * result unchanged.
 */
package app.norberex;

import java.util.Comparator;

public final class StartTimeComparator implements Comparator {
    public StartTimeComparator() {
    }

    @Override
    public final int compare(Object t, Object t2) {
        return I5.l_2.i(((TalbeMexMatch) t).kickoffUtcMs, ((TalbeMexMatch) t2).kickoffUtcMs);
    }
}
