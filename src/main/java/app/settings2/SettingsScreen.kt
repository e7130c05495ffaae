/*
 * Draws the settings route as two independently scrolling columns: a section picker on the left
 * and a when over the chosen section on the right. Shown values come from the view model's
 * uiState. A change either goes through updateSettings to stored preferences and is then copied
 * into uiState, is written only into uiState, or is launched as a coroutine in viewModelScope.
 * Navigation and long-running work leave through the callback parameters. The private helpers at
 * the end hold the Stremio addon list edits, activation, migration receive and the shared switch
 * row.
 */
package app.settings2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.update.Available
import app.update.ChannelSession
import app.update.Current
import app.update.Downloading
import app.update.Error
import app.update.Ready
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.Quality
import com.syrora.data.prefs.AppPreferences
import com.syrora.ui.settings.SettingsSection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The settings screen of the settings route: the sections of [SettingsSection] on the left, the
 * chosen one on the right, drawn from the account view model's state and wired to the route's actions.
 */
@Composable
fun SettingsScreen(
    viewModel: AccountViewModel,
    onBack: () -> Unit,
    onSyncNow: () -> Unit,
    onCancelSync: () -> Unit,
    onFullResync: () -> Unit,
    onRunTask: (Any?) -> Unit,
    onExportSettings: () -> Unit,
    onImportSettings: () -> Unit,
    onOpenCredentials: () -> Unit,
    onOpenRegionalLineup: () -> Unit,
    onOpenStatus: () -> Unit,
    onOpenMultiview: () -> Unit,
    onOpenDiagnostics: () -> Unit,
    onOpenLibrarySetup: (String) -> Unit,
    onEditPlaylist: (String) -> Unit,
    onAddPlaylist: () -> Unit,
    traktAuth: AuthState,
    onTraktChanged: () -> Unit,
    belreNix: AccountViewModel2,
    onBelreNixChanged: () -> Unit,
    onSyncStremio: () -> Unit,
    onDispatch: (Any?) -> Unit,
    onManageSubscription: () -> Unit,
    updateState: ChannelSession,
    updateChannel: String,
    onCheckForUpdate: () -> Unit,
    onDownloadUpdate: () -> Unit,
    onInstallUpdate: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    // The value is cast unchecked to List<*>. Only the CONNECTIONS branch reads it, keeping
    // PlaylistEntity items and dropping anything else.
    val playlists = viewModel.playlists.collectAsState().value as List<*>
    // Plain remember is used, so the chosen section and the repair message reset to ACCOUNT and
    // null whenever this composable leaves composition.
    var section by remember { mutableStateOf(SettingsSection.ACCOUNT) }
    var repairMessage by remember { mutableStateOf<String?>(null) }
    Row(Modifier.fillMaxSize().padding(24.dp)) {
        Column(Modifier.width(280.dp).verticalScroll(rememberScrollState())) {
            TextButton(onClick = onBack) { Text("Back") }
            SettingsSection.entries.forEach { entry ->
                Column(Modifier.fillMaxWidth().clickable { section = entry }.padding(8.dp)) {
                    // Bold marks the section shown on the right. Clicking anywhere on a full-width
                    // row switches to it.
                    Text(entry.title, fontWeight = if (entry == section) FontWeight.Bold else FontWeight.Normal)
                    Text(entry.subtitle)
                }
            }
        }
        Column(Modifier.padding(start = 24.dp).verticalScroll(rememberScrollState())) {
            Text(section.title, fontWeight = FontWeight.Bold)
            when (section) {
                SettingsSection.ACCOUNT -> {
                    Text("Tier: ${state.entitlement.displayTier()}")
                    Text(if (state.account.signedIn) "Signed in as ${state.account.email ?: state.account.displayName}" else "Not signed in")
                    // Only EntitledDevice entries get a row, and the label falls back to the
                    // device id when it is null.
                    state.entitlementDevices.filterIsInstance<com.syrora.data.entitlement.EntitledDevice>().forEach { device ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(device.label ?: device.id)
                            // A click does nothing while playlistSource is null. Otherwise
                            // RemoveDevice gets the view model, that manager and the device id,
                            // and runs in viewModelScope rather than in the composition.
                            TextButton(onClick = { viewModel.playlistSource?.let { viewModel.viewModelScope.launch { RemoveDevice(viewModel, it, device.id).run() } } }) { Text("Remove") }
                        }
                    }
                    // The typed code goes only into uiState. activate reads it back from
                    // uiState.value, so no other copy exists.
                    OutlinedTextField(state.activationCode, { code -> viewModel.uiState.update { it.copy(activationCode = code) } }, label = { Text("Activation code") })
                    // The button is disabled while entitlementBusy is true, so a second press
                    // cannot start another activation from here.
                    TextButton(onClick = { activate(viewModel) }, enabled = !state.entitlementBusy) { Text("Activate") }
                    state.entitlementMessage?.let { Text(it) }
                    TextButton(onClick = onManageSubscription) { Text("Manage subscription") }
                    TextButton(onClick = { onDispatch(null) }) { Text("Surge Server") }
                }
                SettingsSection.PLAYBACK -> {
                    Text("Preferred quality: ${state.preferredQuality}")
                    Row {
                        // Each press writes the quality to stored preferences and then into
                        // uiState. The label above reads uiState, so the second step is what
                        // changes it.
                        Quality.entries.forEach { quality ->
                            TextButton(onClick = { viewModel.updateSettings { it.preferredQuality = quality }; viewModel.uiState.update { it.copy(preferredQuality = quality) } }) { Text(quality.name) }
                        }
                    }
                    // The lambda names the single AppPreferences field each switch writes, and
                    // PreferenceSwitch supplies the new value.
                    PreferenceSwitch("Audio passthrough", state.audioPassthroughEnabled, viewModel) { p, on -> p.audioPassthroughEnabled = on }
                    PreferenceSwitch("Night mode", state.audioNightMode, viewModel) { p, on -> p.audioNightMode = on }
                    PreferenceSwitch("Volume levelling", state.volumeLevelingEnabled, viewModel) { p, on -> p.isVolumeLevelingEnabled = on }
                    PreferenceSwitch("Match display refresh rate", state.matchDisplayRefreshRate, viewModel) { p, on -> p.matchDisplayRefreshRate = on }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Audio gain: ${state.audioGainDb} dB")
                        // Each button adds its step (-1 or 1) through updateSettings. uiState then
                        // takes the gain read back from viewModel.settings, not a sum made here.
                        // For example, at 3 dB, Less gain stores 2 and the label shows that stored
                        // 2.
                        listOf(-1 to "Less gain", 1 to "More gain").forEach { (step, label) ->
                            TextButton(onClick = { viewModel.updateSettings { it.audioGainDb += step }; viewModel.uiState.update { it.copy(audioGainDb = viewModel.settings.audioGainDb) } }) { Text(label) }
                        }
                    }
                    // Languages are listed only; nothing here edits them.
                    Text("Subtitle languages: ${state.preferredSubtitleLanguages.joinToString()}")
                }
                SettingsSection.GUIDE -> {
                    Text("Guide zoom: ${state.epgZoom}")
                    PreferenceSwitch("Show dead channels", state.showDeadChannels, viewModel) { p, on -> p.showDeadChannels = on }
                    TextButton(onClick = onOpenRegionalLineup) { Text("Regional lineup") }
                }
                SettingsSection.LIBRARY -> {
                    Text("Sync every ${state.syncIntervalHours} hours")
                    TextButton(onClick = onSyncNow) { Text("Sync now") }
                    TextButton(onClick = onCancelSync) { Text("Cancel sync") }
                    TextButton(onClick = onFullResync) { Text("Full resync") }
                    TextButton(onClick = onOpenStatus) { Text("Sync status") }
                    // onRunTask gets a (String) -> Unit. Whoever calls it sets repairMessage,
                    // which is shown on the next line until the composable leaves composition.
                    TextButton(onClick = { onRunTask { message: String -> repairMessage = message } }) { Text("Repair category links") }
                    repairMessage?.let { Text(it) }
                }
                SettingsSection.CONNECTIONS -> {
                    // Both buttons pass the playlist's playlistId to their callbacks.
                    playlists.filterIsInstance<PlaylistEntity>().forEach { playlist ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(playlist.displayName)
                            TextButton(onClick = { onEditPlaylist(playlist.playlistId) }) { Text("Edit") }
                            TextButton(onClick = { onOpenLibrarySetup(playlist.playlistId) }) { Text("Categories") }
                        }
                    }
                    TextButton(onClick = onAddPlaylist) { Text("Add source") }
                    TextButton(onClick = onOpenCredentials) { Text("Credentials") }
                }
                SettingsSection.INTEGRATIONS -> {
                    Text(if (traktAuth.hasToken.value) "Trakt: connected" else "Trakt: not connected")
                    TextButton(onClick = onTraktChanged) { Text("Reload Trakt") }
                    traktAuth.pairingCode.value?.let { Text("Enter $it at ${traktAuth.statusText.value}") }
                    traktAuth.error.value?.let { Text(it) }
                    // The button is disabled while traktAuth.busy is true. Each press builds a
                    // ChannelSummary from traktAuth and 1 and invokes it at once.
                    TextButton(onClick = { ChannelSummary(traktAuth, 1).invoke() }, enabled = !traktAuth.busy.value) { Text("Connect Trakt") }
                    PreferenceSwitch("Trakt scrobbling", state.traktScrobblingEnabled, viewModel) { p, on -> p.traktScrobblingEnabled = on }
                    // Each keystroke is stored as typed, with no trimming, and mirrored into
                    // uiState. uiState feeds the field its value, so both writes are needed for
                    // the text to appear.
                    OutlinedTextField(state.sportsCountry, { v -> viewModel.updateSettings { it.sportsCountry = v }; viewModel.uiState.update { it.copy(sportsCountry = v) } }, label = { Text("SportsDB country") })
                    OutlinedTextField(state.sportsDbApiKey, { v -> viewModel.updateSettings { it.sportsDbApiKey = v }; viewModel.uiState.update { it.copy(sportsDbApiKey = v) } }, label = { Text("SportsDB API key") })
                    Text(if (belreNix.hasToken.value) "BelreNix: connected" else "BelreNix: not connected")
                    TextButton(onClick = onBelreNixChanged) { Text("Reload BelreNix") }
                    // The code shows only while userCode is non-null and loading is true.
                    belreNix.userCode.value?.takeIf { belreNix.loading.value }?.let { Text("BelreNix code: $it") }
                    belreNix.verificationUrl.value?.let { Text(it) }
                    // Loading is set and the old URL cleared before ConnectionLoop launches in
                    // belreNix.scope. This disables the button at once and removes any URL left
                    // from an earlier attempt.
                    TextButton(onClick = {
                        belreNix.setLoading(true)
                        belreNix.verificationUrl.value = null
                        belreNix.scope.launch { ConnectionLoop(belreNix).run() }
                    }, enabled = !belreNix.loading.value) { Text("Connect BelreNix") }
                    TextButton(onClick = onSyncStremio) { Text("Sync Stremio addons (${state.stremioAddonUrls.size})") }
                    // Remove drops the exact stored string and then calls onSyncStremio.
                    state.stremioAddonUrls.forEach { url ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(url.toString())
                            TextButton(onClick = { removeAddon(viewModel, url.toString()); onSyncStremio() }) { Text("Remove") }
                        }
                    }
                    // addonUrl is remembered inside this branch, so typed text is lost when
                    // another section is chosen.
                    var addonUrl by remember { mutableStateOf("") }
                    OutlinedTextField(addonUrl, { addonUrl = it }, label = { Text("Addon URL") })
                    // The field clears and sync runs only when addAddon reports a new stored
                    // address. Blank or duplicate input leaves the text in place.
                    TextButton(onClick = { if (addAddon(viewModel, addonUrl)) { addonUrl = ""; onSyncStremio() } }) { Text("Add addon") }
                }
                SettingsSection.HOME -> {
                    // HomeVisibilityUpdate's kinds, in order; updateSettings reads the flags back into the state.
                    listOf(state.showHomeContinueWatching to "Continue watching", state.showHomeFavoriteSeries to "Favourite series", state.showHomeFavoriteMovies to "Favourite movies",
                        state.showHomeFavoriteChannels to "Favourite channels", state.showHomeMyLists to "My lists", state.showHomeRecentlyWatched to "Recently watched").forEachIndexed { kind, (shown, label) ->
                        Row(Modifier.toggleable(shown) { on -> viewModel.updateSettings(HomeVisibilityUpdate(on, kind)) }, verticalAlignment = Alignment.CenterVertically) {
                            Text(label)
                            // A null onCheckedChange makes the Switch display-only. The row's
                            // toggleable takes the click, and the switch moves only once state
                            // carries the new flag.
                            Switch(checked = shown, onCheckedChange = null)
                        }
                    }
                    // Up and Down pass the row index with -1 or 1. The first row's Up and the last
                    // row's Down are still offered and still call moveGroup.
                    state.homeSectionOrder.indices.forEach { index ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(state.homeSectionOrder[index].toString())
                            TextButton(onClick = { viewModel.moveGroup(index, -1) }) { Text("Up") }
                            TextButton(onClick = { viewModel.moveGroup(index, 1) }) { Text("Down") }
                        }
                    }
                }
                SettingsSection.PARENTAL -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("PIN protection")
                        // There is no local copy. The switch shows state.parentalPinEnabled and
                        // passes each new value straight to setFlag.
                        Switch(checked = state.parentalPinEnabled, onCheckedChange = viewModel::setFlag)
                    }
                    Text(if (state.hasPinSet) "A PIN is set" else "No PIN set")
                    // The PIN is remembered in this branch only, so an unsent PIN is dropped when
                    // the section changes.
                    var pin by remember { mutableStateOf("") }
                    OutlinedTextField(pin, { pin = it }, label = { Text("New PIN") })
                    // The text is copied to p and the field cleared before the coroutine starts on
                    // Dispatchers.Default. SaveDeviceName therefore gets the typed value even
                    // though the field is already empty. Blank input keeps the button disabled.
                    TextButton(onClick = { val p = pin; pin = ""; viewModel.viewModelScope.launch(Dispatchers.Default) { SaveDeviceName(viewModel, p)() } }, enabled = pin.isNotBlank()) { Text("Set PIN") }
                }
                // These two flows are collected only while this section is shown. Categories
                // restore by id and groups by groupId, each in its own viewModelScope coroutine.
                SettingsSection.HIDDEN -> {
                    (viewModel.playlistsB.collectAsState().value as List<*>).filterIsInstance<LogicalCategoryEntity>().forEach { category ->
                        HiddenRow(category.displayName) { viewModel.viewModelScope.launch { DeleteItemsById(viewModel, category.id)() } }
                    }
                    (viewModel.playlistsC.collectAsState().value as List<*>).filterIsInstance<ChannelGroupEntity>().forEach { group ->
                        HiddenRow(group.displayName) { viewModel.viewModelScope.launch { DeleteItem(viewModel, group.groupId)() } }
                    }
                }
                SettingsSection.CONTROLS -> {
                    TextButton(onClick = onOpenMultiview) { Text("Multiview") }
                }
                SettingsSection.BACKUP -> {
                    state.exportMessage?.let { Text(it) }
                    TextButton(onClick = onExportSettings) { Text("Export settings") }
                    TextButton(onClick = onImportSettings) { Text("Import settings") }
                    // Input is reduced to digits, at most six of them. For example, typing
                    // "12a34567" stores "123456".
                    OutlinedTextField(state.migrationPairingCode, { code -> viewModel.uiState.update { it.copy(migrationPairingCode = code.filter(Char::isDigit).take(6)) } }, label = { Text("Code from the receiving TV") })
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Include source logins")
                        // This switch changes only uiState; it is not written to stored
                        // preferences.
                        Switch(checked = state.migrationIncludeSourceLogins, onCheckedChange = { on -> viewModel.uiState.update { it.copy(migrationIncludeSourceLogins = on) } })
                    }
                    // Both migration directions are disabled while migrationBusy is true.
                    TextButton(onClick = viewModel::confirmPairing, enabled = !state.migrationBusy) { Text("Send to another TV") }
                    TextButton(onClick = { receive(viewModel) }, enabled = !state.migrationBusy) { Text("Receive from another TV") }
                    state.migrationReceiveCode?.let { Text("Migration code: $it") }
                    state.migrationMessage?.let { Text(it) }
                }
                SettingsSection.TOOLS -> {
                    TextButton(onClick = onOpenDiagnostics) { Text("Diagnostics") }
                    // updateChannel is shown as given, and the rest of the line comes from
                    // updateText.
                    Text("Updates ($updateChannel): ${updateText(updateState)}")
                    TextButton(onClick = onCheckForUpdate) { Text("Check for updates") }
                    // Download shows only in Available and Install only in Ready. Other states
                    // offer only the check.
                    if (updateState is Available) TextButton(onClick = onDownloadUpdate) { Text("Download update") }
                    if (updateState is Ready) TextButton(onClick = onInstallUpdate) { Text("Install update") }
                }
            }
        }
    }
}

/** A hidden item with the button that restores it. */
@Composable
private fun HiddenRow(name: String, restore: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(name)
        TextButton(onClick = restore) { Text("Restore") }
    }
}

/** Stores a Stremio addon's manifest address (trimmed, ending in /manifest.json) unless blank or stored already; true when stored. */
private fun addAddon(viewModel: AccountViewModel, url: String): Boolean {
    val prefs = viewModel.settings
    // The address is normalised before any check. For example, " host/addon/ " becomes
    // "host/addon" and then "host/addon/manifest.json", while "host/addon/manifest.json/" loses
    // its slash and gains nothing.
    val manifest = url.trim().trimEnd('/').let { if (it.endsWith("/manifest.json")) it else "$it/manifest.json" }
    // Blank is tested on the raw text, because the normalised form of blank input is never empty.
    // Duplicates are tested on the normalised form, so "host/addon" and "host/addon/manifest.json"
    // count as one.
    if (url.isBlank() || manifest in prefs.getStremioAddonUrls()) return false
    prefs.setStremioAddonUrls(prefs.getStremioAddonUrls() + manifest)
    // The new address is also taken out of the disabled set, which is written directly to
    // SharedPreferences. apply() saves in the background.
    prefs.prefs.edit().putStringSet("stremio_disabled_addon_urls", prefs.getDisabledAddonUrls() - manifest).apply()
    // uiState gets the list read back from prefs, not the list built here.
    viewModel.uiState.update { it.copy(stremioAddonUrls = prefs.getStremioAddonUrls()) }
    return true
}

/** Drops a Stremio addon's address from the stored list and the disabled set. */
private fun removeAddon(viewModel: AccountViewModel, url: String) {
    val prefs = viewModel.settings
    // Every entry equal to url is removed, with no normalising, so url must be the stored form, as
    // the Remove buttons pass it.
    prefs.setStremioAddonUrls(prefs.getStremioAddonUrls().filter { it != url })
    prefs.prefs.edit().putStringSet("stremio_disabled_addon_urls", prefs.getDisabledAddonUrls() - url).apply()
    // Both the list and the disabled set are read back into uiState.
    viewModel.uiState.update { it.copy(stremioAddonUrls = prefs.getStremioAddonUrls(), stremioDisabledAddonUrls = prefs.getDisabledAddonUrls()) }
}

/** Redeems the typed activation code (12 characters) through the entitlement manager; without one, nothing happens. */
private fun activate(viewModel: AccountViewModel) {
    // The function returns without any message when playlistSource is null.
    val manager = viewModel.playlistSource ?: return
    val code = viewModel.uiState.value.activationCode
    // Only the length is checked. For example, an 11-character code sets the message and launches
    // nothing.
    if (code.length != 12) viewModel.uiState.update { it.copy(entitlementMessage = "Enter the full activation code (12 characters).") }
    else viewModel.viewModelScope.launch { ActivateDevice(viewModel, manager, code).run() }
}

/** Opens a migration code on the relay and waits for the sending TV's data; only one migration runs at a time. */
private fun receive(viewModel: AccountViewModel) {
    // With no sourceLinker, the elvis branch sets the message and returns the Unit from update, so
    // nothing is launched.
    val client = viewModel.sourceLinker ?: return viewModel.uiState.update { it.copy(migrationMessage = "Device migration is unavailable.") }
    // Cancelling the earlier job first leaves pairingJob pointing at the only pairing that runs.
    viewModel.pairingJob?.cancel()
    viewModel.pairingJob = viewModel.viewModelScope.launch { PairingCoroutine(viewModel, client).run() }
}

/** A switch row (the whole row toggles) that writes its preference through the view model's updateSettings and shows the value it wrote. */
@Composable
private fun PreferenceSwitch(label: String, initial: Boolean, viewModel: AccountViewModel, write: (AppPreferences, Boolean) -> Unit) {
    // The state is keyed on initial. checked flips at once on a toggle and is rebuilt from initial
    // when state later brings a different value. For example, with initial false, a toggle shows
    // true before uiState changes.
    var checked by remember(initial) { mutableStateOf(initial) }
    Row(Modifier.toggleable(checked) { on ->
        viewModel.updateSettings { prefs -> write(prefs, on) }
        // Local state is set after the write, so the switch moves even before uiState reflects it.
        checked = on
    }, verticalAlignment = Alignment.CenterVertically) {
        Text(label)
        Switch(checked = checked, onCheckedChange = null)
    }
}

/**
 * Any ChannelSession other than the five listed reads "not checked", and a null download percent
 * shows as 0%.
 */
private fun updateText(state: ChannelSession): String = when (state) {
    is Available -> "version ${state.manifest.versionCode} available"
    is Downloading -> "downloading ${state.percent ?: 0}%"
    is Ready -> "ready to install"
    is Current -> "up to date (${state.versionName})"
    is Error -> state.message
    else -> "not checked"
}
