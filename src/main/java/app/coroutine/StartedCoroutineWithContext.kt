/*
 * Uses the same three-state label machine as StartedCoroutine, but extends ContinuationImpl built
 * with an explicit context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Same as StartedCoroutine, but bound to the given coroutine context.
internal class StartedCoroutineWithContext(
    completion: Continuation<*>,
    context: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Any?
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failed first resumption before the block can run.
                result.getOrThrow()
                // Passing this as the continuation means that a suspended block later resumes this
                // object at label 1. That resumption hands its result to the completion.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
