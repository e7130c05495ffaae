/*
 * Key function that returns null for any item given.
 */
package com.syrora.ui.talbemex

object NoItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }

}
