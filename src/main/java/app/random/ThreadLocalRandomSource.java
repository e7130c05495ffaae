/*
 * Supplies a Random, which is read from the F5.c_2 holder on each call.
 */
package app.random;

import app.random.a_2;

import java.util.Random;

public final class ThreadLocalRandomSource extends a_2 {

    public final F5.c_2 holder = new F5.c_2(1);

    @Override
    public final Random a() {
        return (Random) holder.get();
    }
}
