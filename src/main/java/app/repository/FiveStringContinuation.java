/*
 * Same layout as the setLastChecksum state but re-enters getLastChecksum, holding the five String
 * fields, the repository, the result and label.
 */
package app.repository;

public final class FiveStringContinuation extends Q4.c_2 {
    public PlaylistRepository L$0;
    public String $clientOverride;
    public String $deviceModel;
    public String $sigExp;
    public String $sigKey;
    public String $sigSig;
    public Object result;
    public int label;
    public final PlaylistRepository this$0;

    public FiveStringContinuation(PlaylistRepository playlistRepository, Q4.c_2 continuation) {
        super(continuation);
        this.this$0 = playlistRepository;
    }

    // Marks the call as resumed and re-enters it.
    @Override
    public final Object p(Object result) {
        this.result = result;
        // result is written before label and the call, so the method sees the new result when it
        // runs.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLastChecksum(null, null, null, null, null, this);
    }
}
