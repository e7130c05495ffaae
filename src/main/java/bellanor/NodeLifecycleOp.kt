/*
 * Calls a() on whatever node the applier currently points at, treating it as a
 * ComposeNodeLifecycleCallback; the args and slots are never read.
 */
package bellanor

import N.G0_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import app.channels.Channel
import app.recording.BrowserChannelDaoImpl

internal class NodeLifecycleOp(nodeCount: Int, groupCount: Int, slotCount: Int) : NodeOp(nodeCount, groupCount, slotCount) {
  override fun apply(args: Channel, applier: Applier<*>, slots: G0_2, rememberManager: BrowserChannelDaoImpl) {
      val current = applier.current
      // This cast throws ClassCastException when the current node does not implement
      // ComposeNodeLifecycleCallback.
      current as ComposeNodeLifecycleCallback
      current.a()
  }

  companion object {
    val UPDATE_LIFECYCLE: NodeLifecycleOp = NodeLifecycleOp(0, 0, 3)
  }
}
