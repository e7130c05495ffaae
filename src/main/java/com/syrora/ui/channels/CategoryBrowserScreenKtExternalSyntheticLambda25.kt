/*
 * Holds eleven values and acts as a one-argument function whose argument is treated as a
 * LazyListScope. Each call forwards the values in field order, followed by that scope, to a static
 * method of CategoryBrowserScreenKt.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester

class `CategoryBrowserScreenKt$$ExternalSyntheticLambda25`(
    @JvmField val `f$0`: List<*>?,
    @JvmField val `f$1`: String?,
    @JvmField val `f$2`: Function1<*, *>?,
    @JvmField val `f$3`: FocusRequester?,
    @JvmField val `f$4`: Function0<*>?,
    @JvmField val `f$5`: Function0<*>?,
    @JvmField val `f$6`: Function0<*>?,
    @JvmField val `f$7`: Function0<*>?,
    @JvmField val `f$8`: Function0<*>?,
    @JvmField val `f$9`: Function0<*>?,
    @JvmField val `f$10`: Function0<*>?
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        // The target's result is returned as-is, typed Any?.
        return CategoryBrowserScreenKt.`$r8$lambda$qVVz5YUA7zQq78FmAXGfr3pQi_U`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, scope as LazyListScope?)
    }
}
