/*
 * Key function that returns null for every item.
 */
package com.syrora.ui.home

private object HomeItemNoKey : Function1<PlexHomeItemRef, Any?> {
    override fun invoke(it: PlexHomeItemRef): Any? = null
}
