/*
 * Reads list scroll state on demand: variant 0 returns the first visible item's index and scroll
 * offset as a pair, and any other variant returns the index of the last visible item.
 */
package app.vod;

import app.functions.Function0;

import core.ValuePair;

import java.util.List;

public final class IndexRangeProvider implements Function0 {
    public final int variant;
    public final scroll.ListScrollState $layoutInfo;

    public IndexRangeProvider(scroll.ListScrollState listState, int i) {
        this.variant = i;
        this.$layoutInfo = listState;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new ValuePair(this.$layoutInfo.position.index.getIntValue(), this.$layoutInfo.position.offset.getIntValue());
            default:
                scroll.VisibleItem visibleItem = (scroll.VisibleItem) util.ListUtils.lastOrNull((List) this.$layoutInfo.getLayoutInfo().visibleItems);
                // Gives -1 when no item is visible, e.g. for an empty list.
                return Integer.valueOf(visibleItem != null ? visibleItem.index : -1);
        }
    }
}
