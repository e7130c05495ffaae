/*
 * Holds fifteen values and acts as a two-argument function. Invoke forwards them all in field
 * order, then the Composer and Int arguments, to a static method of CategoryBrowserScreenKt and
 * returns its result.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester

class `CategoryBrowserScreenKt$$ExternalSyntheticLambda39`(
    @JvmField val `f$0`: String?,
    @JvmField val `f$1`: Int,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: Boolean,
    @JvmField val `f$4`: Function0<*>?,
    @JvmField val `f$5`: Function0<*>?,
    @JvmField val `f$6`: FocusRequester?,
    @JvmField val `f$7`: Function0<*>?,
    @JvmField val `f$8`: Function0<*>?,
    @JvmField val `f$9`: Function0<*>?,
    @JvmField val `f$10`: Function0<*>?,
    @JvmField val `f$11`: String?,
    @JvmField val `f$12`: Int,
    @JvmField val `f$13`: Int,
    @JvmField val `f$14`: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // f$1, f$12, f$13 and f$14 are non-null Ints, so they always reach the target as numbers
        // and never as null. The target's result is returned untouched.
        return CategoryBrowserScreenKt.`$r8$lambda$34j543AZfoLhQsgbCKxB9M8w3HY`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, composer as Composer?, changed as Int?)
    }
}
