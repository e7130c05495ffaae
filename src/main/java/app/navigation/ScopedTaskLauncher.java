/*
 * Launches one background task on the app scope per call. Kind 0 expects an onResult callback and
 * runs rebuildCategoryLinks with it, and every other kind expects a Long and runs
 * RemoveSavedItemTask for that value.
 */
package app.navigation;

import com.syrora.SyroRaApp;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedTaskLauncher implements Function1 {
    public final int kind;
    public final CoroutineScope $appScope;
    public final SyroRaApp $app;

    public ScopedTaskLauncher(CoroutineScope appScope, SyroRaApp syroRaApp, int i) {
        this.kind = i;
        this.$appScope = appScope;
        this.$app = syroRaApp;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 oneArgFunction = (Function1) obj;
                Intrinsics.checkNotNullParameter(oneArgFunction, "onResult");
                BuildersKt.launch(this.$appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RebuildCategoryLinksKt.rebuildCategoryLinks(this.$app, oneArgFunction, (Continuation) cont));
                return Unit.INSTANCE;
            default:
                // Unboxing happens here, before the launch, on the caller's thread: a null
                // argument throws NullPointerException, a non-Long one throws ClassCastException,
                // and the coroutine captures a plain long.
                long longValue = (Long) obj;
                BuildersKt.launch(this.$appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RemoveSavedItemTaskKt.RemoveSavedItemTask(this.$app, longValue, (Continuation) cont));
                return Unit.INSTANCE;
        }
    }
}
