/*
 * Continuation for GuideViewModel.loadGuide: on resumption, it records the result, sets the sign
 * bit of resumeLabel and calls loadGuide again with two zero longs and itself.
 */
package app.channels.state;

public final class SuspendContinuation extends Q4.c_2 {

    public GuideViewModel savedViewModel;
    public final GuideViewModel delegate;
    public Object result;
    public int resumeLabel;

    public SuspendContinuation(GuideViewModel guideviewmodel, Q4.c_2 continuation) {
        super(continuation);
        delegate = guideviewmodel;
    }

    @Override
    public final Object p(Object obj) {
        result = obj;
        // 0x80000000 is the int sign bit, and the OR leaves the lower bits unchanged.
        resumeLabel |= 0x80000000;
        return delegate.loadGuide(0L, 0L, this);
    }
}
