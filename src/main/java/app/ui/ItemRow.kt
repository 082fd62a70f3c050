package app.ui

import app.model.Item
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

private val rowLocks = ConcurrentHashMap<Long, Mutex>()

/** An item's row, held by one caller at a time; [release] lets the next one have it, [id] stays readable. */
class ItemRow internal constructor(val id: Long, private val lock: Mutex) {
    fun release() {
        lock.unlock()
    }
}

/** Waits on the main thread until no one else holds [item]'s row, then holds it. */
suspend fun awaitMainResult(item: Item): ItemRow = withContext(Dispatchers.Main) {
    val lock = rowLocks.computeIfAbsent(item.id) { Mutex() }
    lock.lock()
    ItemRow(item.id, lock)
}
