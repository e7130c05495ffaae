/*
 * Calls $onClick with $item each time invoke runs and returns kotlin.Unit.INSTANCE; every index
 * case, 0, 1 and any other, does exactly the same, so index does not change the result.
 */
package app.vod;

import com.syrora.data.db.entity.VodItemEntity;

public final class ItemClickHandler implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final kotlin.jvm.functions.Function1 $onClick;
    public final VodItemEntity $item;

    public ItemClickHandler(kotlin.jvm.functions.Function1 function1, VodItemEntity vodItemEntity, int i) {
        this.index = i;
        this.$onClick = function1;
        this.$item = vodItemEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.$onClick.invoke(this.$item);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.$onClick.invoke(this.$item);
                return kotlin.Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
