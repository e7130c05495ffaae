/*
 * Holds seven values of independent types, with data-class equality and destructuring.
 */
package com.syrora.ui.home

internal data class Septuple<A, B, C, D, E, F, G>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
    val seventh: G,
)
