/*
 * Each call to invoke writes a new VodItem wrapping the captured VodItemEntity into the Compose
 * MutableState and returns Unit.
 */
package app.home;

import com.syrora.data.db.entity.VodItemEntity;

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
        // Case 0 and the default do the same thing, so id does not affect the outcome.
        switch (this.id) {
            case 0:
                this.state.setValue(new VodItem(this.item));
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(new VodItem(this.item));
                return kotlin.Unit.INSTANCE;
        }
    }
}
