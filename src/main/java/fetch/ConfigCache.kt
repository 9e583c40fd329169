package fetch

import taskutils.TaskCalls

// Holds the latest container of one kind: defaults, fetched or active configs.
class ConfigCache {
    @Volatile private var container: ConfigContainer? = null

    /**
     * Volatile write: a get on another thread after put returns sees the new container.
     */
    fun put(value: ConfigContainer) = TaskCalls.forResult(value).also { container = value }

    fun get() = TaskCalls.forResult(container)
}
