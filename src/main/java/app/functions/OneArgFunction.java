/*
 * Fixes Kotlin's Function1 to Object for the argument and the result.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function1<Object, Object> {
    Object invoke(Object p1);
}
