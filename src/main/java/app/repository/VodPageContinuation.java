/*
 * Holds the resume state for PlaylistRepository.updateXtreamConfig, saving a server URL, a boxed
 * timeout that may be null, credentials, a stream format and an EPG URL.
 */
package app.repository;

public final class VodPageContinuation extends Q4.c_2 {
    public String serverUrl;
    public Long timeoutSeconds;
    public String username;
    public String password;
    public String streamFormat;
    public String epgUrl;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public VodPageContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        // Six nulls precede this object, so it is the only value the re-entered call receives that
        // is not null.
        return this.repository.updateXtreamConfig(null, null, null, null, null, null, this);
    }
}
