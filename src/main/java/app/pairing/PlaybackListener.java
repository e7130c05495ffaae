/*
 * A player listener bound to one PlaybackSession and its LibraryViewModel. It marks the session
 * started once playback begins. It reports progress when play is paused or playback reaches its
 * end. It turns player errors into a status message on the view model.
 */
package app.pairing;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class PlaybackListener implements Player.Listener {
    public final PlaybackSession $session;
    public final LibraryViewModel $this_with;

    public PlaybackListener(PlaybackSession playbackSession, LibraryViewModel libraryViewModel) {
        this.$session = playbackSession;
        this.$this_with = libraryViewModel;
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        // Here started is only ever set to true, never cleared, so it records that playback began
        // at least once.
        if (z) {
            this.$session.started = true;
        }
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // Player.STATE_ENDED
        if (i == 4) {
            // Passes true for the ended state, unlike the false passed on pause.
            LibraryViewModel.reportProgress(this.$session, true);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        // Reports progress whenever playWhenReady turns false, whatever the reason code i.
        if (!z) {
            LibraryViewModel.reportProgress(this.$session, false);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        // First HTTP response code error in the cause chain, if any
        HttpDataSource.InvalidResponseCodeException invalidResponseCodeException = (HttpDataSource.InvalidResponseCodeException) SequencesKt.firstOrNull(SequencesKt.filter(SequencesKt.generateSequence((Throwable) playbackException, (Function1<Throwable, Throwable>) Throwable::getCause), InvalidResponseMatcher.INSTANCE));
        // An HTTP status found in the cause chain is wrapped in SurgeHttpException and passed
        // through describeError; for example, a 404 becomes SurgeHttpException(404). With no such
        // status, the message names the player's error code instead.
        this.$this_with.setStatusMessage(invalidResponseCodeException != null ? SurgeRepositoryKt.describeError(new SurgeHttpException(invalidResponseCodeException.responseCode)) : "Playback failed (" + playbackException.getErrorCodeName() + "). The file may use an unsupported codec or the server may be unavailable. No transcoding is enabled.");
    }
}
