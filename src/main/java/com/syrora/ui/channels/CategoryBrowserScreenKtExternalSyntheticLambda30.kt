/*
 * Bundles thirty-four values into one object that acts as a one-argument function; among them are
 * four Lists, three Sets, a nullable Long, four FocusRequesters and a MutableState. Invoking it
 * forwards all of them in field order, with the argument cast to LazyListScope, to a static method
 * of CategoryBrowserScreenKt and returns that result.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Each field is a val set once by the constructor, so the object cannot change what it forwards
 * between calls.
 */
class `CategoryBrowserScreenKt$$ExternalSyntheticLambda30`(
    @JvmField val `f$0`: List<*>?,
    @JvmField val `f$1`: List<*>?,
    @JvmField val `f$2`: List<*>?,
    @JvmField val `f$3`: List<*>?,
    @JvmField val `f$4`: String?,
    @JvmField val `f$5`: Function1<*, *>?,
    @JvmField val `f$6`: Map<*, *>?,
    @JvmField val `f$7`: Function0<*>?,
    @JvmField val `f$8`: Function0<*>?,
    @JvmField val `f$9`: FocusRequester?,
    @JvmField val `f$10`: Boolean,
    @JvmField val `f$11`: Function0<*>?,
    @JvmField val `f$12`: FocusRequester?,
    @JvmField val `f$13`: Boolean,
    @JvmField val `f$14`: Long?,
    @JvmField val `f$15`: Function1<*, *>?,
    @JvmField val `f$16`: Boolean,
    @JvmField val `f$17`: Function0<*>?,
    @JvmField val `f$18`: FocusRequester?,
    @JvmField val `f$19`: Set<*>?,
    @JvmField val `f$20`: MutableState<*>?,
    @JvmField val `f$21`: Function1<*, *>?,
    @JvmField val `f$22`: Function1<*, *>?,
    @JvmField val `f$23`: Function0<*>?,
    @JvmField val `f$24`: Set<*>?,
    @JvmField val `f$25`: String?,
    @JvmField val `f$26`: Function0<*>?,
    @JvmField val `f$27`: Function1<*, *>?,
    @JvmField val `f$28`: Set<*>?,
    @JvmField val `f$29`: Function1<*, *>?,
    @JvmField val `f$30`: Function1<*, *>?,
    @JvmField val `f$31`: FocusRequester?,
    @JvmField val `f$32`: Function2<*, *, *>?,
    @JvmField val `f$33`: Function0<*>?
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        // f$20 holds the MutableState object, not its current value, so the target reads whatever
        // value the state has at the time of the call.
        return CategoryBrowserScreenKt.`$r8$lambda$c3Lb7EJ0_ajRCPgRVDXMNhjgjqg`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, `f$12`, `f$13`, `f$14`, `f$15`, `f$16`, `f$17`, `f$18`, `f$19`, `f$20`, `f$21`, `f$22`, `f$23`, `f$24`, `f$25`, `f$26`, `f$27`, `f$28`, `f$29`, `f$30`, `f$31`, `f$32`, `f$33`, scope as LazyListScope?)
    }
}
