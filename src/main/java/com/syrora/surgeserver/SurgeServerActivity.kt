/*
 * Shows the server screen in a Compose activity, with a library view model scoped to the activity.
 */
package com.syrora.surgeserver

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.pairing.ActivityViewModelSource
import app.pairing.LibraryViewModel
import app.pairing.ServerScreenContent

/** Hosts the Surge server screen; its library view model lives as long as this activity. */
class SurgeServerActivity : ComponentActivity() {
    /**
     * ViewModelLazy takes the store, factory and extras producers in that order. Each producer is
     * an ActivityViewModelSource told apart by its number. The view model is created on the first
     * read of value and is held in the activity's store.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val viewModelLazy: Lazy<LibraryViewModel> = ViewModelLazy(
        LibraryViewModel::class,
        ActivityViewModelSource(this, 1) as () -> ViewModelStore,
        ActivityViewModelSource(this, 0) as () -> ViewModelProvider.Factory,
        ActivityViewModelSource(this, 2) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kind 2 wraps the theme around the surface and the server screen.
        setContent(content = ServerScreenContent(this, 2) as @Composable () -> Unit)
    }
}
