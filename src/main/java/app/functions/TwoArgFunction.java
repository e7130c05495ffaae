package app.functions;

import kotlin.jvm.functions.Function2;

/**
 * Function of two arguments; its method is named invoke2. Classes define invoke2 or Kotlin's
 * invoke, and each name calls the other, so libraries and the program reach the same body.
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
    default Object invoke2(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return invoke2(p1, p2);
    }
}
