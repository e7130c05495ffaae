/*
 * When resumed, stores the result, sets the sign bit of label (label 1 becomes 0x80000001) and
 * calls owner.j again with itself as the continuation.
 */
package app.ui.channels;

public final class ResultContinuation extends Q4.c_2 {
    public final G.E_2 owner;
    public Object result;
    public int label;

    public ResultContinuation(G.E_2 owner, O4.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.j(null, this);
    }
}
