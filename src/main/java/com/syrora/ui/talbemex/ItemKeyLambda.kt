/*
 * Maps an index to key(items[index]); the index must be within items.
 */
package com.syrora.ui.talbemex

class ItemKeyLambda(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }

}
