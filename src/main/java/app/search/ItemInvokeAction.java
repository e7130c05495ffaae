package app.search;

import com.syrora.data.db.model.ProgramSearchResult;

/**
 * Both ids behave alike: they pass the ProgramItem's result to the callback, then clear the
 * selection. Any other DisplayItem type throws on the cast.
 */
public final class ItemInvokeAction implements X4.a_2 {
    public final int $r8$classId;
    public final N.b0_2 $this_HomeScreenLayout;
    public final X4.c_2 $this_liveControlsOverlay;
    public final DisplayItem $this_ActionButton;

    public ItemInvokeAction(X4.c_2 onOneArgFunction, DisplayItem displayItem, N.b0_2 mutableState, int i) {
        this.$r8$classId = i;
        this.$this_liveControlsOverlay = onOneArgFunction;
        this.$this_ActionButton = displayItem;
        this.$this_HomeScreenLayout = mutableState;
    }

    @Override
    public final Object a() {
        int i = this.$r8$classId;
        N.b0_2 selectionState = this.$this_HomeScreenLayout;
        DisplayItem displayItem = this.$this_ActionButton;
        X4.c_2 callback = this.$this_liveControlsOverlay;
        switch (i) {
            case 0:
                callback.invoke(((ProgramItem) displayItem).item);
                // The callback runs first. If it throws, the selection is not cleared.
                selectionState.setValue(null);
                return K4.A_2.a;
            default:
                ProgramSearchResult programSearchResult = ((ProgramItem) displayItem).item;
                callback.invoke(programSearchResult);
                selectionState.setValue(null);
                return K4.A_2.a;
        }
    }
}
