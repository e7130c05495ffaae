/*
 * Backs the settings screen with one SettingsUiState held in a MutableStateFlow, seeded from
 * AppPreferences when the view model is built and exposed read-only as state. Most setters write
 * the preference first and then copy the same value (or a value re-read from preferences) into the
 * state, so the screen and storage stay in step. Hidden categories, hidden channels and playlists
 * come straight from the repository as separate flows. Device migration, activation-code
 * redemption, entitlement refresh and device pairing run as coroutines in viewModelScope and
 * report progress through busy flags and message fields. The repository, migration manager,
 * entitlement repository and audio callback are optional; when one is null its flows stay empty or
 * its actions return early, or set a message.
 */
package com.syrora.ui.settings

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.TraktConfig
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.Quality
import com.syrora.data.entitlement.EntitlementRepository
import com.syrora.data.export.ExportManager
import com.syrora.data.migration.DeviceMigrationManager
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only preferences and exportManager are required; the other collaborators default to null so the
 * screen can be built with a subset of features, and every use of them below is null-guarded.
 */
class SettingsViewModel(
    private val preferences: AppPreferences,
    private val exportManager: ExportManager,
    private val repository: IptvRepository? = null,
    private val deviceMigrationManager: DeviceMigrationManager? = null,
    private val entitlementRepository: EntitlementRepository? = null,
    private val onAudioConfigChanged: (() -> Unit)? = null
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps the repository flow collected while the UI observes it and for
     * five seconds after the last observer leaves; until the first emission arrives the value is
     * the emptyList() seed, so an empty list does not yet mean nothing is hidden. Without a
     * repository this stays empty for good.
     */
    val hiddenCategories: StateFlow<List<LogicalCategoryEntity>> = 
        (repository?.observeHiddenLogicalCategories() ?: flowOf(emptyList()))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Same sharing rules as hiddenCategories; restoreChannel relies on this flow re-emitting after
     * the repository change rather than updating state itself.
     */
    val hiddenChannels: StateFlow<List<ChannelGroupEntity>> = 
        (repository?.observeHiddenChannelGroups() ?: flowOf(emptyList()))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Same sharing rules as the hidden lists; deletePlaylist does not touch this value, which
     * refreshes once the repository emits the shorter list.
     */
    val playlists: StateFlow<List<PlaylistEntity>> = 
        (repository?.observePlaylists() ?: flowOf(emptyList()))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The remembered playlist selection is cleared only when it names the deleted playlist, e.g.
     * deleting "p2" while lastSelectedPlaylistId is "p1" leaves it alone. The preference check
     * runs after the repository delete finishes, and still runs when repository is null.
     */
    fun deletePlaylist(playlistId: String) {
        viewModelScope.launch {
            repository?.deletePlaylist(playlistId)
            if (preferences.lastSelectedPlaylistId == playlistId) {
                preferences.lastSelectedPlaylistId = null
            }
        }
    }

    /**
     * A one-time snapshot of preferences at construction. Later outside changes to preferences are
     * not picked up unless a method here re-reads them. The three discover flags are read for the
     * profile active at this moment. hasPinSet only records whether a hash is stored, never the
     * PIN itself.
     */
    private val _state = MutableStateFlow(
        SettingsUiState(
            epgZoom = preferences.epgZoomDpPerMinute,
            syncIntervalHours = preferences.syncIntervalHours,
            timezoneOffsetMinutes = preferences.timezoneOffsetMinutes,
            lowRamBufferMode = preferences.lowRamBufferMode,
            preferredQuality = preferences.preferredQuality,
            showDeadChannels = preferences.showDeadChannels,
            showNsfwChannels = preferences.showNsfwChannels,
            preferredSubtitleLanguages = preferences.preferredSubtitleLanguages,
            parentalPinEnabled = preferences.parentalPinEnabled,
            hasPinSet = preferences.parentalPinHash != null,
            showHomeContinueWatching = preferences.showHomeContinueWatching,
            showHomeFavoriteMovies = preferences.showHomeFavoriteMovies,
            showHomeFavoriteSeries = preferences.showHomeFavoriteSeries,
            showHomeFavoriteChannels = preferences.showHomeFavoriteChannels,
            showHomeMyLists = preferences.showHomeMyLists,
            showHomeRecentlyWatched = preferences.showHomeRecentlyWatched,
            showHomeTraktTrending = preferences.showHomeDiscoverMovies(preferences.activeProfileId.value),
            showHomeDiscoverSeries = preferences.showHomeDiscoverSeries(preferences.activeProfileId.value),
            discoverAvailabilityOnly = preferences.discoverAvailabilityOnly(preferences.activeProfileId.value),
            homeSectionOrder = preferences.homeSectionOrder.value,
            volumeLevelingEnabled = preferences.isVolumeLevelingEnabled,
            matchDisplayRefreshRate = preferences.matchDisplayRefreshRate,
            audioPassthroughEnabled = preferences.audioPassthroughEnabled,
            audioPassthroughFormats = preferences.audioPassthroughFormats,
            audioChannelMode = preferences.audioChannelMode,
            audioGainDb = preferences.audioGainDb,
            audioNightMode = preferences.audioNightMode,
            showPlexCollections = preferences.showHomePlexCollections,
            talbeMexEnabled = preferences.talbeMexEnabled,
            sportsCountry = preferences.sportsCountry,
            sportsDbApiKey = preferences.sportsDbApiKey,
            traktEnabled = preferences.traktEnabled,
            traktScrobblingEnabled = preferences.traktScrobblingEnabled,
            traktClientId = preferences.traktClientId,
            traktClientSecret = preferences.traktClientSecret,
            traktKeysConfigured = hasEffectiveTraktKeys(),
            traktUsingBundledKeys = isUsingBundledTraktKeys()
        )
    )
    /**
     * Read-only view so only this class can change the UI state.
     */
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    /**
     * Runs after _state is initialized because it is declared below it. The cached entitlement is
     * shown at once and entitlementEnabled marks the section as available, then a network-backed
     * refresh replaces it.
     */
    init {
        if (entitlementRepository != null) {
            _state.update {
                it.copy(
                    entitlement = entitlementRepository.state.value,
                    entitlementEnabled = true
                )
            }
            refreshEntitlementState()
        }
    }

    /**
     * Setter pattern used through this class: persist first, then mirror into state. No range
     * checking or clamping happens here, so whatever the caller passes is stored as is.
     */
    fun setEpgZoom(value: Float) {
        preferences.epgZoomDpPerMinute = value
        _state.update { it.copy(epgZoom = value) }
    }

    /**
     * Stores the value unvalidated, zero or negative hours included.
     */
    fun setSyncInterval(hours: Int) {
        preferences.syncIntervalHours = hours
        _state.update { it.copy(syncIntervalHours = hours) }
    }

    /**
     * Offset is in minutes, e.g. 90 for one and a half hours, stored as given.
     */
    fun setTimezoneOffset(minutes: Int) {
        preferences.timezoneOffsetMinutes = minutes
        _state.update { it.copy(timezoneOffsetMinutes = minutes) }
    }

    fun setLowRamMode(enabled: Boolean) {
        preferences.lowRamBufferMode = enabled
        _state.update { it.copy(lowRamBufferMode = enabled) }
    }

    /**
     * Quality is an enum from the entity layer, so only its defined values can reach preferences.
     */
    fun setPreferredQuality(quality: Quality) {
        preferences.preferredQuality = quality
        _state.update { it.copy(preferredQuality = quality) }
    }

    fun setShowDeadChannels(show: Boolean) {
        preferences.showDeadChannels = show
        _state.update { it.copy(showDeadChannels = show) }
    }

    fun setShowNsfwChannels(show: Boolean) {
        preferences.showNsfwChannels = show
        _state.update { it.copy(showNsfwChannels = show) }
    }

    fun setVolumeLeveling(enabled: Boolean) {
        preferences.isVolumeLevelingEnabled = enabled
        _state.update { it.copy(volumeLevelingEnabled = enabled) }
    }

    fun setMatchDisplayRefreshRate(enabled: Boolean) {
        preferences.matchDisplayRefreshRate = enabled
        _state.update { it.copy(matchDisplayRefreshRate = enabled) }
    }

    /**
     * The callback runs after both the preference and the state are written, so a listener that
     * re-reads preferences sees the new value. The same order holds for the four audio setters
     * below.
     */
    fun setAudioPassthroughEnabled(enabled: Boolean) {
        preferences.audioPassthroughEnabled = enabled
        _state.update { it.copy(audioPassthroughEnabled = enabled) }
        onAudioConfigChanged?.invoke()
    }

    /**
     * The whole set replaces the stored one; there is no add or remove of single formats.
     */
    fun setAudioPassthroughFormats(formats: Set<String>) {
        preferences.audioPassthroughFormats = formats
        _state.update { it.copy(audioPassthroughFormats = formats) }
        onAudioConfigChanged?.invoke()
    }

    /**
     * Mode is a free string and is not checked against known values here.
     */
    fun setAudioChannelMode(mode: String) {
        preferences.audioChannelMode = mode
        _state.update { it.copy(audioChannelMode = mode) }
        onAudioConfigChanged?.invoke()
    }

    /**
     * Gain is stored in whole decibels, unbounded at this layer.
     */
    fun setAudioGainDb(db: Int) {
        preferences.audioGainDb = db
        _state.update { it.copy(audioGainDb = db) }
        onAudioConfigChanged?.invoke()
    }

    fun setAudioNightMode(enabled: Boolean) {
        preferences.audioNightMode = enabled
        _state.update { it.copy(audioNightMode = enabled) }
        onAudioConfigChanged?.invoke()
    }

    fun setShowPlexCollections(show: Boolean) {
        preferences.showHomePlexCollections = show
        _state.update { it.copy(showPlexCollections = show) }
    }

    fun setTalbeMexEnabled(enabled: Boolean) {
        preferences.talbeMexEnabled = enabled
        _state.update { it.copy(talbeMexEnabled = enabled) }
    }

    fun setSportsCountry(country: String) {
        preferences.sportsCountry = country
        _state.update { it.copy(sportsCountry = country) }
    }

    /**
     * The key is stored as typed; blank is accepted.
     */
    fun setSportsDbApiKey(apiKey: String) {
        preferences.sportsDbApiKey = apiKey
        _state.update { it.copy(sportsDbApiKey = apiKey) }
    }

    /**
     * Only the on/off flag changes; key fields and derived key flags are untouched.
     */
    fun setTraktEnabled(enabled: Boolean) {
        preferences.traktEnabled = enabled
        _state.update { it.copy(traktEnabled = enabled) }
    }

    fun setTraktScrobblingEnabled(enabled: Boolean) {
        preferences.traktScrobblingEnabled = enabled
        _state.update { it.copy(traktScrobblingEnabled = enabled) }
    }

    /**
     * The state field is not set from the argument; refreshTraktKeyState re-reads both keys from
     * preferences so the derived configured and bundled flags are recomputed together.
     */
    fun setTraktClientId(value: String) {
        preferences.traktClientId = value
        refreshTraktKeyState()
    }

    fun setTraktClientSecret(value: String) {
        preferences.traktClientSecret = value
        refreshTraktKeyState()
    }

    /**
     * Both credentials are written in one preferences call and the derived flags refreshed once.
     */
    fun setTraktCredentials(clientId: String, clientSecret: String) {
        preferences.saveTraktCredentials(clientId, clientSecret)
        refreshTraktKeyState()
    }

    // Home layout
    fun setShowHomeContinueWatching(show: Boolean) = updateHomeVisibility { it.showHomeContinueWatching = show }
    /**
     * Each of these one-line setters passes a lambda that sets a single preference;
     * updateHomeVisibility then syncs every home flag.
     */
    fun setShowHomeFavoriteMovies(show: Boolean) = updateHomeVisibility { it.showHomeFavoriteMovies = show }
    fun setShowHomeFavoriteSeries(show: Boolean) = updateHomeVisibility { it.showHomeFavoriteSeries = show }
    fun setShowHomeFavoriteChannels(show: Boolean) = updateHomeVisibility { it.showHomeFavoriteChannels = show }
    fun setShowHomeMyLists(show: Boolean) = updateHomeVisibility { it.showHomeMyLists = show }
    fun setShowHomeRecentlyWatched(show: Boolean) = updateHomeVisibility { it.showHomeRecentlyWatched = show }
    /**
     * The state field showHomeTraktTrending is backed by the per-profile discover-movies
     * preference for the currently active profile, not a global flag.
     */
    fun setShowHomeTraktTrending(show: Boolean) {
        preferences.setShowHomeDiscoverMovies(preferences.activeProfileId.value, show)
        _state.update { it.copy(showHomeTraktTrending = show) }
    }
    /**
     * Stored per profile, keyed by the profile active at call time.
     */
    fun setShowHomeDiscoverSeries(show: Boolean) {
        preferences.setShowHomeDiscoverSeries(preferences.activeProfileId.value, show)
        _state.update { it.copy(showHomeDiscoverSeries = show) }
    }

    /**
     * Also per profile; resetHomeLayout turns it back on.
     */
    fun setDiscoverAvailabilityOnly(enabled: Boolean) {
        preferences.setDiscoverAvailabilityOnly(preferences.activeProfileId.value, enabled)
        _state.update { it.copy(discoverAvailabilityOnly = enabled) }
    }

    /**
     * Runs the caller's change, then re-reads all nine home flags from preferences instead of only
     * the one that changed, so any flag the preferences layer adjusts as a side effect also
     * reaches the state.
     */
    private fun updateHomeVisibility(block: (AppPreferences) -> Unit) {
        block(preferences)
        _state.update {
            it.copy(
                showHomeContinueWatching = preferences.showHomeContinueWatching,
                showHomeFavoriteMovies = preferences.showHomeFavoriteMovies,
                showHomeFavoriteSeries = preferences.showHomeFavoriteSeries,
                showHomeFavoriteChannels = preferences.showHomeFavoriteChannels,
                showHomeMyLists = preferences.showHomeMyLists,
                showHomeRecentlyWatched = preferences.showHomeRecentlyWatched,
                showHomeTraktTrending = preferences.showHomeDiscoverMovies(preferences.activeProfileId.value),
                showHomeDiscoverSeries = preferences.showHomeDiscoverSeries(preferences.activeProfileId.value),
                discoverAvailabilityOnly = preferences.discoverAvailabilityOnly(preferences.activeProfileId.value)
            )
        }
    }

    /**
     * Swaps a section with its neighbour; direction is expected to be -1 or +1. With order [A, B,
     * C], moveHomeSection(0, 1) gives [B, A, C], while moveHomeSection(2, 1) has target 3, outside
     * 0..2, and returns without change. Only target is range-checked, so index must be a valid
     * position.
     */
    fun moveHomeSection(index: Int, direction: Int) {
        val current = _state.value.homeSectionOrder.toMutableList()
        val target = index + direction
        if (target !in current.indices) return
        java.util.Collections.swap(current, index, target)
        preferences.setHomeSectionOrder(current)
        // The state takes the order read back from preferences rather than the local list, so it
        // matches what was actually stored.
        _state.update { it.copy(homeSectionOrder = preferences.homeSectionOrder.value) }
    }

    /**
     * Every visibility flag becomes true, including discoverAvailabilityOnly, and the order
     * returns to the companion default. The three discover settings are reset only for the active
     * profile.
     */
    fun resetHomeLayout() {
        preferences.showHomeContinueWatching = true
        preferences.showHomeFavoriteMovies = true
        preferences.showHomeFavoriteSeries = true
        preferences.showHomeFavoriteChannels = true
        preferences.showHomeMyLists = true
        preferences.showHomeRecentlyWatched = true
        preferences.setShowHomeDiscoverMovies(preferences.activeProfileId.value, true)
        preferences.setShowHomeDiscoverSeries(preferences.activeProfileId.value, true)
        preferences.setDiscoverAvailabilityOnly(preferences.activeProfileId.value, true)
        // The state below reads the order back from preferences rather than copying the constant,
        // so both sides match.
        preferences.setHomeSectionOrder(AppPreferences.HOME_SECTION_DEFAULT_ORDER)
        _state.update {
            it.copy(
                showHomeContinueWatching = true,
                showHomeFavoriteMovies = true,
                showHomeFavoriteSeries = true,
                showHomeFavoriteChannels = true,
                showHomeMyLists = true,
                showHomeRecentlyWatched = true,
                showHomeTraktTrending = true,
                showHomeDiscoverSeries = true,
                discoverAvailabilityOnly = true,
                homeSectionOrder = preferences.homeSectionOrder.value
            )
        }
    }

    /**
     * Languages are lowercased before toggling, so "EN" and "en" are one entry. MutableSet.add
     * returns false when the code is already present, which turns the call into a remove: {"en"}
     * toggled with "EN" becomes {}, and toggled with "fr" becomes {"en", "fr"}.
     */
    fun togglePreferredSubtitleLanguage(language: String) {
        val normalized = language.lowercase()
        val updated = _state.value.preferredSubtitleLanguages.toMutableSet()
        if (!updated.add(normalized)) {
            updated.remove(normalized)
        }
        preferences.preferredSubtitleLanguages = updated
        _state.update { it.copy(preferredSubtitleLanguages = updated) }
    }

    /**
     * Only unhides in the repository; hiddenCategories drops the entry when the repository
     * re-emits. Does nothing when repository is null.
     */
    fun restoreCategory(categoryId: Long) {
        viewModelScope.launch {
            repository?.setLogicalCategoriesHidden(setOf(categoryId), false)
        }
    }

    /**
     * Same pattern as restoreCategory, for one channel group.
     */
    fun restoreChannel(groupId: Long) {
        viewModelScope.launch {
            repository?.setGroupHidden(groupId, false)
        }
    }

    /**
     * Changes only the enabled flag; it does not check that a PIN hash exists.
     */
    fun setParentalPinEnabled(enabled: Boolean) {
        preferences.parentalPinEnabled = enabled
        _state.update { it.copy(parentalPinEnabled = enabled) }
    }

    /**
     * Hashing runs on Dispatchers.Default so it stays off the calling thread. Setting a PIN always
     * enables protection, and the state flips only after the hash is stored.
     */
    fun setParentalPin(pin: String) {
        viewModelScope.launch(Dispatchers.Default) {
            preferences.parentalPinHash = AppPreferences.createPinHash(pin)
            preferences.parentalPinEnabled = true
            _state.update { it.copy(hasPinSet = true, parentalPinEnabled = true) }
        }
    }

    /**
     * Wipes the hash, disables protection and resets the failed-attempt count together, so a later
     * PIN does not inherit an earlier lockout.
     */
    fun clearParentalPin() {
        preferences.parentalPinHash = null
        preferences.parentalPinEnabled = false
        preferences.resetPinAttempts()
        _state.update { it.copy(hasPinSet = false, parentalPinEnabled = false) }
    }

    /**
     * Runs synchronously on the caller's thread, including any re-hash. During a lockout it
     * returns false before comparing anything, and that call is not counted as a failure. With no
     * stored hash it also returns false without recording an attempt.
     */
    fun verifyPin(pin: String): Boolean {
        if (preferences.pinLockoutRemainingMs > 0) return false
        val stored = preferences.parentalPinHash ?: return false
        // On success the attempt counter is reset; on failure recordFailedPinAttempt counts it,
        // which can start the lockout checked above.
        val ok = AppPreferences.verifyPinAgainstHash(pin, stored)
        if (ok) {
            preferences.resetPinAttempts()
            // Re-hash a PIN stored in a non-PBKDF2 format with PBKDF2.
            if (!stored.startsWith("pbkdf2:")) preferences.parentalPinHash = AppPreferences.createPinHash(pin)
        } else {
            preferences.recordFailedPinAttempt()
        }
        return ok
    }

    /**
     * The outcome goes into exportMessage, which stays set until clearMessage is called; any
     * Exception from the export becomes a failure message.
     */
    fun exportSettings(uri: Uri) {
        viewModelScope.launch {
            try { exportManager.exportToJson(uri); _state.update { it.copy(exportMessage = "Settings exported successfully") } }
            catch (e: Exception) { _state.update { it.copy(exportMessage = "Export failed: ${e.message}") } }
        }
    }

    /**
     * After a successful import only some fields are re-read from preferences: EPG zoom, sync
     * interval, timezone, low-RAM mode, quality, dead channels and the Trakt fields. Every other
     * field keeps its pre-import value in state. needsCredentials stays true until
     * clearNeedsCredentials.
     */
    fun importSettings(uri: Uri) {
        viewModelScope.launch {
            when (val result = exportManager.importFromJson(uri)) {
                is ExportManager.ImportResult.Success -> {
                    // Each note is empty when its count is zero. With 3 imported, 1 reused, 0
                    // needing credentials, 5 overrides and 10 progress entries the message is
                    // "Imported: 3 playlists (1 reused), 5 overrides (pending), 10 watch
                    // progress".
                    val credNote = if (result.playlistsCredentialRequired > 0) ", ${result.playlistsCredentialRequired} need credentials" else ""
                    val reusedNote = if (result.playlistsReused > 0) " (${result.playlistsReused} reused)" else ""
                    val overridesNote = ", ${result.overridesImported} overrides (pending)"
                    val historyNote = ", ${result.watchProgressImported} watch progress"
                    _state.update { it.copy(
                        epgZoom = preferences.epgZoomDpPerMinute,
                        syncIntervalHours = preferences.syncIntervalHours,
                        timezoneOffsetMinutes = preferences.timezoneOffsetMinutes,
                        lowRamBufferMode = preferences.lowRamBufferMode,
                        preferredQuality = preferences.preferredQuality,
                        showDeadChannels = preferences.showDeadChannels,
                        exportMessage = "Imported: ${result.playlistsImported} playlists$reusedNote$credNote$overridesNote$historyNote",
                        needsCredentials = result.playlistsCredentialRequired > 0,
                        traktEnabled = preferences.traktEnabled,
                        traktScrobblingEnabled = preferences.traktScrobblingEnabled,
                        traktClientId = preferences.traktClientId,
                        traktClientSecret = preferences.traktClientSecret,
                        traktKeysConfigured = hasEffectiveTraktKeys(),
                        traktUsingBundledKeys = isUsingBundledTraktKeys()
                    ) }
                }
                is ExportManager.ImportResult.Error -> _state.update { it.copy(exportMessage = "Import failed: ${result.message}") }
            }
        }
    }

    /**
     * These three helpers touch no preferences; the filename comes from ExportManager.
     */
    fun clearMessage() { _state.update { it.copy(exportMessage = null) } }
    fun clearNeedsCredentials() { _state.update { it.copy(needsCredentials = false) } }
    fun generateExportFilename(): String = exportManager.generateFilename()

    /**
     * Keeps digits only and at most six, e.g. "12-34 5678" becomes "123456"; sendMigration
     * requires exactly six.
     */
    fun setMigrationPairingCode(value: String) {
        _state.update { it.copy(migrationPairingCode = value.filter(Char::isDigit).take(6)) }
    }

    /**
     * Held only in UI state; read when sendMigration starts.
     */
    fun setMigrationIncludeSourceLogins(include: Boolean) {
        _state.update { it.copy(migrationIncludeSourceLogins = include) }
    }

    /**
     * Receive and send share migrationJob, so starting either one cancels a run already in
     * progress. Without a migration manager only a message is set.
     */
    fun startReceivingMigration() {
        val manager = deviceMigrationManager ?: run {
            _state.update { it.copy(migrationMessage = "Device migration is unavailable.") }
            return
        }
        migrationJob?.cancel()
        migrationJob = viewModelScope.launch {
            // Clears any earlier code and QR payload before a new session is created, so a stale
            // code is never shown next to the new progress text.
            _state.update {
                it.copy(
                    migrationReceiveCode = null,
                    migrationQrPayload = null,
                    migrationBusy = true,
                    migrationMessage = "Creating a secure pairing code..."
                )
            }
            try {
                // The session's code, QR payload and expiry are shown while the coroutine suspends
                // in waitForMigration until the other device delivers or the call throws.
                val session = manager.startReceiving()
                _state.update {
                    it.copy(
                        migrationReceiveCode = session.code,
                        migrationQrPayload = session.qrPayload,
                        migrationExpiresAt = session.expiresAt,
                        migrationMessage = "Waiting for the other device..."
                    )
                }
                val summary = manager.waitForMigration(session)
                _state.update {
                    it.copy(
                        migrationReceiveCode = null,
                        migrationQrPayload = null,
                        migrationExpiresAt = null,
                        migrationBusy = false,
                        migrationMessage = "Migration complete: ${summary.sources} sources, ${summary.profiles} profiles, ${summary.lists} lists, and ${summary.watchProgress} viewing records."
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled wait never writes a failure message;
                // cancelMigration sets its own message instead.
                throw e
            } catch (e: Exception) {
                // Any other error clears the session fields and busy flag, and shows the exception
                // text or a fallback.
                _state.update {
                    it.copy(
                        migrationReceiveCode = null,
                        migrationQrPayload = null,
                        migrationExpiresAt = null,
                        migrationBusy = false,
                        migrationMessage = e.message ?: "Migration failed."
                    )
                }
            }
        }
    }

    /**
     * Validates the code before any work starts and takes a snapshot of the state, so edits to the
     * code field during the send do not change what is sent.
     */
    fun sendMigration() {
        val manager = deviceMigrationManager ?: run {
            _state.update { it.copy(migrationMessage = "Device migration is unavailable.") }
            return
        }
        val current = _state.value
        if (current.migrationPairingCode.length != 6) {
            _state.update { it.copy(migrationMessage = "Enter the six-digit code from the receiving TV.") }
            return
        }
        migrationJob?.cancel()
        migrationJob = viewModelScope.launch {
            _state.update { it.copy(migrationBusy = true, migrationMessage = "Encrypting migration data...") }
            try {
                // On success the entered code is cleared so it cannot be reused by accident.
                manager.send(current.migrationPairingCode, current.migrationIncludeSourceLogins)
                _state.update {
                    it.copy(
                        migrationBusy = false,
                        migrationPairingCode = "",
                        migrationMessage = "Migration sent securely. The receiving TV is importing it now."
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown for the same reason as in startReceivingMigration.
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(migrationBusy = false, migrationMessage = e.message ?: "Migration failed.") }
            }
        }
    }

    /**
     * Cancels the running receive or send, then clears session fields and busy state. Because both
     * jobs rethrow CancellationException without touching state, this message is the one left
     * shown. The entered pairing code is kept.
     */
    fun cancelMigration() {
        migrationJob?.cancel()
        migrationJob = null
        _state.update {
            it.copy(
                migrationReceiveCode = null,
                migrationQrPayload = null,
                migrationExpiresAt = null,
                migrationBusy = false,
                migrationMessage = "Migration cancelled."
            )
        }
    }

    // --- Activation code redemption ------------------------------------------------

    fun setActivationCode(value: String) {
        // Keeps letters and digits, uppercases and caps at twelve, e.g. "ab12-cd34 ef56 gh"
        // becomes "AB12CD34EF56".
        val cleaned = value.filter { it.isLetterOrDigit() }.uppercase().take(12)
        _state.update { it.copy(activationCode = cleaned) }
    }

    /**
     * Returns silently when there is no entitlement repository. The code must be exactly twelve
     * characters after cleaning, otherwise only a message is set.
     */
    fun redeemActivationCode() {
        val repo = entitlementRepository ?: return
        val code = _state.value.activationCode
        if (code.length != 12) {
            _state.update { it.copy(entitlementMessage = "Enter the full activation code (12 characters).") }
            return
        }
        viewModelScope.launch {
            _state.update { it.copy(entitlementBusy = true, entitlementMessage = null) }
            try {
                // Passes fixed platform, app version and device label strings with the code.
                val newState = repo.redeem(code, "android", "1.0.141", "This device")
                _state.update {
                    it.copy(
                        entitlementBusy = false,
                        activationCode = "",
                        entitlement = newState,
                        entitlementMessage = if (newState.isActive()) "Activated: ${newState.lifetimeWording()}." else "Activation complete."
                    )
                }
            } catch (e: Exception) {
                // On failure the typed code is kept so the user can retry without entering it
                // again.
                _state.update { it.copy(entitlementBusy = false, entitlementMessage = e.message ?: "Could not activate this device.") }
            }
        }
    }

    /**
     * Sets busy while it works. The device list is fetched only for an active entitlement;
     * otherwise it is replaced by an empty list.
     */
    fun refreshEntitlementState() {
        val repo = entitlementRepository ?: return
        viewModelScope.launch {
            _state.update { it.copy(entitlementBusy = true) }
            val refreshed = repo.refresh()
            val devices = if (refreshed.isActive()) repo.listDevices() else emptyList()
            _state.update { it.copy(entitlementBusy = false, entitlement = refreshed, entitlementDevices = devices) }
        }
    }

    /**
     * Replaces the device list without touching the busy flag or message.
     */
    fun loadEntitlementDevices() {
        val repo = entitlementRepository ?: return
        viewModelScope.launch {
            _state.update { it.copy(entitlementDevices = repo.listDevices()) }
        }
    }

    /**
     * Revoke, refresh, then list run in that order so the shown entitlement and device list
     * already reflect the removal.
     */
    fun removeEntitlementDevice(deviceId: String) {
        val repo = entitlementRepository ?: return
        viewModelScope.launch {
            _state.update { it.copy(entitlementBusy = true, entitlementMessage = null) }
            try {
                repo.revokeDevice(deviceId)
                val refreshed = repo.refresh()
                val devices = repo.listDevices()
                _state.update {
                    it.copy(
                        entitlementBusy = false,
                        entitlement = refreshed,
                        entitlementDevices = devices,
                        entitlementMessage = "Device removed. It loses access at its next refresh."
                    )
                }
            } catch (e: Exception) {
                _state.update { it.copy(entitlementBusy = false, entitlementMessage = e.message ?: "Could not remove the device.") }
            }
        }
    }

    /**
     * Clears only the entitlement message; pairing and busy fields stay as they are.
     */
    fun clearEntitlementMessage() {
        _state.update { it.copy(entitlementMessage = null) }
    }

    // --- Device pairing ------------------------------------------------------------

    private var migrationJob: Job? = null

    /**
     * Creates a pairing session, then polls the exchange every PAIRING_POLL_MS until it completes
     * or the session expires. expiresAt is compared with System.currentTimeMillis(), so it is in
     * epoch milliseconds; a ten-minute session allows about 300 polls at two seconds, fewer when
     * requests take time.
     */
    fun startDevicePairing() {
        val repo = entitlementRepository ?: return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    entitlementMessage = "Creating a pairing code...",
                    pairingCode = null,
                    pairingActivateUrl = null,
                    pairingBusy = true
                )
            }
            try {
                // Uses the same fixed platform, version and label strings as redeemActivationCode.
                val session = repo.startPairing("android", "1.0.141", "This device")
                _state.update {
                    it.copy(
                        pairingBusy = true,
                        pairingCode = session.pairingCode,
                        pairingActivateUrl = session.activateUrl,
                        entitlementMessage = "Visit the activation page and enter your activation code."
                    )
                }
                // Poll the exchange until it completes or the code expires.
                while (System.currentTimeMillis() < session.expiresAt) {
                    // A null result means the exchange is not finished yet, and the loop waits and
                    // tries again.
                    val refreshed = repo.pollExchange(session.pairingCode, session.exchangeSecret)
                    if (refreshed != null) {
                        val devices = if (refreshed.isActive()) repo.listDevices() else emptyList()
                        _state.update {
                            it.copy(
                                pairingBusy = false,
                                pairingCode = null,
                                pairingActivateUrl = null,
                                entitlement = refreshed,
                                entitlementDevices = devices,
                                entitlementMessage = if (refreshed.isActive()) "Activated: ${refreshed.lifetimeWording()}." else "Activation complete."
                            )
                        }
                        // Leaves the coroutine so the expiry message below is skipped.
                        return@launch
                    }
                    delay(PAIRING_POLL_MS)
                }
                // Reached only when the deadline passes without a completed exchange.
                _state.update { it.copy(pairingBusy = false, pairingCode = null, pairingActivateUrl = null, entitlementMessage = "Pairing code expired. Start again if you still need to activate.") }
            } catch (e: Exception) {
                // A failure in startPairing, pollExchange or listDevices ends the attempt and
                // clears the pairing fields.
                _state.update { it.copy(pairingBusy = false, pairingCode = null, pairingActivateUrl = null, entitlementMessage = e.message ?: "Could not start pairing.") }
            }
        }
    }

    /**
     * Resets the pairing fields and the message in state only.
     */
    fun cancelDevicePairing() {
        _state.update { it.copy(pairingBusy = false, pairingCode = null, pairingActivateUrl = null, entitlementMessage = null) }
    }

    /**
     * Shared by the three Trakt key setters and import, so both key fields and both derived flags
     * always change together.
     */
    private fun refreshTraktKeyState() {
        _state.update {
            it.copy(
                traktClientId = preferences.traktClientId,
                traktClientSecret = preferences.traktClientSecret,
                traktKeysConfigured = hasEffectiveTraktKeys(),
                traktUsingBundledKeys = isUsingBundledTraktKeys()
            )
        }
    }

    /**
     * A key counts as present when either the user's value or the bundled value is non-blank. A
     * blank user ID with a user secret set still counts as configured when the bundled ID is
     * non-blank.
     */
    private fun hasEffectiveTraktKeys(): Boolean =
        effectiveTraktClientId().isNotBlank() && effectiveTraktClientSecret().isNotBlank()

    /**
     * True only when both user fields are blank and both bundled values are non-blank. In a mixed
     * case, such as a user ID with a blank secret, the bundled secret is still used by the
     * effective getters, yet this reports false.
     */
    private fun isUsingBundledTraktKeys(): Boolean =
        preferences.traktClientId.isBlank() &&
            preferences.traktClientSecret.isBlank() &&
            TraktConfig.CLIENT_ID.isNotBlank() &&
            TraktConfig.CLIENT_SECRET.isNotBlank()

    /**
     * ifBlank treats whitespace-only input as missing and falls back to the bundled ID.
     */
    private fun effectiveTraktClientId(): String =
        preferences.traktClientId.ifBlank { TraktConfig.CLIENT_ID }

    private fun effectiveTraktClientSecret(): String =
        preferences.traktClientSecret.ifBlank { TraktConfig.CLIENT_SECRET }

    companion object {
        /**
         * Two seconds between pairing exchange polls.
         */
        private const val PAIRING_POLL_MS = 2_000L
    }
}
