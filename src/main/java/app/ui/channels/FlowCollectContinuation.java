/*
 * Carries resume state for ChannelFlowHandler.onWorkStateChanged: p records the incoming value in
 * result, ORs Integer.MIN_VALUE into label (1 becomes 0x80000001) and calls onWorkStateChanged
 * again with null and itself.
 */
package app.ui.channels;

import app.channels.ChannelFlowHandler;

public final class FlowCollectContinuation extends Q4.c_2 {
    public BrowserRequest collector;
    public ChannelFlowHandler owner;
    public int label;
    public Object result;
    public final ChannelFlowHandler owner2;

    public FlowCollectContinuation(ChannelFlowHandler channelFlowHandler, O4.d_2 continuation) {
        super(continuation);
        this.owner2 = channelFlowHandler;
    }

    @Override
    public final Object p(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.onWorkStateChanged(null, this);
    }
}
