/*
 * Builds one view model on demand, chosen by the kind code fixed at construction, and passes the
 * single string argument into it. Each branch pulls its dependencies from the SyroRaApp instance
 * only when invoke runs. Any app field it reads directly must already be set. If one is still
 * null, Kotlin's uninitialized-property exception is thrown and nothing is built. The two-argument
 * constructor fixes kind at 5, which falls to the default branch.
 */
package app.navigation;

import com.syrora.SyroRaApp;

import com.syrora.data.jellyfin.JellyfinApiClient;
import com.syrora.data.plex.PlexApiClient;
import com.syrora.data.repository.IptvRepository;
import com.syrora.data.xtream.XtreamApiClient;
import com.syrora.data.xtream.XtreamVodFetcher;
import com.syrora.ui.addplaylist.AddPlaylistViewModel;
import com.syrora.ui.dralafen.DralaFenViewModel;
import com.syrora.ui.recordings.RecordingsViewModel;
import com.syrora.ui.vod.VodViewModel;
import com.syrora.data.credentials.CredentialStore;
import com.syrora.ui.search.UniversalSearchViewModel;
import com.syrora.data.prefs.AppPreferences;
import com.syrora.data.recording.RecordingManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.trailer2.TrailerApi;
import okhttp3.OkHttpClient;

public final class DependencyFactory implements Function0 {
    /**
     * Selects the branch of invoke: 0 search, 1 series, 2 single VOD item, 3 recordings, 4
     * add-playlist view model, and any other value the default branch that builds a
     * DralaFenViewModel.
     */
    public final int kind;
    public final SyroRaApp app;
    /**
     * The one string each branch hands on, either to a view model constructor or, for kinds 1 and
     * 2, to loadSeries or loadVodItem after construction.
     */
    public final String argument;

    public DependencyFactory(SyroRaApp app, String argument, int kind) {
        this.kind = kind;
        this.app = app;
        this.argument = argument;
    }

    /**
     * Fixes kind at 5, so invoke always takes the default branch with argument as the
     * DralaFenViewModel's first parameter.
     */
    public DependencyFactory(String argument, SyroRaApp app) {
        this.kind = 5;
        this.argument = argument;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        // Every branch reads getRepository() first. The app fields read directly are null-checked
        // just before use, so a branch fails only on a field it actually needs.
        switch (this.kind) {
            case 0:
                IptvRepository playlistRepository = this.app.getRepository();
                return new UniversalSearchViewModel(playlistRepository, this.argument, this.app.getPreferences());
            case 1:
                IptvRepository playlistRepository2 = this.app.getRepository();
                AppPreferences appPreferences = this.app.getPreferences();
                // The TrailerApi comes from the app's sessionStore field. When it is null, the
                // exception names the property trailerRepository and the view model is never
                // constructed.
                TrailerApi trailerApi = this.app.sessionStore;
                if (trailerApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trailerRepository");
                    // Never reached, since the call above always throws; it only marks the branch
                    // as ending for the compiler.
                    throw null;
                }
                VodViewModel vodViewModel = new VodViewModel(playlistRepository2, appPreferences, trailerApi);
                // Loading starts in the view model's own scope as soon as it is created, before it
                // is returned. Case 2 does the same with the item.
                vodViewModel.loadSeries(this.argument);
                return vodViewModel;
            case 2:
                IptvRepository playlistRepository3 = this.app.getRepository();
                AppPreferences appPreferences2 = this.app.getPreferences();
                TrailerApi trailerApi2 = this.app.sessionStore;
                if (trailerApi2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("trailerRepository");
                    throw null;
                }
                VodViewModel vodViewModel2 = new VodViewModel(playlistRepository3, appPreferences2, trailerApi2);
                vodViewModel2.loadVodItem(this.argument);
                return vodViewModel2;
            case 3:
                IptvRepository playlistRepository4 = this.app.getRepository();
                RecordingManager recordingManager = this.app.getRecordingManager();
                return new RecordingsViewModel(playlistRepository4, recordingManager, this.argument);
            case 4:
                IptvRepository playlistRepository5 = this.app.getRepository();
                // Both the Xtream client held in mediaCache and the Plex client must be set. They
                // are checked in this order, so a missing Xtream client is reported even when Plex
                // is missing too.
                XtreamApiClient surgeApi = this.app.mediaCache;
                if (surgeApi == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("xtreamApi");
                    throw null;
                }
                PlexApiClient plexConnectionClient = this.app.plexApi;
                if (plexConnectionClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("plexApi");
                    throw null;
                }
                // Editing an existing source, which the one-free-source gate does not apply to.
                return new AddPlaylistViewModel(playlistRepository5, surgeApi, new JellyfinApiClient(new OkHttpClient()), plexConnectionClient, null, this.argument);
            default:
                IptvRepository playlistRepository6 = this.app.getRepository();
                CredentialStore credentialStore = this.app.getCredentialStore();
                XtreamApiClient surgeApi2 = this.app.mediaCache;
                // Here the null test is inverted: the view model is returned when the Xtream
                // client exists, and the throw after the if runs only when it is null. A new
                // XtreamVodFetcher is made per call.
                if (surgeApi2 != null) {
                    return new DralaFenViewModel(this.argument, playlistRepository6, credentialStore, surgeApi2, new XtreamVodFetcher());
                }
                Intrinsics.throwUninitializedPropertyAccessException("xtreamApi");
                throw null;
        }
    }
}
