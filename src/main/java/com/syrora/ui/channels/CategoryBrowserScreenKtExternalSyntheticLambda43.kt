/*
 * Holds fifteen values, including a ChannelBrowserItem, a PlayerManager and a BrowserProgramInfo,
 * and acts as a two-argument function. Each invoke sends them in field order, then the Composer
 * and Int arguments, to a static method of CategoryBrowserScreenKt and returns its result.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.player.PlayerManager

class `CategoryBrowserScreenKt$$ExternalSyntheticLambda43`(
    @JvmField val `f$0`: ChannelBrowserItem?,
    @JvmField val `f$1`: PlayerManager?,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: String?,
    @JvmField val `f$4`: Boolean,
    @JvmField val `f$5`: Function0<*>?,
    @JvmField val `f$6`: Function0<*>?,
    @JvmField val `f$7`: BrowserProgramInfo?,
    @JvmField val `f$8`: Function0<*>?,
    @JvmField val `f$9`: Function0<*>?,
    @JvmField val `f$10`: FocusRequester?,
    @JvmField val `f$11`: Modifier?,
    @JvmField val `f$12`: Int,
    @JvmField val `f$13`: Int,
    @JvmField val `f$14`: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Both casts tolerate null, but a non-null argument of another type throws
        // ClassCastException before the target is reached.
        return CategoryBrowserScreenKt.`$r8$lambda$B65xijhEpO2I_1FCKlJLFAGuVNA`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, composer as Composer?, changed as Int?)
    }
}
