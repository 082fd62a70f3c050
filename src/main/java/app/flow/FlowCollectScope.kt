/*
 * Runs every item from the source through one CollectItemAction. Its action is a single
 * SnapshotWriter built with 16 and the repository.
 */
package app.flow

import app.model.ItemSource
import app.util.forEachItem

class FlowCollectScope(
    private val repository: ItemRepository,
) {
    suspend operator fun invoke(source: ItemSource) {
        val sink = SnapshotWriter(16, repository)
        val collector = CollectItemAction(
            action = sink,
        )
        forEachItem(source) { item ->
            collector(item)
        }
    }
}
