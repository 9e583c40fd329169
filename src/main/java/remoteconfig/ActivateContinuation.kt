package remoteconfig

import async.PendingResultImpl
import async.SuccessContinuation
import fetch.ConfigContainer
import taskutils.TaskCalls

// Makes the fetched configs the active ones when they were fetched after them; gives whether it did.
class ActivateContinuation(val config: RemoteConfig) : SuccessContinuation {
    override fun then(result: Any?): PendingResultImpl {
        val fetched = config.fetchHandler.fetchedConfigsCache.get().result as ConfigContainer?
        val activeTime = (config.activatedConfigsCache.get().result as ConfigContainer?)?.fetchTime
        // No fetched time, or one not strictly after the active one: nothing changes and false is
        // returned.
        if (fetched?.fetchTime == null || (activeTime != null && !fetched.fetchTime.after(activeTime))) {
            return TaskCalls.forResult(false)
        }
        // With no active configs yet, any fetched set that has a time is taken.
        config.activatedConfigsCache.put(fetched)
        return TaskCalls.forResult(true)
    }
}
