/*
 * Acts once on the trailer search result held in $trailerState$delegate. An AvailableResult hands
 * its TrailerMatch to $onTrailerUrl, while TrailerMissing and ErrorResult show a short Toast in
 * $context; all three first call k on the view model's trailerStateFlow with null and
 * TrailerLoading.INSTANCE. TrailerLoading and TrailerIdle pass through with no effect. f does not
 * run the body on this object: it builds a copy through n and calls p on that copy.
 */
package app.navigation;

import android.content.Context;
import android.widget.Toast;
import app.trailer2.TrailerMatch;
import app.vod.AvailableResult;
import app.vod.ErrorResult;
import vod.TrailerIdle;
import vod.TrailerLoading;
import vod.TrailerMissing;
import vod.VodSearchResult;
import app.vod.VodTitlesViewModel;

public final class TrailerStateHandler extends Q4.i_2 implements X4.e_2 {
    public final VodTitlesViewModel $viewModel;
    public final X4.c_2 $onTrailerUrl;
    public final Context $context;
    public final N.b0_2 $trailerState$delegate;

    public TrailerStateHandler(VodTitlesViewModel vodTitlesViewModel, X4.c_2 oneArgFunction, Context context, N.b0_2 mutableState, O4.d_2 continuation) {
        super(2, continuation);
        this.$viewModel = vodTitlesViewModel;
        this.$onTrailerUrl = oneArgFunction;
        this.$context = context;
        this.$trailerState$delegate = mutableState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        j5.z_2 coroutineScope = (j5.z_2) obj;
        TrailerStateHandler handler = (TrailerStateHandler) n((O4.d_2) obj2, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        handler.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object obj) {
        N.b0_2 mutableState = this.$trailerState$delegate;
        // The copy takes the continuation argument and keeps the same view model, callback,
        // context and state holder.
        return new TrailerStateHandler(this.$viewModel, this.$onTrailerUrl, this.$context, mutableState, continuation);
    }

    @Override
    public final Object p(Object obj) {
        K4.a_2.e(obj);
        // The value is read once here, and every branch below works on that one reading.
        VodSearchResult vodSearchResult = (VodSearchResult) this.$trailerState$delegate.getValue();
        boolean available = vodSearchResult instanceof AvailableResult;
        VodTitlesViewModel vodTitlesViewModel = this.$viewModel;
        TrailerLoading trailerLoading = TrailerLoading.INSTANCE;
        m5.W_2 mutableStateFlow = vodTitlesViewModel.trailerStateFlow;
        // Handled results reset the trailer state before being acted on
        if (available) {
            mutableStateFlow.getClass();
            mutableStateFlow.k(null, trailerLoading);
            TrailerMatch match = ((AvailableResult) vodSearchResult).match;
            this.$onTrailerUrl.invoke(match);
        } else {
            boolean missing = Y4.k_2.a(vodSearchResult, TrailerMissing.INSTANCE);
            Context context = this.$context;
            if (missing) {
                mutableStateFlow.getClass();
                mutableStateFlow.k(null, trailerLoading);
                // A Toast duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "No trailer is available for this title.", 0).show();
            } else if (vodSearchResult instanceof ErrorResult) {
                mutableStateFlow.getClass();
                mutableStateFlow.k(null, trailerLoading);
                // The Toast text is the ErrorResult's own message, shown as given.
                Toast.makeText(context, ((ErrorResult) vodSearchResult).message, 0).show();
            } else if (!Y4.k_2.a(vodSearchResult, trailerLoading) && !Y4.k_2.a(vodSearchResult, TrailerIdle.INSTANCE)) {
                throw new D0.e_2(0, 0);
            }
        }
        return K4.A_2.a;
    }
}
