/*
 * Shows four live players in a 2x2 grid, driven by the view model's state flow, with D-pad
 * control, a channel picker overlay, PIN gating for NSFW channels and a connection info dialog.
 * Key presses on the root box call view model methods, and the new state flows back through
 * collectAsState to redraw borders, badges and overlays. Each cell binds a PlayerView to the
 * player that PlayerManager returns for its index. Picker selections are checked against the
 * locked set and either go straight to selectChannelForPicker or wait in pendingChannelId until
 * the PIN dialog succeeds.
 */
package com.syrora.ui.multiview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.syrora.data.db.entity.ChannelEntity
import app.player.PlayerManager
import com.syrora.ui.components.PinEntryDialog
import com.syrora.ui.components.requestFocusSafely

@Composable
fun MultiViewScreen(
    viewModel: MultiViewViewModel,
    playerManager: PlayerManager,
    onBack: () -> Unit
) {
    val uiState by viewModel.state.collectAsState()
    // One requester per grid cell, indexed like the viewports 0 to 3; remembering them keeps the
    // same instances across recompositions so LaunchedEffect can request focus on the cell that is
    // already attached.
    val requesters = remember { List(4) { FocusRequester() } }

    // NSFW gating
    var showPinDialog by remember { mutableStateOf(false) }
    // Holds the channel picked while it was locked, so the PIN dialog's onSuccess can finish that
    // selection; it is cleared on both success and dismiss.
    var pendingChannelId by remember { mutableStateOf<String?>(null) }
    val pinSessionVerified = uiState.pinSessionVerified
    val nsfwChannelIds = uiState.nsfwChannelIds
    // Recomputed only when the verified flag or the NSFW id set changes, and isPinRequired is read
    // at that moment; the result is every NSFW id while the session is unverified and a PIN is
    // required, otherwise an empty set, so nothing shows as locked.
    val lockedIds = remember(pinSessionVerified, nsfwChannelIds) {
        if (!uiState.pinSessionVerified && viewModel.isPinRequired()) uiState.nsfwChannelIds else emptySet()
    }

    // PIN dialog
    if (showPinDialog) {
        // Verification is delegated to viewModel.verifyPin; only after it reports success does the
        // pending channel get selected.
        PinEntryDialog(
            title = "Enter PIN",
            onDismiss = { showPinDialog = false; pendingChannelId = null },
            onSuccess = {
                showPinDialog = false
                pendingChannelId?.let { id ->
                    viewModel.selectChannelForPicker(id)
                    // Clearing here means a later unlocked selection cannot reuse a stale id.
                    pendingChannelId = null
                }
            },
            onVerify = viewModel::verifyPin
        )
    }

    // Connection warning
    if (uiState.showConnectionWarning) {
        // Both the OK button and an outside dismiss call dismissConnectionWarning, which is what
        // clears showConnectionWarning in state; the dialog stays up until that flag is false.
        AlertDialog(
            onDismissRequest = { viewModel.dismissConnectionWarning() },
            confirmButton = {
                Button(onClick = { viewModel.dismissConnectionWarning() }) {
                    Text("OK")
                }
            },
            title = {
                Text("MULTI-VIEW CONNECTION INFO", fontWeight = FontWeight.Bold)
            },
            text = {
                Text(uiState.connectionWarningText)
            }
        )
    }

    // Request focus on the focused viewport on first composition and whenever the picker closes
    LaunchedEffect(uiState.isChannelPickerVisible) {
        // Runs on first composition and on every change of picker visibility; focusedIndex is used
        // directly as an index into the four requesters, so it must stay in 0 to 3.
        if (!uiState.isChannelPickerVisible) requestFocusSafely(requesters[uiState.focusedIndex])
    }

    // A preview handler on the root sees keys before any child. While the picker is open it
    // returns false so the picker's own handler and list items receive them, and only KeyDown is
    // consumed, so KeyUp events always pass through.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onPreviewKeyEvent { keyEvent ->
                if (uiState.isChannelPickerVisible) return@onPreviewKeyEvent false
                if (keyEvent.type == KeyEventType.KeyDown) {
                    when (keyEvent.key) {
                        // Arrow keys only change focusedIndex in the view model; the border and
                        // LIVE badge follow uiState.focusedIndex, not Compose focus.
                        Key.DirectionLeft -> viewModel.moveFocus(-1, 0)
                        Key.DirectionRight -> viewModel.moveFocus(1, 0)
                        Key.DirectionUp -> viewModel.moveFocus(0, -1)
                        Key.DirectionDown -> viewModel.moveFocus(0, 1)
                        // Opens the picker only for an empty cell; on a cell that already plays a
                        // channel the key is still consumed but nothing happens.
                        Key.Enter, Key.DirectionCenter -> {
                            if (uiState.viewports[uiState.focusedIndex].channelId == null) {
                                viewModel.showChannelPicker(uiState.focusedIndex)
                            }
                        }
                        // Back first clears a filled cell and leaves the screen only from an empty
                        // one. Example: on a playing cell, the first Back removes its channel and
                        // a second Back calls onBack.
                        Key.Back -> {
                            if (uiState.viewports[uiState.focusedIndex].channelId != null) {
                                viewModel.removeChannel(uiState.focusedIndex)
                            } else onBack()
                        }
                        Key.Menu -> onBack()
                        else -> return@onPreviewKeyEvent false
                    }
                    // Reached for every key matched above, marking it handled; unmatched keys
                    // returned false in the else branch.
                    true
                } else false
            }
    ) {
        // 2x2 grid
        Column(modifier = Modifier.fillMaxSize()) {
            // Both rows take weight 1f and each cell weight 1f within its row, giving four equal
            // quarters: indices 0 and 1 on top, 2 and 3 below.
            Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                ViewportCell(
                    index = 0,
                    playerManager = playerManager,
                    state = uiState.viewports[0],
                    isFocused = uiState.focusedIndex == 0,
                    requester = requesters[0],
                    modifier = Modifier.weight(1f).fillMaxSize()
                )
                ViewportCell(
                    index = 1,
                    playerManager = playerManager,
                    state = uiState.viewports[1],
                    isFocused = uiState.focusedIndex == 1,
                    requester = requesters[1],
                    modifier = Modifier.weight(1f).fillMaxSize()
                )
            }
            Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                ViewportCell(
                    index = 2,
                    playerManager = playerManager,
                    state = uiState.viewports[2],
                    isFocused = uiState.focusedIndex == 2,
                    requester = requesters[2],
                    modifier = Modifier.weight(1f).fillMaxSize()
                )
                ViewportCell(
                    index = 3,
                    playerManager = playerManager,
                    state = uiState.viewports[3],
                    isFocused = uiState.focusedIndex == 3,
                    requester = requesters[3],
                    modifier = Modifier.weight(1f).fillMaxSize()
                )
            }
        }

        // Channel picker overlay
        if (uiState.isChannelPickerVisible) {
            // Drawn after the grid in the same Box, so it covers the players while visible.
            ChannelPickerOverlay(
                favoriteChannels = uiState.favoriteChannels,
                recentChannels = uiState.recentChannels,
                channels = uiState.channels,
                lockedIds = lockedIds,
                playlistNameMap = uiState.playlistNameMap,
                onChannelSelected = { id ->
                    if (id in lockedIds) {
                        // A locked channel is not selected yet; the id waits here and the PIN
                        // dialog opens over the picker.
                        pendingChannelId = id
                        showPinDialog = true
                    } else {
                        viewModel.selectChannelForPicker(id)
                    }
                },
                onDismiss = { viewModel.hideChannelPicker() }
            )
        }
    }
}

/**
 * Draws one grid cell: the player surface, a border showing selection, and overlays for the empty,
 * loading, error, name and focused states.
 */
@Composable
private fun ViewportCell(
    index: Int,
    playerManager: PlayerManager,
    state: MultiViewViewModel.ViewportState,
    isFocused: Boolean,
    requester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // Focused cell gets a thicker accent border
    val borderColor = if (isFocused) Color(0xFF448AFF) else Color.Black
    // Focused cells get a 3dp accent border, others a 1dp black one that blends into the
    // background.
    val borderWidth = if (isFocused) 3.dp else 1.dp

    // focusRequester precedes focusable so the requester targets this cell's focus node; gaining
    // focus sets this cell's player volume to 1, and nothing here lowers the other players.
    Box(
        modifier = modifier
            .border(width = borderWidth, color = borderColor, shape = RoundedCornerShape(2.dp))
            .focusRequester(requester)
            .onFocusChanged { if (it.isFocused) playerManager.getPlayer(index).volume = 1f }
            .focusable()
    ) {
        // The factory runs once when the view is created, so the player is bound at that point
        // only; there is no update block to rebind it later.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    player = playerManager.getPlayer(index)
                    // Hides the built-in playback controls, so the cell shows only video.
                    useController = false
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // Empty state — subtle prompt
        if (state.channelId == null && !state.isLoading) {
            // The prompt appears only when the cell has no channel and is not loading; error text
            // and the name badge are drawn independently of it.
            Text(
                text = "Press ENTER\nto select channel",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

        // Loading
        if (state.isLoading) {
            // Centered like the error text, so both can show at once if state has isLoading and an
            // error together.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White
            )
        }

        // Error
        state.error?.let { error ->
            Text(
                text = error,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(8.dp),
                color = Color.Red,
                fontSize = 12.sp
            )
        }

        // Channel name badge — top left, compact
        state.channelName?.let { name ->
            Text(
                text = name.uppercase(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .background(Color.Black.copy(alpha = 0.6f))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Focus indicator — live badge in the top right corner
        if (isFocused) {
            // Shown for the focused cell whether or not a channel is playing.
            Text(
                text = "● LIVE",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(Color.Black.copy(alpha = 0.6f))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .padding(top = 2.dp, end = 2.dp),
                color = Color(0xFF4CAF50),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Full-screen picker listing favorites, recent and remaining channels in sections, with focus
 * placed on the first channel row and Back closing it.
 */
@Composable
private fun ChannelPickerOverlay(
    favoriteChannels: List<ChannelEntity>,
    recentChannels: List<ChannelEntity>,
    channels: List<ChannelEntity>,
    lockedIds: Set<String>,
    playlistNameMap: Map<String, String>,
    onChannelSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Attached only to the first channel row, never to a header, so initial focus lands on
    // something selectable.
    val firstItemRequester = remember { FocusRequester() }
    var focusedIndex by remember { mutableIntStateOf(0) }

    // Rebuilt when any input changes. A channel in both favorites and recents appears under both,
    // while All Channels leaves out both. Example: favorites [a], recents [a, b], channels [a, b,
    // c] gives Favorites a, Recently Watched a and b, All Channels c: six items.
    val items = remember(favoriteChannels, recentChannels, channels, playlistNameMap) {
        buildList<PickerListItem> {
            if (favoriteChannels.isNotEmpty()) {
                add(SectionHeader("Favorites"))
                for (ch in favoriteChannels) add(ChannelItem(ch, playlistNameMap[ch.playlistId]))
            }
            if (recentChannels.isNotEmpty()) {
                add(SectionHeader("Recently Watched"))
                for (ch in recentChannels) add(ChannelItem(ch, playlistNameMap[ch.playlistId]))
            }
            // A set, so membership checks in the filter below do not scan the lists each time.
            val shownIds = (favoriteChannels + recentChannels).map { it.id }.toSet()
            val remaining = channels.filter { it.id !in shownIds }
            if (remaining.isNotEmpty()) {
                add(SectionHeader("All Channels"))
                for (ch in remaining) add(ChannelItem(ch, playlistNameMap[ch.playlistId]))
            }
        }
    }

    // Keyed on the boolean, so it runs when the list goes from empty to non-empty, not on every
    // content change; withFrameNanos waits for the next frame before requesting, giving the lazy
    // list a chance to compose the row that holds the requester.
    LaunchedEffect(items.isNotEmpty()) {
        if (items.isNotEmpty()) {
            withFrameNanos {
                requestFocusSafely(firstItemRequester)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.85f))
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.Back) {
                    // Only Back is handled here; hideChannelPicker flips the visibility flag, and
                    // the screen's LaunchedEffect then returns focus to the grid.
                    onDismiss()
                    true
                } else false
            }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.6f)
        ) {
            Text(
                text = "SELECT CHANNEL",
                modifier = Modifier.padding(start = 8.dp, bottom = 12.dp),
                color = Color(0xFF448AFF),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                itemsIndexed(items) { index, item ->
                    when (item) {
                        is SectionHeader -> {
                            Text(
                                text = item.title.uppercase(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 12.dp)
                                    .padding(horizontal = 8.dp, vertical = 6.dp),
                                color = Color(0xFF448AFF),
                                fontWeight = FontWeight.Bold,
                                fontSize = 11.sp
                            )
                        }
                        is ChannelItem -> {
                            val isLocked = item.channel.id in lockedIds
                            // Every non-empty list starts with a header, so the first channel is
                            // always at index 1. Example: items [Favorites, a, ...] give index 1,
                            // so only row a receives firstItemRequester.
                            val isFirstChannel = items.indexOfFirst { it is ChannelItem } == index
                            // Rows other than the first get a null requester and take no
                            // focusRequester modifier.
                            ChannelPickerItem(
                                entity = item.channel,
                                subtitle = item.playlistName,
                                locked = isLocked,
                                requester = if (isFirstChannel) firstItemRequester else null,
                                onClick = { onChannelSelected(item.channel.id) }
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ChannelPickerItem(
    entity: ChannelEntity,
    subtitle: String? = null,
    locked: Boolean = false,
    requester: FocusRequester?,
    onClick: () -> Unit
) {
    // The requester is applied before clickable so it targets the clickable's focus node, which
    // makes each row reachable with the D-pad; the test tag embeds the channel id.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (requester != null) Modifier.focusRequester(requester) else Modifier)
            .clickable(onClick = onClick)
            .padding(vertical = 2.dp)
            .semantics { testTag = "picker_item_${entity.id}" }
    ) {
        // Locked rows are dimmed: background alpha 0.15 instead of 0.3 and name alpha 0.5 instead
        // of 1.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = if (locked) 0.15f else 0.3f),
                    RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = entity.name,
                    color = Color.White.copy(alpha = if (locked) 0.5f else 1f),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The subtitle is the playlist name looked up by playlistId; when the map has no
                // entry it is null and the line is left out.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // Locked rows stay clickable; the parent's onChannelSelected decides whether a PIN is
            // needed.
            if (locked) {
                Text(
                    text = "LOCKED",
                    color = Color(0xFF9E9E9E),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
