/*
 * a saves progress only when vodKey is non-null, the player's duration is positive, and its
 * position is past 5000 ms. For a series entry, mediaId is split on "::" into series id, season
 * and episode and sent through WatchProgressFactory. For a movie, a WatchProgressEntity is built
 * directly. The entity goes to UpsertWatchProgressCoroutine, run through j5.B_2.w on
 * viewModel.repository's defaultDispatcher, and repository also records a resume position tagged
 * "stopped". The listener is then removed and the player released, whether or not anything was
 * saved.
 */
package app.vod;

import app.download.WatchProgressFactory;
import app.player.PlayerManager;
import app.repository.PlaylistRepository;
import app.repository.UpsertWatchProgressCoroutine;

import com.syrora.data.db.entity.WatchProgressEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * Disposal handler that saves the watch progress of the current VOD entry,
 * then detaches the player listener and releases the player.
 */
public final class WatchProgressSaver implements N.G_2 {
    public final String vodKey;
    public final PlayerManager player;
    public final VodPlaybackViewModel viewModel;
    public final String profileId;
    public final PlaylistRepository repository;
    public final PlayerStateListener playerListener;
    public final N.b0_2 stateFlow;

    public WatchProgressSaver(
            @Nullable String vodKey,
            @NotNull PlayerManager player,
            @NotNull VodPlaybackViewModel viewModel,
            @NotNull String profileId,
            @NotNull PlaylistRepository repository,
            @NotNull PlayerStateListener playerListener,
            @NotNull N.b0_2 stateFlow) {
        this.vodKey = vodKey;
        this.player = player;
        this.viewModel = viewModel;
        this.profileId = profileId;
        this.repository = repository;
        this.playerListener = playerListener;
        this.stateFlow = stateFlow;
    }

    @Override
    public final void a() {
        PlayerManager currentPlayer = player;
        // A position of 4000 ms saves nothing, and neither does a 6000 ms position with duration
        // 0. Both checks read the player live.
        if (vodKey != null && currentPlayer.getDuration() > 0L && currentPlayer.getPosition() > 5000L) {
            // The current queue entry is taken from stateFlow, not looked up by vodKey. vodKey
            // only acts as the on/off condition.
            VodQueueEntry entry = (VodQueueEntry) stateFlow.getValue();
            String mediaId = entry.mediaId;
            long position = currentPlayer.getPosition();
            long duration = currentPlayer.getDuration();
            WatchProgressEntity entity;
            if (entry.isSeries) {
                // Series media ids have the form "seriesVodId::season::episode".
                List parts = g5.n_2.R0(mediaId, new String[]{"::"}, 0, 6);
                // With parts ["abc", "2", "7"], the entry is created for series id "abc", season
                // 2, episode 7. If there are no parts, the whole mediaId is used as the id.
                String episodeIdOnly = (String) (parts.size() > 0 ? parts.get(0) : mediaId);
                // A missing part falls back to "0". When n0 returns null, the value becomes 0
                // below.
                Integer seasonNum = g5.u_2.n0((String) (1 < parts.size() ? parts.get(1) : "0"));
                Integer episodeNum = g5.u_2.n0((String) (2 < parts.size() ? parts.get(2) : "0"));
                // createEntry rebuilds mediaId from these three values and passes true as the
                // fifth entity argument. The movie branch passes false there.
                entity = WatchProgressFactory.createEntry(
                        profileId,
                        episodeIdOnly,
                        seasonNum != null ? seasonNum.intValue() : 0,
                        episodeNum != null ? episodeNum.intValue() : 0,
                        position, duration,
                        entry.seriesName,
                        entry.episodeTitle,
                        entry.posterUrl
                        );
            } else {
                String title = entry.title;
                // When g5.n_2.D0 returns true for the title, it is dropped, and seriesName is used
                // as the display title instead.
                if (g5.n_2.D0(title)) {
                    title = null;
                }
                String displayTitle = title != null ? title : entry.seriesName;
                long now = System.currentTimeMillis();
                // A movie entity has no episode title. Its mediaId is stored exactly as it appears
                // in the entry.
                entity = new WatchProgressEntity(
                        mediaId, position, duration, now, false,
                        displayTitle, null, entry.posterUrl, profileId
                        );
            }
            PlaylistRepository viewModelRepository = viewModel.repository;
            UpsertWatchProgressCoroutine upsert = new UpsertWatchProgressCoroutine(viewModelRepository, entity, null);
            j5.B_2.w(viewModelRepository.defaultDispatcher, null, null, upsert, 3);
            // Position and duration are read again here, so the resume record may differ slightly
            // from the values in the entity.
            long savePosition = currentPlayer.getPosition();
            long saveDuration = currentPlayer.getDuration();
            // Also record the stop position for resume.
            repository.saveResumePosition(entry.mediaId, "stopped", savePosition, saveDuration);
        }
        // Runs on every path, after any save has been started, so the listener is detached before
        // the player is released.
        currentPlayer.getDefaultPlayer().removeListener(playerListener);
        currentPlayer.releasePlayer(0);
    }
}
