/*
 * Keeps twenty-one values and exposes them as a two-argument function. Invoking it passes every
 * field unchanged and in field order, followed by the Composer and Int arguments, to a static
 * method of CategoryBrowserScreenKt and returns its result.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem

class `CategoryBrowserScreenKt$$ExternalSyntheticLambda22`(
    @JvmField val `f$0`: List<*>?,
    @JvmField val `f$1`: ChannelBrowserItem?,
    @JvmField val `f$2`: Map<*, *>?,
    @JvmField val `f$3`: LazyListState?,
    @JvmField val `f$4`: FocusRequester?,
    @JvmField val `f$5`: FocusRequester?,
    @JvmField val `f$6`: Boolean,
    @JvmField val `f$7`: String?,
    @JvmField val `f$8`: Boolean,
    @JvmField val `f$9`: String?,
    @JvmField val `f$10`: Function0<*>?,
    @JvmField val `f$11`: Function0<*>?,
    @JvmField val `f$12`: Function0<*>?,
    @JvmField val `f$13`: Function0<*>?,
    @JvmField val `f$14`: Function1<*, *>?,
    @JvmField val `f$15`: Function1<*, *>?,
    @JvmField val `f$16`: Function1<*, *>?,
    @JvmField val `f$17`: Modifier?,
    @JvmField val `f$18`: Int,
    @JvmField val `f$19`: Int,
    @JvmField val `f$20`: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Both casts accept null, while a non-null argument of another type throws
        // ClassCastException before the target runs.
        return CategoryBrowserScreenKt.`$r8$lambda$Jy8UPYVyyztnJb_YE4FIyKYziVY`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, composer as Composer?, changed as Int?)
    }
}
