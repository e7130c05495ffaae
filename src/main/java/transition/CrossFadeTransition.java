/*
 * Carries an image target, its result source and a cross-fade duration. run builds a
 * DrawableRequest from the source's drawable and precision mode together with the duration and two
 * flags, then accepts only drawable or placeholder results.
 */
package transition;

import android.graphics.drawable.Drawable;

import app.ui.image.ImageTarget;

import drawables.DrawableRequest;

import errors.CancellationSignal2;

import imaging.DataSource;
import imaging.DrawableDataSource;
import imaging.PlaceholderDataSource;

import scaling.PrecisionMode;

public final class CrossFadeTransition implements Transition {
    public final DataSource dataSource;
    public final int durationMillis;
    public final boolean isRetained;
    public final ImageTarget imageTarget;

    public CrossFadeTransition(ImageTarget imageTarget, DataSource dataSource, int durationMillis, boolean isRetained) {
        this.imageTarget = imageTarget;
        this.dataSource = dataSource;
        this.durationMillis = durationMillis;
        this.isRetained = isRetained;
        // The check runs after the fields are assigned, but a duration of 0 or less still stops
        // construction with IllegalArgumentException.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void run() {
        DataSource dataSource = this.dataSource;
        boolean notStatic = false;
        Drawable drawable = dataSource.drawable();
        PrecisionMode precisionMode = dataSource.options().precisionMode;
        boolean isDrawableSource = dataSource instanceof DrawableDataSource;
        // notStatic is true for any source that is not a DrawableDataSource, and for a
        // DrawableDataSource whose isStatic is false.
        if (!isDrawableSource ? true : true ^ ((DrawableDataSource) dataSource).isStatic) {
            notStatic = true;
        }
        boolean isRetained = this.isRetained;
        int durationMillis = this.durationMillis;
        new DrawableRequest(drawable, precisionMode, durationMillis, notStatic, isRetained);
        // Only drawable and placeholder results are expected here.
        if (!isDrawableSource && !(dataSource instanceof PlaceholderDataSource)) {
            throw new CancellationSignal2(0, 0);
        }
    }
}
