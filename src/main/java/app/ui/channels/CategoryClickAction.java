/*
 * No-argument click callback that forwards a category entity to a stored one-argument function.
 * kind picks the argument: kinds 0 and 2 pass the entity's id, while kind 1 and every other kind
 * pass the entity itself.
 */
package app.ui.channels;

import com.syrora.data.db.entity.LogicalCategoryEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryClickAction implements Function0 {
    /**
     * Fixed at construction, kind selects the branch taken in invoke.
     */
    public final int kind;
    public final Function1 $togglePin;
    public final LogicalCategoryEntity $entity;

    public CategoryClickAction(Function1 oneArgFunction, LogicalCategoryEntity logicalCategoryEntity, int i) {
        this.kind = i;
        this.$togglePin = oneArgFunction;
        this.$entity = logicalCategoryEntity;
    }

    @Override
    public final Object invoke() {
        // Whatever the wrapped function returns is discarded, and invoke always returns Unit.
        switch (this.kind) {
            case 0: {
                Long id = this.$entity.getId();
                this.$togglePin.invoke(id);
                return Unit.INSTANCE;
            }
            case 1: {
                this.$togglePin.invoke(this.$entity);
                return Unit.INSTANCE;
            }
            case 2: {
                Long id2 = this.$entity.getId();
                this.$togglePin.invoke(id2);
                return Unit.INSTANCE;
            }
            default: {
                this.$togglePin.invoke(this.$entity);
                return Unit.INSTANCE;
            }
        }
    }
}
