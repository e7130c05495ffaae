/*
 * Builds a NoTransition for every request. All instances are equal and share the class's hash
 * code, so any two count as the same factory.
 */
package transition;

import app.ui.image.ImageTarget;

import imaging.DataSource;

public final class NoTransitionFactory implements TransitionFactory {
    @Override
    public final Transition build(ImageTarget imageTarget, DataSource dataSource) {
        return new NoTransition(imageTarget, dataSource);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NoTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
