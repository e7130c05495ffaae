/*
 * Hands a program save to a coroutine. invoke unpacks three strings, a ProgramEntity and two
 * longs, launches SaveProgramTask with them and the app on the captured scope, and returns Unit at
 * once.
 */
package app.navigation;

import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.ProgramEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ProgramLaunchAction implements Function6 {
    public final CoroutineScope scope;
    public final SyroRaApp app;

    public ProgramLaunchAction(CoroutineScope appScope, SyroRaApp syroRaApp) {
        this.scope = appScope;
        this.app = syroRaApp;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        String str = (String) first;
        String str2 = (String) second;
        String str3 = (String) third;
        ProgramEntity programEntity = (ProgramEntity) fourth;
        // Unboxing throws on a null Long here, before anything is launched.
        long longValue = (Long) fifth;
        long longValue2 = (Long) sixth;
        // The launched Job is not kept, so the caller cannot wait for this save; it stops early
        // only if the scope is cancelled.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SaveProgramTaskKt.SaveProgramTask(this.app, str, str2, str3, programEntity, longValue, longValue2, (Continuation) cont));
        return Unit.INSTANCE;
    }
}
