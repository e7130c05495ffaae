/*
 * Zero-argument callback that passes a home item's entity to onSelect and then sets selectedState
 * to null. The variant decides whether item is read as a ProgressItem, giving its progress, or as
 * a VodItem, giving its item.
 */
package app.home;

import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

public final class ClearSelectionAction implements kotlin.jvm.functions.Function0 {
    /**
     * Variants 0 and 2 cast item to ProgressItem, while 1 and any other value cast it to VodItem.
     * Passing the other subtype throws ClassCastException at the cast.
     */
    public final int variant;
    public final androidx.compose.runtime.MutableState selectedState;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final app.home.HomeItem item;

    public ClearSelectionAction(kotlin.jvm.functions.Function1 oneArgFunction, app.home.HomeItem homeItem, androidx.compose.runtime.MutableState mutableState, int i) {
        this.variant = i;
        this.onSelect = oneArgFunction;
        this.item = homeItem;
        this.selectedState = mutableState;
    }

    @Override
    public final java.lang.Object invoke() {
        // Each branch calls onSelect before clearing selectedState, so the callback runs while the
        // selection is still set. For example, variant 2 with a ProgressItem hands over its
        // WatchProgressEntity and then clears the state.
        switch (this.variant) {
            case 0:
                WatchProgressEntity entity = ((app.home.ProgressItem) this.item).progress;
                this.onSelect.invoke((entity));
                this.selectedState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                VodItemEntity entity2 = ((app.home.VodItem) this.item).item;
                this.onSelect.invoke((entity2));
                this.selectedState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                WatchProgressEntity entity3 = ((app.home.ProgressItem) this.item).progress;
                this.onSelect.invoke((entity3));
                this.selectedState.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                VodItemEntity entity4 = ((app.home.VodItem) this.item).item;
                this.onSelect.invoke((entity4));
                this.selectedState.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
