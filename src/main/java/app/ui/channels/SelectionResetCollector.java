/*
 * Clears selectedKeyState and calls BrowserScreenKt.refreshIfNotEmpty when the stored id equals
 * selectedId and the list in categoriesState is non-empty and passes the item check below. invoke
 * builds a fresh copy through n and runs invokeSuspend once, and that call contains no suspending
 * step. A null stored id, a null or different selectedId, or an empty list leaves everything
 * unchanged.
 */
package app.ui.channels;

import com.syrora.data.db.model.ChannelBrowserItem;
import K4.ResultKt;
import K4.Unit;
import O4.Continuation;
import Q4.SuspendLambda;
import X4.Function2;
import j5.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class SelectionResetCollector extends SuspendLambda implements Function2 {
    /**
     * Holds a List whose elements are read as ChannelBrowserItem, each giving a category id
     * through its group.
     */
    public final N.b0_2 categoriesState;
    public final e0.p_2 onClear;
    public final e0.p_2 onReset;
    public final N.b0_2 pendingState;
    public final N.b0_2 selectedKeyState;
    public final Long selectedId;

    public final CoroutineScope scope;
    public final N.b0_2 stateSink;
    public final ChannelListViewModel viewModel;
    public final N.b0_2 filterState;

    /**
     * The categories state is the third argument, and n relies on this same order when it builds
     * the copy.
     */
    public SelectionResetCollector(Long l, N.b0_2 mutableState, N.b0_2 categories, CoroutineScope coroutineScope, N.b0_2 mutableState2, ChannelListViewModel channelListViewModel, N.b0_2 mutableState3, e0.p_2 cacheRef, e0.p_2 cacheRef2, N.b0_2 mutableState4, Continuation continuation) {
        super(2, continuation);
        this.selectedId = l;
        this.selectedKeyState = mutableState;
        this.categoriesState = categories;
        this.scope = coroutineScope;
        this.stateSink = mutableState2;
        this.viewModel = channelListViewModel;
        this.filterState = mutableState3;
        this.onClear = cacheRef;
        this.onReset = cacheRef2;
        this.pendingState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SelectionResetCollector collector = (SelectionResetCollector) n((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation n(Continuation continuation, Object obj) {
        return new SelectionResetCollector(this.selectedId, this.selectedKeyState, this.categoriesState, this.scope, this.stateSink, this.viewModel, this.filterState, this.onClear, this.onReset, this.pendingState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = BrowserScreenKt.NONE;
        Long l = (Long) this.selectedKeyState.getValue();
        Unit unit = Unit.INSTANCE;
        if (l == null) {
            return unit;
        }
        long longValue = l.longValue();
        Long l2 = this.selectedId;
        // For example, stored id 4 with selectedId 4 goes on, while selectedId null or 5 ends here
        // with no change.
        if (l2 != null && l2.longValue() == longValue) {
            N.b0_2 categories = this.categoriesState;
            // An empty list ends here without clearing, so the selection stays while the list is
            // empty.
            if (!((List) categories.getValue()).isEmpty()) {
                List list = (List) categories.getValue();
                // Clear the selection only when every item is in the selected category.
                allInCategory: {
                    if (list == null || !list.isEmpty()) {
                        Iterator it = list.iterator();
                        Long categoryId;
                        do {
                            if (!it.hasNext()) {
                                break allInCategory;
                            }
                            categoryId = ((ChannelBrowserItem) it.next()).group.getCategoryId();
                        } while (categoryId != null && categoryId.longValue() == longValue);
                        return unit;
                    }
                }
                // The key is cleared before refreshIfNotEmpty runs, and that call receives the
                // same categories state and the stored callbacks.
                this.selectedKeyState.setValue(null);
                BrowserScreenKt.refreshIfNotEmpty(this.scope, categories, this.stateSink, this.viewModel, this.filterState, this.onClear, this.onReset, this.pendingState);
            }
        }
        return unit;
    }
}
