/*
 * Turns the captured channel list into a ChannelIndex. f makes a fresh instance through n, which
 * keeps only $channels and the new completion, then calls p with K4.A_2.a, and p returns the built
 * index.
 */
package app.norberex;

import java.util.ArrayList;

public final class BuildChannelIndex extends Q4.i_2 implements X4.e_2 {
    public final ArrayList $channels;

    public BuildChannelIndex(ArrayList arrayList, O4.d_2 continuation) {
        super(2, continuation);
        this.$channels = arrayList;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 scope = (j5.z_2) obj;
        return ((BuildChannelIndex) n((O4.d_2) obj2, scope)).p(K4.A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 completion, Object value) {
        return new BuildChannelIndex(this.$channels, completion);
    }

    @Override
    public final Object p(Object $result) {
        K4.a_2.e($result);
        return new ChannelIndex(this.$channels);
    }
}
