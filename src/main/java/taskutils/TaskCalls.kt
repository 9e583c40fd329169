package taskutils

import async.PendingResultImpl
import java.util.concurrent.Callable
import java.util.concurrent.Executor

object TaskCalls {
    // The callable's value, or what it throws, once it has run on the executor.
    fun call(executor: Executor, callable: Callable<*>): PendingResultImpl {
        val task = PendingResultImpl()
        executor.execute {
            try {
                task.setResult(callable.call())
            } catch (e: Exception) {
                task.setException(e)
            }
        }
        return task
    }

    /**
     * Returns a result already set to value, so callers can chain on it without running anything
     * on an executor.
     */
    fun forResult(value: Any?) = PendingResultImpl().apply { setResult(value) }
}
