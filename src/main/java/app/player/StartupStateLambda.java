package app.player;

/**
 * Copies the main player's playing flag into {@link PlayerManager#isMainPlaying}.
 */
public final class StartupStateLambda extends Q4.i_2 implements X4.e_2 {
    public final PlayerManager manager;

    public StartupStateLambda(PlayerManager manager, O4.d_2 completion) {
        super(2, completion);
        this.manager = manager;
    }

    /**
     * Builds a fresh instance through n and runs p once, synchronously, with the unit value.
     */
    @Override
    public final Object f(Object scope, Object completion) {
        j5.z_2 coroutineScope = (j5.z_2) scope;
        StartupStateLambda lambda = (StartupStateLambda) n((O4.d_2) completion, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        lambda.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object value) {
        return new StartupStateLambda(manager, completion);
    }

    /**
     * Copies renderer 0's flag once, at the moment this runs. Later changes to that state are not
     * reflected in isMainPlaying.
     */
    @Override
    public final Object p(Object result) {
        K4.a_2.e(result);
        PlayerManager manager = this.manager;
        manager.isMainPlaying = manager.stateFor(0).isPlaying;
        return K4.A_2.a;
    }
}
