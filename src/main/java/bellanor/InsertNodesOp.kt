/*
 * Walks the applier down through each node in the array passed as argument 0, in array order, and
 * labels that argument "nodes" when naming slots.
 */
package bellanor

import N.G0_2
import androidx.compose.runtime.Applier
import app.channels.Channel
import app.recording.BrowserChannelDaoImpl
import app.ui.util.DensityUtils

internal class InsertNodesOp(nodeCount: Int, groupCount: Int, slotCount: Int) : NodeOp(nodeCount, groupCount, slotCount) {
    override fun apply(args: Channel, applier: Applier<*>, slots: G0_2, rememberManager: BrowserChannelDaoImpl) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        val nodes = args.getArgument(0) as Array<*>
        for (node in nodes) {
            // Each down call starts from the node the previous one reached, so the array order
            // fixes the path taken.
            nodeApplier.down(node)
        }
    }

    override fun name(slotMask: Int): String {
        return if (DensityUtils.hasFlag(slotMask, 0)) "nodes" else super.name(slotMask)
    }

    companion object {
        val INSERT_NODES: InsertNodesOp = InsertNodesOp(0, 1, 1)
    }
}
