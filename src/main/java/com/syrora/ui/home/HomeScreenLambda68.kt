/*
 * Stores a view model, callbacks and two Ints, and passes them to homeScreenSection whenever it is
 * invoked as a (Composer?, Int) function. Nothing is computed here: every call forwards the same
 * stored values, then the composer and the given Int.
 */
package com.syrora.ui.home

import androidx.compose.runtime.Composer

/** Parameter-capturing lambda from HomeScreen. */
internal class HomeScreenLambda68(
    private val viewModel: HomeViewModel,
    private val onAction1: () -> kotlin.Unit,
    private val onAction2: () -> kotlin.Unit,
    private val onAction3: () -> kotlin.Unit,
    private val onAction4: () -> kotlin.Unit,
    private val onAction5: () -> kotlin.Unit,
    private val onAction6: () -> kotlin.Unit,
    private val onAction7: () -> kotlin.Unit,
    private val onAction8: Function2<Any?, Any?, kotlin.Unit>,
    private val onAction9: Function1<Any?, kotlin.Unit>,
    private val onAction10: Function1<Any?, kotlin.Unit>,
    private val onAction11: Function2<Any?, Any?, kotlin.Unit>,
    private val onAction12: Function1<Any?, kotlin.Unit>,
    private val onAction13: Function1<Any?, kotlin.Unit>,
    private val onAction14: Function1<Any?, kotlin.Unit>,
    private val onAction15: () -> kotlin.Unit,
    private val flags: Int,
    private val flags1: Int
) : Function2<Composer?, Int, kotlin.Unit> {
    /**
     * The parameter flags1 shadows the field flags1, so the stored field must be read as
     * this.flags1.
     */
    override operator fun invoke(composer: Composer?, flags1: Int) {
        // The stored this.flags1 goes before composer, and the invoke argument flags1 goes last.
        homeScreenSection(viewModel, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, onAction8,
                onAction9, onAction10, onAction11, onAction12, onAction13, onAction14, onAction15,
                flags, this.flags1, composer, flags1)
    }
}
