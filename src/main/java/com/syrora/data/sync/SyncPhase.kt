package com.syrora.data.sync

/**
 * IDLE, COMPLETE, CANCELLED and ERROR are the phases where SyncState.isActive is false.
 */
enum class SyncPhase {
    IDLE,
    CHANNELS,      // Importing channels
    CATEGORIES,    // Organizing categories
    HEALTH_CHECK,  // Checking channels
    DEDUP,         // Deduplicating channels
    EPG,           // Loading EPG data
    VOD,           // Importing movies and series
    COMPLETE,
    CANCELLED,
    ERROR,
}
