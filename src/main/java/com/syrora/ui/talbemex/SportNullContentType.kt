/*
 * Returns null as the content type for every sport, whatever the input.
 */
package com.syrora.ui.talbemex

internal object SportNullContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
