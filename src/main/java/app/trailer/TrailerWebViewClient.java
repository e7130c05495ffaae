/*
 * Cancels any main-frame navigation by returning true, so the loaded player page stays in place;
 * subframe requests such as the player iframe return false and load normally.
 */
package app.trailer;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps navigation inside the player page itself. */
public final class TrailerWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        return request.isForMainFrame();
    }
}
