/*
 * Runs StartedCoroutine and StartedCoroutineWithContext through the same three cases, with
 * receiver "r" and a completion that collects every result. The block runs on the first resume, a
 * suspended start passes a later resume straight through, and a failed first resume skips the
 * block.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StartedCoroutineTest {
    private val results = ArrayList<Result<Any?>>()
    private val completion = Continuation<Any?>(EmptyCoroutineContext) { results.add(it) }
    private var ran = false

    private fun both(block: (Any?, Continuation<Any?>) -> Any?): List<Continuation<Any?>> = listOf(
        StartedCoroutine("r", completion, block),
        StartedCoroutineWithContext(completion, CoroutineName("c"), block, "r"))

    @Test
    fun blockRunsOnFirstResumeWithTheReceiver() {
        // The plain variant's context has no name, giving "r null", while the context variant
        // exposes "c".
        for (c in both { r, cont -> "$r ${cont.context[CoroutineName]?.name}" }) c.resumeWith(Result.success(Unit))
        assertEquals(listOf("r null", "r c"), results.map { it.getOrThrow() })
    }

    @Test
    fun suspendedResultPassesThroughThenFurtherResumeFails() {
        for (c in both { _, _ -> COROUTINE_SUSPENDED }) {
            c.resumeWith(Result.success(Unit))
            // The block returned COROUTINE_SUSPENDED, so nothing reaches completion until the next
            // resume.
            assertTrue(results.isEmpty())
            c.resumeWith(Result.success("x"))
            assertEquals("x", results.removeAt(0).getOrThrow())
            val thrown = runCatching { c.resumeWith(Result.success("y")) }.isFailure
            // A third resume must either throw or deliver a failure to completion.
            assertTrue(thrown || results.removeAt(0).isFailure)
        }
    }

    @Test
    fun failedStartIsRethrownBeforeTheBlock() {
        // A failure passed to the first resume goes to completion without running the block.
        for (c in both { _, _ -> ran = true }) c.resumeWith(Result.failure(IllegalStateException("start")))
        assertFalse(ran)
        assertEquals(listOf("start", "start"), results.map { it.exceptionOrNull()?.message })
    }
}
