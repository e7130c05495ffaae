/*
 * Falls back to "All Sports" for the sport filter once events exist and the chosen sport is
 * missing from $sportOptions. f makes a fresh instance through n and runs p.
 */
package app.norberex;

import N.b0_2;
import N.i0_2;

import java.time.format.DateTimeFormatter;
import java.util.List;

public final class ResetSportFilter extends Q4.i_2 implements X4.e_2 {
    public final List $sportOptions;
    public final b0_2 $uiState;
    public final i0_2 $sportFilter;

    public ResetSportFilter(List list, b0_2 mutableState, i0_2 sportFilter, O4.d_2 continuation) {
        super(2, continuation);
        this.$sportOptions = list;
        this.$uiState = mutableState;
        this.$sportFilter = sportFilter;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 scope = (j5.z_2) obj;
        ResetSportFilter lambda = (ResetSportFilter) n((O4.d_2) obj2, scope);
        K4.A_2 unit = K4.A_2.a;
        lambda.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object value) {
        b0_2 uiState = this.$uiState;
        i0_2 sportFilter = this.$sportFilter;
        return new ResetSportFilter(this.$sportOptions, uiState, sportFilter, completion);
    }

    @Override
    public final Object p(Object $result) {
        K4.a_2.e($result);
        DateTimeFormatter DATE_FORMAT = GameScheduleScreensKt.DATE_FORMAT;
        // No events means no change. List.contains compares exactly, so with options ["All
        // Sports", "Soccer"] a filter of "soccer" is replaced while "Soccer" stays.
        if (!((TalbeMexUiState) this.$uiState.getValue()).events.isEmpty()) {
            i0_2 sportFilter = this.$sportFilter;
            String oldValue = (String) sportFilter.getValue();
            if (!this.$sportOptions.contains(oldValue)) {
                sportFilter.setValue("All Sports");
            }
        }
        return K4.A_2.a;
    }
}
