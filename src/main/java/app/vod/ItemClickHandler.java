package app.vod;

import com.syrora.data.db.entity.VodItemEntity;

/**
 * Every index takes the same path. onClick receives the item and K4.A_2.a is returned, so index
 * never changes behaviour.
 */
public final class ItemClickHandler implements X4.a_2 {
    public final int index;
    public final X4.c_2 $onClick;
    public final VodItemEntity $item;

    public ItemClickHandler(X4.c_2 function1, VodItemEntity vodItemEntity, int i) {
        this.index = i;
        this.$onClick = function1;
        this.$item = vodItemEntity;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                this.$onClick.invoke(this.$item);
                return K4.A_2.a;
            case 1:
                this.$onClick.invoke(this.$item);
                return K4.A_2.a;
            default:
                this.$onClick.invoke(this.$item);
                return K4.A_2.a;
        }
    }
}
