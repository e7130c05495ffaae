package app.ui.channels;

public final class PairWithLongSuspend extends Q4.i_2 implements X4.f_2 {
    public String key;
    public long number;

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // A new instance is built per call, so concurrent calls never share key and number.
        String str = (String) obj;
        long longValue = ((Number) obj2).longValue();
        PairWithLongSuspend pairWithLongSuspend = new PairWithLongSuspend(3, (O4.d_2) obj3);
        pairWithLongSuspend.key = str;
        pairWithLongSuspend.number = longValue;
        return pairWithLongSuspend.p(K4.A_2.a);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        // The result is the key paired with the number boxed as a Long.
        return new K4.j_2(this.key, new Long(this.number));
    }

    public PairWithLongSuspend(int i, O4.d_2 continuation) {
        super(i, continuation);
    }
}
