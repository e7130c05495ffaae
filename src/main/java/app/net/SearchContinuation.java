/*
 * Saved locals, including a cache map, id and list, of a suspended MetadataResolver.enrichEpisodes
 * call; p stores the resumed value and re-enters enrichEpisodes with this object.
 */
package app.net;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SearchContinuation extends Q4.c_2 {
    public MetadataResolver savedRepository;
    public ConcurrentHashMap savedCache;
    public Integer savedId;
    public List savedList;
    public Object result;
    public int label;
    public final MetadataResolver repository;

    public SearchContinuation(MetadataResolver repository, Q4.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets the top bit to flag resumption, and keeps the lower bits as the step label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.enrichEpisodes(null, null, this);
    }
}
