/*
 * Key function that returns null for every item, whatever it is.
 */
package com.syrora.ui.vod

import kotlin.jvm.internal.Lambda

object NullItemKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    final override fun invoke(item: Any?): Nothing? = null
}
