/*
 * A no-argument action whose variant picks one of two jobs. Variant 0 routes a category click
 * either to a reselect action or to a select callback, and SeriesRowLambda caches it as a row's
 * click action. The other variant sets a state flag and launches a loader for a recording group.
 */
package app.vod;

import app.collections2.CollectionsLoader;
import app.collections2.CollectionsViewModel;
import app.collections2.RecordingGroup;
import app.core.AnyFunction;
import app.core.Unit;
import app.coroutine.scope.CoroutineBuilders;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import Y4.Intrinsics;
import app.runtime.MutableState;

public final class SelectionAction implements Function0 {

    /**
     * 0 routes category clicks; any other value runs the collection-loading branch.
     */
    public final int variant;
    public final Object subject;
    public final Object argument;
    public final Object target;
    public final AnyFunction callback;

    /**
     * subject, argument, target and callback change type with variant, so each branch casts them
     * to what its creator passed in.
     */
    public SelectionAction(Object subject, Object argument, Object target, AnyFunction callback, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.argument = argument;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Re-selecting the current category runs the reselect action, any other one is passed on
                String category = (String) this.subject;
                if (Intrinsics.areEqual(category, (String) this.argument)) {
                    ((Function0) this.target).invoke();
                } else {
                    ((OneArgFunction) this.callback).invoke(category);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The state is set to TRUE before the coroutine launches, so it already reads TRUE
                // when CollectionsLoader starts.
                Boolean value = Boolean.TRUE;
                ((MutableState) this.target).setValue(value);
                RecordingGroup group;
                // Wraps the ThreeArgFunction callback in KeyEventHandler2 variant 3, which
                // forwards each URL with this group's name and flag.
                KeyEventHandler2 urlHandler = new KeyEventHandler2((ThreeArgFunction) this.callback, 3, group = (RecordingGroup) this.argument);
                CollectionsViewModel viewModel = (CollectionsViewModel) this.subject;
                // A null group throws here, before anything is launched.
                Intrinsics.checkNotNullParameter("child", group);
                CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(viewModel), null, null, new CollectionsLoader(viewModel, group, urlHandler, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
