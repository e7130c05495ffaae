package app.navigation;

import G4.EpisodeAvailabilityCheck;
import G4.LoadVodItem;
import G4.VodViewModel;

import com.syrora.SyroRaApp;

import A5.PlexConnectionClient;
import com.syrora.ui.recordings.RecordingsViewModel;
import com.syrora.data.credentials.CredentialStore;
import D4.SearchViewModel;
import com.syrora.data.prefs.AppPreferences;
import com.syrora.data.recording.RecordingManager;
import V3.PlaylistRepository;
import X4.Function0;
import Y4.Intrinsics;
import app.trailer2.TrailerApi;
import app.xtream.SurgeApi;
import j5.CoroutineBuilders;
import app.connection2.LibraryConnectionViewModel;
import app.dralafen.DralaFenViewModel;

/**
 * Builds a view model for the given kind and passes argument on: 0 search, 1 series detail, 2 VOD
 * item, 3 recordings, 4 library connection, any other kind library setup.
 */
public final class DependencyFactory implements Function0 {
    public final int kind;
    public final SyroRaApp app;
    public final String argument;

    public DependencyFactory(SyroRaApp app, String argument, int kind) {
        this.kind = kind;
        this.app = app;
        this.argument = argument;
    }

    /**
     * Fixes kind at 5, which falls to the default branch.
     */
    public DependencyFactory(String argument, SyroRaApp app) {
        this.kind = 5;
        this.argument = argument;
        this.app = app;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                PlaylistRepository playlistRepository = this.app.getRepository();
                return new SearchViewModel(playlistRepository, this.argument, this.app.getPreferences());
            case 1:
                PlaylistRepository playlistRepository2 = this.app.getRepository();
                AppPreferences appPreferences = this.app.getPreferences();
                TrailerApi trailerApi = this.app.sessionStore;
                // An unset trailerRepository fails here through Intrinsics.k, and no view model is
                // built.
                if (trailerApi == null) {
                    Intrinsics.k("trailerRepository");
                    throw null;
                }
                VodViewModel vodViewModel = new VodViewModel(playlistRepository2, appPreferences, trailerApi);
                // Loading starts in the view model's own scope as soon as it is created, before it
                // is returned. Case 2 does the same with LoadVodItem.
                CoroutineBuilders.w(androidx.lifecycle.Q_2.i(vodViewModel), null, null, new EpisodeAvailabilityCheck(vodViewModel, this.argument, null), 3);
                return vodViewModel;
            case 2:
                PlaylistRepository playlistRepository3 = this.app.getRepository();
                AppPreferences appPreferences2 = this.app.getPreferences();
                TrailerApi trailerApi2 = this.app.sessionStore;
                if (trailerApi2 == null) {
                    Intrinsics.k("trailerRepository");
                    throw null;
                }
                VodViewModel vodViewModel2 = new VodViewModel(playlistRepository3, appPreferences2, trailerApi2);
                CoroutineBuilders.w(androidx.lifecycle.Q_2.i(vodViewModel2), null, null, new LoadVodItem(vodViewModel2, this.argument, null), 3);
                return vodViewModel2;
            case 3:
                PlaylistRepository playlistRepository4 = this.app.getRepository();
                RecordingManager recordingManager = this.app.getRecordingManager();
                return new RecordingsViewModel(playlistRepository4, recordingManager, this.argument);
            case 4:
                PlaylistRepository playlistRepository5 = this.app.getRepository();
                SurgeApi surgeApi = this.app.mediaCache;
                // Both xtreamApi and plexApi must be set. If either is missing, creation is
                // aborted.
                if (surgeApi == null) {
                    Intrinsics.k("xtreamApi");
                    throw null;
                }
                PlexConnectionClient plexConnectionClient = this.app.plexApi;
                if (plexConnectionClient == null) {
                    Intrinsics.k("plexApi");
                    throw null;
                }
                return new LibraryConnectionViewModel(playlistRepository5, surgeApi, plexConnectionClient, this.app.entitlementManager, this.argument, this.app.getPlexSettings(), 4);
            default:
                PlaylistRepository playlistRepository6 = this.app.getRepository();
                CredentialStore credentialStore = this.app.getCredentialStore();
                SurgeApi surgeApi2 = this.app.mediaCache;
                // xtreamApi is checked last, after the repository and credential store have been
                // fetched.
                if (surgeApi2 != null) {
                    return new DralaFenViewModel(this.argument, playlistRepository6, credentialStore, surgeApi2);
                }
                Intrinsics.k("xtreamApi");
                throw null;
        }
    }
}
