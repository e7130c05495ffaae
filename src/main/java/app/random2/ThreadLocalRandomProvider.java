/*
 * Returns the calling thread's own ThreadLocalRandom as this source's Random, after checking that
 * ThreadLocalRandom.current() gave a non-null value.
 */
package app.random2;

import app.random.RandomSource;

import runtime.Checks;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        Checks.checkNotNullValue("current(...)", threadLocalRandomCurrent);
        return threadLocalRandomCurrent;
    }
}
