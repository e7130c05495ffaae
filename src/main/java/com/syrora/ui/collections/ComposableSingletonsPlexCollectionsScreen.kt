/*
 * Holds one composable lambda that draws an auto-mirrored back arrow with the content description
 * "Back". Because it is a property of an object, the same lambda instance is reused.
 */
package com.syrora.ui.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsPlexCollectionsScreen {
    /** Back navigation icon. */
    @Suppress("ktlint:standard:backing-property-naming", "ObjectPropertyName")
    internal val lambda_1: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}
