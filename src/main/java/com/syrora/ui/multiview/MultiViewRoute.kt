package com.syrora.ui.multiview

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.player.PlayerManager
import com.syrora.SyroRaApp

/** The multiview route's screen: its view model over the app's repository and the one player, for viewportCount viewports. */
@Composable
fun MultiViewRoute(app: SyroRaApp, playerManager: PlayerManager, viewportCount: Int, navController: NavHostController) {
    val viewModel = viewModel {
        MultiViewViewModel(app.repository, playerManager, app.preferences, viewportCount)
    }
    MultiViewScreen(viewModel, playerManager, onBack = { navController.popBackStack() })
}
