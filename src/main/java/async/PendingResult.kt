package async

import java.util.concurrent.Executor

// A result that may still be pending; the work chained on it runs once it completes.
interface PendingResult {
    fun continueWithTask(executor: Executor, continuation: ResultContinuation): PendingResultImpl
    /**
     * Runs only on success; a failure passes on to the returned result.
     */
    fun onSuccessTask(continuation: SuccessContinuation): PendingResultImpl
}

// Work chained on a completed result, whatever its outcome: gives the next result.
fun interface ResultContinuation {
    /**
     * Must return a result, and its outcome becomes the chained result's.
     */
    fun then(task: PendingResultImpl): PendingResultImpl
}

// Work chained on a successful result's value: gives the next result.
fun interface SuccessContinuation {
    fun then(result: Any?): PendingResultImpl
}

fun interface SuccessListener {
    fun onSuccess(result: Any?)
}
