/*
 * Calls runSync only when the owner is enabled and its syncer is non-null; otherwise it does
 * nothing. coroutineScope makes the call wait for work launched inside it.
 */
package app.state

import app.snapshot.SnapshotId
import app.snapshot.SyncState
import kotlinx.coroutines.coroutineScope

class StateSyncTask(private val owner: SyncManager) {
    suspend operator fun invoke(state: SyncState, snapshot: SnapshotId) {
        if (owner.enabled) {
            val syncer = owner.syncer ?: return
            coroutineScope {
                runSync(state, snapshot.value, syncer, owner)
            }
        }
    }
}
