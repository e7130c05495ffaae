/*
 * Wraps channel, Vod and watch-progress entries in one sealed type, so callers can match on all
 * three cases and read a shared title.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem

sealed class HomeAction {
    abstract val title: String
    data class Channel(val item: ChannelBrowserItem) : HomeAction() {
        override val title: String get() = item.displayName
    }

    data class Vod(val item: VodItemEntity) : HomeAction() {
        override val title: String get() = item.name
    }

    data class Progress(val progress: WatchProgressEntity) : HomeAction() {
        /**
         * A record that has neither name still gets a fixed label.
         */
        override val title: String get() = progress.seriesName ?: progress.episodeTitle ?: "Continue watching"
    }
}
