/*
 * Continuation step that saves the resumed value in result, sets the sign bit of label while
 * keeping its low bits, and re-enters owner.j with null and itself.
 */
package app.home;

public final class SuspendingCollector extends Q4.c_2 {
    public java.lang.Object result;
    public int label;
    public final G.E_2 owner;

    public SuspendingCollector(G.E_2 channelFlowHandler, O4.d_2 continuation) {
        super(continuation);
        this.owner = channelFlowHandler;
    }

    @Override
    public final java.lang.Object p(java.lang.Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, this);
    }
}
