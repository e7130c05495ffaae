/*
 * Shared zero-argument action that does nothing when it is invoked.
 */
package com.syrora.ui.channels

internal val NoOpAction: () -> Unit = {}
