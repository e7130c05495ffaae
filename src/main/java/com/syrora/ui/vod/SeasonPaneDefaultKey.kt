/*
 * Key function that ignores its item and always returns null.
 */
package com.syrora.ui.vod

private object SeasonPaneDefaultKey : (Any) -> Any? {
    override fun invoke(item: Any): Nothing? = null
}
