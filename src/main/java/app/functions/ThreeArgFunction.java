/*
 * Fixes Kotlin's Function3 to Object for every argument and the result.
 */
package app.functions;

import kotlin.jvm.functions.Function3;

public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3);
}
