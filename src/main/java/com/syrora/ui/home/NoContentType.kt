/*
 * Content-type function that reports null for every item.
 */
package com.syrora.ui.home

private object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
