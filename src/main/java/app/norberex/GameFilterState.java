/*
 * Holds the game list's filter and selection values as seven N.d_2.Q holders, all created with the
 * same N.V_2.i argument. A shared stateSaver is built from MatchOptions(10) and
 * TextMapperLambda(13).
 */
package app.norberex;

import app.matching.MatchOptions;
import app.pin.TextMapperLambda;
import N.i0_2;

public final class GameFilterState {
    public static final E.x_2 stateSaver = M2.a_2.P(new MatchOptions(10), new TextMapperLambda(13));
    public final i0_2 availableOnly;
    public final i0_2 leagueFilter;
    public final i0_2 matchedOnly;
    public final i0_2 pendingChannel;
    public final i0_2 selectedChannel;
    public final i0_2 selectedMatch;
    public final i0_2 sportFilter;

    public GameFilterState() {
        N.V_2 composerEmpty = N.V_2.i;
        // Starts at the literal "All Sports", the same string TalbeMexLazyContent drops from the
        // selectable sport list.
        this.sportFilter = N.d_2.Q("All Sports", composerEmpty);
        this.leagueFilter = N.d_2.Q("All Leagues", composerEmpty);
        this.availableOnly = N.d_2.Q(Boolean.FALSE, composerEmpty);
        // The three selection holders start as null, so readers must handle having no channel,
        // match or pending channel.
        this.selectedChannel = N.d_2.Q(null, composerEmpty);
        this.selectedMatch = N.d_2.Q(null, composerEmpty);
        this.pendingChannel = N.d_2.Q(null, composerEmpty);
        this.matchedOnly = N.d_2.Q(Boolean.FALSE, composerEmpty);
    }
}
