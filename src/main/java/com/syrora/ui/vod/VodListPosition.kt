package com.syrora.ui.vod

/** One remembered list scroll position. */
data class VodListPosition(val index: Int = 0, val offset: Int = 0)
