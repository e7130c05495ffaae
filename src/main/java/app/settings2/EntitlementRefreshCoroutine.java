/*
 * Handles an entitlement state for the account view model. If that state is active and the view
 * model has an entitlement manager, it launches UpdateStateLambda in the scope returned by Q_2.i
 * for the view model; otherwise it does nothing. It never suspends, so each call finishes within
 * invokeSuspend.
 */
package app.settings2;

import app.coroutine.base.Continuation;
import app.functions.TwoArgFunction;
import app.entitlements.EntitlementState;

import continuations.SuspendLambda;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import lang.ResultKt;
import lang.Unit;

import app.recording.BrowserChannelDaoImpl;

public final class EntitlementRefreshCoroutine extends SuspendLambda implements TwoArgFunction {
    public final EntitlementState state;
    public final AccountViewModel viewModel;

    public EntitlementRefreshCoroutine(EntitlementState entitlementState, AccountViewModel accountViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = entitlementState;
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a new instance with the same state and view model and runs it with
        // Unit; the scope argument is not passed on.
        EntitlementRefreshCoroutine entitlementRefreshCoroutine = (EntitlementRefreshCoroutine) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        entitlementRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new EntitlementRefreshCoroutine(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result holds a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        if (EntitlementState.isActive(this.state)) {
            AccountViewModel accountViewModel = this.viewModel;
            BrowserChannelDaoImpl browserChannelDaoImpl = accountViewModel.playlistSource;
            if (browserChannelDaoImpl != null) {
                CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(accountViewModel), null, null, new UpdateStateLambda(accountViewModel, browserChannelDaoImpl, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
