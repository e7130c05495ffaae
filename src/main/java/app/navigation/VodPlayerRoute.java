/*
 * Renders the vod_player destination. Blank ids become null, the text fields other than streamUrl
 * are URL-decoded once more, and missing booleans become false. The factory and four optional
 * Surge* callbacks are remembered, keyed on their inputs, so recompositions reuse them until an
 * input changes. The callbacks exist only when both vodId and playlistId are present, and the last
 * also needs a profile key from app.getPlexSettings(). Any throwable, checked or not, leaves
 * invoke unchanged through sneakyThrow.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import app.player.PlayerManager;
import com.syrora.data.repository.IptvRepository;
import com.syrora.ui.vod.VodPlayerScreenKt;
import com.syrora.ui.vod.VodPlayerViewModel;
import com.syrora.SyroRaApp;

import java.net.URLDecoder;

/**
 * Content of the vod_player route. It reads and decodes the route arguments, obtains a
 * VodPlayerViewModel and passes everything to VodPlayerScreen.
 */
public final class VodPlayerRoute implements Function4 {
    /**
     * Source of the preferences, settings, repository and ViewModel factory inputs used below.
     */
    public final SyroRaApp app;
    /**
     * Passed straight to VodPlayerScreen as its first argument.
     */
    public final PlayerManager repository;

    public VodPlayerRoute(SyroRaApp app, PlayerManager repository) {
        this.app = app;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object $this$composable, Object backStackEntry, Object _composer, Object _changed) {
        // The whole body sits in the try, so URLDecoder's checked exception and the
        // IllegalStateException below both leave through the same rethrow, keeping their original
        // type.
        try {
            AnimatedContentScope scope = (AnimatedContentScope) $this$composable;
            NavBackStackEntry itemKey = (NavBackStackEntry) backStackEntry;
            Composer composer = (Composer) _composer;
            ((Number) _changed).intValue();

            Intrinsics.checkNotNullParameter(scope, "$this$composable");
            Intrinsics.checkNotNullParameter(itemKey, "backStackEntry");

            String vodId = null;
            String playlistId = null;

            // A missing bundle or missing streamUrl gives "" instead of null, so the not-null
            // checks further down always pass and the screen receives an empty URL. Navigation has
            // already decoded the argument, so it is used as given.
            BaseBundle streamUrlArgs = itemKey.getArguments();
            String encodedStreamUrl = streamUrlArgs != null ? streamUrlArgs.getString("streamUrl") : null;
            String decodedStreamUrl = encodedStreamUrl != null ? encodedStreamUrl : "";

            // Title is decoded again after Navigation's own decoding, so '+' becomes a space
            // ("A+B" gives "A B"). A '%' not followed by two hex digits makes URLDecoder throw
            // IllegalArgumentException.
            BaseBundle titleArgs = itemKey.getArguments();
            String encodedTitle = titleArgs != null ? titleArgs.getString("title") : null;
            String decodedTitle = URLDecoder.decode(encodedTitle != null ? encodedTitle : "", "UTF-8");

            BaseBundle vodIdArgs = itemKey.getArguments();
            String vodIdRaw = vodIdArgs != null ? vodIdArgs.getString("vodId") : null;
            // vodId stays null when missing or blank, so the empty default from NavCallbacks case
            // 3, or a value such as "  ", lands here as null.
            if (vodIdRaw != null && !StringsKt.isBlank(vodIdRaw)) vodId = vodIdRaw;

            BaseBundle playlistIdArgs = itemKey.getArguments();
            String playlistIdRaw = playlistIdArgs != null ? playlistIdArgs.getString("playlistId") : null;
            // playlistId follows the same rule; both must be non-null for any Surge* callback to
            // be built.
            if (playlistIdRaw != null && !StringsKt.isBlank(playlistIdRaw)) playlistId = playlistIdRaw;

            BaseBundle isSeriesArgs = itemKey.getArguments();
            // getBoolean gives false when the bundle lacks the key, so isSeries and startOver
            // default to false.
            boolean isSeries = isSeriesArgs != null && isSeriesArgs.getBoolean("isSeries");

            BaseBundle seriesNameArgs = itemKey.getArguments();
            String seriesNameRaw = seriesNameArgs != null ? seriesNameArgs.getString("seriesName") : null;
            String decodedSeriesName = null;
            // A blank seriesName is treated as absent and never reaches URLDecoder; episodeTitle
            // and posterUrl follow the same rule.
            if (seriesNameRaw != null) {
                String s = StringsKt.isBlank(seriesNameRaw) ? null : seriesNameRaw;
                if (s != null) decodedSeriesName = URLDecoder.decode(s, "UTF-8");
            }

            BaseBundle episodeTitleArgs = itemKey.getArguments();
            String episodeTitleRaw = episodeTitleArgs != null ? episodeTitleArgs.getString("episodeTitle") : null;
            String decodedEpisodeTitle = null;
            if (episodeTitleRaw != null) {
                String s = StringsKt.isBlank(episodeTitleRaw) ? null : episodeTitleRaw;
                if (s != null) decodedEpisodeTitle = URLDecoder.decode(s, "UTF-8");
            }

            BaseBundle posterUrlArgs = itemKey.getArguments();
            String posterUrlRaw = posterUrlArgs != null ? posterUrlArgs.getString("posterUrl") : null;
            String decodedPosterUrl = null;
            if (posterUrlRaw != null) {
                String s = StringsKt.isBlank(posterUrlRaw) ? null : posterUrlRaw;
                if (s != null) decodedPosterUrl = URLDecoder.decode(s, "UTF-8");
            }

            BaseBundle startOverArgs = itemKey.getArguments();
            boolean startOver = startOverArgs != null && startOverArgs.getBoolean("startOver");

            // Reading this state during composition makes the content recompose when the active
            // profile id changes. Its value is what the screen receives as plexEnabled.
            State plexEnabledState = SnapshotStateKt.collectAsState(app.getPreferences().getActiveProfileId(), null, composer, 0, 1);

            // The Surge profile is looked up only when a playlist id is present, and it gates the
            // fourth callback below.
            String plexLibraryKey = playlistId != null ? app.getPlexSettings().getProfile(playlistId) : null;

            composer.startReplaceGroup(-262577574);
            boolean changedApp = composer.changedInstance(app);
            Object avoidRecreateKey = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            // ServiceFactory(app, 6) is built on first composition or when app changes, so the
            // same factory object survives recompositions.
            if (changedApp || avoidRecreateKey == companion) {
                avoidRecreateKey = new ServiceFactory(app, 6);
                composer.updateRememberedValue(avoidRecreateKey);
            }
            Function0 vodPlaybackFactory = (Function0) avoidRecreateKey;
            composer.endReplaceGroup();

            // A new ViewModelFactory is made on each composition, but viewModel returns the
            // VodPlayerViewModel the owner already holds and uses the factory only when it holds
            // none.
            ViewModelFactory viewModelFactory = new ViewModelFactory(app, vodPlaybackFactory);
            composer.startReplaceableGroup(1729797275);
            // Inside a NavHost the current owner is the back stack entry, so the ViewModel lives
            // as long as this vod_player entry.
            ViewModelStoreOwner lifecycleOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
            if (lifecycleOwner != null) {
                CreationExtras defaultCreationExtras = lifecycleOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) lifecycleOwner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel vmInstance = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(VodPlayerViewModel.class),
                        lifecycleOwner, null, viewModelFactory, defaultCreationExtras, composer, 0, 0);
                composer.endReplaceGroup();

                VodPlayerViewModel vmTyped = (VodPlayerViewModel) vmInstance;
                IptvRepository storeOrRepo = app.getRepository();
                // Unchecked cast of the profile state's value; null passes through, while a
                // non-String value throws ClassCastException.
                String plexEnabled = (String) plexEnabledState.getValue();
                Intrinsics.checkNotNull(decodedStreamUrl);
                Intrinsics.checkNotNull(decodedTitle);

                composer.startReplaceGroup(-262548365);
                SurgeItemResolver surgeTracksFactory = null;
                // Each Surge* block opens its outer group whether or not the condition holds, so
                // the group structure stays the same when vodId or playlistId appear or disappear.
                if (playlistId != null && vodId != null) {
                    composer.startReplaceGroup(-262547074);
                    boolean changedUrl = composer.changedInstance(app);
                    changedUrl |= composer.changed(playlistId);
                    changedUrl |= composer.changed(vodId);
                    Object surgeKey = composer.rememberedValue();
                    // Rebuilt when app, playlistId or vodId changes; moving from vodId 10 to 11 on
                    // the same playlist creates a new resolver.
                    if (changedUrl || surgeKey == companion) {
                        surgeKey = new SurgeItemResolver(0, app, playlistId, vodId);
                        composer.updateRememberedValue(surgeKey);
                    }
                    SurgeItemResolver surgeLambda = (SurgeItemResolver) surgeKey;
                    composer.endReplaceGroup();
                    surgeTracksFactory = surgeLambda;
                }
                composer.endReplaceGroup();

                composer.startReplaceGroup(-262525729);
                SurgeDataSourceFactory surgeOriginFactory = null;
                if (playlistId != null && vodId != null) {
                    composer.startReplaceGroup(-262524438);
                    boolean changedUrl = composer.changedInstance(app);
                    changedUrl |= composer.changed(playlistId);
                    changedUrl |= composer.changed(vodId);
                    Object surgeKey = composer.rememberedValue();
                    if (changedUrl || surgeKey == companion) {
                        surgeKey = new SurgeDataSourceFactory(app, playlistId, vodId);
                        composer.updateRememberedValue(surgeKey);
                    }
                    SurgeDataSourceFactory surgeLambda = (SurgeDataSourceFactory) surgeKey;
                    composer.endReplaceGroup();
                    surgeOriginFactory = surgeLambda;
                }
                composer.endReplaceGroup();

                composer.startReplaceGroup(-262503110);
                SurgeItemResolver surgePrevFactory = null;
                if (playlistId != null && vodId != null) {
                    composer.startReplaceGroup(-262501819);
                    boolean changedUrl = composer.changedInstance(app);
                    changedUrl |= composer.changed(playlistId);
                    changedUrl |= composer.changed(vodId);
                    Object surgeKey = composer.rememberedValue();
                    if (changedUrl || surgeKey == companion) {
                        surgeKey = new SurgeItemResolver(1, app, playlistId, vodId);
                        composer.updateRememberedValue(surgeKey);
                    }
                    SurgeItemResolver surgeLambda = (SurgeItemResolver) surgeKey;
                    composer.endReplaceGroup();
                    surgePrevFactory = surgeLambda;
                }
                composer.endReplaceGroup();

                composer.startReplaceGroup(-262483594);
                PlayVodItem surgeNextFactory = null;
                // Also needs plexLibraryKey. With both ids set but no profile for that playlist,
                // this callback stays null while the other three are built.
                if (playlistId != null && vodId != null && plexLibraryKey != null) {
                    composer.startReplaceGroup(-262481497);
                    boolean changedUrl = composer.changedInstance(app);
                    changedUrl |= composer.changed(vodId);
                    changedUrl |= composer.changed(playlistId);
                    changedUrl |= composer.changed(plexLibraryKey);
                    Object surgeKey = composer.rememberedValue();
                    // Keyed on all four inputs, so a change of the playlist's profile key rebuilds
                    // it too.
                    if (changedUrl || surgeKey == companion) {
                        surgeKey = new PlayVodItem(app, vodId, playlistId, plexLibraryKey);
                        composer.updateRememberedValue(surgeKey);
                    }
                    PlayVodItem surgeLambda = (PlayVodItem) surgeKey;
                    composer.endReplaceGroup();
                    surgeNextFactory = surgeLambda;
                }
                composer.endReplaceGroup();

                // The built screen takes the Surge resume (surgePrevFactory) and progress
                // (surgeNextFactory) callbacks; a Surge item plays by its stream URL.
                VodPlayerScreenKt.VodPlayerScreen(this.repository, storeOrRepo, vmTyped, plexEnabled,
                        decodedStreamUrl, decodedTitle, vodId, playlistId, isSeries, decodedSeriesName,
                        decodedEpisodeTitle, decodedPosterUrl, startOver, (Function1) surgePrevFactory,
                        surgeNextFactory, composer, 0, 0, 0);
                return Unit.INSTANCE;
            } else {
                // Thrown when LocalViewModelStoreOwner has no value; it passes through the catch
                // and sneakyThrow unchanged.
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        } catch (Throwable error) {
            // sneakyThrow always throws itself. Its RuntimeException return type only lets this
            // line be written as a throw, so the catch block ends without a return.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, including checked ones from URLDecoder, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown with its
        // own type and stack trace.
        throw (T) thrown;
    }
}
