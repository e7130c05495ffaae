/*
 * Fills the guide's scrolling list with one item per row of the current GuideUiState. It passes
 * the row count, a key lambda, an index accessor and a composable item lambda to lazyListScope.l.
 * The item lambda wraps a ChannelItemContent that receives the same rows list and all click
 * callbacks, so item content and item count always come from one list.
 */
package app.channels.state;

import java.util.List;

import app.flow2.x0_2;

public final class ChannelListContent implements X4.c_2 {
    public final GuideUiState uiState;
    public final boolean pinEnabled;
    public final x0_2 timelineState;
    public final long now;
    public final String focusedChannelId;
    public final e0.p_2 focusTarget;
    public final X4.g_2 requestPin;
    public final X4.c_2 onChannelClick;
    public final X4.c_2 onChannelSecondaryClick;
    public final X4.a_2 onRowAction;
    public final X4.f_2 playCatchup;
    public final X4.c_2 onScheduledProgramClick;
    public final X4.g_2 onLockedProgramClick;
    public final X4.g_2 onProgramClick;

    public ChannelListContent(GuideUiState guideUiState, boolean z, x0_2 timelineState, long j5, String str, e0.p_2 focusTarget, X4.g_2 requestPin, X4.c_2 onChannelClick, X4.c_2 onChannelSecondaryClick, X4.a_2 onRowAction, X4.f_2 playCatchup, X4.c_2 onScheduledProgramClick, X4.g_2 onLockedProgramClick, X4.g_2 onProgramClick) {
        this.uiState = guideUiState;
        this.pinEnabled = z;
        this.timelineState = timelineState;
        this.now = j5;
        this.focusedChannelId = str;
        this.focusTarget = focusTarget;
        this.requestPin = requestPin;
        this.onChannelClick = onChannelClick;
        this.onChannelSecondaryClick = onChannelSecondaryClick;
        this.onRowAction = onRowAction;
        this.playCatchup = playCatchup;
        this.onScheduledProgramClick = onScheduledProgramClick;
        this.onLockedProgramClick = onLockedProgramClick;
        this.onProgramClick = onProgramClick;
    }

    /**
     * Runs with the list scope as its receiver; the Y4.k_2.f call fails on a null receiver before
     * any items are added.
     */
    @Override
    public final Object invoke(Object obj) {
        w.h_2 lazyListScope = (w.h_2) obj;
        Y4.k_2.f("$this$LazyColumn", lazyListScope);
        GuideUiState guideUiState = this.uiState;
        // Rows are read once here and shared by the key lambda, the index accessor and the item
        // content, so all three index into the same list instance.
        List list = guideUiState.rows;
        app.pin.TextMapperLambda textMapperLambda = new app.pin.TextMapperLambda(7);
        // An empty rows list gives a count of zero, and the item content is never invoked.
        int size = list.size();
        app.graphics2.ItemKeyLambda itemKeyLambda = new app.graphics2.ItemKeyLambda(textMapperLambda, 26, list);
        A4.ListIndexAccessor listIndexAccessor = new A4.ListIndexAccessor(22, list);
        // A new ChannelItemContent is built on each call. Stale callbacks are avoided because
        // every capture comes from this object's current fields.
        V.b_2 composableLambda = new V.b_2(-632812321, new ChannelItemContent(list, this.pinEnabled, this.timelineState, guideUiState, this.now, this.focusedChannelId, this.focusTarget, this.requestPin, this.onChannelClick, this.onChannelSecondaryClick, this.onRowAction, this.playCatchup, this.onScheduledProgramClick, this.onLockedProgramClick, this.onProgramClick), true);
        lazyListScope.l(size, itemKeyLambda, listIndexAccessor, composableLambda);
        return K4.A_2.a;
    }
}
