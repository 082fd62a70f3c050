/*
 * For each item, waits for its row and releases it. It then hands the row's id to the action as a
 * SnapshotId and releases any Main-phase update.
 */
package app.flow

import app.model.Item
import app.model.Phase
import app.snapshot.SnapshotId
import app.sync.updateOn
import app.ui.awaitRow

class CollectItemAction(
    private val action: (SnapshotId) -> Unit,
) {
    suspend operator fun invoke(item: Item) {
        val row = awaitRow(item)
        row.release()
        action(SnapshotId(row.id))
        val update = updateOn(item, Phase.Main)
        update?.release()
    }
}
