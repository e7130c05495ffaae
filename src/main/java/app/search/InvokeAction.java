/*
 * Calls the stored callback with the stored program search result whenever invoked; both kinds do
 * exactly this, and the callback's own return value is dropped in favour of Unit.INSTANCE.
 */
package app.search;

import com.syrora.data.db.model.ProgramSearchResult;
import kotlin.Unit;

public final class InvokeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;
    public final ProgramSearchResult payload;

    public InvokeAction(kotlin.jvm.functions.Function1 callback, ProgramSearchResult programSearchResult, int i) {
        this.kind = i;
        this.callback = callback;
        this.payload = programSearchResult;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.payload);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.payload);
                return Unit.INSTANCE;
        }
    }
}
