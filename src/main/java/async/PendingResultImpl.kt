/*
 * Holds a result that completes once and runs chained work afterwards. complete stores the outcome
 * under the lock, then flushIfComplete drains listenerQueue. chain also enqueues and then flushes,
 * so work added after completion runs at once. Each chained step returns a fresh instance, which
 * takes the outcome of the instance its continuation returns.
 */
package async

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

// Completes once, with a result or an exception. The entries in listenerQueue run when it completes;
// flushIfComplete runs those added after that.
class PendingResultImpl : PendingResult {
    fun interface Entry {
        fun onComplete(task: PendingResultImpl)
    }

    val listenerQueue = ConcurrentLinkedQueue<Entry>()
    /**
     * Volatile so that flushIfComplete can test it without taking the lock.
     */
    @Volatile var isComplete = false
        private set
    var result: Any? = null
        private set
    var exception: Exception? = null
        private set

    fun setResult(value: Any?) = complete(value, null)

    fun setException(e: Exception) = complete(null, e)

    private fun complete(value: Any?, e: Exception?) {
        synchronized(this) {
            // A second setResult or setException throws IllegalStateException.
            check(!isComplete) { "Already complete" }
            result = value
            exception = e
            isComplete = true
        }
        flushIfComplete()
    }

    fun flushIfComplete() {
        // poll hands each entry to only one caller, so concurrent flushes never run an entry
        // twice.
        if (isComplete) while (true) (listenerQueue.poll() ?: return).onComplete(this)
    }

    override fun continueWithTask(executor: Executor, continuation: ResultContinuation) =
        chain(executor) { continuation.then(it) }

    // Without an executor the continuation runs on the main thread.
    override fun onSuccessTask(continuation: SuccessContinuation) =
        onSuccessTaskWithExecutor(TaskExecutors.MAIN_THREAD, continuation)

    // A failure skips the continuation and passes on.
    fun onSuccessTaskWithExecutor(executor: Executor, continuation: SuccessContinuation) =
        chain(executor) { task ->
            task.exception?.let { throw it }
            continuation.then(task.result)
        }

    private fun chain(executor: Executor, next: (PendingResultImpl) -> PendingResultImpl): PendingResultImpl {
        val out = PendingResultImpl()
        listenerQueue.add(Entry { task ->
            executor.execute {
                try {
                    val inner = next(task)
                    inner.listenerQueue.add(Entry {
                        val e = it.exception
                        // out takes inner's outcome: if inner fails with E, out fails with E.
                        if (e != null) out.setException(e) else out.setResult(it.result)
                    })
                    inner.flushIfComplete()
                } catch (e: Exception) {
                    // Catches a continuation that throws, and the failure that
                    // onSuccessTaskWithExecutor rethrows.
                    out.setException(e)
                }
            }
        })
        flushIfComplete()
        return out
    }
}
