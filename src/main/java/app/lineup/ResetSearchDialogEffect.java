/*
 * A coroutine block that resets the search dialog: it hides it, clears the pending text, turns
 * loading off and then requests focus on the stored requester. Calling invoke makes a fresh copy
 * through create and runs invokeSuspend directly with Unit, so all the steps happen at once
 * without suspending.
 */
package app.lineup;

import app.coroutine.base.Continuation;

import coroutines.CoroutineScope;

import focus.FocusRequester;

import focusutil.FocusHelpers;

import functions.Function2;

import app.ui.util.AppHelpers;

import kotlin.ResultKt;
import kotlin.Unit;

import runtime.MutableState;

import suspend.SuspendLambda;

public final class ResetSearchDialogEffect extends SuspendLambda implements Function2 {
    public final FocusRequester focusRequester;
    /**
     * The three states are read and written by the composable that started the effect; this class
     * only writes them.
     */
    public final MutableState dialogVisible;
    public final MutableState pendingText;
    public final MutableState loadingState;

    public ResetSearchDialogEffect(MutableState dialogVisible, MutableState pendingText, MutableState loadingState,
            Continuation continuation, FocusRequester focusRequester) {
        this.focusRequester = focusRequester;
        this.dialogVisible = dialogVisible;
        this.pendingText = pendingText;
        this.loadingState = loadingState;
        // The fields are assigned before the super call; create relies on them when making the
        // fresh copy.
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Each run works on a fresh copy tied to the caller's continuation, not on this instance.
        ResetSearchDialogEffect effect = (ResetSearchDialogEffect) create((Continuation) continuationArg, scope);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        MutableState pendingText = this.pendingText;
        MutableState loadingState = this.loadingState;
        FocusRequester focusRequester = this.focusRequester;
        return new ResetSearchDialogEffect(dialogVisible, pendingText, loadingState, continuation, focusRequester);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // When resumed with a failure, this throws it before any state is changed.
        ResultKt.throwOnFailure(result);
        Boolean hidden = Boolean.FALSE;
        // States are reset before focus is requested, so focus moves once the dialog state is
        // already cleared.
        dialogVisible.setValue(hidden);
        pendingText.setValue(null);
        AppHelpers.setBoolState(loadingState, false);
        FocusHelpers.requestFocus(focusRequester);
        return Unit.INSTANCE;
    }
}
