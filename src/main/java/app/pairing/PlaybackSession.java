package app.pairing;

import app.dao.PlexConnectionClient;
import app.job.Job2;
import app.player.PlayerManager;

/**
 * State of one playback. login, movie, client and api are fixed; subscription and started change
 * while it runs.
 */
public final class PlaybackSession {
   public final ProfileLogin login;
   public final ServerMovie movie;
   public final PlayerManager client;
   public final PlexConnectionClient api;
   public Job2 subscription;
   public boolean started;

   public PlaybackSession(ProfileLogin login, ServerMovie movie, PlayerManager client, PlexConnectionClient api) {
      this.login = login;
      this.movie = movie;
      this.client = client;
      this.api = api;
   }
}
