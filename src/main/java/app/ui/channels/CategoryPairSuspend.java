/*
 * Pairs a channel list UI state with a string key as a three-argument callback. e builds a fresh
 * instance bound to the continuation passed as its third argument and stores the first two
 * arguments on it. It then calls p, which wraps both values in a new K4.j_2. The id field picks a
 * branch, but both branches run the same steps.
 */
package app.ui.channels;

public final class CategoryPairSuspend extends Q4.i_2 implements X4.f_2 {
    public ChannelListUiState state;

    public String key;

    public final int id;

    public CategoryPairSuspend(int i, O4.d_2 continuation, int id) {
        super(i, continuation);
        this.id = id;
    }

    @Override
    public final Object p(Object obj) {
        switch (this.id) {
            case 0:
                K4.a_2.e(obj);
                return new K4.j_2(this.state, this.key);
            default:
                K4.a_2.e(obj);
                return new K4.j_2(this.state, this.key);
        }
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                CategoryPairSuspend pairLambda = new CategoryPairSuspend(3, (O4.d_2) obj3, 0);
                pairLambda.state = (ChannelListUiState) obj;
                pairLambda.key = (String) obj2;
                return pairLambda.p(K4.A_2.a);
            default:
                CategoryPairSuspend pairLambda2 = new CategoryPairSuspend(3, (O4.d_2) obj3, 1);
                pairLambda2.state = (ChannelListUiState) obj;
                pairLambda2.key = (String) obj2;
                return pairLambda2.p(K4.A_2.a);
        }
    }
}
