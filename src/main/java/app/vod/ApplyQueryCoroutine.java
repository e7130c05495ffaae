/*
 * Suspend block that takes a VodQuery and passes it, with the view model given at construction, to
 * VodTitlesViewModel.loadVodTitles. f builds a fresh instance through n, which stores the query in
 * L$0, and then runs p on that instance. p reads L$0 back, so n must run before p.
 */
package app.vod;

public final class ApplyQueryCoroutine extends Q4.i_2 implements X4.e_2 {
    public Object L$0;
    public final VodTitlesViewModel viewModel;

    public ApplyQueryCoroutine(VodTitlesViewModel vodTitlesViewModel, O4.d_2 $completion) {
        super(2, $completion);
        this.viewModel = vodTitlesViewModel;
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        VodQuery vodQuery = (VodQuery) obj;
        ApplyQueryCoroutine coroutine = (ApplyQueryCoroutine) n((O4.d_2) continuation, vodQuery);
        K4.A_2 unit = K4.A_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        // Each call gets its own instance, so the query stored in L$0 never overwrites the field
        // of the instance f was called on.
        ApplyQueryCoroutine $this$invokeSuspend = new ApplyQueryCoroutine(this.viewModel, continuation);
        $this$invokeSuspend.L$0 = obj;
        return $this$invokeSuspend;
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        VodQuery vodQuery = (VodQuery) this.L$0;
        VodTitlesViewModel.loadVodTitles(this.viewModel, vodQuery);
        return K4.A_2.a;
    }
}
