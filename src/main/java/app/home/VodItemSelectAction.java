package app.home;

import com.syrora.data.db.entity.VodItemEntity;

/**
 * Both ids do the same thing. Each call wraps the item in a new VodItem and stores it in state, so
 * state receives a new object every time.
 */
public final class VodItemSelectAction implements kotlin.jvm.functions.Function0 {

    public final int id;
    public final VodItemEntity item;
    public final androidx.compose.runtime.MutableState state;

    public VodItemSelectAction(VodItemEntity vodItemEntity, androidx.compose.runtime.MutableState state, int id) {
        this.id = id;
        this.item = vodItemEntity;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                androidx.compose.runtime.MutableState state = this.state;
                VodItemEntity item = this.item;
                VodItem selection = new VodItem(item);
                state.setValue(selection);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableState state2 = this.state;
                VodItemEntity item2 = this.item;
                VodItem selection2 = new VodItem(item2);
                state2.setValue(selection2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
