/*
 * Holds a coroutine context as a chain of nodes, each with one element and a left context that
 * ends in a plain element. Lookups walk from newest to oldest, and plus and minusKey keep one
 * element per key, which size and equals rely on.
 */
package app.coroutine.base

import java.io.Serializable

internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        // Loops rather than recurses; the final left is a plain element whose own get ends the
        // search.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)
    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match here drops just this node; an emptied left collapses to the lone element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Counts this element plus the final plain left, then one per further node, so two nodes
        // give 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // With one element per key, equal sizes and each element found in other mean equal sets.
        if (other.size() != size())
            return false
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return other.contains(next as Element)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()
    override fun plus(context: CoroutineContext): CoroutineContext = when {
        context === EmptyCoroutineContext -> this
        else -> context.fold(this as CoroutineContext) { acc, element ->
            val removed = acc.minusKey(element.key)
            // Removes any same-key element before appending, so incoming elements replace existing
            // ones.
            if (removed === EmptyCoroutineContext) element else CombinedContext(element, removed)
        }
    }

    override fun toString(): String = buildString {
        append('[')
        append(fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        })
        append(']')
    }

}
