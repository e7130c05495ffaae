package app.trailer;

import app.ui.library.DetailActionLambda;

import app.ui.library.SwitchLambda;

import app.content.LambdaDispatch;

import app.settings2.ScreenLambda;

import app.search.ListContentBuilder;

import app.theme.BrowserTheme;

import app.trailer2.TrailerApi;

import K.Z0_2;

import N.V_2;

import N.b0_2;

import N.d_2;

import N.l_2;

import N.m0_2;

import N.p_2;

import N.q0_2;

import N.x_2;

import app.graphics2.L_2;

import app.graphics2.v_2;

import app.charset.k_2;

import app.charset.o_2;

import w0.H;

import y0.n_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Plays a YouTube trailer in a full-screen WebView and shows an error
 *  card over it when the trailer cannot be shown. The video id must be
 *  exactly 11 characters from the YouTube id alphabet before the player
 *  page is loaded. */
public abstract class TrailerScreen {
    /**
     * Anchors force a whole-string match, so "abc_DEF-123" (11 characters) passes, while
     * "abc_DEF-12" or anything holding a quote fails.
     */
    public static final k_2 VIDEO_ID_PATTERN = new k_2("^[A-Za-z0-9_-]{11}$");

    /**
     * Keeps the same WebView for as long as videoId stays the same.
     */
    public static final void renderTrailer(final String videoId, final String title, final Integer startPosition, final boolean fullscreen, final TrailerApi api, final X4.a_2 onBack, p_2 composer, final int changed) {
        {
            Y4.k_2.f("onBack", onBack);
            composer.V(36731581);
            int dirty = changed;
            // Each argument owns a three-bit slot: videoId from bit 1, title 4, startPosition 7,
            // fullscreen 10, api 13, onBack 16. In a slot, 2 means unchanged and 4 changed, and it
            // is filled here only when the caller left it at 0.
            if ((changed & 6) == 0) {
                dirty |= composer.f(videoId) ? 4 : 2;
            }
            if ((changed & 48) == 0) {
                dirty |= composer.f(title) ? 32 : 16;
            }
            if ((changed & 384) == 0) {
                dirty |= composer.f(startPosition) ? 256 : 128;
            }
            if ((changed & 3072) == 0) {
                dirty |= composer.g(fullscreen) ? 2048 : 1024;
            }
            if ((changed & 24576) == 0) {
                dirty |= composer.h(api) ? 16384 : 8192;
            }
            if ((changed & 196608) == 0) {
                dirty |= composer.h(onBack) ? 131072 : 65536;
            }
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, every argument unchanged with bit 0
            // clear. Work is skipped only then and when composer.B() allows it.
            if (((dirty & 74899) != 74898) || !composer.B()) {
            Context context = (Context)composer.k(AndroidCompositionLocals_androidKt.b);
            Object scopeSlot = composer.K();
            V_2 empty = l_2.a;
            if (scopeSlot == empty) {
                scopeSlot = Y0.a_2.f(d_2.C(composer), composer);
            }
            o5.c_2 coroutineScope = ((x_2)scopeSlot).d;
            androidx.lifecycle.x_2 lifecycleOwner = (androidx.lifecycle.x_2)composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // Each T call and its following p(false) bracket one remembered value and must stay
            // paired, or later K reads land on the wrong slot.
            composer.T(826869735);
            Object handler = composer.K();
            // One main-looper Handler survives recompositions and is passed to the bridge's
            // handler.
            if (handler == empty) {
                handler = new Handler(Looper.getMainLooper());
                composer.d0(handler);
            }
            composer.p(false);
            composer.T(826871922);
            // Validity is recomputed only when videoId changed or nothing is stored yet.
            boolean videoIdChanged = (dirty & 14) == 4;
            Object validSlot = composer.K();
            if (videoIdChanged || validSlot == empty) {
                validSlot = TrailerScreen.VIDEO_ID_PATTERN.c(videoId);
                composer.d0(validSlot);
            }
            boolean validVideoId = ((Boolean)validSlot).booleanValue();
            composer.p(false);
            composer.T(826874547);
            boolean errorReset = (dirty & 14) == 4;
            Object errorSlot = composer.K();
            // A new videoId also clears any earlier player error: the state restarts as null, or
            // as the invalid-link message when the pattern failed.
            if (errorReset || errorSlot == empty) {
                String startError = validVideoId ? null : "This trailer link is not valid.";
                errorSlot = d_2.Q(startError, V_2.i);
                composer.d0(errorSlot);
            }
            b0_2 loadError = (b0_2)errorSlot;
            composer.p(false);
            b0_2 newApi = d_2.V(api, composer);
            b0_2 newTitle = d_2.V(title, composer);
            b0_2 newStartPosition = d_2.V(startPosition, composer);
            b0_2 newFullscreen = d_2.V(fullscreen, composer);
            b0_2 newAppState = d_2.V(coroutineScope, composer);
            // Moves onBack's slot from bits 16–18 to bits 4–6, for example 131072 >> 12 & 0x70 =
            // 32.
            I5.d_2.a(false, onBack, composer, dirty >> 12 & 0x70, 1);
            composer.T(826896501);
            boolean rebuildWebView = (dirty & 14) == 4;
            Object webViewSlot = composer.K();
            // A WebView is built only on first use or for a new videoId; otherwise the stored
            // instance is reused and playback continues.
            if (rebuildWebView || webViewSlot == empty) {
                WebView newWebView = new WebView(context);
                // -1 is MATCH_PARENT for both sizes, and -16777216 is opaque black, matching the
                // page background.
                newWebView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                newWebView.setBackgroundColor(-16777216);
                newWebView.setVerticalScrollBarEnabled(false);
                newWebView.setHorizontalScrollBarEnabled(false);
                newWebView.setFocusable(true);
                newWebView.setFocusableInTouchMode(true);
                WebSettings settings = newWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                // Lets the player start without a tap, which autoplay: 1 in playerVars relies on.
                settings.setMediaPlaybackRequiresUserGesture(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                settings.setSupportMultipleWindows(false);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(false);
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
                settings.setLoadsImagesAutomatically(true);
                newWebView.setWebViewClient(new TrailerWebViewClient());
                // Registered before loading, because an interface added with
                // addJavascriptInterface is only visible to pages loaded afterwards.
                newWebView.addJavascriptInterface(new PlayerErrorBridge(new ListContentBuilder(newAppState, (Handler)handler, newApi, newTitle, newStartPosition, newFullscreen, videoId, loadError)), "SurgeTrailer");
                // With an invalid id nothing is loaded, and the view stays black under the error
                // card.
                if (validVideoId) {
                    // The id matched VIDEO_ID_PATTERN, so it can be placed into the script as is.
                    String html = o_2.b0("\n<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">\n<style>\n  html, body { margin: 0; padding: 0; width: 100%; height: 100%; background: #000; overflow: hidden; }\n  #player { position: absolute; top: 0; left: 0; width: 100%; height: 100%; }\n</style>\n</head>\n<body>\n<div id=\"player\"></div>\n<script src=\"https://www.youtube.com/iframe_api\"></script>\n<script>\n  var player = null;\n  function onYouTubeIframeAPIReady() {\n    player = new YT.Player('player', {\n      videoId: '" + videoId + "',\n      playerVars: {\n        autoplay: 1,\n        enablejsapi: 1,\n        origin: 'https://trailers.example',\n        playsinline: 1\n      },\n      events: {\n        onReady: function (event) {\n          event.target.playVideo();\n        },\n        onError: function (event) {\n          window.SurgeTrailer.onPlayerError(event.data);\n        }\n      }\n    });\n  }\n  window.surgeStop = function () {\n    try {\n      if (player && player.stopVideo) { player.stopVideo(); }\n    } catch (error) {}\n  };\n</script>\n</body>\n</html>\n");
                    // The base URL gives the page the same origin it passes to the player in
                    // playerVars.
                    newWebView.loadDataWithBaseURL("https://trailers.example/", html, "text/html", "utf-8", null);
                    newWebView.requestFocus();
                }
                composer.d0(newWebView);
                webViewSlot = newWebView;
            }
            WebView webView = (WebView)webViewSlot;
            composer.p(false);
            composer.T(826976195);
            // The non-short-circuit | runs both composer.h calls on every pass, keeping the slot
            // reads aligned.
            boolean observerChanged = composer.h(webView) | composer.h(lifecycleOwner);
            Object destroyWeb = composer.K();
            if (observerChanged || destroyWeb == empty) {
                destroyWeb = new LambdaDispatch(lifecycleOwner, 5, webView);
                composer.d0(destroyWeb);
            }
            X4.c_2 lifecycleEffect = (X4.c_2)destroyWeb;
            composer.p(false);
            d_2.d(webView, lifecycleOwner, lifecycleEffect, composer);
            Z.l_2 modifierCompanion = Z.l_2.a;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            Z.o_2 background = androidx.compose.foundation.a_2.b(fillMaxSize, v_2.b, L_2.a_3);
            H boxMeasurePolicy = v.o_2.e(Z.b_2.d, false);
            int compositeKeyHash = composer.P;
            m0_2 compositionContext = composer.m();
            Z.o_2 composed = Z.a_2.d(composer, background);
            n_2 factory = y0.i_2.b;
            composer.X();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.g0();
            }
            d_2.Z(composer, y0.i_2.e, boxMeasurePolicy);
            d_2.Z(composer, y0.i_2.d, compositionContext);
            y0.h_2 setCompositeKeyHash = y0.i_2.f;
            if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(compositeKeyHash))) {
                Y0.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            d_2.Z(composer, y0.i_2.c, composed);
            androidx.compose.foundation.layout.b_2 boxScopeInstance = androidx.compose.foundation.layout.b_2.a;
            composer.T(-2063938779);
            boolean viewChanged = composer.h(webView);
            Object viewFactorySlot = composer.K();
            if (viewChanged || viewFactorySlot == empty) {
                viewFactorySlot = new SwitchLambda(3, webView);
                composer.d0(viewFactorySlot);
            }
            X4.c_2 viewFactory = (X4.c_2)viewFactorySlot;
            composer.p(false);
            androidx.compose.ui.viewinterop.a_2.a(viewFactory, fillMaxSize, null, composer, 48, 4);
            String error = (String)loadError.getValue();
            composer.T(-2063935304);
            // The card covers the WebView only while loadError holds text; loadError is also
            // handed to the bridge, so it can be set after loading.
            if (error != null) {
                Z.o_2 cardModifier = androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.a_2.k(boxScopeInstance.a(modifierCompanion, Z.b_2.h), 24), 520);
                long cardColor = BrowserTheme.surfaceColor;
                Z0_2.a(cardModifier, BrowserTheme.surfaceShape, cardColor, 0L, 0.0f, 0.0f, null, V.c_2.b(-455227446, new ScreenLambda(error, title, onBack, 3), composer), composer, 12583344, 120);
            }
            composer.p(false);
            composer.p(true);
            } else {
                composer.O();
            }
            q0_2 scopeUpdateScope = composer.t();
            if (scopeUpdateScope != null) {
                // The restart lambda gets the caller's original changed rather than dirty, so the
                // next run recomputes its own change bits.
                scopeUpdateScope.d = new DetailActionLambda(videoId, title, startPosition, fullscreen, api, onBack, changed);
            }
        }
    }
}
