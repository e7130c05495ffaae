/*
 * Holds fourteen values, among them a ChannelBrowserItem and a BrowserProgramInfo, and works as a
 * two-argument function. Each invoke passes them in field order, plus the Composer and Int
 * arguments, to a static method of CategoryBrowserScreenKt.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem

class `CategoryBrowserScreenKt$$ExternalSyntheticLambda34`(
    @JvmField val `f$0`: ChannelBrowserItem?,
    @JvmField val `f$1`: BrowserProgramInfo?,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: Function0<*>?,
    @JvmField val `f$4`: Function0<*>?,
    @JvmField val `f$5`: Function0<*>?,
    @JvmField val `f$6`: FocusRequester?,
    @JvmField val `f$7`: Function0<*>?,
    @JvmField val `f$8`: Function0<*>?,
    @JvmField val `f$9`: Function0<*>?,
    @JvmField val `f$10`: Modifier?,
    @JvmField val `f$11`: Int,
    @JvmField val `f$12`: Int,
    @JvmField val `f$13`: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A null composer or changed passes the casts, but a non-null value of the wrong type
        // throws ClassCastException.
        return CategoryBrowserScreenKt.`$r8$lambda$gFHuolFVq3jdgwmKMxmOGd4w1qg`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, composer as Composer?, changed as Int?)
    }
}
