package async

import java.util.concurrent.Executor

// Hands a successful result to its listener on the executor.
class SuccessListenerEntry(val executor: Executor, val listener: SuccessListener) : PendingResultImpl.Entry {
    override fun onComplete(task: PendingResultImpl) {
        // A failed result calls nothing, so the listener sees only successes.
        if (task.exception == null) executor.execute { listener.onSuccess(task.result) }
    }
}
