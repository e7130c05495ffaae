package device.pairing;

import java.io.IOException;

public final class ExportContinuation extends Q4.c_2 {
    public Object result;
    public int state;
    public final MigrationRelay owner;

    public ExportContinuation(MigrationRelay owner, Q4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object obj) throws IOException {
        this.result = obj;
        // state keeps its low bits and gains the sign bit; getJson is re-entered with this
        // frame.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getJson(null, this);
    }
}
