package ca.pridadex.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Keeps the first answer of [queryBlock] in memory; concurrent callers wait for one query. A failed query is not kept. */
class MemoryCacheManager<T>(private val queryBlock: suspend () -> T) {

    private val mutex = Mutex()
    private var loaded = false
    private var data: T? = null

    @Suppress("UNCHECKED_CAST")
    suspend fun provideData(): T = mutex.withLock {
        if (!loaded) {
            // If queryBlock throws, loaded stays false and the lock is released, so the next
            // caller queries again.
            data = queryBlock()
            loaded = true
        }
        data as T
    }
}
