/*
 * p records the resumed result, sets the sign bit of label and calls
 * TalbeMexViewModel.loadGameChannels again, passing null for its three leading arguments and this
 * object last; the L$ and J$ fields carry that method's values across calls.
 */
package app.norberex;

import java.util.List;
import java.util.Map;

// Holds the suspended state of TalbeMexViewModel.loadGameChannels
public final class ChannelMatchContinuation extends Q4.c_2 {
    public Object L$0;
    public String L$1;
    public List L$2;
    public X4.e_2 L$3;
    public Object L$4;
    public String L$5;
    public Map L$6;
    public long J$0;
    public Object result;
    public int label;
    public final TalbeMexViewModel this$0;

    public ChannelMatchContinuation(TalbeMexViewModel talbeMexViewModel, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = talbeMexViewModel;
    }

    @Override
    public final Object p(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return TalbeMexViewModel.loadGameChannels(this.this$0, null, null, null, this);
    }
}
