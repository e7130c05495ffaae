/*
 * Looks up the channel whose playableChannelId equals the key in selectedKeyState and stores that
 * ChannelBrowserItem in the view model's _selectedChannelState. invoke builds a fresh copy through
 * n and runs invokeSuspend once, and that call contains no suspending step. A null key or no
 * matching item leaves the view model unchanged.
 */
package app.ui.channels;

import com.syrora.data.db.model.ChannelBrowserItem;
import K4.ResultKt;
import K4.Unit;
import O4.Continuation;
import Q4.SuspendLambda;
import X4.Function2;
import Y4.Intrinsics;
import j5.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class ClearSelectedEntryCollector extends SuspendLambda implements Function2 {
    public final N.b0_2 itemsState;
    public final N.b0_2 selectedKeyState;
    public final ChannelListViewModel viewModel;

    /**
     * selectedKeyState comes first and itemsState second, and n passes them back in the same
     * order.
     */
    public ClearSelectedEntryCollector(N.b0_2 mutableState, N.b0_2 mutableState2, ChannelListViewModel channelListViewModel, Continuation continuation) {
        super(2, continuation);
        this.selectedKeyState = mutableState;
        this.itemsState = mutableState2;
        this.viewModel = channelListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ClearSelectedEntryCollector collector = (ClearSelectedEntryCollector) n((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new ClearSelectedEntryCollector(this.selectedKeyState, this.itemsState, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = BrowserScreenKt.NONE;
        String str2 = (String) this.selectedKeyState.getValue();
        Unit unit = Unit.INSTANCE;
        if (str2 == null) {
            return unit;
        }
        // The first item whose playableChannelId equals the key wins, so later duplicates are
        // ignored. An empty list leaves next null.
        Iterator it = ((List) this.itemsState.getValue()).iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            if (Intrinsics.areEqual(((ChannelBrowserItem) next2).playableChannelId, str2)) {
                next = next2;
                break;
            }
        }
        ChannelBrowserItem channelBrowserItem = (ChannelBrowserItem) next;
        // Only a found item is written, so an earlier selection stays when the key matches
        // nothing.
        if (channelBrowserItem != null) {
            this.viewModel._selectedChannelState.setValue(channelBrowserItem);
        }
        return unit;
    }
}
