/*
 * Groups two objects obtained from app.graphics2.L_2.h with a PathMeasureWrapper around a new
 * android.graphics.PathMeasure, all created once in the constructor and held in final fields.
 */
package app.graphics;

import android.graphics.PathMeasure;

import app.graphics2.PathMeasureWrapper;

public final class PathMeasureHolder {
    public final app.graphics2.K_2 path;
    public final PathMeasureWrapper pathMeasure;
    public final app.graphics2.K_2 tempPath;

    public PathMeasureHolder() {
        this.path = app.graphics2.L_2.h();
        this.pathMeasure = new PathMeasureWrapper(new PathMeasure());
        this.tempPath = app.graphics2.L_2.h();
    }
}
