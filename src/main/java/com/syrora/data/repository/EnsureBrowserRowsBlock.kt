/*
 * Rebuilds a playlist's browser rows from its local channel groups, but only when it has no rows
 * yet and at least one group exists.
 */
package com.syrora.data.repository

import android.util.Log

internal suspend fun IptvRepository.ensureBrowserRowsBlock(playlistId: String) {
        if (browserRowDao.countByPlaylist(playlistId) == 0 && channelGroupDao.getCount(playlistId) > 0) {
            Log.d("IptvRepository", "Rebuilding browser rows from local groups for $playlistId")
            browserRowDao.rebuildFromGroups(playlistId)
        }
    }
