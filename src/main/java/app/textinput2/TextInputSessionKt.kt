package app.textinput2

import app.collections.persistent.ImmutableMap
import app.layout.TextInputHost
import app.layout.deriveLayoutNode
import app.layout.deriveTextInputHost
import app.node.ModifierNode
import app.runtime.StaticLocal
import app.runtime.read
import app.textinput.TextInputModifierNode
import app.textinput.TextInputScope

/** Composition local read when a text input session is established. */
public val defaultSession: StaticLocal = StaticLocal { null }

public suspend fun TextInputModifierNode.textInputModel2(block: TextInputScope): Nothing {
    // Only an attached node may start a session; otherwise require throws
    // IllegalArgumentException.
    require((this as ModifierNode).node.isAttached) { "establishTextInputSession called from an unattached node" }
    val host: TextInputHost = deriveTextInputHost()
    val localMap = deriveLayoutNode().localMap as ImmutableMap
    // A value provided for this local cannot be used as a session interceptor
    if (localMap.read(defaultSession) != null) {
        throw ClassCastException()
    }
    // Reached only when defaultSession has no value; this call never returns normally.
    runTextInputModel(host, block)
}

/** Hands the session block to the host view that owns the text input. */
public suspend fun runTextInputModel(
    host: TextInputHost,
    block: TextInputScope,
): Nothing = (host as TextInputHostView).runSession(block)
