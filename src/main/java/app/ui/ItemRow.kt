package app.ui

import app.model.Item
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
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

/**
 * Waits on the main thread until no one else holds [item]'s row, then holds it. A caller cancelled
 * before the row reaches it lets the row go again.
 */
suspend fun awaitRow(item: Item): ItemRow {
    var row: ItemRow? = null
    try {
        return withContext(Dispatchers.Main) {
            val lock = rowLocks.computeIfAbsent(item.id) { Mutex() }
            lock.lock()
            ItemRow(item.id, lock).also { row = it }
        }
    } catch (cancelled: CancellationException) {
        row?.release()
        throw cancelled
    }
}
