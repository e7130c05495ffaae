package app.navigation;

import android.os.BaseBundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.animation.DrawScope;
import app.charset.StringUtils;
import app.compose.AnimatedValue;
import app.compose.ComposerCompanion;
import app.compose.ComposerUtils;
import app.compose.EmptyMarker;
import app.compose.UiComposer;
import app.core.Unit;
import app.functions.FourArgFunction;
import app.functions.NoArgFunction;
import app.functions.OneArgFunction;
import app.player.PlayerManager;
import app.repository.PlaylistRepository;
import app.routing.ItemKey;
import app.runtime.Checks;
import app.runtime.ClassRefs;
import app.util2.ComposeSupport;
import app.viewmodel.ViewModelOwnerLocal;
import app.vod.EpisodePlayer;
import app.vod.VodPlaybackViewModel;
import com.syrora.SyroRaApp;

import java.net.URLDecoder;

/**
 * Content of the vod_player route. It reads and decodes the route arguments, obtains a
 * VodPlaybackViewModel and passes everything to EpisodePlayerScreen.
 */
public final class VodPlayerRoute implements FourArgFunction {
    public final SyroRaApp app;
    public final PlayerManager repository;

    public VodPlayerRoute(SyroRaApp app, PlayerManager repository) {
        this.app = app;
        this.repository = repository;
    }

    /**
     * _changed is read but never used to skip, so the body runs on every recomposition. Any
     * throwable, including the checked UnsupportedEncodingException from URLDecoder, is rethrown
     * unchanged.
     */
    @Override
    public final Object invoke(Object $this$composable, Object backStackEntry, Object _composer, Object _changed) {
        try {
            DrawScope scope = (DrawScope) $this$composable;
            ItemKey itemKey = (ItemKey) backStackEntry;
            UiComposer composer = (UiComposer) _composer;
            ((Number) _changed).intValue();

            Checks.checkParam("$this$composable", scope);
            Checks.checkParam("backStackEntry", itemKey);

            String vodId = null;
            String playlistId = null;

            // A missing bundle or missing streamUrl decodes "" instead of null, so the not-null
            // checks further down always pass and the screen receives an empty URL. URLDecoder
            // also turns "+" into a space: "a+b%2Fc" becomes "a b/c".
            BaseBundle streamUrlArgs = itemKey.getArguments();
            String encodedStreamUrl = streamUrlArgs != null ? streamUrlArgs.getString("streamUrl") : null;
            String decodedStreamUrl = URLDecoder.decode(encodedStreamUrl != null ? encodedStreamUrl : "", "UTF-8");

            BaseBundle titleArgs = itemKey.getArguments();
            String encodedTitle = titleArgs != null ? titleArgs.getString("title") : null;
            String decodedTitle = URLDecoder.decode(encodedTitle != null ? encodedTitle : "", "UTF-8");

            // vodId and playlistId are used as given, without decoding. A blank value counts as
            // absent, which matches the empty-string default on vodId.
            BaseBundle vodIdArgs = itemKey.getArguments();
            String vodIdRaw = vodIdArgs != null ? vodIdArgs.getString("vodId") : null;
            if (vodIdRaw != null && !StringUtils.isBlank(vodIdRaw)) vodId = vodIdRaw;

            BaseBundle playlistIdArgs = itemKey.getArguments();
            String playlistIdRaw = playlistIdArgs != null ? playlistIdArgs.getString("playlistId") : null;
            if (playlistIdRaw != null && !StringUtils.isBlank(playlistIdRaw)) playlistId = playlistIdRaw;

            BaseBundle isSeriesArgs = itemKey.getArguments();
            // BaseBundle.getBoolean returns false for a missing key, so isSeries is false unless
            // it was set. The same holds for startOver.
            boolean isSeries = isSeriesArgs != null && isSeriesArgs.getBoolean("isSeries");

            // Optional text arguments: a null or blank value becomes null and is not decoded; any
            // other value is decoded.
            BaseBundle seriesNameArgs = itemKey.getArguments();
            String seriesNameRaw = seriesNameArgs != null ? seriesNameArgs.getString("seriesName") : null;
            String decodedSeriesName = null;
            if (seriesNameRaw != null) {
                String s = StringUtils.isBlank(seriesNameRaw) ? null : seriesNameRaw;
                if (s != null) decodedSeriesName = URLDecoder.decode(s, "UTF-8");
            }

            BaseBundle episodeTitleArgs = itemKey.getArguments();
            String episodeTitleRaw = episodeTitleArgs != null ? episodeTitleArgs.getString("episodeTitle") : null;
            String decodedEpisodeTitle = null;
            if (episodeTitleRaw != null) {
                String s = StringUtils.isBlank(episodeTitleRaw) ? null : episodeTitleRaw;
                if (s != null) decodedEpisodeTitle = URLDecoder.decode(s, "UTF-8");
            }

            BaseBundle posterUrlArgs = itemKey.getArguments();
            String posterUrlRaw = posterUrlArgs != null ? posterUrlArgs.getString("posterUrl") : null;
            String decodedPosterUrl = null;
            if (posterUrlRaw != null) {
                String s = StringUtils.isBlank(posterUrlRaw) ? null : posterUrlRaw;
                if (s != null) decodedPosterUrl = URLDecoder.decode(s, "UTF-8");
            }

            BaseBundle startOverArgs = itemKey.getArguments();
            boolean startOver = startOverArgs != null && startOverArgs.getBoolean("startOver");

            AnimatedValue plexEnabledState = ComposerUtils.collectAsState(app.getPreferences().playerSettingFlow, composer);

            // The library key is looked up only when a playlist id is present, and it gates the
            // fourth callback below.
            String plexLibraryKey = playlistId != null ? app.getPlexSettings().getLibraryKey(playlistId) : null;

            // Keeps the factory lambda across recompositions and rebuilds it only when app is a
            // different instance.
            composer.startReplaceGroup(-262577574);
            boolean changedApp = composer.changedInstance(app);
            Object avoidRecreateKey = composer.rememberedValue();
            EmptyMarker companion = ComposerCompanion.empty;
            if (changedApp || avoidRecreateKey == companion) {
                avoidRecreateKey = new ChannelSession(app, 6);
                composer.updateRememberedValue(avoidRecreateKey);
            }
            NoArgFunction vodPlaybackFactory = (NoArgFunction) avoidRecreateKey;
            composer.endGroup(false);

            ViewModelFactory viewModelFactory = new ViewModelFactory(app, vodPlaybackFactory);
            // This group is closed only on the branch that finds an owner; the other branch throws
            // instead of closing it.
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner lifecycleOwner = ViewModelOwnerLocal.current(composer);
            if (lifecycleOwner != null) {
                CreationExtras defaultCreationExtras = lifecycleOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) lifecycleOwner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel vmInstance = ComposeSupport.viewModelOf(ClassRefs.of(VodPlaybackViewModel.class),
                        lifecycleOwner, null, viewModelFactory, defaultCreationExtras, composer);
                composer.endGroup(false);

                VodPlaybackViewModel vmTyped = (VodPlaybackViewModel) vmInstance;
                PlaylistRepository storeOrRepo = app.getRepository();
                String plexEnabled = (String) plexEnabledState.getValue();
                Checks.checkNotNull(decodedStreamUrl);
                Checks.checkNotNull(decodedTitle);

                // Each optional callback sits in an outer group that opens and closes whether or
                // not its condition holds, so the slot layout stays the same when the ids appear
                // or disappear. The inner remembered lambda is keyed on app, playlistId and vodId,
                // and a change to any of them builds a new one.
                composer.startReplaceGroup(-262548365);
                OneArgFunction surgeTracksFactory = null;
                // Without both playlistId and vodId, the callback stays null.
                if (playlistId != null && vodId != null) {
                    composer.startReplaceGroup(-262547074);
                    boolean changedUrl = composer.changedInstance(app);
                    changedUrl |= composer.changed(playlistId);
                    changedUrl |= composer.changed(vodId);
                    Object surgeKey = composer.rememberedValue();
                    if (changedUrl || surgeKey == companion) {
                        surgeKey = new SurgeItemResolver(app, playlistId, vodId, null, 0);
                        composer.updateRememberedValue(surgeKey);
                    }
                    OneArgFunction surgeLambda = (OneArgFunction) surgeKey;
                    composer.endGroup(false);
                    surgeTracksFactory = surgeLambda;
                }
                composer.endGroup(false);

                composer.startReplaceGroup(-262525729);
                OneArgFunction surgeOriginFactory = null;
                if (playlistId != null && vodId != null) {
                    composer.startReplaceGroup(-262524438);
                    boolean changedUrl = composer.changedInstance(app);
                    changedUrl |= composer.changed(playlistId);
                    changedUrl |= composer.changed(vodId);
                    Object surgeKey = composer.rememberedValue();
                    if (changedUrl || surgeKey == companion) {
                        surgeKey = new SurgeDataSourceFactory(null, app, playlistId, vodId);
                        composer.updateRememberedValue(surgeKey);
                    }
                    OneArgFunction surgeLambda = (OneArgFunction) surgeKey;
                    composer.endGroup(false);
                    surgeOriginFactory = surgeLambda;
                }
                composer.endGroup(false);

                composer.startReplaceGroup(-262503110);
                OneArgFunction surgePrevFactory = null;
                if (playlistId != null && vodId != null) {
                    composer.startReplaceGroup(-262501819);
                    boolean changedUrl = composer.changedInstance(app);
                    changedUrl |= composer.changed(playlistId);
                    changedUrl |= composer.changed(vodId);
                    Object surgeKey = composer.rememberedValue();
                    if (changedUrl || surgeKey == companion) {
                        surgeKey = new SurgeItemResolver(app, playlistId, vodId, null, 1);
                        composer.updateRememberedValue(surgeKey);
                    }
                    OneArgFunction surgeLambda = (OneArgFunction) surgeKey;
                    composer.endGroup(false);
                    surgePrevFactory = surgeLambda;
                }
                composer.endGroup(false);

                composer.startReplaceGroup(-262483594);
                FourArgFunction surgeNextFactory = null;
                // This callback also needs plexLibraryKey and is rebuilt when that key changes.
                if (playlistId != null && vodId != null && plexLibraryKey != null) {
                    composer.startReplaceGroup(-262481497);
                    boolean changedUrl = composer.changedInstance(app);
                    changedUrl |= composer.changed(vodId);
                    changedUrl |= composer.changed(playlistId);
                    changedUrl |= composer.changed(plexLibraryKey);
                    Object surgeKey = composer.rememberedValue();
                    if (changedUrl || surgeKey == companion) {
                        surgeKey = new PlayVodItem(app, vodId, playlistId, plexLibraryKey, null);
                        composer.updateRememberedValue(surgeKey);
                    }
                    FourArgFunction surgeLambda = (FourArgFunction) surgeKey;
                    composer.endGroup(false);
                    surgeNextFactory = surgeLambda;
                }
                composer.endGroup(false);

                EpisodePlayer.EpisodePlayerScreen(this.repository, storeOrRepo, vmTyped, plexEnabled,
                        decodedStreamUrl, decodedTitle, vodId, playlistId, isSeries, decodedSeriesName,
                        decodedEpisodeTitle, decodedPosterUrl, startOver, surgeTracksFactory,
                        surgeOriginFactory, surgePrevFactory, surgeNextFactory, composer, 0, 0);
                return Unit.INSTANCE;
            } else {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, including checked ones from URLDecoder, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
