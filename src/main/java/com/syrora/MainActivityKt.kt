/*
 * Supplies the Compose pieces behind several navigation destinations: a crash recovery screen, a
 * helper that builds a player manager bound to the host Activity's lifecycle, and the library
 * destination shared by the Movies and Series tabs. The player helper creates its manager once per
 * composition and forwards lifecycle stop and destroy events to it. The library destination reads
 * its view model's state, asks the view model to select the requested playlist, and turns the
 * screen's callbacks into navigation calls that carry a playlist id.
 */
@file:JvmName("MainActivityKt")

package com.syrora

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.navigation.ViewModelFactory
import app.player.PlayerManager
import com.syrora.ui.Screen
import com.syrora.ui.vod.VodScreen
import app.vod.VodTab
import com.syrora.ui.vod.VodViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Route string for the crash recovery destination; being private, only code in this file can refer
 * to it.
 */
private const val CRASH_RECOVERY_ROUTE = "crash_recovery"

/**
 * Renders the report and hands clicks to the three callbacks, leaving navigation to the caller. A
 * null report shows the fixed message, but a report made only of blank lines gives an empty
 * excerpt, because the elvis fallback only catches null.
 */
@Composable
fun CrashRecoveryScreen(
    report: String?,
    onHome: () -> Unit,
    onSettings: () -> Unit,
    onDiagnostics: () -> Unit,
) {
    // First non-blank lines of the crash report, at most seven.
    val excerpt = report?.lineSequence()
        ?.filter(String::isNotBlank)
        ?.take(7)
        ?.joinToString("\n")
        ?: "The previous session ended unexpectedly."
    Box(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainer,
        ) {
            Column(
                modifier = Modifier.padding(28.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = "Surge Player recovered from a crash",
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(
                    text = "Your sources, credentials, and preferences are still saved. " +
                        "Open Settings safely, view the captured report, or retry Home.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The excerpt is drawn in the error colour in small body text, below the
                // explanatory text.
                Text(
                    text = excerpt,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = onSettings) { Text("Open Settings") }
                    Button(onClick = onDiagnostics) { Text("View Diagnostics") }
                    Button(onClick = onHome) { Text("Retry Home") }
                }
            }
        }
    }
}

/**
 * Creates one [PlayerManager] for this composition, attached to the hosting
 * Activity, and releases it when the lifecycle owner is destroyed or the
 * composition is disposed.
 */
@Composable
internal fun rememberPlayerManager(app: SyroRaApp): PlayerManager {
    // The scope is cancelled when this composition leaves, so coroutines the manager starts in it
    // stop then too.
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // With no keys, remember builds the manager only once for this composition. The cast throws
    // ClassCastException if the composition's context is not an Activity.
    val manager = remember {
        PlayerManager(
            appContext = app,
            repository = app.repository,
            scope = scope,
            preferences = app.preferences,
            resolverProvider = { app.handlerChain },
            playbackEventSinkProvider = {
                if (app.preferences.traktEnabled && app.preferences.traktScrobblingEnabled) {
                    // The provider is a lambda, so both preference flags are read each time the
                    // manager calls it, not when the manager is built; it yields null unless both
                    // are on.
                    app.traktAuthManager
                } else {
                    null
                }
            },
        ).also { it.activity = context as Activity }
    }
    // Stop playback when the owner stops and release the player when it is destroyed.
    DisposableEffect(owner, manager) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> manager.stopAllPlayers()
                // ON_DESTROY and the dispose effect below can both call release for the same
                // manager.
                Lifecycle.Event.ON_DESTROY -> manager.release()
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when the owner or manager key changes, stops an old
        // lifecycle from still sending events to this manager.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    // Release the player when this composition leaves.
    DisposableEffect(Unit) {
        // Keyed on Unit, this runs its dispose only once, when the composition leaves.
        onDispose { manager.release() }
    }
    return manager
}

/** Shared VOD library destination for the Movies and Series tabs. */
@Composable
internal fun VodLibraryDestination(
    app: SyroRaApp,
    controller: NavHostController,
    scope: CoroutineScope,
    requestedPlaylistId: String,
    tab: VodTab,
) {
    // The factory lambda runs only when the current ViewModelStoreOwner holds no instance yet, so
    // the view model keeps its state across recompositions.
    val viewModel: VodViewModel = viewModel(
        factory = ViewModelFactory(app) { VodViewModel(app.repository, app.preferences) },
    )
    val state = viewModel.uiState.collectAsState().value
    // The view model's selection wins over the route argument: with requested "A" and no selection
    // the id is "A", and once the state holds "B" it is "B". Movies and Series prefer the
    // last-used playlist saved in preferences over this id.
    val activePlaylistId = state.selectedPlaylistId ?: requestedPlaylistId
    // Runs on first composition and again whenever the requested playlist or tab changes.
    LaunchedEffect(requestedPlaylistId, tab) {
        viewModel.selectPlaylist(requestedPlaylistId, tab)
    }
    VodScreen(
        viewModel = viewModel,
        onItemSelected = { item ->
            if (item.isSeries) controller.navigate(Screen.SeriesDetail.create(item.vodId))
            else {
                // Series items open the series detail route and all other items the VOD detail
                // route, both keyed by vodId.
                controller.navigate(Screen.VodDetail.create(item.vodId))
            }
        },
        onHome = { controller.popBackStack(Screen.Home.route, false) },
        onLive = {
            // Pop back to Home, keeping it, and avoid stacking a second Live entry.
            controller.navigate(Screen.Live.route) {
                popUpTo(Screen.Home.route) { inclusive = false }
                launchSingleTop = true
            }
        },
        onMovies = {
            val playlistId = app.preferences.lastMoviePlaylistId ?: activePlaylistId
            controller.navigate(Screen.Movies.create(playlistId))
        },
        onSeries = {
            val playlistId = app.preferences.lastSeriesPlaylistId ?: activePlaylistId
            controller.navigate(Screen.Series.create(playlistId))
        },
        onSearch = { controller.navigate(Screen.Search.create(activePlaylistId)) },
        onRecordings = {
            // Falls back to the first playlist when no playlist is active.
            scope.launch {
                val playlistId = activePlaylistId.ifBlank {
                    // A blank id starts a repository lookup; if it returns null, the coroutine
                    // ends and no navigation happens.
                    app.repository.getFirstPlaylistId() ?: return@launch
                }
                // Navigation runs inside the caller's scope, after the lookup above has finished.
                controller.navigate(Screen.Recordings.create(playlistId))
            }
        },
        onSettings = { controller.navigate(Screen.Settings.route) },
    )
}
