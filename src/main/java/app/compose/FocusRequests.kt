@file:JvmName("FocusRequests")

package app.compose

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester.requestFocus for Java callers, which can't call it by its mangled name. */
fun requestFocus(requester: FocusRequester): Boolean = requester.requestFocus()
