/*
 * Forwards a PlaylistEntity's playlist id to a one-argument callback when invoked. Modes 0 to 2
 * pass the id as it is. Every other mode prefixes it with "source:", so id "abc" reaches the
 * callback as "source:abc". The entity and callback are fixed at construction, and getPlaylistId
 * is read again on each call.
 */
package app.settings2;

import com.syrora.data.db.entity.PlaylistEntity;
import kotlin.Unit;

public final class PlaylistIdCallback implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 $callback;
    public final PlaylistEntity subject;

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        PlaylistEntity playlistEntity = this.subject;
        switch (i) {
            case 0: {
                String playlistId = playlistEntity.getPlaylistId();
                this.$callback.invoke(playlistId);
                return unit;
            }
            case 1: {
                String playlistId = playlistEntity.getPlaylistId();
                this.$callback.invoke(playlistId);
                return unit;
            }
            case 2: {
                String playlistId = playlistEntity.getPlaylistId();
                this.$callback.invoke(playlistId);
                return unit;
            }
            default: {
                String playlistId = playlistEntity.getPlaylistId();
                // A null id would be appended as the text "null", giving "source:null".
                StringBuilder sb = new StringBuilder();
                sb.append("source:");
                sb.append(playlistId);
                this.$callback.invoke(sb.toString());
                return unit;
            }
        }
    }

    /**
     * The callback comes first, then the entity, with mode last.
     */
    public PlaylistIdCallback(kotlin.jvm.functions.Function1 callback, PlaylistEntity playlistEntity, int i) {
        this.mode = i;
        this.$callback = callback;
        this.subject = playlistEntity;
    }
}
