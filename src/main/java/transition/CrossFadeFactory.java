/*
 * Picks a transition for an image result: a CrossFadeTransition lasting durationMillis for
 * drawable results that are not from the memory cache, and NoTransition for everything else. A
 * duration of 0 or less throws at construction. Two factories are equal when their durations
 * match.
 */
package transition;

import app.search2.Section;

import app.ui.image.ImageTarget;

import imaging.DataSource;
import imaging.DrawableDataSource;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;
    /**
     * Always false, and passed to CrossFadeTransition as its isRetained argument.
     */
    public final boolean fadeFromStart = false;

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final Transition build(ImageTarget imageTarget, DataSource dataSource) {
        // Results served from the memory cache are shown without a cross-fade.
        if (!(dataSource instanceof DrawableDataSource) || ((DrawableDataSource) dataSource).section == Section.MEMORY_CACHE) {
            return new NoTransition(imageTarget, dataSource);
        }
        return new CrossFadeTransition(imageTarget, dataSource, this.durationMillis, this.fadeFromStart);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrossFadeFactory)) {
            return false;
        }
        CrossFadeFactory crossFadeFactory = (CrossFadeFactory) obj;
        return this.durationMillis == crossFadeFactory.durationMillis && this.fadeFromStart == crossFadeFactory.fadeFromStart;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.fadeFromStart) + (this.durationMillis * 31);
    }
}
