/*
 * Click handler for a program search result. Both classId values pass the ProgramItem's
 * ProgramSearchResult to the stored one-argument callback and then set the selection state to
 * null, so the menu closes only after the callback returns. A DisplayItem that is not a
 * ProgramItem makes the cast throw.
 */
package app.search;

import com.syrora.data.db.model.ProgramSearchResult;

public final class ItemInvokeAction implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final androidx.compose.runtime.MutableState $this_HomeScreenLayout;
    public final kotlin.jvm.functions.Function1 $this_liveControlsOverlay;
    public final DisplayItem $this_ActionButton;

    public ItemInvokeAction(kotlin.jvm.functions.Function1 onOneArgFunction, DisplayItem displayItem, androidx.compose.runtime.MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$this_liveControlsOverlay = onOneArgFunction;
        this.$this_ActionButton = displayItem;
        this.$this_HomeScreenLayout = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        androidx.compose.runtime.MutableState selectionState = this.$this_HomeScreenLayout;
        DisplayItem displayItem = this.$this_ActionButton;
        kotlin.jvm.functions.Function1 callback = this.$this_liveControlsOverlay;
        switch (i) {
            case 0:
                // The callback runs first; if it throws, the selection state is left as it was.
                callback.invoke(((ProgramItem) displayItem).item);
                selectionState.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                ProgramSearchResult programSearchResult = ((ProgramItem) displayItem).item;
                callback.invoke(programSearchResult);
                selectionState.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
