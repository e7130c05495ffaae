package bellanor

import N.G0_2
import N.d_2
import androidx.compose.runtime.Applier
import app.channels.Channel
import app.recording.BrowserChannelDaoImpl

internal class RemoveNodesOp(nodeCount: Int, groupCount: Int, slotCount: Int) : NodeOp(nodeCount, groupCount, slotCount) {
  override fun apply(args: Channel, applier: Applier<*>, slots: G0_2, rememberManager: BrowserChannelDaoImpl) {
      @Suppress("UNCHECKED_CAST")
      val nodeApplier = applier as Applier<Any?>
      // Close groups until the writer is back at the top level, stepping the applier up past each node group.
      while (true) {
          val index: Int = slots.v
          // Checked before D(), so at the stop position the op only calls i() once and never steps
          // the applier.
          if (index < 0 && slots.u > 0 || index == 0) {
              slots.i()
              return
          }
          // Every other pass calls D() and i() exactly once.
          slots.D()
          if (d_2.p(slots.p(slots.v), slots.b)) {
              nodeApplier.s()
          }
          slots.i()
      }
  }

  companion object {
    val REMOVE_NODES: RemoveNodesOp = RemoveNodesOp(0, 0, 3)
  }
}
