/*
 * Puts the league filter back to "All Leagues" once events exist and its current value is no
 * longer among $leagueOptions. f builds a fresh instance through n and runs p.
 */
package app.norberex;

import N.b0_2;
import N.i0_2;

import java.time.format.DateTimeFormatter;
import java.util.List;

public final class ResetLeagueFilter extends Q4.i_2 implements X4.e_2 {
    public final List $leagueOptions;
    public final b0_2 $uiState;
    public final i0_2 $leagueFilter;

    public ResetLeagueFilter(List list, b0_2 mutableState, i0_2 leagueFilter, O4.d_2 continuation) {
        super(2, continuation);
        this.$leagueOptions = list;
        this.$uiState = mutableState;
        this.$leagueFilter = leagueFilter;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 scope = (j5.z_2) obj;
        ResetLeagueFilter lambda = (ResetLeagueFilter) n((O4.d_2) obj2, scope);
        K4.A_2 unit = K4.A_2.a;
        lambda.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object value) {
        b0_2 uiState = this.$uiState;
        i0_2 leagueFilter = this.$leagueFilter;
        return new ResetLeagueFilter(this.$leagueOptions, uiState, leagueFilter, completion);
    }

    @Override
    public final Object p(Object $result) {
        K4.a_2.e($result);
        DateTimeFormatter DATE_FORMAT = GameScheduleScreensKt.DATE_FORMAT;
        // While the events list is empty the filter is left alone, so a choice survives while no
        // events are present. Example: with options ["All Leagues", "NBA"] and at least one event,
        // a filter of "NFL" is reset and "NBA" stays.
        if (!((TalbeMexUiState) this.$uiState.getValue()).events.isEmpty()) {
            i0_2 leagueFilter = this.$leagueFilter;
            String oldValue = (String) leagueFilter.getValue();
            if (!this.$leagueOptions.contains(oldValue)) {
                leagueFilter.setValue("All Leagues");
            }
        }
        return K4.A_2.a;
    }
}
