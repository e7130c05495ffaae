/*
 * Keyboard action callback that, for either kind, casts its argument to FlowFactory and has the
 * captured callback dispatch action code 6.
 */
package app.ui.home;

import app.cache.ImeActionCallback;
import app.cache.ImeActionDispatcher;
import app.functions.OneArgFunction;
import Y4.Intrinsics;
import app.kotlin.Unit;
import app.settings.FlowFactory;

public final class KeyboardDoneHandler implements OneArgFunction {
    /**
     * Selects the switch branch. Both branches perform the same dispatch, so every kind value
     * behaves alike.
     */
    public final int kind;
    /**
     * Must be an ImeActionDispatcher at run time, because invoke casts it to that type.
     */
    public final ImeActionCallback callback;

    public KeyboardDoneHandler(ImeActionCallback imeActionCallback, int i) {
        this.kind = i;
        this.callback = imeActionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FlowFactory flowFactory = (FlowFactory) obj;
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", flowFactory);
                ((ImeActionDispatcher) this.callback).dispatch(6);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here, including negative values.
                FlowFactory flowFactory2 = (FlowFactory) obj;
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", flowFactory2);
                ImeActionDispatcher imeActionDispatcher = (ImeActionDispatcher) this.callback;
                imeActionDispatcher.dispatch(6);
                return Unit.INSTANCE;
        }
    }
}
