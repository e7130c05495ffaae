/*
 * Each call to invoke casts the stored view to Owner and builds a new LayoutNodeBuilder from the
 * constructor values. It then returns that builder's layoutNode, so no node is cached between
 * calls.
 */
package app.sync

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner

/**
 * Builds a [LayoutNodeBuilder] for [boundsProvider], which must be an [Owner],
 * and returns its layout node.
 */
class ComposeLayoutNodeLambda(
    private val context: Context,
    private val layoutPolicy: (Context) -> View,
    private val mutationPolicy: LogicalCategoryMutator,
    private val registry: StatusStore,
    private val flags: Int,
    private val boundsProvider: View,
) : () -> Any {
    override fun invoke(): Any {
        // The `as` cast throws ClassCastException when the view passed in is not an Owner.
        val box = boundsProvider as Owner
        return LayoutNodeBuilder(
            context = context,
            layoutPolicy = layoutPolicy,
            mutationPolicy = mutationPolicy,
            registry = registry,
            flags = flags,
            subtree = box,
        ).layoutNode
    }
}
