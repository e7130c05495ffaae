/*
 * Orders sports events by how far their kickoffUtcMs lies from $targetTime, nearest first. With a
 * target of 1000, kickoffs of 900 and 1300 are 100 and 300 away, so 900 sorts first, whether a
 * kickoff is earlier or later.
 */
package app.norberex;

import app.talbemex.SportsEvent;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class KickoffProximityComparator implements Comparator {
    public final long $targetTime;

    public KickoffProximityComparator(long j) {
        this.$targetTime = j;
    }

    @Override
    public final int compare(Object sportsEvent, Object sportsEvent2) {
        long kickoff = ((SportsEvent) sportsEvent).kickoffUtcMs;
        long targetTime = this.$targetTime;
        return ComparisonsKt.compareValues(Math.abs(kickoff - targetTime), Math.abs(((SportsEvent) sportsEvent2).kickoffUtcMs - targetTime));
    }
}
