/*
 * Saved state of a suspended MetadataResolver.searchTitle call; p stores the resumed value, flags
 * the state and re-enters searchTitle with this object.
 */
package app.net;

public final class ImageContinuation extends Q4.c_2 {
    public Object savedResult;
    public Object result;
    public int state;
    public final MetadataResolver repository;
    public r5.a_2 savedImage;
    public String savedUrl;

    public ImageContinuation(MetadataResolver repository, Q4.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // The top bit is the resumption flag that searchTitle sees on re-entry.
        this.state |= Integer.MIN_VALUE;
        return this.repository.searchTitle(null, this);
    }
}
