/*
 * Collects values from a flow and handles each one according to kind, which each constructor fixes
 * once. primary and secondary hold the state that kind needs, such as view models, counters, refs,
 * scopes or a downstream collector. Kinds 7, 8, 10, 12 and 14 pass values on to another collector.
 * Kind 9 stops collection by throwing once a value matches. Kinds 3, 4, 5 and 13 update shared
 * counters, hosts or flags as interactions arrive, so they depend on the order in which values are
 * emitted.
 */
package G

import K.l1_2
import N.b0_2
import androidx.work.impl.model.WorkSpec
import app.ui.channels.ChannelListUiState
import app.ui.channels.ChannelListViewModel
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.model.ChannelGroupWithSources
import home.SelectionState
import kotlin.jvm.internal.Ref
import mappers.toChannel
import model.ChannelItem
import app.sync2.SyncPhase
import app.sync2.SyncState
import app.ui.util.AppHelpers
import app.vod.VodListPosition
import app.vod.VodTitlesViewModel
import app.vod.VodUiState

/**
 * Flow collector shared by several call sites; [kind] selects what is done with each emitted value.
 */
class E_2 : m5.h_2<Any?> {
    /**
     * Kinds 0 to 14 each have their own branch in j; any other value falls into the last branch,
     * which expects a ChannelItem.
     */
    val kind: Int
    val primary: Any?
    val secondary: Any?

    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 10 runs action on each value and then passes the value to downstream.
     */
    constructor(downstream: m5.h_2<Any?>, action: suspend (Any?) -> Any?) {
        kind = 10
        primary = downstream
        secondary = action
    }

    /**
     * Kind 9 stores the first value for which predicate returns true in result, then throws n5.a_2
     * carrying this collector.
     */
    constructor(predicate: suspend (Any?) -> Any?, result: Ref.ObjectRef<Any?>) {
        kind = 9
        primary = predicate
        secondary = result
    }

    // Reloads the channel list once for every newly completed sync.
    suspend fun onSyncState(state: SyncState) {
        if (state.phase != SyncPhase.COMPLETE) {
            return
        }
        val syncId = state.syncId
        // Syncs are compared only by syncId.hashCode(), and a null syncId counts as -1. Two
        // completions with the same id, or two with no id, reload only once.
        val hash = if (syncId != null) syncId.hashCode().toLong() else -1L
        val lastHash = primary as Ref.LongRef
        if (hash == lastHash.element) {
            return
        }
        // The hash is stored before the pause, so a repeat of the same completed sync that arrives
        // during the pause is skipped.
        lastHash.element = hash
        // short pause before reloading
        j5.B_2.j(300L)
        val viewModel = secondary as ChannelListViewModel
        val request = AppHelpers.requestFor(viewModel.uiState.value as ChannelListUiState)
        // If there is no id, the method returns without reloading, but the hash stays recorded.
        val id = request.id ?: return
        ChannelListViewModel.loadPlaylist(viewModel, id)
        ChannelListViewModel.markLoaded(viewModel, request)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun j(value: Any?) {
        when (kind) {
            0 -> {
                // Both the current value and the target must pass a.a_2.P, and their f0.c_2.e
                // results must differ, before D_2 is launched in the scope. Otherwise the value is
                // set directly.
                val target = (value as f0.c_2).a_3
                val animatable = primary as p.b_2<f0.c_2, *>
                if (a.a_2.P((animatable.d() as f0.c_2).a_3) && a.a_2.P(target) &&
                    f0.c_2.e((animatable.d() as f0.c_2).a_3) != f0.c_2.e(target)
                ) {
                    j5.B_2.w(secondary as j5.z_2, null, null, D_2(animatable, target, null), 3)
                } else {
                    animatable.e(f0.c_2(target))
                }
            }
            1 -> {
                val pair = value as Pair<*, *>
                val index = (pair.first as Number).toInt()
                val offset = (pair.second as Number).toInt()
                val viewModel = primary as VodTitlesViewModel
                val key = secondary as String
                // Negative values are stored as 0. For example, an emitted pair (-3, 12) is saved
                // under key as (0, 12).
                viewModel.scrollStateByKey.put(key, VodListPosition(if (index < 0) 0 else index, if (offset < 0) 0 else offset))
            }
            2 -> {
                val pair = value as Pair<*, *>
                val index = (pair.first as Number).toInt()
                val offset = (pair.second as Number).toInt()
                // The tab is read from secondary on every emission, so each position is stored
                // under whichever tab is current at that moment.
                val tab = ((secondary as b0_2<*>).value as VodUiState).contentTab
                val viewModel = primary as VodTitlesViewModel
                viewModel.scrollStateByTab.put(tab, VodListPosition(if (index < 0) 0 else index, if (offset < 0) 0 else offset))
            }
            3 -> {
                val interaction = value as u.j_2
                val ripple = primary as J.a_2
                if (interaction is u.m_2) {
                    // The container is created from ripple.j the first time it is needed and
                    // cached in ripple.k. Later interactions reuse it.
                    var container = ripple.k
                    if (container == null) {
                        container = J.B_2.a(ripple.j)
                        ripple.k = container
                    }
                    val rippleHost = container.a(ripple)
                    rippleHost.b(
                        interaction,
                        ripple.f,
                        ripple.n,
                        ripple.o,
                        (ripple.h.value as g0.v_2).a,
                        (ripple.i.value as J.h_2).d,
                        ripple.p
                    )
                    // The host is kept in ripple.l so that a later u.n_2 or u.l_2 can call d() on
                    // it. If no host was stored, those calls do nothing.
                    ripple.l.value = rippleHost
                } else if (interaction is u.n_2) {
                    (ripple.l.value as J.u_2?)?.d()
                } else if (interaction is u.l_2) {
                    (ripple.l.value as J.u_2?)?.d()
                } else {
                    ripple.e.c(interaction, secondary as j5.z_2)
                }
            }
            4 -> {
                val interaction = value as u.j_2
                val node = primary as J.x_2
                if (interaction is u.o_2) {
                    // For u.o_2, node.y chooses between I0 and handing the interaction to node.z.
                    if (node.y) {
                        node.I0(interaction)
                    } else {
                        node.z.a(interaction)
                    }
                } else {
                    var stateLayer = node.v
                    if (stateLayer == null) {
                        stateLayer = E5.e_2(node.u, node.r)
                        // y0.f_2.m runs only in the same step that creates the state layer.
                        y0.f_2.m(node)
                        node.v = stateLayer
                    }
                    stateLayer.c(interaction, secondary as j5.z_2)
                }
            }
            5 -> {
                val interaction = value as u.j_2
                val pressCount = primary as Ref.IntRef
                if (interaction is u.m_2) {
                    // The count goes up for each u.m_2 and down for each u.n_2 or u.l_2. After two
                    // u.m_2 and one u.n_2 it is 1, so the node still counts as pressed.
                    pressCount.element++
                } else if (interaction is u.n_2) {
                    pressCount.element--
                } else if (interaction is u.l_2) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = secondary as l1_2
                // node.s is written, and y0.f_2.n called, only when the pressed state actually
                // changes.
                if (node.s != pressed) {
                    node.s = pressed
                    y0.f_2.n(node)
                }
            }
            6 -> {
                (primary as R1.i_2).c(secondary as WorkSpec, value as R1.c_2)
            }
            7 -> {
                var channels = value as List<*>
                // A null set means no filtering. If the filtered list is empty, nothing is
                // emitted.
                val groupNames = primary as Set<*>?
                if (groupNames != null) {
                    channels = channels.filter { groupNames.contains((it as ChannelEntity).groupName) }
                }
                if (!channels.isEmpty()) {
                    (secondary as m5.h_2<Any?>).j(channels.map { (it as ChannelEntity).toChannel() })
                }
            }
            8 -> {
                try {
                    (primary as m5.h_2<Any?>).j(value)
                } catch (error: Throwable) {
                    (secondary as Ref.ObjectRef<Any?>).element = error
                    // The error is recorded in the ref before it is rethrown, so code holding the
                    // ref can see that the downstream collector failed.
                    throw error
                }
            }
            9 -> {
                val predicate = primary as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (secondary as Ref.ObjectRef<Any?>).element = value
                    throw n5.a_2(this)
                }
            }
            10 -> {
                val downstream = primary as m5.h_2<Any?>
                (secondary as suspend (Any?) -> Any?)(value)
                downstream.j(value)
            }
            11 -> onSyncState(value as SyncState)
            12 -> {
                var groups: List<*> = value as List<*>
                // When dead channels are hidden, a group stays if any of its sources has isWorking
                // not equal to false, so null counts as working. A group with no sources is
                // dropped.
                if (!(secondary as ChannelListUiState).showDeadChannels) {
                    groups = groups.filter { item ->
                        (item as ChannelGroupWithSources).sources.any { it.isWorking != false }
                    }
                }
                (primary as m5.h_2<Any?>).j(groups)
            }
            13 -> {
                val interaction = value as u.j_2
                val interactions = primary as ArrayList<Any?>
                if (interaction is u.d_2) {
                    interactions.add(interaction)
                } else if (interaction is u.e_2) {
                    // An u.e_2 removes the u.d_2 it refers to. secondary is true while at least
                    // one tracked u.d_2 has not been removed.
                    interactions.remove(interaction.a)
                }
                (secondary as b0_2<Boolean>).value = !interactions.isEmpty()
            }
            // The emitted value is ignored, and the fixed string from construction is emitted
            // instead.
            14 -> {
                (primary as m5.h_2<Any?>).j(secondary as String)
            }
            else -> {
                val channel = value as ChannelItem
                (primary as SelectionState).select(0)
                // For example, channelId 42 and playlistId 7 give the route "player/42/7".
                val route = "player/" + channel.channelId + "/" + channel.playlistId
                x1.D_2.o(secondary as x1.D_2, route, null, 6)
            }
        }
    }
}
