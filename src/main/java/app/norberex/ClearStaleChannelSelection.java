/*
 * Clears the selected-channel state when the events in the UI state no longer back it. With no
 * events it is set to null; otherwise the list of event ids and the selected value are handed to
 * L4.n_2.H0, and a false result clears the selection. f builds a fresh instance through n, runs p
 * and returns K4.A_2.a.
 */
package app.norberex;

import N.U0_2;
import N.b0_2;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class ClearStaleChannelSelection extends Q4.i_2 implements X4.e_2 {
    public final b0_2 $uiState;
    public final b0_2 $selectedChannel;

    public ClearStaleChannelSelection(b0_2 uiState, b0_2 selectedChannel, O4.d_2 continuation) {
        super(2, continuation);
        this.$uiState = uiState;
        this.$selectedChannel = selectedChannel;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 scope = (j5.z_2) obj;
        ClearStaleChannelSelection lambda = (ClearStaleChannelSelection) n((O4.d_2) obj2, scope);
        K4.A_2 unit = K4.A_2.a;
        lambda.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object value) {
        return new ClearStaleChannelSelection(this.$uiState, this.$selectedChannel, completion);
    }

    @Override
    public final Object p(Object $result) {
        K4.a_2.e($result);
        DateTimeFormatter DATE_FORMAT = GameScheduleScreensKt.DATE_FORMAT;
        U0_2 uiState = this.$uiState;
        boolean isEmpty = ((TalbeMexUiState) uiState.getValue()).events.isEmpty();
        b0_2 mutableState = this.$selectedChannel;
        if (!isEmpty) {
            Iterable events = ((TalbeMexUiState) uiState.getValue()).events;
            // eventIds holds each TalbeMexMatch's eventId in list order and is rebuilt on every
            // run.
            ArrayList eventIds = new ArrayList<>(L4.p_2.A0(events, 10));
            for (TalbeMexMatch item : (Iterable<TalbeMexMatch>) events) {
                eventIds.add(item.eventId);
            }
            if (!L4.n_2.H0(eventIds, (String) mutableState.getValue())) {
                mutableState.setValue(null);
            }
        } else {
            // An empty events list clears the selection without any comparison.
            mutableState.setValue(null);
        }
        return K4.A_2.a;
    }
}
