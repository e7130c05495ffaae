/*
 * Runs a list pipeline as a two-argument coroutine body over captured items, limit, query and
 * category; f casts its first argument to j5.z_2, gets a fresh copy from n, and runs p on it.
 */
package app.repository;

import app.content.LambdaDispatch;

import java.util.List;

public final class FilteredItemsCoroutine extends Q4.i_2 implements X4.e_2 {
    public final List $items;
    public final int $limit;
    public final String $query;
    public final String $category;

    public FilteredItemsCoroutine(List items, int limit, String query, String category, O4.d_2 continuation) {
        super(2, continuation);
        this.$items = items;
        this.$limit = limit;
        this.$query = query;
        this.$category = category;
    }

    @Override
    public final Object f(Object first, Object second) {
        j5.z_2 coroutineScope = (j5.z_2) first;
        // The scope reaches n as value, which n ignores, so each copy differs only in its
        // continuation.
        return ((FilteredItemsCoroutine) n((O4.d_2) second, coroutineScope)).p(K4.A_2.a);
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object value) {
        String query = this.$query;
        String category = this.$category;
        return new FilteredItemsCoroutine(this.$items, this.$limit, query, category, continuation);
    }

    @Override
    public final Object p(Object result) {
        K4.a_2.e(result);
        // items go through G0, then t0 with a LambdaDispatch built from query, 7 and category,
        // then z0 with limit, and A0's value is returned.
        return f5.k_2.A0(f5.k_2.z0(f5.k_2.t0(L4.n_2.G0(this.$items), new LambdaDispatch(this.$query, 7, this.$category)), this.$limit));
    }
}
