/*
 * Holds fifteen values and acts as a two-argument function over a Composer and an Int. Invoke
 * passes all fifteen in field order, then those two arguments, to a static method of
 * CategoryBrowserScreenKt and returns what it gives back.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester

class `CategoryBrowserScreenKt$$ExternalSyntheticLambda26`(
    @JvmField val `f$0`: List<*>?,
    @JvmField val `f$1`: String?,
    @JvmField val `f$2`: Function1<*, *>?,
    @JvmField val `f$3`: Function0<*>?,
    @JvmField val `f$4`: Function0<*>?,
    @JvmField val `f$5`: Function0<*>?,
    @JvmField val `f$6`: Function0<*>?,
    @JvmField val `f$7`: Function0<*>?,
    @JvmField val `f$8`: Boolean,
    @JvmField val `f$9`: String?,
    @JvmField val `f$10`: FocusRequester?,
    @JvmField val `f$11`: Function0<*>?,
    @JvmField val `f$12`: Function0<*>?,
    @JvmField val `f$13`: Int,
    @JvmField val `f$14`: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // changed is cast to Int?, so a boxed Int or null is accepted and anything else throws
        // ClassCastException.
        return CategoryBrowserScreenKt.`$r8$lambda$_dlMGd2Erb9KmydGoPTdQDLOjxQ`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, composer as Composer?, changed as Int?)
    }
}
