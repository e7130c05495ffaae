/*
 * Function object that maps any input to null, ignoring its argument.
 */
package com.syrora.ui.epg

object DefaultContentType : (Any?) -> Nothing? {

    override fun invoke(it: Any?): Nothing? = null
}
