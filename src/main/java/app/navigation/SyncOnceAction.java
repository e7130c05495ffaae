/*
 * Runs a one-time playlist selection on a VodTitlesViewModel as a suspendable step. f creates a
 * fresh instance through n, which copies the three fields with the given continuation, then runs p
 * on it with K4.A_2.a. p sets the view model's trailerPending flag and calls selectPlaylist only
 * when that flag was clear, so the flag on the shared view model, not this object, decides whether
 * work happens.
 */
package app.navigation;

import app.vod.VodTab;
import app.vod.VodTitlesViewModel;

public final class SyncOnceAction extends Q4.i_2 implements X4.e_2 {
    public final VodTitlesViewModel sourceConfig;
    public final String playlistId;
    public final VodTab repository;

    public SyncOnceAction(VodTitlesViewModel vodTitlesViewModel, String str, VodTab vodTab, O4.d_2 continuation) {
        super(2, continuation);
        this.sourceConfig = vodTitlesViewModel;
        this.playlistId = str;
        this.repository = vodTab;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        j5.z_2 coroutineScope = (j5.z_2) scope;
        SyncOnceAction action = (SyncOnceAction) n((O4.d_2) continuation, coroutineScope);
        K4.A_2 unit = K4.A_2.a;
        action.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, Object value) {
        String str = this.playlistId;
        VodTab vodTab = this.repository;
        return new SyncOnceAction(this.sourceConfig, str, vodTab, continuation);
    }

    @Override
    public final Object p(Object result) {
        K4.a_2.e(result);
        VodTitlesViewModel vodTitlesViewModel = this.sourceConfig;
        String str = this.playlistId;
        VodTab vodTab = this.repository;
        // Only the first run selects the playlist.
        if (!vodTitlesViewModel.trailerPending) {
            // The flag is set before selectPlaylist runs. A throw from there still leaves it true,
            // and later runs do not retry the selection.
            vodTitlesViewModel.trailerPending = true;
            vodTitlesViewModel.selectPlaylist(str, vodTab);
        }
        return K4.A_2.a;
    }
}
