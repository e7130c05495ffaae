package com.syrora.ui.epg

import kotlin.jvm.internal.Lambda

// Default content type for grid items: none.
object EpgGridDefaultKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, so all items share one value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
