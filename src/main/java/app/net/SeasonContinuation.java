/*
 * Saved state of a suspended MetadataResolver.fetchSeasonEpisodes call; p stores the resumed value
 * and re-enters that method, passing 0 and this object.
 */
package app.net;

public final class SeasonContinuation extends Q4.c_2 {
    public MetadataResolver savedRepository;
    public Object result;
    public int state;
    public final MetadataResolver repository;
    public r5.a_2 savedImage;
    public int savedNumber;

    public SeasonContinuation(MetadataResolver repository, Q4.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // The top bit is OR-ed in so the lower bits, which hold the resume step, are kept.
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchSeasonEpisodes(0, this);
    }
}
