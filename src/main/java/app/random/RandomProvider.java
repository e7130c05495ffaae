package app.random;

import app.random.a_2;
import app.random.c_2;

/**
 * Chooses the random source once, when the class is loaded.
 */
public abstract class RandomProvider {

    public static final c_2 lock = new c_2();

    public static final a_2 instance;

    static {
        Integer version = U4.a_2.a;
        // A missing version counts as new enough for the platform implementation
        instance = version != null && version < 34 ? new ThreadLocalRandomSource() : new c5.a_2();
    }
}
