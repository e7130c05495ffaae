/*
 * Builds a Transition for a target and result; NONE shares one NoTransitionFactory.
 */
package transition;

import app.ui.image.ImageTarget;

import imaging.DataSource;

public interface TransitionFactory {
    public static final NoTransitionFactory NONE = new NoTransitionFactory();

    Transition build(ImageTarget imageTarget, DataSource dataSource);
}
