/*
 * Provides a key selector that ignores its argument and always returns null.
 */
package com.syrora.ui.search

private val SearchResultsNoKey: (Any?) -> Nothing? = { null }
