/*
 * Turns a suspending block with a receiver into a continuation, driven by a small state machine
 * kept in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs the block on the receiver when first resumed; the second resumption passes its result through.
internal class StartedCoroutine(
    val receiver: Any?,
    completion: Continuation<*>,
    val block: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    /**
     * 0 means not started, 1 means the block is running or suspended, and 2 means finished.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure passed to the first resumption is rethrown here, so the block never
                // starts.
                result.getOrThrow()
                block.invoke(receiver, this)
            }
            // Any resumption after this one falls to the else branch and throws.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
