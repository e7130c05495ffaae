/*
 * Enumerates the settings destinations, each carrying a group label plus the title and subtitle
 * text shown for it.
 */
package com.syrora.ui.settings

/** Top-level TV settings destinations. */
enum class SettingsSection(val group: String, val title: String, val subtitle: String) {
    /**
     * Entries sharing a group string are declared next to each other, so walking entries in
     * declaration order gives unbroken runs: ACCOUNT 1, MEDIA 2, LIBRARY 4, SAFETY 2, APP 3.
     */
    ACCOUNT("ACCOUNT", "Account & Entitlement", "Tier, activation, and devices"),
    PLAYBACK("MEDIA", "Playback & Audio", "Video quality, display, and sound"),
    GUIDE("MEDIA", "Live TV & Guide", "Guide scale, captions, and channel visibility"),
    LIBRARY("LIBRARY", "Library & Sync", "Refresh, rescan, repair, and memory"),
    CONNECTIONS("LIBRARY", "Library Connections", "Personal servers, playlists, and media services"),
    INTEGRATIONS("LIBRARY", "Media Integrations", "Watch history and optional library services"),
    HOME("LIBRARY", "Home Screen", "Rows and display order"),
    PARENTAL("SAFETY", "Parental Controls", "PIN protection"),
    HIDDEN("SAFETY", "Hidden Content", "Restore hidden channels and categories"),
    CONTROLS("APP", "Help & Controls", "Remote navigation and shortcuts"),
    BACKUP("APP", "Backup & Restore", "Export and import preferences"),
    TOOLS("APP", "Support & Utilities", "Diagnostics and advanced tools"),
}
