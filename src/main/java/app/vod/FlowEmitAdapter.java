/*
 * Flow that wraps a HotFlow. When collected, it subscribes a MappingFlowCollector around the
 * downstream collector and picks that collector's code from its own mode.
 */
package app.vod;

import continuation.Continuation;
import flow.Flow;
import flow.FlowCollector;
import flow.HotFlow;
import app.coroutine.intrinsics.CoroutineSingletons;

public final class FlowEmitAdapter implements Flow {
    public final int mode;
    public final HotFlow upstream;

    public FlowEmitAdapter(HotFlow hotFlow, int mode) {
        this.mode = mode;
        this.upstream = hotFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Mode to collector code: 0 gives 0, 1 gives 2, 2 gives 3, 3 gives 7, 4 gives 8, 5 gives
        // 9, 6 gives 10, and any other mode, negatives included, gives 12. Every branch discards
        // the upstream collect result and returns the suspended marker.
        switch (this.mode) {
            case 0:
                this.upstream.collect(new MappingFlowCollector(collector, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.upstream.collect(new MappingFlowCollector(collector, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.upstream.collect(new MappingFlowCollector(collector, 3), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                this.upstream.collect(new MappingFlowCollector(collector, 7), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                this.upstream.collect(new MappingFlowCollector(collector, 8), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                this.upstream.collect(new MappingFlowCollector(collector, 9), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                this.upstream.collect(new MappingFlowCollector(collector, 10), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.upstream.collect(new MappingFlowCollector(collector, 12), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
