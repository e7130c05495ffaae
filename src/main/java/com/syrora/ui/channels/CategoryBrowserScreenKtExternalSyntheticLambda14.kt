/*
 * Stores twenty values, each set once by the constructor, and serves them as a two-argument
 * function over a Composer and an Int. Each invoke forwards every field in declaration order, then
 * both arguments, to a static method of CategoryBrowserScreenKt, so the object adds nothing beyond
 * the two casts.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.Composer
import com.syrora.player.PlayerManager

class `CategoryBrowserScreenKt$$ExternalSyntheticLambda14`(
    @JvmField val `f$0`: ChannelListViewModel?,
    @JvmField val `f$1`: PlayerManager?,
    @JvmField val `f$2`: Boolean,
    @JvmField val `f$3`: Function0<*>?,
    @JvmField val `f$4`: Function0<*>?,
    @JvmField val `f$5`: Function0<*>?,
    @JvmField val `f$6`: Function1<*, *>?,
    @JvmField val `f$7`: Function3<*, *, *, *>?,
    @JvmField val `f$8`: Function1<*, *>?,
    @JvmField val `f$9`: Function1<*, *>?,
    @JvmField val `f$10`: Function1<*, *>?,
    @JvmField val `f$11`: Function1<*, *>?,
    @JvmField val `f$12`: Function0<*>?,
    @JvmField val `f$13`: Function0<*>?,
    @JvmField val `f$14`: Function0<*>?,
    @JvmField val `f$15`: Function2<*, *, *>?,
    @JvmField val `f$16`: Function3<*, *, *, *>?,
    @JvmField val `f$17`: Int,
    @JvmField val `f$18`: Int,
    @JvmField val `f$19`: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The call is positional, so adding, removing or reordering constructor parameters must
        // match the target's parameter order, or values land in the wrong slots.
        return CategoryBrowserScreenKt.`$r8$lambda$AZ8wbMg82kQVg7bzNlXCfen9wrI`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, composer as Composer?, changed as Int?)
    }
}
