/*
 * Keeps resume state for installStremioAddon: the repository slot, three Strings ($name, $tag,
 * $title), the result and label; p re-enters that method through this$0.
 */
package app.repository;

public final class ThreeStringContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String $name;
    public String $tag;
    public String $title;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public ThreeStringContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // The OR keeps the step number: label 2 reads -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.installStremioAddon(null, null, null, this);
    }
}
