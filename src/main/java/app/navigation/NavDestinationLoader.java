/*
 * Creates a destination's view model on demand. Each instance captures the app, an id and a kind,
 * and every invoke builds a new view model, with nothing cached between calls. The kind picks the
 * branch, and any kind other than 2 and 4 falls through to DralaFenViewModel.
 */
package app.navigation;

import com.syrora.SyroRaApp;
import com.syrora.data.entitlement.EntitlementApiClient;
import com.syrora.data.entitlement.EntitlementRepository;
import com.syrora.data.entitlement.InstallationIdStore;
import com.syrora.data.jellyfin.JellyfinApiClient;
import com.syrora.data.xtream.XtreamVodFetcher;
import com.syrora.ui.addplaylist.AddPlaylistViewModel;
import com.syrora.ui.dralafen.DralaFenViewModel;
import com.syrora.ui.vod.VodViewModel;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Builds the view model of one destination for its id: kind 2 a VodViewModel loading that title
 * (vod_detail), kind 4 the connection view model editing that source (edit_playlist), and the
 * two-argument form (kind 0) the DralaFenViewModel of that source (library_setup).
 */
public final class NavDestinationLoader implements Function0 {
    public final int kind;
    public final SyroRaApp app;
    public final String id;

    public NavDestinationLoader(SyroRaApp app, String id, int kind) {
        this.kind = kind;
        this.app = app;
        this.id = id;
    }

    /**
     * Fixes kind 0, which reaches the default branch; the id comes first here but second in the
     * three-argument form.
     */
    public NavDestinationLoader(String id, SyroRaApp app) {
        this(app, id, 0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                VodViewModel viewModel = new VodViewModel(this.app.getRepository(), this.app.getPreferences(), this.app.sessionStore);
                // Loading starts here, so callers need not call loadVodItem themselves.
                viewModel.loadVodItem(this.id);
                return viewModel;
            }
            case 4:
                // Each call builds its own OkHttpClient and entitlement repository rather than
                // sharing them.
                return new AddPlaylistViewModel(this.app.getRepository(), this.app.mediaCache, new JellyfinApiClient(new OkHttpClient()), this.app.plexApi, entitlements(this.app), this.id);
            default:
                return new DralaFenViewModel(this.id, this.app.getRepository(), this.app.getCredentialStore(), this.app.mediaCache, new XtreamVodFetcher());
        }
    }

    /** The entitlement the connection screen checks before a source is added (same stored state as SurgeEntitlementManager). */
    static EntitlementRepository entitlements(SyroRaApp app) {
        // The clock is a method reference, so the repository reads the current time whenever it
        // asks, not the time of construction.
        return new EntitlementRepository(new EntitlementApiClient("https://service.example/api/entitlements", new OkHttpClient()), new InstallationIdStore(app), app, System::currentTimeMillis);
    }
}
