/*
 * Holds the resume state for PlaylistRepository.getSelectedLiveGroups. p stores the resume value,
 * sets bit 31 of label and re-enters the method; a JSONException thrown by that call propagates
 * out of p.
 */
package app.repository;

import org.json.JSONException;

public final class JsonParseContinuation extends Q4.c_2 {
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public JsonParseContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object resumeValue) throws JSONException {
        this.result = resumeValue;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSelectedLiveGroups(null, this);
    }
}
