/*
 * Resets the game screen for the playlist id it was created with. When that id is non-null, p
 * stores it as the selected playlist, clears both loading flags and the error, turns the
 * matched-only filter on, and then calls $onReset.a(); a null id changes nothing. f builds a fresh
 * instance through n and runs p.
 */
package app.norberex;

import N.b0_2;
import N.i0_2;

import java.time.format.DateTimeFormatter;

public final class ResetForNewPlaylist extends Q4.i_2 implements X4.e_2 {
    public final String $playlistId;
    public final GameFilterState $uiState;
    public final X4.a_2 $onReset;
    public final i0_2 $playlistSelection;
    public final b0_2 $isLoading;
    public final b0_2 $isMatchingChannels;
    public final b0_2 $error;

    public ResetForNewPlaylist(String str, GameFilterState gameFilterState, X4.a_2 onReset, i0_2 playlistSelection, b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3, O4.d_2 continuation) {
        super(2, continuation);
        this.$playlistId = str;
        this.$uiState = gameFilterState;
        this.$onReset = onReset;
        this.$playlistSelection = playlistSelection;
        this.$isLoading = mutableState;
        this.$isMatchingChannels = mutableState2;
        this.$error = mutableState3;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 scope = (j5.z_2) obj;
        ResetForNewPlaylist lambda = (ResetForNewPlaylist) n((O4.d_2) obj2, scope);
        K4.A_2 unit = K4.A_2.a;
        lambda.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object value) {
        GameFilterState uiState = this.$uiState;
        b0_2 isLoading = this.$isLoading;
        return new ResetForNewPlaylist(this.$playlistId, uiState, this.$onReset, this.$playlistSelection, isLoading, this.$isMatchingChannels, this.$error, completion);
    }

    @Override
    public final Object p(Object $result) {
        K4.a_2.e($result);
        String it = this.$playlistId;
        if (it != null) {
            DateTimeFormatter DATE_FORMAT = GameScheduleScreensKt.DATE_FORMAT;
            this.$playlistSelection.setValue(it);
            b0_2 isLoading = this.$isLoading;
            Boolean no = Boolean.FALSE;
            isLoading.setValue(no);
            this.$isMatchingChannels.setValue(no);
            GameFilterState uiState = this.$uiState;
            Boolean yes = Boolean.TRUE;
            // matchedOnly is switched on rather than kept at the previous playlist's setting.
            uiState.matchedOnly.setValue(yes);
            this.$error.setValue(null);
            // $onReset.a() runs after every state write above.
            this.$onReset.a();
        }
        return K4.A_2.a;
    }
}
