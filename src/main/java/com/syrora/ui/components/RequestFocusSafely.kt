package com.syrora.ui.components

import androidx.compose.ui.focus.FocusRequester

/** Requests focus, ignoring the failure when the requester is not attached to a node yet. */
fun FocusRequester.requestFocusSafely() {
    runCatching { requestFocus() }
}

@JvmName("requestFocusSafelyOf")
fun requestFocusSafely(focusRequester: FocusRequester) = focusRequester.requestFocusSafely()
