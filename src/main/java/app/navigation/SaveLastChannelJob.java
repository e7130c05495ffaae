package app.navigation;

import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import com.syrora.ui.channels.ChannelListViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that restores the channel id held in lastChannelId. It marks that channel as
 * active, starts the return-focus counter task, then removes the id from the entry's saved state.
 */
public final class SaveLastChannelJob
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final ChannelListViewModel channelState;
    public final NavBackStackEntry backStackEntry;
    public final State lastChannelId;

    public SaveLastChannelJob(ChannelListViewModel channelListViewModel, NavBackStackEntry entry, State mutableState, Continuation continuation) {
        super(2, continuation);
        this.channelState = channelListViewModel;
        this.backStackEntry = entry;
        this.lastChannelId = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope) object;
        // create copies this job for the given continuation, so each run uses a fresh instance.
        SaveLastChannelJob job = (SaveLastChannelJob) create(coroutineScope, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SaveLastChannelJob(this.channelState, this.backStackEntry, this.lastChannelId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume rethrows here, before any state is touched.
        ResultKt.throwOnFailure(object);
        String string = (String) this.lastChannelId.getValue();
        // A null id means nothing is saved. The entry's saved state is then left untouched.
        if (string != null) {
            ChannelListViewModel channelListViewModel = this.channelState;
            // Marks the channel active and launches, not awaited, the restore of its selection and
            // the return-focus counter bump, so the removal below does not wait for it.
            channelListViewModel.handlePlaybackReturn(string);
            // The saved id is consumed once, so it is removed from the entry's saved state
            this.backStackEntry.getSavedStateHandle().remove("lastPlayedChannelId");
        }
        return Unit.INSTANCE;
    }
}
