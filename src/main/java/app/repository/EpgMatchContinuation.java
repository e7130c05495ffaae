/*
 * Holds the resume state for PlaylistRepository.resolveServerUrl, keeping a channel id, playlist
 * id, iterator, an X4.e_2 value and a matches object.
 */
package app.repository;

import java.util.Iterator;

public final class EpgMatchContinuation extends Q4.c_2 {
    public String channelId;
    public String playlistId;
    public Iterator iterator;
    public X4.e_2 transform;
    public Object matches;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public EpgMatchContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        // resolveServerUrl is static, so the owning repository is passed explicitly as its first
        // argument, followed by two nulls and this object.
        return PlaylistRepository.resolveServerUrl(this.repository, null, null, this);
    }
}
