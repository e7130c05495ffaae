/*
 * Wraps twelve values given at construction in an object that works as a one-argument function.
 * Each invoke hands all of them, in field order, plus its argument to a static method of
 * CategoryBrowserScreenKt and returns that method's result unchanged.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem

class `CategoryBrowserScreenKt$$ExternalSyntheticLambda11`(
    @JvmField val `f$0`: List<*>?,
    @JvmField val `f$1`: ChannelBrowserItem?,
    @JvmField val `f$2`: Map<*, *>?,
    @JvmField val `f$3`: Function1<*, *>?,
    @JvmField val `f$4`: Function1<*, *>?,
    @JvmField val `f$5`: Function1<*, *>?,
    @JvmField val `f$6`: FocusRequester?,
    @JvmField val `f$7`: FocusRequester?,
    @JvmField val `f$8`: Function0<*>?,
    @JvmField val `f$9`: Function0<*>?,
    @JvmField val `f$10`: Function0<*>?,
    @JvmField val `f$11`: Function0<*>?
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        // A null scope passes the cast as null, but any other non-null argument that is not a
        // LazyListScope throws ClassCastException.
        return CategoryBrowserScreenKt.`$r8$lambda$ahXmsatciRzJXag4FsIvl_8jTYE`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$8`, `f$9`, `f$10`, `f$11`, scope as LazyListScope?)
    }
}
