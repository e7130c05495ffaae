/*
 * Renders a scrolling form that collects a username and password for each playlist in the view
 * model's state. Every keystroke goes to the view model, keyed by playlist id, and the text is
 * read back from the state flow. Two effects react to that state: one calls onDone once isDone
 * turns true, and the other clears a shown message after three seconds. The save button is enabled
 * only when every row is filled and none is saving, and it shows a spinner while any row saves.
 * Both private helpers keep their own focus flag to draw a highlight, so the form can be driven by
 * D-pad or remote as well as touch.
 */
package com.syrora.ui.credentials

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun CredentialScreen(
    viewModel: CredentialViewModel,
    onDone: () -> Unit,
    onBack: () -> Unit,
) {
    // collectAsState recomposes the screen on each new emission, and every field below reads from
    // this snapshot rather than a local copy, so typed text only appears once the view model
    // publishes it back.
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current

    // Keyed on isDone, so this restarts only when that flag changes; the check is still needed
    // because the effect also runs on first composition, when isDone may be false.
    LaunchedEffect(state.isDone) {
        if (state.isDone) onDone()
    }

    // Auto-clear the message after 3 seconds
    LaunchedEffect(state.message) {
        // A different message changes the key, cancelling any pending delay and starting a fresh
        // one, so each new message gets the full three seconds; a null message launches nothing.
        if (state.message != null) {
            kotlinx.coroutines.delay(3000L)
            viewModel.clearMessage()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = "Enter Credentials", style = MaterialTheme.typography.headlineMedium)

        // With no playlists, only a notice and a button wired to onBack are composed; the save row
        // and the message area exist only in the other branch.
        if (state.playlists.isEmpty()) {
            Text(text = "No playlists need credentials.")
            Button(onClick = onBack) { }
        } else {

            Text(
                text = "These Xtream playlists were restored from backup but need credentials to sync.",
                style = MaterialTheme.typography.bodyMedium,
            )

            // remember inside forEach is positional, so each pair of requesters is tied to the
            // row's place in the list rather than to its playlist id.
            state.playlists.forEach { item ->
                val usernameFocus = remember { FocusRequester() }
                val passwordFocus = remember { FocusRequester() }

                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                ) {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            text = item.playlist.displayName,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // The URL line is left out entirely when serverUrl is null.
                        item.playlist.serverUrl?.let { url ->
                            Text(text = url, style = MaterialTheme.typography.bodySmall)
                        }
                        // Updates pass the playlist id rather than the list position, so the view
                        // model can find the row to change. The Next action moves focus down,
                        // normally onto the password field below.
                        FocusOutlinedTextField(
                            value = item.username,
                            onValueChange = { viewModel.setUsername(item.playlist.playlistId, it) },
                            label = "Username",
                            requester = usernameFocus,
                            imeAction = ImeAction.Next,
                            actions = KeyboardActions(
                                onNext = { focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Down) },
                            ),
                        )
                        // PasswordVisualTransformation only masks what is drawn; the value kept in
                        // state and sent to setPassword stays plain text. Done moves focus down,
                        // toward the next card or the button row.
                        FocusOutlinedTextField(
                            value = item.password,
                            onValueChange = { viewModel.setPassword(item.playlist.playlistId, it) },
                            label = "Password",
                            requester = passwordFocus,
                            imeAction = ImeAction.Done,
                            actions = KeyboardActions(
                                onDone = { focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Down) },
                            ),
                            transformation = PasswordVisualTransformation(),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Example: with two rows, one holding "a"/"b" and the other with a blank password,
                // all() returns false and Save & Sync stays disabled. Any row with isSaving set
                // also disables it while the spinner shows. all() over an empty list would be
                // true, but this branch only runs when the list is non-empty.
                val allFilled = state.playlists.all {
                    it.username.isNotBlank() && it.password.isNotBlank() && !it.isSaving
                }
                val anySaving = state.playlists.any { it.isSaving }

                FocusButton(
                    onClick = { viewModel.saveCredentials() },
                    text = "Save & Sync",
                    enabled = allFilled,
                    showProgress = anySaving,
                    modifier = Modifier.weight(1f),
                )
                FocusButton(
                    onClick = onBack,
                    text = "Skip",
                    modifier = Modifier.weight(1f),
                )
            }

            // Shown below the buttons until the timed effect above clears it.
            state.message?.let { message ->
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Wraps an OutlinedTextField in a Box that draws a 4 dp border while the field holds focus; the
 * field reports its focus into a remembered flag through onFocusChanged. Because
 * showKeyboardOnFocus is false, landing on the field with a D-pad does not raise the soft
 * keyboard. Instead, the preview key handler shows it on a key-down of Enter or D-pad center.
 */
@Composable
private fun FocusOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    requester: FocusRequester,
    imeAction: ImeAction,
    actions: KeyboardActions = KeyboardActions(),
    transformation: androidx.compose.ui.text.input.VisualTransformation = androidx.compose.ui.text.input.VisualTransformation.None,
) {
    var isFocused by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isFocused) {
                    Modifier.border(
                        width = 4.dp,
                        color = Color(0xFF4FC3F7),
                        shape = RoundedCornerShape(8.dp),
                    )
                } else {
                    Modifier
                },
            ),
    ) {
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(requester)
                .onFocusChanged { isFocused = it.isFocused }
                // Enter / D-pad center opens the soft keyboard
                .onPreviewKeyEvent { keyEvent ->
                    if (keyEvent.type == KeyEventType.KeyDown &&
                        (keyEvent.key == Key.Enter || keyEvent.key == Key.DirectionCenter)
                    ) {
                        // keyboardController can be null when no software keyboard controller is
                        // provided; the key event is still consumed in that case.
                        keyboardController?.show()
                        // Returning true consumes the key before the text field sees it, so only
                        // the keyboard opens.
                        true
                    } else {
                        // Every other key, including key-up of Enter or center, returns false and
                        // goes on to the field and focus navigation as usual.
                        false
                    }
                },
            label = { Text(label) },
            visualTransformation = transformation,
            keyboardOptions = KeyboardOptions(imeAction = imeAction, showKeyboardOnFocus = false),
            keyboardActions = actions,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color(0xFF4A4A4A),
                unfocusedContainerColor = Color(0xFF1A1A1A),
                cursorColor = Color.White,
                focusedBorderColor = Color(0xFF4FC3F7),
                unfocusedBorderColor = Color(0xFF666666),
                focusedLabelColor = Color(0xFF4FC3F7),
                unfocusedLabelColor = Color(0xFF999999),
            ),
        )
    }
}

/**
 * Scales to 1.05 over 100 ms while focused, adds a 4 dp border and switches the container colour.
 * The focus flag comes from the inner Button's onFocusChanged, while the scale and border sit on
 * the outer Box, so the border and button grow together.
 */
@Composable
private fun FocusButton(
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    showProgress: Boolean = false,
    modifier: Modifier = Modifier,
) {
    var isFocused by remember { mutableStateOf(false) }
    // animateFloatAsState animates from the current value, so a quick focus change reverses
    // partway instead of jumping.
    val scale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isFocused) 1.05f else 1.0f,
        animationSpec = androidx.compose.animation.core.tween(100),
        label = "scale",
    )

    // The caller's modifier, such as the Row weight, goes on the Box, not the Button; the Row
    // sizes the Box and the Button fills its width.
    Box(
        modifier = modifier
            .scale(scale)
            .then(
                if (isFocused) {
                    Modifier.border(
                        width = 4.dp,
                        color = Color(0xFFFFD600),
                        shape = RoundedCornerShape(8.dp),
                    )
                } else {
                    Modifier
                },
            ),
    ) {
        androidx.compose.material3.Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                containerColor = if (isFocused) Color(0xFF1565C0) else Color(0xFF2A2A2A),
                contentColor = Color.White,
                disabledContainerColor = Color(0xFF444444),
            ),
        ) {
            // The spinner comes before the label and does not depend on enabled, so the disabled
            // Save button still shows progress while a row is saving.
            if (showProgress) {
                androidx.compose.material3.CircularProgressIndicator(
                    modifier = Modifier.padding(end = 8.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            }
            Text(text)
        }
    }
}
