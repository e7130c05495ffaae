/*
 * Returns null as the content type for every league, whatever the input.
 */
package com.syrora.ui.talbemex

internal object LeagueNullContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
