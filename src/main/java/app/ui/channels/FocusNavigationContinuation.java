/*
 * Resume state for StateCollector.saveLastPlayedChannel; p saves the value in result, sets only
 * label's sign bit while keeping its low bits, and re-enters that method with itself.
 */
package app.ui.channels;

public final class FocusNavigationContinuation extends Q4.c_2 {
    public StateCollector owner;
    public Object result;
    public final StateCollector owner2;
    public int label;

    public FocusNavigationContinuation(StateCollector stateCollector, O4.d_2 continuation) {
        super(continuation);
        this.owner2 = stateCollector;
    }

    @Override
    public final Object p(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.saveLastPlayedChannel(null, this);
    }
}
