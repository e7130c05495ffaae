/*
 * Runs a one-step suspend block that records a channel's favorite flag for the active profile.
 * invoke builds a fresh copy through create with the given continuation and runs its body at once
 * with Unit. The body reads the channel id from the state at that moment and hands it, with the
 * stored flag, to AppPreferences.
 */
package app.ui.library;

import app.compose.StateHolder;
import app.core.Results;
import app.core.Unit;
import app.coroutine.TaskScope;
import app.coroutine.base.Continuation;
import app.coroutine.impl.SuspendBlock;
import app.functions.TwoArgFunction;
import com.syrora.data.prefs.AppPreferences;

public final class SeekOnChangeCoroutine extends SuspendBlock implements TwoArgFunction {
    public final AppPreferences preferences;
    public final boolean favorite;
    public final StateHolder channelIdState;

    public SeekOnChangeCoroutine(AppPreferences preferences, boolean favorite, StateHolder channelIdState, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.favorite = favorite;
        this.channelIdState = channelIdState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        // A new instance is made for each call, so the receiving instance never runs its own body;
        // the scope goes to create but is not kept.
        SeekOnChangeCoroutine seekOnChangeCoroutine = (SeekOnChangeCoroutine) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        seekOnChangeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        boolean favorite = this.favorite;
        StateHolder channelIdState = this.channelIdState;
        return new SeekOnChangeCoroutine(this.preferences, favorite, channelIdState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        Long l = (Long) this.channelIdState.getValue();
        // A null id writes nothing. For an id of 42 and favorite true,
        // setFavoriteIdForActiveProfile receives 42 and true.
        if (l != null) {
            long longValue = l.longValue();
            AppPreferences.setFavoriteIdForActiveProfile(this.preferences, longValue, this.favorite);
        }
        return Unit.INSTANCE;
    }
}
