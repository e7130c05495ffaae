package app.navigation

import actions.AppActions
import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import backhandler.BackHandlers
import backhandling.BackHandlerLambda
import banner.BannerState
import banner.BannerStore
import callbacks.ContextLambda
import com.syrora.MainActivity
import com.syrora.SyroRaApp
import composablelambdas.ComposableLambdas
import composehelpers.ComposeHelpers
import controller.MainController
import controllereffects.ControllerLambda
import factories.ContextInit
import app.functions.TwoArgFunction
import graphics.Colors
import guide.ControlsGuide
import kotlinx.coroutines.flow.Flow
import layout.BoxLayout
import lifecycleeffects.LifecycleEffectLambda
import material.ColorPalette
import material.MaterialLocals
import material.Surfaces
import navhost.NavHosts
import navigation.BackStackEntry
import navigation.ImageLoaderBuilder
import navigation.RouteNavigator
import navstate.SaverFunctions
import node.NodeOps
import outlined.Outlined
import device.pairing.PairingClient
import runtime.Composer
import runtime.ComposerDefaults
import runtime.Effects
import runtime.MutableValueHolder
import runtime.RuntimeObject
import runtime.ScopeHolder
import runtime.ValueHolder
import saveable.RememberSaveable
import saving.Savers
import shapes.RoundedShapes
import state.LambdaSaver
import ui.Alignments
import ui.Materializer
import ui.Modifiers

import java.io.File
import java.util.Arrays

/**
 * caseIndex 0 builds the main screen; any other value wraps a case-0 instance in a full-size
 * surface using the theme background colour.
 */
class MainScreenContent(
    val app: SyroRaApp,
    val activity: MainActivity,
    val secondActivity: MainActivity,
    val playlistSource: PairingClient,
    val caseIndex: Int,
) : TwoArgFunction {
    override fun invoke2(composerArg: Any?, changedFlags: Any?): Any? {
        val result = Unit
        when (this.caseIndex) {
            0 -> {
                val composer = composerArg as Composer
                // When the low two bits of changedFlags equal 2 and the composer allows skipping,
                // the previous output is kept and nothing below runs.
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val navigators = arrayOfNulls<RouteNavigator>(0)
                    val contextLocal = AndroidCompositionLocals_androidKt.b
                    val context = composer.consume(contextLocal) as Context
                    val navigatorArgs = Arrays.copyOf(navigators, 0)
                    val saveFunction = SaverFunctions.save
                    val restoreFunction = ContextLambda(11, context)
                    val autoSaver = Savers.autoSaver
                    // The nav controller goes through saved state with this saver; initFactory
                    // builds a fresh one only when nothing was saved.
                    val saver = LambdaSaver(saveFunction, 22, restoreFunction)
                    val contextChanged = composer.changedInstance(context)
                    var initFactory = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    // The factory is replaced only when the composition context instance changes,
                    // so the restore path keeps the current context.
                    if (contextChanged || initFactory == empty) {
                        initFactory = ContextInit(18, context)
                        composer.updateRememberedValue(initFactory)
                    }
                    val navController = RememberSaveable.remember(navigatorArgs, saver, initFactory as Function0<*>, composer, 0, 4) as ImageLoaderBuilder
                    val scopeValue = composer.rememberedValue()
                    // This scope is remembered once and later handed to the nav graph; the
                    // controller gets a separate scope from the inner group.
                    val coroutineScope = ((if (scopeValue == empty) ComposeHelpers.storeScope(Effects.createScope(composer), composer) else scopeValue) as ScopeHolder).scope
                    composer.startReplaceGroup(1584151119)
                    val innerScopeValue = composer.rememberedValue()
                    val innerScope = ((if (innerScopeValue == empty) ComposeHelpers.storeScope(Effects.createScope(composer), composer) else innerScopeValue) as ScopeHolder).scope
                    val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner
                    val activityContext = composer.consume(contextLocal) as Context
                    composer.startReplaceGroup(1248301454)
                    var controllerValue = composer.rememberedValue()
                    val application = this.app
                    // The controller is built only when its slot is empty, and later
                    // recompositions reuse it. The cast of the context to Activity fails if the
                    // composition is not hosted by an Activity.
                    if (controllerValue == empty) {
                        val newController = MainController(
                            application,
                            application.repository,
                            innerScope,
                            application.preferences,
                            AppLambda(application, 10),
                            AppLambda(application, 11),
                        )
                        newController.activity = activityContext as Activity
                        composer.updateRememberedValue(newController)
                        controllerValue = newController
                    }
                    val controller = controllerValue as MainController
                    composer.end(false)
                    composer.startReplaceGroup(1248321896)
                    val lifecycleChanged = composer.changedInstance(controller) or composer.changedInstance(lifecycleOwner)
                    var lifecycleEffectValue = composer.rememberedValue()
                    // Rebuilt when either the controller or the lifecycle owner instance changes;
                    // the disposable effect is keyed on both, so it is torn down and re-run
                    // together with them.
                    if (lifecycleChanged || lifecycleEffectValue == empty) {
                        lifecycleEffectValue = LifecycleEffectLambda(lifecycleOwner, 24, controller)
                        composer.updateRememberedValue(lifecycleEffectValue)
                    }
                    val lifecycleEffect = lifecycleEffectValue as Function1<*, *>
                    composer.end(false)
                    Effects.disposableEffect(lifecycleOwner, controller, lifecycleEffect, composer)
                    composer.startReplaceGroup(1248337026)
                    val controllerChanged = composer.changedInstance(controller)
                    var disposeEffectValue = composer.rememberedValue()
                    if (controllerChanged || disposeEffectValue == empty) {
                        disposeEffectValue = ControllerLambda(controller, 7)
                        composer.updateRememberedValue(disposeEffectValue)
                    }
                    val disposeEffect = disposeEffectValue as Function1<*, *>
                    composer.end(false)
                    // Keyed on Unit, so this effect runs once while the screen is in composition,
                    // and its disposal runs when the screen leaves.
                    Effects.disposableEffectSingle(result, disposeEffect, composer)
                    composer.end(false)
                    composer.startReplaceGroup(1059803168)
                    var actionsValue = composer.rememberedValue()
                    val appLocal: SyroRaApp
                    // AppActions is created once per slot; appLocal is the same application on
                    // both branches.
                    if (actionsValue == empty) {
                        appLocal = application
                        actionsValue = AppActions(appLocal)
                        composer.updateRememberedValue(actionsValue)
                    } else {
                        appLocal = application
                    }
                    val actions = actionsValue as AppActions
                    composer.end(false)
                    val fullscreenState = Effects.collectAsState(controller.fullscreenMode, composer)
                    val bannerState = Effects.collectAsState(BannerStore.state, composer)
                    composer.startReplaceGroup(1059811259)
                    val appChanged = composer.changed(appLocal)
                    var recordingsValue = composer.rememberedValue()
                    // The DAO flow is requested again only when the app instance changes. It is
                    // collected with an empty list until the first emission.
                    if (appChanged || recordingsValue == empty) {
                        recordingsValue = appLocal.repository.database.recordingDao().observeAll()
                        composer.updateRememberedValue(recordingsValue)
                    }
                    val recordings = recordingsValue as Flow<*>
                    composer.end(false)
                    Effects.collectAsStateWithInitial(recordings, emptyList<Any?>(), null, composer, 48, 2)
                    // Starts as null, so before the first back-stack entry every route check below
                    // sees a null route and onLive is false.
                    val backStackState = Effects.collectAsStateWithInitial(navController.backStackFlow, null, null, composer, 48, 2)
                    composer.startReplaceGroup(1059826935)
                    var lastBackValue = composer.rememberedValue()
                    val policy = RuntimeObject.structuralPolicy
                    // Holds the time of the last back press, starting at 0L. The back handler
                    // shares it, and it survives recompositions.
                    if (lastBackValue == empty) {
                        lastBackValue = Effects.mutableStateOf(0L, policy)
                        composer.updateRememberedValue(lastBackValue)
                    }
                    val lastBackPress = lastBackValue as MutableValueHolder
                    var guideValue = Outlined.endGroupAndRemember(composer, false, 1059829527)
                    if (guideValue == empty) {
                        // The guide starts visible unless "controls_guide_seen" is true. The
                        // preference is read only when this slot is first filled.
                        guideValue = Effects.mutableStateOf(!appLocal.preferences.prefs.getBoolean("controls_guide_seen", false), policy)
                        composer.updateRememberedValue(guideValue)
                    }
                    val guideVisible: ValueHolder = guideValue as MutableValueHolder
                    composer.end(false)
                    val currentEntry = backStackState.value as BackStackEntry?
                    val currentRoute: String? = currentEntry?.destination?.route
                    val onLive = currentRoute == "live"
                    composer.startReplaceGroup(1059853850)
                    val backChanged = composer.changed(backStackState) or composer.changedInstance(navController)
                    val hostActivity = this.activity
                    val backHandlerChanged = backChanged or composer.changedInstance(hostActivity)
                    var backHandlerValue = composer.rememberedValue()
                    // The handler captures the back-stack state and the last-press holder, so it
                    // is rebuilt whenever either of them or the controller or activity changes.
                    if (backHandlerChanged || backHandlerValue == empty) {
                        backHandlerValue = BackHandlerLambda(navController as Any, hostActivity as Any, backStackState as Any, lastBackPress as Any, 15)
                        composer.updateRememberedValue(backHandlerValue)
                    }
                    val onBack = backHandlerValue as Function0<*>
                    composer.end(false)
                    BackHandlers.backHandler(false, onBack, composer, 0, 1)
                    composer.startReplaceGroup(1059875171)
                    val navActivity = this.secondActivity
                    val navEffectChanged = composer.changedInstance(navActivity) or composer.changedInstance(controller) or composer.changedInstance(navController)
                    var navEffectValue = composer.rememberedValue()
                    if (navEffectChanged || navEffectValue == empty) {
                        navEffectValue = ActivityNavigationEffect(navActivity, controller, navController, null)
                        composer.updateRememberedValue(navEffectValue)
                    }
                    val navEffect = navEffectValue as TwoArgFunction
                    composer.end(false)
                    // The effect key is Unit, so a rebuilt lambda does not restart an effect that
                    // is already running.
                    Effects.launchedEffect(composer, navEffect, result)
                    val fullscreen = fullscreenState.value as Boolean
                    val bannerShown = (bannerState.value as BannerState).isShown()
                    composer.startReplaceGroup(1059917786)
                    val bannerChanged = composer.changed(fullscreenState) or composer.changed(bannerState) or composer.changedInstance(hostActivity)
                    var bannerEffectValue = composer.rememberedValue()
                    if (bannerChanged || bannerEffectValue == empty) {
                        bannerEffectValue = BannerEffect(hostActivity, fullscreenState, bannerState, null)
                        composer.updateRememberedValue(bannerEffectValue)
                    }
                    val bannerEffect = bannerEffectValue as TwoArgFunction
                    composer.end(false)
                    // Keyed on the current fullscreen and banner-shown values, so the banner
                    // effect relaunches whenever either one flips.
                    Effects.launchedEffectPair(fullscreen, bannerShown, bannerEffect, composer)
                    val modifierRoot = Modifiers.empty
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val modifier = Materializer.materialize(composer, fillMaxSize)
                    val nodeFactory = NodeOps.constructor
                    // A new layout node is created only on first insertion; otherwise the existing
                    // node is reused and only its properties are updated.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Effects.setNodeProperty(composer, NodeOps.setMeasurePolicy, measurePolicy)
                    Effects.setNodeProperty(composer, NodeOps.setLocals, localMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the stored
                    // one, which avoids a redundant node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Effects.setNodeProperty(composer, NodeOps.setModifier, modifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    composer.startReplaceGroup(2117248229)
                    // The guide is drawn only while it is flagged visible and the current route is
                    // exactly "home". Any other route hides it without clearing the flag.
                    if (guideVisible.value as Boolean) {
                        val guideEntry = backStackState.value as BackStackEntry?
                        val guideRoute: String? = guideEntry?.destination?.route
                        if (guideRoute == "home") {
                            composer.startReplaceGroup(2117255900)
                            val guideAppChanged = composer.changedInstance(appLocal)
                            var dismissValue = composer.rememberedValue()
                            if (guideAppChanged || dismissValue == empty) {
                                // Dismissing the guide receives both the app and the visibility
                                // holder.
                                dismissValue = GuideDismissLambda(appLocal, 0, guideVisible)
                                composer.updateRememberedValue(dismissValue)
                            }
                            val onDismiss = dismissValue as Function0<*>
                            composer.end(false)
                            ControlsGuide.show(onDismiss, composer, 0)
                        }
                    }
                    var crashValue = Outlined.endGroupAndRemember(composer, false, 2117264010)
                    val crashActivity = this.activity
                    // Evaluated only when the slot is empty, so the crash check runs once rather
                    // than on every recomposition. An empty file does not count. A negative age,
                    // meaning the file time is after the clock, also does not count. 86400000 ms
                    // is 24 × 60 × 60 × 1000.
                    if (crashValue == empty) {
                        // Offer crash recovery when a fatal crash was recorded within the last 24 hours
                        val crashFile = File(File(crashActivity.filesDir,
                            "diagnostics"), "last_fatal_crash.txt")
                        val recentCrash: Boolean
                        if (crashFile.exists() && crashFile.length() > 0L) {
                            val age = System.currentTimeMillis() - crashFile.lastModified()
                            recentCrash = 0L <= age && age <= 86400000L
                        } else {
                            recentCrash = false
                        }
                        crashValue = recentCrash
                        composer.updateRememberedValue(crashValue)
                    }
                    val hasRecentCrash = crashValue as Boolean
                    composer.end(false)
                    // The start route is fixed when the graph is first hosted, so a crash flag
                    // seen then decides which of the two screens opens first.
                    val startRoute = if (hasRecentCrash) "crash_recovery" else "home"
                    composer.startReplaceGroup(2117354919)
                    val graphChanged = composer.changedInstance(crashActivity) or composer.changedInstance(navController) or composer.changedInstance(appLocal) or composer.changedInstance(coroutineScope) or composer.changedInstance(controller) or composer.changedFlag(
                        onLive)
                    val graphActivity = this.secondActivity
                    val graphOrActivityChanged = graphChanged or composer.changedInstance(graphActivity)
                    val pairingClient = this.playlistSource
                    val anyGraphInputChanged = graphOrActivityChanged or composer.changedInstance(pairingClient) or composer.changedInstance(actions)
                    var graphValue = composer.rememberedValue()
                    // The graph builder captures all of these inputs, including the onLive flag,
                    // so it is rebuilt whenever any of them changes.
                    if (anyGraphInputChanged || graphValue == empty) {
                        graphValue = MainNavGraph(crashActivity,
                            navController,
                            appLocal,
                            coroutineScope,
                            controller,
                            onLive,
                            graphActivity,
                            pairingClient,
                            actions)
                        composer.updateRememberedValue(graphValue)
                    }
                    val graphBuilder = graphValue as Function1<*, *>
                    composer.end(false)
                    NavHosts.navHost(navController, startRoute, null, null, null, null, null, null, null, null, graphBuilder, composer, 0, 0)
                    val routeEntry = backStackState.value as BackStackEntry?
                    val route: String? = routeEntry?.destination?.route
                    composer.startReplaceGroup(2119942403)
                    composer.end(false)
                    // Comparisons are made against route patterns, because destination.route holds
                    // the placeholder form rather than the filled-in path. A null route yields 0.
                    val playerRoute = if (route ==
                            "player/{channelId}/{playlistId}" || route ==
                            "catchup_player/{channelId}/{startTime}/{endTime}" || route ==
                            "vod_player/{streamUrl}/{title}" || route ==
                            "multiview/{viewportCount}"
                    ) 1 else 0
                    composer.startReplaceGroup(2119973483)
                    // The banner stays hidden on player screens and in full-screen mode
                    if ((bannerState.value as BannerState).isShown() && playerRoute == 0 && !(fullscreenState.value as Boolean)) {
                        // The banner surface is aligned to the top centre of the root box, so it
                        // overlays the nav host instead of shifting it.
                        Surfaces.surface(androidx.compose.foundation.layout.a_2.o(boxScope.a(modifierRoot, Alignments.topCenter),
                            0.0f,
                            10f,
                            0.0f,
                            0.0f,
                            13),
                            RoundedShapes.rounded(18),
                            Colors.fromArgb(3860076577L),
                            0L,
                            4f,
                            0.0f,
                            null,
                            ComposableLambdas.remember(-583896121,
                                BannerContent(bannerState, 0),
                                composer),
                            composer,
                            12607872,
                            104)
                    }
                    composer.end(false)
                    composer.end(true)
                }
                return result
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedFlags as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // The background is read from the current colour scheme on every run, so a
                    // theme change recolours the surface.
                    val background = (composer.consume(MaterialLocals.colorScheme) as ColorPalette).background
                    val application = this.app
                    val pairingClient = this.playlistSource
                    Surfaces.surface(fillMaxSize,
                        null,
                        background,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdas.remember(-668480493,
                            MainScreenContent(application, this.activity, this.secondActivity, pairingClient, 0),
                            composer),
                        composer,
                        12582918,
                        122)
                }
                return result
            }
        }
    }
}
