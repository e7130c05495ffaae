/*
 * Runs a multi-viewport live TV screen, exposing everything the UI draws through one UiState flow.
 * Init loads channels, favorites, recents and NSFW ids from every playlist. The UI then focuses a
 * viewport, opens the picker for a viewport and tunes a channel into it, or removes one, with
 * PlayerManager addressed by viewport index. A session PIN flag controls whether NSFW channels are
 * listed and selectable. After each successful tune, a background check may raise a warning about
 * single-connection providers, and onCleared releases every player.
 */
package com.syrora.ui.multiview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import app.player.PlayerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * viewportCount bounds the focus and release loops, while UiState always starts with four
 * viewports and moveFocus assumes a two-by-two grid.
 */
class MultiViewViewModel(
    private val repository: IptvRepository,
    private val playerManager: PlayerManager,
    private val preferences: AppPreferences,
    private val viewportCount: Int = 4,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()
    /**
     * Mirrors pinSessionVerified in state; isPinRequired reads this field and getFilteredChannels
     * reads the state copy, so verifyPin and clearPinVerification set both together.
     */
    private var _pinVerified: Boolean = false

    data class ViewportState(
        val channelId: String? = null,
        val channelName: String? = null,
        val isLoading: Boolean = false,
        val error: String? = null,
    )

    data class UiState(
        val viewports: List<ViewportState> = List(4) { ViewportState() },
        val focusedIndex: Int = 0,
        val isChannelPickerVisible: Boolean = false,
        val pickerViewportIndex: Int = 0,
        val channels: List<ChannelEntity> = emptyList(),
        val favoriteChannels: List<ChannelEntity> = emptyList(),
        val recentChannels: List<ChannelEntity> = emptyList(),
        val playlistId: String? = null,
        val playlistNameMap: Map<String, String> = emptyMap(),
        val nsfwChannelIds: Set<String> = emptySet(),
        val pinSessionVerified: Boolean = false,
        val showConnectionWarning: Boolean = false,
        val connectionWarningText: String = "",
    )

    /**
     * With no playlists the coroutine returns early and the state keeps its empty defaults;
     * otherwise playlistId is taken from the first playlist while channels come from all of them.
     */
    init {
        viewModelScope.launch {
            val playlists = repository.getAllPlaylists()
            val playlist = playlists.firstOrNull() ?: return@launch
            val nameMap = playlists.associate { it.playlistId to it.displayName }

            // Load channels, NSFW ids, favorites and recents across all playlists
            val allChannels = playlists.flatMap { pl -> repository.getChannelsByPlaylist(pl.playlistId) }
            val nsfwIds = playlists.flatMap { pl -> repository.getNsfwChannelIds(pl.playlistId) }.toSet()
            // Each favorite group id is resolved to a browser item, and items without a playable
            // channel id are dropped; the matched favorites keep allChannels order and are capped
            // at 12.
            val favIds = preferences.getLiveFavoriteGroupIds().mapNotNull { repository.getBrowserItem(it)?.playableChannelId }.toSet()
            val favChannels = allChannels.filter { it.id in favIds }.take(12)
            // Up to 8 recent ids are requested per playlist, so two playlists can contribute up to
            // 16.
            val recentIds = playlists.flatMap { pl ->
                repository.getRecentlyWatchedIds(preferences.activeProfileId.value, pl.playlistId, 8)
            }.toSet()
            val recentChannels = allChannels.filter { it.id in recentIds }

            _state.update { it.copy(
                channels = allChannels,
                favoriteChannels = favChannels,
                recentChannels = recentChannels,
                playlistId = playlist.playlistId,
                playlistNameMap = nameMap,
                nsfwChannelIds = nsfwIds,
            ) }
        }
    }

    /**
     * True only when the PIN is enabled, a hash is stored and this ViewModel has not verified it
     * yet.
     */
    fun isPinRequired(): Boolean = preferences.parentalPinEnabled && preferences.parentalPinHash != null && !_pinVerified

    /**
     * During lockout it returns false without recording an attempt. A match resets the counter and
     * rehashes any stored value lacking the "pbkdf2:" prefix with createPinHash; a mismatch
     * records a failed attempt.
     */
    fun verifyPin(pin: String): Boolean {
        if (preferences.pinLockoutRemainingMs > 0) return false
        val stored = preferences.parentalPinHash ?: return false
        val valid = AppPreferences.verifyPinAgainstHash(pin, stored)
        if (valid) {
            preferences.resetPinAttempts()
            if (!stored.startsWith("pbkdf2:")) preferences.parentalPinHash = AppPreferences.createPinHash(pin)
            _pinVerified = true
            _state.update { it.copy(pinSessionVerified = true) }
        } else {
            preferences.recordFailedPinAttempt()
        }
        return valid
    }

    fun clearPinVerification() {
        _pinVerified = false
        _state.update { it.copy(pinSessionVerified = false) }
    }

    fun isChannelNsfw(channelId: String): Boolean = channelId in _state.value.nsfwChannelIds

    fun getFilteredChannels(): List<ChannelEntity> {
        val s = _state.value
        // Lists every channel when the session is verified or no PIN is configured; otherwise NSFW
        // ids are filtered out.
        if (s.pinSessionVerified || !preferences.parentalPinEnabled || preferences.parentalPinHash == null) return s.channels
        return s.channels.filter { !s.nsfwChannelIds.contains(it.id) }
    }

    /**
     * Only the focused player is audible: focusing index 2 sets player 2 to volume 1 and every
     * other player to 0.
     */
    fun focusViewport(index: Int) {
        if (index == _state.value.focusedIndex) return
        if (index !in 0 until viewportCount) return
        for (i in 0 until viewportCount) {
            playerManager.getPlayer(i).volume = if (i == index) 1f else 0f
        }
        _state.update { it.copy(focusedIndex = index) }
    }

    fun showChannelPicker(viewportIndex: Int) {
        _state.update { it.copy(
            isChannelPickerVisible = true,
            pickerViewportIndex = viewportIndex,
        ) }
    }

    fun hideChannelPicker() {
        _state.update { it.copy(isChannelPickerVisible = false) }
    }

    /**
     * The target comes from pickerViewportIndex set by showChannelPicker. An unknown id or an NSFW
     * channel still needing the PIN returns early and leaves the picker open.
     */
    fun selectChannelForPicker(channelId: String) {
        val index = _state.value.pickerViewportIndex
        val channel = _state.value.channels.firstOrNull { it.id == channelId } ?: return
        if (isChannelNsfw(channelId) && isPinRequired()) return

        _state.update { it.copy(
            viewports = it.viewports.toMutableList().apply {
                this[index] = ViewportState(channelId = channelId, channelName = channel.name, isLoading = true)
            },
            isChannelPickerVisible = false,
        ) }

        // The completion updates copy the latest viewport entry, so the loading flag clears on
        // both success and failure; a missing exception message becomes "Playback failed".
        viewModelScope.launch {
            try {
                playerManager.tuneChannel(channelId, index)
                _state.update { it.copy(
                    viewports = it.viewports.toMutableList().apply {
                        this[index] = this[index].copy(isLoading = false)
                    },
                ) }
                checkConnectionLimit()
            } catch (e: Exception) {
                _state.update { it.copy(
                    viewports = it.viewports.toMutableList().apply {
                        this[index] = this[index].copy(
                            isLoading = false,
                            error = e.message ?: "Playback failed",
                        )
                    },
                ) }
            }
        }
    }

    fun dismissConnectionWarning() {
        _state.update { it.copy(showConnectionWarning = false) }
    }

    /**
     * Works from a snapshot taken before launching, and skips the lookup when fewer than two
     * viewports hold a channel.
     */
    private fun checkConnectionLimit() {
        val currentState = _state.value
        val activeCount = currentState.viewports.count { it.channelId != null }
        if (activeCount < 2) return
        viewModelScope.launch {
            val activeChannels = currentState.viewports.mapNotNull { it.channelId }
                .distinct()
                .mapNotNull { chId -> currentState.channels.firstOrNull { it.id == chId } }
            // Playlists limited to a single connection that are currently streamed more than once
            val risky = activeChannels
                .mapNotNull { repository.getPlaylist(it.playlistId) }
                .filter { it.maxConnections == 1 }
                .distinctBy { it.playlistId }
            if (risky.isNotEmpty()) {
                val name = risky.joinToString(", ") { it.displayName }
                _state.update { it.copy(
                    showConnectionWarning = true,
                    connectionWarningText = "This provider only allows 1 connection, but you are playing $activeCount streams. Running multiple streams may cause buffering or disconnections.\n\nProvider: $name",
                ) }
            }
        }
    }

    /**
     * An empty viewport is a no-op; otherwise its player is released and the viewport reset to
     * defaults.
     */
    fun removeChannel(viewportIndex: Int) {
        if (_state.value.viewports[viewportIndex].channelId == null) return
        playerManager.releasePlayer(viewportIndex)
        _state.update { it.copy(
            viewports = it.viewports.toMutableList().apply {
                this[viewportIndex] = ViewportState()
            },
        ) }
    }

    /**
     * Treats the index as a two-by-two grid with index = row * 2 + col. From 1 (row 0, col 1), dx
     * = 1 and dy = 1 give row 1 and col clamped to 1, so focus moves to 3.
     */
    fun moveFocus(dx: Int, dy: Int) {
        val current = _state.value.focusedIndex
        val row = current / 2
        val col = current % 2
        val newRow = (row + dy).coerceIn(0, 1)
        val newCol = (col + dx).coerceIn(0, 1)
        val newIndex = newRow * 2 + newCol
        if (newIndex != current) focusViewport(newIndex)
    }

    /**
     * After releasing every viewport's player, player 0's volume is set back to 1, undoing any
     * mute applied by focusViewport.
     */
    override fun onCleared() {
        super.onCleared()
        for (i in 0 until viewportCount) {
            playerManager.releasePlayer(i)
        }
        playerManager.getPlayer(0).volume = 1f
    }
}
