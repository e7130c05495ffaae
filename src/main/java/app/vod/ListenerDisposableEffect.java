/*
 * Body of a DisposableEffect that registers a PlayerStateListener on the player manager's default
 * player and returns a KeyHandler as the effect's result. The listener gets the shared
 * MutableState holders for position, duration, selection, focus, playing and captions, plus the
 * callback, scope, map, repository and source key. The KeyHandler gets that same listener instance
 * along with the selection state, repository, view model and keys, so the two objects share one
 * listener and one selection state.
 */
package app.vod;

import java.util.Map;
import app.functions.FourArgFunction;
import app.functions.OneArgFunction;
import jvm.Checks;
import app.player.PlayerManager;
import repository.PlaylistRepository;
import runtime.DisposableEffectScope;
import runtime.MutableState;
import scope.CoroutineScope;

public final class ListenerDisposableEffect implements OneArgFunction {
    public final PlayerManager player;
    public final MutableState positionState;
    public final MutableState durationState;
    /**
     * Handed to the listener's constructor; this class never invokes it itself.
     */
    public final FourArgFunction onDispose;
    public final CoroutineScope coroutineScope;
    public final MutableState selectedState;
    public final MutableState focusedState;
    public final Map extras;
    public final PlaylistRepository session;
    public final String sourceKey;
    public final MutableState playingState;
    public final MutableState captionsState;
    /**
     * contentKey and config go only to the KeyHandler, never to the listener.
     */
    public final String contentKey;
    public final VodPlaybackViewModel config;

    public ListenerDisposableEffect(PlayerManager player, MutableState positionState, MutableState durationState, FourArgFunction fourArgFunction, CoroutineScope coroutineScope, MutableState selectedState, MutableState focusedState, Map map, PlaylistRepository playlistRepository, String sourceKey, MutableState playingState, MutableState captionsState, String contentKey, VodPlaybackViewModel vodPlaybackViewModel) {
        this.player = player;
        this.positionState = positionState;
        this.durationState = durationState;
        this.onDispose = fourArgFunction;
        this.coroutineScope = coroutineScope;
        this.selectedState = selectedState;
        this.focusedState = focusedState;
        this.extras = map;
        this.session = playlistRepository;
        this.sourceKey = sourceKey;
        this.playingState = playingState;
        this.captionsState = captionsState;
        this.contentKey = contentKey;
        this.config = vodPlaybackViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The scope is read only for this non-null check; nothing else uses it.
        Checks.checkNotNullParameter("$this$DisposableEffect", (DisposableEffectScope) obj);
        MutableState positionState = this.positionState;
        PlayerManager playerManager = this.player;
        MutableState selectedState = this.selectedState;
        MutableState focusedState = this.focusedState;
        PlaylistRepository playlistRepository = this.session;
        MutableState playingState = this.playingState;
        MutableState captionsState = this.captionsState;
        MutableState durationState = this.durationState;
        FourArgFunction fourArgFunction = this.onDispose;
        CoroutineScope coroutineScope = this.coroutineScope;
        Map map = this.extras;
        String sourceKey = this.sourceKey;
        PlayerStateListener playerStateListener = new PlayerStateListener(positionState, durationState, fourArgFunction, playerManager, coroutineScope, selectedState, focusedState, map, playlistRepository, sourceKey, playingState, captionsState);
        // Registration happens on every run of this effect body, and the handler built next
        // receives the very listener registered here.
        playerManager.getDefaultPlayer().addListener(playerStateListener);
        VodPlaybackViewModel vodPlaybackViewModel = this.config;
        String contentKey = this.contentKey;
        return new KeyHandler(contentKey, playerManager, vodPlaybackViewModel, sourceKey, playlistRepository, playerStateListener, selectedState);
    }
}
