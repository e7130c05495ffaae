/*
 * Picker row holding a channel plus an optional playlist name, null by default.
 */
package com.syrora.ui.multiview

import com.syrora.data.db.entity.ChannelEntity

data class ChannelItem(val channel: ChannelEntity, val playlistName: String? = null) : PickerListItem()
