/*
 * Fixes Kotlin's Function6 to Object for all six arguments and the result.
 */
package app.functions;

import kotlin.jvm.functions.Function6;

public interface SixArgFunction extends Function6<Object, Object, Object, Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
