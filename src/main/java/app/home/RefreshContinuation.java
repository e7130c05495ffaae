/*
 * Carries the state of HomeViewModel.updateSearchResults between resumptions, with fields for a
 * view model, a channel id, two object refs, the last result and a step label.
 */
package app.home;

import coroutines.Continuation;
import lang.ObjectRef;

public final class RefreshContinuation extends Continuation {
    public HomeViewModel repository;
    public final HomeViewModel this$0;
    public String channelId;
    public ObjectRef firstResult;
    public ObjectRef secondResult;
    public Object result;
    public int label;

    public RefreshContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override // coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its low bits, then re-enters
        // updateSearchResults with null for the first two arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.updateSearchResults(this.this$0, null, null, this);
    }
}
