package app.content;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import app.functions.OneArgFunction;
import app.home.ChannelItem;
import app.home.HomeItem;
import app.home.VodItem;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.ui.home.HomeViewModel;
import com.syrora.ui.vod.VodViewModel;
import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.surgeserver.SurgeServerActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * One-argument callbacks merged into one class; kind picks the body. Kind 23 (the regional lineup's
 * open-guide action, first = the app, second = the nav controller) makes the source the last live
 * one and opens its guide. Kinds 4 and 20 add a title or channel to the list just created, whose
 * id is the argument. Kind 5 is the trailer WebView's lifecycle effect (first = the lifecycle owner,
 * second = the WebView). Kind 24 is the settings screen's dispatch (first = the activity, second =
 * the activity that starts what it opens): it opens the Surge Server screen.
 * The other kinds come with their callers.
 */
public final class LambdaDispatch implements OneArgFunction {
    public final Object first;
    public final int kind;
    public final Object second;

    public LambdaDispatch(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /** The settings route hands the app scope too; opening the screen needs none. */
    public LambdaDispatch(MainActivity activity, MainActivity host, CoroutineScope scope) {
        this.first = activity;
        this.kind = 24;
        this.second = host;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 4:
                // A new list's id: the VOD title (second) goes into it.
                ((VodViewModel) this.first).addVodToMyList((VodItemEntity) this.second, (String) arg);
                return Unit.INSTANCE;
            case 5: {
                LifecycleOwner component = (LifecycleOwner) this.first;
                WebView webView = (WebView) this.second;
                // The WebView is destroyed when its lifecycle owner is.
                LifecycleEventObserver lifecycleObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        webView.destroy();
                    }
                };
                component.getLifecycle().addObserver(lifecycleObserver);
                return (DisposableEffectResult) () -> {
                    // The observer is removed first so no lifecycle callback reaches the WebView once
                    // it is destroyed.
                    component.getLifecycle().removeObserver(lifecycleObserver);
                    // Stop the page's player before the view is torn down.
                    webView.evaluateJavascript("window.surgeStop && window.surgeStop();", null);
                    webView.stopLoading();
                    // Replacing the page with about:blank ends remaining media and script work before
                    // destroy.
                    webView.loadUrl("about:blank");
                    ViewParent parentRaw = webView.getParent();
                    ViewGroup parent = parentRaw instanceof ViewGroup ? (ViewGroup) parentRaw : null;
                    // The view may already be detached; if not, it has to leave its parent before
                    // destroy().
                    if (parent != null) {
                        parent.removeView(webView);
                    }
                    webView.destroy();
                };
            }
            case 20: {
                // A new list's id: the home row's channel or title (first) goes into it.
                HomeItem item = (HomeItem) this.first;
                HomeViewModel viewModel = (HomeViewModel) this.second;
                if (item instanceof ChannelItem) {
                    viewModel.addLiveToMyList(((ChannelItem) item).item, (String) arg);
                } else if (item instanceof VodItem) {
                    viewModel.addVodToMyList(((VodItem) item).item, (String) arg);
                }
                return Unit.INSTANCE;
            }
            case 24:
                ((MainActivity) this.second).startActivity(new Intent((MainActivity) this.first, SurgeServerActivity.class));
                return Unit.INSTANCE;
        }
        String playlistId = (String) arg;
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        ((SyroRaApp) this.first).getPreferences().setLastLivePlaylistId(playlistId);
        ((NavController) this.second).navigate("epg/".concat(playlistId));
        return Unit.INSTANCE;
    }
}
