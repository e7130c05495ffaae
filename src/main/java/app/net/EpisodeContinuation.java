/*
 * Saved locals and label of a suspended MetadataResolver.fetchTitleInfo call; p records the
 * resumed result and re-enters fetchTitleInfo with this object.
 */
package app.net;

public final class EpisodeContinuation extends Q4.c_2 {
    public MetadataResolver savedRepository;
    public Integer savedSeasonNum;
    public String savedTitle;
    public Object result;
    public int label;
    public final MetadataResolver repository;

    public EpisodeContinuation(MetadataResolver repository, Q4.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // The top bit marks this state object as resumed when fetchTitleInfo is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchTitleInfo(null, null, this);
    }
}
