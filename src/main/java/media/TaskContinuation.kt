package media

import async.SuccessContinuation
import taskutils.TaskCalls

// Kinds 5 (after the defaults are stored) and 6 (after the fetch): a success becomes a null result.
class TaskContinuation(val kind: Int) : SuccessContinuation {
    /**
     * The incoming result is dropped; the task always completes with null.
     */
    override fun then(result: Any?) = TaskCalls.forResult(null)
}
