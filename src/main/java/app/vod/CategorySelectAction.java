/*
 * Wraps a one-argument callback and a string into a no-argument action. When invoked, it passes
 * the string to the callback, prefixed with "category:" for kinds 1 and 3 and unchanged for every
 * other kind.
 */
package app.vod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.functions.OneArgFunction;

public final class CategorySelectAction implements Function0 {
    /**
     * Only 1 and 3 change the argument; 0, 2, 4, 5 and any other value reach branches that pass
     * value unchanged.
     */
    public final int kind;
    public final OneArgFunction callback;
    public final String value;

    public CategorySelectAction(OneArgFunction oneArgFunction, String str, int i) {
        kind = i;
        callback = oneArgFunction;
        value = str;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                // For value "news" this passes "category:news". A null value passes
                // "category:null" through Java string concatenation.
                String str = "category:" + this.value;
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 3:
                String str2 = "category:" + this.value;
                this.callback.invoke(str2);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
