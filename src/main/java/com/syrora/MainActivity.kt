/*
 * Builds the app's long-lived helpers in onCreate, starts the daily update check and the banner
 * watcher in the lifecycle scope, connects device migration to a pairing client, and sets the
 * themed main screen as content. The public fields let Java screens reach the account view model,
 * the update controller and the backup manager, which stay null until they are set. New intents
 * are counted in observable state so the screen can react to them, and onStart and onStop keep
 * ProgramActionEvents.appIsVisible in step with the activity's visibility.
 */
package com.syrora

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.lifecycleScope
import app.backup.BackupManager
import app.navigation.DailyCheckRunner
import app.navigation.ImportFileResultCallback
import app.navigation.MainScreenContent
import app.navigation.playlistSyncLoop
import app.settings2.AccountViewModel
import app.update.Available
import app.update.UpdateController
import banner.BannerState
import banner.BannerStore
import com.syrora.data.migration.MigrationSnapshotManager
import com.syrora.data.program.ProgramActionEvents
import com.syrora.ui.theme.BrowserTheme
import device.pairing.MigrationRelay
import device.pairing.PairingClient
import kotlinx.coroutines.launch

/**
 * The launcher activity. It holds what the screens reach through it (the account view model, the
 * update controller, the backup manager and the two document pickers) and shows the main screen
 * inside the theme.
 */
@Suppress("UNCHECKED_CAST")
class MainActivity : ComponentActivity() {
    /** Set by the settings route when it builds the account view model; picker results need it. */
    @JvmField var accountViewModel: AccountViewModel? = null
    /**
     * Both stay null until onCreate runs, so callers may use them only after the activity is
     * created.
     */
    @JvmField var updateController: UpdateController? = null
    @JvmField var backupManager: BackupManager? = null

    /** Picks a JSON backup to import. */
    @JvmField val documentLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), ImportFileResultCallback(this, 1) as ActivityResultCallback<Uri?>)

    /** Creates the file that settings are exported to. */
    @JvmField val backupLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/json"), ImportFileResultCallback(this, 0) as ActivityResultCallback<Uri?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as SyroRaApp
        // The backup manager uses the application's database and preferences.
        backupManager = BackupManager(app, app.database, app.preferences)
        // The update manifest's address is the setting "update_manifest_url" (a test points it at the stand-in).
        val updates = UpdateController(this, packageName, app.preferences.prefs.getString("update_manifest_url", null) ?: UpdateController.STABLE_MANIFEST_URL)
        // The controller is stored before the check is launched, so screens that read the field
        // get the same controller that the check and the banner watcher use.
        updateController = updates
        // The daily update check runs at start; an offered version shows in the main screen's banner.
        lifecycleScope.launch { DailyCheckRunner(updates)() }
        lifecycleScope.launch {
            // Only the Available state writes the banner; other states leave the current banner as
            // it is.
            updates.stateReader.collect { if (it is Available) BannerStore.state.value = BannerState("Update available: version ${it.manifest.versionName}") }
        }
        // Device migration: the snapshot manager writes and reads the bundle, and each imported
        // source is queued for sync once the import finishes.
        // The relay's address is the setting "migration_relay_url" (a test points it at the stand-in).
        val relay = app.preferences.prefs.getString("migration_relay_url", null)?.let(::MigrationRelay) ?: MigrationRelay()
        // The pairing client's callback runs playlistSyncLoop with each import summary, the
        // application and this activity.
        val pairingClient = PairingClient(MigrationSnapshotManager(app.database, app.preferences, app.credentialStore), relay) { summary ->
            playlistSyncLoop(summary, app, this)
        }
        // Case 1 wraps the main screen in a full-size surface in the theme's background colour.
        val mainScreen = MainScreenContent(app, this, this, pairingClient, 1)
        // The text-scale preference is read as observed state, so changing it recomposes the themed
        // main screen with the new scale.
        setContent { BrowserTheme.render(app.preferences.textScaleState.collectAsState().value) { mainScreen.Content() } }
    }

    /** Counts the intents delivered to this instance; the main screen re-reads the program action on each. */
    val newIntents = mutableIntStateOf(0)

    // A reminder's notification reuses this instance (CLEAR_TOP | SINGLE_TOP): its intent becomes getIntent().
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the reminder's intent instead of the one the activity
        // started with.
        setIntent(intent)
        // Bumping an observed counter makes the readers recompose, even when two intents carry the
        // same data.
        newIntents.intValue++
    }

    // While started, ProgramActionReceiver hands auto-tunes to the main screen instead of posting a notification.
    override fun onStart() {
        super.onStart()
        ProgramActionEvents.appIsVisible = true
    }

    override fun onStop() {
        // The flag is cleared before super.onStop, so it is false as soon as the activity is no
        // longer visible.
        ProgramActionEvents.appIsVisible = false
        super.onStop()
    }

    companion object {
        @JvmField val stability = 0

        /** Asks for the notification permission that reminders and auto-tune need (Android 13 and later). */
        @JvmStatic
        fun ensureNotificationPermission(activity: MainActivity) {
            // Below API 33 nothing is requested, and a permission that is already granted is not
            // requested again.
            if (Build.VERSION.SDK_INT >= 33 &&
                activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            }
        }

        /** Closes the search field's keyboard, so the toast that follows a picked programme is seen. */
        @JvmStatic
        fun dismissProgramSearch(activity: MainActivity) {
            // With no focused view, the method returns and does nothing.
            val view = activity.currentFocus ?: return
            activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
            // Focus is cleared only after the keyboard is hidden, because the window token comes
            // from this view.
            view.clearFocus()
        }
    }
}
