/*
 * Maps every item to null, whatever the item is.
 */
package com.syrora.ui.channels

import kotlin.jvm.internal.Lambda

object ChannelGroupsPaneNullKey : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
