/*
 * Suspension state for VodTitlesViewModel.loadItemsForIds. It keeps a flag, a list and an index
 * across a suspension, and it re-enters that method with itself when resumed.
 */
package app.vod;

import app.coroutine.impl.Continuation;

import java.util.List;

public final class RetryContinuation extends Continuation {

    public Object result;

    public boolean savedFlag;

    public List savedList;

    public int savedIndex;

    public final VodTitlesViewModel viewModel;

    public int label;

    public RetryContinuation(VodTitlesViewModel vodTitlesViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = vodTitlesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so the method can read it from this object.
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return VodTitlesViewModel.loadItemsForIds(this.viewModel, null, 0, false, this);
    }
}
