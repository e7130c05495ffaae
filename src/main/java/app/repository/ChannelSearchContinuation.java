/*
 * Holds the resume state for PlaylistRepository.renameSurgePlaylist, keeping a playlist id and a
 * new name. Each p call overwrites result with the resume value before re-entering
 * renameSurgePlaylist with itself.
 */
package app.repository;

public final class ChannelSearchContinuation extends Q4.c_2 {
    public String playlistId;
    public String newName;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public ChannelSearchContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.renameSurgePlaylist(null, null, this);
    }
}
