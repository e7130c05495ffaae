/*
 * Composes a full-screen trailer player. renderTrailer checks the video id, builds a WebView that
 * loads a YouTube IFrame player page, and hosts it in a black Box. An error card is centred over
 * the Box while an error message is set. The validity flag, the error state and the WebView are
 * remembered and rebuilt only when videoId is reported changed. Player errors arrive through a
 * JavaScript bridge, may launch an InvalidateTrailerAction on the IO dispatcher with the latest
 * arguments, and are posted to the main thread to set the error state. The WebView's teardown is
 * tied to the lifecycle owner through a DisposableEffect.
 */
package app.trailer;

import app.content.LambdaDispatch;

import app.trailer2.InvalidateTrailerAction;
import app.trailer2.TrailerApi;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Plays a YouTube trailer in a full-screen WebView and shows an error
 *  card over it when the trailer cannot be shown. The video id must be
 *  exactly 11 characters from the YouTube id alphabet before the player
 *  page is loaded. */
public abstract class TrailerScreen {
    /**
     * Anchored at both ends, so matches() accepts only a string of exactly 11 letters, digits,
     * underscores or hyphens; a 10- or 12-character id, or one containing a space, fails.
     */
    public static final Regex VIDEO_ID_PATTERN = new Regex("^[A-Za-z0-9_-]{11}$");

    public static final void renderTrailer(final String videoId, final String title, final Integer startPosition, final boolean fullscreen, final TrailerApi api, final Function0 onBack, Composer composer, final int changed) {
        {
            Intrinsics.checkNotNullParameter(onBack, "onBack");
            composer = composer.startRestartGroup(36731581);
            int dirty = changed;
            // Each parameter owns a bit field in changed. When the caller left that field zero,
            // the composer is asked, and the field is marked changed or unchanged.
            if ((changed & 6) == 0) {
                dirty |= composer.changed((Object) videoId) ? 4 : 2;
            }
            if ((changed & 48) == 0) {
                dirty |= composer.changed((Object) title) ? 32 : 16;
            }
            if ((changed & 384) == 0) {
                dirty |= composer.changed((Object) startPosition) ? 256 : 128;
            }
            if ((changed & 3072) == 0) {
                dirty |= composer.changed(fullscreen) ? 2048 : 1024;
            }
            if ((changed & 24576) == 0) {
                dirty |= composer.changedInstance(api) ? 16384 : 8192;
            }
            if ((changed & 196608) == 0) {
                dirty |= composer.changedInstance(onBack) ? 131072 : 65536;
            }
            // The body is skipped only when every parameter is known unchanged and the composer
            // allows skipping; otherwise the whole body is emitted again.
            if (((dirty & 74899) != 74898) || !composer.getSkipping()) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object scopeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeSlot == empty) {
                // The scope is remembered, so launches from the error callback belong to this
                // composition; the canceller wrapper ends the scope when the composition forgets
                // it.
                scopeSlot = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller)scopeSlot).getCoroutineScope();
            LifecycleOwner lifecycleOwner = composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composer.startReplaceGroup(826869735);
            Object handler = composer.rememberedValue();
            if (handler == empty) {
                // One main-looper Handler survives recompositions; the error callback posts
                // through it because JavaScript interface methods are not called on the main
                // thread.
                handler = new Handler(Looper.getMainLooper());
                composer.updateRememberedValue(handler);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(826871922);
            // True when the videoId field reports changed, which forces the pattern check to rerun
            // instead of reusing the remembered Boolean.
            boolean videoIdChanged = (dirty & 14) == 4;
            Object validSlot = composer.rememberedValue();
            if (videoIdChanged || validSlot == empty) {
                validSlot = TrailerScreen.VIDEO_ID_PATTERN.matches(videoId);
                composer.updateRememberedValue(validSlot);
            }
            boolean validVideoId = ((Boolean)validSlot).booleanValue();
            composer.endReplaceGroup();
            composer.startReplaceGroup(826874547);
            boolean errorReset = (dirty & 14) == 4;
            Object errorSlot = composer.rememberedValue();
            // The error state is recreated with a new id. An invalid id starts with the
            // invalid-link message, and a valid one clears any earlier player error.
            if (errorReset || errorSlot == empty) {
                String startError = validVideoId ? null : "This trailer link is not valid.";
                errorSlot = SnapshotStateKt.mutableStateOf(startError, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(errorSlot);
            }
            MutableState loadError = (MutableState)errorSlot;
            composer.endReplaceGroup();
            // These holders always point at the latest arguments. The bridge lambda is created
            // only once per WebView, so it reads current values when an error arrives, not the
            // ones from its first composition.
            State newApi = SnapshotStateKt.rememberUpdatedState(api, composer, 0);
            State newTitle = SnapshotStateKt.rememberUpdatedState(title, composer, 0);
            State newStartPosition = SnapshotStateKt.rememberUpdatedState(startPosition, composer, 0);
            State newFullscreen = SnapshotStateKt.rememberUpdatedState(fullscreen, composer, 0);
            State newAppState = SnapshotStateKt.rememberUpdatedState(coroutineScope, composer, 0);
            // The trailing 1 marks the first argument as defaulted, so the false passed there is
            // not the value used. Shifting dirty by 12 and masking with 0x70 moves onBack's change
            // bits into BackHandler's second-parameter slot.
            BackHandlerKt.BackHandler(false, onBack, composer, dirty >> 12 & 0x70, 1);
            composer.startReplaceGroup(826896501);
            boolean rebuildWebView = (dirty & 14) == 4;
            Object webViewSlot = composer.rememberedValue();
            // A fresh WebView is built on first composition or when videoId is reported changed;
            // an existing one is never pointed at a different id.
            if (rebuildWebView || webViewSlot == empty) {
                WebView newWebView = new WebView(context);
                newWebView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                newWebView.setBackgroundColor(-16777216);
                newWebView.setVerticalScrollBarEnabled(false);
                newWebView.setHorizontalScrollBarEnabled(false);
                newWebView.setFocusable(true);
                newWebView.setFocusableInTouchMode(true);
                WebSettings settings = newWebView.getSettings();
                // The IFrame player needs JavaScript and DOM storage, and autoplay without a tap
                // needs the gesture requirement off. New windows, zoom, file access and content
                // access stay disabled.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setMediaPlaybackRequiresUserGesture(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                settings.setSupportMultipleWindows(false);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(false);
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
                settings.setLoadsImagesAutomatically(true);
                newWebView.setWebViewClient(new TrailerWebViewClient());
                Handler mainHandler = (Handler) handler;
                // Exposed to the page as SurgeTrailer; the page's onError handler calls it with
                // the player's numeric error code.
                newWebView.addJavascriptInterface(new PlayerErrorBridge(code -> {
                    // Codes 100, 101 and 150 (video gone or not embeddable) tell the trailer
                    // service to drop this video for the title; every code then shows on the card.
                    if (code == 100 || code == 101 || code == 150) {
                        // Receives the id plus the latest title, api, fullscreen flag and start
                        // position; a null start position is passed on as null.
                        BuildersKt.launch((CoroutineScope) newAppState.getValue(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InvalidateTrailerAction(videoId, (String) newTitle.getValue(), (TrailerApi) newApi.getValue(), (Boolean) newFullscreen.getValue(), (Integer) newStartPosition.getValue(), null));
                    }
                    // The state write is posted to the main thread; for code 5 the card reads
                    // "This trailer can't be played here (error 5)."
                    mainHandler.post(() -> loadError.setValue("This trailer can't be played here (error " + code + ")."));
                    return Unit.INSTANCE;
                }), "SurgeTrailer");
                // For an invalid id no page is loaded, so the black WebView stays behind the
                // invalid-link card.
                if (validVideoId) {
                    // The id matched VIDEO_ID_PATTERN, so it can be placed into the script as is.
                    String html = StringsKt.trimIndent("\n<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">\n<style>\n  html, body { margin: 0; padding: 0; width: 100%; height: 100%; background: #000; overflow: hidden; }\n  #player { position: absolute; top: 0; left: 0; width: 100%; height: 100%; }\n</style>\n</head>\n<body>\n<div id=\"player\"></div>\n<script src=\"https://www.youtube.com/iframe_api\"></script>\n<script>\n  var player = null;\n  function onYouTubeIframeAPIReady() {\n    player = new YT.Player('player', {\n      videoId: '" + videoId + "',\n      playerVars: {\n        autoplay: 1,\n        enablejsapi: 1,\n        origin: 'https://trailers.example',\n        playsinline: 1\n      },\n      events: {\n        onReady: function (event) {\n          event.target.playVideo();\n        },\n        onError: function (event) {\n          window.SurgeTrailer.onPlayerError(event.data);\n        }\n      }\n    });\n  }\n  window.surgeStop = function () {\n    try {\n      if (player && player.stopVideo) { player.stopVideo(); }\n    } catch (error) {}\n  };\n</script>\n</body>\n</html>\n");
                    // The base URL gives the inline page an https origin that matches the origin
                    // passed in playerVars.
                    newWebView.loadDataWithBaseURL("https://trailers.example/", html, "text/html", "utf-8", null);
                    newWebView.requestFocus();
                }
                // Stored only after the page load has started, so recompositions with the same id
                // reuse this instance.
                composer.updateRememberedValue(newWebView);
                webViewSlot = newWebView;
            }
            WebView webView = (WebView)webViewSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(826976195);
            // The teardown lambda is rebuilt when the WebView or the lifecycle owner changes.
            // DisposableEffect is keyed on the same two values, so it disposes the old effect and
            // runs the new one.
            boolean observerChanged = composer.changedInstance(webView) | composer.changedInstance(lifecycleOwner);
            Object destroyWeb = composer.rememberedValue();
            if (observerChanged || destroyWeb == empty) {
                destroyWeb = new LambdaDispatch(lifecycleOwner, 5, webView);
                composer.updateRememberedValue(destroyWeb);
            }
            Function1 lifecycleEffect = (Function1)destroyWeb;
            composer.endReplaceGroup();
            EffectsKt.DisposableEffect(webView, lifecycleOwner, lifecycleEffect, composer, 0);
            Modifier modifierCompanion = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            Modifier background = TrailerShims.blackBackground(fillMaxSize, RectangleShapeKt.getRectangleShape());
            // The next steps emit a Box inline. Its node is created on first insertion and reused
            // afterwards, then its measure policy, composition locals, key hash and modifier are
            // applied.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.materializeModifier(composer, background);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            TrailerShims.set(composer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            TrailerShims.set(composer, compositionContext, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is applied only on insertion or when it differs from the
            // remembered one, which avoids a redundant update on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            TrailerShims.set(composer, composed, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            composer.startReplaceGroup(-2063938779);
            boolean viewChanged = composer.changedInstance(webView);
            Object viewFactorySlot = composer.rememberedValue();
            if (viewChanged || viewFactorySlot == empty) {
                // The factory returns the remembered WebView, so AndroidView attaches that
                // instance instead of creating one; the factory is replaced only when webView
                // changes.
                viewFactorySlot = (Function1) it -> webView;
                composer.updateRememberedValue(viewFactorySlot);
            }
            Function1 viewFactory = (Function1)viewFactorySlot;
            composer.endReplaceGroup();
            AndroidView_androidKt.AndroidView(viewFactory, fillMaxSize, null, composer, 48, 4);
            // Reading the state here subscribes this scope, so a posted error recomposes it and
            // shows the card.
            String error = (String)loadError.getValue();
            composer.startReplaceGroup(-2063935304);
            // With a null message only the player shows. Otherwise ErrorCard is centred in the Box
            // over the WebView and gets onBack.
            if (error != null) {
                Modifier cardModifier = boxScopeInstance.align(modifierCompanion, Alignment.Companion.getCenter());
                TrailerShims.ErrorCard(cardModifier, error, title, onBack, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
            if (scopeUpdateScope != null) {
                // On recomposition the same arguments are replayed with the lowest bit of changed
                // set, so the body reruns instead of being skipped.
                scopeUpdateScope.updateScope((restartComposer, restartChanged) -> {
                    renderTrailer(videoId, title, startPosition, fullscreen, api, onBack, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
