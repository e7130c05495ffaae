package belrenix.api;

/**
 * Every index behaves alike: it cancels the stored call and returns Unit. An argument that
 * is not a Throwable fails the cast with ClassCastException.
 */
public final class ThrowableJobCanceller implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final okhttp3.Call job;

    public ThrowableJobCanceller(okhttp3.Call httpCall, int index) {
        this.index = index;
        this.job = httpCall;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable th = (Throwable) p0;
        switch (this.index) {
            case 0:
                this.job.cancel();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.job.cancel();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.job.cancel();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.job.cancel();
                return kotlin.Unit.INSTANCE;
            default:
                this.job.cancel();
                return kotlin.Unit.INSTANCE;
        }
    }
}
