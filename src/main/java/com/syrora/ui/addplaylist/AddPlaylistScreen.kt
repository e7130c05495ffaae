/*
 * Renders the form for creating or editing a library connection and forwards every edit and action
 * to AddPlaylistViewModel, redrawing from its state flow. While the source is loading it shows
 * only a spinner. Once loaded, a delayed effect closes the keyboard, clears focus and, for new
 * entries, focuses the first connection-type option. A when on sourceType picks which fields and
 * buttons appear, and the saved flag hands the new id to onSaved. The private
 * FocusOutlinedTextField and FocusButton wrappers add focus borders and scaling for D-pad use, and
 * keep the keyboard closed until Enter or centre is pressed.
 */
package com.syrora.ui.addplaylist

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrora.data.db.SourceType
import kotlinx.coroutines.delay

/**
 * Every call reads from the single collected state; this composable keeps no form values of its
 * own, so each text change goes through a view-model setter and comes back through state before
 * the field shows it.
 */
@Composable
fun AddPlaylistScreen(
    viewModel: AddPlaylistViewModel,
    onSaved: (String) -> Unit,
    onBack: () -> Unit
) {
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // Each requester is remembered so it lives across recompositions. Only one sourceType branch
    // is composed at a time, so the shared serverUrl, username and password requesters attach to
    // at most one field at once.
    val displayNameFocus = remember { FocusRequester() }
    val m3uUrlFocus = remember { FocusRequester() }
    val epgUrlFocus = remember { FocusRequester() }
    val serverUrlFocus = remember { FocusRequester() }
    val usernameFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    val initialActionFocus = remember { FocusRequester() }

    // Keep the on-screen keyboard closed on entry and start focus on the connection type for new entries.
    LaunchedEffect(state.isLoadingSource, state.editingPlaylistId) {
        if (state.isLoadingSource) return@LaunchedEffect
        delay(150)
        keyboard?.hide()
        focusManager.clearFocus(force = true)
        if (state.editingPlaylistId == null) {
            runCatching { initialActionFocus.requestFocus() }
        }
    }

    // Returning here skips the whole form, including the save effect below, until the source has
    // finished loading.
    if (state.isLoadingSource) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    // onSaved runs once per change of the saved pair and only when an id is present; with saved
    // true and a null id no callback fires.
    LaunchedEffect(state.saved, state.savedPlaylistId) {
        if (state.saved) {
            state.savedPlaylistId?.let { onSaved(it) }
        }
    }
    // After a save nothing more is drawn, so the form cannot be edited or saved again while the
    // caller navigates away.
    if (state.saved) return

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(if (state.editingPlaylistId == null) "Add Library Connection" else "Edit Library Connection")
            Text(
                text = "Surge Player provides no media or subscriptions. Connect only personal libraries and services you own or are authorized to access.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            // Keyboard actions on every field hide the keyboard before moving focus down, matching
            // the wrapper's policy that the keyboard opens only on an explicit key press.
            FocusOutlinedTextField(
                value = state.displayName,
                onValueChange = viewModel::setDisplayName,
                label = "Display Name",
                focusRequester = displayNameFocus,
                imeAction = ImeAction.Next,
                keyboardActions = KeyboardActions(onNext = {
                    keyboard?.hide()
                    focusManager.moveFocus(FocusDirection.Down)
                })
            )

            // The connection type can be picked only when creating; an existing entry shows its
            // type as fixed text through sourceTypeLabel.
            if (state.editingPlaylistId == null) {
                Text("Connection Type")
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Only this first option carries initialActionFocus, so initial focus always
                    // lands here whichever type is currently selected.
                    RadioButton(
                        selected = state.sourceType == SourceType.M3U,
                        onClick = { viewModel.setSourceType(SourceType.M3U) },
                        modifier = Modifier.focusRequester(initialActionFocus)
                    )
                    Text("Network Playlist")
                    RadioButton(
                        selected = state.sourceType == SourceType.XTREAM,
                        onClick = { viewModel.setSourceType(SourceType.XTREAM) }
                    )
                    Text("Provider Account")
                    RadioButton(
                        selected = state.sourceType == SourceType.JELLYFIN,
                        onClick = { viewModel.setSourceType(SourceType.JELLYFIN) }
                    )
                    Text("Jellyfin")
                    RadioButton(
                        selected = state.sourceType == SourceType.EMBY,
                        onClick = { viewModel.setSourceType(SourceType.EMBY) }
                    )
                    Text("Emby")
                    RadioButton(
                        selected = state.sourceType == SourceType.PLEX,
                        onClick = { viewModel.setSourceType(SourceType.PLEX) }
                    )
                    Text("Plex")
                }
            } else {
                Text("Connection Type: ${sourceTypeLabel(state.sourceType)}")
            }

            // Branches read shared state fields: XTREAM, JELLYFIN and EMBY all bind
            // state.serverUrl, state.username and state.password, so the value held in state fills
            // whichever branch is shown.
            when (state.sourceType) {
                SourceType.M3U -> {
                    Text(
                        text = "Connect an authorized M3U-compatible library exported by your media service.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The M3U branch has no test button; its two fields are the only inputs, and
                    // the EPG field ends with Done.
                    FocusOutlinedTextField(
                        value = state.m3uUrl,
                        onValueChange = viewModel::setM3uUrl,
                        label = "Network playlist URL (M3U)",
                        focusRequester = m3uUrlFocus,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = {
                            keyboard?.hide()
                            focusManager.moveFocus(FocusDirection.Down)
                        })
                    )
                    FocusOutlinedTextField(
                        value = state.epgUrl,
                        onValueChange = viewModel::setEpgUrl,
                        label = "EPG URL (optional)",
                        focusRequester = epgUrlFocus,
                        imeAction = ImeAction.Done,
                        keyboardActions = KeyboardActions(onDone = {
                            keyboard?.hide()
                            focusManager.moveFocus(FocusDirection.Down)
                        })
                    )
                }
                SourceType.XTREAM -> {
                    Text(
                        text = "Connect a compatible media service using the server address and account credentials it issued to you.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    FocusOutlinedTextField(
                        value = state.serverUrl,
                        onValueChange = viewModel::setServerUrl,
                        label = "Server URL",
                        focusRequester = serverUrlFocus,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = {
                            keyboard?.hide()
                            focusManager.moveFocus(FocusDirection.Down)
                        })
                    )
                    FocusOutlinedTextField(
                        value = state.username,
                        onValueChange = viewModel::setUsername,
                        label = "Username",
                        focusRequester = usernameFocus,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = {
                            keyboard?.hide()
                            focusManager.moveFocus(FocusDirection.Down)
                        })
                    )
                    FocusOutlinedTextField(
                        value = state.password,
                        onValueChange = viewModel::setPassword,
                        label = "Password",
                        focusRequester = passwordFocus,
                        imeAction = ImeAction.Done,
                        keyboardActions = KeyboardActions(onDone = {
                            keyboard?.hide()
                            focusManager.moveFocus(FocusDirection.Down)
                        }),
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardType = KeyboardType.Password
                    )
                    // The blank-password hint appears only when editing; how a blank password is
                    // treated is up to the view model's save.
                    if (state.editingPlaylistId != null) {
                        Text(
                            "Leave the password blank to keep the saved password on the same server.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // Disabled while isTesting so a test cannot start twice; the label switches to
                    // show progress.
                    FocusButton(
                        onClick = { viewModel.testConnection() },
                        text = if (state.isTesting) "Testing..." else "Test Connection",
                        enabled = !state.isTesting,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The test outcome, if any, appears as plain text under the button until the
                    // state clears it.
                    state.testResult?.let { Text(it) }
                }
                // JELLYFIN and EMBY share one branch; serviceName only changes labels, and both
                // call the same discovery, selection and test methods.
                SourceType.JELLYFIN, SourceType.EMBY -> {
                    val serviceName = if (state.sourceType == SourceType.EMBY) "Emby" else "Jellyfin"
                    // These fields pass no keyboardActions, so IME Next and Done use the default
                    // KeyboardActions handling rather than the hide-then-move-down used elsewhere.
                    FocusOutlinedTextField(
                        value = state.serverUrl,
                        onValueChange = viewModel::setServerUrl,
                        label = "$serviceName server URL",
                        focusRequester = serverUrlFocus,
                        imeAction = ImeAction.Next
                    )
                    FocusButton(
                        onClick = viewModel::discoverJellyfinServers,
                        text = if (state.isDiscoveringJellyfin) "Searching your network..." else "Find $serviceName Servers",
                        enabled = !state.isDiscoveringJellyfin,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // One full-width button per discovered server, labelled name then address in
                    // parentheses; choosing one hands that server object to selectJellyfinServer.
                    state.discoveredJellyfinServers.forEach { server ->
                        FocusButton(
                            onClick = { viewModel.selectJellyfinServer(server) },
                            text = "${server.name} (${server.address})",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // The Quick Connect controls are shown only for SourceType.JELLYFIN; EMBY gets
                    // a single sign-in prompt instead.
                    if (state.sourceType == SourceType.JELLYFIN) {
                        Text("Quick Connect lets you approve this TV from the Jellyfin app or web page without entering a password.")
                        FocusButton(
                            onClick = viewModel::startJellyfinQuickConnect,
                            text = if (state.isQuickConnecting) "Waiting for approval..." else "Quick Connect",
                            enabled = !state.isQuickConnecting,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // The code text is shown only while quickConnectCode is non-null, so it
                        // disappears once the state clears it.
                        state.quickConnectCode?.let { code ->
                            Text(
                                "In Jellyfin on your phone or browser: Settings > Quick Connect\nEnter code: $code",
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                        Text("Manual sign-in fallback", style = MaterialTheme.typography.labelLarge)
                    } else {
                        Text("Sign in with an account from this Emby server.", style = MaterialTheme.typography.labelLarge)
                    }
                    // The label is serviceName plus "username", or "username (only to sign in
                    // again)" when editing.
                    FocusOutlinedTextField(
                        value = state.username,
                        onValueChange = viewModel::setUsername,
                        label = "$serviceName " + if (state.editingPlaylistId == null) "username" else "username (only to sign in again)",
                        focusRequester = usernameFocus,
                        imeAction = ImeAction.Next
                    )
                    FocusOutlinedTextField(
                        value = state.password,
                        onValueChange = viewModel::setPassword,
                        label = "$serviceName password",
                        focusRequester = passwordFocus,
                        imeAction = ImeAction.Done,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardType = KeyboardType.Password
                    )
                    if (state.editingPlaylistId != null) {
                        Text(
                            "Leave username and password blank to keep the current sign-in. Enter both after changing the server.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    FocusButton(
                        onClick = viewModel::testConnection,
                        text = if (state.isTesting) "Connecting..." else "Test $serviceName sign-in",
                        enabled = !state.isTesting,
                        modifier = Modifier.fillMaxWidth()
                    )
                    state.testResult?.let { Text(it) }
                }
                SourceType.PLEX -> {
                    // Account is linked but no server has been chosen yet.
                    val needsPlexServer = !state.plexToken.isNullOrBlank() && state.serverUrl.isBlank()
                    Text("Link your Plex account to find your home server. No Plex password is entered or stored in this app.")
                    // This hint covers the case where a token and a server are both already saved,
                    // the one case where needsPlexServer is false while a token exists.
                    if (state.editingPlaylistId != null && !state.plexToken.isNullOrBlank() && state.serverUrl.isNotBlank()) {
                        Text(
                            "The current Plex server remains linked unless you link the account again and select another server.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The click target and label follow the same flags. For the label, linking
                    // beats discovering, which beats needsPlexServer, so a running operation
                    // always shows its progress text first.
                    FocusButton(
                        onClick = if (needsPlexServer) {
                            viewModel::retryPlexServerDiscovery
                        } else {
                            viewModel::startPlexLink
                        },
                        text = when {
                            state.isPlexLinking -> "Waiting for Plex approval..."
                            state.isDiscoveringPlex -> "Looking up your servers..."
                            needsPlexServer -> "Retry Finding Plex Servers"
                            else -> "Link Plex Account"
                        },
                        enabled = !state.isPlexLinking && !state.isDiscoveringPlex,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Offers a fresh link as a second path when the token exists but no server was
                    // found, hidden while discovery runs and disabled while a link is pending.
                    if (needsPlexServer && !state.isDiscoveringPlex) {
                        FocusButton(
                            onClick = viewModel::startPlexLink,
                            text = "Link Plex Account Again",
                            enabled = !state.isPlexLinking,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // The link code and its instructions are shown only while plexLinkCode is
                    // non-null.
                    state.plexLinkCode?.let { code ->
                        Text(
                            "On your phone or computer:\n1. Open https://plex.tv/link\n2. Enter this code exactly: $code\n\nThe code remains active for about 15 minutes.",
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    // Each discovered server becomes a button labelled name then serverUrl;
                    // choosing one passes it to selectPlexServer.
                    state.discoveredPlexServers.forEach { server ->
                        FocusButton(
                            onClick = { viewModel.selectPlexServer(server) },
                            text = "${server.name} (${server.serverUrl})",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    state.testResult?.let { Text(it) }
                }
            }

            // Any error is shown in the theme's error color just above the actions, whatever the
            // source type.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // weight is a Row-scope modifier built here and passed in; FocusButton applies it
                // to its outer Box, which is the Row's direct child, so the two buttons split the
                // width evenly.
                FocusButton(
                    onClick = onBack,
                    text = "Cancel",
                    modifier = Modifier.weight(1f)
                )
                // Example: with isSaving true the label is "Saving...", the button is disabled and
                // a spinner appears; otherwise a null editingPlaylistId gives "Save" and any id
                // gives "Save Changes".
                FocusButton(
                    onClick = viewModel::save,
                    text = when {
                        state.isSaving -> "Saving..."
                        state.editingPlaylistId == null -> "Save"
                        else -> "Save Changes"
                    },
                    enabled = !state.isSaving,
                    saving = state.isSaving,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * An exhaustive when over the enum with no else, so adding a SourceType value stops compilation
 * until it gets a label here.
 */
private fun sourceTypeLabel(type: SourceType): String = when (type) {
    SourceType.M3U -> "Network Playlist (M3U)"
    SourceType.XTREAM -> "Provider Account (Xtream-compatible)"
    SourceType.JELLYFIN -> "Jellyfin"
    SourceType.EMBY -> "Emby"
    SourceType.PLEX -> "Plex"
}

/**
 * Wraps OutlinedTextField so focus never opens the keyboard by itself and an extra border marks
 * the focused field for remote or D-pad navigation.
 */
@Composable
private fun FocusOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    focusRequester: FocusRequester,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text
) {
    // Mirrors the inner field's focus so the outer Box can draw its border; it is local state,
    // reset if the wrapper leaves composition.
    var isFocused by remember { mutableStateOf(false) }
    val controller = LocalSoftwareKeyboardController.current
    // The 4 dp border is drawn on the outer Box, around the text field's own focused outline, only
    // while isFocused is true.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isFocused) Modifier.border(4.dp, Color(0xFF4FC3F7), RoundedCornerShape(8.dp))
                else Modifier
            )
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { state ->
                    if (state.isFocused != isFocused) {
                        isFocused = state.isFocused
                        // Hiding on focus gain, together with showKeyboardOnFocus = false, keeps
                        // D-pad moves between fields from popping up the keyboard.
                        if (state.isFocused) controller?.hide()
                    }
                }
                // Enter or D-pad center opens the on-screen keyboard explicitly.
                .onPreviewKeyEvent { event ->
                    if (
                        event.type == KeyEventType.KeyDown &&
                        (event.key == Key.Enter || event.key == Key.DirectionCenter)
                    ) {
                        controller?.show()
                        true
                    } else {
                        false
                    }
                },
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = imeAction,
                showKeyboardOnFocus = false
            ),
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color(0xFF4A4A4A),
                unfocusedContainerColor = Color(0xFF1A1A1A),
                cursorColor = Color.White,
                focusedBorderColor = Color(0xFF4FC3F7),
                unfocusedBorderColor = Color(0xFF666666),
                focusedLabelColor = Color(0xFF4FC3F7),
                unfocusedLabelColor = Color(0xFF999999)
            )
        )
    }
}

/**
 * A rounded chip-style button with the same focus feedback as FocusButton: scale to 1.05 over 100
 * ms, a 2 dp border and a changed container color while focused. It has no enabled parameter, so
 * it is always clickable.
 */
@Composable
private fun PresetChip(label: String, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.05f else 1.0f,
        animationSpec = tween(100),
        label = "scale"
    )
    Box(
        modifier = Modifier
            .scale(scale)
            .then(
                if (isFocused) Modifier.border(2.dp, Color(0xFF448AFF), RoundedCornerShape(16.dp))
                else Modifier
            )
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.onFocusChanged { isFocused = it.isFocused },
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isFocused) Color(0xFF1565C0) else Color(0xFF2A2A2A),
                contentColor = Color.White
            )
        ) {
            Text(label, fontSize = 12.sp)
        }
    }
}

/**
 * Button wrapper used throughout the form. The caller's modifier goes on the outer Box, so layout
 * modifiers such as weight or fillMaxWidth size the whole control, and the inner Button fills that
 * Box.
 */
@Composable
private fun FocusButton(
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    saving: Boolean = false,
    modifier: Modifier = Modifier
) {
    var isFocused by remember { mutableStateOf(false) }
    // The focused scale of 1.05 and the 4 dp border both come from isFocused, set by the inner
    // Button's focus callback; the scale animates over 100 ms.
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.05f else 1.0f,
        animationSpec = tween(100),
        label = "scale"
    )
    Box(
        modifier = modifier
            .scale(scale)
            .then(
                if (isFocused) Modifier.border(4.dp, Color(0xFFFFD700), RoundedCornerShape(8.dp))
                else Modifier
            )
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (isFocused) Color(0xFF1565C0) else Color(0xFF2A2A2A),
                contentColor = Color.White,
                disabledContainerColor = Color(0xFF444444)
            )
        ) {
            // With saving true a 16 dp spinner and an 8 dp gap come before the text; the caller
            // also passes enabled false, so the spinner shows on a disabled button.
            if (saving) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    strokeWidth = 2.dp,
                    color = Color.White
                )
                Spacer(Modifier.width(8.dp))
            }
            Text(text)
        }
    }
}
