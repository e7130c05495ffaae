/*
 * Fixes Kotlin's Function4 to Object for every argument and the result.
 */
package app.functions;

import kotlin.jvm.functions.Function4;

public interface FourArgFunction extends Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
