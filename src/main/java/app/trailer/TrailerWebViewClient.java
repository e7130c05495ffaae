package app.trailer;

import Y4.k_2;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps navigation inside the player page itself. */
public final class TrailerWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        k_2.f("view", view);
        k_2.f("request", request);
        // Returning true cancels main-frame navigations, while subframe loads such as the embedded
        // player still proceed.
        return request.isForMainFrame();
    }
}
