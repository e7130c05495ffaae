/*
 * Builds a one-time work request. build rejects a request that has backoff criteria together with
 * a device-idle constraint, and self returns this so the base builder's chained calls keep this
 * type.
 */
package app.work;

public final class JobRequestBuilder extends WorkRequestBuilder {
    @Override // app.work.WorkRequestBuilder
    public final WorkRequest build() {
        // The check runs at build time, so the two settings may be applied in either order before
        // build fails.
        if (this.backoffCriteriaSet && this.workSpec.constraints.requiresDeviceIdle) {
            throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
        }
        return new OneTimeWorkRequest(this.id, this.workSpec, this.tags);
    }

    @Override // app.work.WorkRequestBuilder
    public final WorkRequestBuilder self() {
        return this;
    }

    public JobRequestBuilder(Class cls) {
        super(cls);
    }
}
