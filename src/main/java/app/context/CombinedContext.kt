/*
 * Keeps a coroutine context as a chain that grows to the left: each node holds one element and
 * points to the rest. The chain ends in a plain element. Lookup, removal, equality and folding all
 * walk this chain from the outermost node inward, so an element nearer the outside hides one with
 * the same key further in.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Walks the nested nodes in a loop rather than by recursion. Once left is no longer a
     * CombinedContext, it asks that innermost context directly.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var current: CoroutineContext? = this
        while (true) {
            val combined = current as? CombinedContext ?: break
            val found = combined.element[key]
            if (found != null) return found
            current = combined.left
        }
        return current?.get(key)
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match here drops only this node. Otherwise it returns this when nothing changed, or
        // the bare element when the left side became empty.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return if (newLeft === left) this else
            if (newLeft === EmptyCoroutineContext) element else CombinedContext(element, newLeft)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // The count starts at 2 for this element plus a non-combined left. For example, element
        // over CombinedContext(a, b) counts 3.
        fun size(ctx: CombinedContext): Int {
            var count = 2
            var current: CoroutineContext = ctx.left
            while (current is CombinedContext) { count++; current = current.left }
            return count
        }

        if (size(this) != size(other)) return false

        // Equal sizes: every element of this context must also be found in the other one
        var ctx = this
        while (true) {
            val element = ctx.element
            if (other[element.key] != element) return false
            val next = ctx.left
            if (next !is CombinedContext) {
                next as Element
                return other[next.key] == next
            }
            ctx = next
        }
    }

    /**
     * The sum makes the hash independent of how the chain is nested.
     */
    override fun hashCode() = element.hashCode() + left.hashCode()

    /**
     * Folding the left first visits elements innermost first, and toString lists them in that
     * order.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
