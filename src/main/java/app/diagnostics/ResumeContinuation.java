/*
 * Resume state for SupportReportManager.saveReport$importer: on resume it stores the result, sets
 * the sign bit of label and calls that method again with null and itself as the continuation.
 */
package app.diagnostics;

import app.coroutine.base.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public SupportReportManager owner;
    public Object result;
    public final SupportReportManager outer;
    public int label;

    public ResumeContinuation(SupportReportManager supportReportManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = supportReportManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SupportReportManager.saveReport$importer(this.outer, null, this);
    }
}
