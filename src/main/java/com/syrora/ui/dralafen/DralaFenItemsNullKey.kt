/*
 * Ignores its argument and returns null for every item given.
 */
package com.syrora.ui.dralafen

object DralaFenItemsNullKey: (Any?) -> (Nothing?) {

    override fun invoke(item: Any?): Nothing? =
        null
}
