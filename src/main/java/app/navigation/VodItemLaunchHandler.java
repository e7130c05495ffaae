/*
 * Turns a two-argument callback into a coroutine. Given a VOD item and a boolean, it builds a
 * VodFavoriteToggler from the application, view model, activity and state captured at construction
 * and launches it on the stored scope.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import com.syrora.ui.vod.VodViewModel;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.VodItemEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class VodItemLaunchHandler implements Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SyroRaApp app;
    public final VodViewModel viewModel;
    public final MainActivity activity;
    public final MutableState showControls;

    public VodItemLaunchHandler(kotlinx.coroutines.CoroutineScope scope, SyroRaApp app, VodViewModel viewModel, MainActivity activity, MutableState mutableState) {
        this.scope = scope;
        this.app = app;
        this.viewModel = viewModel;
        this.activity = activity;
        this.showControls = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        VodItemEntity item = (VodItemEntity) object;
        // Unboxing throws NullPointerException when the second argument is null, before the item
        // check runs.
        boolean liked = (Boolean) object2;
        Intrinsics.checkNotNullParameter(item, "item");
        SyroRaApp app = this.app;
        VodViewModel viewModel = this.viewModel;
        MutableState mutableState = this.showControls;
        MainActivity mainActivity = this.activity;
        VodFavoriteToggler toggler = new VodFavoriteToggler(app, item, liked, viewModel, mainActivity, mutableState);
        // launch returns immediately, so the caller gets Unit before the toggler runs; each call
        // builds its own toggler, so concurrent calls never share one.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> toggler.invoke((Continuation) cont));
        return Unit.INSTANCE;
    }
}
