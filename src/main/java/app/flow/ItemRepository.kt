package app.flow

import app.snapshot.SnapshotId
import java.util.Collections

/** Stores snapshot ids in [batches], the batches its writers fill. */
class ItemRepository(private val batches: MutableList<List<SnapshotId>> = mutableListOf()) {

    /** Starts a new, empty batch held by this repository, with room for [capacity] ids. */
    fun newBatch(capacity: Int): MutableList<SnapshotId> {
        val batch = Collections.synchronizedList(ArrayList<SnapshotId>(capacity))
        synchronized(batches) { batches += batch }
        return batch
    }
}
