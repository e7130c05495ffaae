/*
 * Holds thirty-nine values and exposes them as a two-argument function taking a Composer and an
 * Int. Each invoke forwards fields f$0 through f$38 in declaration order, then both arguments, to
 * a static method of CategoryBrowserScreenKt and hands back the method's return value unchanged.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/**
 * Six non-null Ints, f$33 to f$38, close the list right after the Modifier. Like the Booleans they
 * are stored unboxed, while the Long field f$11 is nullable and therefore boxed.
 */
class `CategoryBrowserScreenKt$$ExternalSyntheticLambda31`(
    @JvmField val `f$0`: List<*>?,
    @JvmField val `f$1`: String?,
    @JvmField val `f$2`: Function1<*, *>?,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Function0<*>?,
    @JvmField val `f$5`: List<*>?,
    @JvmField val `f$6`: List<*>?,
    @JvmField val `f$7`: Set<*>?,
    @JvmField val `f$8`: Set<*>?,
    @JvmField val `f$9`: Function1<*, *>?,
    @JvmField val `f$10`: Function1<*, *>?,
    @JvmField val `f$11`: Long?,
    @JvmField val `f$12`: Set<*>?,
    @JvmField val `f$13`: Boolean,
    @JvmField val `f$14`: Function1<*, *>?,
    @JvmField val `f$15`: Function1<*, *>?,
    @JvmField val `f$16`: Function1<*, *>?,
    @JvmField val `f$17`: Function1<*, *>?,
    @JvmField val `f$18`: String?,
    @JvmField val `f$19`: FocusRequester?,
    @JvmField val `f$20`: Function2<*, *, *>?,
    @JvmField val `f$21`: Function0<*>?,
    @JvmField val `f$22`: LazyListState?,
    @JvmField val `f$23`: FocusRequester?,
    @JvmField val `f$24`: FocusRequester?,
    @JvmField val `f$25`: Boolean,
    @JvmField val `f$26`: String?,
    @JvmField val `f$27`: Function0<*>?,
    @JvmField val `f$28`: Function0<*>?,
    @JvmField val `f$29`: Function0<*>?,
    @JvmField val `f$30`: Function0<*>?,
    @JvmField val `f$31`: Function0<*>?,
    @JvmField val `f$32`: Modifier?,
    @JvmField val `f$33`: Int,
    @JvmField val `f$34`: Int,
    @JvmField val `f$35`: Int,
    @JvmField val `f$36`: Int,
    @JvmField val `f$37`: Int,
    @JvmField val `f$38`: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The call is positional, so any change to the constructor's order or count needs the same
        // change in the target's parameters. A type mismatch fails at compile time, but two
        // swapped fields of the same type would compile and reach the wrong slots.
        return CategoryBrowserScreenKt.`$r8$lambda$dUy_JRENpX8TXCSyzU42hU2NSN0`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, `f$23`, `f$24`, `f$25`, `f$26`, `f$27`, `f$28`, `f$29`, `f$30`, `f$31`, `f$32`, `f$33`, `f$34`, `f$35`, `f$36`, `f$37`, `f$38`, composer as Composer?, changed as Int?)
    }
}
