/*
 * Holds state for MigrationRelay.postJson: p stores its argument in result, sets bit 31 of state
 * and calls postJson with three nulls and itself.
 */
package device.pairing;

public final class ImportContinuation extends Q4.c_2 {
    public Object result;
    public int state;
    public final MigrationRelay owner;

    public ImportContinuation(MigrationRelay owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.postJson(null, null, null, this);
    }
}
