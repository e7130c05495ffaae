/*
 * Suspension frame for PlaylistRepository.importPlaylist. It has slots for the repository, an
 * EpgMatcher, an Iterator, the current PlaylistEntity and an int. Resuming stores the result and
 * re-enters importPlaylist with the stored repository and this frame.
 */
package app.sync2;

import continuations.Continuation;

import app.textinput.PlaylistRepository;

import epg.EpgMatcher;

import com.syrora.data.db.entity.PlaylistEntity;

import java.util.Iterator;

public final class PlaylistImportContinuation extends Continuation {
    public PlaylistRepository L$0;
    public EpgMatcher L$1;
    public Iterator L$2;
    public PlaylistEntity L$3;
    public int I$0;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public PlaylistImportContinuation(PlaylistRepository playlistRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return PlaylistRepository.importPlaylist(this.this$0, null, this);
    }
}
