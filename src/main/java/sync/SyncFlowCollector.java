/*
 * Wraps an upstream flow so that every collection passes through a MappingFlowCollector built
 * around the downstream collector. The mode picks the variant: 0 builds it with 4, and any other
 * value builds it with 11. collect hands back the suspension marker unchanged when upstream
 * suspends, and returns Unit once collection has finished.
 */
package sync;

import coroutines.Continuation;
import flow.Flow;
import flow.FlowCollector;
import app.coroutine.intrinsics.CoroutineSingletons;
import lang.Unit;
import app.vod.MappingFlowCollector;

public final class SyncFlowCollector implements Flow {
    public final int mode;
    public final Flow upstream;

    public SyncFlowCollector(Flow flow, int mode) {
        this.mode = mode;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int selectedMode = this.mode;
        Flow flow = this.upstream;
        switch (selectedMode) {
            case 0:
                MappingFlowCollector mappingFlowCollector = new MappingFlowCollector(collector, 4);
                Object collect = flow.collect(mappingFlowCollector, continuation);
                // Passing COROUTINE_SUSPENDED through lets the caller suspend too. Any other
                // completion value is replaced by Unit, because the flow produces no result of its
                // own.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                MappingFlowCollector fallbackCollector = new MappingFlowCollector(collector, 11);
                Object fallbackResult = flow.collect(fallbackCollector, continuation);
                return fallbackResult == CoroutineSingletons.COROUTINE_SUSPENDED ? fallbackResult : Unit.INSTANCE;
        }
    }
}
