package com.syrora.ui.settings

import com.syrora.data.db.entity.Quality
import com.syrora.data.entitlement.EntitledDevice
import com.syrora.data.entitlement.EntitlementState
import com.syrora.data.prefs.AppPreferences

/**
 * Immutable settings snapshot. Every property is a val, so a change means building a new instance
 * with copy(), and equals() compares every field. The defaults (zoom 3.0, a 6-hour sync interval,
 * English subtitles, every home section shown, entitlement FREE) apply to any field not given a
 * value. timezoneOffsetMinutes is signed: UTC+5:30 is 330 and UTC−5 is −300. For the nullable
 * message, code and payload fields, null means nothing to show. migrationExpiresAt stays null
 * while no QR session is active. homeSectionOrder starts as
 * AppPreferences.HOME_SECTION_DEFAULT_ORDER. The busy flags for migration, entitlement and pairing
 * are independent, so each of those actions tracks its own progress.
 */
data class SettingsUiState(
    val epgZoom: Float = 3.0f,
    val syncIntervalHours: Int = 6,
    /** Minutes east of UTC for EPG timezone. */
    val timezoneOffsetMinutes: Int = 0,
    val lowRamBufferMode: Boolean = false,
    val preferredQuality: Quality = Quality.UNKNOWN,
    val showDeadChannels: Boolean = false,
    val showNsfwChannels: Boolean = false,
    val preferredSubtitleLanguages: Set<String> = setOf("en"),
    val exportMessage: String? = null,
    /** True when credentials are missing. */
    val needsCredentials: Boolean = false,
    /** Parental PIN state: enabled toggle + PIN-set flag. */
    val parentalPinEnabled: Boolean = false,
    val hasPinSet: Boolean = false,

    // ── Home dashboard personalization ──────────────────────────────
    val showHomeContinueWatching: Boolean = true,
    val showHomeFavoriteMovies: Boolean = true,
    val showHomeFavoriteSeries: Boolean = true,
    val showHomeFavoriteChannels: Boolean = true,
    val showHomeMyLists: Boolean = true,
    val showHomeRecentlyWatched: Boolean = true,
    /** Trakt-powered trending row. */
    val showHomeTraktTrending: Boolean = true,
    val showHomeDiscoverSeries: Boolean = true,
    val discoverAvailabilityOnly: Boolean = true,
    val homeSectionOrder: List<String> = AppPreferences.HOME_SECTION_DEFAULT_ORDER,

    // ── Audio ──
    val volumeLevelingEnabled: Boolean = false,
    val matchDisplayRefreshRate: Boolean = false,
    val audioPassthroughEnabled: Boolean = false,
    val audioPassthroughFormats: Set<String> = emptySet(),
    val audioChannelMode: String = "auto",
    // Sonic presets — manual gain + night compression.
    val audioGainDb: Int = 0,
    val audioNightMode: Boolean = false,

    // ── Plex ──────────────────────────────────────────────────────
    val showPlexCollections: Boolean = true,

    // ── Games + Sports ──────────────────────────────────────────────
    val talbeMexEnabled: Boolean = true,
    val sportsCountry: String = "",
    /** TheSportsDB API key. */
    val sportsDbApiKey: String = "",

    // ── Trakt ────────────────────────────────────────────────────
    val traktEnabled: Boolean = true,
    val traktScrobblingEnabled: Boolean = true,
    val traktClientId: String = "",
    val traktClientSecret: String = "",
    /** True when Trakt API keys are available. */
    val traktKeysConfigured: Boolean = false,
    /** True when the effective keys are the bundled defaults. */
    val traktUsingBundledKeys: Boolean = false,
    // ── Cloud migration ────────────────────────────────────────────
    /** The instance pairing code the user is typing to SEND to another device. */
    val migrationPairingCode: String = "",
    /** Code to RECEIVE under. */
    val migrationReceiveCode: String? = null,
    /** Payload encoded in the migration QR code. */
    val migrationQrPayload: String? = null,
    /** Epoch-millis expiry of the QR session, or null when none is active. */
    val migrationExpiresAt: Long? = null,
    /** Whether stored source logins are included in the migration. */
    val migrationIncludeSourceLogins: Boolean = false,
    val migrationBusy: Boolean = false,
    /** Result of the last send/receive. */
    val migrationMessage: String? = null,

    // ── Entitlement / licensing ──
    /** Whether entitlement/licensing is enabled. */
    val entitlementEnabled: Boolean = false,
    val entitlement: EntitlementState = EntitlementState.FREE,
    val entitlementDevices: List<EntitledDevice> = emptyList(),
    /** Activation code entered by the user. */
    val activationCode: String = "",
    val entitlementBusy: Boolean = false,
    val entitlementMessage: String? = null,
    /** Device-pairing code shown to the user. */
    val pairingCode: String? = null,
    /** URL where the pairing code is activated. */
    val pairingActivateUrl: String? = null,
    val pairingBusy: Boolean = false
)
