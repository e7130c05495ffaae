package app.search;

import com.syrora.data.db.entity.VodItemEntity;

/**
 * Zero-argument action that passes the captured item to a one-argument callback. Every classId
 * branch does the same thing, so the id only tells instances apart.
 */
public final class VodItemAction implements X4.a_2 {
    public final int $r8$classId;
    public final X4.c_2 $callback;
    public final VodItemEntity $item;

    public VodItemAction(X4.c_2 onOneArgFunction, VodItemEntity vodItemEntity, int i) {
        this.$r8$classId = i;
        this.$callback = onOneArgFunction;
        this.$item = vodItemEntity;
    }

    @Override
    public final Object a() {
        switch (this.$r8$classId) {
            case 0:
                this.$callback.invoke(this.$item);
                return K4.A_2.a;
            case 1:
                this.$callback.invoke(this.$item);
                return K4.A_2.a;
            case 2:
                this.$callback.invoke(this.$item);
                return K4.A_2.a;
            default:
                this.$callback.invoke(this.$item);
                return K4.A_2.a;
        }
    }
}
