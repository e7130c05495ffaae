/*
 * Captures the eleven arguments of a call to android.support.v4.media.session.b_2.c so that f,
 * given a composer, can repeat that call. The repeated call uses the same player manager,
 * repository, preferences, recording manager, stream URL, title, items, flags and dismiss
 * callback.
 */
package app.ui.library;

import app.player.PlayerManager;
import com.syrora.data.prefs.AppPreferences;
import app.recording2.RecordingManager;
import app.repository.PlaylistRepository;

import java.util.List;

public final class SessionContentFunction implements X4.e_2 {

    /**
     * Despite its name, viewModel holds the PlayerManager passed as the first constructor
     * argument, and f hands it to b_2.c as such.
     */
    public final PlayerManager viewModel;
    public final PlaylistRepository repository;
    public final AppPreferences preferences;
    public final RecordingManager recordingManager;
    public final String streamUrl;
    public final String title;
    public final List items;
    public final boolean muted;
    public final boolean autoPlay;
    public final X4.c_2 onDismiss;
    public final int changed;

    public SessionContentFunction(PlayerManager playerManager, PlaylistRepository playlistRepository, AppPreferences appPreferences, RecordingManager recordingManager, String streamUrl, String title, List items, boolean muted, boolean autoPlay, X4.c_2 onDismiss, int changed) {
        this.viewModel = playerManager;
        this.repository = playlistRepository;
        this.preferences = appPreferences;
        this.recordingManager = recordingManager;
        this.streamUrl = streamUrl;
        this.title = title;
        this.items = items;
        this.muted = muted;
        this.autoPlay = autoPlay;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public java.lang.Object f(java.lang.Object composer, java.lang.Object changedFlags) {
        ((java.lang.Number) changedFlags).intValue();
        // changedFlags is only unboxed and discarded. b_2.c gets the stored changed value with bit
        // 1 set and passed through N.d_2.d0, and the fields are copied to locals in the order
        // b_2.c takes them.
        int updatedChanged = N.d_2.d0(this.changed | 1);
        PlayerManager playerManager = this.viewModel;
        PlaylistRepository playlistRepository = this.repository;
        AppPreferences appPreferences = this.preferences;
        RecordingManager recordingManager = this.recordingManager;
        String streamUrl = this.streamUrl;
        String title = this.title;
        List items = this.items;
        boolean muted = this.muted;
        boolean autoPlay = this.autoPlay;
        X4.c_2 onDismiss = this.onDismiss;
        android.support.v4.media.session.b_2.c(playerManager, playlistRepository, appPreferences, recordingManager, streamUrl, title, items, muted, autoPlay, onDismiss, (N.p_2) composer, updatedChanged);
        return K4.A_2.a;
    }
}
