/*
 * A singleton zero-argument function whose invoke always returns null, like the first one.
 */
package com.syrora.player

private object PlayerManagerNullCallback2 : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
