/*
 * Stores a fixed set of values and callbacks and passes them to homeScreenContent each time it is
 * invoked as a (Composer?, Int) function. Every call forwards the stored fields unchanged and in
 * constructor order, followed by the composer and the Int given to invoke.
 */
package com.syrora.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/** Parameter-capturing lambda from HomeScreen. */
internal class HomeScreenLambda12(
    private val selected: Boolean,
    private val focusRequester: FocusRequester,
    private val onSelect: Function1<Any?, kotlin.Unit>,
    private val onAction3: () -> kotlin.Unit,
    private val onAction4: () -> kotlin.Unit,
    private val onAction5: () -> kotlin.Unit,
    private val onAction6: () -> kotlin.Unit,
    private val onAction7: () -> kotlin.Unit,
    private val onAction8: () -> kotlin.Unit,
    private val onAction9: () -> kotlin.Unit,
    private val modifier: Modifier,
    private val items: kotlin.collections.List<Any?>,
    private val title: kotlin.String,
    private val onItemClick: Function1<Any?, kotlin.Unit>,
    private val onRetry: () -> kotlin.Unit,
    private val onLongClick: Function1<Any?, kotlin.Unit>,
    private val onFocus: Function1<Any?, kotlin.Unit>,
    private val isActive: kotlin.Boolean,
    private val flags: Int,
    private val flags1: Int,
    private val flags2: Int
) : Function2<Composer?, Int, kotlin.Unit> {
    /**
     * The parameter flags2 shadows the field of the same name, so the two are separate values
     * inside this method.
     */
    override operator fun invoke(composer: Composer?, flags2: Int) {
        // The stored field (this.flags2) goes right after flags1, and the invoke argument (bare
        // flags2) goes last; swapping them would send the caller's value into the wrong slot.
        homeScreenContent(selected, focusRequester, onSelect, onAction3, onAction4, onAction5, onAction6, onAction7, onAction8,
                onAction9, modifier, items, title, onItemClick, onRetry, onLongClick, onFocus, isActive,
                flags, flags1, this.flags2, composer, flags2)
    }
}
