package app.vod;

import catalog.CatalogLookup;

public final class ProgressFraction implements X4.a_2 {
    public final long part;
    public final long total;

    public ProgressFraction(long j, long j2) {
        this.part = j;
        this.total = j2;
    }

    @Override
    public final Object a() {
        // Example: 30 of 120 gives 0.25; a total of 0 gives Infinity or NaN before clamping.
        return Float.valueOf(CatalogLookup.clamp((float) this.part / ((float) this.total), 0.0f, 1.0f));
    }
}
