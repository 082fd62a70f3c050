package app.flow

import app.snapshot.SnapshotId

/** Writes snapshot ids into [repository], in batches of up to [capacity] ids. */
class SnapshotWriter(
    private val capacity: Int,
    private val repository: ItemRepository,
) : (SnapshotId) -> Unit {
    private var batch: MutableList<SnapshotId>? = null

    override fun invoke(id: SnapshotId) {
        val current = batch?.takeIf { it.size < capacity }
            ?: repository.newBatch(capacity).also { batch = it }
        current += id
    }
}
