package com.syrora.ui

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** Types [text] into the field labelled [label], as a person's keyboard would. */
fun type(activity: Activity, label: String, text: String) {
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    fun shows(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any(::shows)
    fun find(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { SemanticsActions.SetText in it.config && shows(it) }
    val field = find((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) ?: error("no field \"$label\"")
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
