/*
 * Checks CombinedContext as a chain of context elements. get finds an element by its key at any
 * depth. minusKey returns the same instance when the key is absent and collapses to the lone
 * remaining element when two become one. Equality and hash ignore nesting order, and toString
 * lists the innermost element first.
 */
package app.context

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.ContinuationInterceptor

class CombinedContextTest {
    private val name = CoroutineName("a")
    private val job = Job()
    private val dispatcher = Dispatchers.Unconfined
    private val ctx = CombinedContext(name, CombinedContext(job, dispatcher))

    @Test
    fun getWalksTheChainAndMinusKeyShrinksIt() {
        assertSame(name, ctx[CoroutineName])
        assertSame(job, ctx[Job])
        assertSame(dispatcher, ctx[ContinuationInterceptor])
        val two = CombinedContext(name, job)
        assertSame(two, two.minusKey(ContinuationInterceptor))
        // Removing one of two elements yields the other element itself, not a wrapper.
        assertSame(name, two.minusKey(Job))
        assertEquals(CombinedContext(name, job), ctx.minusKey(ContinuationInterceptor))
    }

    @Test
    fun equalsIgnoresOrderAndToStringListsInnermostFirst() {
        assertEquals(ctx, CombinedContext(dispatcher, CombinedContext(name, job)))
        assertEquals(ctx.hashCode(), CombinedContext(job, CombinedContext(dispatcher, name)).hashCode())
        // A chain missing the dispatcher is not equal, even though every element it holds matches.
        assertNotEquals(ctx, CombinedContext(name, job))
        assertEquals("[$dispatcher, $job, $name]", ctx.toString())
    }
}
