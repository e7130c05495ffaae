/*
 * Tests AccountViewModel through the helper viewModel. It wires the model to UiTestRig's
 * preferences, repository and database with a real BackupManager and an optional PairingClient,
 * and leaves its last three dependencies null. One test moves home sections and checks both the UI
 * state and the saved preference. The other enters a five-digit migration code and checks it is
 * refused before any pairing job starts.
 */
package app.settings2

import android.app.Application
import app.backup.BackupManager
import com.syrora.data.migration.MigrationSnapshotManager
import com.syrora.data.prefs.AppPreferences
import com.syrora.ui.UiTestRig
import device.pairing.PairingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    private fun viewModel(pairing: PairingClient?) =
        AccountViewModel(rig.preferences, BackupManager(rig.context, rig.db, rig.preferences), rig.repository, pairing, null, null, null)

    @Test
    fun homeSectionMovesWithinTheListAndIsSaved() {
        val vm = viewModel(null)
        // A copy of the starting order, compared against after each move.
        val order = vm.uiState.value.homeSectionOrder.toList()
        // The first section can't move up: nothing changes.
        vm.moveGroup(0, -1)
        assertEquals(order, vm.uiState.value.homeSectionOrder)
        // Moving index 0 down by one swaps the first two sections.
        vm.moveGroup(0, 1)
        val moved = listOf(order[1], order[0]) + order.drop(2)
        assertEquals(moved, vm.uiState.value.homeSectionOrder)
        // A fresh AppPreferences reads the order back, which shows the move was stored and not
        // only held in the UI state.
        assertEquals(moved, AppPreferences(rig.context).homeSectionOrder.value)
    }

    @Test
    fun migrationNeedsTheReceivingTvsSixDigitCode() {
        // A PairingClient over a migration snapshot of the rig's data, with an empty callback.
        val vm = viewModel(PairingClient(MigrationSnapshotManager(rig.db, rig.preferences, rig.credentials)) {})
        // Sets the entered code directly on the state; it has only five digits.
        vm.uiState.value = vm.uiState.value.copy(migrationPairingCode = "12345")
        vm.confirmPairing()
        assertEquals("Enter the six-digit code from the receiving TV.", vm.uiState.value.migrationMessage)
        // No pairing job was started.
        assertNull(vm.pairingJob)
    }
}
