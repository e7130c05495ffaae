/*
 * Each kind writes its finding into the shared holder f.d. Kinds 0 to 2 pick an l_2 node by its r
 * and q flags. Kind 3 tests a key against a Bundle. Any other kind gathers prefetch handles into a
 * list and skips the subtree below each.
 */
package s0

import android.os.Bundle

import y.J_2
import y.TraversablePrefetchStateNode

import y0.o0_2
import y0.p0_2

// Traversal callbacks; e selects which one runs, f holds the result.
class k_2(v: Y4.v_2, i: Int) : Y4.l_2(1), X4.c_2 {

    @JvmField val e: Int = i
    @JvmField val f: Y4.v_2 = v

    @Suppress("UNCHECKED_CAST")
    override fun invoke(node: Any?): Any? = when (e) {
        0 -> {
            val value = node as l_2
            val currentBest = f.d
            // The first node with r is stored, and after that only nodes with both q and r replace
            // it. As a result, the last q and r node wins, or else the first r node.
            if (currentBest == null && value.r) {
                f.d = value
            } else if (currentBest != null && value.q && value.r) {
                f.d = value
            }
            true
        }
        1 -> {
            val value = node as l_2
            var result: o0_2 = o0_2.ContinueTraversal
            if (value.r) {
                f.d = value
                // Every r node is stored, and traversal skips the subtree below a node that also
                // has q.
                if (value.q) {
                    result = o0_2.SkipSubtreeAndContinueTraversal
                }
            }
            result
        }
        2 -> {
            val value = node as l_2
            if (value.r && value.q) {
                f.d = value
            }
            true
        }
        3 -> {
            val key = node as String
            val bundle = f.d
            // True when no bundle is stored or the bundle lacks the key.
            bundle == null || !(bundle as Bundle).containsKey(key)
        }
        else -> {
            val traversable = node as p0_2
            val handle = (traversable as TraversablePrefetchStateNode).q
            var handles = f.d as MutableList<J_2>?
            if (handles != null) {
                handles.add(handle)
            } else {
                // The first handle starts a new list through w0; later handles are appended to it.
                handles = L4.o_2.w0(handle)
            }
            f.d = handles
            o0_2.SkipSubtreeAndContinueTraversal
        }
    }
}
