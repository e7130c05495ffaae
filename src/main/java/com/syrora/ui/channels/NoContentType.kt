/*
 * Content-type function that ignores its item and always returns null.
 */
package com.syrora.ui.channels

internal val NoContentType: (Any?) -> Any? = { _ -> null }
