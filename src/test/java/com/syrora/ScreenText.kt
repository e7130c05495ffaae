/*
 * Collects the visible text of every Compose root under an activity's window as a
 * newline-separated string, for assertions and for the saved screen files.
 */
package com.syrora

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper

/** The text a person sees on a Compose screen: every Text and EditableText of the semantics tree, in order. */
object ScreenText {
    fun of(activity: Activity): String {
        // Runs the main looper's pending work first, so that recompositions it triggers are in the
        // text that is read.
        ShadowLooper.idleMainLooper()
        val roots = mutableListOf<RootForTest>()
        // Collects Compose roots depth-first; a root's own child views are searched too. Only the
        // activity's own window is searched, so dialogs in other windows are left out.
        fun walk(v: View) {
            if (v is RootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        val out = StringBuilder()
        fun visit(node: SemanticsNode) {
            // Each Text entry goes on its own line, then the node's editable text, then its
            // children's text in order.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.appendLine(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out.appendLine(it.text) }
            node.children.forEach(::visit)
        }
        roots.forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out.toString()
    }
}
