/*
 * Groups everything one playback needs: the signed-in profile, the movie, the player and the
 * progress uploader. Only subscription and started can change after construction.
 */
package app.pairing;

import kotlinx.coroutines.Job;
import app.player.PlayerManager;

public final class PlaybackSession {
   public final ProfileLogin login;
   public final ServerMovie movie;
   public final PlayerManager client;
   public final ProgressUploader api;
   /**
    * Job for the running subscription, if any; it stays null until something assigns it.
    */
   public Job subscription;
   public boolean started;

   public PlaybackSession(ProfileLogin login, ServerMovie movie, PlayerManager client, ProgressUploader api) {
      this.login = login;
      this.movie = movie;
      this.client = client;
      this.api = api;
   }
}
