/*
 * Holds an image target and its result for display without animation. run reads the drawable from
 * a drawable or placeholder result.
 */
package transition;

import android.graphics.drawable.Drawable;

import app.ui.image.ImageTarget;

import errors.CancellationSignal2;

import imaging.DataSource;
import imaging.DrawableDataSource;
import imaging.PlaceholderDataSource;

public final class NoTransition implements Transition {
    public final ImageTarget imageTarget;
    public final DataSource dataSource;

    public NoTransition(ImageTarget imageTarget, DataSource dataSource) {
        this.imageTarget = imageTarget;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        DataSource dataSource = this.dataSource;
        // Drawable and placeholder sources are the only accepted types. Any other type ends run
        // with CancellationSignal2(0, 0).
        if (dataSource instanceof DrawableDataSource) {
            Drawable drawable = ((DrawableDataSource) dataSource).drawable;
        } else {
            if (!(dataSource instanceof PlaceholderDataSource)) {
                throw new CancellationSignal2(0, 0);
            }
            Drawable drawable = ((PlaceholderDataSource) dataSource).drawable;
        }
    }
}
