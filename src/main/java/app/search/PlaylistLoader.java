/*
 * One coroutine step: f builds a fresh instance through n and runs p with Unit. p passes
 * $playlistState to q0.c_2.K only when the search UI state has no focused result.
 */
package app.search;

public final class PlaylistLoader extends Q4.i_2 implements X4.e_2 {
    public final e0.p_2 $playlistState;
    public final N.b0_2 $uiState$delegate;

    public PlaylistLoader(e0.p_2 playlistState, N.b0_2 uiState, O4.d_2 continuation) {
        super(2, continuation);
        this.$playlistState = playlistState;
        this.$uiState$delegate = uiState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 coroutineScope = (j5.z_2) obj;
        // Each run uses a new PlaylistLoader carrying the same state objects and the given
        // continuation, so this instance is not run directly.
        PlaylistLoader loader = (PlaylistLoader) n((O4.d_2) obj2, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        loader.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        return new PlaylistLoader(this.$playlistState, this.$uiState$delegate, continuation);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        // When a result is focused, the step does nothing, leaving $playlistState untouched.
        if (((SearchUiState) this.$uiState$delegate.getValue()).focusedResultKey == null) {
            q0.c_2.K(this.$playlistState);
        }
        return K4.A_2.a;
    }
}
