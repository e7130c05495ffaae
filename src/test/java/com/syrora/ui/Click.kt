/*
 * Clicks a Compose node by its exact text. It takes the Compose root under the content view and
 * searches the unmerged semantics tree depth-first for a node whose text equals the label. It then
 * climbs parent nodes to the nearest one with an OnClick action and invokes that.
 */
package com.syrora.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Clicks what a person would click to reach [label]: the nearest clickable node holding that text. */
fun click(activity: Activity, label: String) {
    // Expects the content view's first child to hold the Compose root as its own first child. Any
    // other layout fails the casts.
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    val owner = (root.getChildAt(0) as ViewRootForTest).semanticsOwner
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true) node
        else node.children.firstNotNullOfOrNull(::find)
    var node = find(owner.unmergedRootSemanticsNode) ?: error("no \"$label\" on the screen")
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("\"$label\" is not clickable")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
