/*
 * Builds a PlayerLifecycleObserver from the captured player, playlist, repository, preferences and
 * state values, and hands it to the captured owner's lifecycle each time it is invoked. The
 * constructor only stores its arguments. invoke copies them into locals, creates the observer,
 * passes it to a on the owner's lifecycle, and returns a CleanupEffect built from that same owner
 * and observer. No value is checked or transformed on the way.
 */
package app.ui.library;

import com.syrora.data.prefs.AppPreferences;
import app.repository.PlaylistRepository;

import app.player.PlayerManager;

import kotlin.jvm.functions.Function1;

/**
 * Implements the one-argument function interface, but invoke never reads its argument.
 */
public final class LifecycleEffect implements Function1 {
   public final androidx.lifecycle.x_2 owner;
   public final PlayerManager player;
   public final String playlistId;
   public final N.b0_2 stateG;
   public final N.b0_2 stateH;
   public final N.b0_2 stateI;
   public final N.b0_2 stateJ;
   public final N.b0_2 stateK;
   public final boolean autoPlay;
   public final j5.z_2 scope;
   public final N.b0_2 stateN;
   public final N.f0_2 stateO;
   public final N.b0_2 stateP;
   public final N.b0_2 stateQ;
   public final N.f0_2 stateR;
   public final N.b0_2 stateS;
   public final N.b0_2 stateT;
   public final N.b0_2 stateU;
   public final PlaylistRepository config;
   public final String channelId;
   public final N.b0_2 stateX;
   public final N.b0_2 stateY;
   public final N.b0_2 stateZ;
   public final AppPreferences timer;
   public final N.b0_2 stateB;
   public final N.f0_2 stateC;
   public final N.b0_2 stateD;
   public final N.b0_2 stateE;
   public final N.b0_2 stateF;

   /**
    * Stores every argument as given, without null checks. A null owner fails with
    * NullPointerException only when invoke calls getLifecycle.
    */
   public LifecycleEffect(androidx.lifecycle.x_2 owner, PlayerManager player, String playlistId, N.b0_2 stateG, N.b0_2 stateH, N.b0_2 stateI, N.b0_2 stateJ, N.b0_2 stateK, boolean autoPlay, j5.z_2 scope, N.b0_2 stateN, N.f0_2 stateO, N.b0_2 stateP, N.b0_2 stateQ, N.f0_2 stateR, N.b0_2 stateS, N.b0_2 stateT, N.b0_2 stateU, PlaylistRepository config, String channelId, N.b0_2 stateX, N.b0_2 stateY, N.b0_2 stateZ, AppPreferences timer, N.b0_2 stateB, N.f0_2 stateC, N.b0_2 stateD, N.b0_2 stateE, N.b0_2 stateF) {
      this.owner = owner;
      this.player = player;
      this.playlistId = playlistId;
      this.stateG = stateG;
      this.stateH = stateH;
      this.stateI = stateI;
      this.stateJ = stateJ;
      this.stateK = stateK;
      this.autoPlay = autoPlay;
      this.scope = scope;
      this.stateN = stateN;
      this.stateO = stateO;
      this.stateP = stateP;
      this.stateQ = stateQ;
      this.stateR = stateR;
      this.stateS = stateS;
      this.stateT = stateT;
      this.stateU = stateU;
      this.config = config;
      this.channelId = channelId;
      this.stateX = stateX;
      this.stateY = stateY;
      this.stateZ = stateZ;
      this.timer = timer;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
      this.stateE = stateE;
      this.stateF = stateF;
   }

   @Override
   public final Object invoke(Object arg) {
      PlayerManager player = this.player;
      String playlistId = this.playlistId;
      N.b0_2 stateH = this.stateH;
      N.b0_2 stateJ = this.stateJ;
      N.b0_2 stateK = this.stateK;
      PlaylistRepository config = this.config;
      String channelId = this.channelId;
      N.b0_2 stateX = this.stateX;
      AppPreferences timer = this.timer;
      N.b0_2 stateE = this.stateE;
      N.b0_2 stateF = this.stateF;
      N.b0_2 stateG = this.stateG;
      N.b0_2 stateI = this.stateI;
      boolean autoPlay = this.autoPlay;
      j5.z_2 scope = this.scope;
      N.b0_2 stateN = this.stateN;
      N.f0_2 stateO = this.stateO;
      N.b0_2 stateP = this.stateP;
      N.b0_2 stateQ = this.stateQ;
      N.f0_2 stateR = this.stateR;
      N.b0_2 stateS = this.stateS;
      N.b0_2 stateT = this.stateT;
      N.b0_2 stateU = this.stateU;
      N.b0_2 stateY = this.stateY;
      N.b0_2 stateZ = this.stateZ;
      N.b0_2 stateB = this.stateB;
      N.f0_2 stateC = this.stateC;
      N.b0_2 stateD = this.stateD;
      // The observer takes the values in its own order (G through K, then autoPlay and scope, and
      // so on), not the local declaration order above. Most share the same type, so a swapped pair
      // still compiles; check this call against the observer's constructor when editing.
      PlayerLifecycleObserver observer = new PlayerLifecycleObserver(player, playlistId, stateG, stateH, stateI, stateJ, stateK, autoPlay, scope, stateN, stateO, stateP, stateQ, stateR, stateS, stateT, stateU, config, channelId, stateX, stateY, stateZ, timer, stateB, stateC, stateD, stateE, stateF);
      androidx.lifecycle.x_2 owner = this.owner;
      owner.getLifecycle().a(observer);
      // The CleanupEffect gets the same owner and observer instance just passed to the lifecycle,
      // with 0 as its middle argument; the kind-12 branch of UiActionLambda passes 10 there
      // instead.
      return new CleanupEffect(owner, 0, observer);
   }
}
