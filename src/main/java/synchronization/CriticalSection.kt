package synchronization

// Work that runs under the store's guard and gives a result.
interface CriticalSection {
    /**
     * The result is untyped; callers cast it to what the work returns.
     */
    fun call(): Any?
}
