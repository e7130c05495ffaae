/*
 * Holds the resume state for PlaylistRepository.updatePlexConfig, saving a server URL,
 * credentials, a URL list and a playlist object. p stores the resume value, sets bit 31 of label
 * and re-enters the method with five nulls and itself.
 */
package app.repository;

import java.util.List;

public final class PlaylistPageContinuation extends Q4.c_2 {
    public String serverUrl;
    public String username;
    public String password;
    public List urls;
    public Object playlist;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public PlaylistPageContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updatePlexConfig(null, null, null, null, null, this);
    }
}
