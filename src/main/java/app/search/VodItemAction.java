/*
 * Zero-argument wrapper that passes its stored VodItemEntity to its one-argument callback and
 * returns Unit. Every classId branch does the same thing, so the id only tells instances apart,
 * such as the kinds 0 and 1 built for the two callbacks of a vod row.
 */
package app.search;

import com.syrora.data.db.entity.VodItemEntity;

public final class VodItemAction implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function1 $callback;
    public final VodItemEntity $item;

    public VodItemAction(kotlin.jvm.functions.Function1 onOneArgFunction, VodItemEntity vodItemEntity, int i) {
        this.$r8$classId = i;
        this.$callback = onOneArgFunction;
        this.$item = vodItemEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$callback.invoke(this.$item);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.$callback.invoke(this.$item);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.$callback.invoke(this.$item);
                return kotlin.Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$item);
                return kotlin.Unit.INSTANCE;
        }
    }
}
