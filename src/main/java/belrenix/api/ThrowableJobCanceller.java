package belrenix.api;

/**
 * Every index behaves alike: it calls d() on the stored job and returns K4.A_2.a. An argument that
 * is not a Throwable fails the cast with ClassCastException.
 */
public final class ThrowableJobCanceller implements X4.c_2 {
    public final int index;
    public final E5.j_2 job;

    public ThrowableJobCanceller(E5.j_2 httpCall, int index) {
        this.index = index;
        this.job = httpCall;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable th = (Throwable) p0;
        switch (this.index) {
            case 0:
                this.job.d();
                return K4.A_2.a;
            case 1:
                this.job.d();
                return K4.A_2.a;
            case 2:
                this.job.d();
                return K4.A_2.a;
            case 3:
                this.job.d();
                return K4.A_2.a;
            default:
                this.job.d();
                return K4.A_2.a;
        }
    }
}
